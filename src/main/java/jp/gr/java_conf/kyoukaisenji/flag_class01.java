/*
 * Drives one chapter of a scripted adventure. The constructor registers every item with its image
 * name and coordinates through make_item. stage_sort picks which item ids a stage shows and hands
 * them to make_stage. decision maps a command id to a list of comma-separated action strings,
 * calling stage_sort whenever a command moves to another stage and reading per-item state through
 * id_ser and the s flags to pick a branch. Flags in s persist across calls on the same instance,
 * so results depend on the order commands arrive.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

	class flag_class01 extends flag_class {

		static int f = 0;
		/**
		 * Only s[2] and s[3] are touched: s[2] becomes 1 on the first up-arrow visit, and s[3]
		 * goes from 0 to 1 on the first down-arrow command and to 2 once the rear door is opened.
		 */
		int[] s = new int[50]; // ステージ内部フラグ

		public flag_class01 (Context context) { // コンストラクタ
			// Each entry is "id,image,x,y"; arrow entries reuse a shared g0000 image and take
			// their y from S_main.tys as read when the constructor runs.
			ArrayList<String> it_sta = new ArrayList<String>();
			it_sta.add("g0103it_koubu_door,g0103it_koubu_door,168,0");
			it_sta.add("g0104it_door,g0104it_door,-282,14");
			it_sta.add("g0101sc_syanai,g0101sc_syanai,0,0");
			it_sta.add("g0102sc_syanai,g0102sc_syanai,0,0");
			it_sta.add("g0103sc_syanai,g0103sc_syanai,0,0");
			it_sta.add("g0104sc_syanai,g0104sc_syanai,0,0");
			it_sta.add("g0105sc_syanai,g0105sc_syanai,0,0");
			it_sta.add("g0101it_smaho,g0101it_smaho,606,1056");
			it_sta.add("g0102it_water,g0102it_water,5,862");
			it_sta.add("g0103it_koubu_doornobu,g0103it_koubu_doornobu,427,780");
			it_sta.add("g0104it_berl,g0104it_berl,470,590");
			it_sta.add("g0106it_gunte,g0106it_gunte,308,1020");
			it_sta.add("g0101it_yami,g0101it_yami,0,0");
			it_sta.add("g0103ss_koubu_doornobu,g0103ss_koubu_doornobu,0,310");
            it_sta.add("g0103ss_berl_in,g0103ss_berl_in,85,366");
			it_sta.add("g0101et_yajirusi_l,g0000et_yajirusi_l,1," + (S_main.tys ));
			it_sta.add("g0102et_yajirusi_u,g0000et_yajirusi_u,214," + (S_main.tys));
			it_sta.add("g0102et_yajirusi_r,g0000et_yajirusi_r,864," + (S_main.tys));
			it_sta.add("g0103et_yajirusi_l,g0000et_yajirusi_l,1," + (S_main.tys));
			it_sta.add("g0103et_yajirusi_d,g0000et_yajirusi_d,653," + (S_main.tys));
			it_sta.add("g0105et_yajirusi_l,g0000et_yajirusi_l,1," + (S_main.tys));
			it_sta.add("g0104et_yajirusi_r,g0000et_yajirusi_r,864," + (S_main.tys));
			make_item(it_sta, context);
		}

		/**
		 * Any stage other than the five labels passes "0" to make_stage.
		 */
		public void stage_sort(String stage, Context context){
			// Labels use full-width digits, so a label such as "ステージ1" with an ASCII digit matches
			// none of the tests below and sends "0".
			String it_act = "0";
			if(stage.equals("ステージ１")){
				it_act = "g0101sc_syanai,g0101it_smaho,g0101it_yami,g0101et_yajirusi_l";}
			if(stage.equals("ステージ２")){
				it_act = "g0102sc_syanai,g0102it_water,g0102et_yajirusi_u,g0102et_yajirusi_r";}
			if(stage.equals("ステージ３")){
				it_act = "g0103it_koubu_door,g0103sc_syanai,g0103it_koubu_doornobu,g0103ss_koubu_doornobu,g0103ss_berl_in,g0103et_yajirusi_l,g0103et_yajirusi_d";}
			if(stage.equals("ステージ４")){
				it_act = "g0104it_door,g0104sc_syanai,g0104it_berl,g0104et_yajirusi_r";}
			if(stage.equals("ステージ５")){
				it_act = "g0105sc_syanai,g0106it_gunte,g0105et_yajirusi_l";}			
			make_stage(it_act, context);
		}

		@Override
		public ArrayList<String> decision(String com, Context context){//コメンドを受け取って結果を配列で返す
			ArrayList<String> it_act = new ArrayList<String>();  //返す配列
			String kome;
			if(com.equals("chapt_start")){
				stage_sort("ステージ１", context);
				it_act.add("2,0,g0101et_yajirusi_l");
				it_act.add("11,1,1,0,0,0,80");
				it_act.add("10,1");
				it_act.add("10,2");
				it_act.add("10,3");
				it_act.add("17");
			    // String.format pads 101 to "0101", producing the entry "23,g0101so_tuujyo".
			    it_act.add("23," + "g" + (String.format("%04d", 101)) + "so_" + "tuujyo");
			    it_act.add("25,1," + (14));
			    it_act.add("4,「ピピピピピピー」　　　　　▼毎朝聞いている携帯の目覚まし音が聞こえる。");
				it_act.add("16,Ｃｈａｐｔｅｒ/１▼　　 ～記憶～　　▼　,250,80,180,840,0,0,2,255,255,255,255");
				}
			if(com.equals("g0101it_yami")){
				it_act.add("2,0,g0101it_yami");
				it_act.add("4,ここは・・　　　　　　　　　▼暗闇の中で倒れていたようだ。");

			}
			if(com.equals("g0101sc_syanai")){
				it_act.add("4,どうやら電車内のようだ。");

			}
			if(com.equals("g0101it_smaho")){
				// When the phone's v is already 4, only the description is shown; otherwise the
				// pickup sequence runs and reveals the left arrow.
				if( id_ser("g0101it_smaho").v == 4){
				it_act.add("4,電波は届いていない。　　　　ライト代わりになりそうだ。");
				}else{
				it_act.add("25,1,0");
				it_act.add("6,g0101it_smaho");
				it_act.add("4,携帯を手に入れた。　　　　　▼ライト代わりになりそうだ。");
				it_act.add("3,1,g0101et_yajirusi_l");}
			}
			
			
			if(com.equals("g0101et_yajirusi_l")){
				stage_sort("ステージ２", context);
				it_act.add("2,0,g0102et_yajirusi_u");
				it_act.add("2,0,g0102et_yajirusi_r");
				it_act.add("4,体が重い・・　　　　　　　　▼が、立ち上がる事は出来た。");
			}
			
			if(com.equals("g0102sc_syanai")){
				it_act.add("4,車内は傾いている。　　　　　▼事故でも起きたのだろうか？　");

			}
			if(com.equals("g0102it_water")){
				if( id_ser("g0102it_water").v == 4){
				it_act.add("4,蓋は開いていない。　　　　　十分飲めそうだ。");
				}else{
				it_act.add("25,1,0");
				it_act.add("6,g0102it_water");
				it_act.add("4,ペットボトル水を手に入れた。▼　");
				it_act.add("4,他にも何かあるのかな。　　　▼先に進んで見るか・・▼　");
				it_act.add("3,1,g0102et_yajirusi_u");}
			}
			
			if(com.equals("g0102et_yajirusi_u")){
				stage_sort("ステージ３", context);
				// Guarded so the four ids are hidden only on the first arrival; later arrivals get
				// just the message.
				if( s[2] == 0){
					s[2] = 1;
				it_act.add("2,0,g0103ss_koubu_doornobu");
				it_act.add("2,0,g0103ss_berl_in");
				it_act.add("2,0,g0103et_yajirusi_d");
				it_act.add("2,0,g0103et_yajirusi_l");}
				it_act.add("4,後部の扉の前に来た。");
			}
			
			if(com.equals("g0102et_yajirusi_r")){
				stage_sort("ステージ５", context);
				it_act.add("4,　");
			}
			
			if(com.equals("g0103sc_syanai")){
				// After the door opens (s[3] is 2), this command yields "1,2" instead of the
				// description.
				if( s[3] == 2){
					it_act.add("1,2");
				}else{
				it_act.add("4,車両の後部部分だ。");}
			}
			
			
			if(com.equals("g0103it_koubu_doornobu")){
				it_act.add("3,1,g0103ss_koubu_doornobu");
				// Three outcomes: with no crowbar at v 4, the stuck-door text; with the crowbar
				// but gloves not at v 2, the sore-fingers text; with both, the door opens and s[3]
				// is set to 2.
				if( id_ser("g0104it_berl").v == 4){
					it_act.add("3,1,g0103ss_berl_in");
					if( id_ser("g0106it_gunte").v == 2){
						it_act.add("4,全力でバールに力を入れた。");
						it_act.add("8,3000");
						it_act.add("25,1,21");
						it_act.add("12,g0103it_koubu_door,1,1,150,2,-0.24");
						it_act.add("4,ドアが開いた。");
						it_act.add("2,0,g0103it_koubu_doornobu");
						it_act.add("2,0,g0104it_berl");
						it_act.add("2,0,g0106it_gunte");
						s[3] = 2;
					}else{
						it_act.add("4,全力でバールに力を入れた。　▼指が痛くなった。");
						it_act.add("8,3000");
						it_act.add("4,指に完全に力が入らない。");
						}
				}else{
				it_act.add("4,ドアは開かない・・　　　　　車内の歪みが原因のようだ。");
				it_act.add("8,3000");
				it_act.add("4,何かこじ開けられる物は　　　ないだろうか。");}
				
				// These four actions follow every outcome above, so the close-up ids are hidden
				// and both exits are shown again.
				it_act.add("2,0,g0103ss_berl_in");
				it_act.add("2,0,g0103ss_koubu_doornobu");
				it_act.add("3,1,g0103et_yajirusi_l");
				it_act.add("3,1,g0103et_yajirusi_d");
			}		
			
			if(com.equals("g0103et_yajirusi_l")){
				stage_sort("ステージ４", context);
				it_act.add("4,　");
			}
			
			if(com.equals("g0103et_yajirusi_d")){
				// Since s[3] only rises, the darkening sequence plays at most once; if the door
				// was opened first (s[3] is 2), the first visit takes the short branch.
				if( s[3] == 0){
					s[3] = 1;
					stage_sort("ステージ２", context);
					it_act.add("4,こっちも探してみるか・・▼ ");
					it_act.add("11,1,1,0,0,0,120");
					it_act.add("4,うわっ・・暗くなった・・・・▼携帯のバッテリー　　　　　　が減っているようだ。▼ ");
					it_act.add("4,携帯の画面が省エネモードに　切り替わっている。");
					it_act.add("3,1,g0102et_yajirusi_r");
				}else{
					stage_sort("ステージ２", context);
					it_act.add("3,1,g0102et_yajirusi_r");
					it_act.add("4,ここは車内が見渡せる。");
				}
			}
						
			if(com.equals("g0104et_yajirusi_r")){
				stage_sort("ステージ３", context);
				it_act.add("4,後部の扉の前だ。");
			}
			
			if(com.equals("g0104it_berl")){
				if( id_ser("g0104it_berl").v == 4){
				it_act.add("4,かなり大型のバールだ。");
				}else{
				it_act.add("25,1,0");
				it_act.add("6,g0104it_berl");
				it_act.add("4,バールだ。▼何かに使えそうだ。");}
			}
			
			if(com.equals("g0105et_yajirusi_l")){
				stage_sort("ステージ２", context);
				it_act.add("4,ここは車内が見渡せる。");
			}
			
			if(com.equals("g0106it_gunte")){
				if( id_ser("g0106it_gunte").v == 4){
				it_act.add("4,作業用の手袋だ。");
				}else{
					// The gloves can be taken only once the crowbar's v is 4; otherwise a hint is
					// shown and nothing is gained.
					if( id_ser("g0104it_berl").v == 4){
						it_act.add("25,1,0");
						it_act.add("4,バールで隙間を広げ、　　　　引っ張り出した。");
						it_act.add("6,g0106it_gunte");
					}else{
					it_act.add("4,きつくはさまってて取れない。▼隙間を広げられれば・・・");}
				}
			}
			
			kome = add_comm(com);
			if(kome != "")
			it_act.add(kome);
			// Guarantees a non-empty result: a command that matches nothing gets the single entry
			// "0".
			if( it_act.size() == 0){
				it_act.add("0");
			}
			return it_act;
		}
	}
