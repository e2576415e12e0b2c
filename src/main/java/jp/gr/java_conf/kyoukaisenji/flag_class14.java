/*
 * Scripts one chapter of the game as lists of comma-separated command strings, whose first field
 * picks an action carried out by code elsewhere. The constructor registers the chapter's parts,
 * and decision maps the chapter start or a tapped part to the commands to run. Starting the
 * chapter launches a repeating timer task that opens and closes a short press window through the
 * shared tm_f flag and posts PUSH icon commands to S_main.it_info. A press on the icon is judged
 * by tm_f: a hit plays the escape scene, while a fourth miss ends the chapter.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

//フラグクラス

class flag_class14 extends flag_class{
	static int f = 0;
	/**
	 * Only s[1] is used here: it counts presses on the PUSH icon made while tm_f is 0.
	 */
	int[] s = new int[50];
	/**
	 * Written by the AdminTimer thread and read by decision: 1 while the press window is open, 0
	 * otherwise.
	 */
	int tm_f = 0;

	public flag_class14(Context context) { //コンストラクタ　起動時に動作する
		// Each entry holds two names and two numbers; make_item reads the whole list once, when
		// the object is built.
		ArrayList<String> it_sta = new ArrayList<String>();//持ち物と装備等リスト
		it_sta.add("g1401sc_yane,g1401sc_yane,0,0");
		it_sta.add("g1402sc_deguchi,g1402sc_deguchi,0,0");
		it_sta.add("g0101it_smaho,g0101it_smaho,227,518");
		it_sta.add("g0502it_kaichu,g0502it_kaichu,797,1293");
		it_sta.add("g1401it_iwa,g1401it_iwa,0,767");
		it_sta.add("g1401it_yane,g1401it_yane,0,1061");
		it_sta.add("g1401it_cable,g1401it_cable,342,510");
		it_sta.add("g0803it_kyatatu,g0803it_kyatatu,627,960");
		it_sta.add("g1402it_deguchi,g1402it_deguchi,150,532");

		it_sta.add("g1401ch_kuma01,g1401ch_kuma01,0,270");
		it_sta.add("g0000et_alfa,g0000et_alfa,0,0");
		it_sta.add("g0000et_push_0,g0000et_push_0,403,823");
		it_sta.add("g0000et_push_1,g0000et_push_1,403,823");

		make_item(it_sta, context);//使用する画像等の情報を取得
	}

	public void stage_sort(String stage, Context context) {
		String it_act = "0";
		// Only "ステージ１" selects parts; any other stage passes the string "0" to make_stage.
		if(stage.equals("ステージ１")){
			it_act = "g1401sc_yane,g1401it_iwa,g1401it_yane,g1401it_cable";
		}
		make_stage(it_act, context);
	}

	@Override
	public ArrayList<String> decision(String parts_name, Context context) {
		//持ち物と場所ごとの動作決定関数
		ArrayList<String> it_act_0 = new ArrayList<String>();//ON設定命令用_lc動作等

		if(parts_name.equals("chapt_start")){
			stage_sort("ステージ１", context);

			it_act_0.add("10,1");
			it_act_0.add("10,2");
			it_act_0.add("10,3");

			//取った時のまとめ
			it_act_0.add("6,g0502it_kaichu");//消す
			it_act_0.add("6,g0101it_smaho");//消す

			it_act_0.add("11,0,0,0,0,0,0");//開始 全部消

			it_act_0.add("17");//持ち物を消す

			it_act_0.add("4,車両の上に上がる事が出来た。▼　");
			it_act_0.add("4,もうすぐ。もうすぐ出口までたどりつける。▼　");
			it_act_0.add("4,ひかり「外に出たら美味しい物を思いっきり食べたいなぁ。」▼　");
			it_act_0.add("4,出口用に脚立を回収した。▼　");

			it_act_0.add("25,1,0");
			it_act_0.add("6,g0803it_kyatatu");
			it_act_0.add("25,1,2");
			it_act_0.add("4,？？？「グォォ」▼　");
			it_act_0.add("4,「うぇ・・？」▼　");
			it_act_0.add("4,ひかり「何の音？？」▼　");
			it_act_0.add("2,0,g1401it_cable");

			//クマを表示
			it_act_0.add("3,1,g1401ch_kuma01");

			it_act_0.add("25,1,2");
			it_act_0.add("4,？？？「クオオォォォー」▼　");
			it_act_0.add("23,g1201so_sentou");//闘い前準備
			it_act_0.add("4,「うそだろぉぉ！」　　　　　▼まだ動けたのか。▼　");
			it_act_0.add("4,屋根伝いにここまできたようだ▼　");
			it_act_0.add("4,恐ろしいほどの執念と強靭な体▼　");
			it_act_0.add("4,もはやこちらにも余裕は無い。▼　");
			it_act_0.add("4,ひかり「足元！・・・・・・・熊の足元を見て！」▼　");
			it_act_0.add("4,ひかり「ケーブルで足を引っ掛けられないかな？」▼　");
			it_act_0.add("4,「よし。タイミング良く引っ掛ければ行けるかも！」▼　");

			it_act_0.add("3,1,g0000et_push_0");//トリガー登場
			it_act_0.add("4,PUSHが光ったタイミングで押せ▼　");

			it_act_0.add("11,1,2,255,255,255,128");//暗闇

			// Runs AdminTimer after 1 ms and then every 5 ms on a background thread; it is created
			// only after all opening commands are queued, and the field is kept so the press
			// handler can cancel it.
			waitTimer1 = new Timer();
			//タイマーを動作開始
			waitTimer1.schedule(new AdminTimer(), 1, 5);
		}

		// Description text is added only when the part's v value is 4.
		if(parts_name.equals("g0502it_kaichu")&&id_ser("g0502it_kaichu").v==4) {
			it_act_0.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
		}
		if (parts_name.equals("g0101it_smaho")&&id_ser("g0101it_smaho").v==4) {
			it_act_0.add("4,ルーターとオンライン状態だ。");
		}
		if (parts_name.equals("g0000et_push_0")) {
			// A press counts as a hit only while the timer holds tm_f at 1; the timer is cancelled
			// first so it stops posting icon commands during the scene.
			if (tm_f != 0) {
				waitTimer1.cancel();
				waitTimer1 = null;
				//命令停止
				it_act_0.add("24,");
				it_act_0.add("25,1,2");
				it_act_0.add("4,「グォォォォー」");
				//PUSHアイコンしまう
				it_act_0.add("2,0,g0000et_push_0");
				it_act_0.add("15,g1401ch_kuma01,g1401ch_kuma02,0");
				//フラッシュ暗闇解除
				for (int i = 0; i < 10; i++) {
					it_act_0.add("11,1,1,128,128,128,128");
					it_act_0.add("8,50");
					it_act_0.add("11,1,1,0,0,0,0");
					it_act_0.add("8,50");
				}
				it_act_0.add("11,1,1,0,0,0,255");
				it_act_0.add("8,200");
				it_act_0.add("11,1,1,0,0,0,0");

				it_act_0.add("25,1,1");
				it_act_0.add("2,0,g1401ch_kuma01");
				//屋根、岩落ちる
				it_act_0.add("12,g1401sc_yane,3,2,100,2,20");
				it_act_0.add("12,g1401it_yane,3,2,100,2,20");
				it_act_0.add("12,g1401it_iwa,3,2,100,2,20");
				it_act_0.add("24,");
				//落ちる
				it_act_0.add("4,「やった！！」▼　");
				it_act_0.add("4,ひかり「やったね！！」▼　");
				it_act_0.add("4,フラついた熊は車両の下に落ちていった。▼　");
				it_act_0.add("4,恐らく既にかなりダメージを追っていたのもあったのだろう。▼　");
				//岩
				it_act_0.add("12,g1401it_iwa,3,2,0,2,10");
				it_act_0.add("12,g1401it_iwa,1,10,1200,-0.05,1");
				it_act_0.add("25,1,1");
				it_act_0.add("4,熊が落ちた振動で、バランスを崩した大岩が崩れていく。▼　");
				it_act_0.add("4,まるで自ら体を砕いているかのように見える・・▼　");

				it_act_0.add("25,1,2");
				it_act_0.add("4,熊が落ちた場所は、今や破片が圧し掛かっている。▼　");
				it_act_0.add("23,g1201so_isoge");

				//急げ
				it_act_0.add("25,0,1");
				it_act_0.add("4,ひかり「早く出口へ！」▼　");
				it_act_0.add("11,1,1,0,0,0,255");
				it_act_0.add("2,0,g1401sc_yane");
				it_act_0.add("2,0,g1401it_yane");
				it_act_0.add("2,0,g1401it_iwa");
				it_act_0.add("2,0,g0803it_kyatatu");
				//出口
				it_act_0.add("3,1,g1402sc_deguchi");
				it_act_0.add("4,僕達は無事出口の下までたどり着いた。▼　");
				it_act_0.add("4,先にひかりちゃんを外に出させた。▼　");
				it_act_0.add("11,1,1,0,0,0,0");
				it_act_0.add("4,やったぞ！ついに・・・ここから出れる。▼　");
				it_act_0.add("4,ひかり「急いで！またいつ揺れが来るかわからないよ！」▼　");
				it_act_0.add("4,先に上がったひかりちゃんがこちらを見ている。▼　");

				it_act_0.add("23,g0000so_1_iwa");

				it_act_0.add("12,g1402sc_deguchi,3,2,0,2,20");

				it_act_0.add("4,また揺れが・・・・・・・・・▼今度の揺れは激しく、上るのに苦戦してしまう・・・▼　");
				it_act_0.add("25,1,18");
				it_act_0.add("12,g1402sc_deguchi,3,2,0,2,60");

				it_act_0.add("4,頭がクラクラする。▼　");
				it_act_0.add("4,今になって、熊から受けた　　ダメージが出てきたのか・・・▼　");

				//崩れる
				it_act_0.add("24,");
				//落ちていく
				it_act_0.add("4,「お・・おちる！」▼　");
				it_act_0.add("12,g1402sc_deguchi,3,1,1,1,1");
				it_act_0.add("3,1,g1402it_deguchi");
				it_act_0.add("25,0,18");
				it_act_0.add("4,「つかまって！！」▼　");
				it_act_0.add("3,1,g0000et_push_1");
			} else {
				//失敗が続いたらお終い
				s[1] += 1;
				if(s[1]>3){
					waitTimer1.cancel();
					waitTimer1 = null;
					//PUSHアイコンしまう
					it_act_0.add("2,0,g0000et_push_0");
					it_act_0.add("4,失敗した・・▼　");
					it_act_0.add("11,1,1,0,0,0,255");
					it_act_0.add("4,もはや余裕はない・・▼　");
					it_act_0.add("4,後一歩・・後一歩だったのに。▼　");
					it_act_0.add("4,目の前の光に手が届くここまで来たと言うのに。▼　");
					it_act_0.add("4,はっ！僕がやられている隙に　ひかりちゃんだけでも・・▼　");
					it_act_0.add("4,と・・そんな事を考えてる内に意識がどんどん薄れていく・・▼　");
					S_main.jo=10;
					//場所へ
					it_act_0.add("1,15");
				}else {
					it_act_0.add("4,失敗だ！もう一度挑戦！▼　");
					it_act_0.add("4,余裕はそんなにないぞ！");
				}
			}
		}
		if (parts_name.equals("g0000et_push_1")) {
			it_act_0.add("25,1,24");
			//PUSHアイコンしまう
			it_act_0.add("2,0,g0000et_push_1");
			it_act_0.add("4,ひかりちゃんの手をつかみ、　なんとかバランスを保てた。▼　");
			it_act_0.add("4,そのまま一気に出口へ向かった▼　");
			it_act_0.add("10,5");
			it_act_0.add("10,6");
			it_act_0.add("11,1,3,255,255,255,0");
			it_act_0.add("8,2000");
			// jo becomes 1 if lc was already 51 or more, else 0; lc is then set to 51, so clearing
			// this chapter a second time yields 1.
			if(S_main.lc>=51){
				S_main.jo = 1;
			}else{
				S_main.jo = 0;
			}
			S_main.lc = 51;
			//場所へ
			it_act_0.add("1,15");
		}

		// Any extra entry from add_comm for this part is appended after the chapter-specific ones.
		String kome = add_comm(parts_name);
		if(kome != ""){
			it_act_0.add(kome);
		}

		// An empty result is replaced by the single entry "0", so callers never receive an empty
		// list.
		if(it_act_0.size() == 0)it_act_0.add("0");
		return it_act_0;
	}

	/**
	 * Runs on the Timer thread; it changes only filter_class.siz and tm_f and appends to
	 * S_main.it_info, never to a list returned by decision.
	 */
	public class AdminTimer extends TimerTask {
		@Override
		public void run() {
			ArrayList<String> it_act_0 = new ArrayList<String>();//ON設定命令用_lc動作等

			// From 1000 at 5 per tick, siz first drops below 200 at 195 after 161 ticks, opening
			// the window; it closes 39 ticks later when siz reaches 0, then siz restarts at 1000.
			filter_class.siz -= 5;
			// The tm_f check makes the opening command post once per window rather than on every
			// tick.
			if(filter_class.siz > 0 && filter_class.siz<200 && tm_f == 0){
				tm_f = 1;
				//追加
				it_act_0.add("15,g0000et_push_0,g0000et_push_1,0");
			}else if(filter_class.siz <=0){
				tm_f = 0;
				//元に戻す
				it_act_0.add("15,g0000et_push_0,g0000et_push_0,0");
				filter_class.siz=1000;
			}

			for (int i = 0; i < it_act_0.size(); i++) {
				S_main.it_info.add(it_act_0.get(i));
			}
		}
	}
}
