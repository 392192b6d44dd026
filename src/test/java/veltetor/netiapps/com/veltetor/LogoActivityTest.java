/*
 * Drives the logo guessing screen under Robolectric: each test opens LogoActivity with a Logo
 * picked from a Level's array, taps letter buttons by the text they show, and checks the answer
 * slots, the saved coins and points, the dialogs shown and what the screen hands back. State goes
 * in through UserData before a screen opens and is read back from it afterwards. type() must run
 * after open(), because it looks up the buttons of a screen that is already running.
 * letLettersFade() is needed before any check that depends on a letter button's fade having ended.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogoActivityTest extends GameTestBase {

    /**
     * The fourteen letter buttons of the grid; type() tries them in this order, and the last test
     * checks each of them.
     */
    private static final int[] LETTERS = {R.id.ButtonLetter1, R.id.ButtonLetter2, R.id.ButtonLetter3, R.id.ButtonLetter4,
            R.id.ButtonLetter5, R.id.ButtonLetter6, R.id.ButtonLetter7, R.id.ButtonLetter8, R.id.ButtonLetter9,
            R.id.ButtonLetter10, R.id.ButtonLetter11, R.id.ButtonLetter12, R.id.ButtonLetter13, R.id.ButtonLetter14};

    /**
     * The tests rely on these answers, which is what they type: index 13 of level 1 is solved by
     * "lg", index 9 of level 1 by "pepsi", and index 1 of level 2 by the two words of "cocacola".
     */
    private final Logo lg = new Level(1).levelLogos[13];
    private final Logo pepsi = new Level(1).levelLogos[9];
    private final Logo cocaCola = new Level(2).levelLogos[1];

    /**
     * Always passes position "13", which is the value the Continue button later hands back as the
     * result's data string.
     */
    private LogoActivity open(Logo logo) {
        return start(LogoActivity.class, new Intent(app, LogoActivity.class).putExtra("LogoObject", logo).putExtra("LogoPosition", "13"));
    }

    /** Taps, for each letter, a letter button not tapped before that shows it. */
    private static void type(LogoActivity screen, String letters) {
        // Holds the buttons already tapped for earlier letters, so a repeated letter takes another
        // button that shows it. For example, the two p's in "pepsi" land on two different buttons.
        Set<View> used = new HashSet<>();
        for (char letter : letters.toCharArray()) {
            for (int id : LETTERS) {
                Button button = screen.findViewById(id);
                // add() succeeds only for a button not yet used. When the text does not match, the
                // button is removed again so that a later letter can still take it. If no button
                // shows a letter, nothing is tapped for that letter.
                if (used.add(button) && button.getText().toString().equals(String.valueOf(letter))) {
                    button.performClick();
                    break;
                }
                used.remove(button);
            }
        }
        // One idle after all the taps runs the work that the clicks posted before the caller
        // checks anything.
        idle();
    }

    /** Lets the letters' 150 ms fades end: each idle() moves a view animation two 15 ms frames on. */
    private static void letLettersFade() {
        // Six idles move the clock 6 × 2 × 15 = 180 ms, which is past the 150 ms fade.
        for (int i = 0; i < 6; i++)
            idle();
    }

    /**
     * word picks the row of one answer word inside the letters layout, and letter picks the slot
     * button in that row.
     */
    private static Button slot(LogoActivity screen, int word, int letter) {
        ViewGroup words = screen.findViewById(R.id.LogoActivityLayoutLettersOfLogo);
        return (Button) ((ViewGroup) words.getChildAt(word)).getChildAt(letter);
    }

    /**
     * Saves logos named "logo0" up to "logo" + (count - 1) as done in level 28. This raises the
     * number of done logos without using the name of any logo these tests solve.
     */
    private void solvedBefore(int count) {
        for (int i = 0; i < count; i++)
            UserData.saveLogoDone(app, "logo" + i, 28);
    }

    @Test
    public void lettersFillTheSlotsAndGoBack() {
        LogoActivity screen = open(cocaCola);
        StringBuilder shown = new StringBuilder();
        for (int id : LETTERS)
            shown.append(((Button) screen.findViewById(id)).getText());
        // Every letter of the answer must be among the fourteen buttons, whatever order they are
        // shuffled in.
        for (char letter : "cocacola".toCharArray())
            assertTrue(shown.indexOf(String.valueOf(letter)) >= 0);
        ViewGroup words = screen.findViewById(R.id.LogoActivityLayoutLettersOfLogo);
        // "cocacola" splits into two words, and the second word, "cola", has four slots.
        assertEquals(2, words.getChildCount());
        assertEquals(4, ((ViewGroup) words.getChildAt(1)).getChildCount());
        ViewGroup girlScouts = open(new Level(21).levelLogos[9]).findViewById(R.id.LogoActivityLayoutLettersOfLogo);
        assertEquals(2, girlScouts.getChildCount());

        type(screen, "co");
        assertEquals("c", slot(screen, 0, 0).getText().toString());
        assertEquals("o", slot(screen, 0, 1).getText().toString());
        // Tapping a filled slot empties it. The next typed letter then goes into that first empty
        // slot, ahead of the free slots after it.
        slot(screen, 0, 0).performClick();
        assertEquals("", slot(screen, 0, 0).getText().toString());
        type(screen, "a");
        assertEquals("a", slot(screen, 0, 0).getText().toString());
        // Delete empties every slot, not only the last one filled.
        click(screen, R.id.LogoActivityButtonDelete);
        assertEquals("", slot(screen, 0, 0).getText().toString());
        assertEquals("", slot(screen, 0, 1).getText().toString());
    }

    @Test
    public void aWrongAnswerIsMarkedCostsTenPointsAndVibrates() {
        LogoActivity screen = open(lg);
        // "gl" has the right letters in the wrong order, so it fills the two slots and counts as a
        // wrong answer.
        type(screen, "gl");
        ImageView mark = screen.findViewById(R.id.LogoActivityImageViewBadOrGood);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(R.drawable.ic_bad, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // Starts from 100 points for this logo, so one failed attempt leaves 100 - 10 = 90.
        assertEquals(90, lg.getPoints(app));
        assertEquals(300, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(lg.isDone(app, 1));
    }

    @Test
    public void aRightAnswerPaysPlaysTheSoundAndSavesTheLogo() throws Exception {
        // Gives the shadow media player a 5000 ms track for the success sound's resource uri, so
        // that the player can prepare and report that it is playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.success_sound),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // One failed attempt before solving makes the payout 90 points instead of 100, while the
        // coins still come to 100.
        lg.addFailedAttempt(app);
        LogoActivity screen = open(lg);
        type(screen, "lg");
        assertEquals(100, UserData.getCoins(app));
        assertEquals(90, UserData.getPoints(app));
        assertTrue(lg.isDone(app, 1));
        assertEquals("100", text(screen, R.id.LogoActivityTextViewAmount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LogoActivityLayoutDone).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.LogoActivityGridLayoutLetters).getVisibility());
        // mpSuccess is private, so it is read by reflection.
        java.lang.reflect.Field sound = LogoActivity.class.getDeclaredField("mpSuccess");
        sound.setAccessible(true);
        assertTrue(((MediaPlayer) sound.get(screen)).isPlaying());

        click(screen, R.id.LogoActivityLayoutDoneImageButtonContinue);
        // RESULT_OK with data "13" is what LogosActivity reads to open the next logo.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("13", shadowOf(screen).getResultIntent().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSolvedLogoOpensShowingItsAnswer() {
        // Saving the logo as done before the screen opens makes it open already solved: the answer
        // fills the slots, the slots are disabled, and so is the hint that gives the whole word.
        UserData.saveLogoDone(app, cocaCola.getName(), 2);
        LogoActivity screen = open(cocaCola);
        assertEquals("c", slot(screen, 1, 0).getText().toString());
        assertFalse(slot(screen, 1, 0).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LogoActivityLayoutDone).getVisibility());
        assertFalse(screen.findViewById(R.id.LogoActivityLayoutHintWord).isEnabled());
    }

    @Test
    public void withoutALogoTheScreenToastsAndCloses() {
        // Started with no LogoObject extra.
        LogoActivity screen = start(LogoActivity.class);
        assertEquals(app.getString(R.string.error_loading_logo), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hintsCostTheirPricesAfterAConfirm() {
        // The three hints cost 500 (letter), 750 (remove bad letters) and 2000 (whole word): 5000
        // → 4500 → 3750 → 1750.
        UserData.setCoins(app, 5000);
        LogoActivity screen = open(pepsi);
        click(screen, R.id.LogoActivityLayoutHintLetter);
        Dialog confirm = shownDialog();
        assertEquals("500", text(confirm, R.id.DialogAcceptAmountText));
        click(confirm, R.id.DialogAcceptYes);
        assertEquals("p", slot(screen, 0, 0).getText().toString());
        assertEquals(4500, UserData.getCoins(app));

        // "s" is wrong in slot 1, which gives the remove-bad hint a letter to take out.
        type(screen, "s");
        click(screen, R.id.LogoActivityLayoutHintRemoveBad);
        click(shownDialog(), R.id.DialogAcceptYes);
        assertEquals("", slot(screen, 0, 1).getText().toString());
        assertEquals(3750, UserData.getCoins(app));

        click(screen, R.id.LogoActivityLayoutHintWord);
        click(shownDialog(), R.id.DialogAcceptYes);
        assertEquals("i", slot(screen, 0, 4).getText().toString());
        // The whole-word hint finishes the answer, so the logo is saved as done.
        assertTrue(pepsi.isDone(app, 1));
        assertEquals(1750, UserData.getCoins(app));

        // The letter that is given back from the slot the hint fills stays on the grid.
        LogoActivity google = open(new Level(1).levelLogos[4]);
        // "og" fills slot 0 with "o" and slot 1 with "g". Tapping slot 0 then gives the "o" back
        // before the letter hint puts a "g" into slot 0.
        type(google, "og");
        // The tapped buttons' fade-outs must finish before slot 0 is tapped, so the button that
        // gets the letter back shows again from a settled state.
        letLettersFade();
        slot(google, 0, 0).performClick();
        click(google, R.id.LogoActivityLayoutHintLetter);
        click(shownDialog(), R.id.DialogAcceptYes);
        assertEquals("g", slot(google, 0, 0).getText().toString());
        click(google, R.id.LogoActivityButtonDelete);
        letLettersFade();
        for (int id : LETTERS)
            assertEquals(View.VISIBLE, google.findViewById(id).getVisibility());
    }

    @Test
    public void aHintWithTooFewCoinsOpensGetCoins() {
        // 600 coins are less than the 750 the remove-bad hint costs.
        UserData.setCoins(app, 600);
        LogoActivity screen = open(pepsi);
        click(screen, R.id.LogoActivityLayoutHintRemoveBad);
        click(shownDialog(), R.id.DialogAcceptYes);
        assertEquals(app.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
        assertTrue(shownDialog() instanceof DialogGetCoins);
        // The coins stay at 600 because the failed purchase takes nothing.
        assertEquals(600, UserData.getCoins(app));
    }

    @Test
    public void theDoneLayoutOpensWikipediaAndSharesTheLogo() {
        UserData.saveLogoDone(app, lg.getName(), 1);
        LogoActivity screen = open(lg);
        click(screen, R.id.LogoActivityLayoutDoneImageButtonWiki);
        // The wiki dialog builds its URL from the logo's name.
        WebView wiki = shownDialog().findViewById(R.id.DialogWikiWebView);
        assertEquals("http://wikipedia.org/wiki/lg", shadowOf(wiki).getLastLoadedUrl());

        click(screen, R.id.LogoActivityLayoutDoneImageButtonShare);
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("'lg'"));
    }

    @Test
    public void everyThirtiethLogoAsksForARatingUntilRated() {
        // With 30 logos saved as done, solving lg brings up the rating dialog.
        solvedBefore(30);
        type(open(lg), "lg");
        assertTrue(shownDialog() instanceof DialogRate);

        UserData.setUserRated(app);
        solvedBefore(29);
        // The number of dialogs shown so far, so that the assertion below proves that no new
        // dialog opened once the user has rated.
        int dialogs = ShadowDialog.getShownDialogs().size();
        type(open(pepsi), "pepsi");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theFortiethLogoInvitesToTheHighscores() {
        // With 40 logos saved as done, solving lg opens the highscore invitation.
        solvedBefore(40);
        LogoActivity screen = open(lg);
        type(screen, "lg");
        Dialog invite = shownDialog();
        // Nobody is signed in yet: a toast, and a sign-in for the next tap.
        click(invite, R.id.DialogTryHighscoreButtonYes);
        assertEquals(app.getString(R.string.highscores_load_failed), ShadowToast.getTextOfLatestToast());
        click(invite, R.id.DialogTryHighscoreButtonYes);
        Intent highscores = nextStarted(screen);
        assertEquals(HighscoreActivity.class.getName(), highscores.getComponent().getClassName());
        // The second tap starts HighscoreActivity with the uid of the user who is now signed in.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), highscores.getStringExtra("UID"));
    }

    @Test
    public void leavingTheGuessScreenSometimesLoadsAnAd() throws Exception {
        // mInterstitialAd is private; a null value means this opening made no ad.
        java.lang.reflect.Field ad = LogoActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        int withAd = 0;
        for (int i = 0; i < 80; i++) {
            LogoActivity screen = open(lg);
            if (ad.get(screen) != null)
                withAd++;
            // Back must close the screen whether or not an ad object was made.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        // Out of 80 openings, at least one and fewer than 40 must have made an ad.
        assertTrue(withAd > 0 && withAd < 40);
    }
}
