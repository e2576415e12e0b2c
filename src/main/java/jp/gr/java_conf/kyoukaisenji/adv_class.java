/*
 * Loads a drawable bitmap by its resource name and draws it at x 60 and y 451 shifted by
 * S_main.tys, only while v is 1, which it is from the start.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

class adv_class {
    int v = 1;
    String image_name;
    Bitmap image;

    public void adv_class_con(Context c) {
        image_name = "g0000et_senden_icon";
        item_image(c, image_name);
    }

    public void item_image(Context c, String item_im) {
        int sID = c.getResources().getIdentifier(item_im, "drawable", c.getPackageName());
        image = BitmapFactory.decodeResource(c.getResources(), sID);
    }

    public void item_drow(Canvas cv) {
        if (v == 1) {
            Paint p = new Paint();
            cv.drawBitmap(image, 60, 451 + S_main.tys, p);
        }
    }
}
