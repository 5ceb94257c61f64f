package link.foggy.tryget10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2 to 7, through MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Host.start();
        return controller.get();
    }

    @After
    public void stop() {
        Host.stop(controller);
    }

    @Test
    public void newGameFromTheMenu() throws Exception {
        Play.save(40, 0, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        String saved = ThePuzzle.get().SaveGame();
        assertEquals("40", Play.text(activity, R.id.txtScore));

        activity.findViewById(R.id.btnNew).performClick();
        Play.run(200);
        assertEquals("0", Play.text(activity, R.id.txtScore));
        assertNotEquals(saved, ThePuzzle.get().SaveGame());
        assertFalse(activity.findViewById(R.id.Menu).isShown());
        assertTrue(Play.touchOn(activity));
    }

    @Test
    public void tapOnAPairMergesItScoresAndKeepsAHigherBest() throws Exception {
        Play.save(0, 100, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        Play.tap(activity, 0, 0);
        // The tapped 3 becomes 4; the other 3 scores 3 times the highest number, 5.
        assertEquals(4, ThePuzzle.get().getNumber(0, 0));
        assertEquals("15", Play.text(activity, R.id.txtScore));
        assertEquals("Best: 100", Play.text(activity, R.id.txtScoreBest));
        Play.run(1500);
        assertTrue(ThePuzzle.get().getNumber(1, 0) > 0);
    }

    @Test
    public void aBetterScoreIsKeptAsTheBest() throws Exception {
        Play.save(0, 10, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        Play.tap(activity, 0, 0);
        assertEquals("Best: 15", Play.text(activity, R.id.txtScoreBest));
        Play.run(1500);
        Host.stop(controller);

        activity = start();
        assertEquals("Best: 15", Play.text(activity, R.id.txtScoreBest));
    }

    @Test
    public void reachingTheGoalShowsTheMessageUntilItsButton() throws Exception {
        int goal = ThePuzzle.get().getGoal();
        String before = Integer.toHexString(goal - 1);
        Play.save(0, 0, before + before + "121", "21212", "12121", "21212", "21233");
        MainActivity activity = start();
        Play.tap(activity, 0, 0);
        Play.run(2000);
        assertTrue(activity.findViewById(R.id.Massage).isShown());
        assertEquals("Well done!", Play.text(activity, R.id.txtCongr));
        assertEquals("Now get " + (goal + 1), Play.text(activity, R.id.TryGetMore));
        assertEquals("Combine to get " + (goal + 1), Play.text(activity, R.id.txtCombine));
        assertNotNull(((ImageView) activity.findViewById(R.id.NumberImage)).getDrawable());
        assertFalse(Play.touchOn(activity));

        activity.findViewById(R.id.btn2).performClick();
        assertFalse(activity.findViewById(R.id.Massage).isShown());
        assertTrue(Play.touchOn(activity));
    }

    @Test
    public void aNewHighestNumberShowsAtItsCellAndFades() throws Exception {
        Play.save(0, 0, "21212", "12121", "21331", "12121", "21212");
        MainActivity activity = start();
        ViewGroup frame = activity.findViewById(R.id.GameFrame);
        Play.tap(activity, 2, 2);
        assertEquals(4, ThePuzzle.get().getMaxNum());
        assertEquals(2, frame.getChildCount());
        assertEquals(2 * ThePuzzle.get().getCellSize(), frame.getChildAt(1).getX(), 1);
        assertFalse(Play.touchOn(activity));

        Play.run(700);
        assertEquals(1, frame.getChildCount());
        assertTrue(Play.touchOn(activity));
    }

    @Test
    public void noMoreMovesEndsTheGameAndItsButtonStartsANewOne() throws Exception {
        Play.save(40, 10, "21212", "12121", "21212", "12121", "21212");
        MainActivity activity = start();
        ThePuzzle.get().CheckForMoves();
        Play.run(500);
        assertEquals("No moves", Play.text(activity, R.id.txtCongr));
        assertEquals("40", Play.text(activity, R.id.txtScoreRelult));
        assertEquals("New best!", Play.text(activity, R.id.TryGetMore));
        assertEquals("Best: 40", Play.text(activity, R.id.txtScoreBest));
        controller.pause();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).contains("Save"));
        controller.resume();

        activity.findViewById(R.id.btn2).performClick();
        Play.run(200);
        assertFalse(activity.findViewById(R.id.Massage).isShown());
        assertEquals("0", Play.text(activity, R.id.txtScore));
    }
}
