package link.foggy.tryget10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startFillsTheBoardDrawsItAndPlaysMusic() throws Exception {
        ActivityController<MainActivity> controller = Host.start();
        try {
            MainActivity activity = controller.get();
            ThePuzzle puzzle = ThePuzzle.get();
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 5; y++) {
                    assertTrue(puzzle.getNumber(x, y) > 0);
                }
            }
            assertEquals("Combine to get 10", Play.text(activity, R.id.txtCombine));
            assertTrue(activity.findViewById(R.id.Menu).isShown());

            // The middle cell's corner on the surface has the colour of its number.
            ShadowDeviceSurface surface = Shadow.extract(Host.surface(activity));
            int color = NColor.getCellColor(puzzle.getNumber(2, 2));
            Play.waitFor(() -> {
                Bitmap frame = surface.getFrame();
                int corner = (frame.getWidth() - puzzle.getCellSize()) / 2 + 4;
                return frame.getPixel(corner, corner) == color;
            });

            MediaPlayer music = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "sound"), "Music");
            assertTrue(music.isPlaying());
        } finally {
            Host.stop(controller);
        }
    }
}
