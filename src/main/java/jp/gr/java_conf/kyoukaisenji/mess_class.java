/*
 * Draws the message window when v is 1, at fixed x and 100 px below S_main.tys, and wraps mess
 * into lines of 14 characters. mess_class_con must load the window bitmap first.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class mess_class{ 
	float xs=68,ys,mess_size=62;
    Bitmap image;
    String mess="　";
    
	int v=0;
	//v=0は無しです
	//v=1は表示。
	
	
    public void mess_class_con(Context context){
    	int imageId;
    	imageId=context.getResources().getIdentifier("g0000et_message", "drawable", context.getPackageName());
        image=BitmapFactory.decodeResource(context.getResources(), imageId);
    }
    
	public void item_drow(Canvas canvas,Context context){
		if (v==1){
			ys=(S_main.tys)+100;
			Paint mPaint = new Paint();
			canvas.drawBitmap(image,xs,ys, mPaint);		
			
			//メッセージをセット 
			int cap_mess=14;
			// A 30-character message gives ceil(30/14) = 3 lines of 14, 14 and 2 characters. An
			// empty string gives none, and the default single full-width space gives one.
			int mess_y=(int)Math.ceil((float)mess.length()/cap_mess);
			String[] sep_mess= new String[mess_y];
			mPaint.setTextSize(mess_size);
			mPaint.setColor(Color.WHITE);


			 for( int j=0;j < mess_y;j++ ){
				 if( j*cap_mess+cap_mess > mess.length() ){
					 sep_mess[j]=mess.substring( j*cap_mess,mess.length() );
					 }else{
					 sep_mess[j]=mess.substring( j*cap_mess,j*cap_mess + cap_mess);  
				 } 
				 	// Each line's baseline is one text size lower than the previous line, starting
				 	// 64 px plus one size below ys.
				 	canvas.drawText(sep_mess[j],xs+40,ys+(mess_size*j)+mess_size+64,mPaint);
			 }    
			 
		}
	}
}
