/*
 * Draws a coloured overlay each frame while v is 1, with sha picking a full-screen rectangle, a
 * ring, or a rectangle that fades in or out by stepping fa on every draw.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class filter_class {
    int v = 0;
    String image_name;
    Bitmap image;
    int al, r, g, b, sha;
    int fa;
    static int siz = 1000;

    public void item_drow(Canvas cv) {
        if (v == 1) {
            Paint p = new Paint();
            p.setARGB(al, r, g, b);
            if (sha == 1) {
                cv.drawRect(0, 0, 1080, 1920, p);
            } else if (sha == 2) {
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(10);
                cv.drawCircle(540, 960, siz, p);
            } else if (sha == 3) {
                // Rises 8 per draw, so from 0 it reaches 256 on the 32nd frame and is clamped to
                // 255; setAlpha then replaces the alpha given in al.
                fa += 8;
                if (fa >= 256) {
                    fa = 255;
                }
                p.setAlpha(fa);

                cv.drawRect(0, 0, 1080, 1920, p);
            } else if (sha == 4) {
                // Falls 1 per draw; once it goes below 0 it is clamped and v is cleared, so the
                // filter stops drawing itself.
                fa -= 1;
                if (fa < 0) {
                    fa = 0;
                    v = 0;
                }
                p.setAlpha(fa);

                cv.drawRect(0, 0, 1080, 1920, p);
            }
        }
    }

}
