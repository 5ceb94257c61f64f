/*
 * Tests the game's parts without the activity: ThePuzzle's group selection and restored score,
 * NumberGen's ranges, BoardCalculator's hit test, ElementOfPuzzle's fade and fall, and the two
 * views that size themselves from their width.
 */
package link.foggy.tryget10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the moves rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static ThePuzzle restore(int score, int score3, int score7, String... rows) {
        ThePuzzle puzzle = ThePuzzle.get();
        // ThePuzzle is shared across tests, so it gets a fresh empty 5 by 5 grid before Continue
        // fills it from the save string.
        puzzle.Numbers = new ElementOfPuzzle[5][5];
        puzzle.Continue(score, score3, score7, Play.board(rows));
        return puzzle;
    }

    @Test
    public void selectMarksAWholeGroupAndNothingForALoneOrEmptyCell() {
        ThePuzzle puzzle = restore(0, 0, 0, "33121", "23312", "12121", "21212", "12121");
        // (2, 1) is the 3 in column 2 of the second row. The 3s in the first two rows all touch
        // one another, so every 3 is marked and nothing else.
        assertTrue(puzzle.Select(2, 1));
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                assertEquals(puzzle.getNumber(x, y) == 3, puzzle.isSelected(x, y));
            }
        }

        // (4, 4) is a 1 with no equal neighbour, so nothing is selected and the earlier group is
        // cleared.
        assertFalse(puzzle.Select(4, 4));
        assertFalse(puzzle.isSelected(4, 4));
        assertFalse(puzzle.isSelected(0, 0));

        // Two neighbouring cells set to 0 do not count as a group.
        puzzle.Numbers[0][0] = new ElementOfPuzzle(0);
        puzzle.Numbers[1][0] = new ElementOfPuzzle(0);
        assertFalse(puzzle.Select(0, 0));
    }

    @Test
    public void theScoreIsCappedByItsCopies() {
        String[] board = {"12121", "21212", "12121", "21212", "12121"};
        // These cases expect the smallest of score, score3 / 3 and score7 / 7: 60 / 3 and 140 / 7
        // both give 20.
        assertEquals(30, restore(30, 90, 210, board).getScore());
        assertEquals(20, restore(30, 60, 210, board).getScore());
        assertEquals(20, restore(30, 90, 140, board).getScore());
    }

    @Test
    public void newNumbersGrowRarerAndTheirRangeIsClamped() {
        // The test calls getMaxRandom before each getNumber, since getNumber's result depends on
        // the highest number given there.
        assertEquals(14000, NumberGen.getMaxRandom(1));
        // Highest numbers of 9 and 12 give the same range.
        assertEquals(NumberGen.getMaxRandom(9), NumberGen.getMaxRandom(12));
        NumberGen.getMaxRandom(5);
        // With a highest number of 5, 8000 still gives 1, 8001 already gives 2, and 14000 gives 3.
        assertEquals(1, NumberGen.getNumber(8000));
        NumberGen.getMaxRandom(5);
        assertEquals(2, NumberGen.getNumber(8001));
        NumberGen.getMaxRandom(5);
        assertEquals(3, NumberGen.getNumber(14000));
        NumberGen.getMaxRandom(9);
        assertEquals(7, NumberGen.getNumber(254000));
    }

    @Test
    public void aTouchFindsItsCellAndSectionAndAGapFindsNone() {
        BoardCalculator board = new BoardCalculator();
        // Cells of 60 with gaps of 4 and a margin of 2: column 1 spans 66 to 126.
        board.SetParams(320, 320, 5, 5, 0, 4);
        board.Calculate();
        // x = 100 lies in column 1 and y = 40 in row 0.
        board.newTouch(100, 40);
        assertTrue(board.CellTouched());
        assertEquals(1, board.getTouchedCellX());
        assertEquals(0, board.getTouchedCellY());
        assertEquals(5, board.getTouchedCellS());

        // x = 64 falls in the gap before column 1, so no cell is touched, yet the column index is
        // still 1.
        board.newTouch(64, 40);
        assertFalse(board.CellTouched());
        assertEquals(1, board.getTouchedCellX());
    }

    @Test
    public void aCellFadesAndFallsFrameByFrame() {
        ElementOfPuzzle cell = new ElementOfPuzzle(3);
        // Fade10 takes elapsed milliseconds; once its result goes below 0 the fade is over and the
        // cell stops animating.
        cell.StartFading2();
        assertEquals(212, cell.Fade10(50));
        assertTrue(cell.isAnim());
        assertTrue(cell.Fade10(300) < 0);
        assertFalse(cell.isAnim());

        // After 50 of 200 ms the cell is at 25, a quarter of 100, and once the time has passed it
        // stops at exactly 100.
        cell.MoveI2(4, 100, 0, 200);
        assertEquals(25, cell.Move10(50));
        assertTrue(cell.isAnim());
        assertEquals(100, cell.Move10(500));
        assertFalse(cell.isAnim());

        // Frames of 1 ms move it half a pixel each; the halves add up.
        cell.MoveI2(4, 100, 0, 200);
        // After 199 frames it is still moving, and the 200th ends the move at 100 with nothing
        // lost to rounding.
        for (int frame = 1; frame < 200; frame++) {
            cell.Move10(1);
        }
        assertTrue(cell.isAnim());
        assertEquals(100, cell.Move10(1));
        assertFalse(cell.isAnim());

        // When the second and third arguments are equal, the first frame already ends the move.
        cell.MoveI2(4, 100, 100, 200);
        assertEquals(100, cell.Move10(16));
        assertFalse(cell.isAnim());
    }

    @Test
    public void theBoardFrameIsSquareAndTheCaptionIs35PercentOfItsWidth() {
        Context context = RuntimeEnvironment.getApplication();
        SquareFrameLayout frame = new SquareFrameLayout(context);
        // The height follows the exact width of 200, not the 300 that is offered.
        frame.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        assertEquals(200, frame.getMeasuredHeight());

        CaptionFontView caption = new CaptionFontView(context);
        caption.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(70, caption.getMeasuredHeight());
    }
}
