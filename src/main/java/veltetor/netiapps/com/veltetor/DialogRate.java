/*
 * Asks the player to rate the game. The rate button records the rating flag, opens the store
 * listing and closes the dialog. The later button only closes it, leaving the flag unset.
 * openStorePage builds a single view intent and changes only its data when no installed activity
 * handles the store scheme.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class DialogRate extends Dialog {

    private Context context;

    DialogRate(@NonNull Context context) {
        super(context);
        this.context = context;

        //Remove title bar and make the background transparent
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(R.layout.dialog_rate);

        TextView textViewLabel = (TextView) findViewById(R.id.DialogRateTextViewLabel);
        Button buttonRate = (Button) findViewById(R.id.DialogRateButtonRate);
        Button buttonLater = (Button) findViewById(R.id.DialogRateButtonLater);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        textViewLabel.setTypeface(typeface);
        buttonRate.setTypeface(typeface);
        buttonLater.setTypeface(typeface);

        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before the store opens, so it stays set even if the player
                // leaves the store page without rating.
                UserData.setUserRated(DialogRate.this.context);
                openStorePage();
                dismiss();
            }
        });

        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    // The store app's page, or its web page when no store app is there.
    private void openStorePage() {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no activity matches the intent. In that case only the
        // data is replaced: the action stays ACTION_VIEW and the web listing uses the same package
        // id.
        if (intent.resolveActivity(context.getPackageManager()) == null)
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        context.startActivity(intent);
    }
}
