package jp.gr.java_conf.kyoukaisenji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the device's screen under Robolectric, whose own SurfaceView holder gives no canvas.
 * The holder paints into a Bitmap the size of the view; lockCanvas holds the screen until
 * unlockCanvasAndPost, so a saved picture is always a whole frame. As on a device, lockCanvas gives
 * null while the surface is destroyed.
 */
@Implements(SurfaceView.class)
public class ScreenSurfaceView extends ShadowSurfaceView {
    @RealObject SurfaceView view;
    final Screen screen = new Screen();

    @Implementation
    protected SurfaceHolder getHolder() {
        return screen;
    }

    public class Screen extends FakeSurfaceHolder {
        final ReentrantLock lock = new ReentrantLock();
        Bitmap bitmap;
        volatile boolean created;

        @Override
        public Canvas lockCanvas() {
            if (!created) {
                return null;
            }
            lock.lock();
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            lock.unlock();
        }

        /** The last whole frame; the caller must not draw into it. */
        public Bitmap frame() {
            lock.lock();
            try {
                return bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } finally {
                lock.unlock();
            }
        }

        public void save(String path) throws IOException {
            try (FileOutputStream out = new FileOutputStream(path)) {
                frame().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
