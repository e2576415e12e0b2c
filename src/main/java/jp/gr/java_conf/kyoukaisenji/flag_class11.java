/*
 * Sets up and drives chapter 11 of the game. The constructor registers every item this chapter can
 * show as a comma-separated record and hands the list to make_item. stage_sort turns a stage label
 * into a comma-joined list of item names for make_stage. decision maps a tapped item name to a
 * list of command strings, often calling stage_sort first so the visible items switch before the
 * commands are returned. The array s keeps progress between calls, and only s[7] is used here.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

//第１１章のフラグクラス
class flag_class11 extends flag_class {
	/**
	 * Static, so one value is shared by every instance instead of each chapter object holding its
	 * own.
	 */
	static int f = 0;
	// 進行状態のフラグ（[7]:後部乗務員室のドア）
	int[] s = new int[50];

	public flag_class11(Context context) {
		// Each record has the form name,image,x,y. Most records repeat the name as the image, but
		// the arrow records further down use a different image name.
		ArrayList<String> it_sta = new ArrayList<String>();// アイテム名,アイテム映像名,ｘ,ｙ座標
		it_sta.add("g0501sc_room" + "," + "g0501sc_room" + "," + "0" + ","
				+ "0");
		it_sta.add("g0503sc_room" + "," + "g0503sc_room" + "," + "0" + ","
				+ "0");
		it_sta.add("g0504sc_room" + "," + "g0504sc_room" + "," + "0" + ","
				+ "0");
		it_sta.add("g0401sc_syagai" + "," + "g0401sc_syagai" + "," + "0" + ","
				+ "0");
		it_sta.add("g0402sc_syagai" + "," + "g0402sc_syagai" + "," + "0" + ","
				+ "0");
		it_sta.add("g0403sc_syagai" + "," + "g0403sc_syagai" + "," + "0" + ","
				+ "0");
		it_sta.add("g0404sc_syagai" + "," + "g0404sc_syagai" + "," + "0" + ","
				+ "0");
		it_sta.add("g0405sc_syagai" + "," + "g0405sc_syagai" + "," + "0" + ","
				+ "0");
		it_sta.add("g0406sc_syagai" + "," + "g0406sc_syagai" + "," + "0" + ","
				+ "0");
		it_sta.add("g0407sc_syagai" + "," + "g0407sc_syagai" + "," + "0" + ","
				+ "0");
		// Offsets can be negative, as with x = -260 here and -100 for the standing figure below.
		it_sta.add("g0901sc_cab" + "," + "g0901sc_cab" + "," + "-260" + ","
				+ "0");
		it_sta.add("g0901it_cab" + "," + "g0901it_cab" + "," + "-10" + ","
				+ "0");

		it_sta.add("g0101it_smaho" + "," + "g0101it_smaho" + "," + "227" + ","
				+ "518");
		it_sta
				.add("g0502it_kaichu" + "," + "g0502it_kaichu" + "," + "797"
						+ "," + "1293");
		it_sta.add("g0501it_locker" + "," + "g0501it_locker" + "," + "216"
				+ "," + "638");
		it_sta.add("g0501it_door" + "," + "g0501it_door" + "," + "0" + ","
				+ "540");
		it_sta.add("g0504it_mado" + "," + "g0504it_mado" + "," + "139" + ","
				+ "955");
		it_sta
				.add("g0401it_kaidan,g0401it_kaidan,240,"
						+ "1197");
		it_sta.add("g0401it_kabe_suji" + "," + "g0401it_kabe_suji" + ","
				+ "933" + ","
				+ "283");
		it_sta.add("g0403it_syaryou" + "," + "g0403it_syaryou" + "," + "0"
				+ "," + "612");
		it_sta.add("g0405it_kaidan" + "," + "g0405it_kaidan" + "," + "0"
				+ "," + "506");
		it_sta.add("g0406it_doornobu" + "," + "g0406it_doornobu" + "," + "170"
				+ "," + "858");
		it_sta.add("g0401it_door" + "," + "g0401it_door" + "," + "0" + ","
				+ "272");
		it_sta.add("g0803it_cabkagi" + "," + "g0803it_cabkagi" + "," + "154"
				+ ","
				+ "639");
		it_sta.add("g0201ch_tachi01" + "," + "g0201ch_tachi01" + "," + "-100"
				+ "," + "405");
		// This record and the mouth record below carry a fifth field ("1" and "4"), so the list
		// mixes four-field and five-field entries.
		it_sta.add("g0201ch_tachi01_me_0" + "," + "g0201ch_tachi01_me_0"
				+ "," + "105" + "," + "677"+","+"1");
		it_sta.add("g0201ch_tachi01_kuchi_0" + "," + "g0201ch_tachi01_kuchi_0"
				+ "," + "214" + "," + "805"+","+"4");
		it_sta.add("g0201ch_tachi01_mayu" + "," + "g0201ch_tachi01_mayu" + ","
				+ "82" + "," + "640");
		it_sta.add("g0201ch_tachi01_bousi" + "," + "g0201ch_tachi01_bousi"
				+ "," + "-48" + "," +"405");
		// The y coordinate is S_main.tys, read once when this constructor runs. Many arrow names
		// share one of four g0000 images, for example g0501et_yajirusi_d and g0404et_yajirusi_d
		// both use g0000et_yajirusi_d.
		it_sta.add("g0501et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0503et_yajirusi_u" + "," + "g0000et_yajirusi_u" + ","
				+ "214" + "," + S_main.tys);
		it_sta.add("g0503et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0504et_yajirusi_u" + "," + "g0000et_yajirusi_u" + ","
				+ "214" + "," + S_main.tys);
		it_sta.add("g0504et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0401et_yajirusi_r" + "," + "g0000et_yajirusi_r" + ","
				+ "864" + "," + S_main.tys);
		it_sta.add("g0401et_yajirusi_l" + "," + "g0000et_yajirusi_l" + ","
				+ "1" + "," + S_main.tys);
		it_sta.add("g0402et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0403et_yajirusi_r" + "," + "g0000et_yajirusi_r" + ","
				+ "864" + "," + S_main.tys);
		it_sta.add("g0403et_yajirusi_l" + "," + "g0000et_yajirusi_l" + ","
				+ "1" + "," + S_main.tys);
		it_sta.add("g0404et_yajirusi_u" + "," + "g0000et_yajirusi_u" + ","
				+ "214" + "," + S_main.tys);
		it_sta.add("g0404et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0405et_yajirusi_u" + "," + "g0000et_yajirusi_u" + ","
				+ "214" + "," + S_main.tys);
		it_sta.add("g0405et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0405et_yajirusi_l" + "," + "g0000et_yajirusi_l" + ","
				+ "1" + "," + S_main.tys);
		it_sta.add("g0406et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0407et_yajirusi_d" + "," + "g0000et_yajirusi_d" + ","
				+ "653" + "," + S_main.tys);
		it_sta.add("g0000et_alfa" + "," + "g0000et_alfa" + "," + "0" + ","
				+ "0");
		it_sta.add("g0704ss_senro" + "," + "g0704ss_senro" + "," + "0" + ","
				+ "310");
		it_sta.add("g0704ss_syarin" + "," + "g0704ss_syarin" + "," + "-70"
				+ ","
				+ "310");
		it_sta.add("g0000ss_waku" + "," + "g0000ss_waku" + "," + "0" + ","
				+ "310");
		it_sta.add("g0403ss_untendoor" + "," + "g0403ss_untendoor" + "," + "0"
				+ "," + "310");
		// Runs only once all records have been added, so make_item receives the full table in one
		// call.
		make_item(it_sta, context);
	}

	// ステージ別に表示するアイテムを設定
	public void stage_sort(String stage, Context context) {
		// If no label below matches, "0" is passed to make_stage unchanged; that happens for
		// "ステージ２" and any unknown label.
		String it_act = "0";// 名前,名前,名前...と入力する

		// Labels are matched exactly with equals, including the full-width digits, so "ステージ1" with
		// an ASCII digit would fall through to "0". Each if stands alone and the last match wins,
		// but no two labels are equal.
		if (stage.equals("ステージ１")) {
			it_act = "g0501sc_room,g0501it_locker,g0501it_door,g0501et_yajirusi_d";
		}
		if (stage.equals("ステージ３")) {
			it_act = "g0503sc_room,g0503et_yajirusi_d";
			// Stage 3 adds the figure's body, brow, eyes, mouth and hat after the room and arrow,
			// in that order.
			it_act = it_act + "," + "g0201ch_tachi01,g0201ch_tachi01_mayu,"
					+ "g0201ch_tachi01_me_0,"
					+ "g0201ch_tachi01_kuchi_0,g0201ch_tachi01_bousi";
		}
		if (stage.equals("ステージ４")) {
			it_act = "g0504sc_room,g0504it_mado,g0504et_yajirusi_d,g0504et_yajirusi_u";
		}
		if (stage.equals("ステージ５")) {
			it_act = "g0401sc_syagai,g0401it_door,g0401it_kaidan,g0401et_yajirusi_l,g0401et_yajirusi_r";
		}
		if (stage.equals("ステージ６")) {
			it_act = "g0402sc_syagai,g0401it_kabe_suji,g0402et_yajirusi_d";
		}
		if (stage.equals("ステージ７")) {
			it_act = "g0403sc_syagai,g0403it_syaryou,g0403et_yajirusi_l,g0403et_yajirusi_r";
		}
		if (stage.equals("ステージ８")) {
			it_act = "g0404sc_syagai,g0404et_yajirusi_d,g0404et_yajirusi_u";
		}
		if (stage.equals("ステージ９")) {
			it_act = "g0405sc_syagai,g0405it_kaidan,g0405et_yajirusi_d,g0405et_yajirusi_u,g0405et_yajirusi_l";
		}
		if (stage.equals("ステージ１０")) {
			it_act = "g0406sc_syagai,g0406it_doornobu,g0406et_yajirusi_d";
		}
		if (stage.equals("ステージ１１")) {
			it_act = "g0407sc_syagai,g0407et_yajirusi_d";
		}
		if (stage.equals("ステージ１２")) {
			// Stage 12 has no arrow, so this function adds no way out of it.
			it_act = "g0901sc_cab,g0901it_cab";
		}
		// Called once per stage_sort, whether or not a label matched.
		make_stage(it_act, context);
	}

	// アイテム名に応じて条件更新をしたり、メッセージを発行する
	@Override
	public ArrayList<String> decision(String name, Context context) {
		// The names tested below are all different, so at most one branch adds entries. The
		// add_comm text is appended after that branch's entries.
		ArrayList<String> it_act = new ArrayList<String>();
		// Switches to stage 3 first, then queues the opening commands, including the three item
		// names g0502it_kaichu, g0101it_smaho and g0803it_cabkagi.
		if (name.equals("chapt_start")) {
			stage_sort("ステージ３", context);
			it_act.add("10,1");
			it_act.add("10,2");
			it_act.add("10,3");
			it_act
					.add("12,g0201ch_tachi01_me_0,2,1,-1,5000,100");
			it_act.add("6,g0502it_kaichu");
			it_act.add("6,g0101it_smaho");
			it_act.add("6,g0803it_cabkagi");
			it_act.add("11,0,0,0,0,0,0");
			it_act.add("23,g0101so_tuujyo");
			it_act.add("17");
		}
		// The description is added only when the item's v field, found through id_ser, equals 4.
		// Otherwise this tap adds nothing here.
		if (name.equals("g0502it_kaichu")&& id_ser("g0502it_kaichu").v == 4) {
			it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
		}
		if (name.equals("g0101it_smaho")&& id_ser("g0101it_smaho").v == 4) {
			it_act.add("4,ルーターとオンライン状態だ。");
		}
		if (name.equals("g0803it_cabkagi")&& id_ser("g0803it_cabkagi").v == 4) {
			it_act.add("4,乗務員室にあった鍵だ。");
		}
		// Leads to stage 10. Tapping g0406it_doornobu there returns to stage 1, so the two form a
		// round trip.
		if (name.equals("g0501et_yajirusi_d")) {
			stage_sort("ステージ１０", context);
			it_act.add("25,1," + "4");
			it_act.add("4,部屋の外に出た。");
		}
		if (name.equals("g0501it_locker")) {
			it_act.add("25,1" + "," + 16);
			it_act.add("2,0,g0501it_locker");
		}
		if (name.equals("g0501it_door")) {
			stage_sort("ステージ４", context);
			it_act.add("25,1,4");
			it_act.add("4,扉を開けた。　　　　　　　　長く続いている廊下に出た。");
		}
		// Three "3" entries name the overlay items, then a message is added, then three "2"
		// entries name the same items in the same order.
		if (name.equals("g0504it_mado")) {
			it_act.add("3" + "," + "0" + "," + "g0704ss_senro");
			it_act.add("3" + "," + "0" + "," + "g0704ss_syarin");
			it_act.add("3" + "," + "1" + "," + "g0000ss_waku");
			it_act.add("4,動力車の車輪部分だ。▼　");
			it_act.add("2,0,g0704ss_senro");
			it_act.add("2,0,g0704ss_syarin");
			it_act.add("2,0,g0000ss_waku");
		}
		if (name.equals("g0504et_yajirusi_d")) {
			stage_sort("ステージ１", context);
			it_act.add("25,1,4");
			it_act.add("4,部屋に戻った");
		}
		// Unlike most moves, this one queues no "25" entry, only the message.
		if (name.equals("g0504et_yajirusi_u")) {
			stage_sort("ステージ３", context);
			it_act.add("4,バッテリー室に入った。");
		}
		// Queues a "12" entry for the mouth part with more fields than the one queued at chapter
		// start, then adds the character's line.
		if (name.equals("g0201ch_tachi01")) {
			it_act.add("12" + ","
					+ "g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,ひかり「私はここで、最終　　チェックをしてるよ。」");
		}
		if (name.equals("g0503sc_room")) {
			it_act.add("4,部屋はエアコンが利いていてうっすら寒い。");

		}
		// Only changes the stage. Unless add_comm supplies text, the list stays empty and becomes
		// ["0"] at the end.
		if (name.equals("g0503et_yajirusi_d")) {
			stage_sort("ステージ４", context);
		}
		if (name.equals("g0401it_door")) {
			it_act.add("4,車内まで戻ることもないだろう");
		}
		if (name.equals("g0401it_kaidan")) {
			it_act.add("4,線路上からドアへ直出入りする時に使うはしごだ。");
		}
		if (name.equals("g0401et_yajirusi_r")) {
			stage_sort("ステージ６", context);
			it_act.add("4,隣の車両部分だ。　　　　　　▼崩落が直撃したのだろうか。　▼これ以上は進めそうにない。");
		}
		if (name.equals("g0401et_yajirusi_l")) {
			stage_sort("ステージ７", context);
			it_act
					.add("4,車両の最後部だ。　　　　　　▼目が覚めた時にいたのは　　　この車両だったようだ。");
		}
		if (name.equals("g0402et_yajirusi_d")) {
			stage_sort("ステージ５", context);
			it_act.add("4,ドア前にいる。");
		}
		if (name.equals("g0401it_kabe_suji")) {
			it_act
					.add("4,壁に数字が書かれている。　　▼・・・245最初の方の数字は瓦礫で良く見えない。");
		}
		// A three-step sequence on repeated taps. The first tap sets s[7] from 0 to 1 and adds
		// three messages. The second sets it from 1 to 2 and shows and then removes
		// g0403ss_untendoor around two messages. The third and every later tap adds "1,12".
		if (name.equals("g0403it_syaryou")) {
			if (s[7] == 0) {
				s[7] = 1;
				it_act.add("4,うん。乗務員室は一つじゃないんだったよな。▼　");
				it_act.add("4,こっちの後部乗務員室に入れれば、▼そこから動かせるんじゃないかな。▼　");
				it_act.add("4,入れるか試してみよう▼　");
			} else if (s[7] == 1) {
				s[7] = 2;
				it_act.add("4,ガチャン！ギギ・・▼　");
				it_act.add("3,1,g0403ss_untendoor");
				it_act.add("4,やった！ドアが開くぞ！！▼　");
				it_act.add("4,こっちの車両はほぼダメージを受けていないみたいだな。▼　");
				it_act.add("2,0,g0403ss_untendoor");
			} else if (s[7] == 2) {
				it_act.add("1,12");
			}

		}
		if (name.equals("g0403et_yajirusi_r")) {
			stage_sort("ステージ５", context);
			it_act.add("4,ドアの前にいる。");
		}
		if (name.equals("g0403et_yajirusi_l")) {
			stage_sort("ステージ８", context);
			it_act.add("4,地下はどこまでも続いている。");
		}
		if (name.equals("g0404et_yajirusi_d")) {
			stage_sort("ステージ７", context);
			it_act.add("4,車両の最後部だ。");
		}
		if (name.equals("g0404et_yajirusi_u")) {
			stage_sort("ステージ９", context);
			it_act.add("4,線路沿いを更に進んだ。　　　▼暗い坑内が続いている。");
		}
		if (name.equals("g0405et_yajirusi_d")) {
			stage_sort("ステージ８", context);
			it_act.add("4,線路沿いを戻った");
		}
		if (name.equals("g0405et_yajirusi_u")) {
			stage_sort("ステージ１１", context);
			it_act.add("4,これは！！▼ひどいありさまだ。地面が分断されている。");
		}
		// Stage 9 has three exits: down to stage 8, up to stage 11 and left to stage 10.
		if (name.equals("g0405et_yajirusi_l")) {
			stage_sort("ステージ１０", context);
			it_act.add("4,階段を上がった。▼扉がある。");
		}
		if (name.equals("g0406it_doornobu")) {
			stage_sort("ステージ１", context);
			it_act.add("25,1,4");
			it_act.add("4,部屋に入った。");
		}
		if (name.equals("g0406et_yajirusi_d")) {
			stage_sort("ステージ９", context);
			it_act.add("4,階段を降りた。");
		}
		if (name.equals("g0407sc_syagai")) {
			it_act
					.add("4,とても飛越えられそうもない。穴は深く、落ちたら即死だ・・");
		}
		// Like the other arrow without a message, only the stage changes here.
		if (name.equals("g0407et_yajirusi_d")) {
			stage_sort("ステージ９", context);
		}
		if (name.equals("g0901sc_cab")) {
			it_act
					.add("4,中には入れたが、機器類は動くのだろうか・・");
		}

		// テキスト追加発行
		String kome = add_comm(name);
		if (kome != "") {
			it_act.add(kome);
		}

		// 空リストの時は"0"を入れる
		if (it_act.size() == 0) {
			it_act.add("0");
		}
		return it_act;
	}

}
