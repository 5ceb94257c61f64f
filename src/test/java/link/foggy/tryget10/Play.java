/*
 * Gives each test a started MainActivity in controller and stops it afterwards, and offers helpers
 * that write a game into the activity's preferences, tap a cell and let time pass. Both real time
 * and the main looper's clock are moved forward, because the draw thread animates by real time
 * while posted work and view animations run on the looper.
 */
package link.foggy.tryget10;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' start of the game through Host, and what a person and the clock do to it. */
@RunWith(RobolectricTestRunner.class)
abstract class Play {

    ActivityController<MainActivity> controller;

    MainActivity start() {
        controller = Host.start();
        return controller.get();
    }

    @After
    public void stop() {
        Host.stop(controller);
    }

    /** The save string of a board given row by row, as it shows. */
    static String board(String... rows) {
        // The rows are transposed into a string that runs column by column, and each row needs at
        // least five characters. For example, the rows "33121", "21212", "12121", "21212", "12125"
        // begin with "32121", their first column.
        StringBuilder board = new StringBuilder();
        for (int x = 0; x < 5; x++) {
            for (String row : rows) {
                board.append(row.charAt(x));
            }
        }
        return board.toString();
    }

    /** Where MainActivity keeps the game (Activity.getPreferences). */
    static SharedPreferences prefs() {
        // Activity.getPreferences names its file after the activity's class, so this reads and
        // writes the same file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    /** Stores a game as MainActivity keeps it. */
    static void save(int score, int best, String... rows) {
        // commit writes before it returns, so the next start sees the game. The x3 and x7 copies
        // match what onPause writes, so Continue keeps the score as given.
        prefs().edit()
                .putString("Save", board(rows)).putInt("Score", score).putInt("Score3", score * 3)
                .putInt("Score7", score * 7).putInt("Best", best).commit();
    }

    /** A tap on the middle of the cell in column x, row y of the board. */
    static void tap(MainActivity activity, int x, int y) {
        GameSurface surface = Host.surface(activity);
        // A cell is a fifth of the surface width. With a width of 1080, column 3 is tapped at x =
        // 3 * 216 + 108 = 756.
        int cell = surface.getWidth() / 5;
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * cell + cell / 2f, y * cell + cell / 2f, 0));
    }

    /** Lets real time, which the draw thread animates by, and the main looper's clock run together. */
    static void run(long millis) throws InterruptedException {
        // Time advances in 20 ms steps: a 500 ms run takes 25 steps, and a length that is not a
        // multiple of 20 overshoots by part of a step.
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static boolean touchOn(MainActivity activity) {
        // Reads the draw thread's TouchOn field by reflection.
        return ReflectionHelpers.getField(Host.surface(activity).drawThread, "TouchOn");
    }

    /** Lets both clocks run, as run does, until the condition holds; the draw thread's pace varies. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Fails after 5 seconds of real time; between checks both clocks advance by 20 ms.
            assertTrue("timed out", System.currentTimeMillis() < end);
            run(20);
        }
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
