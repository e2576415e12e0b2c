/*
 * Sets up the items of one chapter and answers taps on them with lists of command strings. The
 * constructor registers each item as an "id,image,x,y" string through make_item. stage_sort picks
 * the ids that make up a named stage and hands them to make_stage. decision takes the tapped
 * item's name, may switch stage at once, and returns entries whose first field is a numeric code
 * followed by its arguments. Progress is kept in the f fields of items reached through id_ser,
 * mainly the hat g0607it_bousi, the ladder g0803it_kyatatu and the cab key g0803it_cabkagi, so
 * later taps on the same item can give different results.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class09 extends flag_class{
	static int f=0;
	int[] s = new int[50];
	
	/**
	 * Each entry holds item id, image name, x and y. Some ids draw another id's image: every arrow
	 * shares a g0000et_yajirusi image, and g0803it_kyatatub draws g0803it_kyatatu. All entries go
	 * to make_item in one call at the end.
	 */
	public flag_class09(Context context){
        ArrayList<String> it_sta= new ArrayList<String>();

        it_sta.add("g0103it_koubu_door,g0103it_koubu_door,420,-23");

        it_sta.add("g0501sc_room,g0501sc_room,0,0");
        it_sta.add("g0503sc_room,g0503sc_room,0,0");
        it_sta.add("g0504sc_room,g0504sc_room,0,0");

        it_sta.add("g0401sc_syagai,g0401sc_syagai,0,0");
        it_sta.add("g0402sc_syagai,g0402sc_syagai,0,0");
        it_sta.add("g0403sc_syagai,g0403sc_syagai,0,0"); 
        it_sta.add("g0404sc_syagai,g0404sc_syagai,0,0");
        it_sta.add("g0405sc_syagai,g0405sc_syagai,0,0");
        it_sta.add("g0406sc_syagai,g0406sc_syagai,0,0");
        it_sta.add("g0407sc_syagai,g0407sc_syagai,0,0");

        it_sta.add("g0801sc_syagai,g0801sc_syagai,0,0");
        it_sta.add("g0802sc_syagai,g0802sc_syagai,0,0");
        it_sta.add("g0803sc_syagai,g0803sc_syagai,0,0");

        it_sta.add("g0101it_smaho,g0101it_smaho,227,518");
        it_sta.add("g0502it_kaichu,g0502it_kaichu,797,1293");

        it_sta.add("g0501it_locker,g0501it_locker,216,638");
        it_sta.add("g0501it_door,g0501it_door,0,540");
        it_sta.add("g0503it_hand,g0503it_hand,46,704");
        it_sta.add("g0504it_mado,g0504it_mado,139,955");


        it_sta.add("g0401it_kaidan,g0401it_kaidan,240,1197");
        it_sta.add("g0401it_kabe_suji,g0401it_kabe_suji,933,283");
        it_sta.add("g0403it_syaryou,g0403it_syaryou,0,612");
        it_sta.add("g0405it_kaidan,g0405it_kaidan,0,506");
        it_sta.add("g0406it_doornobu,g0406it_doornobu,170,858");
        it_sta.add("g0401it_door,g0401it_door,0,272");
        it_sta.add("g0802it_ana,g0802it_ana,416,467");
        it_sta.add("g0607it_bousi,g0607it_bousi,671,434");
        it_sta.add("g0801it_syagai_syaryo,g0801it_syagai_syaryo,418,727");
        it_sta.add("g0801it_syagai_iwa,g0801it_syagai_iwa,268,339");
        it_sta.add("g0801it_syagai_kaidan,g0801it_syagai_kaidan,613,792 ");
        it_sta.add("g0801it_cab,g0801it_cab,592,819");
        it_sta.add("g0803it_cab,g0803it_cab,490,715");
        it_sta.add("g0803it_kyatatu,g0803it_kyatatu,627,960");
        
        it_sta.add("g0201ch_tachi01,g0201ch_tachi01,400,405");
        // The eye and mouth entries carry a fifth field, 1 for eyes and 4 for mouths. They go
        // through the same make_item call as the four-field entries.
        it_sta.add("g0201ch_tachi01_me_0,g0201ch_tachi01_me_0,605,677,1");
        it_sta.add("g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,714,805,4");
        it_sta.add("g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,582,640");

        it_sta.add("g0301ch_tachi01,g0301ch_tachi01,370,375");
        it_sta.add("g0301ch_tachi01_me_0,g0301ch_tachi01_me_0,530,660,1");
        it_sta.add("g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_0,635,792,4");
        it_sta.add("g0301ch_tachi01_mayu,g0301ch_tachi01_mayu,512,620");
        
        it_sta.add("g0401ch_tachi01,g0401ch_tachi01,194,276");
        it_sta.add("g0401ch_tachi01_me_0,g0401ch_tachi01_me_0,682,679,1");
        it_sta.add("g0401ch_tachi01_kuchi_0,g0401ch_tachi01_kuchi_0,781,806,4");
        it_sta.add("g0401ch_tachi01_mayu,g0401ch_tachi01_mayu,678,641");
        it_sta.add("g0401ch_tachi01_bousi,g0401ch_tachi01_bousi,444,366");

        // Every arrow's y is S_main.tys, so all arrows share one row. x sets the side: 214 for up,
        // 653 for down, 1 for left and 864 for right.
        it_sta.add("g0501et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);

        it_sta.add("g0503et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
        it_sta.add("g0503et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);

        it_sta.add("g0504et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
        it_sta.add("g0504et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
        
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
        
        it_sta.add("g0801et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
        it_sta.add("g0801et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);
        it_sta.add("g0801et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
        it_sta.add("g0801et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
        it_sta.add("g0802et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
        it_sta.add("g0803et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);

        // At 0,0. decision emits entries for it together with the hat choices and the cab view.
        it_sta.add("g0000et_alfa,g0000et_alfa,0,0");

        // The three hat-choice items share x 240 and sit 155 apart in y (680, 835, 990). decision
        // handles them together in one branch.
        it_sta.add("g0607it_select_a01,g0607it_select_a01,240,680");
        it_sta.add("g0607it_select_a02,g0607it_select_a02,240,835");
        it_sta.add("g0607it_select_a03,g0607it_select_a03,240,990");
        
        it_sta.add("g0501ss_door,g0501ss_door,0,310");
        it_sta.add("g0704ss_senro,g0704ss_senro,0,310");
        it_sta.add("g0704ss_syarin,g0704ss_syarin,-70,310");
        it_sta.add("g0000ss_waku,g0000ss_waku,0,310");
        it_sta.add("g0803ss_cab,g0803ss_cab,0,310");
        it_sta.add("g0801ss_cab,g0801ss_cab,0,310");
        // Registered under the id g0202ss_waku but drawn with the g0101ss_waku image. decision
        // always refers to it by the id.
        it_sta.add("g0202ss_waku,g0101ss_waku,390,560");
        it_sta.add("g0801ss_gake,g0801ss_gake,0,310");
        it_sta.add("g0803it_cabkagi,g0803it_cabkagi,154,639");
        it_sta.add("g0803it_kyatatub,g0803it_kyatatu,450,620");
        
        make_item(it_sta,context);
        
	}
	/**
	 * Builds one comma-separated id list for the stage label and passes it to make_stage. Labels
	 * are compared with equals, so "ステージ１" never matches "ステージ１０". A label with no branch leaves
	 * the list at "0", and that value goes to make_stage.
	 */
	public void stage_sort(String stage,Context context){
        String it_act = "0";
        if(stage.equals("ステージ１")){
        	it_act = "g0501sc_room,g0501it_locker,g0501it_door,g0501et_yajirusi_d";
        }
        if(stage.equals("ステージ３")){
        	it_act = "g0503sc_room,g0503et_yajirusi_d,g0503et_yajirusi_u";
        	// Stage ３ is the only stage whose list includes g0401ch_tachi01 and its face parts. So
        	// the talk branch for that id in decision depends on being in stage ３.
        	it_act = it_act +",g0401ch_tachi01,g0401ch_tachi01_mayu,g0401ch_tachi01_me_0,g0401ch_tachi01_kuchi_0,g0401ch_tachi01_bousi";
        }
        if(stage.equals("ステージ４")){
        	it_act = "g0504sc_room,g0504it_mado,g0504et_yajirusi_d,g0504et_yajirusi_u";
        }
        if(stage.equals("ステージ５")){
        	it_act = "g0401sc_syagai,g0401it_door,g0401it_kaidan,g0401et_yajirusi_l,g0401et_yajirusi_r";
        }
        if(stage.equals("ステージ６")){
        	it_act = "g0402sc_syagai,g0401it_kabe_suji,g0402et_yajirusi_d";
        }
        if(stage.equals("ステージ７")){
        	it_act = "g0403sc_syagai,g0403it_syaryou,g0403sc_syagai,g0403et_yajirusi_l,g0403et_yajirusi_r";
        }
        if(stage.equals("ステージ８")){
        	it_act = "g0404sc_syagai,g0404et_yajirusi_d,g0404et_yajirusi_u";
        }
        if(stage.equals("ステージ９")){
        	it_act = "g0405sc_syagai,g0405it_kaidan,g0405et_yajirusi_d,g0405et_yajirusi_u,g0405et_yajirusi_l";
        }
        if(stage.equals("ステージ１０")){
        	it_act = "g0406sc_syagai,g0406it_doornobu,g0406et_yajirusi_d";
        }
        if(stage.equals("ステージ１１")){
        	it_act = "g0407sc_syagai,g0407et_yajirusi_d,g0607it_bousi";
        	
        }
        if(stage.equals("ステージ１２")){
        	it_act = "g0801sc_syagai,g0801it_syagai_syaryo,g0801it_syagai_iwa,g0801it_syagai_kaidan,g0801it_cab";
        	it_act = it_act + ",g0801et_yajirusi_u,g0801et_yajirusi_l,g0801et_yajirusi_r,g0801et_yajirusi_d";
        }
        if(stage.equals("ステージ１３")){
        	it_act = "g0802sc_syagai,g0802it_ana,g0802et_yajirusi_d";
        }
        if(stage.equals("ステージ１４")){
        	it_act = "g0803sc_syagai,g0803it_cab,g0803it_kyatatu,g0803et_yajirusi_l";
        }
        make_stage(it_act,context);
	}
	/**
	 * Each name is tested by its own if, not else-if. stage_sort calls make_stage right away
	 * instead of adding a returned entry, so its place among the adds does not change the list.
	 * The returned list never comes back empty.
	 */
	@Override
	public ArrayList<String> decision(String name,Context context){
        ArrayList<String> it_act = new ArrayList<String>();
        
        // Enters stage ３ and emits the opening entries. These include 2-prefixed entries for
        // g0503et_yajirusi_u, g0801et_yajirusi_r, g0803it_kyatatu and the hat part. Later branches
        // emit 3-prefixed entries for these same ids as the flags advance.
        if(name.equals("chapt_start")){
        	stage_sort("ステージ３",context);	
        	it_act.add("24,0,19");
        	it_act.add("23,g0101so_tuujyo");
        	it_act.add("2,0,g0503et_yajirusi_u");
        	it_act.add("2,0,g0801et_yajirusi_r");
        	it_act.add("2,0,g0803it_kyatatu");
        	it_act.add("2,0,g0401ch_tachi01_bousi,g0401ch_tachi01_bousi");
        	it_act.add("10,1");
        	it_act.add("10,2");
        	it_act.add("10,3");
        	it_act.add("6,g0502it_kaichu");
            it_act.add("6,g0503it_hand");
        	it_act.add("6,g0101it_smaho");
        	it_act.add("14,g0401ch_tachi01_kuchi_0,g0401ch_tachi01_kuchi_egao,0");
        	it_act.add("12,g0401ch_tachi01_me_0,2,1,-1,5000,100");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("11,0,0,0,0,0,0");
        	it_act.add("17");
        	it_act.add("4,ひかり「まずは電源供給だね」▼　");
        	it_act.add("4,「じゃあ僕はまた周囲を調査してくるよ。」▼　");
        	it_act.add("4,「そうだ！▼ひかりちゃんの携帯ちょっと借りていい？」▼　");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("4,ひかり「うん。ちょっとまってて・・・はい。」▼　");
        	it_act.add("4,チョコチョコチョコっといじってと・・・　　　　　　　　　▼「はい。ありがと。」▼　");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("4,ひかり「何をしたの・・・？」▼　");
        	it_act.add("25,1,14");
        	it_act.add("4,「プルルルルゥー」　　　　　▼ひかり「！？・・携帯が！」▼　");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("4,ひかり「もしもしー」　　　　▼「もしもしー」　　　　　　　▼ひかり「あれ？」▼　");
        	it_act.add("4,「無線ルーター経由で、僕の携帯と繋げたんだよ～」▼　");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("4,ひかり「！！すごい！　こんな事が出来るんだね！」▼　");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("4,ひかり「これで何かあっても連絡取れるね。」▼　");
        	it_act.add("4,「んじゃ、行って来るよ～」▼　");
        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        	it_act.add("4,ひかり「いってらっしゃい！　気をつけて。」");
        }
        if(name.equals("g0502it_kaichu")){
        	// The description shows only when the item's v equals 4. The same v==4 test gates the
        	// hat pickup on g0503it_hand and the ladder placement on g0803it_kyatatub.
        	if(id_ser("g0502it_kaichu").v==4){
        		it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
        	}
        }
        if(name.equals("g0101it_smaho")){
        	if(id_ser("g0101it_smaho").v==4){
        		it_act.add("4,ルーターとオンライン状態だ。");
        	}
        }
        if(name.equals("g0503it_hand")){
        	if(id_ser("g0503it_hand").v==4){
        		it_act.add("4,駅で路線内に落ちた物を取るための道具だ。");
        	}
        }
       
        if(name.equals("g0803it_kyatatub")){
        	if(id_ser("g0803it_kyatatub").v==4){
        		it_act.add("4,キャタツだ。広げれば倍の長さになるぞ。");
        	}
        }


        // Arrow and door taps pair a stage_sort with a line of text. Stage １ down leads to １０, and
        // its door leads to ４. From ４, down leads to １ and up to ３. From ３, down leads to ４ and up
        // to １２.
        if(name.equals("g0501et_yajirusi_d")){
        	stage_sort("ステージ１０",context);
        	it_act.add("25,1,4"); 
            it_act.add("4,部屋の外に出た。");
        }
        if(name.equals("g0501it_locker")){
            // Emits entries only and changes no flag, so every tap on the locker gives the same
            // result.
            it_act.add("25,1,16");
            it_act.add("2,0,g0501it_locker");
        }
        if(name.equals("g0501it_door")){
        	stage_sort("ステージ４",context);
        	it_act.add("25,1,4");
        	it_act.add("4,扉を開けた。　　　　　　　　長く続いている廊下に出た。");
        }
        if(name.equals("g0504it_mado")){
        	// 3-prefixed entries for the rail, wheel and frame come before the text. 2-prefixed
        	// entries for the same three ids follow it, so the view wraps a single line.
        	it_act.add("3,0,g0704ss_senro");
        	it_act.add("3,0,g0704ss_syarin");
        	it_act.add("3,1,g0000ss_waku");
            it_act.add("4,動力車の車輪部分だ。▼　");
            it_act.add("2,0,g0704ss_senro");
            it_act.add("2,0,g0704ss_syarin");
            it_act.add("2,0,g0000ss_waku");
        }
        if(name.equals("g0504et_yajirusi_d")){
        	stage_sort("ステージ１",context);
        	it_act.add("25,1,4");
    		it_act.add("4,部屋に戻った");
   		}
        // Returns to stage ３ and runs a short talk with the character. This talk does not touch
        // the hat flag, unlike a direct tap on her.
        if(name.equals("g0504et_yajirusi_u")){
        	stage_sort("ステージ３",context);
        	it_act.add("14,g0401ch_tachi01_kuchi_0,g0401ch_tachi01_kuchi_egao,0");
        	it_act.add("4,バッテリー室に入った。▼　");
            it_act.add("12,g0401ch_tachi01_me_0,2,1,-1,5000,100");
            it_act.add("4,「起動の状況はどう？」▼　");
            it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
            it_act.add("4,ひかり「携帯の技術サイトを見ながらなんとか進めてるよ。」");
        }
        if(name.equals("g0503sc_room")){
        	it_act.add("4,部屋はエアコンが利いていてうっすら寒い。");
        }
        // Talk driven by g0607it_bousi.f: 0 before the hat is handed over, 1 right after, 2 on the
        // next talk. The v==4 test comes first, so f moves from 1 to 2 only once the hat's v is no
        // longer 4. Without the hat, the last else repeats the battery lines.
        if(name.equals("g0401ch_tachi01")){
        	if(id_ser("g0607it_bousi").v==4){
        		id_ser("g0607it_bousi").f = 1;
        		it_act.add("2,0,g0607it_bousi");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「ああ！この帽子・・・探してたんだよ！」▼　");
	        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「すっごく大事な帽子でね。▼見つけてくれてありがとう！」▼　");
	        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかりちゃんは、さっそくかぶり始めた。▼車掌さんにとっては象徴みたいな物なんだろうなぁ▼　");
        		it_act.add("3,1,g0401ch_tachi01_bousi");
	        	it_act.add("4,ひかり「・・・・・・・」▼　");
	        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「うーん。なんかやる気出てきたぞぉ！」▼　");
        		it_act.add("4,？？▼　");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「やっぱりこれ！これだよ！！」▼　");
	        	it_act.add("4,？？？？？▼　");
        		it_act.add("14,g0401ch_tachi01_mayu,g0401ch_tachi01_mayu_okori,0");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「頭がさえてきたー！」▼　");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,なんか顔つきが変わってきてるような・・▼　");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「ちゃっちゃと電車動かしちゃいましょうかねぇー」▼　");
        		it_act.add("4,ひかりちゃんにとって、あの帽子はパワーの源なのかな・・");
        	}else if(id_ser("g0607it_bousi").f==1){
        		id_ser("g0607it_bousi").f = 2;
     		    it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「だいぶ捗ってるよ！」▼　");
	        	it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「あ、そうだ！先頭車両の乗務員室を見てきてくれる」▼　");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「状況がどの程度か。動きそうかを見て欲しいんだ。」▼　");
        		it_act.add("4,「え？僕が見ても動くかどうかなんてわからないよ？」▼　");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「大丈夫。大丈夫。▼あなたならわかるよ。お願いねー」▼　");
        		it_act.add("4,テキパキ作業を行いつつ、僕に話しかけている。本当に人が変わってしまったようだ・・・・");
        		// This 3-prefixed entry matches the 2-prefixed one that chapt_start emits for the
        		// stage ３ up arrow. It is tied to the hat flag reaching 2.
        		it_act.add("3,1,g0503et_yajirusi_u");
        	}else if(id_ser("g0607it_bousi").f==2){
        		// With the hat at f 2, the ladder flag decides. At 1, set when the cab was
        		// inspected without a ladder, this gives g0803it_kyatatub and sets the flag to 2,
        		// so the gift happens once. Any other value repeats the reminder.
        		if(id_ser("g0803it_kyatatu").f==1){
        			id_ser("g0803it_kyatatu").f = 2;
            		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
            		it_act.add("4,ひかり「乗務員室には入れそうもないの？」▼　");
	        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
            		it_act.add("4,ひかり「なんとか入れる方法がないかな・・・」▼　");
	        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
            		it_act.add("4,ひかり「あ、そうそう・・▼この部屋の奥にこんなのあったよ？▼使えるかな。」▼　");
            		it_act.add("3,1,g0202ss_waku");
            		it_act.add("3,0,g0803it_kyatatub");
            		it_act.add("14,g0803it_kyatatub,g0803it_kyatatub,0");
            		it_act.add("25,1,0");
            		it_act.add("4,キャタツだ！これで乗務員室の窓に近づける！▼　");
            		it_act.add("6,g0803it_kyatatub");
            		it_act.add("2,0,g0202ss_waku");
        		}else{
	        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        			it_act.add("4,ひかり「もうまもなく起動するよ！」▼　");
        			it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        			it_act.add("4,ひかり「先頭車両の乗務員室を見てきてくれる？」▼　");
        		}
     		}else{
    		    it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100"); 
        		it_act.add("4,ひかり「まずバッテリーが動くかどうかの点検からだよ。」▼　");
        		it_act.add("12,g0401ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
        		it_act.add("4,ひかり「起動は慎重にやらないと、大変な事になるからね。」");
        	}
        }
        // Moves to stage ４ with no text and no returned entry, so the list comes back with "0"
        // unless add_comm adds something.
        if(name.equals("g0503et_yajirusi_d")){
        	stage_sort("ステージ４",context);
        }
        // stage_sort is called after the adds here, but it still takes effect before decision
        // returns, like everywhere else.
        if(name.equals("g0503et_yajirusi_u")){
            it_act.add("25,1,4");
            it_act.add("23,g0801so_ijigen");
            it_act.add("4,バッテリー室を出た。何とかあの岩を動かせないだろうか。");
        	stage_sort("ステージ１２",context);
		}
        if(name.equals("g0401it_door")){
        	it_act.add("4,車内まで戻ることもないだろう");
        }
        if(name.equals("g0401it_kaidan")){
        	it_act.add("4,線路上からドアへ直出入りする時に使うはしごだ。");
        }
        // From ５, right leads to ６ and left to ７. From ６, down leads to ５. From ７, right leads to
        // ５ and left to ８. From ８, down leads to ７ and up to ９. From ９, down leads to ８, up to １１
        // and left to １０.
        if(name.equals("g0401et_yajirusi_r")){
        	stage_sort("ステージ６",context);
        	it_act.add("4,隣の車両部分だ。　　　　　　▼崩落が直撃したのだろうか。　▼これ以上は進めそうにない。");
        }
        if(name.equals("g0401et_yajirusi_l")){
        	stage_sort("ステージ７",context);
        	it_act.add("4,車両の最後部だ。　　　　　　▼目が覚めた時にいたのは　　　この車両だったようだ。");
        }
        if(name.equals("g0402et_yajirusi_d")){
        	stage_sort("ステージ５",context);
        	it_act.add("4,ドア前にいる。。");
        }
        if(name.equals("g0401it_kabe_suji")){
        	it_act.add("4,壁に数字が書かれている。　　▼・・・245最初の方の数字は瓦礫で良く見えない。");
        }
        // The text depends only on whether the hat flag is 2. No flag changes here.
        if(name.equals("g0403it_syaryou")){
        	if(id_ser("g0607it_bousi").f==2){
        		it_act.add("4,あれ？こっちは後部車両だぞ　▼ひかりちゃんは先頭車両を見て欲しいって言ってたな。");
        	}else{
        		it_act.add("4,車両の反対側の壁との間は狭く入ることは出来ない。");
        	}
        }
        if(name.equals("g0403et_yajirusi_r")){
        	stage_sort("ステージ５",context);
        	it_act.add("4,ドアの前にいる。");
        }
        if(name.equals("g0403et_yajirusi_l")){
        	stage_sort("ステージ８",context);
        	it_act.add("4,地下はどこまでも続いている。");
        }
        if(name.equals("g0404et_yajirusi_d")){
        	stage_sort("ステージ７",context);
        	it_act.add("4,車両の最後部だ。");
		}
        if(name.equals("g0404et_yajirusi_u")){
        	stage_sort("ステージ９",context);
        	it_act.add("4,線路沿いを更に進んだ。　　　▼暗い坑内が続いている。");
        }
        if(name.equals("g0405et_yajirusi_d")){
        	stage_sort("ステージ８",context);
        	it_act.add("4,線路沿いを戻った");
		}
        if(name.equals("g0405et_yajirusi_u")){
        	stage_sort("ステージ１１",context);
        	it_act.add("4,これは！！▼ひどいありさまだ。地面が分断されている。");
		}
        // Goes to stage １０, whose door (g0406it_doornobu) leads into stage １ and whose down arrow
        // leads back to ９.
        if(name.equals("g0405et_yajirusi_l")){
        	stage_sort("ステージ１０",context);
        	it_act.add("4,階段を上がった。▼扉がある。");
		}
        if(name.equals("g0406it_doornobu")){
        	stage_sort("ステージ１",context);
        	it_act.add("25,1,4");
        	it_act.add("4,部屋に入った。");
		}
        if(name.equals("g0406et_yajirusi_d")){
        	stage_sort("ステージ９",context);
        	it_act.add("4,階段を降りた。");
		}
        if(name.equals("g0407sc_syagai")){
        	it_act.add("4,とても飛越えられそうもない。穴は深く、落ちたら即死だ・・");
        }
        // Checked in order: holding the hand tool (v==4) allows the pickup; otherwise a hat whose
        // v is 4 gets only its description; otherwise it is out of reach. With the tool, an
        // S_main.lc of 51 or more brings up the overlay and three choices. Below 51 the hat is
        // taken at once.
        if(name.equals("g0607it_bousi")){
        	if(id_ser("g0503it_hand").v==4){
        		if(S_main.lc>=51){
        			it_act.add("4,これはなんだろう？");
        			it_act.add("3,0,g0000et_alfa");
        			it_act.add("3,0,g0607it_select_a01");
        			it_act.add("3,0,g0607it_select_a02");
        			it_act.add("3,1,g0607it_select_a03");
        		}else{
        			it_act.add("2,0,g0503it_hand");
        			it_act.add("25,1,0");
        			it_act.add("6,g0607it_bousi");
	        		it_act.add("4,安全取得器を使って帽子を取ることが出来た。▼　");
        			it_act.add("4,これは・・・▼女性の車掌さんが良くかぶってる帽子かな・・");
        		}
	        }else if(id_ser("g0607it_bousi").v==4){
	        	it_act.add("4,女性の車掌さんが良くかぶってる帽子かな・・");
	        }else{
        		it_act.add("4,何かが奥にある。手は届きそうにない。");
        	}
        }
        // Choices a01, a02 and a03 set S_main.p3 to 3, 1 and 2. 2-prefixed entries for the
        // overlay, the choices and the hand tool follow. The same pickup entries as the direct
        // path come last.
        if((name.equals("g0607it_select_a01"))||(name.equals("g0607it_select_a02"))||(name.equals("g0607it_select_a03"))){
        	if(name.equals("g0607it_select_a01")){
        		S_main.p3=3;
        	}
        	if(name.equals("g0607it_select_a02")){
        		S_main.p3=1;
        	}
        	if(name.equals("g0607it_select_a03")){
        		S_main.p3=2;
        	}
            it_act.add("2,0,g0000et_alfa");
        	it_act.add("2,0,g0607it_select_a01");
        	it_act.add("2,0,g0607it_select_a02");
        	it_act.add("2,1,g0607it_select_a03");
        	it_act.add("2,0,g0503it_hand");
            it_act.add("25,1,0");
            it_act.add("6,g0607it_bousi");
    		it_act.add("4,安全取得器を使って帽子を取ることが出来た。▼　");
    		it_act.add("4,これは・・・▼女性の車掌さんが良くかぶってる帽子かな・・");
        }
        if(name.equals("g0407et_yajirusi_d")){
        	stage_sort("ステージ９",context);
        }
        if(name.equals("g0801sc_syagai")){
        	it_act.add("4,大きな岩が天井部から突き抜けて、車両に刺さっている。▼　");
        	it_act.add("4,こんな岩が落ちてきた時の恐怖はすさまじかったろなぁ～");
        }
        // Once the hat flag is 2, this emits the 3-prefixed entry for the stage １２ right arrow,
        // which chapt_start gave a 2-prefixed entry. That ties the way to stage １４ to this tap.
        if(name.equals("g0801it_cab")){
        	if(id_ser("g0607it_bousi").f==2){
        		it_act.add("3,1,g0801ss_cab");
        		it_act.add("4,乗務員室のドアは・・・▼開かない▼微妙に車体が歪んでいるのかもしれない。▼　");
        		it_act.add("2,0,g0801ss_cab");
        		it_act.add("4,もう少し近づいてみるか▼　");
        		it_act.add("3,1,g0801et_yajirusi_r");
        	}else{
        		it_act.add("4,車両には大きな岩が突き刺さっている。▼その割にはダメージは少なそうだが。");
        	}
        }
        if(name.equals("g0801it_syagai_iwa")){
        	it_act.add("4,なんて大きな岩だ。　　　　　気のせいか、悪魔の顔の様な　シミがあるな。");
        }
        if(name.equals("g0801et_yajirusi_u")){
        	stage_sort("ステージ１３",context);
        	it_act.add("4,ちょっと危なそうだけど、もう少し近づいてみた。▼");
        }
        if(name.equals("g0801et_yajirusi_r")){
        	stage_sort("ステージ１４",context);
        	it_act.add("4,先頭車両前に降りた。▼");
        }
        // "25,1,4" is emitted either way. After the key is taken (cabkagi f 1), this emits "1,10"
        // and calls no stage_sort. Before that, it returns to stage ３ with the sound entry.
        if(name.equals("g0801et_yajirusi_l")){
        	it_act.add("25,1,4");
        	if(id_ser("g0803it_cabkagi").f==1){
        		it_act.add("1,10");
        	}else{
        		it_act.add("23,g0101so_tuujyo");
        		stage_sort("ステージ３",context);
        	}
        }
        // Shows and closes the cliff view around two lines of text, with no stage change.
        if(name.equals("g0801et_yajirusi_d")){
        	it_act.add("3,1,g0801ss_gake");
        	it_act.add("4,後ろを振り向いた・・・▼　");
        	it_act.add("4,こちらも分断されていている。▼進むのも無理だろう。▼　");
        	it_act.add("2,1,g0801ss_gake");
        }
        if(name.equals("g0802et_yajirusi_d")){
        	stage_sort("ステージ１２",context);
        }
        if(name.equals("g0802it_ana")){
        	it_act.add("4,小さな光が差し込んでいる。希望が見えてきた。");
        }
        if(name.equals("g0802sc_syagai")){
        	it_act.add("4,天井を見上げている。▼巨大な岩が車両に突き刺さっている。");
        }
        // Ladder flag g0803it_kyatatu.f is 0 or 1 before the ladder exists, 2 once given, 3 once
        // placed. Holding g0803it_kyatatub is tested first. Trace: first tap at 0 sets 1; the talk
        // sets 2; the next tap with the ladder sets 3; later taps open the cab view.
        if(name.equals("g0803it_cab")){
        	if(id_ser("g0803it_kyatatub").v==4){
        		id_ser("g0803it_kyatatu").f=3;
        		it_act.add("25,1,16");
        		it_act.add("2,0,g0803it_kyatatub");
        		// Matches the 2-prefixed entry chapt_start emits for g0803it_kyatatu, so it
        		// follows placing the ladder.
        		it_act.add("3,1,g0803it_kyatatu");
            	it_act.add("4,キャタツを設置した。");
        	}else if(id_ser("g0803it_kyatatu").f<2){
        		id_ser("g0803it_kyatatu").f=1;
            	it_act.add("4,前面ガラスの一部が割れているのかな？▼ちょっと位置が高すぎて近づけないな。▼　");
            	it_act.add("4,乗務員室に入れない事をひかりちゃんに伝えておくか・・");
        	}else if(id_ser("g0803it_kyatatu").f==2){
            	it_act.add("4,前面ガラスの一部が割れているのかな？▼ちょっと位置が高すぎて近づけないな。▼　");
        	}else if(id_ser("g0803it_kyatatu").f==3){
        		it_act.add("3,1,g0000et_alfa");
        		it_act.add("3,1,g0803ss_cab");
        		// The key joins the view only while cabkagi.f is 0, so after it is taken the view
        		// opens without it.
        		if(id_ser("g0803it_cabkagi").f==0){
        			it_act.add("3,1,g0803it_cabkagi");
        		}
            	it_act.add("4,キャタツに乗って窓から乗務員室を覗いた。▼　"); 
            	it_act.add("4,窓の一部が欠けているが、中に入れるほどの大きさはない。▼　");
        	}
        }
        // g0000et_alfa is also shown by the hat choice overlay. A tap on it runs this cab-view
        // close sequence only while the cab view is shown.
        if(name.equals("g0000et_alfa")&&id_ser("g0803ss_cab").v==1){
    		it_act.add("3,1,g0803et_yajirusi_l");
   			it_act.add("2,0,g0000et_alfa");
			it_act.add("2,0,g0803ss_cab");
			// Uses the same f==0 test as the opening branch, so the close removes the key only
			// when the open added it.
			if(id_ser("g0803it_cabkagi").f==0){
				it_act.add("2,0,g0803it_cabkagi");
			}
        }
        // The first tap sets f to 1 and collects the key. f 1 is what the stage １２ left arrow
        // checks. Later taps only describe it.
        if(name.equals("g0803it_cabkagi")){
        	if(id_ser("g0803it_cabkagi").f==0){
        		id_ser("g0803it_cabkagi").f=1;
        		it_act.add("25,1,0");
        		it_act.add("6,g0803it_cabkagi");
	        	it_act.add("4,腕を伸ばして、割れた窓からなんとか手が入った。▼　"); 
	        	it_act.add("4,これは・・鍵のようだが。▼　"); 
        	}else{
	        	it_act.add("4,乗務員室にあった鍵だ。"); 
        	}
        }
        if(name.equals("g0803et_yajirusi_l")){
        	stage_sort("ステージ１２",context);
        }
        // The add_comm entry for this name is appended after all name-specific entries, so it
        // comes last.
        String kome = add_comm(name);
        if(kome!=""){
        	it_act.add(kome);
        }
        // An unmatched name still returns one entry, "0", so the list is never empty.
        if(it_act.size()==0){
	        it_act.add("0");
	    }
		return it_act;
	}
}
