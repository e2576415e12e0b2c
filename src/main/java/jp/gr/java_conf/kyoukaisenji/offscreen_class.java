/*
 * Paints black bands left and right of the 1080x1920 play area, and covers the whole area too when
 * v is 1.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class offscreen_class{
    Bitmap image;
	int v=0;
	//v=0は無しです
	//v=1は表示。

	public void item_drow(Canvas canvas){
		//画面構成
		Paint mPaint = new Paint();
		mPaint.setARGB(255, 0, 0, 0);
		canvas.drawRect(-1080,0,0,1920,mPaint);
		canvas.drawRect(1080,0,2160,1920,mPaint);
		
		if(v==1){
		  canvas.drawRect(0, 0, 1080, 1920, mPaint);
		}
		
	}

}
