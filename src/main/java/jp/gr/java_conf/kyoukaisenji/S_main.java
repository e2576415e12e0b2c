/*
 * Runs a touch-driven scene game on a SurfaceView with one game thread. The UI thread stores each
 * touch in tx/ty, in design units. The game loop offers the touch to the system panel and then to
 * the scene items, and hands the first hit to the current flag_class. flag_class returns
 * comma-separated command strings, and the loop runs them in order from the static it_info queue.
 * Commands switch scenes, show or move items, show messages, wait, set the filter, play sounds and
 * save progress. surfaceCreated must compute the scale before the loop starts, and
 * surfaceDestroyed stops the loop by clearing the shared thread field.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

class S_main extends SurfaceView  implements  SurfaceHolder.Callback,Runnable{
	static Thread	thread;
	/**
	 * Looping background player; command 23 replaces it, command 24 stops it, and surfaceDestroyed
	 * pauses it.
	 */
	static MediaPlayer mp;
	static int bgm_f=0;			// 1: surfaceDestroyed paused the BGM, so resume starts it again
	/**
	 * -1 in both means no pending touch; onTouchEvent sets them, and run and TimerPrep1 consume
	 * them and reset them to -1.
	 */
	static float tx=-1.0F;
	static float ty=-1.0F;
	float 	txe;
	float	tye;
	/**
	 * 1 from surfaceCreated until surfaceDestroyed.
	 */
	static int reSume_f=0;
	/**
	 * Scene items in layer order: drow_item paints from first to last and touches are tested from
	 * last to first, so a later entry is both on top and hit first.
	 */
	static ArrayList<item_class> item_class = new ArrayList<item_class>();
	static mess_class mess_class=new mess_class();
	static fmess_class fmess_class=new fmess_class();
	static itembox_class itembox_class=new itembox_class();
	static filter_class filter_class=new filter_class();
	static sys_class sys_class=new sys_class();
	static adv_class adv_class=new adv_class();
	static offscreen_class offscreen_class=new offscreen_class();
	/**
	 * Current scene logic, built by command 1 from the scene number.
	 */
	static flag_class flag_class;
	static 	float can_sca;
	static 	float can_x;
	static 	float tys;
	/**
	 * Set to 1 by the first run, so later threads skip loading and resource setup.
	 */
	static int init_f=0;
	static int f=0;
	Bitmap TimerImage;
	/**
	 * Progress counters, saved and loaded in this order as twelve comma-separated integers; fc
	 * keeps the highest lc reached.
	 */
	static int lc,mc,fc,bc;					// TOPに帰った時
	static int e1,e2,e3,e4,p1,p2,p3,p4;		// TOPに帰った時	
	static int jo=0;
	/**
	 * Command queue, first in first out; the first comma field of each entry picks the case in
	 * run.
	 */
	static ArrayList<String> it_info=new ArrayList<String>();
	/**
	 * Sound effects addressed by list position in command 25, so the order of the adds in run
	 * fixes their numbers.
	 */
	static ArrayList<MediaPlayer> ms=new ArrayList<MediaPlayer>() ;
	static SoundPool sp = new SoundPool(1 , AudioManager.STREAM_MUSIC,0);
	static ArrayList<Integer> msp=new ArrayList<Integer>() ;

	/**
	 * 1 lets drow_item paint; command 1 sets 0 and command 17 sets 1 again.
	 */
	int v=1;
	/**
	 * Blocks further ACTION_DOWN touches until ACTION_UP.
	 */
	int touch_flag=0;
	/**
	 * 1 while TimerPrep1 waits; WaitTimerTask1 sets it to 0 on the timer thread.
	 */
	int ti1=0;
	float txs=0.0F;
	/**
	 * 1 only while command 4 waits between message pages.
	 */
	int tv=0;
    /**
     * Registers this view for its own surface callbacks, so creation and destruction of the
     * surface start and stop the game loop.
     */
    public S_main(Context context) {
        super(context);
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

	/**
	 * Fits a 1080-wide design canvas to the surface. Touches, less can_x, are divided by can_sca to
	 * get back to design units. For example, 1080x1920 gives a ratio of 1.78, so can_sca is 1.0
	 * and can_x is 0. A 1200x1600 surface gives a ratio of 1.33, so can_sca is 1600/1728, about
	 * 0.926, and can_x is (1200-1000)/2 = 100, which centres the canvas. dp_tate uses integer
	 * division before it becomes a float: at 420 dpi, 21000/160 gives 131, not 131.25.
	 */
	@Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("mess","surfaceCreated ");
        int dpi=getResources().getDisplayMetrics().densityDpi;
        float gh=getHeight();
        float gw=getWidth();
        float dp_tate=50*dpi/160;
        if(gh/gw<1.6F){				// タブレット
       		can_sca=gh/(1080*1.6F);
       		// For 1080x1920 at 420 dpi, dp_tate is 131 and can_sca is 1.0, so tys = 1920 - (131 +
       		// 451) = 1338.
       		tys=(1080*1.6F)-(dp_tate/can_sca+451.0F);			// 下端　451がスクリーンショットよりプレゼン画面の黒(画面に表示されるスクリーン上の位置)位置の差
        	can_x=(gw-can_sca*1080.0F)/2.0F;
       	 }else{
       		can_sca=gw/1080.0F;
       		tys=gh/can_sca-(dp_tate/can_sca+451.0F);			// 下端　451がスクリーンショットよりプレゼン画面の黒(画面に表示されるスクリーン上の位置)位置の差
       	 }
       	Log.i("mess","比率高い　"+tys+" "+can_sca+" "+getHeight()+" "+getWidth()+" "+dpi);
       	reSume_f=1;
        reSume();

    }
	/**
	 * thread is static, so only one game loop runs per process. A new one starts only after
	 * surfaceDestroyed has cleared the field, and run() waits until the old loop has left.
	 */
	public void reSume(){									// 描画スレッドが無ければ開始する
	    if (thread == null) {
            thread = new Thread(this);
            thread.start();
	    	}
       }   
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	      }

	/**
	 * Clearing thread is the only stop signal. run() and TimerPrep1 both poll it and leave their
	 * loops once it no longer names their thread. Commands still in the static queue wait there
	 * for the next thread.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
    	reSume_f=0;

        if (thread != null) {
            thread = null;
            // Cleared first so that a BGM that was already stopped is not restarted when the
            // surface comes back.
            bgm_f=0;
            if(mp!=null&&mp.isPlaying()){
            	bgm_f=1;
            	mp.pause();
            	}

        }
        Log.i("mess","surfaceDestroyed ");
	}

	/**
	 * init_f guards one-time setup for the whole process, so a recreated surface only restarts the
	 * BGM that surfaceDestroyed paused.
	 */
	@Override
    public synchronized void run() {
       	if(init_f==0){
       		init_f=1;
       		mess_class.mess_class_con(getContext());
       		itembox_class.itembox_class_con(getContext());
       		sys_class.sys_class_con(getContext());
   			adv_class.adv_class_con(getContext());

       		// Loaded before the first scene switch, so the chapter bookkeeping in command 1 starts
       		// from the saved lc and fc.
       		DataLoad();

       		// Seeds the queue so the first loop pass builds scene 0.
       		it_info.add("1,0");								// 0：タイトル
    		mp=MediaPlayer.create(getContext(),R.raw.g0001so_dummy);
    		mp.start();
    		mp.setLooping(true);
    		// Filler entries at indices 9, 13, 14 and 19 hold the same resource as the BGM
    		// placeholder and keep later positions fixed; for example, index 15 is the kagiake
    		// sound.
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_0_itemget));			// 0そのまま
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_1_iwa));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_13_kumanaki));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_3_syokaki));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_4_door));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_5_start));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_6_glassware));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_7_dageki));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_8_balbe));			// 9 "g0001so_dummy"が必要
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0001so_dummy));
 			ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_10_kidou_loop));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_11_kidou));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_12_iwakuzure));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0001so_dummy));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0001so_dummy));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_15_kagiake));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_16_locker_kougu));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_17_lockbutton));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_18_shizou));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0001so_dummy));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_20_kanden));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_21_densyadoow));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_22_keiteki));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_23_hassin));
    		ms.add(MediaPlayer.create(getContext(),R.raw.g0000so_24_seikou));

      	}else{
       		Log.i("mess","復帰　");
    		// Resumes only the BGM that surfaceDestroyed paused.
    		if(bgm_f==1)mp.start();
       	}

		ArrayList<String> it_info2=new ArrayList<String>();
        // Each pass handles at most one pending touch, drains the queue and then redraws, so the
        // loop repaints even when idle.
        while (thread == Thread.currentThread()) {						// スレッドが発生の繰り返し

        	if(tx!=-1.0F&&ty!=-1.0F){
	        	// The system panel gets the touch first; only when it returns the empty string are
	        	// the scene items asked, from topmost down.
	        	if(sys_class.item_touch(tx,ty)==""){
	        		for(int i=item_class.size()-1;i>-1;i--){
	        			String touch_res=item_class.get(i).item_touch(tx, ty);
	        			if( touch_res!=""){
	        				// An arrow item is hidden and the screen redrawn before the scene
	        				// logic runs, so it disappears at once.
	        				if(touch_res.indexOf("_yajirusi_")!=-1){
	        					Log.i("mess","矢印　"+touch_res);
			       	        	item_class.get(i).item_hide_s(getContext());
			       	        	drow_item();
	        					}
	        				
	        				// Commands from the hit go to the end of the queue and run after any
	        				// entries already waiting.
	        				it_info2=flag_class.decision(touch_res, getContext());   
	        				for(int j=0;j<it_info2.size();j++){
	        					it_info.add(it_info2.get(j));
	        					}
	        				// Only the topmost item that claims the touch is handled.
	        				break;
	        				}
	        			}
	    			}else{
	    				// A touch taken by the system panel drops all pending commands and returns
	    				// to scene 0.
	    				it_info.clear();
	    				it_info.add("1,0");
	    			}
	        	// The touch is consumed whether or not anything claimed it.
	        	tx=-1.0F;
	        	ty=-1.0F;        		
	        	}
        	
        	while(it_info.size()>0){																// キューの中身を実行する
	        	// Splits on every comma, so text arguments cannot contain commas unless a case
	        	// joins them again, as command 12 does.
	        	String[] it_sta=it_info.get(0).split(",", 0);           
	        	int fl=Integer.parseInt(it_sta[0]);
		        	switch (fl){
		        	// Cancels the scene's timer and all four timers on every item before
		        	// dropping the list, so no pending timer acts on a cleared scene. Drawing stays
		        	// off (v=0) until a command 17. A scene number outside 0..15 keeps the previous
		        	// flag_class.
		        	case 1:																					// 通常画面へ
		        		v=0;
		        		if(flag_class!=null&&flag_class.waitTimer1!=null){
		        			flag_class.waitTimer1.cancel();
		        		}
	        			for(int i=0;i<item_class.size();i++){
	        				if(item_class.get(i).waitTimer1!=null){
		    	    			item_class.get(i).waitTimer1.cancel();
			    	    		item_class.get(i).waitTimer1=null;
	        				}
	        				if(item_class.get(i).waitTimer2!=null){
		    	    			item_class.get(i).waitTimer2.cancel();
			    	    		item_class.get(i).waitTimer2=null;
	        				}
	        				if(item_class.get(i).waitTimer3!=null){
		    	    			item_class.get(i).waitTimer3.cancel();
			    	    		item_class.get(i).waitTimer3=null;
	        				}
	        				if(item_class.get(i).waitTimer4!=null){
		    	    			item_class.get(i).waitTimer4.cancel();
			    	    		item_class.get(i).waitTimer4=null;
	        				}
	        				item_class.set(i,null);
	        			}
		        		item_class=new ArrayList<item_class>();
		        		// The scene number in the second field picks the flag_class subclass.
		        		if(Integer.parseInt(it_sta[1])==0){
		        			flag_class=new flag_class00(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==1){
		        			flag_class=new flag_class01(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==2){
		        			flag_class=new flag_class02(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==3){
		        			flag_class=new flag_class03(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==4){
		        			flag_class=new flag_class04(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==5){
		        			flag_class=new flag_class05(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==6){
		        			flag_class=new flag_class06(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==7){
		        			flag_class=new flag_class07(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==8){
		        			flag_class=new flag_class08(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==9){
		        			flag_class=new flag_class09(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==10){
		        			flag_class=new flag_class10(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==11){
		        			flag_class=new flag_class11(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==12){
		        			flag_class=new flag_class12(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==13){
		        			flag_class=new flag_class13(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==14){
		        			flag_class=new flag_class14(getContext());
	        			}
		        		if(Integer.parseInt(it_sta[1])==15){
		        			flag_class=new flag_class15(getContext());
	        			}
		        		// Moving from chapter 5 (lc 5 or 55) to a chapter-4 scene, or going to
		        		// scene 0 or 15, leaves lc as it is. Otherwise lc becomes the chapter of
		        		// the new scene, and the +50 offset is kept once lc is at least 50. For
		        		// example, with lc=52, scene 7 maps to chapter 5, so lc becomes 55, and fc
		        		// rises to 55 if it was lower.
		        		if((lc==5&&chapt_no(0,Integer.parseInt(it_sta[1]))==4)||(lc==55&&chapt_no(0,Integer.parseInt(it_sta[1]))==4)||Integer.parseInt(it_sta[1])==0||Integer.parseInt(it_sta[1])==15){		// チャプタ5→4移動,TOPも同じ
		        			Log.i("mess","チャプタ5→4移動　または　TOP戻り"+it_sta[1]+" "+lc);
		        			}else{
		        			Log.i("mess","残る"+it_sta[1]+" "+lc);
			        		int lc2=chapt_no(0,Integer.parseInt(it_sta[1]));
			        		if(lc>=50){
			        			lc=lc2+50;
			        			}else{
			        			lc=lc2;
			        			}
	   	            		if(lc>fc){    
	   	            			fc=lc;
	   	            			}
		        			}

	        			// Saves at every scene change; the same counters simply rewrite the same
	        			// file.
	        			DataSave();    				// チャプター移動毎にﾀﾞｰﾀｾｰﾌﾞ何度もやっても変わらない
	        			
			        	// The new scene's start commands are appended, so they run after whatever
			        	// is still queued.
			        	it_info2=flag_class.decision("chapt_start", getContext());
			        	for(int j=0;j<it_info2.size();j++){
				       		 it_info.add(it_info2.get(j));
			        		}
		        		break;
	        		case 2:																// 第1引数の画像消去	
	        			// The item is found by the name in the third field; a second field of "1"
	        			// redraws now, and otherwise the change shows at the next draw.
	        			item_class.get(id_ser(it_sta[2])).item_hide(getContext());
	        			if(it_sta[1].equals("1")){
	        				drow_item();        				
	        				}
		        		break;
	        		case 3:																// 第1引数の画像表示
	        			item_class.get(id_ser(it_sta[2])).item_show(getContext());
	        			if(it_sta[1].equals("1")){
	        				drow_item();
	        				}
		        		break;
	        		case 4:																// 第1引数のメッセージを表示
	        			String disp_mess=it_sta[1];
	        			// Each ▼ marks a page break. For "A▼B▼C" the screen shows "A▼", waits up
	        			// to 10000 ms or until a touch, then "AB▼" with the same wait, and finally
	        			// "ABC".
	        			String[] mess_li=disp_mess.split("▼", 0);
	        			disp_mess=mess_li[0];
	        			for(int j=1;j<mess_li.length;j++){
	        				mess_class.mess=disp_mess+"▼";
	        				drow_item();
	        				// The wait is skipped once this thread is no longer the game thread,
	        				// so a stopping loop does not block here.
	        				if(thread==Thread.currentThread()){ 
	        					tv=1;
	        					TimerPrep1("10000");
	        					tv=0;
	    	        			}
	        				disp_mess=disp_mess+mess_li[j];
	        				}
	        				mess_class.mess=disp_mess;
		        			drow_item();
		        		break;
	 				case 6:																// 第1引数のアイテムを表示→アイテムget
	        			// Adds the named item to the inventory, then redraws.
	        			item_class.get(id_ser(it_sta[1])).item_add(getContext());
	        			drow_item();
		        		break;
		        	case 7:																// アイテム画像表示
		        		drow_item();
	        			break;
	        		case 8:																// タイマー待機
	        			// Waits the given number of milliseconds, or less if the player touches.
	        			TimerPrep1(it_sta[1]);
	    	        	drow_item();
		        		break;
	        		case 9:  															// 第1引数のアイテム　→　第2引数、第3引数の座標
	    	        	// Position is in design units, because drow_item scales the canvas before
	    	        	// drawing.
	    	        	item_class.get(id_ser(it_sta[1])).xs=Float.parseFloat(it_sta[2]);
	        			item_class.get(id_ser(it_sta[1])).ys=Float.parseFloat(it_sta[3]);
	        			drow_item();
		        		break;
	        		case 10:  															// 各表示部の表示/非表示の切り替え
		        		// Values 1 to 3 show, and 4 to 6 hide, the message area, the item box and
		        		// the system panel.
		        		if(it_sta[1].equals("1")){
		        			mess_class.v=1;
		        			}
		        		if(it_sta[1].equals("2")){
		        			itembox_class.v=1;
		        			}
		        		if(it_sta[1].equals("3")){
		        			sys_class.v=1;
		        			}
		        		if(it_sta[1].equals("4")){
		        			mess_class.v=0;
		        			}
		        		if(it_sta[1].equals("5")){
		        			itembox_class.v=0;
		        			}
		        		if(it_sta[1].equals("6")){
		        			sys_class.v=0;
		        			}
		        		drow_item();
		        		break;
	        		case 11:  															// フィルタ 
		        		if(it_sta[1].equals("1")){
		        			filter_class.v=1;
		        			}
		        		else{
		        			filter_class.v=0;
	        				}
	        			// Mode 3 sets fa to 0, and mode 4 copies the alpha field into fa. For
	        			// example, "11,1,4,0,0,0,128" turns the filter on in mode 4, black, with
	        			// al and fa both 128; all seven fields are needed.
	        			if(it_sta[2].equals("3")){
	        				filter_class.fa=0;
	        				}
	        			else if(it_sta[2].equals("4")){
	        				filter_class.fa=Integer.parseInt(it_sta[6]);

	        				}
	        			    	        			
	        			filter_class.sha=Integer.parseInt(it_sta[2]);
	        			filter_class.r=Integer.parseInt(it_sta[3]);
	        			filter_class.g=Integer.parseInt(it_sta[4]);
	        			filter_class.b=Integer.parseInt(it_sta[5]);
	        			filter_class.al=Integer.parseInt(it_sta[6]);
	    				break;
	    			case 12:
		        		String sen_tex="";
        				// Joins fields three onward with the commas the split removed;
        				// "12,door,a,b,c" passes "a,b,c" to the item named door.
        				for(int j=2;j<it_sta.length;j++){
		        			sen_tex=sen_tex+it_sta[j];
		        			if(j!=it_sta.length-1){
		        				sen_tex=sen_tex+",";					// 戻す
		        				}
		        			}
	        			item_class.get(id_ser(it_sta[1])).item_anime(sen_tex);
	        			
	    				break;
	    			case 13:  															//２つの画像のを切り換える    ____０＿状態1____ 状態1→状態2 (アイテム追加） 
	        			// Flips t between 0 and 1; any value other than 0 becomes 0.
	        			if(item_class.get(id_ser(it_sta[1])).t==0){
	        				item_class.get(id_ser(it_sta[1])).t=1;
	        				}
	        			else{
	        				item_class.get(id_ser(it_sta[1])).t=0;
	        				}
		        		break;
	    			case 14:  															// タイプ変更"boxAnime" 
		        		item_class.get(id_ser(it_sta[1])).item_image(getContext(),it_sta[2], it_sta[3]);
		        		break;
	    			case 15:  															// タイプ変更"boxAnime"    __1＿状態2__１/2を切り換え
		        		item_class.get(id_ser(it_sta[1])).item_change(getContext(),it_sta[2], it_sta[3]);
		        		break;
		        	case 16:																// フェードメッセージ
		        		// A running fade message is stopped and reset before the new one replaces
		        		// it.
		        		if(fmess_class.waitTimer1!=null){
			    	        fmess_class.v=0;
		    	    		fmess_class.tm_f=0;
		    	    		fmess_class.a=0;
		    	    		fmess_class.waitTimer1.cancel();
		    	    		fmess_class.waitTimer1=null;
		        			}
		        			// The message text comes from a single field, so it cannot contain
		        			// commas; thirteen fields are needed in all.
		        			fmess_class.mess=it_sta[1];
		        			fmess_class.mt=Integer.parseInt(it_sta[2]);
		        			fmess_class.mess_size=Integer.parseInt(it_sta[3]);
		        			fmess_class.xs=Integer.parseInt(it_sta[4]);
		        			fmess_class.ys=Integer.parseInt(it_sta[5]);
		        			fmess_class.dx=Integer.parseInt(it_sta[6]);
		        			fmess_class.dy=Integer.parseInt(it_sta[7]);
		        			fmess_class.da=Integer.parseInt(it_sta[8]);
		        			fmess_class.r=Integer.parseInt(it_sta[9]);
		        			fmess_class.g=Integer.parseInt(it_sta[10]);
		        			fmess_class.b=Integer.parseInt(it_sta[11]);
		        			fmess_class.al=Integer.parseInt(it_sta[12]);

		        			fmess_class.v=1;
			        		break;
				
		        	case 17:																// all画面復帰
		        		v=1;
		        		break;
		        	case 18:																// データセーブ
              			DataSave();
              			break;
	        		case 19:															// データロード CSV区切り
	        			DataLoad();
	           			break;
	           		case 20:															// データ削除
	           			DataDel();
	           			break;
	           		case 22:																// フラグ
	           			// Runs the scene logic with a named key and appends its commands to the
	           			// queue.
	           			ArrayList<String> it_info3=flag_class.decision(it_sta[1], getContext());
			        	for(int j=0;j<it_info3.size();j++){
				       		 it_info.add(it_info3.get(j));
			        		}
	           			break;
	           			
				case 23:																// BGM_loop
	        			// Looks up the raw resource by its name in the second field.
	        			int strId = getResources().getIdentifier(it_sta[1],"raw",getContext().getPackageName());
	        			if(mp.isPlaying()){
	        				mp.pause();
	        				}
	        			// The old player is released only after the new one has been created; the
	        			// new one then starts looping.
	        			MediaPlayer bgm=mp;
	        			mp=MediaPlayer.create(getContext(),strId);
	        			bgm.release();
	        			mp.start();
	        			mp.setLooping(true);
	        			break;
				case 24:																// BGM_ストップ
		        		mp.stop();
		        		break;
				case 25:					// 番号ごと0ストップ、1シングル、2ループ
		        		// The second field picks the action (0 pause and rewind if playing, 1 play
		        		// once, 2 loop) and the third the ms index; "25,1,4" plays the door sound
		        		// once.
		        		if(it_sta[1].equals("0")){
		        			if(ms.get(Integer.parseInt(it_sta[2])).isPlaying() ){
		        				ms.get(Integer.parseInt(it_sta[2])).pause();
		        				ms.get(Integer.parseInt(it_sta[2])).seekTo(0);
		        			}
		        			}
		        		else if(it_sta[1].equals("1")){
		        			ms.get(Integer.parseInt(it_sta[2])).start();
		        			ms.get(Integer.parseInt(it_sta[2])).setLooping(false);
		        			}
		        		else if(it_sta[1].equals("2")){
		        			ms.get(Integer.parseInt(it_sta[2])).start();
		        			ms.get(Integer.parseInt(it_sta[2])).setLooping(true);
		        			}
		        		break;

		        	// Unknown codes are removed without effect.
		        	default:
		        	break;
		        	}
		        	// Removed only after the case has run, so anything the case appended queues
		        	// behind the remaining entries.
		        	it_info.remove(0);
		        	// Touches made while commands run are discarded.
		        	tx=-1.0F;
		        	ty=-1.0F;
		        	// Stops draining as soon as this loop is no longer the game thread.
		        	if( thread!=Thread.currentThread()){
		        		break;
		        		}
		        	}																			// キュｰwhile,スレッドがヌルじゃないことみるキューがﾇﾙなくなればループを抜ける
        	drow_item();
        	}																					// スレッドのwhile		
        }
    /**
     * With se 0, maps a scene number to its chapter: scenes 1 and 2 give 1, 3 and 4 give 2, 8 and
     * 9 give 6, and 15 gives 1. Any other se maps a chapter back to the lowest scene in it; for
     * example, chapter 7 gives scene 10. Numbers with no mapping give 0.
     */
    static int chapt_no(int se,int no){							// 引数のno（章番号）が第4章なら、そのままでいいが、第6章なら第4章にまるめる
    	int tno = 0;
    	if(se==0){
	    	if(no==1){						// 各章＋αの番号を返す 以下同じ__セクション__でOK 
	    		tno=1;
	    		}
	    	if(no==2){
	    		tno=1;
	    		}
	
	    	if(no==3){
	    		tno=2;
	    		}
	       	if(no==4){
	    		tno=2;
	    		}
	    	if(no==5){
	    		tno=3;
	    		}
	       	if(no==6){
	    		tno=4;
	    		}
	    	if(no==7){
	    		tno=5;
	    		}
	       	if(no==8){
	    		tno=6;
	    		}
	    	if(no==9){
	    		tno=6;
	    		}
	    	if(no==10){
	    		tno=7;
	    		}
	    	if(no==11){
	    		tno=7;
	    		}
	       	if(no==12){
	    		tno=8;
	    		}
	    	if(no==13){
	    		tno=9;
	    		}
	    	if(no==14){
	    		tno=9;
	    		}
	       	if(no==15){
	    		tno=1;
	    		}
	    	}
    	else{
        	if(no==1){						// 各章＋αの番号を返す 以下同じ__セクション__でOK 
        		tno=1;
        		}
        	if(no==2){
        		tno=3;
        		}
        	if(no==3){
        		tno=5;
        		}
           	if(no==4){
        		tno=6;
        		}
        	if(no==5){
        		tno=7;
        		}
           	if(no==6){
        		tno=8;
        		}
        	if(no==7){
        		tno=10;
        		}
           	if(no==8){
        		tno=12;
        		}
        	if(no==9){
        		tno=13;
        		}
    		}    	
    	return tno;
    	}
	
    /**
     * Linear search; the first item with that name wins, and -1 means none matched.
     */
    static int id_ser(String named){				// 引数のアイテム名をアイテムリストで探して配列番号を戻す
    	int ex=-1;
        for(int i=0;i<item_class.size();i++){
        	if(named.equals(item_class.get(i).name)){
        		ex=i;
        		break;
        		}
        	}
    	return ex;
    	}

    /**
     * Draws only while v is 1. The order sets the layering: scene items, filter, item box,
     * message, fade message, system, adv, and the offscreen layer on top. Translate comes before
     * scale, so can_x is in screen pixels and item coordinates are in design units. A destroyed
     * surface gives no canvas, and then nothing is drawn.
     */
    public  void drow_item(){
    	if(v==1){
			Canvas canvas = getHolder().lockCanvas();
			if(canvas==null)return;
			canvas.translate(can_x,0.0F);
			canvas.scale(can_sca,can_sca);
			for(int i=0;i<item_class.size();i++){
				// Hidden items (v other than 1) are skipped but keep their place in the layer
				// order.
				if(item_class.get(i).v==1){				
					item_class.get(i).item_drow(canvas);
					}
			  	}
			filter_class.item_drow(canvas);					// フィルタ掛け（キャンバスとアイテムは分割が原則）
			itembox_class.item_drow(canvas);

			mess_class.item_drow(canvas,getContext());					//メッセージ
			fmess_class.item_drow(canvas,getContext());					//フェード・メッセージ

			sys_class.item_drow(canvas);
			adv_class.item_drow(canvas);
			offscreen_class.item_drow(canvas);
			getHolder().unlockCanvasAndPost(canvas);
			}    	
    	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
	        case MotionEvent.ACTION_DOWN:
	        	// Only the first press counts until release; x loses the centring offset and both
	        	// axes are divided by the scale. On a 1200x1600 surface, x=600 gives
	        	// (600-100)/0.926, about 540, the design centre.
	        	if(touch_flag==0){
		        	touch_flag=1;
		        	tx=(event.getX()-can_x)/can_sca;
		        	ty=event.getY()/can_sca;
	        		Log.i("mess","タッチ位置"+tx+" "+ty);					// 画面押した位置でデバッグしている場合ここで
	        		}
	        	break;
	        case MotionEvent.ACTION_MOVE:
	        	// Dragging updates the touch only while flag_class02.f is 1.
	        	if(flag_class02.f==1){
	        		Log.i("mess","タッチ位置着てる？？"+tx+" "+ty);
		        	tx=(event.getX()-can_x)/can_sca;
	        		ty=event.getY()/can_sca;
	        		}
				break;
	        case MotionEvent.ACTION_UP:
	        	touch_flag=0;
	        	break;
	        }
		// Returning true keeps MOVE and UP events coming to this view.
		return true;
		}

	/**
	 * Runs on the Timer's own thread; clearing ti1 ends the busy wait in TimerPrep1.
	 */
	public class WaitTimerTask1 extends TimerTask{								// 待機時間経過で待機ループを終える
		@Override
		public void run() {
			ti1=0;
			Log.i("mess","待機終了");
			}
		}
	public void TimerPrep1(String w_t){
		// Clears any earlier touch, so only a touch made during the wait can end it early.
		tx=-1.0F;
		ti1=1;
	    Timer waitTimer = new Timer();
	    // The period equals the delay, so the task repeats until cancel; "10000" first fires after
	    // 10 seconds.
	    waitTimer.schedule(new WaitTimerTask1(), Long.parseLong(w_t), Long.parseLong(w_t));
	    // Busy-waits while redrawing, and ends on the timer, a new touch or a stopped game thread.
	    while(ti1==1){
	    	if(tx!=-1.0F||thread!=Thread.currentThread()){
	    		Log.i("mess","thread null");
	    		ti1=0;
	    		}
	    	if(thread==Thread.currentThread()){
	    		drow_item();
	    		}
	    	}
	    waitTimer.cancel();
		}

	
    private void DataSave() {
        try {
           	final String FILENAME = "data.txt";
        	// For example, lc=3 and fc=5 with the rest 0 gives "3,0,5,0,0,0,0,0,0,0,0,0";
        	// MODE_PRIVATE overwrites the file.
        	String	st=lc+","+mc+","+fc+","+bc+","+e1+","+e2+","+e3+","+e4+","+p1+","+p2+","+p3+","+p4;
        	FileOutputStream inp = getContext().openFileOutput(FILENAME,Context.MODE_PRIVATE);
            inp.write(st.getBytes());
        	inp.close();
        	Log.i("mess","書き込んだ　"+st);
		} catch (IOException e) {
			e.printStackTrace();
		}
   
	}

    private void DataLoad() {
        try {
           	final String FILENAME = "data.txt";
			// On the first run there is no file; the FileNotFoundException is an IOException, so
			// it is caught and the counters keep their values.
			FileInputStream inp = getContext().openFileInput(FILENAME);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inp, "UTF-8"));
            String str=reader.readLine();
            inp.close();
           	
			Log.i("mess","読み込んだ２　"+str);
            String fo=str+", ";
            String st[]=fo.split(",", 0);
            Log.i("mess","数　"+st.length);

            // The first twelve fields are read in the order DataSave wrote them.
            lc=Integer.parseInt(st[0]);
            mc=Integer.parseInt(st[1]);
            fc=Integer.parseInt(st[2]);
            bc=Integer.parseInt(st[3]);
            e1=Integer.parseInt(st[4]);
            e2=Integer.parseInt(st[5]);
            e3=Integer.parseInt(st[6]);
            e4=Integer.parseInt(st[7]);
            p1=Integer.parseInt(st[8]);
            p2=Integer.parseInt(st[9]);
            p3=Integer.parseInt(st[10]);
            p4=Integer.parseInt(st[11]);

       } catch (IOException e) {
    	e.printStackTrace();
        }
    }
	private void DataDel() {
   		final String FILENAME = "data.txt";
   		// Only the file is removed; the counters in memory are unchanged, so the next DataSave
   		// writes them back.
   		getContext().deleteFile(FILENAME);
	}

}
