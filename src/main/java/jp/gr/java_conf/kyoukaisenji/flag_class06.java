/*
 * Sets up the objects and stage layouts of one chapter and turns each selected object id into a
 * list of command strings for the caller. The constructor builds every object as an "id,name,x,y"
 * string and registers them all through make_item. stage_sort maps a stage label to the
 * comma-joined ids shown there and hands them to make_stage. decision receives an object id, or
 * "chapt_start", and often calls stage_sort itself before returning, so the layout is switched
 * while the list is still being built. Shared state lives in the f and v fields of objects fetched
 * by id_ser, the s array and static S_main values: the first-aid box's f becomes 1 once the seated
 * figure is treated and gates most later branches, while the extinguisher's f counts hits during
 * the bear fight.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

/**
 * make_item, make_stage, id_ser and add_comm are not defined here and are inherited; this subclass
 * holds only the chapter's data and branching.
 */
class flag_class06 extends flag_class{

	/**
	 * A new int array starts all zero; in this class only s[4] is read or set, as the one-shot
	 * latch for the early bear glimpse.
	 */
	int[] s=new int[50];
	
	static int f=0;

	/**
	 * Every id that stage_sort lists is the first field of one of these entries, so a new object
	 * must be added here before a stage can name it.
	 */
	public flag_class06(Context con) {
		
		ArrayList<String> it_sta=new ArrayList<String>();
		// Fields are id, a second name, x and y; the second name differs from the id for
		// g0408sc_syanai and the tachi02 parts, which reuse the tachi01 names under new ids, and a
		// few me_0 and kuchi_0 parts carry a fifth number that is passed on untouched.
		it_sta.add("g0103it_koubu_door,g0103it_koubu_door,420,-23");
		it_sta.add("g0401sc_syagai,g0401sc_syagai,0,0");
		it_sta.add("g0402sc_syagai,g0402sc_syagai,0,0");
		it_sta.add("g0403sc_syagai,g0403sc_syagai,0,0");
		it_sta.add("g0404sc_syagai,g0404sc_syagai,0,0");
		it_sta.add("g0405sc_syagai,g0405sc_syagai,0,0");
		it_sta.add("g0406sc_syagai,g0406sc_syagai,0,0");
		it_sta.add("g0407sc_syagai,g0407sc_syagai,0,0");
		it_sta.add("g0408sc_syanai,g0105sc_syanai,0,0");
		it_sta.add("g0103sc_syanai,g0103sc_syanai,0,0");
		it_sta.add("g0201sc_syanai,g0201sc_syanai,0,0");
		it_sta.add("g0501it_kyukyu,g0501it_kyukyu,933,283");
		it_sta.add("g0502it_kaichu,g0502it_kaichu,933,283");
		it_sta.add("g0501it_syokaki,g0501it_syokaki,135,806");
		it_sta.add("g0401it_kabe_suji,g0401it_kabe_suji,933,283");
		it_sta.add("g0403it_syaryou,g0403it_syaryou,0,612");
		it_sta.add("g0405it_kaidan,g0405it_kaidan,0,506");
		it_sta.add("g0406it_doornobu,g0406it_doornobu,170,858");
		it_sta.add("g0401it_door,g0401it_door,0,272");
		it_sta.add("g0401it_kaidan,g0401it_kaidan,240,1197");
		it_sta.add("g0610it_mado,g0610it_mado,0,360");
		it_sta.add("g0607it_bousi,g0607it_bousi,671,434");
		it_sta.add("g0403ch_kuma01,g0403ch_kuma01,88,246");
		it_sta.add("g0404ch_kuma01,g0404ch_kuma01,102,336");
		it_sta.add("g0404ch_kuma_hirumi,g0404ch_kuma_hirumi,357,336");
		it_sta.add("g0305ch_suwari01,g0305ch_suwari01,190,160");
		it_sta.add("g0305ch_suwari01_me_0,g0305ch_suwari01_me_0,340,460,1");
		it_sta.add("g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_0,475,610,4");
		it_sta.add("g0305ch_suwari01_mayu,g0305ch_suwari01_mayu,310,408");
		it_sta.add("g0201ch_tachi01,g0201ch_tachi01,525,405");
		it_sta.add("g0201ch_tachi01_me_0,g0201ch_tachi01_me_0,730,677,1");
		it_sta.add("g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,839,805,4");
		it_sta.add("g0201ch_tachi01_oome,g0201ch_tachi01_oome,728,671");
		it_sta.add("g0201ch_tachi01_ookuchi,g0201ch_tachi01_ookuchi,833,797");
		it_sta.add("g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,707,640");
		it_sta.add("g0201ch_tachi02,g0201ch_tachi01,150,405");
		it_sta.add("g0201ch_tachi02_ookuchi,g0201ch_tachi01_ookuchi,464,802");
		it_sta.add("g0201ch_tachi02_oome,g0201ch_tachi01_oome,355,674");
		it_sta.add("g0201ch_tachi02_mayu_komari2,g0201ch_tachi01_mayu_komari,332,635");
		it_sta.add("g0301ch_tachi01,g0301ch_tachi01,70,375");
		it_sta.add("g0301ch_tachi01_me_0,g0301ch_tachi01_me_0,230,660,1");
		it_sta.add("g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_0,335,792,4");
		it_sta.add("g0301ch_tachi01_mayu,g0301ch_tachi01_mayu,212,620");
		it_sta.add("g0610ss_kabe_suji,g0610ss_kabe_suji,0,310");
		// S_main.tys is concatenated when the constructor runs, so its value at that moment is
		// fixed into every arrow string; x is 864 for right, 1 for left, 653 for down and 214 for
		// up.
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
		it_sta.add("g0601et_yajirusi_l,g0000et_yajirusi_l,1,"+S_main.tys);
		it_sta.add("g0609et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		it_sta.add("g0610et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0602et_yajirusi_r,g0000et_yajirusi_r,864,"+S_main.tys);
		// The bear fight moves this marker next to the touch point for each hit and then back to
		// these same -600,-600 coordinates.
		it_sta.add("g0000et_damege,g0000et_damege,-600,-600");
		
		make_item(it_sta,con);
		
	}
	
	/**
	 * Labels are compared with equals, so an unmatched label leaves it_act at "0" and make_stage
	 * receives that string.
	 */
	public void stage_sort(String stage,Context con){
	
		String it_act="0";
		
		if(stage.equals("ステージ１")){
			it_act="g0401sc_syagai"
		+","+"g0401it_door"
		+","+"g0401it_kaidan"
		+","+"g0401et_yajirusi_l"
		+","+"g0401et_yajirusi_r";}
		
		if(stage.equals("ステージ２")){
			it_act="g0402sc_syagai"
		+","+"g0401it_kabe_suji"
		+","+"g0402et_yajirusi_d";}
		
		if(stage.equals("ステージ３")){
			it_act="g0403sc_syagai"
		+","+"g0403it_syaryou"
		+","+"g0403et_yajirusi_l"
		+","+"g0403et_yajirusi_r";}
		
		if(stage.equals("ステージ４")){
			it_act="g0404sc_syagai"
		+","+"g0404et_yajirusi_d"
		+","+"g0404et_yajirusi_u";}
		
		if(stage.equals("ステージ５")){
			it_act="g0405sc_syagai"
		+","+"g0405it_kaidan"
		+","+"g0405et_yajirusi_d"
		+","+"g0405et_yajirusi_u"
		+","+"g0405et_yajirusi_l";}
		
		if(stage.equals("ステージ６")){
			it_act="g0406sc_syagai"
		+","+"g0406it_doornobu"
		+","+"g0406et_yajirusi_d";}
		
		if(stage.equals("ステージ７")){
			it_act="g0407sc_syagai"
		+","+"g0407et_yajirusi_d"
		+","+"g0607it_bousi";}
		
		if(stage.equals("ステージ８")){
			it_act="g0408sc_syanai"
		+","+"g0408et_yajirusi_r"
		+","+"g0601et_yajirusi_l";
			// Stage 8 is the only layout that lists character parts, so every move into it brings
			// along the seated figure's four parts.
			it_act+=","+"g0305ch_suwari01"
			+","+"g0305ch_suwari01_mayu"
			+","+"g0305ch_suwari01_me_0"
			+","+"g0305ch_suwari01_kuchi_0";
		}
		
		if(stage.equals("ステージ９")){
			// Stage 9 is left by g0609et_yajirusi_r back to stage 8, while selecting its scene id
			// g0103sc_syanai in decision moves on to stage 10.
			it_act="g0103it_koubu_door"
		+","+"g0103sc_syanai"
		+","+"g0609et_yajirusi_r";
		}
		
		if(stage.equals("ステージ１０")){
			it_act="g0201sc_syanai"
		+","+"g0610it_mado"
		+","+"g0610et_yajirusi_d";
		}
		
		make_stage(it_act,con);
		
	}
	
	// 返す各要素は「処理番号,引数…」形式の命令
	@Override
	public ArrayList<String> decision(String name,Context con) {
		
		// The blocks are separate ifs keyed on name, so the list holds whatever the matching
		// blocks add, followed by add_comm's entry.
		ArrayList<String> it_act= new ArrayList<String>();
		
		
		// The chapter opens on stage 5; the fixed entries and the g0101so_tuujyo entry are always
		// queued, and the title card only when S_main.f is 0.
		if(name.equals("chapt_start")){
			
			stage_sort("ステージ５",con);
			
			it_act.add("10,1");
			it_act.add("10,2");
			it_act.add("10,3");
			it_act.add("23,g0101so_tuujyo");
			
			// With S_main.f at 0 the first-aid box and extinguisher are added under code 6;
			// otherwise both flags start at 1, the same values the treatment scene and the bear
			// escape leave, so the companion joins arrow moves at once and the bear encounter,
			// which needs the extinguisher flag at 0, never starts.
			if(S_main.f==0){
				it_act.add("6,g0501it_kyukyu");
				it_act.add("6,g0501it_syokaki");

				it_act.add("16,Ｃｈａｐｔｅｒ/４▼　　 ～鼓動～▼　,250,80,180,840,0,0,2,255,255,255,255");
			}else{
				id_ser("g0501it_kyukyu").f=1;
				id_ser("g0501it_syokaki").f=1;
			}
			
			// The flashlight is added under code 6 on both paths.
			it_act.add("6,g0502it_kaichu");
			it_act.add("11,0,0,0,0,0,0");
			it_act.add("17");
			it_act.add("4,部屋を出た。");
		}
		
		
		// Description text for these three items is added only while the item's v is 4; any other
		// v adds nothing from these blocks.
		if(name.equals("g0501it_kyukyu") && id_ser("g0501it_kyukyu").v==4){
			it_act.add("4,包帯や薬品類が入っている。"
					+"　ひかりちゃんの怪我に使えそうだ。　");
		}
		if(name.equals("g0502it_kaichu") && id_ser("g0502it_kaichu").v==4){
			it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
		}
		if(name.equals("g0501it_syokaki") && id_ser("g0501it_syokaki").v==4){
			it_act.add("4,一般家庭に普通にある消火器だ");
		}
		
		
		// A mouth animation entry is queued before whichever line is chosen.
		if(name.equals("g0201ch_tachi01")){
			it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			// nextInt(6) yields 0 to 5 and each value has a branch, so exactly one line or
			// exchange is added; a roll of 5, for example, adds the three-line chocolate exchange.
			int ell=new Random().nextInt(6);
			if(ell==0){
				it_act.add("4,ひかり「早く外に出る方法をみつけないとね。」");
			}else if(ell==1){
				it_act.add("4,ひかり「足元が入り組んでるから気をつけないと・・」▼　");
				it_act.add("4,「そうだね。そもそも人が歩く所じゃないからね。」");
				
			}else if(ell==2){
				it_act.add("4,ひかり「救助活動はかなり大掛かりに行われたんだよ。」");
				
			}else if(ell==3){
				it_act.add("4,ひかり「車掌になるのはかなり難関なんだよ。」");
			}else if(ell==4){
				it_act.add("4,ひかり「大切な帽子を無くしてしまって、探してるんだ。」");
			}else if(ell==5){
				it_act.add("4,ひかり「ポケットにチョコが　あったから食べる？」▼　");
				it_act.add("4,「あ・・うん。そうだね。貰っておこうかな。」▼　");
				it_act.add("4,ひかり「はい、どうぞ。おいしいよぉ」");
			}
	
		}
		
		if(name.equals("g0301ch_tachi01")){
			// The flag is set before the lines are queued, so the long first conversation is built
			// once and every later selection falls to the random branch.
			if(id_ser("g0301ch_tachi01").f==0){
				id_ser("g0301ch_tachi01").f=1;

				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「何であんな熊がいたんだろう！」▼　");
				it_act.add("4,「どこかの動物園から逃げ出してきたのかな・・？」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「あ・・・・・！　　　そうなのかなぁ！」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「じゃあ、あの熊が入ってきた出入り口がどこかにあるのかな？」▼　");
				it_act.add("4,「いや、あれ程の大きな体、　そんな穴があったらすぐに気づくと思う。」▼　");
				it_act.add("4,「恐らく地震が来る前の段階で何らかでここに迷い込んだん　じゃないかな・・」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「なるほどね・・・・・とにかく、周囲には注意していないと危険だね。」▼　");
				
				it_act.add("4,本当にそのとおりだ。気をつけねば。");	
				
			}else{
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				// nextInt(5) yields 0 to 4, each with a branch; 4 is the only one that adds a
				// second mouth animation, before the food list.
				int ga=new Random().nextInt(5);
				
				if(ga==0){
					it_act.add("4,ひかり「ここに居ると時間の感覚がわからなくなるね。」");
					
				}else if(ga==1){
					it_act.add("4,ひかり「まだ一日しか経ってないんだけど、もうずいぶん長く感じるよ。」▼　");
					it_act.add("4,「楽しい事とかは時間が経つの早いんだけどね。」");
				}else if(ga==2){
					it_act.add("4,ひかり「熊に出会わないように慎重に動かないとね。」");
					
				}else if(ga==3){
					it_act.add("4,ひかり「ずっとこの職に就くのが夢だったんだ。」");
				}else if(ga==4){
					it_act.add("4,ひかり「早く外に出て、美味しいもの食べたいねぇ」▼　");
					it_act.add("4,「好きな食べ物はなんなの？」▼　");
					it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
					it_act.add("4,ひかり「お寿司に、イタリアンにスイーツに・・あ！ラーメンも！・・・・あとねぇ・・」▼　");
					it_act.add("4,とめどなく、言い続けている。▼止まらなくなってるようだ・・");
				}
	
			}
			
		}
		
		// Entering stage 8 by the door also sends the seated figure's brow part with its komari
		// name under code 14.
		if(name.equals("g0401it_door")){
			stage_sort("ステージ８",con);
			it_act.add("14,g0305ch_suwari01_mayu,g0305ch_suwari01_mayu_komari,0");
			it_act.add("12,g0305ch_suwari01_me_0,2,1,-1,5000,100");
			it_act.add("4,車内に戻った。");
		}
		
		if(name.equals("g0401it_kaidan")){
			it_act.add("4,線路上からドアへ直出入りする時に使うはしごだ。");
		}
		
		if(name.equals("g0401et_yajirusi_r")){
			stage_sort("ステージ２",con);
			it_act.add("4,隣の車両部分だ。　　　　　　▼崩落が直撃したのだろうか。　▼これ以上は進めそうにない。");
		}
		
		if(name.equals("g0401et_yajirusi_l")){
			stage_sort("ステージ３",con);
			it_act.add("4,車両の最後部だ。　　　　　　▼目が覚めた時にいたのは　　　この車両だったようだ。");
		}
		// Stage 1's layout lists no characters, so the six companion entries built here after
		// first aid, and the matching blocks for g0403et_yajirusi_r and g0408et_yajirusi_r, are
		// what bring the standing figure there.
		if(name.equals("g0402et_yajirusi_d")){
			stage_sort("ステージ１",con);
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("3,0,g0201ch_tachi01");
				it_act.add("3,0,g0201ch_tachi01_me_0");
				it_act.add("3,0,g0201ch_tachi01_kuchi_0");
				it_act.add("3,0,g0201ch_tachi01_mayu");
				it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
				it_act.add("12,g0201ch_tachi01_me_0,2,1,-1,5000,100");
			}
			it_act.add("4,ドア前にいる。");
		}
		if(name.equals("g0401it_kabe_suji")){
			// After first aid the companion explains the number; before it only the partly
			// readable digits are given.
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("4,ひかり「これはブロック番号ね▼路線はいくつかのブロック番号で区切られてるの。」▼　");
				it_act.add("4,ひかり「主に工事用で使う番号なんだけど。確か反対側の壁にも書いてあったかな。」");
			}else{
				it_act.add("4,壁に数字が書かれている。　　▼・・・245最初の方の数字は瓦礫で良く見えない。");
			}
		}
		if(name.equals("g0403it_syaryou")){
			it_act.add("4,車両の反対側の壁との間は狭く入ることは出来ない。");
		}

		if(name.equals("g0403et_yajirusi_r")){
			stage_sort("ステージ１",con);
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("3,0,g0201ch_tachi01");
				it_act.add("3,0,g0201ch_tachi01_me_0");
				it_act.add("3,0,g0201ch_tachi01_kuchi_0");
				it_act.add("3,0,g0201ch_tachi01_mayu");
				it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
				it_act.add("12,g0201ch_tachi01_me_0,2,1,-1,5000,100");
			}
			it_act.add("4,ドアの前にいる。");
			
		}
		
		// The encounter needs first aid done and the extinguisher flag still at 0; the escape
		// resets that flag to 1, so the scene is built only once.
		if(name.equals("g0403et_yajirusi_l")){
			stage_sort("ステージ４",con);
			it_act.add("4,地下はどこまでも続いている。▼　");
			if(id_ser("g0501it_kyukyu").f==1 && id_ser("g0501it_syokaki").f==0){
				
				it_act.add("2,0,g0404et_yajirusi_d");
				it_act.add("2,0,g0404et_yajirusi_u");
				it_act.add("25,1,2");
				
				it_act.add("4,熊「グオ・・・・・・・・・・▼　　　ウオォォォオーン」▼　");
				
				it_act.add("3,0,g0201ch_tachi02");
				it_act.add("3,0,g0201ch_tachi02_ookuchi");
				it_act.add("3,0,g0201ch_tachi02_oome");
				it_act.add("3,1,g0201ch_tachi02_mayu_komari2");
				it_act.add("4,ひかり「！！！」▼　");
	
				it_act.add("2,0,g0201ch_tachi02");
				it_act.add("2,0,g0201ch_tachi02_ookuchi");
				it_act.add("2,0,g0201ch_tachi02_oome");
				it_act.add("2,0,g0201ch_tachi02_mayu_komari2");
				it_act.add("3,1,g0404ch_kuma01");

				it_act.add("23,g1201so_sentou");
				it_act.add("25,1,2");
				it_act.add("4,熊「グオウォオオオオ　　　　　　　ウオォォォオーーーン」▼　");
				it_act.add("4,「うわぁぁあぁ！」▼　");
				it_act.add("4,目の前で信じられない出来事が起こっている。▼　");	
				it_act.add("4,２ｍ近くあるだろうか？　　　恐怖で過大に見えてるだけかもしれないが、▼　");
				it_act.add("4,少なくても自分をはるかに凌駕したその巨体が視界全体を覆う▼　");
				it_act.add("4,人間、日常で味わった事が無い出来事に遭遇すると、▼　");
				it_act.add("4,脳がどう命令を体に行えば良いかわからなくなるんだろう▼　");
				it_act.add("4,体がまったく動かない・・・・▼とはいえ、▼　");
				it_act.add("4,こちらも生きるため、行動を　取らなければ思考する事自体　絶たれてしまう。▼　");
				it_act.add("4,下手に逃げると、追いかけられる。▼何か使える道具はないか。");

			}
			
		}
		
		// Without the extinguisher (v other than 4) only the threat lines appear; with it, the
		// extinguisher's f turns into a hit counter that the first selection moves from 0 to 1
		// while adding the damage marker.
		if(name.equals("g0404ch_kuma01")){
			if(id_ser("g0501it_syokaki").v==4){
				if(id_ser("g0501it_syokaki").f==0){
					id_ser("g0501it_syokaki").f=1;
					it_act.add("4,消火器・・・これは使えるかも▼　");
					it_act.add("4,熊を連打しよう！");
					
					it_act.add("3,1,g0000et_damege");
					
				}else{
					it_act.add("25,1,3");
		
					// Each later selection adds 1 to the counter and queues the full hit sequence,
					// marker placement, pause and reset included.
					id_ser("g0501it_syokaki").f+=1;
					// The marker sits 200 left of and above S_main.tx and ty; tx 500 and ty 700
					// give "300.0" and "500.0", because String.valueOf on a float keeps the
					// decimal.
					it_act.add("9,g0000et_damege"+","+String.valueOf(S_main.tx-200.0F)+","+String.valueOf(S_main.ty-200.0F));	
					it_act.add("12,g0404ch_kuma01,3,2,100,2,10");
					it_act.add("12,g0404ch_kuma_hirumi,3,2,100,2,10");
					it_act.add("8,20");
					it_act.add("9,g0000et_damege,-600,-600");
					// Counting from 1 after the first selection, the ninth further hit reaches 10
					// and adds the flinch figure once; the 39th reaches 40, and from then on every
					// hit repeats the up arrow and the empty-extinguisher line.
					if(id_ser("g0501it_syokaki").f==10){
						it_act.add("3,1,g0404ch_kuma_hirumi");
					}
					if(id_ser("g0501it_syokaki").f>=40){
						it_act.add("3,1,g0404et_yajirusi_u");
						it_act.add("4,消火器が切れてしまった！　　ひかり「熊はひるんでいるよ！今のうちに逃げよう！」");	
					}
					// At 60 the 40 block has already run in the same call, so its arrow and line
					// come before these entries and the ending text.
					if(id_ser("g0501it_syokaki").f>=60){
						it_act.add("2,0,g0404et_yajirusi_u");
						it_act.add("2,0,g0404ch_kuma_hirumi");
						
						it_act.add("11,1,1,0,0,0,255");
						
						it_act.add("4,・・・・・・・・・・・・・・▼・・・・・・・・・・・・・・▼　");
						it_act.add("4,中身の無くなった消火器の容器で熊を叩き続けた。▼　");
						it_act.add("4,が・・針金の様な体毛を持ち、分厚い鎧をまとった生物には、▼　");
						it_act.add("4,むしろ心地よさを与えただけだったのだろう・・▼　");
						it_act.add("4,気を取り戻した熊の顔が見えた時には、▼　");
						it_act.add("4,同時に太いパイプのような5本並んだ爪が、▼　");
						it_act.add("4,僕の顔の鼻から上を別の位置に分断し、飛ばしていた。▼　");
		
						// S_main.jo changes at once, while the list is still being built and
						// before the caller sees the 1,15 entry.
						S_main.jo=10;			
						it_act.add("1,15");			

					}
				
				}
				
			}else{
				it_act.add("4,熊は、威嚇姿勢で身構えている▼　");	
				it_act.add("4,何か使える道具はないか・・▼　");	
			}
			
		}

		if(name.equals("g0404et_yajirusi_d")){
			stage_sort("ステージ３",con);
			it_act.add("4,車両の最後部だ。▼　");	
			
			// The glimpse plays only before first aid; s[4] is set first so it is never rebuilt
			// for this instance.
			if(s[4]==0 && id_ser("g0501it_kyukyu").f==0){
				s[4]=1;
				
				it_act.add("3,1,g0403ch_kuma01");
				it_act.add("8,1000");
				it_act.add("4,え！！▼車両の上！▼　");	
				it_act.add("2,1,g0403ch_kuma01");
				it_act.add("8,1000");
				it_act.add("4,いなくなった・・▼いまのって　熊？？▼　");		
				it_act.add("4,まさかね・・▼見間違いかな・・▼ひかりちゃんが心配だ。急ごう");
				
			}
			
		}
		
		// Up from stage 4 to stage 5; after first aid the second standing figure's parts are
		// added.
		if(name.equals("g0404et_yajirusi_u")){
			stage_sort("ステージ５",con);
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("3,0,g0301ch_tachi01");
				it_act.add("3,0,g0301ch_tachi01_me_0");
				it_act.add("3,0,g0301ch_tachi01_kuchi_0");
				it_act.add("3,0,g0301ch_tachi01_mayu");
				it_act.add("14,g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_2,0");
				it_act.add("12,g0301ch_tachi01_me_0,2,1,-1,5000,100");
			}
			it_act.add("4,線路沿いを更に進んだ。　　　▼暗い坑内が続いている。▼　");	
			
			// A count of 20 or more is treated as having escaped the fight; resetting it to 1
			// keeps the encounter at g0403et_yajirusi_l from restarting, and the g0101so_tuujyo
			// entry from chapt_start is queued again.
			if(id_ser("g0501it_syokaki").f>=20){
				it_act.add("23,g0101so_tuujyo");
				id_ser("g0501it_syokaki").f=1;
				it_act.add("2,0,g0501it_syokaki");	
				it_act.add("4,「はぁはぁはぁ・・」▼　");	
				it_act.add("4,全速力で走りきり、なんとか熊から逃げられたようだ。▼　");	
				it_act.add("4,「ひかりちゃん、足大丈夫？」▼　");				
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「うん。ちょっと無理して走っちゃったけど、何とか大丈夫。」");
	
			}
			
		}

		if(name.equals("g0405et_yajirusi_d")){
			stage_sort("ステージ４",con);
			it_act.add("3,1,g0404et_yajirusi_d");		
			it_act.add("4,線路沿いを戻った");	
			
		}

		if(name.equals("g0405et_yajirusi_u")){
			stage_sort("ステージ７",con);
			it_act.add("4,これは！！▼ひどいありさまだ。地面が分断されている。");	
			
		}
	
		if(name.equals("g0405et_yajirusi_l")){
			stage_sort("ステージ６",con);
			
			it_act.add("4,階段を上がった。▼扉がある。");	
			
		}
		// The door handle lets the player through only after first aid; before that it repeats a
		// reminder line.
		if(name.equals("g0406it_doornobu")){
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("25,1,4");
				it_act.add("4,部屋に入った。");		
								
				it_act.add("1,7");	
			}else{
				
				it_act.add("4,早くひかりちゃんの手当てをしてあげよう。");
				
			}
			
		}
		
		if(name.equals("g0406et_yajirusi_d")){
			stage_sort("ステージ５",con);
			it_act.add("4,階段を降りた。");	
			
		}
		
		if(name.equals("g0407sc_syagai")){
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("4,ひかり「すごい亀裂・・・・・▼穴の底は見えないし、落ちたら二度と上がれないだろうね。」");
			}else{
				it_act.add("4,とても飛越えられそうもない。穴は深く、落ちたら即死だ・・");
				
			}
			
		}
	
		if(name.equals("g0607it_bousi")){
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("4,ひかり「あ！！あれは！　　　もしかして・・」");
			}else{
				it_act.add("4,何かが奥にある。手は届きそうにない。");
				
			}
			
		}

		if(name.equals("g0407et_yajirusi_d")){
			stage_sort("ステージ５",con);
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("3,0,g0301ch_tachi01");
				it_act.add("3,0,g0301ch_tachi01_me_0");
				it_act.add("3,0,g0301ch_tachi01_kuchi_0");
				it_act.add("3,0,g0301ch_tachi01_mayu");
				it_act.add("12,g0301ch_tachi01_me_0,2,1,-1,5000,100");}
		
		}
		
		// The checks run in order: holding the first-aid box (v 4) plays the treatment, a
		// first-aid flag of 1 gives the thank-you lines, and anything else gives her request to
		// come along.
		if(name.equals("g0305ch_suwari01")){
			if(id_ser("g0501it_kyukyu").v==4){
				it_act.add("4,「ほら、いい物があったよ。」▼　");
				it_act.add("2,0,g0501it_kyukyu");
				it_act.add("4,救急箱には、患部を固定する器具も入っていた。▼　");
				it_act.add("4,包帯でばっちり患部の治療が行えた。▼　");
				it_act.add("14,g0305ch_suwari01_mayu,g0305ch_suwari01_mayu,0");
				it_act.add("14,g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_egao,0");
				
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「ありがとう！！▼痛みがすっごく軽くなったよ」▼　");
	
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「これなら歩けそうだよ▼一緒に探索も手伝えるよ。」▼　");	
				
				it_act.add("4,「でも応急処置だし、休んでいた方がいいと思うけど？▼　");
				
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「ううん。大丈夫。　　▼元々そんな大怪我ってわけじゃないし。」▼　");
					
				it_act.add("4,確かにわからない点とかあるし来てもらった方がいいかな。▼　");	

				it_act.add("4,「そういえば、何か他に変わったことなかった？」▼　");
				
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「変わったこと・・？」▼　");	
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「そういえばさっき眠ってしまって。」▼　");	
		
				it_act.add("14,g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_egao,0");
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「超巨大なお好み焼きをお腹一杯食べる夢をみたよ！」▼　");
		
				it_act.add("4,「・・・・・」▼　");
				it_act.add("4,「そ・・そういうのじゃなく　・・・・・」▼　");	
				it_act.add("4,「何か動物を見かけたとか、　▼そんなのなかった？」▼　");
				it_act.add("14,g0305ch_suwari01_kuchi_0,g0305ch_suwari01_kuchi_0,0");
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「うーん。今のところ　そういうのは見てないけど　　▼何かいたの？？？」　▼　");
		
				it_act.add("4,「あ・・うん。なんでもないよ気にしないで」▼　");
				it_act.add("4,不安にさせてしまったかな・・ひかりちゃんは不思議そうな顔でこちらを見ている・・");
			
				// Apart from chapt_start, this is the only place in the class that sets the
				// first-aid flag to 1, and most later branches test it.
				id_ser("g0501it_kyukyu").f=1;
				
			}else if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「だいぶ痛みが軽くなったよ。▼ありがとう。」▼　");	
			
				it_act.add("4,ひかり「これなら、一緒に行けるね。」");
			}else{
				it_act.add("12,g0305ch_suwari01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「やっぱり私も一緒に　行った方がいいんじゃない？」");	
				
			}
			
		}
		
		if(name.equals("g0408et_yajirusi_r")){
			stage_sort("ステージ１",con);
			if(id_ser("g0501it_kyukyu").f==1){
				it_act.add("3,0,g0201ch_tachi01");
				it_act.add("3,0,g0201ch_tachi01_me_0");
				it_act.add("3,0,g0201ch_tachi01_kuchi_0");
				it_act.add("3,0,g0201ch_tachi01_mayu");
				it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
				it_act.add("12,g0201ch_tachi01_me_0,2,1,-1,5000,100");}
			it_act.add("4,車外に出た。");		
			
		}

		// Left from stage 8 leads into stage 9.
		if(name.equals("g0601et_yajirusi_l")){

			stage_sort("ステージ９",con);
			it_act.add("4,車両間の扉だ。");	
			
		}
		
		
		// Selecting stage 9's own scene id moves on to stage 10.
		if(name.equals("g0103sc_syanai")){
			stage_sort("ステージ１０",con);
			it_act.add("4,隣の車両に来た。▼変わらず荒れた状態だ。");		
			
		}
		
		
		// No text is added, so the list holds only add_comm's entry, or the "0" placeholder if
		// add_comm adds none.
		if(name.equals("g0609et_yajirusi_r")){
			stage_sort("ステージ８",con);
			
		}
		// g0610ss_kabe_suji is listed under code 3 before the text line and under code 2 after it.
		if(name.equals("g0610it_mado")){
			
			it_act.add("3,1,g0610ss_kabe_suji");
			it_act.add("4,窓の外の壁には数字が書かれている。▼1638・・・・・・・あとは・・7かな？▼　");
			it_act.add("2,1,g0610ss_kabe_suji");
			
		}
		
		
		if(name.equals("g0610et_yajirusi_d")){
			stage_sort("ステージ９",con);
			it_act.add("4,車両を移動した。");		
		}
		
	
		// add_comm's entry, when not empty, always goes after everything the blocks above added.
		String kome=add_comm(name);
		if(kome!=""){
			it_act.add(kome);			
		}
		
		
		// A single "0" entry stands in for an empty result, so the caller always receives at least
		// one element.
		if(it_act.size()==0){
			it_act.add("0");
		}
		
		return it_act;
	}

}
