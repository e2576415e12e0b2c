/*
 * Sets up the objects of several train-car scenes and turns each tapped object id into a list of
 * comma-separated command strings for the caller to run. The constructor registers every object
 * once through make_item. stage_sort chooses which ids are live for a named stage and passes them
 * to make_stage. decision uses the counters in s[4], s[5] and s[6] to decide which dialogue, scene
 * change or puzzle step each tap produces, so the result of a tap depends on which taps came
 * before it.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class03 extends flag_class {
	/**
	 * Per-instance puzzle progress; this class reads and writes only s[4] (door), s[5] (talks with
	 * the seated character and the valve) and s[6] (keypad sequence), and all of them start at 0.
	 */
	int[] s = new int[50];

	static int f = 0;

	/**
	 * Each registration string holds an id, then a resource name, then two numbers, and a few
	 * entries add a fifth number; every object a later command names must be registered here
	 * before make_item runs.
	 */
	public flag_class03(Context c) {

		// 初期設定
		ArrayList<String> it_sta = new ArrayList<String>();
		// The second field can differ from the id, so this entry reuses a resource registered
		// under a different prefix.
		it_sta.add("g0303it_koubu_door,g0103it_koubu_door,420,-23");
		it_sta.add("g0304it_door,g0104it_door,-282,14");
		it_sta.add("g0302sc_syanai,g0102sc_syanai,0,0");
		it_sta.add("g0303sc_syanai,g0103sc_syanai,0,0");
		it_sta.add("g0304sc_syanai,g0104sc_syanai,0,0");
		it_sta.add("g0305sc_syanai,g0105sc_syanai,0,0");
		it_sta.add("g0306sc_syanai,g0105sc_syanai,0,0");
		it_sta.add("g0301it_smaho,g0101it_smaho,500,1300");// スマホ

		it_sta.add("g0304it_isu,g0304it_isu,765,876");
		it_sta.add("g0306it_kougubox_c,g0306it_kougubox_c,2,632");
		it_sta.add("g0306it_nankin,g0306it_nankin,345,1050");
		it_sta.add("g0306it_driver,g0306it_driver,202,967");

		// チャプトナ キャラ
		it_sta.add("g0301ch_tachi01,g0301ch_tachi01,470,175");
		// Face-part entries carry a fifth field that the plain sprites don't have; the 12-command
		// lines later animate these ids.
		it_sta.add("g0301ch_tachi01_me_0,g0301ch_tachi01_me_0,630,460,1");
		it_sta.add("g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_0,735,592,4");
		it_sta.add("g0301ch_tachi01_mayu,g0301ch_tachi01_mayu,612,420");

		it_sta.add("g0305ch_suwari01,g0305ch_suwari01,190,160");
		it_sta.add("g0305ch_suwari01_me_0,g0305ch_suwari01_me_0,340,460,1");
		it_sta.add("g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_0,475,610,4");
		it_sta.add("g0305ch_suwari01_mayu,g0305ch_suwari01_mayu,310,408");

		// チャプトナ BOX
		it_sta.add("g0304ss_valve,g0304ss_valve,0,310");
		it_sta.add("g0304ss_valve_totte,g0304ss_valve_totte,402,720");
		it_sta.add("g0304ss_valve_futa,g0304ss_valve_futa,147,574");

		it_sta.add("g0306ss_nankin,g0306ss_nankin,0,310");
		it_sta.add("g0306ss_nankin_aki,g0306ss_nankin_aki,9,380");

		// The ten keypad buttons have different ids but share one resource, which is what the
		// later 14-commands switch each button back to.
		it_sta.add("g0306ss_nankin1,g0306ss_nankin_dummy,343,395");
		it_sta.add("g0306ss_nankin2,g0306ss_nankin_dummy,478,395");
		it_sta.add("g0306ss_nankin3,g0306ss_nankin_dummy,612,395");
		it_sta.add("g0306ss_nankin4,g0306ss_nankin_dummy,742,395");
		it_sta.add("g0306ss_nankin5,g0306ss_nankin_dummy,867,395");
		it_sta.add("g0306ss_nankin6,g0306ss_nankin_dummy,345,807");
		it_sta.add("g0306ss_nankin7,g0306ss_nankin_dummy,475,807");
		it_sta.add("g0306ss_nankin8,g0306ss_nankin_dummy,604,807");
		it_sta.add("g0306ss_nankin9,g0306ss_nankin_dummy,733,807");
		it_sta.add("g0306ss_nankin0,g0306ss_nankin_dummy,864,807");

		// 遷移設定
		it_sta.add("g0303et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		it_sta.add("g0305et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		it_sta.add("g0304et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);
		it_sta.add("g0304et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		it_sta.add("g0306et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);

		it_sta.add("g0000et_alfa,g0000et_alfa,0,0");
		it_sta.add("g0306it_select_a01,g0306it_select_a01,240,680"); // 鍵１
		it_sta.add("g0306it_select_a02,g0306it_select_a02,240,835"); // 鍵２
		it_sta.add("g0306it_select_a03,g0306it_select_a03,240,990"); // 鍵３

		// make_item gets the whole list at once, so an id added after this call is never
		// registered.
		make_item(it_sta, c);
	}

	// キャラ管理　画像フラッグの初期化に使う
	public void stage_sort(String stage, Context c) {
		// An unmatched stage name leaves the literal "0", so make_stage still receives a string.
		String it_act = "0";
		if (stage.equals("ステージ３")) {
			it_act = "g0303it_koubu_door,g0303sc_syanai,g0303et_yajirusi_r";
			it_act += ",g0301ch_tachi01,g0301ch_tachi01_mayu,g0301ch_tachi01_me_0,g0301ch_tachi01_kuchi_0";
		}

		if (stage.equals("ステージ４")) {
			it_act = "g0304it_door,g0304sc_syanai,g0304it_isu,g0304et_yajirusi_l,g0304et_yajirusi_r";
		}

		if (stage.equals("ステージ５")) {
			it_act = "g0305sc_syanai,g0305et_yajirusi_r";
			it_act += ",g0305ch_suwari01,g0305ch_suwari01_mayu,g0305ch_suwari01_me_0,g0305ch_suwari01_kuchi_0";
		}

		if (stage.equals("ステージ６")) {
			it_act = "g0306sc_syanai,g0306et_yajirusi_l,g0306it_kougubox_c,g0306it_nankin,g0306it_driver";
			it_act += ",g0306ss_nankin,g0306ss_nankin0,g0306ss_nankin1,g0306ss_nankin2,g0306ss_nankin3,g0306ss_nankin4,g0306ss_nankin5,g0306ss_nankin6,g0306ss_nankin7,g0306ss_nankin8,g0306ss_nankin9";
		}

		// The same make_stage call handles every stage; only the id list built above changes.
		make_stage(it_act, c);
	}

	@Override
	public ArrayList<String> decision(String id, Context c) {
		ArrayList<String> it_act = new ArrayList<String>();

		// ここでは具体的なアクションを設定するが
		// 基本関数で補えるものは作る必要はない

		// プロローグ
		if (id.equals("chapt_start")) {
			// stage_sort runs right away while decision is still executing, but the strings added
			// here only act once the caller processes the returned list, so the stage is already
			// set before any of them run.
			stage_sort("ステージ３", c);
			it_act.add("2,0,g0303et_yajirusi_r");// これは移動
			it_act.add("10,1");
			it_act.add("10,2");
			it_act.add("10,3");

			it_act.add("14,g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_egao,0");
			it_act.add("12,g0301ch_tachi01_me_0,2,1,-1,5000,100");

			it_act.add("6,g0301it_smaho");
			it_act.add("11,0,0,0,0,0,0");
			it_act.add("17");
			it_act.add("23,g0301so_tuujyo");
			it_act.add("16,Ｃｈａｐｔｅｒ/２▼　　 ～領域～▼　,250,80,180,840,0,0,2,255,255,255,255");// チャプター
			it_act.add("4,元いた車両に戻った。");
		}

		// スマホ
		if (id.equals("g0301it_smaho") && id_ser("g0301it_smaho").v == 4) {
			it_act.add("4,電波は届いていない。　　　　ライト代わりになりそうだ。");
		}

		// 避難
		if (id.equals("g0303sc_syanai")) {
		}

		// 立ち姿のキャラ
		if (id.equals("g0301ch_tachi01")) {
			it_act.add("4,これだけ頻繁に地震があるとなると。▼救助活動も進んでいないかも。▼　");
			it_act.add("4,「ここで待っていてもしょうがないから、▼自分達で脱出方法を考えた方がよさそうだね。」▼　");
			it_act.add("14,g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_egao,0");
			it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,ひかり「そうだね。ここもいつ崩れてもおかしくないしね。」▼　");
			it_act.add("4,「とりあえず、車両の外に出て調べてみよう。」▼　");

			it_act.add("2,0,g0301ch_tachi01");
			it_act.add("2,0,g0301ch_tachi01_me_0");
			it_act.add("2,0,g0301ch_tachi01_mayu");
			it_act.add("2,0,g0301ch_tachi01_kuchi_0");
			it_act.add("4,ひかり「痛・・・！」▼　");
			it_act.add("4,「どうしたの？」▼　");

			it_act.add("3,1,g0303et_yajirusi_r");
		}

		// 脱出
		if (id.equals("g0303et_yajirusi_r")) {
			stage_sort("ステージ５", c);
			it_act.add("2,0,g0305et_yajirusi_r");

			// 歩けないみたい
			it_act.add("4,「さっき足をちょっとくじいたいみたい・・」");
			// 目の表示
			it_act.add("14,g0305ch_suwari01_mayu,g0305ch_suwari01_mayu_komari,0");
			it_act.add("12,g0305ch_suwari01_me_0,2,1,-1,5000,100");
			it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
		}

		// 非常口
		if (id.equals("g0304sc_syanai")) {
			// アクション
			it_act.add("2,0,g0304ss_valve_futa");
			it_act.add("2,0,g0304ss_valve_totte");
			it_act.add("2,0,g0304ss_valve");

			// State 0 moves to 1 the first time the door is tried, and the seated character's hint
			// further down checks that value.
			if (s[4] == 0 || s[4] == 1) { // ハンドルがふきんでできない
				s[4] = 1;
				it_act.add("4,ドアは固く閉ざされている・・どうしたもんか・・");
			} else if (s[4] == 2) { // アクション
				s[4] = 3;
				it_act.add("25,1,21");
				it_act.add("12,g0304it_door,1,1,150,2,0");
				it_act.add("4,ドアを開けられた。");
			} else if (s[4] == 3) { // 開いた後
				it_act.add("1,4");
			}
		}

		if (id.equals("g0304it_isu")) {
			// The valve pieces are revealed only after the seated character gives the hint that
			// sets s[5] to 3.
			if (s[5] == 3) {
				it_act.add("3,0,g0304ss_valve");
				it_act.add("3,0,g0304ss_valve_futa");
				it_act.add("3,1,g0304ss_valve_totte");
				it_act.add("4,椅子の下にバルブを見つけた。");
			}
		}

		if (id.equals("g0304ss_valve_futa")) {
			// The lid opens only if the driver's v field is 4; that sets the door to state 2 and
			// moves s[5] to 4, so the seated character switches to her last line.
			if (id_ser("g0306it_driver").v == 4) {
				s[4] = 2;
				s[5] = 4;

				it_act.add("2,0,g0304ss_valve_futa");

				it_act.add("2,0,g0306it_driver");
				it_act.add("25,1,21");
				it_act.add("4,ドライバーでネジごと蓋をはずした。▼　");
				it_act.add("2,0,g0304ss_valve_totte");
				it_act.add("25,1,8");
				it_act.add("4,バルブをひねった。　　　　　▼「プシュー・・・」　　　　　▼空気が噴出す様な音が響いた。");

				it_act.add("2,0,g0304it_isu");
			} else {
				it_act.add("4,あれ・・　蓋を開閉する部分が壊れていて、開ける事が出来ない。▼　");
				it_act.add("4,ネジをはずせば、蓋は取れそうだが・・");
			}
		}

		if (id.equals("g0304ss_valve_totte")) {
		}

		if (id.equals("g0304et_yajirusi_l")) {
			stage_sort("ステージ５", c);
			it_act.add("14,g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_egao,0");
		}

		if (id.equals("g0304et_yajirusi_r")) {
			// Once the keypad is solved (s[6] == 6) the toolbox is swapped to its open resource,
			// and the driver command is added only while it is unsolved.
			if (s[6] == 6) {
				it_act.add("14,g0306it_kougubox_c,g0306it_kougubox_o,0");
			} else {
				it_act.add("2,0,g0306it_driver");
			}
			it_act.add("2,0,g0306ss_nankin");
			it_act.add("2,0,g0306ss_nankin0");
			it_act.add("2,0,g0306ss_nankin1");
			it_act.add("2,0,g0306ss_nankin2");
			it_act.add("2,0,g0306ss_nankin3");
			it_act.add("2,0,g0306ss_nankin4");
			it_act.add("2,0,g0306ss_nankin5");
			it_act.add("2,0,g0306ss_nankin6");
			it_act.add("2,0,g0306ss_nankin7");
			it_act.add("2,0,g0306ss_nankin8");
			it_act.add("2,0,g0306ss_nankin9");

			// The ten keypad commands above sit in the returned list, so they take effect only
			// after this stage switch, even though they appear before it.
			stage_sort("ステージ６", c);
		}

		if (id.equals("g0305ch_suwari01")) {
			// The first two talks move s[5] from 0 to 1 and from 1 to 2; each tap advances it by
			// one step at most.
			if (s[5] == 0) {
				s[5] = 1;

				it_act.add("4,「どれ・・・・▼うーーん・・　▼右足を打撲したみたいね。」▼　");
				it_act.add("4,「一緒に移動するのは厳しそうだから、ひかりちゃんはここで待ってて。」▼　");
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「大丈夫。▼行けるよ。」▼　");
				it_act.add("4,「いや、無理は禁物だよ。」▼　");
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「ゆっくり行けば大丈夫だよ。」▼　");
				it_act.add("4,「いざって時のために、少しでも回復しておいた方がいい。」▼　");
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「う・・うん▼わかった。▼ごめんね。」▼　");
				it_act.add("4,「気にしなくていいよ。」▼　");
				it_act.add("4,本当は少しでも知識ある人と　一緒がいいのかもしれないけど");

				it_act.add("3,1,g0305et_yajirusi_r");
			} else if (s[5] == 1) {
				s[5] = 2;

				it_act.add("4,「僕が外に出てしまうと、ここは真暗になるけど大丈夫？」▼　");
				it_act.add("14,g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_egao,0");
				it_act.add("14,g0305ch_suwari01_mayu,g0305ch_suwari01_mayu,0");
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「あ・・私も携帯があるから大丈夫だよ。」▼　");
			}

			// This check runs in the same call as the branch above. Example: if s[4] is already 1
			// and s[5] moves from 1 to 2, the hint is added on that same tap and s[5] ends at 3.
			if (s[4] == 1 & s[5] == 2) {
				s[5] = 3;
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「椅子の下にドアロックを解除するコックがあるよ。」");
			} else if (s[5] == 3) {
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「今日は10月25日だよ。▼真冬や真夏じゃないのが救いかな。」");
			} else if (s[5] == 4) {
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「車外は足元に配管類があるから気をつけてね。」");
			}

		}

		if (id.equals("g0305et_yajirusi_r")) {
			stage_sort("ステージ４", c);
			it_act.add("4,とりあえず外に出てみるか。▼　");
			it_act.add("4,このドアは開くかな・・");
		}

		if (id.equals("g0306it_select_a01") || id.equals("g0306it_select_a02") || id.equals("g0306it_select_a03")) {
			// The chosen option (1, 2 or 3) goes into the shared S_main.p1, and then the same
			// keypad list is shown that the toolbox lock uses.
			if (id.equals("g0306it_select_a01"))
				S_main.p1 = 1;
			if (id.equals("g0306it_select_a02"))
				S_main.p1 = 2;
			if (id.equals("g0306it_select_a03"))
				S_main.p1 = 3;

			it_act.add("2,0,g0000et_alfa");
			it_act.add("2,0,g0306it_select_a01");
			it_act.add("2,0,g0306it_select_a02");
			it_act.add("2,1,g0306it_select_a03");

			it_act.add("3,0,g0306ss_nankin");
			it_act.add("3,0,g0306ss_nankin0");
			it_act.add("3,0,g0306ss_nankin1");
			it_act.add("3,0,g0306ss_nankin2");
			it_act.add("3,0,g0306ss_nankin3");
			it_act.add("3,0,g0306ss_nankin4");
			it_act.add("3,0,g0306ss_nankin5");
			it_act.add("3,0,g0306ss_nankin6");
			it_act.add("3,0,g0306ss_nankin7");
			it_act.add("3,0,g0306ss_nankin8");
			it_act.add("3,1,g0306ss_nankin9");
			it_act.add("4,4桁の数字を入力する鍵だ。");
		}

		if (id.equals("g0306et_yajirusi_l")) {
			stage_sort("ステージ４", c);
		}

		if (id.equals("g0306it_kougubox_c")) {
			if (s[6] == 6) {
				it_act.add("4,工具箱の蓋は開いている。");
			} else {
				it_act.add("4,工具箱がある。▼4桁の数字を入力する鍵が掛かっている。▼入力数字は変更出来るタイプだな。▼　");
				it_act.add("4,「忘れがちなので、最後に使った日とする」とのメモが貼ってある。");
			}

		}

		if (id.equals("g0306it_nankin")) {
			it_act.add("2,0,g0306et_yajirusi_l");
			// The three choices appear only once S_main.lc has reached 51, and setting the f field
			// of the first choice to 1 limits this to the first such tap; every other tap goes to
			// the keypad.
			if (S_main.lc >= 51 && id_ser("g0306it_select_a01").f == 0) {
				id_ser("g0306it_select_a01").f = 1;
				it_act.add("4,中身はなんだろう？");
				it_act.add("3,0,g0000et_alfa");
				it_act.add("3,0,g0306it_select_a01");
				it_act.add("3,0,g0306it_select_a02");
				it_act.add("3,1,g0306it_select_a03");
			} else {
				it_act.add("3,0,g0306ss_nankin");
				it_act.add("3,0,g0306ss_nankin0");
				it_act.add("3,0,g0306ss_nankin1");
				it_act.add("3,0,g0306ss_nankin2");
				it_act.add("3,0,g0306ss_nankin3");
				it_act.add("3,0,g0306ss_nankin4");
				it_act.add("3,0,g0306ss_nankin5");
				it_act.add("3,0,g0306ss_nankin6");
				it_act.add("3,0,g0306ss_nankin7");
				it_act.add("3,0,g0306ss_nankin8");
				it_act.add("3,1,g0306ss_nankin9");
				it_act.add("4,4桁の数字を入力する鍵だ。");
			}
		}

		// After s[6] reaches 6, no button tap changes the state again and none plays its sound or
		// swap.
		if (s[6] != 6) {

			if (id.equals("g0306ss_nankin0")) {
				it_act.add("25,1,17");
				if (s[6] == 1) {
					s[6] = 2;
				}

				it_act.add("14,g0306ss_nankin0,g0306ss_nankin0,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin0,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin1")) {
				it_act.add("25,1,17");
				// The sequence moves s[6] through 0→1 (button 1), 1→2 (button 0), 2→3 (button 2)
				// and 3→6 (button 4). Example: pressing 1,0,2,4 gives 1,2,3,6.
				if (s[6] == 0) {
					s[6] = 1;
				}

				it_act.add("14,g0306ss_nankin1,g0306ss_nankin1,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin1,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin2")) {
				it_act.add("25,1,17");
				if (s[6] == 2) {
					s[6] = 3;
				}

				it_act.add("14,g0306ss_nankin2,g0306ss_nankin2,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin2,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin3")) {
				it_act.add("25,1,17");
				// Buttons 3 and 5 to 9 always reset the sequence to 0. Buttons 0, 1 and 2 leave
				// s[6] unchanged when they come out of order, so pressing 1, 1, 0, 2, 4 still ends
				// at 6.
				s[6] = 0;

				it_act.add("14,g0306ss_nankin3,g0306ss_nankin3,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin3,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin4")) {
				it_act.add("25,1,17");

				it_act.add("14,g0306ss_nankin4,g0306ss_nankin4,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin4,g0306ss_nankin_dummy,0");

				// The swap commands above run whether or not this matches; button 4 counts only
				// when the first three steps are done, and the unlock commands are added after the
				// swap commands.
				if (s[6] == 3) {
					s[6] = 6;
					it_act.add("25,1,16");
					it_act.add("2,0,g0306it_nankin");

					it_act.add("3,1,g0306ss_nankin_aki");
					it_act.add("3,1,g0306it_driver");
					it_act.add("14,g0306it_kougubox_c,g0306it_kougubox_o,0");
					it_act.add("4,カギが開いた▼");
				}

			}
			if (id.equals("g0306ss_nankin5")) {
				it_act.add("25,1,17");
				s[6] = 0;

				it_act.add("14,g0306ss_nankin5,g0306ss_nankin5,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin5,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin6")) {
				it_act.add("25,1,17");
				s[6] = 0;

				it_act.add("14,g0306ss_nankin6,g0306ss_nankin6,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin6,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin7")) {
				it_act.add("25,1,17");
				s[6] = 0;

				it_act.add("14,g0306ss_nankin7,g0306ss_nankin7,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin7,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin8")) {
				it_act.add("25,1,17");
				s[6] = 0;

				it_act.add("14,g0306ss_nankin8,g0306ss_nankin8,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin8,g0306ss_nankin_dummy,0");
			}
			if (id.equals("g0306ss_nankin9")) {
				it_act.add("25,1,17");
				s[6] = 0;

				it_act.add("14,g0306ss_nankin9,g0306ss_nankin9,0");
				it_act.add("8,200");
				it_act.add("14,g0306ss_nankin9,g0306ss_nankin_dummy,0");
			}

		}

		if (id.equals("g0306it_driver")) {
			// A driver whose v field is not 4 yields the "6,g0306it_driver" command, the same code
			// that is applied to the phone at chapter start; later taps yield only the description
			// line.
			if (id_ser("g0306it_driver").v == 4) {
				it_act.add("4,プラスのドライバーだ。");
			} else {
				it_act.add("25,1,0");
				it_act.add("6,g0306it_driver");
				it_act.add("4,ドライバーを手に入れた。");
			}
		}

		if (id.equals("g0306sc_syanai")) {
			it_act.add("3,1,g0306et_yajirusi_l");
			it_act.add("2,0,g0306ss_nankin_aki");
			it_act.add("2,0,g0306ss_nankin");

			it_act.add("2,0,g0306ss_nankin0");
			it_act.add("2,0,g0306ss_nankin1");
			it_act.add("2,0,g0306ss_nankin2");
			it_act.add("2,0,g0306ss_nankin3");
			it_act.add("2,0,g0306ss_nankin4");
			it_act.add("2,0,g0306ss_nankin5");
			it_act.add("2,0,g0306ss_nankin6");
			it_act.add("2,0,g0306ss_nankin7");
			it_act.add("2,0,g0306ss_nankin8");
			it_act.add("2,1,g0306ss_nankin9");

			// Entering this scene resets a half-entered sequence to 0, but a solved lock stays at
			// 6.
			if (s[6] != 6) {
				s[6] = 0;
			}

		}

		// 共通のアクション
		String kome = add_comm(id);
		if (kome != "") {
			it_act.add(kome);
		}

		// 手ごたえなし
		if (it_act.size() == 0) {
			it_act.add("0");
		}

		return it_act;
	}

}
