/*
 * Tests the levels screen and the Level counts behind it: listing, unlocking, opening and
 * completion. solve(n) marks the first n logos done, walking Level.getAllLevels and each level's
 * logos in order. So solve(24) covers exactly level 1, which has 24 logos, as its "3/24" row
 * shows.
 */
package veltetor.netiapps.com.veltetor;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LevelsTest extends GameTestBase {

    private void solve(int count) {
        for (Level level : Level.getAllLevels()) {
            for (Logo logo : level.levelLogos) {
                // The post-decrement compares first, so solve(3) saves three logos, and solve(0)
                // saves none.
                if (count-- <= 0)
                    return;
                UserData.saveLogoDone(app, logo.getName(), logo.getLevel());
            }
        }
    }

    @Test
    public void listsTheLevelsLockedAndUnlockedAndOpensThem() {
        solve(3);
        UserData.setCoins(app, 800);
        LevelsActivity levels = start(LevelsActivity.class);
        ListView list = levels.findViewById(R.id.LevelsActivityListViewLevels);
        // 28 levels are listed. Three solved logos unlock two of them, as the header reports.
        assertEquals(28, list.getAdapter().getCount());
        assertEquals("800", text(levels, R.id.LevelsActivityTextViewAmount));
        assertEquals("2/28 levels", text(levels, R.id.LevelsActivityTextViewLevelsDone));

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Level 1", ((TextView) first.findViewById(R.id.ListLevelUnlockedTextViewLevel)).getText().toString());
        assertEquals("3/24", ((TextView) first.findViewById(R.id.ListLevelUnlockedTextViewProgress)).getText().toString());
        assertEquals(3, ((ProgressBar) first.findViewById(R.id.ListLevelUnlockedProgressBar)).getProgress());
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("Level 3", ((TextView) third.findViewById(R.id.ListLevelLockedTextViewLevel)).getText().toString());
        // Level 3 opens at 12 solved logos (see levelsUnlockAtTheirThreshold): 12 − 3 gives 9.
        assertEquals("9 more logos to unlock", ((TextView) third.findViewById(R.id.ListLevellockedTextViewMore)).getText().toString());

        list.performItemClick(first, 1, 0);
        // Position 1 is the unlocked level 2, and its intent carries level 2.
        assertEquals(2, nextStarted(levels).getIntExtra("level", 0));
        list.performItemClick(third, 2, 0);
        // A locked level opens the get-coins dialog instead of a screen.
        assertTrue(shownDialog() instanceof DialogGetCoins);
        assertTrue(nextStarted(levels) == null);
        click(levels, R.id.LevelsActivityButtonBack);
        assertTrue(levels.isFinishing());
    }

    @Test
    public void levelsUnlockAtTheirThreshold() {
        solve(11);
        // With 11 solved, level 3 needs 1 more. The 12th logo below brings that to 0 and a third
        // unlocked level.
        assertEquals(1, new Level(3).getMoreToGo(app));
        assertEquals(2, Level.getLevelUnlockedCount(app));
        UserData.saveLogoDone(app, new Level(1).levelLogos[11].getName(), 1);
        assertEquals(0, new Level(3).getMoreToGo(app));
        assertEquals(3, Level.getLevelUnlockedCount(app));
    }

    @Test
    public void completedLevelsCountFromTheFirstAndStopAtALockedOne() {
        solve(24);
        // 24 solved logos complete level 1 only.
        assertEquals(1, Level.getLevelCompletedCount(app));
        // With 48 done, level 6 is locked and unsolved: a solved level 7 behind it is not counted.
        for (Logo logo : new Level(7).levelLogos)
            UserData.saveLogoDone(app, logo.getName(), 7);
        assertEquals(1, Level.getLevelCompletedCount(app));
    }
}
