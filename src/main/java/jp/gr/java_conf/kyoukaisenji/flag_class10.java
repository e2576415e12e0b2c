/*
 * Sets up and drives one chapter of the game, the one titled "Chapter 7" in the opening banner.
 * The constructor registers every sprite with its image and position through make_item. stage_sort
 * picks which sprites belong to a named stage and passes that list to make_stage. decision turns a
 * tapped name into a list of comma-separated command strings. It also calls stage_sort directly to
 * switch stages, and keeps progress in the s array and in item f fields, so the same tap can yield
 * different commands as play advances.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class10 extends flag_class
{
	/**
	 * Per-instance progress flags, all starting at 0; only indices 3, 12 and 14 are used below.
	 */
	int[] s=new int[50];
	static int f=0;

	/**
	 * Each entry is "id,image,x,y", and a few carry a fifth number. The id and image usually
	 * match, but the arrows get stage-specific ids while sharing one g0000 image, and g0202ss_waku
	 * reuses the g0101ss_waku image.
	 */
	public flag_class10(Context context)
	{
		ArrayList<String> it_sta=new ArrayList<String>();
		it_sta.add("g0503sc_room,g0503sc_room,0,0"); //部屋
		it_sta.add("g0801sc_syagai,g0801sc_syagai,0,0"); //車外２
		it_sta.add("g0802sc_syagai,g0802sc_syagai,0,0"); //車外３
		it_sta.add("g0803sc_syagai,g0803sc_syagai,0,0"); //車外４
		it_sta.add("g0101it_smaho,g0101it_smaho,227,518");//スマホ
		it_sta.add("g0502it_kaichu,g0502it_kaichu,797,1293");//懐中電灯
		it_sta.add("g0802it_ana,g0802it_ana,416,467");//穴
		it_sta.add("g0801it_syagai_syaryo,g0801it_syagai_syaryo,418,727");//車両
		it_sta.add("g0801it_syagai_iwa,g0801it_syagai_iwa,268,339");//巨大岩
		it_sta.add("g0801it_syagai_kaidan,g0801it_syagai_kaidan,613,792");//乗降ドア
		it_sta.add("g0801it_cab,g0801it_cab,592,819");//乗務員室ドア
		it_sta.add("g0803it_cab,g0803it_cab,490,715");//乗務員室窓
		it_sta.add("g0803it_kyatatu,g0803it_kyatatu,627,960");//キャタツ
		it_sta.add("g0803it_cabkagi,g0803it_cabkagi,154,639");//乗務員室鍵
		it_sta.add("g0201ch_tachi01,g0201ch_tachi01,-100,405");//ひかり１
		it_sta.add("g0201ch_tachi01_me_0,g0201ch_tachi01_me_0,105,677,1");//同上目０
		it_sta.add("g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,214,805,4");//同上口０
		it_sta.add("g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,82,640");//同上目マユ
		it_sta.add("g0201ch_tachi01_bousi,g0201ch_tachi01_bousi,-48,405");//同上帽子
		it_sta.add("g0401ch_tachi01,g0401ch_tachi01,194,276");//ひかり２
		it_sta.add("g0401ch_tachi01_me_0,g0401ch_tachi01_me_0,682,679,1");//同上目０
		it_sta.add("g0401ch_tachi01_kuchi_0,g0401ch_tachi01_kuchi_0,781,806,4");//同上口０
		it_sta.add("g0401ch_tachi01_mayu,g0401ch_tachi01_mayu,678,641");//同上目マユ
		it_sta.add("g0401ch_tachi01_bousi,g0401ch_tachi01_bousi,444,366");//同上帽子
		it_sta.add("g0803ch_nori01,g0803ch_nori01,594,700");//運転士５
		// Arrow y positions come from S_main.tys, joined into the string when the object is built,
		// so every arrow sits at the same height.
		it_sta.add("g0503et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);//矢印(上)
		it_sta.add("g0503et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);//矢印(下)
		it_sta.add("g0801et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);//矢印(上)
		it_sta.add("g0801et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);//矢印(左)
		it_sta.add("g0801et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);//矢印(右)
		it_sta.add("g0801et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);//矢印(下)
		it_sta.add("g0802et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);//矢印(下)
		it_sta.add("g0803et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);//矢印(左)
		it_sta.add("g0000et_alfa,g0000et_alfa,0,0");
		it_sta.add("g0901it_select_a01,g0901it_select_a01,240,680");//A1
		it_sta.add("g0901it_select_a02,g0901it_select_a02,240,835");//A2
		it_sta.add("g0901it_select_a03,g0901it_select_a03,240,990");//A3
		it_sta.add("g0803ss_cab,g0803ss_cab,0,310");//乗務員室
		it_sta.add("g0801ss_cab,g0801ss_cab,0,310");//乗務員室
		it_sta.add("g0202ss_waku,g0101ss_waku,390,560");//スマホ枠
		it_sta.add("g0801ss_gake,g0801ss_gake,0,310");//車両崖
		// The full list is handed over once, so every sprite any stage names below must appear in
		// it.
		make_item(it_sta,context);
	}
	/**
	 * Builds a comma-joined list of sprite ids for the given stage name. A name that matches none
	 * of the four stages leaves the list as "0".
	 */
	public void stage_sort(String stage,Context context)
	{
		String it_act="0";
		if(stage.equals("ステージ３"))
		{
			it_act="g0503sc_room,g0503et_yajirusi_d,g0503et_yajirusi_u";
			it_act+=",g0401ch_tachi01,g0401ch_tachi01_mayu,g0401ch_tachi01_me_0,g0401ch_tachi01_kuchi_0,g0401ch_tachi01_bousi";
		}
		if(stage.equals("ステージ１２"))
		{
			it_act="g0801sc_syagai,g0801it_syagai_syaryo,g0801it_syagai_iwa,g0801it_syagai_kaidan,g0801it_cab";
			it_act+=",g0801et_yajirusi_u,g0801et_yajirusi_l,g0801et_yajirusi_r,g0801et_yajirusi_d";
		}
		if(stage.equals("ステージ１３"))
		{it_act="g0802sc_syagai,g0802it_ana,g0802et_yajirusi_d";}
		if(stage.equals("ステージ１４"))
		{
			it_act="g0803sc_syagai,g0803it_cab,g0803it_kyatatu,g0803et_yajirusi_l";
			it_act+=",g0201ch_tachi01,g0201ch_tachi01_mayu,g0201ch_tachi01_me_0,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_bousi";
		}
		make_stage(it_act,context);
	}
	/**
	 * Called with the name of whatever was tapped. The if blocks are independent rather than
	 * else-if, but each tests a different name, so at most one branch fires, plus the add_comm
	 * text.
	 */
	@Override
	public ArrayList<String> decision(String name,Context context)
	{
		ArrayList<String> it_act=new ArrayList<String>();
		if(name.equals("chapt_start"))
		{
			// Sets up the stage before any commands are queued. stage_sort runs at once, while the
			// commands in the list take effect only after the list is returned.
			stage_sort("ステージ３",context);
			it_act.add("2,0,g0503et_yajirusi_u");
			it_act.add("2,0,g0503et_yajirusi_d");
			it_act.add("2,0,g0801et_yajirusi_l");
			it_act.add("2,0,g0201ch_tachi01");
			it_act.add("2,0,g0201ch_tachi01_mayu");
			it_act.add("2,0,g0201ch_tachi01_me_0");
			it_act.add("2,0,g0201ch_tachi01_kuchi_0");
			it_act.add("2,0,g0201ch_tachi01_bousi");
			it_act.add("10,1");
			it_act.add("10,2");
			it_act.add("10,3");
			// These three "6" entries name the flashlight, phone and cab key. Their description
			// branches below reply only when the item's v field equals 4.
			it_act.add("6,g0502it_kaichu");//懐中電灯
			it_act.add("6,g0101it_smaho");//スマホ
			it_act.add("6,g0803it_cabkagi");//乗務員室鍵
			it_act.add("12,g0401ch_tachi01_me_0,2,1,-1,5000,100");
			it_act.add("11,0,0,0,0,0,0");
			it_act.add("4,　");
			it_act.add("17");
			it_act.add("23,g0101so_tuujyo");
			it_act.add("16,Ｃｈａｐｔｅｒ/７▼　　 ～変化～▼　,250,80,180,840,0,0,2,255,255,255,255");
		}//chapt_start

		//懐中電灯
		if((name.equals("g0502it_kaichu"))
			&&(id_ser("g0502it_kaichu").v==4))
		{it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");}

		//スマホ
		if((name.equals("g0101it_smaho"))
			&&(id_ser("g0101it_smaho").v==4))
		{it_act.add("4,ルーターとオンライン状態だ。");}

		//乗務員室鍵
		if((name.equals("g0803it_cabkagi"))
			&&(id_ser("g0803it_cabkagi").v==4))
		{it_act.add("4,乗務員室にあった鍵だ。");}

		//部屋
		if(name.equals("g0503sc_room"))
		{it_act.add("4,部屋はエアコンが利いていてうっすら寒い。");}

		//ひかり２
		if(name.equals("g0401ch_tachi01"))
		{
			// s[3] makes the long greeting play once. The command naming the up arrow is queued
			// only on that first talk; later taps repeat just the closing line.
			if(s[3]==0)
			{
				s[3]=1;
				it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「準備出来たよ！」▼　");
				it_act.add("4,「おおおー　　ありがとう！　さすが・・！」▼　");
				it_act.add("4,「あと問題となるのは、乗務員室だよなぁー」▼　");
				it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「中に入れないのは困ったね。▼ちょっと私も見に行ってみよう。」");
				it_act.add("3,1,g0503et_yajirusi_u");
			}
			else
			{it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,ひかり「乗務員室に入れないのは困ったね。▼ちょっと私も見に行ってみよう。」");}
		}//g0401ch_tachi01

		//矢印(下)
		if(name.equals("g0503et_yajirusi_d"))
		{
		}
		//矢印(上)
		if(name.equals("g0503et_yajirusi_u"))
		{
			// Leaves the room for the outside view by switching to stage 12.
			it_act.add("25,1,4");
			it_act.add("23,g0801so_ijigen");
			it_act.add("4,バッテリー室を出た。何とかあの岩を動かせないだろうか。");
			stage_sort("ステージ１２",context);
		}

		//車外
		if((name.equals("g0801sc_syagai")))
		{
			it_act.add("4,大きな岩が天井部から突き抜けて、車両に刺さっている。▼　");
			it_act.add("4,こんな岩が落ちてきた時の恐怖はすさまじかったろなぁ～");
		}//g0801sc_syagai

		//乗務員室ドア
		if((name.equals("g0801it_cab")))
		{
			// The same cab image is named before and after the text, bracketing the message.
			it_act.add("3,1,g0801ss_cab");
			it_act.add("4,乗務員室のドアは・・・▼開かない▼微妙に車体が歪んでいるのかもしれない。▼　");
			it_act.add("2,0,g0801ss_cab");
		}//g0801it_cab

		//巨大岩
		if((name.equals("g0801it_syagai_iwa")))
		{it_act.add("4,なんて大きな岩だ。　　　　　気のせいか、悪魔の顔の様な　シミがあるな。");}//g0801it_syagai_iwa

		//矢印(上)
		if((name.equals("g0801et_yajirusi_u")))
		{
			stage_sort("ステージ１３",context);
			it_act.add("4,ちょっと危なそうだけど、もう少し近づいてみた。▼");
		}//g0801et_yajirusi_u

		//矢印(右)
		if((name.equals("g0801et_yajirusi_r")))
		{
			it_act.add("4,先頭車両前に降りた。");
			// s[12] limits the driver reveal and ひかり's arrival to the first visit. The switch to
			// stage 14 at the end happens on every tap.
			if(s[12]==0)
			{
				s[12]=1;
				//車上に運転士発見！
				it_act.add("3,1,g0803ch_nori01");
				it_act.add("8,4000");
				it_act.add("2,0,g0803ch_nori01");

				it_act.add("3,0,g0201ch_tachi01");
				it_act.add("3,0,g0201ch_tachi01_mayu");
				it_act.add("3,0,g0201ch_tachi01_me_0");
				it_act.add("3,0,g0201ch_tachi01_kuchi_0");
				it_act.add("3,0,g0201ch_tachi01_bousi");
				it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「周囲を見てみたけど、やっぱり乗務員室に入るのは厳しそうだね」");
			}
			stage_sort("ステージ１４",context);
		}


		//矢印(左)
		if((name.equals("g0801et_yajirusi_l")))
		{
			// Unlike the other arrows, this one calls no stage_sort and only returns these two
			// commands.
			it_act.add("25,1,4");
			it_act.add("1,11");
		}//g0801et_yajirusi_l

		//矢印(下)
		if((name.equals("g0801et_yajirusi_d")))
		{
			it_act.add("3,1,g0801ss_gake");
			it_act.add("4,後ろを振り向いた・・・▼　");
			it_act.add("4,こちらも分断されていている。▼進むのも無理だろう。▼　");
			it_act.add("2,1,g0801ss_gake");
		}//g0801et_yajirusi_d

		//車外
		if((name.equals("g0802sc_syagai")))
		{it_act.add("4,天井を見上げている。▼巨大な岩が車両に突き刺さっている。");}//g0802sc_syagai

		//穴
		if((name.equals("g0802it_ana")))
		{it_act.add("4,小さな光が差し込んでいる。希望が見えてきた。");}//g0802it_ana

		//矢印(下)
		if((name.equals("g0802et_yajirusi_d")))
		{
			// Returns from the hole view to stage 12 and adds no text of its own.
			stage_sort("ステージ１２",context);
		}//g0802et_yajirusi_d

		//ひかり１
		if(name.equals("g0201ch_tachi01"))
		{
			// s[14] moves 0 to 1 to 2 to 3, one step per tap; at 3 no branch here matches, so only
			// add_comm text or "0" is returned.
			if(s[14]==0)
			{
				s[14]=1;
	  			it_act.add("4,「ひかりちゃんでも、そこの割れた所から入るの無理？」▼　");
				it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu_komari,0");
				it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
				it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「さすがに無理かなぁ」▼　");
			}
			else if(s[14]==1)
			{
				s[14]=2;
	  			it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
	  			it_act.add("4,ひかり「乗務員室に入る方法、何かないかな・・」▼　");
	  			it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
	  			it_act.add("4,ひかり「せっかく右と左二箇所ドアがあるのに・・」▼　");
				it_act.add("4,乗務員室に入る方法・・・・・▼2箇所・・・▼　");
				it_act.add("4,なんだろう、何かが引っかかっている。▼　");
				it_act.add("4,乗務員室・・2箇所・・・・・▼はっ！▼　");
			}
			else if(s[14]==2)
			{
				s[14]=3;
				it_act.add("4,「ちょっと気になる事があるから、他の箇所を見てくるよ。」▼　");
				// The choice menu appears at most once. It needs S_main.lc of at least 51, and
				// setting f to 1 on the first choice item blocks it afterward. For example, with
				// lc at 50 the else branch plays the plain closing line.
				if((S_main.lc>=51)
					&&(id_ser("g0901it_select_a01").f==0))
				{
					id_ser("g0901it_select_a01").f=1;
					it_act.add("4,ひかりちゃんをどう思う？");
					it_act.add("3,0,g0000et_alfa");
					it_act.add("3,0,g0901it_select_a01");
					it_act.add("3,0,g0901it_select_a02");
					it_act.add("3,1,g0901it_select_a03");
				}
				else
				{
					it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
					it_act.add("4,ひかり「私もバッテリー室の　最終点検をするよ。」");
				}
			}
		}//g0201ch_tachi01

		//セレクト
		if((name.equals("g0901it_select_a01"))||(name.equals("g0901it_select_a02"))||(name.equals("g0901it_select_a03")))
		{
			// The mapping to p4 is not in button order: A1 gives 1, A2 gives 3, A3 gives 2.
			if(name.equals("g0901it_select_a01"))
			{S_main.p4=1;}
			if(name.equals("g0901it_select_a02"))
			{S_main.p4=3;}
			if(name.equals("g0901it_select_a03"))
			{S_main.p4=2;}
			// Names the overlay and the three buttons in the same order and with the same last
			// flag as when the menu was opened. The closing line matches the else branch above, so
			// both paths end with the same dialog.
			it_act.add("2,0,g0000et_alfa");
			it_act.add("2,0,g0901it_select_a01");
			it_act.add("2,0,g0901it_select_a02");
			it_act.add("2,1,g0901it_select_a03");
  			it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
  			it_act.add("4,ひかり「私もバッテリー室の　最終点検をするよ。」");
		}//セレクト

		//乗務員室窓
		if((name.equals("g0803it_cab")))
		{
			// Opens the overlay together with the cab close-up; tapping the overlay is handled
			// just below.
			it_act.add("3,1,g0000et_alfa");
			it_act.add("3,1,g0803ss_cab");
			it_act.add("4,窓から乗務員室を覗いた。▼　");
			it_act.add("4,この窓の隙間からはさすがに入れないな。");
		}//g0803it_cab

		//alfa
		if((name.equals("g0000et_alfa")))
		{
			// Names the overlay and the cab close-up together, mirroring the window tap above.
			it_act.add("2,0,g0000et_alfa");
			it_act.add("2,0,g0803ss_cab");
		}//alfa

		//矢印(左)
		if((name.equals("g0803et_yajirusi_l")))
		{
			// The stage 12 left arrow is named only after s[14] has reached 3, which takes three
			// talks with ひかり on stage 14.
			if(s[14]==3)
			{it_act.add("3,1,g0801et_yajirusi_l");}
			stage_sort("ステージ１２",context);
		}//g0803et_yajirusi_l

		//文章追加
		String kome=add_comm(name);
		
		// Any extra text from add_comm goes after all branch commands, so it always comes last.
		if(kome!=""){it_act.add(kome);}

		//行動指針無し
		if(it_act.size()==0){it_act.add("0");}

		// Never empty: a lone "0" stands in when no branch added anything.
		return it_act;
	}
}
