/*
 * Each test writes a board with save and starts the activity, then taps or calls ThePuzzle. It
 * waits with run or waitFor wherever the draw thread or an animation finishes the work, and then
 * checks the texts, the board, the touch flag or the preferences.
 */
package link.foggy.tryget10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.view.ViewGroup;

import org.junit.Test;

/** Play, through MainActivity as Android starts it: new game, merges, best score, goal, new highest number and the end. */
public class PlayTest extends Play {

    @Test
    public void newGameFromTheMenu() throws Exception {
        // The restored score is 40, so seeing it change to "0" shows that New() reached
        // PuzzleRestart.
        save(40, 0, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        String saved = ThePuzzle.get().SaveGame();
        assertEquals("40", text(activity, R.id.txtScore));

        activity.findViewById(R.id.btnNew).performClick();
        // waitFor is needed because the new board is made on the draw thread and the text is set
        // through runOnUiThread.
        waitFor(() -> text(activity, R.id.txtScore).equals("0"));
        assertEquals("0", text(activity, R.id.txtScore));
        assertNotEquals(saved, ThePuzzle.get().SaveGame());
        assertFalse(activity.findViewById(R.id.Menu).isShown());
        assertTrue(touchOn(activity));
    }

    @Test
    public void tapOnAPairMergesItScoresAndKeepsAHigherBest() throws Exception {
        save(0, 100, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        tap(activity, 0, 0);
        // The tapped 3 becomes 4; the other 3 scores 3 times the highest number, 5.
        assertEquals(4, ThePuzzle.get().getNumber(0, 0));
        assertEquals("15", text(activity, R.id.txtScore));
        // The stored best of 100 is above 15, so the best text does not change.
        assertEquals("Best: 100", text(activity, R.id.txtScoreBest));
        // The other 3 fades out and a new number drops into its place.
        waitFor(() -> !ThePuzzle.get().isAnim(1, 0) && ThePuzzle.get().getNumber(1, 0) > 0);
    }

    @Test
    public void aBetterScoreIsKeptAsTheBest() throws Exception {
        save(0, 10, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        tap(activity, 0, 0);
        assertEquals("Best: 15", text(activity, R.id.txtScoreBest));
        // Gives the move's animations time to finish before stopping; keepBest has already stored
        // the best.
        run(1500);
        Host.stop(controller);

        activity = start();
        assertEquals("Best: 15", text(activity, R.id.txtScoreBest));
    }

    @Test
    public void reachingTheGoalShowsTheMessageUntilItsButton() throws Exception {
        // Two cells of goal - 1 go at the top left, written in hex as the save string holds them.
        // With a goal of 10 they are "9"s, the tap makes 10, and the goal becomes 11.
        int goal = ThePuzzle.get().getGoal();
        String before = Integer.toHexString(goal - 1);
        save(0, 0, before + before + "121", "21212", "12121", "21212", "21233");
        MainActivity activity = start();
        tap(activity, 0, 0);
        waitFor(() -> activity.findViewById(R.id.Massage).isShown());
        assertEquals("Well done!", text(activity, R.id.txtCongr));
        assertEquals("Now get " + (goal + 1), text(activity, R.id.TryGetMore));
        assertEquals("Combine to get " + (goal + 1), text(activity, R.id.txtCombine));
        assertNotNull(((ImageView) activity.findViewById(R.id.NumberImage)).getDrawable());
        // The message keeps touch off until btn2 is clicked.
        assertFalse(touchOn(activity));

        activity.findViewById(R.id.btn2).performClick();
        assertFalse(activity.findViewById(R.id.Massage).isShown());
        assertTrue(touchOn(activity));
    }

    @Test
    public void aNewHighestNumberShowsAtItsCellAndFades() throws Exception {
        // The middle 3s are the highest pair, so merging them makes 4, a new highest number, which
        // newMaxNumber shows over the board.
        save(0, 0, "21212", "12121", "21331", "12121", "21212");
        MainActivity activity = start();
        ViewGroup frame = activity.findViewById(R.id.GameFrame);
        tap(activity, 2, 2);
        assertEquals(4, ThePuzzle.get().getMaxNum());
        // Child 0 is the surface and child 1 is the fading image.
        assertEquals(2, frame.getChildCount());
        // The image is centred on the middle of the cell, 2.5 cells in, so its left edge is 2
        // cells in, give or take a pixel.
        assertEquals(2 * ThePuzzle.get().getCellSize(), frame.getChildAt(1).getX(), 1);
        assertFalse(touchOn(activity));

        // Runs long enough for the fade to end, after which the image is gone and touch is back
        // on.
        run(700);
        assertEquals(1, frame.getChildCount());
        assertTrue(touchOn(activity));
    }

    @Test
    public void noMoreMovesEndsTheGameAndItsButtonStartsANewOne() throws Exception {
        // 1s and 2s alternate, so no two neighbours are equal and CheckForMoves ends the game. The
        // score of 40 beats the best of 10.
        save(40, 10, "21212", "12121", "21212", "12121", "21212");
        MainActivity activity = start();
        ThePuzzle.get().CheckForMoves();
        run(500);
        assertEquals("No moves", text(activity, R.id.txtCongr));
        assertEquals("40", text(activity, R.id.txtScoreRelult));
        assertEquals("New best!", text(activity, R.id.TryGetMore));
        assertEquals("Best: 40", text(activity, R.id.txtScoreBest));
        // Pausing now saves nothing, since gameOver is set and NoMoves removed "Save".
        controller.pause();
        assertFalse(prefs().contains("Save"));
        controller.resume();

        // Once the game has ended, btn2 starts a new one, and the message goes only when
        // PuzzleRestart runs.
        activity.findViewById(R.id.btn2).performClick();
        waitFor(() -> !activity.findViewById(R.id.Massage).isShown());
        assertEquals("0", text(activity, R.id.txtScore));
    }
}
