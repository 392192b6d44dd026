/*
 * Builds the intents for the game's social pages and for sharing the game. getOpenFacebookIntent
 * only returns its intent, so the caller chooses how to start it; the get-coins dialog starts it
 * for a result. The Instagram, Twitter and share helpers start their activity themselves on the
 * Activity they are given.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The game's pages on social networks and the share of the game itself. The page addresses are in
 * strings.xml.
 */
class Util {

    static Intent getOpenFacebookIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.facebook_page)));
    }

    static void openInstagramIntent(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.instagram_page))));
    }

    static void openTwitterIntent(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.twitter_page))));
    }

    static void openShareIntent(Activity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The text is the share_app_text string, a space, and then the store web listing carrying
        // this app's package name.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapped in a chooser titled with the share string, so the system asks which app should
        // send the text.
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.share)));
    }
}
