/*
 * Holds the whole game state as one shared instance: a square grid of ElementOfPuzzle cells, score
 * counters, the highest value on the board and the current goal. A tap goes to Animate, which
 * flood-selects the group of equal neighbours with Select, passes the tapped cell to IPlusOne,
 * starts the others fading and adds to the score. Callers then drive the board through getAValue,
 * which empties faded cells, FillZero, which drops values down and refills from above, and
 * CheckForMoves, which reports a stuck board or a reached goal to the GameListener after a delay.
 * init must run before New or Continue, because it allocates the grid and binds the listener.
 */
package link.foggy.tryget10;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Random;

public class ThePuzzle {
    /**
     * Created when the class is initialised, so the Handler field below binds to that thread's
     * Looper; get returns this same instance every time.
     */
    private static final ThePuzzle INSTANCE = new ThePuzzle();
    public BoardCalculator BoardData;
    public ElementOfPuzzle[][] Numbers;
    /**
     * Result of the most recent Select call.
     */
    public boolean Selected;
    int AVresult;
    GameListener gl;
    /**
     * Scratch values for FillZero.
     */
    int movedvalue;
    int newadded;
    private Random rand;
    private int Score = 0;
    private int Score3 = 0;
    private int Score7 = 0;
    private int AddScore;
    /**
     * Starts at Settings.Goal; GeneratePuzzle resets it and the delayed callback in CheckForMoves
     * raises it by one.
     */
    private int Goal = Settings.Goal;
    /**
     * Highest cell value on the board; it also scales score gains in Animate and bounds the random
     * values drawn in FillZero.
     */
    private int MaxNumber = 1;
    private boolean GoalReached = false;
    private final Handler handler = new Handler();

    private ThePuzzle() {

    }

    public static ThePuzzle get() {
        return INSTANCE;
    }

    public void init(Context context) {

        // The Context must implement GameListener, or this cast throws ClassCastException. The
        // grid size is read from Settings.GameSize here, once.
        gl = (GameListener) context;
        BoardData = new BoardCalculator();
        Numbers = new ElementOfPuzzle[Settings.GameSize][Settings.GameSize];

    }

    private void GeneratePuzzle() {


        MaxNumber = 1;
        Goal=Settings.Goal;

        // FillZero also draws from rand, so a puzzle must be generated or continued before any
        // cell is refilled.
        rand = new Random();

        for (int x = 0; x < Settings.GameSize; x++) {

            for (int y = 0; y < Settings.GameSize; y++) {
                // The random index runs from 1 to NumberGen.getMaxRandom(Settings.MaxStartNuber)
                // inclusive and NumberGen.getNumber turns it into the cell value.
                Numbers[x][y] = new ElementOfPuzzle(NumberGen.getNumber(rand.nextInt(NumberGen.getMaxRandom(Settings.MaxStartNuber)) + 1));
                if (Numbers[x][y].I > MaxNumber) MaxNumber = Numbers[x][y].I;
            }
        }
        gl.PuzzleRestart(MaxNumber);
    }

    public String getNumberS(int x, int y) {
        return Numbers[x][y].getS();

    }

    public int getNumber(int x, int y) {
        return Numbers[x][y].getI();
    }

    public boolean isSelected(int x, int y) {
        return Numbers[x][y].Selected;
    }

    // Flood-fills the group of equal neighbours around (x, y); a group needs at least two cells.
    public boolean Select(int x, int y) {
        // An empty cell (value 0) never starts a group.
        if (Numbers[x][y].getI() == 0) {
            Selected = false;
        } else {
            // Clears the previous selection, because the Selected flag also serves as the visited
            // mark in the search below.
            for (int a = 0; a < Settings.GameSize; a++) {
                for (int b = 0; b < Settings.GameSize; b++) {
                    Numbers[a][b].Selected = false;
                }
            }
            int i = Numbers[x][y].getI();

            ArrayList<CellsXY> ToCheck = new ArrayList<>();
            ToCheck.add(new CellsXY(x, y));
            // count is the number of cells taken off the queue; it stays 1 only when the tapped
            // cell has no equal neighbour, which is what the count > 1 test at the end relies on.
            int count = 0;
            while (ToCheck.size() > 0) {
                count++;
                CellsXY cell = ToCheck.remove(0);
                if ((cell.X - 1) > -1) {
                    if ((Numbers[cell.X - 1][cell.Y].getI() == i && !Numbers[cell.X - 1][cell.Y].Selected)) {
                        ToCheck.add(new CellsXY(cell.X - 1, cell.Y));
                        if (count > 1)
                            Numbers[cell.X - 1][cell.Y].Selected = true;
                    }
                }
                if ((cell.X + 1) < Settings.GameSize) {
                    if (Numbers[cell.X + 1][cell.Y].getI() == i && !Numbers[cell.X + 1][cell.Y].Selected) {
                        ToCheck.add(new CellsXY(cell.X + 1, cell.Y));
                        if (count > 1)
                            Numbers[cell.X + 1][cell.Y].Selected = true;

                    }
                }
                if ((cell.Y - 1) > -1) {
                    if (Numbers[cell.X][cell.Y - 1].getI() == i && !Numbers[cell.X][cell.Y - 1].Selected) {
                        ToCheck.add(new CellsXY(cell.X, cell.Y - 1));
                        if (count > 1)
                            Numbers[cell.X][cell.Y - 1].Selected = true;
                    }
                }
                if ((cell.Y + 1) < Settings.GameSize) {
                    if (Numbers[cell.X][cell.Y + 1].getI() == i && !Numbers[cell.X][cell.Y + 1].Selected) {
                        ToCheck.add(new CellsXY(cell.X, cell.Y + 1));
                        if (count > 1)
                            Numbers[cell.X][cell.Y + 1].Selected = true;
                    }
                }
            }
            if (count > 1) {
                Selected = true;
                // The tapped cell is marked last, so a tap on a lone cell leaves the whole board
                // unselected.
                Numbers[x][y].Selected = true;
            } else Selected = false;
        }
        return Selected;
    }

    public void Animate(int x, int y, int cellsize) {
        // Example: tapping a 2 touching two other 2s while MaxNumber is 4 passes the tapped cell
        // to IPlusOne and scores the other two as 2*4 + 2*4 = 16, so Score gains 16, Score3 48 and
        // Score7 112.
        if (Select(x, y)) {
            gl.passData(GameListener.CODE_Button);
            AddScore = 0;
            // MaxNumber grows by exactly one when the tapped cell's new value exceeds it; the
            // listener gets the cell centre from BoardData, which needs SetBoardParams to have
            // run.
            if (Numbers[x][y].IPlusOne(cellsize) > MaxNumber) {
                ++MaxNumber;
                gl.newMaxNumber(MaxNumber, BoardData.getRect(x, y).centerX(), BoardData.getRect(x, y).centerY());
            }
            // Unmarking the tapped cell before the loop keeps it from being scored and faded, so
            // it stays on the board.
            Numbers[x][y].Selected = false;
            for (int a = 0; a < Settings.GameSize; a++) {
                for (int b = 0; b < Settings.GameSize; b++) {
                    if (Numbers[a][b].Selected) {
                        AddScore += Numbers[a][b].I * MaxNumber;
                        Numbers[a][b].StartFading2();
                    }
                }
            }
        }
        // When Select fails AddScore is still 0 from the reset below, so this only reapplies the
        // caps and reports the unchanged score.
        Score += AddScore;
        Score3 += AddScore * 3;
        Score7 += AddScore * 7;
        AddScore = 0;
        CheckScore();
        gl.passScore(Score);
    }

    // Score3 and Score7 are scaled copies of the score; Score is capped by both.
    protected void CheckScore(){
        if(Score>Score3/3) Score=Score3/3;
        if(Score>Score7/7) Score=Score7/7;
    }

    protected synchronized void CheckForMoves() {
        boolean foundSpace = false;


        for (int x = 0; x < Settings.GameSize; x++) {
            for (int y = 0; y < Settings.GameSize; y++) {
                // GoalReached is only set here; it is cleared only in the delayed callback, when a
                // goal below Settings.MaxNuber is handled.
                if (Numbers[x][y].I == Goal)
                    GoalReached = true;
            }
        }

        for (int x = 0; x < Settings.GameSize; x++) {
            for (int y = 0; y < Settings.GameSize; y++) {
                // Any two orthogonally adjacent cells with equal values count as a move, including
                // two empty cells.
                if (((x - 1) > -1 && Numbers[x - 1][y].getI() == Numbers[x][y].getI()) || ((x + 1) < Settings.GameSize && Numbers[x + 1][y].getI() == Numbers[x][y].getI()) || ((y - 1) > -1 && Numbers[x][y - 1].getI() == Numbers[x][y].getI()) || ((y + 1) < Settings.GameSize && Numbers[x][y + 1].getI() == Numbers[x][y].getI())) {
                    foundSpace = true;
                    break;
                }
            }
            if (foundSpace)
                break;
        }

        // The delay of CellFallDuration * GameSize ms matches the longest refill drop in FillZero,
        // where newadded + temp always equals y + 1.
        if (!foundSpace) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gl.NoMoves(MaxNumber);
                }
            }, Settings.CellFallDuration * Settings.GameSize);
        } else if (GoalReached) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because several calls can leave callbacks pending; the first to
                    // run below Settings.MaxNuber advances Goal and clears the flag, while at
                    // Settings.MaxNuber each one sends CODE_MaxNumber.
                    if(GoalReached){
                        if (Goal == Settings.MaxNuber)
                            gl.passData(GameListener.CODE_MaxNumber);
                        else {
                            ++Goal;
                            gl.passData(GameListener.CODE_Ten);
                            GoalReached = false;
                        }
                    }
                }
            }, Settings.CellFallDuration * Settings.GameSize);
        }
    }

    public void New() {
        Score = 0;
        GeneratePuzzle();
    }

    public void Continue(int score,int score3,int score7, String save) {
        // matches("0") is true only for the exact string "0", which starts a fresh game instead.
        if(save.matches("0")){
            New();
        }else {
            Score = score;
            Score3=score3;
            Score7=score7;
            // The restored scores are capped at once, in case the three values disagree.
            CheckScore();
            MaxNumber = 1;
            // A continued game may never have gone through GeneratePuzzle, yet FillZero needs
            // rand. Unlike New, no PuzzleRestart is sent.
            if (rand == null) rand = new Random();
            int counter = 0;
            for (int x = 0; x < Settings.GameSize; x++) {

                for (int y = 0; y < Settings.GameSize; y++) {
                    counter++;
                    // One hex digit per cell, read in the same x-then-y order SaveGame writes, so
                    // values up to Settings.MaxNuber fit. The string needs at least GameSize
                    // squared characters.
                    Numbers[x][y] = new ElementOfPuzzle(Integer.parseInt(save.substring(counter - 1, counter), 16));
                    if (Numbers[x][y].I > MaxNumber) MaxNumber = Numbers[x][y].I;
                }
            }
        }
    }

    public boolean isAnim(int x, int y) {
        return Numbers[x][y].isAnim();
    }

    public boolean isAnimating(int x, int y) {
        return Numbers[x][y].Animating;
    }

    public boolean isAnimating2(int x, int y) {
        return Numbers[x][y].Animating2;
    }

    public boolean isAnimating3(int x, int y) {
        return Numbers[x][y].Animating3;
    }

    public void SetBoardParams(int width, int heigth, int rows, int columns, int margins, int cellmargins) {
        BoardData.SetParams(width, heigth, rows, columns, margins, cellmargins);
        // Calculate runs right after SetParams so that later reads of getRect, getCellY and
        // getCellHeigth use the new sizes.
        BoardData.Calculate();
    }

    /**
     * Returns the BoardCalculator typed as Object; callers must cast it.
     */
    public Object bd() {
        return BoardData;
    }


    public void FillZero(int x, int y) {
        newadded = 0;


        // Scans upward (smaller y) for the nearest non-empty cell, empties it and moves its value
        // into (x, y); e.g. with y = 5 and a value at 3, the drop lasts 2 * CellFallDuration.
        for (int temp = y - 1; temp > -1; temp--) {
            if (Numbers[x][temp].I > 0) {
                movedvalue = Numbers[x][temp].I;
                Numbers[x][temp].I = 0;
                Numbers[x][y].MoveI2(movedvalue, BoardData.getCellY(y), BoardData.getCellY(temp), (Settings.CellFallDuration * (y - temp)));
                break;
            }
        }

        // Nothing left above: refill this cell and all cells above it with new numbers dropping from off-board.
        if (Numbers[x][y].I == 0) {
            // Each refilled cell starts newadded cell heights above the top, so for y = 2 they
            // start at -1, -2 and -3 heights, all take 3 * CellFallDuration and land together. New
            // values are drawn with the bound NumberGen.getMaxRandom(MaxNumber).
            for (int temp = y; temp > -1; temp--) {
                newadded++;
                Numbers[x][temp].MoveI2(NumberGen.getNumber(rand.nextInt(NumberGen.getMaxRandom(MaxNumber)) + 1), BoardData.getCellY(temp), (BoardData.getCellHeigth() * -1) * newadded, Settings.CellFallDuration * (newadded + temp));
            }
        }
    }


    public int getAValue(int x, int y, long msec) {
        // A negative Fade10 result means the fade is over; the cell is emptied here, which is what
        // later lets FillZero see it as 0.
        if ((AVresult = Numbers[x][y].Fade10(msec)) < 0) {
            Numbers[x][y].I = 0;
            AVresult = 0;
        }
        return AVresult;
    }

    public int getAlefttopY(int x, int y, long msec) {
        return Numbers[x][y].Move10(msec);
    }

    public int getGoal() {
        return Goal;
    }

    public int getScore() {
        // The caps are reapplied on every read.
        CheckScore();
        return Score;
    }


    public int getMaxNum() {
        return MaxNumber;
    }

    public int getCellSize() {
        return BoardData.getCellHeigth();
    }

    /**
     * Implemented by the Context passed to init; the CODE_ constants are sent through passData.
     */
    public interface GameListener {

        int CODE_Ten = 1;
        int CODE_NoMoves = 2;
        int CODE_Button = 3;
        int CODE_MaxNumber = 4;

        void NoMoves(int MN);

        void PuzzleRestart(int MN);

        void newMaxNumber(int MN, int X, int Y);

        void passData(int code);

        void passScore(int score);
    }

    /**
     * Queue entry for the search in Select; as an inner class each instance holds a reference to
     * the puzzle.
     */
    class CellsXY {

        public int X;
        public int Y;

        public CellsXY(int x, int y) {
            X = x;
            Y = y;
        }
    }

    // One hex digit per cell, in the same order Continue reads it back.
    public String SaveGame(){
        String temp ="";
        for (int X = 0; X < Settings.GameSize; X++) {
            for (int Y = 0; Y < Settings.GameSize; Y++) {
                temp+= Integer.toHexString(Numbers[X][Y].getI());
            }
        }
        return temp;
    }
}
