/*
 * Holds one scene item: its frame bitmaps, a hit box, a state code v and up to four timer-driven
 * animations. The constructor reads a comma-separated spec and fills image_max+1 placeholder
 * frames. The hide and show methods move the item between states 0, 1, 3 and 2 by swapping frames
 * and parking or restoring the box. item_touch tests hits and keeps the selection among held items
 * in S_main.item_class. Timer threads change xs, ys, image_num and al while item_drow reads them.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

class item_class {

	/**
	 * xs,ys is the draw origin and xe,ye the far corner used by item_touch; the hide methods set
	 * all four to -1.
	 */
	float xs=-1,ys=-1,xe,ye;
	/**
	 * Alpha from 0 to 255 passed to item_drow; item_anime kind 4 and FadeAnimeTimer change it.
	 */
	int al=255;
	int f=0;
	int v=3;
	int t=1;//タッチできるかどうかのフラグ
	String[] it_an1,it_an2,it_an3,it_an4;
	int ti1,ti2,ti3,ti4=0;
	Timer waitTimer1,waitTimer2,waitTimer3,waitTimer4;
	/**
	 * Counts finished frame cycles for RenbanAnimeTimer's loop limit.
	 */
	int roop_num=0;
	//itemの状態
	//0=表示されていない(コマキャン)
	//1=表示位置にある(本棚)
	//2=プレーヤーの持ち物
	//3=表示されていない(再登場あり)
	//4=持ち物の選択状態
	//5=タッチされた
	String name;
	/**
	 * Slots 0..image_max are created by the constructor; item_image and item_change only replace
	 * them with set, so those indexes must already exist.
	 */
	ArrayList<Bitmap> image=new ArrayList<Bitmap>();
	int image_max=0;
	int image_num=0;
	String image_name;
	/**
	 * Saved position that the show methods restore, also the rest line for the shake animation.
	 */
	float xsb,ysb;

	
	/**
	 * Parses "name,image,x,y[,max]". For example "key,key_0,100,200,2" gives image_max 2 and three
	 * frames null000, null001 and null002. A spec with fewer than four fields throws.
	 */
	public item_class(Context context,String it_sta) {
        String[] it_sta_s;
        it_sta_s = it_sta.split(",", 0);
        name = it_sta_s[0];
        image_name = it_sta_s[1];
        Log.i("mess", "再だ " + image_name);
        xsb = Float.valueOf(it_sta_s[2]);
        ysb = Float.valueOf(it_sta_s[3]);

        image_max = 0;
        if (it_sta_s.length > 4) image_max = Integer.valueOf(it_sta_s[4]);
        

        String f_name;
        int imageId;
        for(int i=0;i<=image_max;i++){
        	f_name="null00"+String.valueOf(i);
            imageId=context.getResources().getIdentifier(f_name, "drawable", context.getPackageName());
            image.add(BitmapFactory.decodeResource(context.getResources(), imageId));        	
        }
	}

	
	//ファイル名の最後が0かnullとその他という意味がよくわからんけど
	public void item_image(Context context,String item_im,String con){
		 // Frame 0 always becomes item_im. With con 1, frames 1..image_max take item_im with "_0"
		 // replaced by "_j", so "door_0" gives door_1 and door_2. When item_im is "null00", every
		 // frame keeps that name. A con that is not an integer throws.
		 String item_rim=item_im;
		 int j;
		 int imageId=context.getResources().getIdentifier(item_rim, "drawable", context.getPackageName());
		 image.set(0,BitmapFactory.decodeResource(context.getResources(), imageId));
		 if(Integer.parseInt(con)==1){
			 Log.i("mess", "やるの？ "+name);
			 j=1;
			 while(j<=image_max){
				 //最後が0なら再読み込み ??
				 if(!item_im.equals("null00"))item_rim=item_im.replaceAll("_0", "_"+j);
				 imageId=context.getResources().getIdentifier(item_rim, "drawable", context.getPackageName());
				 image.set(j,BitmapFactory.decodeResource(context.getResources(), imageId));
				 j++;
			 }
		 }
	}
	
	/**
	 * Replaces one frame; con must parse to an index from 0 to image_max.
	 */
	public void item_change(Context context, String item_im, String con){
		int imageId=context.getResources().getIdentifier(item_im, "drawable", context.getPackageName());
		image.set(Integer.parseInt(con),BitmapFactory.decodeResource(context.getResources(), imageId));
	}
	
	/**
	 * Draws whatever frame image_num selects, whatever the state; hidden items sit at -1,-1 with
	 * placeholder frames.
	 */
	public void item_drow(Canvas canvas) {
		Paint mPaint = new Paint();
		mPaint.setAlpha(al);
		canvas.drawBitmap(image.get(image_num), xs,ys, mPaint);
	}
	
	public void item_move(Context context,float xd,float yd){
		xs=xd;
		ys=yd;
		xe=xs+image.get(image_num).getWidth();
		ye=ys+image.get(image_num).getHeight();
	}
	
	/**
	 * From states 3 or 0 only v changes, because the position is already parked. Otherwise the
	 * position is saved and the box is set to -1..-1, so item_touch's strict x>xs && x<xe can
	 * never hold.
	 */
	public void item_hide(Context context){
		if (v==3 || v==0){
			v=0;
		}else{
			v=0;
			item_image(context, "null00","1");
			xsb=xs;
			ysb=ys;
			xs=-1;
			ys=-1;
			xe=-1;
			ye=-1;	  	  
		}
	}
	
	/**
	 * Only a shown item (v 1) goes to state 3, which item_show_s can later undo.
	 */
	public void item_hide_s(Context context){
		if (v==1){
			v=3;
			item_image(context,"null00","1");
			xsb=xs;
			ysb=ys;
			xs=-1;
			ys=-1;
			xe=-1;
			ye=-1;
		}
	}	
  
	/**
	 * Unlike item_show_s, this restores any state to 1 and reloads all frames from image_name.
	 */
	public void item_show(Context context){
		v=1;
		Log.i("mess","再表示だ");
		item_image(context,image_name,"1");
		xs=xsb;
		ys=ysb;
		xe=xs+image.get(image_num).getWidth();
		ye=ys+image.get(image_num).getHeight();
	}
	
	public void item_show_s(Context context){

		if(v==3){
			v=1;
			item_image(context,image_name,"1");
			xs=xsb;
			ys=ysb;
			Log.i("mess","再表示99だ"+image_num+" "+name);
			xe=xs+image.get(image_num).getWidth();
			Log.i("mess","再表示88だ"+image_num);
			ye=ys+image.get(image_num).getHeight();
		}
	}
	  
	/**
	 * Only frame 0 gets the "b" variant (con "0"); itembox_class sets the position later.
	 */
	public void item_add(Context context){
		v=2;
		item_image(context,image_name+"b","0");
	}
  
	/**
	 * Returns the name on a hit, otherwise an empty string. Touching a held item (v 2) makes it
	 * the selected one (4) and returns any other selected item to 2.
	 */
	public String item_touch(float x,float y){
		String res = "";
		int i;
		if((x>xs) && (x<xe) && (y>ys) && (y<ye)&& t==1){
			if(v==2){
				for(i=0;i < S_main.item_class.size();i++){
					  if(S_main.item_class.get(i).v==4)S_main.item_class.get(i).v=2;	  
				}
				v=4;
			}
			res=name;
		}
		
		return res;
	}
	
	/**
	 * Field 0 picks the kind and field 1 is the period in ms, used both as the first delay and the
	 * repeat. Starting a kind again cancels its previous timer. Each it_anN is stored before its
	 * task is created.
	 */
	public void item_anime(String an){
		String[] it_an;
		it_an=an.split(",", 0);
		
		//休みなく移動
		if(it_an[0].equals("1")){
			if(waitTimer1 != null){
				waitTimer1.cancel();
				waitTimer1 = null;
			}
			it_an1=an.split(",",0);
			waitTimer1 = new Timer();
	        waitTimer1.schedule(new IdouAnimeTimer(), Long.parseLong(it_an1[1]),Long.parseLong(it_an1[1]));		    
		}
		
		//画像枚数分の画像を繰り返し変化
		if(it_an[0].equals("2")){			
			Log.i("mess", "anime来た ");
			if(waitTimer2 != null){
				Log.i("mess", "animeキャンセル ");
			    waitTimer2.cancel();
			    waitTimer2 = null;
			}
			it_an2=an.split(",",0);
			waitTimer2 = new Timer();
			waitTimer2.schedule(new RenbanAnimeTimer(), Long.parseLong(it_an2[1]),Long.parseLong(it_an2[1]));
		}
		
		//縦に震動
		if(it_an[0].equals("3")){
			if(waitTimer3 != null){
				waitTimer3.cancel();
				waitTimer3 = null;
			}
			it_an3=an.split(",",0);
			waitTimer3 = new Timer();
	        waitTimer3.schedule(new ShindouAnimeTimer(), Long.parseLong(it_an3[1]),Long.parseLong(it_an3[1]));	        
		}
		
		//フェードイン/アウト
		if(it_an[0].equals("4")){
			if(waitTimer4 != null){
				waitTimer4.cancel();
				waitTimer4 = null;
			}
			it_an4=an.split(",",0);
			al=0;
			waitTimer4 = new Timer();
			waitTimer4.schedule(new FadeAnimeTimer(), Long.parseLong(it_an4[1]),Long.parseLong(it_an4[1]));
		}
	}
		
	/**
	 * Fields 2, 3 and 4 are the tick limit, dx and dy. The move also happens on the tick that
	 * passes the limit, so limit 10 with dx 5 moves 55 px.
	 */
	public class IdouAnimeTimer extends TimerTask {
		@Override
		public void run() {
			Log.i("mess","移動anime "+name);
			ti1++;
			xs=xs+Float.parseFloat(it_an1[3]);
			ys=ys+Float.parseFloat(it_an1[4]);
			if(ti1>Integer.parseInt(it_an1[2])){
				ti1=0;
				waitTimer1.cancel();
				waitTimer1=null;
			}
		}
	}

	/**
	 * The frame is held until ti2 passes its length from field image_num+3, so the spec needs
	 * image_max+4 fields. In field 2, -1 loops forever and 0 stops after one pass. With 1 it stops
	 * at the end of the third pass, since roop_num must exceed the count.
	 */
	public class RenbanAnimeTimer extends TimerTask {
		@Override
		public void run() {
			//種別,時間,ループ回数,画像0の長さ,画像1の長さ,画像2の長さ,・・・
			ti2++;
			if(ti2 > Integer.parseInt(it_an2[image_num+3])){
			  ti2=0;
			  
			  if(image_num >= image_max){
			    image_num=0;
			    if(!it_an2[2].equals("-1")){
			      	if(it_an2[2].equals("0")){
			      		waitTimer2.cancel();
			      		waitTimer2=null;
			      	}else{  
			      		if(roop_num > Integer.parseInt(it_an2[2])){
			      			roop_num=0;
			      			waitTimer2.cancel();
			      			waitTimer2=null;
			      		}else{      	
			      			roop_num++;
			      		}        	
			      	}
			      }
			    }else{
			    image_num=image_num+1;
			  }
			}
		}		
	}
	
	public class ShindouAnimeTimer  extends TimerTask {
		/**
		 * Read when the task is constructed, which is why item_anime assigns it_an3 before
		 * scheduling.
		 */
		float dt=Float.parseFloat(it_an3[3]);
		@Override
		public void run() {
			Log.i("mess","振動anime "+name);
			ti3++;
			ys=ys+dt;
			// The step reverses once the offset from ysb exceeds the amplitude in field 4.
			if(Math.abs(ys-ysb) > Float.parseFloat(it_an3[4])) dt=dt*-1;			
			// A tick limit of 0 resets the counter every tick, so the shake never ends.
			if(Integer.parseInt(it_an3[2]) == 0) ti3=0;			
			if(ti3>Integer.parseInt(it_an3[2])){
				ys=ysb;
				ti3=0;
				waitTimer3.cancel();
				waitTimer3=null;
			}		
		}		
	}
	
	/**
	 * al rises over ticks 1..255 and falls from tick (field 2)-255 onwards. After field 2 ticks it
	 * is set back to 255 and the timer stops. A short total makes the two ramps overlap.
	 */
	public class FadeAnimeTimer  extends TimerTask {
		@Override
		public void run() {
			Log.i("mess","FI・FOanime "+name);
			ti4++;
			if (ti4<=255) al++;
			if (ti4>= Integer.parseInt(it_an4[2])-255)al--;
			if(ti4> Integer.parseInt(it_an4[2])){
				ti4=0;
				al=255;
				waitTimer4.cancel();
				waitTimer4=null;
			}		
		}		
	}
	
}
