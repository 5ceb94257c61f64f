/*
 * Connects the drawing surface to a GameDrawThread. surfaceCreated starts a new thread and
 * surfaceDestroyed stops it. Touches are passed to the thread, and New, getNumberBitmap and
 * setTouch forward straight to it. drawThread is only assigned in surfaceCreated, so these calls
 * need the surface to exist first.
 */
package link.foggy.tryget10;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameSurface extends SurfaceView implements SurfaceHolder.Callback {

    GameDrawThread drawThread;

    public GameSurface(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        drawThread = new GameDrawThread(getHolder());
        drawThread.setRunning(true);
        drawThread.setPriority(Thread.MAX_PRIORITY);
        drawThread.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // The running flag is cleared before join, and join is retried after each interruption, so
        // this callback returns only once the draw thread has ended.
        drawThread.setRunning(false);
        while (retry) {
            try {
                drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Only ACTION_DOWN is forwarded, with both coordinates multiplied by
            // Settings.scalefactor.
            drawThread.SurfaceTouched(event.getX()*Settings.scalefactor,event.getY()*Settings.scalefactor);

        }
        // Returning true consumes every touch event, including moves and releases that are
        // ignored.
        return true;
    }

    public void New() {
        drawThread.New();
    }

    public Bitmap getNumberBitmap(int i) {
        return drawThread.getNumberBitMap(i);
    }

    public void setTouch(boolean isOn) {

        drawThread.setTouch(isOn);

    }

}
