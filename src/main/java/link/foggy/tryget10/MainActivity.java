package link.foggy.tryget10;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the board and the menu, and answers ThePuzzle's calls as its GameListener.
 */
public class MainActivity extends Activity implements ThePuzzle.GameListener {

    private static final int[] CellColors = {R.color.Black, R.color.C1, R.color.C2, R.color.C3,
            R.color.C4, R.color.C5, R.color.C6, R.color.C7, R.color.C8, R.color.C9, R.color.C10,
            R.color.C11, R.color.C12, R.color.C13, R.color.C14, R.color.C15};

    private SharedPreferences prefs;
    private GameSurface gameSurface;
    private SoundController sound;
    private TextView txtScore;
    private TextView txtScoreBest;
    private TextView txtCombine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getPreferences(MODE_PRIVATE);
        txtScore = findViewById(R.id.txtScore);
        txtScoreBest = findViewById(R.id.txtScoreBest);
        txtCombine = findViewById(R.id.txtCombine);

        // Index 0 is the empty cell; 1 to 15 are the numbers' colours.
        int[] colors = new int[CellColors.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = getColor(CellColors[i]);
        }
        NColor.init(colors, getColor(R.color.White));
        NColor.background = getColor(R.color.Black);
        Settings.setFonts(Typeface.createFromAsset(getAssets(), "stylo.ttf"));

        ThePuzzle.get().init(this);
        ThePuzzle.get().Continue(prefs.getInt("Score", 0), prefs.getInt("Score3", 0),
                prefs.getInt("Score7", 0), prefs.getString("Save", "0"));
        txtScore.setText(String.valueOf(ThePuzzle.get().getScore()));
        txtScoreBest.setText(getString(R.string.Best, prefs.getInt("Best", 0)));
        txtCombine.setText(getString(R.string.Combine, ThePuzzle.get().getGoal()));

        gameSurface = new GameSurface(this);
        // On a wide screen the board is drawn on a smaller surface that the device scales up.
        int width = getResources().getDisplayMetrics().widthPixels;
        if (width > Settings.scalefromSize) {
            Settings.isScaled = true;
            Settings.scalefactor = (float) Settings.scaledSurfaceSize / width;
            gameSurface.getHolder().setFixedSize(Settings.scaledSurfaceSize, Settings.scaledSurfaceSize);
        }
        ((ViewGroup) findViewById(R.id.GameFrame)).addView(gameSurface);

        sound = new SoundController(getAssets(), this);
        sound.StartMusic();
    }

    @Override
    public void NoMoves(int MN) {
    }

    @Override
    public void PuzzleRestart(int MN) {
    }

    @Override
    public void newMaxNumber(int MN, int X, int Y) {
    }

    @Override
    public void passData(int i) {
    }

    @Override
    public void passScore(int a) {
    }
}
