package link.foggy.tryget10;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's drawing surface, which Robolectric does not have: the holder locks a
 * Canvas over a Bitmap of the surface's size (the fixed size if one is set, else the view's), and
 * the view shows the last posted frame when the window is drawn. Posting waits a frame's time, as
 * on a device. The host fires surfaceCreated.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurface extends ShadowSurfaceView {

    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        synchronized (holder) {
            if (holder.frame != null) {
                canvas.drawBitmap(holder.frame, null, new Rect(0, 0, realView.getWidth(), realView.getHeight()), null);
            }
        }
    }

    /** The last frame posted to the surface, or null before the first. */
    public Bitmap getFrame() {
        return holder.frame;
    }

    private class Holder extends FakeSurfaceHolder {
        private int fixedWidth;
        private int fixedHeight;
        private Bitmap frame;

        @Override
        public void setFixedSize(int width, int height) {
            fixedWidth = width;
            fixedHeight = height;
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            int width = fixedWidth > 0 ? fixedWidth : realView.getWidth();
            int height = fixedHeight > 0 ? fixedHeight : realView.getHeight();
            synchronized (this) {
                if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
                    frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
                return new Canvas(frame);
            }
        }

        /** Posts at a display's pace, about 60 frames a second, as a device's surface does. */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            realView.postInvalidate();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
