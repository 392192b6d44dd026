/*
 * Shows a settings dialog that lets the player toggle sound and vibration, reset game progress,
 * open language selection or close. The constructor applies the stored locale to the activity's
 * resources before inflating the layout, so strings load in the chosen language. initDialog then
 * sets the font on the labels, reads the saved flags from UserData to set the starting texts and
 * icons, and wires the click listeners. Each toggle reads its current state back from the button
 * text and saves the new value through UserData.setSetting. Resetting closes this dialog and opens
 * a confirmation dialog that writes a few kept values back after UserData.resetGame.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

class DialogSettings extends Dialog {

    /**
     * Used for string lookups, assets and every UserData call; the constructor casts it to
     * Activity, so it must be an Activity or the cast throws ClassCastException.
     */
    private Context context;
    private TextView buttonResetGame, buttonSound, buttonVibration, buttonLanguage, label, labelYouWontLooseMoney;
    private ImageView imageViewLanguage, imageViewSound, imageViewVibration;
    private ImageButton buttonClose;

    DialogSettings(@NonNull Context context) {
        super(context);
        this.context = context;

        //Remove title bar and make the background transparent
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ((Activity)context).getBaseContext().getResources().updateConfiguration(UserData.getLocale(context),
                ((Activity)context).getBaseContext().getResources().getDisplayMetrics());

        // Inflated only after the locale update above, so the layout's strings resolve in the
        // language stored by UserData.
        setContentView(R.layout.dialog_settings_layout);

        // These lookups must follow setContentView; before it findViewById returns null.
        buttonResetGame = (TextView) findViewById(R.id.DialogSettingsTextViewResetGame);
        buttonSound = (TextView) findViewById(R.id.DialogSettingsButtonSound);
        buttonVibration = (TextView) findViewById(R.id.DialogSettingsButtonVibration);
        buttonLanguage = (TextView) findViewById(R.id.DialogSettingsButtonLanguage);
        imageViewLanguage = (ImageView) findViewById(R.id.DialogSettingsImageViewLanguage);
        imageViewSound = (ImageView) findViewById(R.id.DialogSettingsImageViewSound);
        imageViewVibration = (ImageView) findViewById(R.id.DialogSettingsImageViewVibration);
        label = (TextView) findViewById(R.id.DialogSettingsTextViewLabel);
        labelYouWontLooseMoney = (TextView) findViewById(R.id.DialogSettingsTextViewResetGameLabel);
        buttonClose = (ImageButton) findViewById(R.id.DialogSettingsImageButtonClose);

        // initDialog uses every view field assigned above, so it has to run last.
        initDialog();
    }

    private void initDialog() {

        // The font is loaded from assets each time the dialog is built and set on every text view,
        // but not on the close button.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Overpass-Regular.ttf");
        buttonResetGame.setTypeface(tf);
        buttonSound.setTypeface(tf);
        buttonVibration.setTypeface(tf);
        label.setTypeface(tf);
        labelYouWontLooseMoney.setTypeface(tf);
        buttonLanguage.setTypeface(tf);


        // settings[0] is read as the sound flag and settings[1] as the vibration flag, and each
        // picks both the label text and the matching icon.
        boolean[] settings = UserData.getSettings(context);

        if(settings[0]) {
            buttonSound.setText(context.getString(R.string.sound_on));
            imageViewSound.setImageResource(R.drawable.ic_sound_on);
        }
        else {
            buttonSound.setText(context.getString(R.string.sound_off));
            imageViewSound.setImageResource(R.drawable.ic_sound_off);
        }
        if(settings[1]) {
            buttonVibration.setText(context.getString(R.string.vibration_on));
            imageViewVibration.setImageResource(R.drawable.ic_vibration_on);
        }
        else {
            buttonVibration.setText(context.getString(R.string.vibration_off));
            imageViewVibration.setImageResource(R.drawable.ic_vibration_off);
        }

        // The flag comes from the process default locale, not from UserData. Java reports Hebrew
        // as the legacy code "iw", hence that case. Any code not listed, for example "fr", falls
        // through to the USA flag.
        switch (Locale.getDefault().getLanguage()) {
            case "de":
                imageViewLanguage.setImageResource(R.drawable.ic_germany);
                break;
            case "ru":
                imageViewLanguage.setImageResource(R.drawable.ic_russia);
                break;
            case "iw":
                imageViewLanguage.setImageResource(R.drawable.ic_israel);
                break;
            case "es":
                imageViewLanguage.setImageResource(R.drawable.ic_spain);
                break;
            default:
                imageViewLanguage.setImageResource(R.drawable.ic_usa);
        }


        buttonSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current state is taken from the visible text compared with the localized
                // sound_on string. This only works because initDialog set the text from the saved
                // flag, so the text and the stored setting must always change together.
                if(buttonSound.getText().toString().equals(context.getString(R.string.sound_on))) {
                    buttonSound.setText(context.getString(R.string.sound_off));
                    imageViewSound.setImageResource(R.drawable.ic_sound_off);
                    UserData.setSetting(context,UserData.SETTINGS_TYPE_SOUND, false);
                }
                else {
                    buttonSound.setText(context.getString(R.string.sound_on));
                    imageViewSound.setImageResource(R.drawable.ic_sound_on);
                    UserData.setSetting(context,UserData.SETTINGS_TYPE_SOUND, true);
                }
            }
        });

        buttonVibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same text-as-state scheme as sound: the label is compared with vibration_on,
                // then the label, the icon and the saved flag are flipped together.
                if(buttonVibration.getText().toString().equals(context.getString(R.string.vibration_on))) {
                    buttonVibration.setText(context.getString(R.string.vibration_off));
                    imageViewVibration.setImageResource(R.drawable.ic_vibration_off);
                    UserData.setSetting(context,UserData.SETTINGS_TYPE_VIBRATION, false);
                }
                else {
                    buttonVibration.setText(context.getString(R.string.vibration_on));
                    imageViewVibration.setImageResource(R.drawable.ic_vibration_on);
                    UserData.setSetting(context,UserData.SETTINGS_TYPE_VIBRATION, true);
                }
            }
        });

        buttonResetGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings dialog closes first, so only the confirmation dialog stays on
                // screen.
                dismiss();

                final Dialog areYouSureDialog;

                // The confirmation dialog is built by hand with the same no-title,
                // transparent-background setup as this dialog.
                areYouSureDialog = new Dialog(context);
                //Remove title bar and make the background transparent
                areYouSureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = areYouSureDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                areYouSureDialog.setContentView(R.layout.dialog_are_you_sure_layout);
                areYouSureDialog.show();

                // The views already exist once setContentView has run, so looking them up after
                // show() still finds them.
                TextView buttonYes = (TextView) areYouSureDialog.findViewById(R.id.DialogAreYouSureTextViewYes);
                TextView buttonNo = (TextView) areYouSureDialog.findViewById(R.id.DialogAreYouSureTextViewNo);

                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These values are read before resetGame, so they can be written back once
                        // it has run.
                        boolean facebookLiked = UserData.getFacebookLiked(context);
                        int coins = UserData.getCoins(context);
                        boolean removedAds = !UserData.getNoAds(context);
                        boolean rated = UserData.getUserRated(context);

                        // After the reset, the coin total is restored and each saved flag that was
                        // true is set again. A player with 350 coins still has 350 coins after
                        // resetting.
                        UserData.resetGame(context);
                        UserData.setCoins(context, coins);
                        if (removedAds) UserData.setNoAds(context);
                        if (rated) UserData.setUserRated(context);
                        if (facebookLiked) UserData.setFacebookLiked(context);
                        Toast.makeText(context, context.getString(R.string.reset_success), Toast.LENGTH_SHORT).show();
                        // The confirmation dialog is dismissed only after the reset and the toast,
                        // so a tap on Yes finishes all the work first.
                        areYouSureDialog.dismiss();
                    }
                });

                buttonNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing No only closes the confirmation; the settings dialog was
                        // already dismissed and does not reopen.
                        areYouSureDialog.dismiss();
                    }
                });
            }
        });

        buttonLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Language choice is handled by DialogChooseLanguage, built from the same context;
                // this dialog then closes so it does not stay open behind it.
                new DialogChooseLanguage(context).show();
                dismiss();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
