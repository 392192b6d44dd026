/*
 * Tests how UserData, Level, Logo and User store and compute player data. Each test starts from
 * the empty state GameTestBase sets up. Database writes are read back through stored(), which adds
 * a value listener and runs the main looper before returning what the listener saw.
 * Level(1).levelLogos[13] is the logo named "lg", and Level(2).levelLogos[1] is the one whose name
 * has the letters of "cocacola".
 */
package veltetor.netiapps.com.veltetor;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DataTest extends GameTestBase {

    private static Object stored(String path) {
        // A one-element array lets the anonymous listener store a result that the enclosing method
        // returns. It stays null if no data arrives during idle().
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Listener callbacks are posted to the main looper, so value[0] is only filled after
        // idling.
        idle();
        return value[0];
    }

    @Test
    public void reportsRatingsAndReportTimeAreStored() {
        Logo lg = new Level(1).levelLogos[13];
        UserData.sendReport(lg, "picture missing");
        assertEquals("picture missing", stored("reports/lg"));

        // A logo that has never been rated gives 0, and a delta of 0 requires the floats to match
        // exactly.
        assertEquals(0, UserData.getLogoDiffRating(app, "lg"), 0);
        UserData.setLogoDiffRating(app, "lg", 3.5f);
        assertEquals(3.5f, UserData.getLogoDiffRating(app, "lg"), 0);
        UserData.addLogoDiffRatingToDatabase(app, "uid1", "lg", 4f);
        // The rating is stored per logo and then per uid, so each user keeps one value for each
        // logo.
        assertEquals(4f, stored("diff_ratings/lg/uid1"));

        // The cast makes both sides long values. With no report time saved, the result is 0.
        assertEquals(0L, (long) UserData.getReportTime(app));
        UserData.setReportTime(app, 1234L);
        assertEquals(1234L, (long) UserData.getReportTime(app));
    }

    @Test
    public void sortArrayPutsTheHighestPointsFirstAndTheLaterOfEqualOnes() {
        User a = new User("a", "A", 0, 0, 5);
        User b = new User("b", "B", 0, 0, 7);
        User c = new User("c", "C", 0, 0, 5);
        ArrayList<User> users = new ArrayList<>(Arrays.asList(a, b, c));
        User.sortArray(users);
        // Points 5, 7 and 5 give b first as the highest. Of the two with 5, c comes before a
        // because c is later in the input list.
        assertEquals(Arrays.asList(b, c, a), users);
    }

    @Test
    public void pointsFallTenPerFailedAttemptAndStopAtZero() {
        Logo lg = new Level(1).levelLogos[13];
        // An untried logo is worth 100. Each failed attempt takes 10, so one attempt gives 90.
        // Eleven attempts would reach -10, but the value stops at 0.
        assertEquals(100, lg.getPoints(app));
        lg.addFailedAttempt(app);
        assertEquals(90, lg.getPoints(app));
        for (int i = 0; i < 10; i++)
            lg.addFailedAttempt(app);
        assertEquals(0, lg.getPoints(app));
    }

    @Test
    public void theLettersHoldEveryLetterOfTheName() {
        List<String> letters = new Level(2).levelLogos[1].getLettersList(14);
        // Asked for 14 letters. Each letter of the name is removed once, so all three c's, both
        // o's and both a's must be in the list, plus six more letters.
        assertEquals(14, letters.size());
        for (String letter : "cocacola".split(""))
            assertTrue(letters.remove(letter));
    }

    @Test
    public void solvedLogosAreSavedPerLevel() {
        // Before anything is saved for a level, the result is null, not an empty list.
        assertNull(UserData.getLogosDone(app, 1));
        UserData.saveLogoDone(app, "lg", 1);
        UserData.saveLogoDone(app, "wwf", 2);
        assertEquals(Collections.singletonList("lg"), UserData.getLogosDone(app, 1));
        assertTrue(new Level(2).levelLogos[0].isDone(app, 2));
        assertFalse(new Level(2).levelLogos[0].isDone(app, 1));
        // The count covers all levels: one in level 1 plus one in level 2 gives 2. Level(1) counts
        // only its own logos.
        assertEquals(2, UserData.getCountLogosDone(app));
        assertEquals(1, new Level(1).getDoneLogosCount(app));
    }

    @Test
    public void theLanguageIsSavedAndMadeTheDefault() {
        UserData.setLanguage(app, new Locale("iw"));
        assertEquals("iw", UserData.getLocale(app).locale.getLanguage());
        // setLanguage both saves the language and makes it the JVM default locale.
        assertEquals("iw", Locale.getDefault().getLanguage());
    }
}
