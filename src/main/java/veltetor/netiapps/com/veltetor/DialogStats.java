/*
 * Shows a read-only statistics dialog with logos completed, points, coins, and the counts of
 * levels unlocked and completed. It applies the stored locale to the activity's resources,
 * inflates the layout, and fills each text view once from UserData and Level when the dialog is
 * built. The numbers do not refresh while the dialog stays open.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

class DialogStats extends Dialog {

    /**
     * Cast to Activity for the locale update, so callers must pass an Activity.
     */
    Context context;

    DialogStats(@NonNull Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    /**
     * requestWindowFeature has to run before setContentView; Android throws if a feature is
     * requested after content is added.
     */
    private void initDialog() {
        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //centers dialog and makes the background transparent
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        ((Activity)context).getBaseContext().getResources().updateConfiguration(UserData.getLocale(context),
                ((Activity)context).getBaseContext().getResources().getDisplayMetrics());


        // Inflated after the locale update so resource strings in the layout use the stored
        // language.
        setContentView(R.layout.dialog_stats);


        TextView textViewLogosCompleted = (TextView) findViewById(R.id.DialogStatsTextViewLogosCompleted);
        TextView textViewPoints = (TextView) findViewById(R.id.DialogStatsTextViewPoints);
        TextView textViewCoins = (TextView) findViewById(R.id.DialogStatsTextViewCoins);
        TextView textViewLevelsCompleted = (TextView) findViewById(R.id.DialogStatsTextViewLevelsCompleted);
        TextView textViewLevelsUnlocked = (TextView) findViewById(R.id.DialogStatsTextViewLevelsUnlocked);
        ImageButton buttonClose = (ImageButton) findViewById(R.id.DialogStatsImageButtonClose);

        // Each value is read once and shown as a plain integer through String.valueOf, for example
        // 42 coins shows as "42".
        int countLogosDone = UserData.getCountLogosDone(context);
        int countPoints = UserData.getPoints(context);
        int countCoins = UserData.getCoins(context);
        int countLevelsUnlocked = Level.getLevelUnlockedCount(context);
        int countLevelsCompleted = Level.getLevelCompletedCount(context);

        textViewLogosCompleted.setText(String.valueOf(countLogosDone));
        textViewPoints.setText(String.valueOf(countPoints));
        textViewCoins.setText(String.valueOf(countCoins));
        textViewLevelsUnlocked.setText(String.valueOf(countLevelsUnlocked));
        textViewLevelsCompleted.setText(String.valueOf(countLevelsCompleted));


        // Only these five value views get the custom font.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");

        textViewLogosCompleted.setTypeface(typeface);
        textViewPoints.setTypeface(typeface);
        textViewCoins.setTypeface(typeface);
        textViewLevelsCompleted.setTypeface(typeface);
        textViewLevelsUnlocked.setTypeface(typeface);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
