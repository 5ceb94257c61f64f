package link.foggy.tryget10;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

import java.util.ArrayList;

/**
 * Plays the part of Android around MainActivity under Robolectric: it gives the media player its
 * media info, starts the activity as the launcher does, and creates and destroys the game's
 * surface as the window manager would (see ShadowDeviceSurface).
 */
public class Host {

    public static ActivityController<MainActivity> start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1600, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SurfaceView surface = surface(controller.get());
        for (SurfaceHolder.Callback callback : callbacks(surface)) {
            callback.surfaceCreated(surface.getHolder());
        }
        return controller;
    }

    public static void stop(ActivityController<MainActivity> controller) {
        SurfaceView surface = surface(controller.get());
        for (SurfaceHolder.Callback callback : callbacks(surface)) {
            callback.surfaceDestroyed(surface.getHolder());
        }
        controller.pause().stop().destroy();
    }

    public static GameSurface surface(MainActivity activity) {
        return (GameSurface) ((ViewGroup) activity.findViewById(R.id.GameFrame)).getChildAt(0);
    }

    private static ArrayList<SurfaceHolder.Callback> callbacks(SurfaceView surface) {
        return new ArrayList<>(((FakeSurfaceHolder) surface.getHolder()).getCallbacks());
    }
}
