/*
 * Runs the game screen. On create it loads the saved game, the best score and the sound switches
 * from the activity's preferences, gives colours and the font to NColor and Settings, and puts a
 * GameSurface into GameFrame. ThePuzzle.get() is shared by everything here and calls back through
 * GameListener with scores, goal events, a new highest number, a restart and the end of moves;
 * this class answers each with text, sounds and the Massage panel. Touch on the surface stays off
 * while the menu, a message or a fading number shows, and the matching button or the end of the
 * fade turns it back on. The game is stored on pause unless it has ended, while the best score is
 * stored as soon as it rises.
 */
package link.foggy.tryget10;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the board and the menu, and answers ThePuzzle's calls as its GameListener.
 */
public class MainActivity extends Activity implements ThePuzzle.GameListener {

    /**
     * These are resource ids only; onCreate resolves them with getColor into the ints NColor is
     * given, at the same indexes.
     */
    private static final int[] CellColors = {R.color.Black, R.color.C1, R.color.C2, R.color.C3,
            R.color.C4, R.color.C5, R.color.C6, R.color.C7, R.color.C8, R.color.C9, R.color.C10,
            R.color.C11, R.color.C12, R.color.C13, R.color.C14, R.color.C15};

    private SharedPreferences prefs;
    private GameSurface gameSurface;
    private SoundController sound;
    private TextView txtScore;
    private TextView txtScoreBest;
    private TextView txtCombine;
    private TextView txtCongr;
    private TextView TryGetMore;
    private TextView txtScoreRelult;
    private TextView btn2;
    private ImageView NumberImage;
    private View Massage;
    private View Menu;
    private View Help;
    private TextView sbSound;
    private TextView sbMusic;
    private FrameLayout GameFrame;
    /**
     * The highest score so far, read from "Best" and written back by keepBest each time it rises.
     */
    private int best;
    /**
     * Set once this game's score passes the stored best, and cleared only by PuzzleRestart, so
     * NoMoves still reports a best that was passed earlier in the game.
     */
    private boolean newBest;
    /**
     * Set by NoMoves and cleared by PuzzleRestart; while it is set, onPause saves nothing and btn2
     * starts a new game.
     */
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getPreferences(MODE_PRIVATE);
        txtScore = findViewById(R.id.txtScore);
        txtScoreBest = findViewById(R.id.txtScoreBest);
        txtCombine = findViewById(R.id.txtCombine);
        txtCongr = findViewById(R.id.txtCongr);
        TryGetMore = findViewById(R.id.TryGetMore);
        txtScoreRelult = findViewById(R.id.txtScoreRelult);
        btn2 = findViewById(R.id.btn2);
        NumberImage = findViewById(R.id.NumberImage);
        Massage = findViewById(R.id.Massage);
        GameFrame = findViewById(R.id.GameFrame);
        Menu = findViewById(R.id.Menu);
        Help = findViewById(R.id.Help);
        sbSound = findViewById(R.id.sbSound);
        sbMusic = findViewById(R.id.sbMusic);
        best = prefs.getInt("Best", 0);

        // Index 0 is the empty cell; 1 to 15 are the numbers' colours.
        int[] colors = new int[CellColors.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getColor(CellColors[i]);
        }
        NColor.init(colors, getColor(R.color.White));
        NColor.background = getColor(R.color.Black);
        Settings.setFonts(Typeface.createFromAsset(getAssets(), "stylo.ttf"));

        // init must come before Continue. Continue gets the score together with its x3 and x7
        // copies, and the save string falls back to "0" when none is stored, as after a finished
        // game whose "Save" NoMoves removed.
        ThePuzzle.get().init(this);
        ThePuzzle.get().Continue(prefs.getInt("Score", 0), prefs.getInt("Score3", 0),
                prefs.getInt("Score7", 0), prefs.getString("Save", "0"));
        txtScore.setText(String.valueOf(ThePuzzle.get().getScore()));
        txtScoreBest.setText(getString(R.string.Best, best));
        txtCombine.setText(getString(R.string.Combine, ThePuzzle.get().getGoal()));

        gameSurface = new GameSurface(this);
        // On a wide screen the board is drawn on a smaller surface that the device scales up.
        int width = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080-pixel screen with the 720 surface that StartTest checks gives a
        // scalefactor of 720 / 1080 ≈ 0.667. newMaxNumber divides by it to turn surface pixels
        // into view pixels. Nothing here sets isScaled back.
        if (width > Settings.scalefromSize) {
            Settings.isScaled = true;
            Settings.scalefactor = (float) Settings.scaledSurfaceSize / width;
            gameSurface.getHolder().setFixedSize(Settings.scaledSurfaceSize, Settings.scaledSurfaceSize);
        }
        GameFrame.addView(gameSurface);

        sound = new SoundController(getAssets(), this);
        // Both switches are on when nothing is stored, and showSwitches must run after these calls
        // so the colours match the states.
        sound.setSoundState(prefs.getBoolean("Sound", true));
        sound.setMusicState(prefs.getBoolean("Music", true));
        showSwitches();
        sound.StartMusic();

        // The new board arrives later through PuzzleRestart, which the draw thread calls and which
        // resets the flags and texts.
        findViewById(R.id.btnNew).setOnClickListener(v -> {
            Menu.setVisibility(View.GONE);
            gameSurface.New();
        });
        findViewById(R.id.btnContinue).setOnClickListener(v -> {
            Menu.setVisibility(View.GONE);
            gameSurface.setTouch(true);
        });
        // Taps are refused while the menu covers the board, until btnContinue or btnNew; KeepTest
        // checks that a tap under the open menu leaves the cell as it was.
        findViewById(R.id.btnMenu).setOnClickListener(v -> {
            Menu.setVisibility(View.VISIBLE);
            gameSurface.setTouch(false);
        });
        findViewById(R.id.btnHelp).setOnClickListener(v -> Help.setVisibility(View.VISIBLE));
        findViewById(R.id.btnHelpClose).setOnClickListener(v -> Help.setVisibility(View.GONE));
        // Each switch writes its own preference at once, because onPause does not store them.
        sbSound.setOnClickListener(v -> {
            sound.setSoundState(!sound.getSoundState());
            prefs.edit().putBoolean("Sound", sound.getSoundState()).apply();
            showSwitches();
        });
        // The music flag alone plays or stops nothing.
        sbMusic.setOnClickListener(v -> {
            sound.setMusicState(!sound.getMusicState());
            prefs.edit().putBoolean("Music", sound.getMusicState()).apply();
            if (sound.getMusicState()) {
                sound.StartMusic();
            } else {
                sound.PauseMusic();
            }
            showSwitches();
        });
        // The message's button starts a new game after the last move, else goes back to the board.
        btn2.setOnClickListener(v -> {
            // After the end of the game the message stays up until PuzzleRestart hides it.
            if (gameOver) {
                gameSurface.New();
            } else {
                Massage.setVisibility(View.GONE);
                gameSurface.setTouch(true);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        sound.PauseMusic();
        // The score's x3 and x7 copies go with it, as Continue takes them.
        if (!gameOver) {
            // A game that NoMoves ended is not saved here, so the "Save" it removed stays absent.
            int score = ThePuzzle.get().getScore();
            // A score of 30 is stored as 30, 90 and 210. RulesTest expects Continue to turn 30
            // with an x3 copy of 60 back into 20, so all three values must be written together.
            prefs.edit().putString("Save", ThePuzzle.get().SaveGame()).putInt("Score", score)
                    .putInt("Score3", score * 3).putInt("Score7", score * 7).apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sound.ResumeMusic();
    }

    @Override
    protected void onDestroy() {
        // Releases the media player before the activity goes away; sound is not used after this.
        sound.releaseMP();
        super.onDestroy();
    }

    private void showSwitches() {
        // White marks a switch that is on, and Button_color one that is off.
        sbSound.setTextColor(getColor(sound.getSoundState() ? R.color.White : R.color.Button_color));
        sbMusic.setTextColor(getColor(sound.getMusicState() ? R.color.White : R.color.Button_color));
    }

    /**
     * Shows the message with the number's picture; getNumberBitmap turns touch off until btn2.
     */
    private void showMassage(int number, int congr, String more, int button) {
        NumberImage.setImageBitmap(gameSurface.getNumberBitmap(number));
        // congr and button are string resource ids, while more is already a string; a null more
        // hides TryGetMore.
        txtCongr.setText(congr);
        TryGetMore.setText(more);
        TryGetMore.setVisibility(more == null ? View.GONE : View.VISIBLE);
        // The final score line depends on gameOver, so a caller must set gameOver first, as
        // NoMoves does.
        txtScoreRelult.setVisibility(gameOver ? View.VISIBLE : View.GONE);
        btn2.setText(button);
        Massage.setVisibility(View.VISIBLE);
    }

    private void keepBest(int score) {
        // The test is strictly greater, so a score equal to the best leaves newBest false. For
        // example, best 10 and score 15 stores 15 and shows "Best: 15".
        if (score > best) {
            best = score;
            newBest = true;
            prefs.edit().putInt("Best", best).apply();
            txtScoreBest.setText(getString(R.string.Best, best));
        }
    }

    @Override
    public void NoMoves(int MN) {
        sound.PlaySound(sound.GameEndID);
        gameOver = true;
        // Removing "Save" here, together with gameOver making onPause skip saving, means the next
        // start does not restore the finished board.
        prefs.edit().remove("Save").apply();
        int score = ThePuzzle.get().getScore();
        // keepBest runs before showMassage so that a best passed by the final score, such as 40
        // over a best of 10, shows "New best!".
        keepBest(score);
        txtScoreRelult.setText(String.valueOf(score));
        showMassage(MN, R.string.NoMoreMoves, newBest ? getString(R.string.New_HieghScore) : null, R.string.Massage_btn1alt);
    }

    /**
     * Comes from the draw thread when GameSurface.New() has made the new board.
     */
    @Override
    public void PuzzleRestart(int MN) {
        // Views may only be changed on the UI thread, so the work is posted there.
        runOnUiThread(() -> {
            gameOver = false;
            newBest = false;
            Massage.setVisibility(View.GONE);
            txtScore.setText(String.valueOf(ThePuzzle.get().getScore()));
            txtCombine.setText(getString(R.string.Combine, ThePuzzle.get().getGoal()));
        });
    }

    /**
     * Shows the new highest number at its cell and fades it; X and Y are in surface pixels.
     */
    @Override
    public void newMaxNumber(int MN, int X, int Y) {
        ImageView image = new ImageView(this);
        image.setImageBitmap(gameSurface.getNumberBitmap(MN));
        // The cell size and X, Y are in surface pixels. Dividing by scalefactor gives view pixels,
        // and subtracting half the size centres the image on the point. Without scaling, a cell in
        // column 2 has X at 2.5 cells, so the image's left edge is at 2 cells.
        int size = (int) (ThePuzzle.get().getCellSize() / Settings.scalefactor);
        // The image is added after the surface, which stays child 0, so it is drawn over the
        // board.
        GameFrame.addView(image, new FrameLayout.LayoutParams(size, size));
        image.setX(X / Settings.scalefactor - size / 2f);
        image.setY(Y / Settings.scalefactor - size / 2f);
        // Touch comes back only when the fade ends, and the image removes itself so GameFrame
        // again holds only the surface.
        image.animate().alpha(0).setDuration(getResources().getInteger(R.integer.fade_time)).withEndAction(() -> {
            GameFrame.removeView(image);
            gameSurface.setTouch(true);
        });
    }

    @Override
    public void passData(int code) {
        if (code == CODE_Button) {
            sound.PlaySound(sound.ButtonID);
        } else if (code == CODE_Ten || code == CODE_MaxNumber) {
            sound.PlaySound(sound.GoalID);
            // CODE_Ten comes after the goal has been raised; at Settings.MaxNuber it stays.
            int goal = ThePuzzle.get().getGoal();
            txtCombine.setText(getString(R.string.Combine, goal));
            if (code == CODE_Ten) {
                showMassage(goal - 1, R.string.Congratulation, getString(R.string.TryGetMore, goal), R.string.Massage_btn1);
            } else {
                showMassage(goal, R.string.Congratulation, null, R.string.Massage_btn1);
            }
        }
    }

    @Override
    public void passScore(int score) {
        txtScore.setText(String.valueOf(score));
        keepBest(score);
    }
}
