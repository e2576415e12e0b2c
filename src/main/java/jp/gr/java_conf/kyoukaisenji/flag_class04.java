/*
 * Holds the scene data for one chapter and answers touch events in it. The constructor registers
 * every scene, item, character part and arrow as a comma-separated record through make_item.
 * stage_sort then picks which of those names are active for a given stage label and hands them to
 * make_stage. decision maps a touched name to a list of action strings, often calling stage_sort
 * first so the stage switch is made before the entries are queued. The per-instance array s keeps
 * one-shot flags so some sequences play only on the first visit.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class04 extends flag_class {
//アイテムの使用イベントごとにフラグ番号をつける。
	static int f=0;
	/**
	 * One-shot event flags for this instance; only slots 3 and 4 are used here, each going from 0
	 * to 1 the first time its sequence runs, and they start again at 0 whenever a new object is
	 * built.
	 */
	int[] s=new int[50];
	
	/**
	 * Every item name that stage_sort lists appears among these records. The name and image fields
	 * can differ: the phone uses a g0101 image and all arrows share g0000 images, so one picture
	 * can back several items.
	 */
	public flag_class04(Context context) {
		//新しくオブジェクトを追加する場合はitemstageにあわせてこっちを追記する。
		ArrayList<String> it_sta=new ArrayList<String>();

		//名称,画像名,座標x,座標y
		it_sta.add("g0401sc_syagai,g0401sc_syagai,0,0");
		it_sta.add("g0402sc_syagai,g0402sc_syagai,0,0");
		it_sta.add("g0403sc_syagai,g0403sc_syagai,0,0");
		it_sta.add("g0404sc_syagai,g0404sc_syagai,0,0");
		it_sta.add("g0405sc_syagai,g0405sc_syagai,0,0");
		it_sta.add("g0406sc_syagai,g0406sc_syagai,0,0");
		it_sta.add("g0407sc_syagai,g0407sc_syagai,0,0");
		it_sta.add("g0408sc_syanai,g0105sc_syanai,0,0");

		it_sta.add("g0401it_smaho,g0101it_smaho,500,1300");
		it_sta.add("g0401it_kagi,g0401it_kagi,909,614");
		it_sta.add("g0401it_kabe_suji,g0401it_kabe_suji,933,283");
		it_sta.add("g0405it_kaidan,g0405it_kaidan,0,506");
		it_sta.add("g0406it_doornobu,g0406it_doornobu,170,858");
		it_sta.add("g0401it_door,g0401it_door,0,272");
		it_sta.add("g0401it_kaidan,g0401it_kaidan,240,1197");
		
		it_sta.add("g0305ch_suwari01,g0305ch_suwari01,190,160");
		// The eye and mouth records carry a fifth field (1 and 4) that the other records lack; it
		// is joined on by string concatenation so the record still splits on commas.
		it_sta.add("g0305ch_suwari01_me_0,g0305ch_suwari01_me_0,340,460"+",1");
		it_sta.add("g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_0,475,610"+",4");
		it_sta.add("g0305ch_suwari01_mayu,g0305ch_suwari01_mayu,310,408");

		it_sta.add("g0405it_select_a01,g0405it_select_a01,240,680");
		it_sta.add("g0405it_select_a02,g0405it_select_a02,240,835");
		it_sta.add("g0405it_select_a03,g0405it_select_a03,240,990");

		// Arrows take their y from S_main.tys as read when this constructor runs, so all arrows
		// share one row and only x differs: 864 for right, 1 for left, 214 for up, 653 for down.
		it_sta.add("g0401et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		it_sta.add("g0401et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);
		it_sta.add("g0402et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0403et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		it_sta.add("g0403et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);
		it_sta.add("g0404et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
		it_sta.add("g0404et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0405et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
		it_sta.add("g0405et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0405et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);
		it_sta.add("g0406et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0407et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0408et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		
		make_item(it_sta,context);
	}
	
	/**
	 * Builds a comma-joined list of active names for the given full-width stage label and passes
	 * it to make_stage. An unknown label leaves the list as the single value "0". Stage 5's list
	 * leaves out g0405et_yajirusi_l and the three select items; decision refers to those only
	 * through its "2," and "3," entries.
	 */
	public void stage_sort(String stage,Context context){
		String it_act="0";

		if (stage.equals("ステージ１"))		
			it_act=
			"g0401sc_syagai"+
			",g0401it_door"+
			",g0401it_kaidan"+
			",g0401et_yajirusi_l"+
			",g0401et_yajirusi_r"+
			"";
		
		if (stage.equals("ステージ２"))		
			it_act=
			"g0402sc_syagai"+
			",g0401it_kabe_suji"+
			",g0401it_kagi"+
			",g0402et_yajirusi_d"+
			"";

		if (stage.equals("ステージ３"))		
			it_act=
			"g0403sc_syagai"+
			",g0403et_yajirusi_l"+
			",g0403et_yajirusi_r"+
			"";

		if (stage.equals("ステージ４"))		
			it_act=
			"g0404sc_syagai"+
			",g0404et_yajirusi_d"+
			",g0404et_yajirusi_u"+
			"";

		if (stage.equals("ステージ５"))		
			it_act=
			"g0405sc_syagai"+
			",g0405it_kaidan"+
			",g0405et_yajirusi_d"+
			",g0405et_yajirusi_u"+
			"";

		if (stage.equals("ステージ６"))		
			it_act=
			"g0406sc_syagai"+
			",g0406it_doornobu"+
			",g0406et_yajirusi_d"+
			"";

		if (stage.equals("ステージ７"))		
			it_act=
			"g0407sc_syagai"+
			",g0407et_yajirusi_d"+
			"";

		// Stage 8 appends the four character parts after the scene and arrow, so the body comes
		// before the brows, eyes and mouth in the list.
		if (stage.equals("ステージ８")){		
			it_act=
			"g0408sc_syanai"+
			",g0408et_yajirusi_r"+
			"";
			it_act +=",g0305ch_suwari01"+
					",g0305ch_suwari01_mayu"+
					",g0305ch_suwari01_me_0"+
					",g0305ch_suwari01_kuchi_0";
		}
		
		make_stage(it_act,context);
	}
	
	@Override
	public ArrayList<String> decision(String name,Context context){
		ArrayList<String> it_act=new ArrayList<String>();

		// The chapter start places the player in stage 1 first and then queues its setup entries,
		// ending with the arrival message.
		if (name.equals("chapt_start")) {
			stage_sort("ステージ１", context);
			it_act.add("10,1");
			it_act.add("10,2");
			it_act.add("10,3");
			
			it_act.add("6,g0401it_smaho");
			it_act.add("11,0,0,0,0,0,0");
			it_act.add("17");
			it_act.add("4,車外に出た。");
		}
		
		if (name.equals("g0401it_smaho")){
			if (id_ser("g0401it_smaho").v==4) it_act.add("4,電波は届いていない。　　　　ライト代わりになりそうだ。");//持っている
		}
		if (name.equals("g0401it_door")){
			// The door switches to stage 8 first, so the brow change and the eye entry that follow
			// name parts that stage 8 has just made active.
			stage_sort("ステージ８", context);
			it_act.add("14,g0305ch_suwari01_mayu,g0305ch_suwari01_mayu_komari,0");
			it_act.add("12,g0305ch_suwari01_me_0,2,1,-1,5000,100");//キョロキョロ
			it_act.add("4,車内に戻った。");
		}
		if (name.equals("g0401it_kaidan"))	it_act.add("4,線路上からドアへ直出入りする時に使うはしごだ。");
		if (name.equals("g0401et_yajirusi_r")){
			stage_sort("ステージ２", context);
			it_act.add("4,隣の車両部分だ。　　　　　　▼崩落が直撃したのだろうか。　▼これ以上は進めそうにない。");
		}
		if (name.equals("g0401et_yajirusi_l")){
			stage_sort("ステージ３", context);
			it_act.add("4,車両の最後部だ。　　　　　　▼さっきまでいたのはこの車両　だったようだ。");
		}
		if (name.equals("g0402et_yajirusi_d")){
			stage_sort("ステージ１", context);
			it_act.add("4,車外に出た場所だ。");
		}
		if (name.equals("g0401it_kabe_suji")){
			it_act.add("4,壁に数字が書かれている。　　▼・・・245最初の方の数字は良く見えないけど、7かな？");
		}
		if (name.equals("g0401it_kagi")){
			// The key branch reads the v of its own entry; the else path queues a "6,g0401it_kagi"
			// entry, and the door at g0406it_doornobu later tests this same entry for v equal to
			// 4.
			if (id_ser("g0401it_kagi").v==4) it_act.add("4,どこの鍵だろう？");//持っている
			else {
				it_act.add("25,1,0");
				it_act.add("6,g0401it_kagi");
				it_act.add("4,鍵を手に入れた。▼どこの鍵だろう？");
			}
		}
		if (name.equals("g0403et_yajirusi_r")){
			stage_sort("ステージ１", context);
			it_act.add("4,車外に出た場所だ。");
		}
		if (name.equals("g0403et_yajirusi_l")){
			stage_sort("ステージ４", context);
			it_act.add("4,地下はどこまでも続いている。▼　");

			// The noise sequence runs only the first time this arrow is used on this instance;
			// s[3] is raised to 1 before the entries are added, so later visits get only the first
			// message.
			if (s[3]==0){
				s[3]++;
				it_act.add("25,1,2");
				it_act.add("4,「クオｫｫ・・」▼　");
				it_act.add("4,あれ？何か今鳴き声の様な音が聞こえたような・・▼　");
				it_act.add("4,気のせいかな・・");
			}
		}
		
		if (name.equals("g0404et_yajirusi_d")){
			stage_sort("ステージ３", context);
			it_act.add("4,車両の後部だ。");
		}
		if (name.equals("g0404et_yajirusi_u")){
			stage_sort("ステージ５", context);
			it_act.add("4,線路沿いを更に進んだ。　　　▼このまま進めばどこかの駅まで行けるんじゃないか？▼　");

			// Likewise s[4] limits the second dimming to the first trip upward, while the
			// "2,0,g0405et_yajirusi_l" entry after the block is added on every trip.
			if (s[4]==0){
				s[4]++;
				
				it_act.add("11,1,1,0,0,0,80");
				it_act.add("4,う・・・また暗くなった。　　▼もうバッテリーが無くなり始めているのか。");
			}
			it_act.add("2,0,g0405et_yajirusi_l");
		}
		if (name.equals("g0405it_kaidan")){
			it_act.add("4,お・・・階段があるな。");
			it_act.add("3,1,g0405et_yajirusi_l");
		}
		if (name.equals("g0405et_yajirusi_d")){
			stage_sort("ステージ４", context);
			it_act.add("4,線路沿いを戻った");
		}
		// The else belongs to this test alone, so the three "2,0" select entries are added for
		// every name except g0405et_yajirusi_u, including the chapter start and the select items
		// themselves.
		if (name.equals("g0405et_yajirusi_u")){
			it_act.add("4,まだ進みますか？");
			it_act.add("3,0,g0405it_select_a01");//選択肢
			it_act.add("3,0,g0405it_select_a02");//選択肢
			it_act.add("3,1,g0405it_select_a03");//選択肢
		} else {
			it_act.add("2,0,g0405it_select_a01");//選択肢
			it_act.add("2,0,g0405it_select_a02");//選択肢
			it_act.add("2,0,g0405it_select_a03");//選択肢
		}
		if (name.equals("g0405it_select_a01")){
			it_act.add("2,0,g0405it_select_a01");//選択肢
			it_act.add("2,0,g0405it_select_a02");//選択肢
			it_act.add("2,0,g0405it_select_a03");//選択肢
			it_act.add("2,0,g0405et_yajirusi_u");
			it_act.add("2,0,g0405et_yajirusi_d");
			it_act.add("2,0,g0405et_yajirusi_l");
			it_act.add("11,1,1,0,0,0,255");
			it_act.add("4,ずいぶん先に進んだ　　　　　▼が、電池が完全に無くなった。▼もはや前も後ろも分からない。▼　");
			it_act.add("4,戻ることも、進むことも・・・▼ふいに足元が軽くなった。　　▼　");
			it_act.add("4,今まで体と地面に挟まれて　　▼僕を支えていた足が・・▼　");
			it_act.add("4,と・・同時に体も頭も軽くなる▼しかしなぜか急加速で地面が　目の前を上に通り過ぎる・・▼　");
			it_act.add("4,暗闇の中、大きな地割れがある▼それに気付いた時には少々遅かったようだ・・▼　");
			// Option a01 sets the shared static S_main.jo to 10 before the list is returned, so
			// whatever handles the final "1,15" entry already sees the new value.
			S_main.jo=10;
			it_act.add("1,15");
		}
		if (name.equals("g0405it_select_a02")){
			it_act.add("2,0,g0405it_select_a01");//選択肢
			it_act.add("2,0,g0405it_select_a02");//選択肢
			it_act.add("2,0,g0405it_select_a03");//選択肢
			it_act.add("4,携帯の電池も怪しいし、　　　これ以上はやめておくか。");
		}
		if (name.equals("g0405it_select_a03")){
			it_act.add("2,0,g0405it_select_a01");//選択肢
			it_act.add("2,0,g0405it_select_a02");//選択肢
			it_act.add("2,0,g0405it_select_a03");//選択肢
			it_act.add("4,特になにも起きないな。");
		}
		if (name.equals("g0405et_yajirusi_l")){
			stage_sort("ステージ６", context);
			it_act.add("4,階段を上がった。▼扉がある。");
		}
		
		if (name.equals("g0406it_doornobu")){
			if (id_ser("g0401it_kagi").v==4) {//持っている
				it_act.add("4,鍵が開いた。　　　　　　　　▼中に入ってみよう。▼　");
				it_act.add("25,1,4");
				it_act.add("1,5");
			}
			else it_act.add("4,ドアには鍵が掛かっている。");
		}
		if (name.equals("g0406et_yajirusi_d")){
			stage_sort("ステージ５", context);
			it_act.add("4,階段を降りた。");
		}
		
		if (name.equals("g0407sc_syagai")){
			it_act.add("4,とても飛越えられそうもない。");
		}
		if (name.equals("g0407et_yajirusi_d")){
			// The down arrow of stage 7 only switches to stage 5 and adds no message of its own.
			stage_sort("ステージ５", context);
		}
		
		if (name.equals("g0305ch_suwari01")){
			//口が笑う。
			it_act.add("14,g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_egao,0");
			it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,何か進展はあった？");
		}
		if (name.equals("g0408et_yajirusi_r")){
			stage_sort("ステージ１", context);
			it_act.add("4,車外に出た。");
		}
		
		// The text from add_comm for the same name goes after the event's own entries, so when it
		// passes the check it comes last in the list.
		String kome=add_comm(name);
		if (kome !="")	it_act.add(kome);

		if (it_act.size()==0) it_act.add("0");//動作しなくてもそのまま離れる
		return it_act;
	}
}
