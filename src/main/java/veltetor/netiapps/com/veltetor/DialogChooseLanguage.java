/*
 * Shows one row per language; tapping a row saves that language through UserData, closes the
 * dialog and recreates the calling activity. LANGUAGES and ROWS are parallel arrays read by the
 * same index, so row i picks LANGUAGES[i]. The loop runs over ROWS, so a shorter LANGUAGES would
 * throw. The context passed in must be an Activity, because the tap casts it to one.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.Locale;

class DialogChooseLanguage extends Dialog {

    // The languages DialogSettings knows, each row showing its flag.
    private static final String[] LANGUAGES = {"en", "de", "ru", "iw", "es"};
    private static final int[] ROWS = {R.id.DialogChooseLanguageEnglish, R.id.DialogChooseLanguageGerman,
            R.id.DialogChooseLanguageRussian, R.id.DialogChooseLanguageHebrew, R.id.DialogChooseLanguageSpanish};

    DialogChooseLanguage(@NonNull final Context context) {
        super(context);

        //Remove title bar and make the background transparent
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(R.layout.dialog_choose_language);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        for (int i = 0; i < ROWS.length; i++) {
            // Each row builds its own Locale, and the listener captures it, so every row keeps its
            // own language.
            final Locale locale = new Locale(LANGUAGES[i]);
            TextView row = (TextView) findViewById(ROWS[i]);
            row.setTypeface(typeface);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity applies the saved language before setContentView, so it shows
                    // again in the new one.
                    UserData.setLanguage(context, locale);
                    // The dialog is closed first, so its window is gone before the activity that
                    // owns it is torn down and rebuilt.
                    dismiss();
                    ((Activity) context).recreate();
                }
            });
        }
    }
}
