/*
 * Draws the item box panel and lays out every held item (v 2 or 4) in a row inside it. It also
 * sets each item's hit box there, so touches match what is drawn. itembox_class_con must run
 * before item_drow with v 1, because it loads both bitmaps.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

class itembox_class{
	float xs=10,ys=13,xe,ye;
	int v=0;
    Bitmap image;
	Bitmap image_s;
	//itemの状態
	//1=表示されている

	public void itembox_class_con(Context context){
		int imageId;
        imageId=context.getResources().getIdentifier("g0000et_itembox", "drawable", context.getPackageName());
        image=BitmapFactory.decodeResource(context.getResources(), imageId);
        imageId=context.getResources().getIdentifier("g0000et_itemselect", "drawable", context.getPackageName());
        image_s=BitmapFactory.decodeResource(context.getResources(), imageId);
	}
	
	/**
	 * Items are placed in list order in slots 190 px apart, starting 244 px right of xs. With the
	 * defaults, the third held item (i=2) lands at x 10+360+20+244 = 634, y 43.
	 */
	public void item_drow(Canvas canvas){
		
		int i;
		if (v==1){
			xe=xs+image.getWidth();
			ye=ys+image.getHeight();
			Paint mPaint = new Paint();
			canvas.drawBitmap(image,xs,ys, mPaint);
			ArrayList<Integer> item_in= new ArrayList<Integer>();
			for (i=0;i<S_main.item_class.size();i++){
				if (S_main.item_class.get(i).v==2 || S_main.item_class.get(i).v==4){
					item_in.add(i);
				}
			}
			for(i=0;i< item_in.size();i++){
				S_main.item_class.get(item_in.get(i)).xs=this.xs+180*i+10*i+244;
				S_main.item_class.get(item_in.get(i)).xe=S_main.item_class.get(item_in.get(i)).xs+S_main.item_class.get(item_in.get(i)).image.get( S_main.item_class.get(item_in.get(i)).image_num).getWidth();
				S_main.item_class.get(item_in.get(i)).ys=this.ys+30;
				S_main.item_class.get(item_in.get(i)).ye=S_main.item_class.get(item_in.get(i)).ys+S_main.item_class.get(item_in.get(i)).image.get( S_main.item_class.get(item_in.get(i)).image_num).getHeight();
				// The highlight is drawn before the item so the item appears on top of it.
				if(S_main.item_class.get(item_in.get(i)).v==4){
				  canvas.drawBitmap(image_s,S_main.item_class.get(item_in.get(i)).xs,S_main.item_class.get(item_in.get(i)).ys, mPaint);
				}
				S_main.item_class.get(item_in.get(i)).item_drow(canvas);
			}
			item_in.clear();
		}
	}
	
}
