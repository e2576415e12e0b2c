package jp.gr.java_conf.kyoukaisenji;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start under Robolectric, which stands in for the device: it builds MainActivity, gives
 * MediaPlayer the media info Robolectric needs, reports the surface created as the device would,
 * then makes the taps given as -Dtaps="x,y x,y ..." in design coordinates, waiting after each until
 * the command queue has run. It prints the scene class and the message shown and saves the screen
 * to target/screen.png. Run: mvn test -Dtest=Play -Dtaps="450,1440" (the start button)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    static S_main view;

    @Test
    public void play() throws Exception {
        start();
        show();
        String taps = System.getProperty("taps", "").trim();
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            String[] xy = tap.split(",");
            tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            settle();
            System.out.println("tap " + tap);
            show();
        }
        screen().save("target/screen.png");
    }

    static void show() {
        System.out.println("scene: " + S_main.flag_class.getClass().getSimpleName());
        System.out.println("message: " + S_main.mess_class.mess);
    }

    /** Starts the app and waits until the title screen's commands have run. */
    public static MainActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (S_main) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        surfaceCreated();
        while (S_main.flag_class == null) {
            pause(20);
        }
        settle();
        return activity;
    }

    public static ScreenSurfaceView.Screen screen() {
        return ((ScreenSurfaceView) Shadow.extract(view)).screen;
    }

    public static void surfaceCreated() {
        screen().created = true;
        for (SurfaceHolder.Callback callback : screen().getCallbacks()) {
            callback.surfaceCreated(screen());
        }
    }

    public static void surfaceDestroyed() {
        for (SurfaceHolder.Callback callback : screen().getCallbacks()) {
            callback.surfaceDestroyed(screen());
        }
        screen().created = false;
    }

    /** Robolectric's SystemClock.sleep moves its own clock only; this waits in real time. */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A finger down and up at (x, y) in design coordinates. */
    public static void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        float sx = x * S_main.can_sca + S_main.can_x;
        float sy = y * S_main.can_sca;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, sx, sy, 0));
    }

    /**
     * Waits until the tap is taken, the queue is empty and no fade (caption or filter fade-out)
     * runs, for 300 ms.
     */
    public static void settle() {
        for (int quiet = 0; quiet < 300; quiet += 20) {
            pause(20);
            if (S_main.tx != -1.0F || !S_main.it_info.isEmpty() || S_main.fmess_class.v != 0
                    || (S_main.filter_class.v == 1 && S_main.filter_class.sha == 4)) {
                quiet = -20;
            }
        }
    }
}
