/*
 * Works the settings dialog of the home screen: the sound and vibration switches, the game reset
 * behind a confirm dialog, and the language choice. Each check reads UserData afterwards, so the
 * assertions cover what is saved and not only what is shown. The German test keeps its
 * ActivityController because the language change recreates MainActivity and controller.get() then
 * returns the new screen.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends GameTestBase {

    private static DialogSettings openSettings(Activity home) {
        click(home, R.id.MainActivityImageViewSettings);
        // The settings icon on the home screen opens this dialog, and it is the one shown most
        // recently.
        return (DialogSettings) shownDialog();
    }

    private static int icon(Dialog dialog, int id) {
        // Reads the drawable resource an ImageView was given, so that icons can be compared by id.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void soundAndVibrationChoicesAreSavedAndShown() {
        MainActivity home = start(MainActivity.class);
        DialogSettings settings = openSettings(home);
        assertEquals("Sound on", text(settings, R.id.DialogSettingsButtonSound));
        click(settings, R.id.DialogSettingsButtonSound);
        assertEquals("Sound off", text(settings, R.id.DialogSettingsButtonSound));
        assertEquals(R.drawable.ic_sound_off, icon(settings, R.id.DialogSettingsImageViewSound));
        click(settings, R.id.DialogSettingsButtonVibration);
        assertEquals(R.drawable.ic_vibration_off, icon(settings, R.id.DialogSettingsImageViewVibration));
        // Index 0 of the saved settings is sound and index 1 is vibration; both are off after one
        // tap each.
        assertFalse(UserData.getSettings(app)[0]);
        assertFalse(UserData.getSettings(app)[1]);
        click(settings, R.id.DialogSettingsImageButtonClose);
        assertFalse(settings.isShowing());

        // Reopening the dialog shows the saved state, so vibration reads off and one tap turns it
        // on again.
        settings = openSettings(home);
        assertEquals("Vibration off", text(settings, R.id.DialogSettingsButtonVibration));
        click(settings, R.id.DialogSettingsButtonVibration);
        assertTrue(UserData.getSettings(app)[1]);
    }

    private void reset() {
        DialogSettings settings = openSettings(start(MainActivity.class));
        click(settings, R.id.DialogSettingsTextViewResetGame);
        // A reset only happens after the are-you-sure dialog is confirmed.
        click(shownDialog(), R.id.DialogAreYouSureTextViewYes);
    }

    @Test
    public void resetKeepsCoinsFlagsAndTheAdsPurchaseAsTheyWere() {
        UserData.saveLogoDone(app, "lg", 1);
        UserData.setCoins(app, 700);
        UserData.setFacebookLiked(app);
        UserData.setUserRated(app);
        reset();
        assertEquals(app.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        // The reset clears solved logos but keeps coins, the liked flag and the rated flag.
        assertEquals(0, UserData.getCountLogosDone(app));
        assertEquals(700, UserData.getCoins(app));
        assertTrue(UserData.getFacebookLiked(app));
        assertTrue(UserData.getUserRated(app));
        // A player who never paid keeps the ads; getNoAds answers true while ads are on.
        assertTrue(UserData.getNoAds(app));

        // After the ads are bought, getNoAds answers false, and a reset must not bring the ads
        // back.
        UserData.setNoAds(app);
        reset();
        assertFalse(UserData.getNoAds(app));
    }

    @Test
    public void choosingGermanShowsTheScreenAgainInGerman() {
        // setup() runs the screen up to resumed, the same way start() does, but keeps the
        // controller so that the recreated activity can be fetched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(openSettings(controller.get()), R.id.DialogSettingsButtonLanguage);
        Dialog languages = shownDialog();
        assertTrue(languages instanceof DialogChooseLanguage);
        languages.findViewById(R.id.DialogChooseLanguageGerman).performClick();
        // The recreated screen needs one frame before it takes the focus; frames come as the clock
        // moves, so the clock moves right behind the recreate that the pick posted.
        new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(Duration.ofMillis(20)));
        idle();
        // The German pick is saved as the locale.
        assertEquals("de", UserData.getLocale(app).locale.getLanguage());
        MainActivity home = controller.get();
        // The recreated home screen shows German text, and the settings dialog shows the German
        // flag.
        assertEquals("Münzen holen", text(home, R.id.MainActivityButtonGetCoins));
        assertEquals(R.drawable.ic_germany, icon(openSettings(home), R.id.DialogSettingsImageViewLanguage));
    }
}
