/*
 * Runs one chapter scene of the game. The constructor registers the scene's item descriptors.
 * decision maps the name of a tapped item or event to an ordered list of comma-separated command
 * strings and returns it to the caller. The chapter opens on chapt_start, and the phone call gates
 * the cab trigger that starts a Timer. The Timer's AdminTimer task runs a bear-dodging round loop
 * on the timer thread and pushes its own commands into S_main.it_info instead of returning them.
 * The arrow taps handled in decision set the dodged flag that AdminTimer reads, so both threads
 * share the round fields below.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All scene progress lives in instance fields, so one instance must serve the whole chapter for
 * the phone, round and wrong-tap counters to carry over between calls.
 */
class flag_class12 extends flag_class{
	
	static float sx, sy;
	static int  f = 0;
	/**
	 * Only two slots are used here. Index 0 tracks the phone call (0 before the first call, 1
	 * after it). Index 3 counts wrong taps on the bear after the rounds end.
	 */
	int flagStates[] = new int[50];
	Context l_context;
	/**
	 * Phase of the current bear round in AdminTimer: 0 picks a side, 1 waits for a strike frame, 2
	 * waits for both bears to return to frame 0.
	 */
	int tm_f = 0;
	/**
	 * direction holds the random side (1 or 2) of the round. attemptCount counts finished rounds
	 * and hitCount counts strikes that were not dodged. dodged is set to 1 by a timely arrow tap
	 * in decision and reset to 0 when a round ends.
	 */
	int direction, attemptCount,hitCount,dodged;
    public flag_class12(Context context) {
    	// Each entry is a comma-separated descriptor whose first field is the item name that
    	// decision tests and id_ser looks up. The two bear entries share a base image and a start
    	// position and carry an extra fifth field.
    	ArrayList<String> it_sta = new ArrayList<String>();
		it_sta.add("g0901sc_cab,g0901sc_cab,-260,0");
		it_sta.add("g0801sc_syagai,g0801sc_syagai,0,0");
		it_sta.add("g0901it_cab,g0901it_cab,-10,0");//コントローラーon
		it_sta.add("g0901it_cab_off,g0901it_cab_off,545,695");//コントローラーoff
		it_sta.add("g0801it_syagai_syaryo,g0801it_syagai_syaryo,418,727");//車両
		it_sta.add("g0801it_syagai_iwa,g0801it_syagai_iwa,268,339");//岩
		it_sta.add("g0801it_syagai_kaidan,g0801it_syagai_kaidan,613,792 ");//階段
		it_sta.add("g0101it_smaho,g0101it_smaho,227,518");//携帯
		it_sta.add("g0502it_kaichu,g0502it_kaichu,797,1293");//懐中電灯		
		it_sta.add("g0803it_cabkagi,g0803it_cabkagi,154,888");//キー
		it_sta.add("g0901ch_kuma_r,g0901ch_kuma_0,0,216,2");
		it_sta.add("g0901ch_kuma_l,g0901ch_kuma_0,0,216,2");
		it_sta.add("g0901it_cab_horn,g0901it_cab_horn,660,1018");
		it_sta.add("g0704ss_senro,g0704ss_senro,0,310");//線路
		it_sta.add("g0704ss_syarin,g0704ss_syarin,-70,310");//車輪
		it_sta.add("g0000ss_waku,g0000ss_waku,0,310");
		
		it_sta.add("g0000et_alfa,g0000et_alfa,0,0");
		it_sta.add("g1201it_select_a01,g1201it_select_a01,240,680");//イメージ
		it_sta.add("g1201it_select_a02,g1201it_select_a02,240,835");//イメージ
		it_sta.add("g1201it_select_a03,g1201it_select_a03,240,990");//イメージ
		
		it_sta.add("g0000et_l,g0000et_l,30,860");//左	
		it_sta.add("g0000et_r,g0000et_r,850,860");//右
		// The arrow's last field is taken from S_main.tys at construction time, not fixed in the
		// string.
		it_sta.add("g0901et_yajirusi_l,g0000et_yajirusi_l,1," +S_main.tys);//矢印

		
		make_item(it_sta, context);
    }
    
		/**
		 * Only "ステージ１" yields an item list; any other stage name passes "0" to make_stage.
		 */
		public void stage_sort(String stage, Context context){
			String it_act = "0";
			if(stage.equals("ステージ１")){
				it_act = "g0901sc_cab,g0901it_cab,g0901it_cab_off";
			}
			make_stage(it_act, context);
		}
	
	
	
	/**
	 * The if blocks below test distinct names, so for a given name at most one block adds
	 * commands. add_comm's text is then appended after that block's output.
	 */
	@Override
	public ArrayList<String> decision(String name, Context context){
		l_context = context;
		ArrayList<String> it_act = new ArrayList<String>();
		if(name.equals("chapt_start")){
			// The stage items are set up through make_stage before the opening commands are
			// queued, so they exist when the caller runs the list.
			stage_sort("ステージ１", context);  	
	    	it_act.add("10,1");
	    	it_act.add("10,2");
	    	it_act.add("10,3");
	    	it_act.add("6,g0502it_kaichu");
	    	it_act.add("6,g0101it_smaho");
	    	it_act.add("6,g0803it_cabkagi");
	    	it_act.add("11,0,0,0,0,0,0");
	    	it_act.add("17");
	    	it_act.add("23,g0101so_tuujyo");
	       	it_act.add("4,よし。中に入れたぞ。▼　");
	       	it_act.add("16,Ｃｈａｐｔｅｒ/８▼　　 ～真実～▼　,250,80,180,840,0,0,2,255,255,255,255");
	        it_act.add("4,ひかりちゃんに連絡を入れておこう。");
	    }
	    if(name.equals("g0502it_kaichu")){
	        // Item text is only given while the item's v field is 4; otherwise this block adds
	        // nothing and only add_comm can contribute.
	        if(id_ser("g0502it_kaichu").v == 4){
	        	it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。"); 
	        }
	    }
	    if(name.equals("g0101it_smaho")){
	        if(id_ser("g0101it_smaho").v == 4){
	        	// The first phone tap plays the call and sets flagStates[0] to 1, which is what
	        	// later unlocks the cab trigger. Every later tap only shows the in-call line,
	        	// because no shown code moves the flag past 1.
	        	if(flagStates[0] == 0){
	    	    	flagStates[0] = 1;
		            it_act.add(  "4,ひかりちゃんに連絡を入れよう▼　");
		            it_act.add(  "25,1,14");
		            it_act.add(  "4,「トゥルルル・・・ﾋﾟｯ」▼　");
		            it_act.add(  "4,ひかり「もしもしー」▼　");
		            it_act.add(  "4,「後部乗務員室なら入れたよ！▼ここから動かせないかな？」▼　");
		            it_act.add(  "4,ひかり「あ！！そうか！」▼　");
		            it_act.add(  "4,ひかり「前がだめなら、そっちから操作すればいいんだ！」▼　");
		            it_act.add(  "4,ひかり「なんでそんな簡単な事に気付かなかったんだろ・・」▼　");
		            it_act.add(  "4,ひかり「そっちに行くね。」▼　");
		            it_act.add(  "4,ひかり「・・・・・・・・・」▼　");
		            it_act.add(  "4,ひかり「あ！忘れてた！」▼　");
		            it_act.add(  "4,「ん？」▼　");
		            it_act.add(  "4,ひかり「車両起動には、鍵がいるんだった。」▼　");
		            it_act.add(  "4,ひかり「鍵は前部乗務員室の中に刺さったままかも。」▼　");
		            it_act.add(  "4,「それって、さっき前の乗務員室で見つけたこれかな？」▼　");
		            it_act.add(  "4,ひかり「あれ。もう取っておいたんだね。」▼　");
		            it_act.add(  "4,ひかり「それなら、ちょっと通電するか今確認したいかな。」▼　");
		            it_act.add(  "4,ひかり「鍵を操縦機器に入れてもらえる？」▼　");
		            it_act.add(  "4,「わかった。やってみるよ。」");
		 	    }else if(flagStates[0] == 1){
			    	it_act.add(  "4,ひかりちゃんと通話状態になっている。");
			    }else {
			    	it_act.add(  "4,ルーターとオンライン状態だ。");
			    }
	        }
	    }   
	    if(name.equals("g0803it_cabkagi")){
	        if(id_ser("g0803it_cabkagi").v == 4){
	        	it_act.add(  "4,乗務員室にあった鍵だ。");
	        }
	    }
	    if(name.equals("g0901sc_cab")){
	        // Both conditions are needed: the key item must be in state 4 and the call must have
	        // been made. If the call was made but the key is not in that state, neither branch
	        // adds anything.
	        if(id_ser("g0803it_cabkagi").v == 4 && flagStates[0] == 1){//携帯
	        	it_act.add(  	"2,0,g0803it_cabkagi");
		        it_act.add(  	"2,0,g0901it_cab_off");
		        it_act.add(  	"25,1,11");
		        it_act.add(  	"25,1,10");
		        it_act.add(  	"4,操作盤が点灯した。　　　　　▼よし。　　　　　　　　　　　電気は来ているみたいだぞ。▼　");
		        it_act.add(  	"25,1,1");
		        it_act.add(  	"12,g0901it_cab,3,2,400,2,60");	
		        it_act.add(  	"12,g0901sc_cab,3,2,400,2,60");	
		        it_act.add(  	"4,うわぁ・・また揺れだ！▼　");
		        it_act.add(  	"4,ひかり「大変！！」▼　");
		        it_act.add(  	"4,「どうしたの？」▼　");
		        it_act.add(	  	"4,ひかり「今の揺れでバッテリーが調子悪くなってる！」▼　");
		        it_act.add(  	"4,「えええ！」▼　");
		        it_act.add(	  	"4,ひかり「まだなんとか動くけどすぐに車両を動かさないとだめかも。」▼　");
		        it_act.add(	  	"4,ひかり「いますぐそっちに向かうね！」▼　");
		        it_act.add(	  	"2,0,g0901it_cab");
		        it_act.add(  	"25,0,11");
		        it_act.add(  	"25,0,10");
		        it_act.add(		"25,1,6");
		        it_act.add(		"4,「バリーーーン」▼　");
		        it_act.add(		"24,");					    
			    it_act.add(  	"4,「！！！！」　　　　　　　　▼ふいに目の前でフロントガラスが砕けた！▼　");
			    it_act.add(  	"4,「な・・なんだぁ！」▼　");
			    it_act.add(  	"4,さっきの地震で割れるにはタイミングが合わな過ぎる。▼　");
			    it_act.add(  	"4,割れた暗闇の奥から、なにやら異様な雰囲気が漂ってきた・・▼　");
			    it_act.add(		"25,1,2");
			    it_act.add(  	"4,？？？「グゥォォ」▼　");
			    it_act.add(  	"4,まさか！▼　");
			    it_act.add(		"3,1,g0901ch_kuma_r");			    			    			    			    
			    it_act.add(		"23,g1201so_sentou");
			    it_act.add(     "4,ま！また・・・こいつか！▼　");
			    it_act.add(		"25,1,2");
			    it_act.add(     "4,熊「グルウゥゥゥゥー」▼　");
			    it_act.add(     "4,当然、頭の中でこの出現想定が無かったわけではない。▼　");
			    it_act.add(     "4,でも、こんなタイミングで・・▼　");				    
			    it_act.add(     "4,「ひかりちゃん。こっちに来ちゃだめだ！」▼　");
			    it_act.add(     "4,ひかり「どうしたの！？」▼　");
			    it_act.add(     "4,窓の高さのおかげで、この熊　よりはこちらのが視線が上だ。▼　");
			    it_act.add(     "4,しかしそれですら、恐怖で手元が汗だくになっている。▼　");
			    it_act.add(     "4,今この怪物に対抗出来る物が、手元には何もない。▼　");
			    it_act.add(     "4,出来る事といえば、避けるのが精一杯だろう。▼　");
			    // The task is scheduled with a 1 ms delay and a 1 ms period. AdminTimer therefore
			    // polls the bear sprites about every millisecond until it cancels waitTimer1
			    // itself after four hits or seven rounds.
			    waitTimer1 = new Timer();
				waitTimer1.schedule(new AdminTimer(), 1, 1);		    
			    // The arrow items are shown in the same batch that starts the timer, so the player
			    // can answer the first round.
			    it_act.add(  "3,0,g0000et_l");
			    it_act.add(  "3,1,g0000et_r");
	        }else if(flagStates[0] == 0){
		        it_act.add(  	"4,操作機器類は動くのだろうか。");
	        }
	    }
	   
	    if(name.equals("g0901ch_kuma_l")){
	    	// Taps on the left bear only count once seven rounds are over; before that, this block
	    	// adds nothing.
	    	if(attemptCount == 7){
		    	// flagStates[3] allows three tries. Two wrong taps step it 0→1→2 and show "残り2回"
		    	// then "残り1回". The third tap finds it at 2 and plays the failure ending, setting
		    	// S_main.jo to 10.
		    	if(flagStates[3] == 2){
		    		it_act.add(  "25,1,7");
		    		it_act.add(  "3,1,g0901ch_kuma_l");			    			    			    			    
		    		it_act.add(  "15,g0901ch_kuma_l,g0901ch_kuma_2,0");
		    		it_act.add(  "4,うぐ！");
		    		for(int i0 = 0; i0<5;i0++){
		    			it_act.add("11,1,1,128,0,0,120");
		    			it_act.add("8,50");
		    			it_act.add("11,1,1,0,0,0,0");
		    			it_act.add("8,50");
		    		}
		    		it_act.add("11,1,1,0,0,0,255");
			    	it_act.add(  "4,だめだ・・▼どこを操作すればいいかわからない。▼　");
					it_act.add(  "4,運転士としての記憶も戻り、　▼僕が毎日の様に触っていたのに▼　");
					it_act.add(  "4,どこかで記憶の中身が変わってしまったのだろうか・・▼　");
					it_act.add(  "4,車内に巨体が進入してくるのを感じた。▼　");
					it_act.add(  "4,僕の体が引き裂かれ、▼内側から何かがとめどなく噴出し続けている。▼　");
			    	//夢崩壊
			    	S_main.jo=10;
			    	it_act.add(  "1,15");	
		    	
		    	}else{
		    		flagStates[3] += 1;
		    		it_act.add(  "4,そこは違うようだ。　　　　　残り" + String.valueOf(3-flagStates[3]) + "回");
		    	}
	    	}
	    }//熊
	   
	    if(name.equals("g0000et_r")){
	    	// The right arrow counts as a dodge only while the left bear shows frame 1. The left
	    	// arrow below checks the right bear in the same way, so the player must press the side
	    	// opposite the bear.
	    	if(id_ser("g0901ch_kuma_l").image_num == 1){
	    		dodged=1;
	    	}
	    	// The shake and position reset play on every tap, dodge or not, putting both bears and
	    	// the cab back at their constructor positions.
	    	it_act.add(  "12,g0901ch_kuma_l,1,1,90,-2,0");
		    it_act.add(  "12,g0901ch_kuma_r,1,1,90,-2,0");
			it_act.add(  "12,g0901sc_cab,1,1,90,-2,0");
	        it_act.add(  "8,500");
		    it_act.add(  "9,g0901ch_kuma_l,0,216");
		    it_act.add(  "9,g0901ch_kuma_r,0,216");
			it_act.add(  "9,g0901sc_cab,-260,0");	
	    }
	    if(name.equals("g0000et_l")){
	    	if(id_ser("g0901ch_kuma_r").image_num == 1){
	    		dodged=1;
	    	}
	        it_act.add(  "12,g0901ch_kuma_l,1,1,90,2,0");
		    it_act.add(  "12,g0901ch_kuma_r,1,1,90,2,0");
			it_act.add(  "12,g0901sc_cab,1,1,90,2,0");
	        it_act.add(  "8,500");
		    it_act.add(  "9,g0901ch_kuma_l,0,216");
		    it_act.add(  "9,g0901ch_kuma_r,0,216");
			it_act.add(  "9,g0901sc_cab,-260,0");	
	    }	
	    
	    
		if(name.equals("g1201it_select_a01")||name.equals("g1201it_select_a02")||name.equals("g1201it_select_a03")){
        	// j1, j2 and j3 count how many of S_main.p1..p4 equal 1, 2 and 3. For example, p1=1,
        	// p2=3, p3=1, p4=2 gives j1=2, j2=1, j3=1, so only the a01 choice passes its j>=2
        	// test.
        	int j1 = 0,j2= 0,j3 = 0;
        	if(S_main.p1 == 1)j1 = 1;
	        if(S_main.p2 == 1)j1 ++;
	        if(S_main.p3 == 1)j1 ++;
	        if(S_main.p4 == 1)j1 ++;
	        if(S_main.p1 == 2)j2 = 1;
	        if(S_main.p2 == 2)j2 ++;
	        if(S_main.p3 == 2)j2 ++;
	        if(S_main.p4 == 2)j2 ++;
	        if(S_main.p1 == 3)j3 =1;
	        if(S_main.p2 == 3)j3++;
	        if(S_main.p3 == 3)j3++;
	        if(S_main.p4 ==3)j3++;
	        // The choice items are hidden before any branch is taken; the fallback branch shows
	        // them again so the player can pick once more.
	        it_act.add(  "2,0,g0000et_alfa");
        	it_act.add(  "2,0,g1201it_select_a01");
        	it_act.add(  "2,0,g1201it_select_a02");
        	it_act.add(  "2,1,g1201it_select_a03");
	        // Choice a01 with j1 at least 2 is the only branch that ends by showing the horn item,
	        // the way out of the bear scene.
	        if(name.equals("g1201it_select_a01") && j1>=2){
	        	
	        	it_act.add(  "4,僕はこの車両の　　　　　　　▼　　　運転士じゃないか！▼　");
	        	it_act.add(  "25,1,24");
	    										//真っ白
	            it_act.add(  "11,1,1,255,255,255,255");
	            it_act.add(  "8,200");
	            it_act.add(  "11,1,1,0,0,0,0");
	            it_act.add(  "23,g0301so_tuujyo");
	        	it_act.add(  "4,そう思った瞬間、　　　　　　▼全ての記憶が蘇った。▼　");
	    		it_act.add(	  	"4,ここまでの経緯が一つの物になる▼　");
	    		it_act.add(  	"4,そしてこの事故の直接の原因も思い起こされる。▼　");
	    		it_act.add(	  	"4,僕の運転で明応駅へ向かってる最中大きな揺れが発生した。▼　");
	    		it_act.add(	  	"4,とっさにブレーキで減速するもその瞬間不思議な光景を見た。▼　");
	    		it_act.add(	  	"4,運転席から数十メートル先に、巨大な岩が現れたのである。▼　");
	    		it_act.add(	  	"4,上部天井から落ちて来たのではない。　　　　　　　　　　　▼急に目の前に出現したのだ。▼　");
	    		it_act.add(	  	"4,まるで空気中の空間が入れ替わったかのように。▼　");
	    		it_act.add(	  	"4,強力な停止装置を持つ車両でも▼この巨大な壁の手前で止めることは出来なかった。▼　");
	    		it_act.add(	  	"4,岩は先頭車両の中間辺りに突き刺さり、▼同時に激しい衝撃と共に車両も停止させられた。▼　");
	    		it_act.add(	  	"4,巨大な手で後ろに引き寄せられるような感覚に運転席からは感じられた。▼　");
	    		it_act.add(	  	"4,僕の記憶は完全に蘇った。▼　");
	    		it_act.add(	  	"4,しかし今はとにかくこの状況を脱する事が先決だ。▼　");
	    		it_act.add(	  	"4,ここの機器を使えば、この熊を撃退する事が出来る。▼　");
	    		it_act.add(	  	"4,その機器とはどれだろうか。▼　");
	    		it_act.add(	    "23,g1201so_sentou");
	    		it_act.add(		"4,今の状況からして、操作を試せるのは3回程度だろう。▼　");
	    		it_act.add(	 	"4,機器のどこかを操作して、熊を撃退しよう。");
	    		it_act.add(		"3,1,g0901it_cab_horn");//熊撃退
	    	}else if(name.equals("g1201it_select_a02")&& j2>=2){
	        	it_act.add(  "4,僕は鉄道の工事員じゃないか！▼　");
	        	it_act.add(  "25,1,24");
	        											//真っ白
	            it_act.add(  "11,1,1,255,255,255,255");
	            it_act.add(  "8,200");
	            it_act.add(  "11,1,1,0,0,0,200");
	            it_act.add(  "23,g0301so_tuujyo");
	        	it_act.add(  "4,自分自身が何者なのかの記憶、▼事故より前の記憶が次々と頭の中で姿を現す。▼　");
	        	it_act.add(	  	"4,その日、1638-7245　ブロックで路線の整備点検を行っていた。▼　");
	    		it_act.add(	  	"4,激しい揺れが発生、　　　　　▼ちょうど目の前を通過中だった車両が急に角度を変えた。▼　");
	    		it_act.add(	  	"4,車輪が線路上から離れ、▼車両の一部が完全に制御を失い、僕に迫ってくる▼　");
	    		it_act.add(	  	"4,ちょうどそこまでの記憶である▼　");
	    		it_act.add(	  	"4,しかし何ということだ、▼同時にそこから後に体験した事が脳から消滅していくのを感じる。▼　");
	    		it_act.add(	  	"4,救助活動、避難する人々、車両内での出来事・・▼　");
	    		it_act.add(	  	"4,ひかりちゃん・・▼　");
	    		it_act.add(	  	"4,これら新しい記憶が、▼古い記憶に上書きされていく▼　");
	    		it_act.add(  "11,1,1,0,0,0,0");
	    		it_act.add(  "23,g0101so_tuujyo");
	    		it_act.add(  "4,ここは？▼　　　　　　　　　　運転車両？何をしているんだ？僕は・・・▼　");
	    		it_act.add(  "4,熊！！？？？▼　");
	    		it_act.add(  "4,工事員である僕に、この運転車両で何をすれば良いかなんてわかるはずもない・・▼　");
	    		it_act.add(  "11,1,1,0,0,0,255");
	    		it_act.add(	  	"4,目の前が真っ暗になる・・・・▼激しい揺れを感じる・・・　　▼　");
	    		it_act.add(	  	"4,周囲で轟音が響く・・・・　　▼壁や岩、土が崩れ、車両がきしむのを感じる。▼　");
	    		// This branch sets S_main.jo to 2 before its closing "1,15" command; the a03
	    		// branch uses 3, and the bear failure paths use 10.
	    		S_main.jo=2;
	    		it_act.add(  "10,5");
		    	it_act.add(  "10,6");
		    												//白黒
		    	it_act.add(  "11,1,3,255,255,255,0");
		    	it_act.add(  "1,15");	
	        }else if(name.equals("g1201it_select_a03")&& j3>=2){
	        	it_act.add(  "4,僕は平凡なサラリーマンじゃないか！▼　");
	        	it_act.add(  "25,1,24");
	        											//真っ白
	            it_act.add(  "11,1,1,255,255,255,255");
	            it_act.add(  "8,200");
	            it_act.add(  "11,1,1,0,0,0,200");
	            it_act.add(  "23,g0301so_tuujyo");
	        	it_act.add(  "4,自分自身が何者なのかの記憶、▼事故より前の記憶が次々と頭の中で姿を現す。▼　");
	        	it_act.add(	  	"4,中堅商社に入社して5年になる▼　");
	        	it_act.add(	  	"4,その日の営業周りも終わり、　電車にて帰宅の途についていた▼　");
	    		it_act.add(	  	"4,その時である、　　　　　　　▼突然車両が前方へ大きく傾き、　　激しい金属の擦れる音・・・　▼　");
	    		it_act.add(	  	"4,車両内に響く悲鳴と叫び声▼　");
	    		it_act.add(	  	"4,ちょうどそこまでの記憶である▼　");
	    		it_act.add(	  	"4,しかし何ということだ、▼同時にそこから後に体験した事が脳から消滅していくのを感じる。▼　");
	    		it_act.add(	  	"4,救助活動、避難する人々、車両内での出来事・・▼　");
	    		it_act.add(	  	"4,ひかりちゃん・・▼　");
	    		it_act.add(	  	"4,これら新しい記憶が、▼古い記憶に上書きされていく▼　");
	    		it_act.add(  "11,1,1,0,0,0,0");
	    		it_act.add(  "23,g0101so_tuujyo");
	    		it_act.add(  "4,ここは？▼　　　　　　　　　　どこだ？何をしているんだ？僕は・・・▼　");
	    		it_act.add(  "4,熊！！？？？▼　");
	    		it_act.add(  "4,会社員である僕に、こんな場所で何をすれば良いかなんてわかるはずもない・・▼　");
	    		it_act.add(  "11,1,1,0,0,0,255");
	    		it_act.add(	  	"4,目の前が真っ暗になる・・・・▼激しい揺れを感じる・・・　　▼　");
	    		it_act.add(	  	"4,周囲で轟音が響く・・・・　　▼壁や岩、土が崩れ、車両がきしむのを感じる。▼　");
	    		S_main.jo=3;
	    		it_act.add(  "10,5");
		    	it_act.add(  "10,6");
		    												//白黒
		    	it_act.add(  "11,1,3,255,255,255,0");
		    	it_act.add(  "1,15");	
	        }else{
	        	// A choice whose count is below 2 only shows this line and re-shows the four
	        	// choice items; no state is changed, so the player may retry any number of times.
	        	it_act.add(  	"4,いや、違うな。　　　　　　　▼僕は何者だ？");
	        	it_act.add(  	"3,0,g0000et_alfa");
		        it_act.add(  	"3,0,g1201it_select_a01");
		        it_act.add(  	"3,0,g1201it_select_a02");
		        it_act.add(  	"3,1,g1201it_select_a03");
	        }
			
	    }
	    // The horn sequence hides itself and both bears first, then plays the rest of the chapter
	    // as one long command list in fixed order.
	    if(name.equals("g0901it_cab_horn")){			    	
		    it_act.add(  "2,0,g0901it_cab_horn");
	    	it_act.add(  "4,ここだぁ！▼　");
	    	it_act.add(  "24,");
	        it_act.add(  "25,1,22");
	    	it_act.add(  "4,「プワァァァァァァァァ～ン」▼　");
	    	for(int i0 = 0; i0<5;i0++){
	    		it_act.add("11,1,1,128,128,128,120");
	    			it_act.add("8,50");
	    			it_act.add("11,1,1,0,0,0,0");
	    			it_act.add("8,50");
	    	}
	        it_act.add(  "4,頭上から甲高い音が鳴り響く。▼　");//熊退散
	        it_act.add(  "4,このペダルは警笛のスイッチだ▼　");
	        it_act.add(  "2,0,g0901ch_kuma_l");
	    	it_act.add(  "2,0,g0901ch_kuma_r");
	    	it_act.add(  "25,1,2");
	        it_act.add(  "4,その高音と大音量で熊は後方に倒れ、暗闇に見えなくなった。▼　");
	        it_act.add(  "4,僕には巨大な竜の雄たけびが　小動物を戦かしたように見えた▼　");
	    	it_act.add(  "25,1,20");
	        it_act.add(  "4,「バチバチ・・」▼　");
	        it_act.add(  "4,気のせいだろうか？▼暗闇で何やら音が聞こえたようだが、何の音かわからない。▼　");
	        it_act.add(  "4,ひかり「もしもし！　　　　　どうしたの？大丈夫？」▼　");
	        it_act.add(  "4,「あ・・うん。何とかね。」▼　");
	        it_act.add(  "4,ひかり「バッテリーだけど、　どんどん電力が減ってしまってほとんどなくなってるの！」▼　");
	        // S_main.lc at 51 or more picks a different line from ひかり; the rest of the sequence is
	        // the same.
	        if(S_main.lc >= 51){
	        it_act.add(  "4,ひかり「まるで何かに吸い取られているみたいに。」▼　");	        	
	        }else{
	        it_act.add(  "4,ひかり「漏電箇所はないはず　なんだけどなぁ・・」▼　");
	        }
	        it_act.add(  "4,ひかり「今すぐ動かせば平気だけど、私がそっちに行くまで間に合わないかも・・」▼　");
	        it_act.add(  "23,g0301so_tuujyo");
	        it_act.add(  "4,「ひかりちゃん。心配掛けたねもうこっちにはこなくても大丈夫だよ。」▼　");
	        
	        it_act.add(  "4,「ここの操作は僕一人で出来るから。」▼　");
	        it_act.add(  "4,ひかり「え！。もしかして、　記憶が？」▼　");
	        it_act.add(  "4,「うん。ありがとう。　　　　▼ひかりちゃん一人に色々背負わしてしまっていたね。」▼　");
	        it_act.add(  "4,ひかり「よかった・・。」▼　");
	        it_act.add(			"4,ひかり「って、もう時間が本当にないよ！」▼　");
	        it_act.add(			"4,そうだった。　　　　　　　　今すぐに動かさねば。▼　");
	        it_act.add(	  	  	"4,「よし、動かすよ！」▼　");
	        it_act.add(	  	 	"4,ひかり「うん。こっちの準備は大丈夫。」▼　");
	        it_act.add(	  	 	"4,毎日動かしていた僕にとって、もはやここの操作なんて造作ない。▼　");
	        it_act.add(	  	 	"4,手際良く、スイッチ類を操作▼　");
	        it_act.add(	  	 	"24,");	
	        it_act.add(	  	 	"4,「よし。発進！」▼　");
	        // The cab shake, the track and wheel inserts and the outdoor scene are shown and then
	        // hidden in pairs. The hide commands must stay after their show commands in this list.
	        it_act.add(	  	 	"12,g0901sc_cab,3,2,800,2,10");	//揺れ
	        it_act.add(	  	 	"25,1,11");
	        it_act.add(	  	 	"25,1,10");
	        it_act.add(	  	 	"4,「グオオオオオオーーン」▼　");
	        it_act.add(	  	 	"4,地震による振動とは異なり、　明らかに人工的な振動が全身に伝わる。▼　");
	        it_act.add(	  	 	"4,ほんの数センチでいい。　　　動いてくれ！▼　");
	        it_act.add(	  	 	"3,0,g0704ss_senro");
	        it_act.add(	  	 	"3,0,g0704ss_syarin");
	        it_act.add(	  	 	"3,1,g0000ss_waku");
	        it_act.add(  "8,1000");
	        it_act.add(  "25,1,23");
	        it_act.add(  "12,g0704ss_syarin,1,10,200,-1,0");
	        it_act.add(  "8,200");
	        it_act.add(  "4,やった！動いたぞ！▼　");
	        it_act.add(  "11,1,1,0,0,0,255");
	        it_act.add(  "25,0,23");
	        it_act.add(  "2,0,g0704ss_senro");
	        it_act.add(  "2,0,g0704ss_syarin");
	        it_act.add(  "2,0,g0000ss_waku");

	        it_act.add(  "3,0,g0801sc_syagai");
	        it_act.add(  "3,0,g0801it_syagai_syaryo");
	        it_act.add(  "3,0,g0801it_syagai_iwa");
	        it_act.add(  "3,1,g0801it_syagai_kaidan");
	        it_act.add(  "11,1,1,0,0,0,0");
	        it_act.add(   	  "25,1,12");
	        it_act.add(   	  "4,「ドゴゴゴォ」");
	        it_act.add(    "12,g0801sc_syagai,3,2,1400,2,2");
	    	it_act.add(	  "12,g0801it_syagai_iwa,1,10,200,-0.05,1");
	    	it_act.add(  "12,g0801it_syagai_syaryo,3,2,1400,2,2");
	    		 it_act.add(	  "12,g0801it_syagai_syaryo,1,10,200,0.2,0");
	    		 it_act.add(	  "8,2000");
	    		 it_act.add(	  "11,1,1,0,0,0,255");
	    		 it_act.add(	  "8,200");
	    		 it_act.add(   	  "2,0,g0801sc_syagai");
	    		 it_act.add(  	"2,0,g0801it_syagai_syaryo");
	    		 it_act.add(  	"2,0,g0801it_syagai_iwa");
	    		 it_act.add(  	"2,1,g0801it_syagai_kaidan");


	    	     it_act.add(	  "25,0,12");
	    		 it_act.add(  "11,1,1,0,0,0,0");
	 	
	        it_act.add(  	"12,g0901sc_cab,3,2,400,2,20");
	    	it_act.add(		"25,1,1");
	        it_act.add(  	"4,「ズ・・・ズズン！」▼　");
	        it_act.add(  	"4,遠くで轟音が響いた。▼　");
	        it_act.add(  "23,g0301so_tuujyo");
	    it_act.add(		"4,ひかり「やったよ！うまくいったよ。」▼　");
	        it_act.add(  "4,ひかり「大岩が動いて、出口が出来たよ！」▼　");
	    	it_act.add(		"25,1,1");
	        it_act.add(	  "12,g0901sc_cab,3,2,600,2,60");	
	        it_act.add(  	"4,また揺れている。今度のゆれは大きいな。▼　");
	        it_act.add(  	"4,ひかり「早くこっちに戻って！▼揺れで出口が崩れ始めてるよ」▼　");
	        it_act.add(  	"4,なんと・・そりゃ大変だ！急いで戻ろう。");
	        // Showing the left arrow here is what makes the g0901et_yajirusi_l block below
	        // reachable.
	        it_act.add(  		"3,1,g0901et_yajirusi_l");
	        it_act.add(  "23,g1201so_isoge");
	    }
	   
	    if(name.equals("g0901et_yajirusi_l")){
	    	// The arrow only queues the single command "1,13".
	    	it_act.add(  "1,13");	
	    }
	    
	    
        
	    // add_comm runs for every name, including names that matched no block above.
	    String kome = add_comm(name);
	    
	    if(kome != ""){
	    	it_act.add(kome);
	    }
	    
	    // The result is never empty. "0" is returned when nothing matched and add_comm gave no
	    // text.
	    if(it_act.size()==0){
	    	it_act.add("0");
	    }
	    
	 
	    return it_act;
	
    }
    /**
     * Runs on the Timer's background thread, not the caller's. It builds its own list each tick
     * and hands it off through S_main.it_info. Each tick advances the tm_f state machine at most
     * one phase.
     */
    public class AdminTimer extends TimerTask {
    	@Override
    	public void run() {
    		ArrayList<String> it_act = new ArrayList<String>();
    		// Phase 0 starts a round: it shows the prompt, hides one bear, shows the other and
    		// starts its animation, then moves to phase 1 on the same tick.
    		if(tm_f == 0){
    			it_act.add("4,熊が構える逆方向の矢印を押せ");
    			tm_f = 1;
    			// nextInt(2) returns 0 or 1, so direction is 1 or 2. With 1 the left bear attacks
    			// and the right arrow dodges; with 2 the right bear is switched to the kuma_3
    			// image and the left arrow dodges.
    			direction = new Random().nextInt(2)+1;
    			if(direction == 1){
    				it_act.add("2,0,g0901ch_kuma_r");
    				it_act.add("3,0,g0901ch_kuma_l");
    				it_act.add(  "12,g0901ch_kuma_l,2,1,0,1000,600,1000,1000");
    	    	  }else if(direction == 2){
    	    	    it_act.add("2,0,g0901ch_kuma_l");
    	    	    it_act.add("3,0,g0901ch_kuma_r");
    	    	    it_act.add(  "15,g0901ch_kuma_r,g0901ch_kuma_3,1");
    	    	    it_act.add(  "12,g0901ch_kuma_r,2,1,0,1000,600,1000,1000");
    	    	  }
    		}else if(tm_f == 1){
    			// Phase 1 waits until either bear reaches frame 2. dodged is read once at that
    			// moment, so an arrow tap only counts if it came while the bear was at frame 1.
    			if(id_ser("g0901ch_kuma_l").image_num == 2||id_ser("g0901ch_kuma_r").image_num == 2){
    				tm_f = 2;
    				//攻撃開始
    				if(dodged==1){
		        		it_act.add("4,うまく避けれた！");
		        	}else{
		        		// A hit is only counted for an undodged strike; dodged strikes leave
		        		// hitCount as it is.
		        		hitCount++;
		        		it_act.add(  	"25,1,7");
		        		it_act.add(  "4,ぐはっ！");
		        		for(int i0 = 0; i0<5;i0++){
		        			it_act.add("11,1,1,128,0,0,120");
		        			it_act.add("8,50");
		        			it_act.add("11,1,1,0,0,0,0");
		        			it_act.add("8,50");
		        		}
		        	}
    				// On the fourth hit the timer is cancelled and the field cleared. tm_f stays
    				// at 2, so no later round starts, and S_main.jo is set to 10 before "1,15".
    				if(hitCount == 4){
    					waitTimer1.cancel();
    					waitTimer1 = null;
    					//結果に変わる
    					it_act.add("11,1,1,0,0,0,250");
    					it_act.add("4,・・・・・・・・・・・・・・▼・・・・・・・・・・・・・・▼　");
    					it_act.add("4,もはや体力の限界だ・・・・・▼そしてダメージも限界だ・・・▼　");
    					it_act.add("4,この人工的に作られた狭い部屋の中に・・・▼　");
    					it_act.add("4,まったく不釣合いな巨体が入り込んでくるのが見えた。▼　");
    					it_act.add("4,そして、巨体の口から生えた幾本もの尖った牙が▼　");
    					it_act.add("4,僕の体に突き刺さり、骨まで砕けていく音が聞こえる。▼　");
    					it_act.add("4,いったいこいつはどこから来たのだろう。▼　");
					    //夢崩壊
					    S_main.jo=10;
					    it_act.add("1,15");
    				}
    			}
    		}else if(tm_f == 2){
    			// Phase 2 waits until both bears are back at frame 0. It then ends the round by
    			// counting it, resetting dodged and returning to phase 0.
    			if(id_ser("g0901ch_kuma_l").image_num == 0	&&id_ser("g0901ch_kuma_r").image_num == 0 ){
    				//攻撃終わり
    				attemptCount++;
    				tm_f = 0;
    				dodged=0;
    				// After seven finished rounds the timer stops and the arrows are hidden. At
    				// that point attemptCount equals 7, which also enables the wrong-tap counting
    				// in decision.
    				if(attemptCount ==7){
    					//夢終了
    					waitTimer1.cancel();
    					waitTimer1 = null;
    					it_act.add(  "2,0,g0000et_l");
    					it_act.add(  "2,0,g0000et_r");
				    	it_act.add(  "4,「ハァハァ」　　　　　　　　▼だめだ、もう体力が持たない。▼　");
				    	it_act.add(  	"4,なんとかここまで避けてきたが・・▼　");
				    	it_act.add(  	"25,1,7");
	    		
	        			it_act.add(  	"2,0,g0901ch_kuma_r");
				    	it_act.add(  	"3,1,g0901ch_kuma_l");
				    	it_act.add(   "15,g0901ch_kuma_l,g0901ch_kuma_2,0");
				    	it_act.add(	  "4,「ドカンｯ」");
				    	it_act.add(  "12,g0901ch_kuma_l,3,2,400,2,20");
				    	it_act.add(	"12,g0901sc_cab,3,2,400,2,20");
				    	it_act.add(	"4,「うっく」▼強い衝撃で僕の体は後方の壁に叩きつけられた。▼　");
				    	it_act.add(	  "24,");
				    	it_act.add(    "11,1,1,0,0,0,128");
				    	it_act.add(	"4,も・・・もうだめか・・▼　");
				    	it_act.add(  	"4,視界が徐々に暗くなるなか、　不思議と頭の奥から湧き上がって来る物があった▼　");
				    	it_act.add(    "4,この感じは！▼　");
				    	it_act.add(  	"23,g0000so_18_shizou");
				    	it_act.add(	"4,失われていた記憶。　　　　　▼僕自身が何者なのか、後頭部に急激に注ぎ込まれてくる。▼　");
				    	it_act.add(	"4,記憶の流入。ここまでずいぶん時間が経っていると思えるが▼　");
				    	it_act.add(	"4,熊がまったく動いていない所を見ると、▼ほんの一瞬の出来事なのだろう。▼　");
				    	it_act.add(	  "11,1,1,0,0,0,180");
				    	it_act.add("15,g0901ch_kuma_l,g0901ch_kuma_0,0");
				    	it_act.add(  "4,思い出したぞ・・・・・・・・▼　　　僕が何者だったか・・・▼　");
				    	it_act.add(  "4,僕は・・　　　　　　　　　　▼　　　僕は・・・　　　　　　　　　▼　");
				    	// With S_main.lc at 51 or more the player must pass the identity choice
				    	// first; otherwise the driver memory plays directly and the horn item is
				    	// shown.
				    	if(S_main.lc >= 51){
				    		it_act.add("11,1,1,0,0,0,80");
					    	it_act.add(  	"4,僕は何者だ？");
					    	it_act.add(  	"3,0,g0000et_alfa");
					        it_act.add(  	"3,0,g1201it_select_a01");
					        it_act.add(  	"3,0,g1201it_select_a02");
					        it_act.add(  	"3,1,g1201it_select_a03");
				    	}else{
					    	it_act.add(  	"4,僕はこの車両の　　　　　　　▼　　　運転士じゃないか！▼　");
							it_act.add(  	"25,1,24");
					    										//真っ白
					        it_act.add(  "11,1,1,255,255,255,255");
					        it_act.add(  "8,200");
					        it_act.add(  "11,1,1,0,0,0,0");
					        it_act.add(  "23,g0301so_tuujyo");
					    	it_act.add(  	"4,そう思った瞬間、　　　　　　▼運転中見えた巨大な岩の落下▼　");
							it_act.add(  	"4,運転室からの脱出、▼その後の救出活動、▼再び閉じ込められた事▼　");
					    	it_act.add(	  	"4,ここまでの経緯が一つの物になった。▼　");
					    	it_act.add(	  	"4,まだ思い出せない所もある。▼　");
					    	it_act.add(	  	"4,しかし今はとにかくこの状況を脱する事が先決だ。▼　");
					    	it_act.add(	  	"4,ここの機器を使えば、この熊を撃退する事が出来る。▼　");
					    	it_act.add(	  	"4,その機器とはどれだろうか。▼　");
					    	it_act.add(	    "23,g1201so_sentou");
					    	it_act.add(		"4,今の状況からして、操作を試せるのは3回程度だろう。▼　");
					    	it_act.add(	 	"4,機器のどこかを操作して、熊を撃退しよう。");
					    	it_act.add(		"3,1,g0901it_cab_horn");//熊撃退
				    	}
    				}
    			}
    		}
    		// Every command from this tick is appended to S_main.it_info in order; on ticks where
    		// no phase condition held, the list is empty and nothing is added.
    		for(int i = 0; i < it_act.size(); i++){				
				S_main.it_info.add(it_act.get(i));
			}
    	}
    }
}
