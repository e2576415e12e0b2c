/*
 * Home icon button. sys_class_con loads its bitmap and fixes the hit box. When the icon is visible
 * and hit, item_touch sets S_main.f to 0 and returns "chapt_start"; otherwise it returns an empty
 * string.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

class sys_class{

	float xs=50,ys=33,xe,ye;
	int v=0;
	//v=0は無し・表示されていない
	//v=1はあり・表示されている。

	
	String image_name;
	Bitmap image;

	public void sys_class_con(Context context){
		image_name="g0000et_homeicon";
		item_image(context,image_name);
	}
	
	public void item_image(Context context,String item_im){
	 int imageId;
	 imageId=context.getResources().getIdentifier(item_im, "drawable", context.getPackageName());
	 image=BitmapFactory.decodeResource(context.getResources(), imageId);
	 // The box is computed here because the position never changes, so any later image swap also
	 // updates it.
	 xe=xs+image.getWidth();
	 ye=ys+image.getHeight();
	}

	public void item_drow(Canvas canvas){
		if(v==1){
	 		Paint mPaint = new Paint();
	 		canvas.drawBitmap(image,xs,ys, mPaint);
	 	}
	}
	  
	public String item_touch(float x,float y){
		String res ="";
		if(v==1){
			if ((x>xs) && (x<xe) && (y>ys) && (y<ye)){
				S_main.f=0;
				res = "chapt_start";
			}
		}
		return res;
	}
}
