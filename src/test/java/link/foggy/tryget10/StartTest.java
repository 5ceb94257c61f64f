/*
 * Starts MainActivity with nothing saved and on a wide screen. It checks the filled board, the
 * goal text, the open menu, the first frame on the surface, the music and the scaled taps, and
 * resets Settings' static scale fields afterwards, because they outlive the activity.
 */
package link.foggy.tryget10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends Play {

    @Test
    public void startFillsTheBoardDrawsItAndPlaysMusic() throws Exception {
        MainActivity activity = start();
        ThePuzzle puzzle = ThePuzzle.get();
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                // With nothing saved, every cell gets a number above 0.
                assertTrue(puzzle.getNumber(x, y) > 0);
            }
        }
        assertEquals("Combine to get 10", text(activity, R.id.txtCombine));
        assertTrue(activity.findViewById(R.id.Menu).isShown());

        // The middle cell's corner on the surface has the colour of its number.
        ShadowDeviceSurface surface = Shadow.extract(Host.surface(activity));
        int color = NColor.getCellColor(puzzle.getNumber(2, 2));
        waitFor(() -> {
            Bitmap frame = surface.getFrame();
            // The board is centred in the frame, so this point is 4 pixels inside the top-left
            // corner of the middle cell.
            int corner = (frame.getWidth() - puzzle.getCellSize()) / 2 + 4;
            return frame.getPixel(corner, corner) == color;
        });

        MediaPlayer music = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "sound"), "Music");
        assertTrue(music.isPlaying());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWideScreenDrawsOnTheScaledSurfaceAndScalesTaps() {
        save(0, 0, "21212", "12121", "21331", "12121", "21212");
        try {
            MainActivity activity = start();
            ShadowDeviceSurface surface = Shadow.extract(Host.surface(activity));
            // 360 dp at xxhdpi is 1080 pixels, which is wide enough for scaling. The board is
            // drawn on a 720-pixel frame, and a tap in view pixels still lands on column 3.
            assertEquals(1080, Host.surface(activity).getWidth());
            assertEquals(720, surface.getFrame().getWidth());
            tap(activity, 3, 2);
            assertEquals(4, ThePuzzle.get().getNumber(3, 2));
        } finally {
            // MainActivity never resets these static fields, so without this later tests would
            // inherit the scaling.
            Settings.isScaled = false;
            Settings.scalefactor = 1f;
        }
    }
}
