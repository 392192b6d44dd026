/*
 * Checks the grid of one level's logos: the level number comes in as the "level" extra, solved
 * logos are dimmed and marked, and tapping a tile starts LogoActivity for a result with the logo
 * and its position as a string. The second test feeds the result that the guess screen's Continue
 * would send back and checks that the next unsolved logo opens.
 */
package veltetor.netiapps.com.veltetor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LogosTest extends GameTestBase {

    @Test
    public void gridDimsSolvedLogosAndOpensTheGuessScreen() {
        Logo[] logos = new Level(2).levelLogos;
        UserData.saveLogoDone(app, logos[1].getName(), 2);
        LogosActivity screen = start(LogosActivity.class, new Intent(app, LogosActivity.class).putExtra("level", 2));
        GridView grid = screen.findViewById(R.id.LogosActivityGridViewLogos);
        // Level 2 holds 24 logos, each of which has a tile.
        assertEquals(24, grid.getAdapter().getCount());
        assertEquals("Level 2", text(screen, R.id.LogosActivityTextViewLevel));
        View solved = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, solved.findViewById(R.id.LogoGridItemImageViewDone).getVisibility());
        // A solved logo's image is dimmed to 0.3 alpha and shows the done mark; an open logo's
        // mark is GONE.
        assertEquals(0.3f, solved.findViewById(R.id.LogoGridItemImageViewLogo).getAlpha(), 0.001);
        View open = grid.getAdapter().getView(2, null, grid);
        assertEquals(View.GONE, open.findViewById(R.id.LogoGridItemImageViewDone).getVisibility());

        grid.performItemClick(open, 2, 0);
        Intent guess = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(logos[2].getName(), guess.<Logo>getParcelableExtra("LogoObject").getName());
        // The position travels as a string, "2", and not as an int.
        assertEquals("2", guess.getStringExtra("LogoPosition"));
    }

    @Test
    public void afterASolveTheNextUnsolvedLogoOpens() {
        Logo[] logos = new Level(1).levelLogos;
        // Logo 4 is solved, so after logo 3 the screen has to skip it.
        UserData.saveLogoDone(app, logos[4].getName(), 1);
        LogosActivity screen = start(LogosActivity.class, new Intent(app, LogosActivity.class).putExtra("level", 1));
        GridView grid = screen.findViewById(R.id.LogosActivityGridViewLogos);
        // Logo 3 is opened first, so the result hands back "3" as its position.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 0);
        Intent guess = shadowOf(screen).getNextStartedActivityForResult().intent;
        // LogoActivity's Continue hands its position back; logo 4 is solved already, so 5 opens.
        shadowOf(screen).receiveResult(guess, Activity.RESULT_OK, new Intent().setData(Uri.parse(guess.getStringExtra("LogoPosition"))));
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(logos[5].getName(), next.<Logo>getParcelableExtra("LogoObject").getName());
    }
}
