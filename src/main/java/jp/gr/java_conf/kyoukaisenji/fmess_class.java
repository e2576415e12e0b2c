/*
 * Shows a multi-line message that fades in, drifts and fades out. Drawing starts a 20 ms timer on
 * first use while v is set; after mt ticks the timer clears v and posts "22,messend_touch" to
 * S_main.it_info.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Timer;
import java.util.TimerTask;

class fmess_class{
	String mess = "--------------" ;//メッセージ変数
	int v = 0;//表示非表示
	float mess_size;//文字大きさ
	String[] sep_mess;
	float xs;//文字の位置X
	float ys;//文字の位置Y
	int r;
	int g;
	int b;
	int a;
	int al;//いつまで透過を加算
	int da;//いくつ加算するか
	int dx;//どんな風に動くか
	int dy;
	float xe;//どこまで動くか
	float ye;//どこまで動くかY
	int mt;
	int tm_f = 0;
	Timer waitTimer1;

	public void item_drow(Canvas c, Context ke) {
		if (v != 0) {
				if(waitTimer1 == null){
					// Split once per showing; line i is drawn at ys + i*mess_size, and the last
					// piece is skipped.
					sep_mess = mess.split("▼",0);
					waitTimer1 = new Timer();
					//タイマーを動作開始
					waitTimer1.schedule(new AdminTimer(), 1,20);
				}
				Paint paint = new Paint();
				paint.setTextSize(mess_size);
				paint.setARGB(a, r, g, b);
				for(int i=0;i<sep_mess.length-1;i++){
					c.drawText(sep_mess[i],xs, ys + mess_size*i ,paint);
				}
		}
	}
	public class AdminTimer extends TimerTask {
		@Override
		public void run() {
			tm_f++;
			// Example: da=10, al=50, mt=20 raises alpha on ticks 1 to 5 and lowers it from tick 15
			// until the reset at tick 20.
			if((tm_f)*da<=al)a += da;
			if((mt - tm_f)*da<=al)a -= da;
			xs += dx;
			ys += dy;
			if(tm_f >= mt){
				tm_f = 0;
				v = 0;
				a = 0;
				waitTimer1.cancel();
				waitTimer1 = null;
				S_main.it_info.add("22,messend_touch");//定型メッセージ用後処理戻し
			}
		}
	}
}
