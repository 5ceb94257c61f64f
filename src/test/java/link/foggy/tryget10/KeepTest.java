/*
 * Each test stores a game or changes settings, starts MainActivity through Play and Host, then
 * stops it and starts it again. The stop runs onPause, so the second start shows what the
 * preferences kept.
 */
package link.foggy.tryget10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Save and continue, the menu, help, sound and music. */
public class KeepTest extends Play {

    @Test
    public void aBoardHoldingATwelveComesBackWithItsScore() throws Exception {
        // Cells are hex digits: "c" is 12 and "f" is 15. getNumber takes the column first, so (2,
        // 3) is the f in the fourth row.
        String[] rows = {"c2121", "21212", "12121", "21f12", "12121"};
        save(30, 0, rows);
        MainActivity activity = start();
        assertEquals(12, ThePuzzle.get().getNumber(0, 0));
        assertEquals(15, ThePuzzle.get().getNumber(2, 3));
        // Nothing was tapped, so the board that onPause writes back is the one that was stored.
        Host.stop(controller);
        assertEquals(board(rows), prefs().getString("Save", "0"));

        activity = start();
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals(board(rows), ThePuzzle.get().SaveGame());
        assertEquals("30", text(activity, R.id.txtScore));
    }

    @Test
    public void theMenuStopsTouchesAndContinueLetsThemThrough() throws Exception {
        // The two 3s at the top left form a pair, so a tap at (0, 0) merges them into 4, but only
        // while touch is on.
        save(0, 0, "33121", "21212", "12121", "21212", "12125");
        MainActivity activity = start();
        // Continue turns touch on, and then the menu is opened again.
        activity.findViewById(R.id.btnContinue).performClick();
        activity.findViewById(R.id.btnMenu).performClick();
        assertTrue(activity.findViewById(R.id.Menu).isShown());
        tap(activity, 0, 0);
        // The cell is still 3 because the tap was refused while the menu showed.
        assertEquals(3, ThePuzzle.get().getNumber(0, 0));

        activity.findViewById(R.id.btnContinue).performClick();
        assertFalse(activity.findViewById(R.id.Menu).isShown());
        tap(activity, 0, 0);
        assertEquals(4, ThePuzzle.get().getNumber(0, 0));
    }

    @Test
    public void helpOpensWithTheRulesAndCloses() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnHelp).performClick();
        assertTrue(activity.findViewById(R.id.Help).isShown());
        assertTrue(text(activity, R.id.txtHelp).startsWith("Tap equal neighbours"));
        activity.findViewById(R.id.btnHelpClose).performClick();
        assertFalse(activity.findViewById(R.id.Help).isShown());
    }

    @Test
    public void theSwitchesStopAndStartSoundAndMusicAndAreKept() {
        MainActivity activity = start();
        SoundController sound = ReflectionHelpers.getField(activity, "sound");
        MediaPlayer music = ReflectionHelpers.getField(sound, "Music");
        TextView sbMusic = activity.findViewById(R.id.sbMusic);
        // The colour of a switch that is on, kept for later comparisons.
        int on = sbMusic.getCurrentTextColor();
        // onPause and onResume stop and restart the music.
        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());

        sbMusic.performClick();
        assertFalse(music.isPlaying());
        assertTrue(on != sbMusic.getCurrentTextColor());
        sbMusic.performClick();
        assertTrue(music.isPlaying());
        // The third click leaves the music off, then the sound is switched off too; the next start
        // must read both states back from the preferences.
        sbMusic.performClick();
        activity.findViewById(R.id.sbSound).performClick();
        assertFalse(sound.getSoundState());
        Host.stop(controller);

        activity = start();
        sound = ReflectionHelpers.getField(activity, "sound");
        assertFalse(sound.getSoundState());
        assertFalse(sound.getMusicState());
        assertFalse(((MediaPlayer) ReflectionHelpers.getField(sound, "Music")).isPlaying());
        assertTrue(on != ((TextView) activity.findViewById(R.id.sbSound)).getCurrentTextColor());
    }
}
