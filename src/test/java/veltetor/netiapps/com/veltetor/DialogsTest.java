/*
 * Tests the get-coins, special-deal and rate dialogs by clicking through real screens under
 * Robolectric, then checking UserData, toasts and started intents. No store payment completes in
 * this environment. Tests therefore call onProductPurchased directly, the way the billing library
 * calls it after a payment.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends GameTestBase {

    /**
     * Opens the dialog from the levels screen's get-coins view and returns the latest shown
     * dialog.
     */
    private static DialogGetCoins getCoins(LevelsActivity screen) {
        click(screen, R.id.LevelsActivityTextViewGetCoins);
        return (DialogGetCoins) shownDialog();
    }

    @Test
    public void likingTheFacebookPagePays3000CoinsOnceOnEveryScreen() {
        List<Class<? extends Activity>> screens = Arrays.asList(MainActivity.class, LevelsActivity.class, LogosActivity.class, LogoActivity.class);
        int[] getCoins = {R.id.MainActivityButtonGetCoins, R.id.LevelsActivityTextViewGetCoins, R.id.LogosActivityTextViewGetCoins, R.id.LogoActivityTextViewGetCoins};
        for (int i = 0; i < getCoins.length; i++) {
            // Saved data is cleared for each screen, so each one starts with no coins and no like.
            // Otherwise the second screen would inherit the first screen's like.
            app.getSharedPreferences("UserData", 0).edit().clear().commit();
            Activity screen = start(screens.get(i), new Intent(app, screens.get(i)).putExtra("LogoObject", new Level(1).levelLogos[13]));
            // Two rounds per screen. The first like pays and shows coins_3000; the second shows
            // already_liked and leaves the total at 3000.
            for (String toast : new String[]{app.getString(R.string.coins_3000), app.getString(R.string.already_liked)}) {
                click(screen, getCoins[i]);
                click(shownDialog(), R.id.DialogGetCoinsButtonLike);
                ShadowActivity.IntentForResult like = shadowOf(screen).getNextStartedActivityForResult();
                assertEquals(666, like.requestCode);
                assertEquals(app.getString(R.string.facebook_page), like.intent.getDataString());
                // The result returned is RESULT_CANCELED and the coins are still expected, so the
                // activity pays for request code 666 whatever the result code.
                shadowOf(screen).receiveResult(like.intent, Activity.RESULT_CANCELED, null);
                assertEquals(3000, UserData.getCoins(app));
                assertEquals(toast, ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void coinPacksAreBoughtThroughBillingWhichAnswersUnpaidHere() {
        DialogGetCoins dialog = getCoins(start(LevelsActivity.class));
        // The second button shows PACK_COINS[1] followed by the coins string.
        assertEquals("15000 Coins", text(dialog, R.id.DialogGetCoinsButtonPack2));
        click(dialog, R.id.DialogGetCoinsButtonPack2);
        // The click only hands the purchase to billing, and no coins arrive until the purchase
        // callback runs.
        assertEquals(0, UserData.getCoins(app));
        // What the billing library calls once a store has taken the payment:
        dialog.onProductPurchased("coins_15000", null);
        assertEquals(15000, UserData.getCoins(app));
    }

    @Test
    public void theSpecialDealIsOfferedOnlyWhileAdsAreOn() {
        LevelsActivity screen = start(LevelsActivity.class);
        DialogGetCoins dialog = getCoins(screen);
        // A new player is offered the deal, and the button is visible.
        assertTrue(DialogSpecialDeal.checkIfToShow(app));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.DialogGetCoinsButtonSpecialDeal).getVisibility());
        click(dialog, R.id.DialogGetCoinsButtonSpecialDeal);
        DialogSpecialDeal deal = (DialogSpecialDeal) shownDialog();
        click(deal, R.id.DialogDealButton);
        assertTrue(UserData.getNoAds(app));
        // Before the store answers, getNoAds is already true and no coins have been added.
        assertEquals(0, UserData.getCoins(app));
        // The activity hands the store's answer to its get-coins dialog's billing, which calls:
        dialog.onProductPurchased("special_deal", null);
        // The call forwarded through the get-coins dialog adds 5000 coins, sets getNoAds back to
        // false and closes the deal dialog.
        assertEquals(5000, UserData.getCoins(app));
        assertFalse(UserData.getNoAds(app));
        assertFalse(deal.isShowing());

        assertFalse(DialogSpecialDeal.checkIfToShow(app));
        // A newly opened dialog runs onStart again, which now hides the button.
        dialog = getCoins(screen);
        assertEquals(View.GONE, dialog.findViewById(R.id.DialogGetCoinsButtonSpecialDeal).getVisibility());
    }

    @Test
    public void ratingSetsTheFlagAndOpensTheStorePage() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.MainActivityImageViewRate);
        DialogRate rate = (DialogRate) shownDialog();
        // Later closes the dialog without setting the rated flag.
        click(rate, R.id.DialogRateButtonLater);
        assertFalse(rate.isShowing());
        assertFalse(UserData.getUserRated(app));

        click(home, R.id.MainActivityImageViewRate);
        rate = (DialogRate) shownDialog();
        click(rate, R.id.DialogRateButtonRate);
        assertTrue(UserData.getUserRated(app));
        assertFalse(rate.isShowing());
        // No store app resolves market: here, so the store's web page opens.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }
}
