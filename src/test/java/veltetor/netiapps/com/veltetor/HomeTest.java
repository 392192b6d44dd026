/*
 * Tests the home screen: anonymous sign-in and saving the UID, the buttons that start screens and
 * open dialogs, the counts in the stats dialog, and the social and share buttons built by Util.
 * Firebase singletons are reset for each test by GameTestBase. Reflection clears FirebaseAuth's
 * current user to test the path where nobody is signed in.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends GameTestBase {

    @Test
    public void signsInAnonymouslyAndSavesTheUidOnTheNextStart() {
        MainActivity main = start(MainActivity.class);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Starting the screen signs in, so a current user exists afterwards.
        assertNotNull(user);
        // Sign-in ends after onCreate, so the first start has no UID to save yet.
        assertNull(UserData.getUID(app));
        start(MainActivity.class);
        // The second start saves the uid that the first start's sign-in produced.
        assertEquals(user.getUid(), UserData.getUID(app));
        // The play button has an animation attached once the screen is running.
        assertNotNull(main.findViewById(R.id.MainActivityButtonPlay).getAnimation());
    }

    @Test
    public void buttonsOpenTheirScreensAndDialogs() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.MainActivityButtonPlay);
        // nextStarted takes the started intents in order, so each check reads the intent started
        // by the click just before it.
        assertEquals(LevelsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.MainActivityImageViewHighScore);
        Intent highscores = nextStarted(main);
        assertEquals(HighscoreActivity.class.getName(), highscores.getComponent().getClassName());
        // The highscores intent carries the signed-in uid as the "UID" extra.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), highscores.getStringExtra("UID"));
        click(main, R.id.MainActivityButtonGetCoins);
        assertTrue(shownDialog() instanceof DialogGetCoins);
        click(main, R.id.MainActivityImageViewSettings);
        assertTrue(shownDialog() instanceof DialogSettings);
        click(main, R.id.MainActivityImageViewRate);
        assertTrue(shownDialog() instanceof DialogRate);
    }

    @Test
    public void highscoresWithoutAUserToastAndSignInAgain() throws Exception {
        MainActivity main = start(MainActivity.class);
        java.lang.reflect.Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        // With the current user cleared, the highscores click runs as if nobody were signed in.
        user.set(FirebaseAuth.getInstance(), null);
        click(main, R.id.MainActivityImageViewHighScore);
        assertNull(nextStarted(main));
        assertEquals(app.getString(R.string.highscores_load_failed), ShadowToast.getTextOfLatestToast());
        // No screen starts and the highscores_load_failed toast shows. Sign-in runs again, so a
        // user exists afterwards.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void statsShowTheSavedCounts() {
        // Saves all 24 logos of level 1.
        for (Logo logo : new Level(1).levelLogos)
            UserData.saveLogoDone(app, logo.getName(), 1);
        UserData.addPoints(app, 2150);
        UserData.setCoins(app, 1234);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.MainActivityImageViewStats);
        DialogStats stats = (DialogStats) shownDialog();
        assertEquals("24", text(stats, R.id.DialogStatsTextViewLogosCompleted));
        assertEquals("2150", text(stats, R.id.DialogStatsTextViewPoints));
        assertEquals("1234", text(stats, R.id.DialogStatsTextViewCoins));
        // 24 solved logos give 3 unlocked levels and 1 completed level.
        assertEquals("3", text(stats, R.id.DialogStatsTextViewLevelsUnlocked));
        assertEquals("1", text(stats, R.id.DialogStatsTextViewLevelsCompleted));
    }

    @Test
    public void socialButtonsOpenThePagesAndShareTheGame() {
        MainActivity main = start(MainActivity.class);
        // Facebook starts only when something resolves its page.
        click(main, R.id.MainActivityImageButtonFacebook);
        assertNull(nextStarted(main));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity that resolves the page intent, so the second click can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(Util.getOpenFacebookIntent(app), browser);
        click(main, R.id.MainActivityImageButtonFacebook);
        assertEquals(app.getString(R.string.facebook_page), nextStarted(main).getDataString());

        // Instagram and Twitter start without a resolve check.
        click(main, R.id.MainActivityImageButtonInstagram);
        Intent instagram = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals(app.getString(R.string.instagram_page), instagram.getDataString());
        click(main, R.id.MainActivityImageButtonTwitter);
        assertEquals(app.getString(R.string.twitter_page), nextStarted(main).getDataString());

        click(main, R.id.MainActivityImageViewShare);
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT. Its text must end with the listing
        // id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }
}
