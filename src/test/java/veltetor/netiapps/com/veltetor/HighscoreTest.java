/*
 * Tests the highscore screen against the Firebase database. player() writes rows under users/uid,
 * the local player's totals come from UserData, and rows() binds every adapter item to read its
 * rank, name and the amount shown by the selected tab. Tabs 0, 1 and 2 list logos, points and
 * coins, each in descending order.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class HighscoreTest extends GameTestBase {

    /**
     * Each field is written as a separate child of users/uid: name, logos, points and coins.
     */
    private static void player(String uid, String name, int logos, int points, int coins) {
        DatabaseReference user = FirebaseDatabase.getInstance().getReference("users").child(uid);
        user.child("name").setValue(name);
        user.child("logos").setValue(logos);
        user.child("points").setValue(points);
        user.child("coins").setValue(coins);
    }

    /**
     * Joins rank, name and amount with spaces, e.g. "1 Bob 9".
     */
    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.ListHighscoreItemNum)).getText() + " "
                + ((TextView) row.findViewById(R.id.ListHighscoreItemName)).getText() + " "
                + ((TextView) row.findViewById(R.id.ListHighscoreItemAmount)).getText();
    }

    private static List<String> rows(HighscoreActivity screen) {
        ListView list = screen.findViewById(R.id.HighscoreActivityListViewHighscores);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(rowText(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    /** The first row that the list shows, as it was last bound. */
    private static String firstShownRow(HighscoreActivity screen) {
        // getChildAt(0) reads the row the list actually bound last, not a fresh getView, so it
        // shows whether an update reached the screen.
        return rowText(((ListView) screen.findViewById(R.id.HighscoreActivityListViewHighscores)).getChildAt(0));
    }

    private static void enterName(String name) {
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.DialogEnterNameEditTextNickname)).setText(name);
        // Accepting saves the nickname and closes the enter-name dialog the screen showed.
        click(dialog, R.id.DialogEnterNameButtonAccept);
    }

    @Test
    public void theNicknameRowIsWrittenAndEachTabListsTheTopPlayers() {
        player("ann", "Ann", 5, 400, 100);
        player("bob", "Bob", 9, 200, 900);
        for (int i = 0; i < 7; i++)
            UserData.saveLogoDone(app, "logo" + i, 1);
        UserData.addPoints(app, 300);
        UserData.setCoins(app, 500);
        // "me" is the local player's key among the database rows.
        HighscoreActivity screen = start(HighscoreActivity.class, new Intent(app, HighscoreActivity.class).putExtra("UID", "me"));
        // An empty nickname becomes the default one.
        enterName("");
        assertEquals("Player", UserData.getNickname(app));
        // On the logos tab, Bob's 9 ranks above the local player's 7 saved logos, which rank above
        // Ann's 5.
        assertEquals(Arrays.asList("1 Bob 9", "2 Player 7", "3 Ann 5"), rows(screen));
        TabLayout tabs = screen.findViewById(R.id.HighscroreTabLayout);
        tabs.getTabAt(1).select();
        // Points: Ann 400, the local player 300, Bob 200.
        assertEquals(Arrays.asList("1 Ann 400", "2 Player 300", "3 Bob 200"), rows(screen));
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("1 Bob 900", "2 Player 500", "3 Ann 100"), rows(screen));

        click(screen, R.id.HighscoreActivityButtonSettings);
        enterName("Zed");
        // Renaming through settings updates the local row in place while the coins tab stays
        // selected.
        assertEquals(Arrays.asList("1 Bob 900", "2 Zed 500", "3 Ann 100"), rows(screen));
    }

    @Test
    public void newPointsReachTheShownTabWhenTheTopLogosStayTheSame() {
        // A hundred players fill the top logos, so only the top points and coins hold X.
        for (int i = 0; i < 100; i++)
            player("p" + i, "P" + i, 5, 100, 100);
        // With 0 logos, X is outside the hundred top-logo rows and appears only in points and
        // coins.
        player("x", "X", 0, 500, 500);
        UserData.setNickname(app, "Me");
        HighscoreActivity screen = start(HighscoreActivity.class, new Intent(app, HighscoreActivity.class).putExtra("UID", "me"));
        ((TabLayout) screen.findViewById(R.id.HighscroreTabLayout)).getTabAt(1).select();
        idle();
        assertEquals("1 X 500", firstShownRow(screen));
        FirebaseDatabase.getInstance().getReference("users/x/points").setValue(600);
        idle();
        // The database change must reach the shown row without the tab being selected again.
        assertEquals("1 X 600", firstShownRow(screen));
    }
}
