/*
 * Drives one chapter of a scene-based adventure: the constructor registers every scene, item,
 * character part, arrow, overlay and keypad sprite, `stage_sort` picks which of them a room shows,
 * and `decision` turns each tap command into an ordered list of action strings for its caller.
 * Progress lives in the inherited per-item fields `f`, `v` and `xs` reached through `id_ser`, in
 * the `s` array, and in the static fields of `S_main`. `s[2]` tracks the keypad entry, `s[3]` the
 * battery-room visit and `s[4]` whether the window has been looked at. Several commands only give
 * their later results once other commands have set these values first.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class07 extends flag_class{
	static int f = 0;
	/**
	 * Progress slots. Only indexes 2 (keypad state, 0 to 9), 3 (battery room: 0 unseen, 1 intro
	 * shown, 2 intro shown and tool taken) and 4 (window looked at) are used here.
	 */
	int[] s = new int[50];//進行状態
	//アイテムID,画像名,表示位置x,y
	public flag_class07(Context pcontext) {
		// Each entry is "id,image,x,y", and a few add a fifth number. Ids must be unique because
		// `decision` and `stage_sort` find sprites by id. Several arrow entries share one image
		// file under different ids.
		ArrayList<String> it_sta = new ArrayList<String>();//アイテム配列格納用
		
		//シーン
		it_sta.add("g0501sc_room,g0501sc_room,0,0");
		it_sta.add("g0502sc_room,g0502sc_room,0,0");
		it_sta.add("g0503sc_room,g0503sc_room,0,0");
		it_sta.add("g0504sc_room,g0504sc_room,0,0");
		//アイテム
		it_sta.add("g0502it_chizu,g0502it_chizu,0,0");
		// Coordinates are in the layout's own pixel space. For example, the first drawer is placed
		// at x=632, y=1172.
		it_sta.add("g0502it_hikidasi1,g0502it_hikidasi1,632,1172");
		it_sta.add("g0502it_hon,g0502it_hon,887,476");
		it_sta.add("g0502it_lancable,g0502it_lancable,165,579");
		it_sta.add("g0502it_pc,g0502it_pc,72,718");
		it_sta.add("g0502it_smaho,g0502it_smaho,200,518");
		it_sta.add("g0101it_smaho,g0101it_smaho,227,518");
		it_sta.add("g0502it_kaichu,g0502it_kaichu,797,1293");
		it_sta.add("g0501it_locker,g0501it_locker,216,638");
		it_sta.add("g0501it_door,g0501it_door,0,540");
		it_sta.add("g0503it_door,g0503it_door,158,688");
		it_sta.add("g0503it_hand,g0503it_hand,46,704");
		it_sta.add("g0504it_mado,g0504it_mado,139,955");
		//キャラクター関連
		it_sta.add("g0201ch_tachi01,g0201ch_tachi01,400,405");
		// These face-part entries carry a fifth field (1 for the eyes, 4 for the mouth), which no
		// other entry in the list has.
		it_sta.add("g0201ch_tachi01_me_0,g0201ch_tachi01_me_0," + 605 + "," + 677 + "," + 1);
		it_sta.add("g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0," + 714 + "," + 805 + "," + 4);
		it_sta.add("g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,582,640");

		it_sta.add("g0301ch_tachi01,g0301ch_tachi01,370,375");
		it_sta.add("g0301ch_tachi01_me_0,g0301ch_tachi01_me_0," + 530 + "," + 660 + "," + 1);
		it_sta.add("g0301ch_tachi01_kuchi_0,g0301ch_tachi01_kuchi_0," + 635 + "," + 792 + "," + 4);
		it_sta.add("g0301ch_tachi01_mayu,g0301ch_tachi01_mayu,512,620");
		//移動アイコン
        it_sta.add("g0501et_yajirusi_u,g0000et_yajirusi_u,214," + S_main.tys);
		it_sta.add("g0501et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		it_sta.add("g0502et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		it_sta.add("g0503et_yaji_u,g0000et_yajirusi_u,214," + S_main.tys);
		it_sta.add("g0503et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		it_sta.add("g0504et_yajirusi_u,g0000et_yajirusi_u,214," + S_main.tys);
		it_sta.add("g0504et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		//アルファ
		it_sta.add("g0000et_alfa,g0000et_alfa," + 0 + "," + 0);
		//ドアの重ね表示
		it_sta.add("g0501ss_door,g0501ss_door,0,310");
		//パスワードを入れる画面
		it_sta.add("g0702ss_password,g0702ss_password,0,310");
		// Digit keys sit in two rows of five: 0 to 4 at y=815 and 5 to 9 at y=955. The x steps by
		// 130 from 180 to 700.
		it_sta.add("g0702ss_password0,g0702ss_password0,180,815");
		it_sta.add("g0702ss_password1,g0702ss_password1,310,815");
		it_sta.add("g0702ss_password2,g0702ss_password2,440,815");
		it_sta.add("g0702ss_password3,g0702ss_password3,570,815");
		it_sta.add("g0702ss_password4,g0702ss_password4,700,815");
		it_sta.add("g0702ss_password5,g0702ss_password5,180,955");
		it_sta.add("g0702ss_password6,g0702ss_password6,310,955");
		it_sta.add("g0702ss_password7,g0702ss_password7,440,955");
		it_sta.add("g0702ss_password8,g0702ss_password8,570,955");
		it_sta.add("g0702ss_password9,g0702ss_password9,700,955");
		
		it_sta.add("g0702ss_passwordent,g0702ss_passwordent,830,815");
		// Its start x of 213 matches the reset value used in `decision`, where each keypress moves
		// it right by 36.
		it_sta.add("g0702ss_passwordkome,g0702ss_passwordkome,213,640");
		//窓から見える線路と車輪
		it_sta.add("g0704ss_senro,g0704ss_senro,0,310");
		// Starts at a negative x, so part of the wheel image lies left of the screen edge.
		it_sta.add("g0704ss_syarin,g0704ss_syarin,-70,310");
		//黒枠
		it_sta.add("g0000ss_waku,g0000ss_waku,0,310");
		//選択肢
		it_sta.add("g0701it_select_a01,g0701it_select_a01,240,680");
		it_sta.add("g0701it_select_a02,g0701it_select_a02,240,835");
		it_sta.add("g0701it_select_a03,g0701it_select_a03,240,990");
		
		it_sta.add("g0503it_select_a01,g0503it_select_a01,240,680");
		it_sta.add("g0503it_select_a02,g0503it_select_a02,240,835");
		it_sta.add("g0503it_select_a03,g0503it_select_a03,240,990");
		//**************************************************************
		make_item(it_sta,pcontext);
	}
	//ステージごとのアイテム表示
	public void stage_sort(String stage,Context pcontext){
		// Stays "0" when the name matches none of the four stages, and that "0" is what
		// `make_stage` then receives.
		String it_act = "0";
		
		if(stage.equals("ステージ１")){
			it_act =  "g0501sc_room,g0501it_locker,g0501it_door,g0501et_yajirusi_u,g0501et_yajirusi_d";
			//キャラクター
			it_act += "," + "g0201ch_tachi01,g0201ch_tachi01_mayu,g0201ch_tachi01_me_0,g0201ch_tachi01_kuchi_0";
		}
		
		if(stage.equals("ステージ２")){
			it_act =  "g0502sc_room,g0502it_chizu,g0502it_hikidasi1,g0502it_pc,g0502it_lancable,g0502it_hon,g0502it_smaho,g0502et_yajirusi_d";
		}
		if(stage.equals("ステージ３")){it_act =  "g0503sc_room,g0503it_hand,g0503it_door,g0503et_yajirusi_d,g0503et_yaji_u";}
		if(stage.equals("ステージ４")){it_act =  "g0504sc_room,g0504it_mado,g0504et_yajirusi_d,g0504et_yajirusi_u";}
		
		// Works at once, as a side effect of the call, rather than being queued as an action in a
		// returned list.
		make_stage(it_act, pcontext);//表示するアイテムをセット
	}//ステージソート
	
	//イベント用
	@Override
	public ArrayList<String> decision(String com,Context pcontext){
		// The leading number of each entry picks the kind of action, and the rest is its
		// arguments. Every check below is a separate `if`, so one command can add entries from
		// more than one block, and the list order is the order the blocks run in.
		ArrayList<String> it_act = new ArrayList<String>();//戻り値用(アクション返送)
		
		//チャプター開始時
		if(com.equals("chapt_start")){
			// The first room is set directly here, before any of the chapter-start actions are
			// returned.
			stage_sort("ステージ１",pcontext);
			it_act.add("10,1");
			it_act.add("10,2");
			it_act.add("10,3");
			
			it_act.add("6,g0502it_kaichu");
			it_act.add("12,g0201ch_tachi01_me_0,2,1,-1,5000,100");
			it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			
			it_act.add("11,0,0,0,0,0,0");
			it_act.add("17");
			it_act.add("23,g0301so_tuujyo");
			it_act.add("4,ひかり「ここは整備や工事の人向けの事務室だね。」");

			//チャプター名表示(初回のみ)
			if(S_main.f == 0){
				// Setting the flag to 1 makes the chapter title appear only on the first start. A
				// correct keypad entry later sets it back to 0.
				S_main.f = 1;
				it_act.add("16,Ｃｈａｐｔｅｒ/５▼　　 ～追跡～▼　,250,80,180,840,0,0,2,255,255,255,255");
			}
		}
		
		//カイチュウ
		if(com.equals("g0502it_kaichu")){
			// This message is added only when the flashlight's `v` is 4.
			if(id_ser("g0502it_kaichu").v==4){it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");}
		}
		//携帯
	    if(com.equals("g0101it_smaho")){
	    	// The first use plays the full browsing dialogue and sets `f` to 1. Later uses skip
	    	// straight to the page title.
	    	if(id_ser("g0101it_smaho").f == 0){
	    		id_ser("g0101it_smaho").f = 1;
	    		it_act.add("4,煌広都交通イントラ・・・ん？▼これは・・▼　");
	    		it_act.add("4,どうやら制限が掛けられて、　鉄道会社内のサイトしか見れないようだ。▼　");
	    		it_act.add("4,んーどこも技術的な内容や、　社内ローカル情報ばかりだな。▼　");
	    		it_act.add("4,こちらから書き込みも出来ないようだ。▼　");
	    		it_act.add("4,今の状況を発信出来ると思ったのに。▼　");
	    		it_act.add("4,「非常時の対応」▼お・・こんなページがあるぞ。▼　");
	    	}else{
	    		it_act.add("4,「非常時の対応」");
	    	}
	    	// Opens the three-option menu over the alpha layer. Only the last entry in the group
	    	// uses 1 as its second field.
	    	it_act.add("3,0,g0000et_alfa");
	    	it_act.add("3,0,g0701it_select_a01");
	    	it_act.add("3,0,g0701it_select_a02");
	    	it_act.add("3,1,g0701it_select_a03");
	    }
	    //ヨウイン
	    if(com.equals("g0701it_select_a01")){
	    	// Setting `f` to 1 here is what lets the office door open further down. The page can
	    	// be reread, and that leaves `f` unchanged once it has passed 0.
	    	if(id_ser("g0701it_select_a01").f == 0){
	    		id_ser("g0701it_select_a01").f = 1;
	    	}
	    	//スーパー画像変更
	    	it_act.add("14,g0701it_select_a01,g0701it_select_a01b,0");
		    it_act.add("4,＝移動エリアセキュリティ＝▼　");
		    it_act.add("4,「非常時において　　　　　　ドアロックIDのセキュリティレベルを下げ、▼　");
		    it_act.add("4,部門間移動エリア制限の解除を行なう。」▼　");
		    it_act.add("4,と書かれている。社員ならどこでも行ける様になるって事か？");
	    }
	    //シャリョウ
	    if(com.equals("g0701it_select_a02")){
	    	it_act.add("14,g0701it_select_a02,g0701it_select_a02b,0");  
	    	it_act.add("4,＝車両電源について＝▼　");
	    	it_act.add("4,「車両への電源供給が断たれた場合、バッテリー基地局よりの送電を行う事とする・・・」▼　");
	    	it_act.add("4,こんな文章が書かれている。　▼後はその技術的内容だが・・・難し過ぎる・・");
	    }
	    //ウンコウ
	    if(com.equals("g0701it_select_a03")){
	    	it_act.add("14,g0701it_select_a03,g0701it_select_a03b,0"); 
	    	it_act.add("4,＝運転事故報告＝▼　");
	    	it_act.add("4,「10月25日発生の煌広都震災による影響」▼　");
	    	it_act.add("4,お・・この事故についてかな。▼　");
	    	it_act.add("4,「朝日町-明応区間での脱線事故では、873名の救助を行うものの▼　");
	    	it_act.add("4,未だ数名を車両内に残している模様。」▼　");
	    	it_act.add("4,「煌広都内の複数個所において同様な事故が発生しており、▼　");
	    	it_act.add("4,継続した救助活動に難航をきたしている。早急な対策が必要と判断される。」▼　");
	    	it_act.add("4,なんてことだ・・！▼他で手一杯でここには当分行けない・・ってことか・・▼　");
	    	it_act.add("4,それにしても、そんなにも大規模な災害だったのか・・・");
	    }
	       

        //アルファ**********************************************************
		if(com.equals("g0000et_alfa")){
			// Tapping the alpha layer closes every overlay that can sit on it: the keypad, both
			// menus' options, the door close-up and the alpha layer itself.
			it_act.add("2,0,g0702ss_password");
			it_act.add("2,0,g0702ss_password0");
			it_act.add("2,0,g0702ss_password1");
			it_act.add("2,0,g0702ss_password2");
			it_act.add("2,0,g0702ss_password3");
			it_act.add("2,0,g0702ss_password4");
			it_act.add("2,0,g0702ss_password5");
			it_act.add("2,0,g0702ss_password6");
			it_act.add("2,0,g0702ss_password7");
			it_act.add("2,0,g0702ss_password8");
			it_act.add("2,0,g0702ss_password9");
			it_act.add("2,0,g0702ss_passwordent");
			it_act.add("2,0,g0702ss_passwordkome");
			it_act.add("2,0,g0701it_select_a01");
			it_act.add("2,0,g0701it_select_a02");
			it_act.add("2,0,g0701it_select_a03");
			it_act.add("2,0,g0501ss_door");
			it_act.add("2,0,g0000et_alfa");
		}
		
		//ひかりの台詞
		if(com.equals("g0201ch_tachi01")){
			it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,ひかり「ここは電源が来ているんだね。▼車両を動かす電源とは全然別系統だよ。」");
		}
		//移動アイコン*********************************************************
		//上移動　→　ステージ２
		if(com.equals("g0501et_yajirusi_u")){stage_sort("ステージ２",pcontext);}
		//下移動********************************************
		if(com.equals("g0501et_yajirusi_d")){
			// The down arrow of the first room leaves the chapter through action 1 with argument
			// 6.
			it_act.add("25,1,4");
			it_act.add("1,6");
		}
		//ロッカー*****************************************************************
		if(com.equals("g0501it_locker")){
			// The locker plays its action-25 entry and then removes its own sprite, so it can only
			// be tapped once per loaded room.
			it_act.add("25,1,16");
			it_act.add("2,0,g0501it_locker");
		}
		//扉*******************************************************************
		if(com.equals("g0501it_door")){
			// The door runs as a small state machine on the menu option's `f`. At 0 the emergency
			// page is unread and only the close-up is shown. At 1 the card unlocks the door and
			// `f` becomes 2. At 2 or more tapping moves into the corridor.
			if(id_ser("g0701it_select_a01").f == 0){
				it_act.add("3,1,g0501ss_door");
				it_act.add("3,1,g0000et_alfa");
				it_act.add("4,このドアは、IDカードをかざして鍵を解除するタイプだ。▼　");
			}else if(id_ser("g0701it_select_a01").f == 1){
				it_act.add("3,1,g0501ss_door");
				it_act.add("2,0,g0201ch_tachi01");
				it_act.add("4,ひかり「あれ、もしかして私が着けてるカードで開くかな？」▼　");
				it_act.add("4,ひかるちゃんがカードをかざす「ガチャ」　　　▼　");
				it_act.add("4,鍵が開く音が聞こえた。▼　");
				
				it_act.add("3,1,g0201ch_tachi01");
				it_act.add("2,0,g0501ss_door");
				it_act.add("2,0,g0000et_alfa");
				it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「非常時だから所属部門関係無く開くようになったんだね。」");
				id_ser("g0701it_select_a01").f = 2;
			}else if(id_ser("g0701it_select_a01").f >= 2){
				//ステージ4状態に移る
				stage_sort("ステージ４",pcontext);
				// The corridor's up arrow is hidden until the window has been looked at (`s[4]`
				// becomes 1), because `stage_sort` puts it back on every entry.
				if(s[4] == 0){it_act.add("2,0,g0504et_yajirusi_u");}
				it_act.add("25,1,4");
				it_act.add("4,扉を開けた。　　　　　　　　長く続いている廊下に出た。▼　");
				// The relocking dialogue plays only on the first pass, while `f` is still 2. It
				// then sets `f` to 3, and 3 still satisfies the `>= 2` entry test.
				if(id_ser("g0701it_select_a01").f == 2){
				   id_ser("g0701it_select_a01").f = 3;
				  it_act.add("4,「ガチャ」▼今入ってきた扉の鍵が掛かった▼どうやら出入りどちらもIDカードが必要なようだ。▼　");
				  it_act.add("4,こちら側からなら、ロック自体を解除出来る。▼　");
				  it_act.add("4,「ガチャ」ロックを解除した　▼「これでIDカードを使わなくても出入りできるぞ。」▼　");
				}
			}
		}
		//地図
		if(com.equals("g0502it_chizu")){
			it_act.add("4,朝日町駅と明応駅の中間辺りに印がついている。▼　");
			it_act.add("4,ひかり「ちょうどこの印の辺りがいま居る場所だね。」");
		}
		//ノートパソコン
		if(com.equals("g0502it_pc")){
			it_act.add("4,ノートパソコンだ。　　　　　▼電源は入らない。壊れているのかな。");
		}
		//ケーブル
		if(com.equals("g0502it_lancable")){
			it_act.add("4,携帯と繋げるケーブルだ。");
		}
		//携帯(パスワード画面を出す)
		if(com.equals("g0502it_smaho")){
			// Opening the keypad clears any partial entry, and the marker x is reset to 213
			// further down, so each visit starts fresh.
			s[2] = 0;
			it_act.add("4,ルーター電波を認識している。8桁の数字パスワードがわかれば接続できそうだ。");
			it_act.add("3,0,g0000et_alfa");
			it_act.add("3,0,g0702ss_password");
			it_act.add("3,0,g0702ss_password0");
			it_act.add("3,0,g0702ss_password1");
			it_act.add("3,0,g0702ss_password2");
			it_act.add("3,0,g0702ss_password3");
			it_act.add("3,0,g0702ss_password4");
			it_act.add("3,0,g0702ss_password5");
			it_act.add("3,0,g0702ss_password6");
			it_act.add("3,0,g0702ss_password7");
			it_act.add("3,0,g0702ss_password8");
			it_act.add("3,0,g0702ss_password9");
			it_act.add("3,0,g0702ss_passwordent");
			it_act.add("3,0,g0702ss_passwordkome");
			// The marker's x is its position on the entry line. The keypad code below moves it.
			id_ser("g0702ss_passwordkome").xs = 213;
		}
		//説明書************************
		if(com.equals("g0502it_hon")){
			it_act.add("4,無線ルーターの説明書がある。▼表紙に「キーはブロック番号」とメモ書きされている。");
		}
			
		//引出し1*****************引出し2
		if(com.equals("g0502it_hikidasi1")){
			// Action 14 swaps the closed drawer image for the open one under the same id.
			it_act.add("14,g0502it_hikidasi1,g0502it_hikidasi2,0");
			it_act.add("4,引き出しを開けた。");
		}
			
		//懐中
		if(com.equals("g0502it_kaichu")){
			it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
		}
		//下移動 ステージ1へ**********************************************************
		if(com.equals("g0502et_yajirusi_d")){
			// Going back to the first room only reloads its sprites. No dialogue or sound entry is
			// added.
			stage_sort("ステージ１",pcontext);
		}
		
		//ステージ4*******************************************************************
		//窓
		if(com.equals("g0504it_mado")){
			// Shows the track, wheel and frame overlays for the conversation, removes them again,
			// then reveals the up arrow and records the visit in `s[4]`.
			it_act.add("4,窓がある。▼ずいぶん低い位置だな・・▼　");
			it_act.add("3,0,g0704ss_senro");
			it_act.add("3,0,g0704ss_syarin");
			it_act.add("3,1,g0000ss_waku");
			it_act.add("4,あ・・・・車輪が見える。　　▼丁度中間辺りの車両かな。　　▼ここは脱線していないんだな。▼　");
			it_act.add("4,ひかり「この車両は動力車みたいだね。」▼　");
			it_act.add("4,「動力車？」▼　");
			it_act.add("4,ひかり「電車の車輪は全部が動くわけじゃないの。」▼　");
			it_act.add("4,ひかり「モーターの積んである車両の車輪のみが動くのよ。」▼　");
			it_act.add("4,そうだったんだ・・・　　　　知らなかった。▼　");
			it_act.add("4,ひかり「この車両は他より重いから、脱線しにくかったのかもね。」▼　");
			it_act.add("2,0,g0704ss_senro");
			it_act.add("2,0,g0704ss_syarin");
			it_act.add("2,0,g0000ss_waku");
			it_act.add("3,1,g0504et_yajirusi_u");
			s[4] = 1;
		}
		//下移動 部屋ステージ1
		if(com.equals("g0504et_yajirusi_d")){
			// Unlike the door route, this return to the first room adds a message after the
			// action-25 entry.
			stage_sort("ステージ１",pcontext);
			it_act.add("25,1,4");
			it_act.add("4,部屋に戻った");
		}
		//上ステージ3
		if(com.equals("g0504et_yajirusi_u")){
			stage_sort("ステージ３",pcontext);
			// Once `s[3]` is 2, entering only prints the room name. Before that the stage-3 up
			// arrow is removed, because `stage_sort` adds it back whenever stage 3 loads.
			if(s[3] == 2){it_act.add("4,バッテリー室に入った。");
			}else{
				it_act.add("2,0,g0503et_yaji_u");
				it_act.add("4,廊下を奥に進むと、電器盤が　多数並んだ部屋に出た。▼　");
				it_act.add("4,部屋はエアコンが効いている。▼薄っすらと寒さを感じる。　");
			}
		}
		//ステージ3***************************************************************
		if(com.equals("g0503sc_room")){
			it_act.add("4,部屋は多数の電器盤が並んでいる。▼　");
			// The character's intro plays only while `s[3]` is 0, and it then sets `s[3]` to 1.
			if(s[3] == 0){
				it_act.add("3,0,g0301ch_tachi01");
				it_act.add("3,0,g0301ch_tachi01_mayu");
				it_act.add("3,0,g0301ch_tachi01_me_0");
				it_act.add("3,1,g0301ch_tachi01_kuchi_0");
				
				it_act.add("12,g0301ch_tachi01_me_0,2,1,-1,5000,100");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「ここはもしかして・・▼バッテリー室かな。」▼　");
				it_act.add("4,「バッテリー室？」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「車両への送電が何かしらで出来なくなった時、ここで蓄えた電力を送電するの。」▼　");
				it_act.add("4,「良く知ってるね？」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「これでも一通りの関係業務は勉強するんだよ！」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「見た感じ、損害も無いから起動しそうだね。」▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「車両があのありさまだから、動かしても意味ないだろうけどね・・」");
				//初回フラグ
				s[3] = 1;
				// If the tool was taken before this intro, the room is done right away: `s[3]`
				// jumps to 2 and the up arrow appears. For example, tool first makes `f` 1, then
				// the intro gives `s[3]` the values 1 and then 2.
				if(id_ser("g0503it_hand").f==1){
					s[3] = 2;//取得済み
					it_act.add("3,1,g0503et_yaji_u");
				}
			}
		}//ステージ3**************************************************************************************
		
		//安全取得器
		if(com.equals("g0503it_hand")){
			// A `v` of 4 gives only the description. Otherwise the tool goes to the item bar, `f`
			// becomes 1 and the longer dialogue plays.
			if(id_ser("g0503it_hand").v==4){
				it_act.add("4,駅で路線内に落ちた物を取るための道具だ。安全取得器と言うらしい。");
			}else{
				//道具欄にセット
				it_act.add("25,1,0");
				it_act.add("6,g0503it_hand");
				id_ser("g0503it_hand").f = 1;
				it_act.add("4,駅で路線内に落ちた物を取るための道具だ。▼　");
				it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				it_act.add("4,ひかり「あれ・・・・・・・？なんでこんな所に・・？」");
				// The mirror of the check above: after the intro (`s[3]` is 1), taking the tool
				// sets `s[3]` to 2 and shows the up arrow. Before the intro, `s[3]` stays 0 and
				// the intro finishes the job.
				if(s[3] == 1){
					s[3] = 2;//取得済み
					it_act.add("3,1,g0503et_yaji_u");
				}
			}
		}
		
		//ヒカリ画像*********************************************************
		if(com.equals("g0301ch_tachi01")){
			it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,ひかり「ここはバッテリー室かな・・・。」▼　");
			it_act.add("12,g0301ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			it_act.add("4,ひかり「車両への送電が何かしらで出来なくなった時、ここで蓄えた電力を送電するの。」▼　");
		}
		
		//ドア*************************************************************
		if(com.equals("g0503it_door")){
			// Unlocking is one-time. The first tap sets `f` to 1 and plays the dialogue, and later
			// taps add nothing from this block.
			if(id_ser("g0503it_door").f == 0){
				id_ser("g0503it_door").f = 1;
				it_act.add("4,このドアもIDカードで開くタイプだな。▼　");
				it_act.add("4,ここのドアもロックを解除しておこう。▼　");
				it_act.add("4,「ガチャ」");
			}
		}
		
	    //下移動 ステージ4
		if(com.equals("g0503et_yajirusi_d")){stage_sort("ステージ４",pcontext);}
		
		//上移動
		if(com.equals("g0503et_yaji_u")){
			// Going through requires the inner door to have been unlocked (`f` is 1). Otherwise
			// only the rattling message is shown.
			if(id_ser("g0503it_door").f == 1){
				// At `S_main.lc` 51 or above a three-way choice is offered. Below that, action 1
				// with argument 8 is taken directly.
				if(S_main.lc >= 51){
					it_act.add("4,ドアの向こうは何があるだろう？");
					it_act.add("25,1,4");
					it_act.add("3,0,g0000et_alfa");
					it_act.add("3,0,g0503it_select_a01");
					it_act.add("3,0,g0503it_select_a02");
					it_act.add("3,1,g0503it_select_a03");
					
				}else{
					it_act.add("25,1,4");
					it_act.add("1,8");
				}
			}else{
				it_act.add("4,「ガチャガチャ」▼　");
				it_act.add("4,前方ドアは鍵がかかっている。");
			}
		}
	 // 選択肢***************************************************************************
		if(com.equals("g0503it_select_a01") || com.equals("g0503it_select_a02") || com.equals("g0503it_select_a03")){
			// Each option stores a different value in `S_main.p2` (a01 is 2, a02 is 3, a03 is 1).
			// All three then close the menu and take action 1 with argument 8.
			if(com.equals("g0503it_select_a01")){S_main.p2 = 2;}
			if(com.equals("g0503it_select_a02")){S_main.p2 = 3;}
			if(com.equals("g0503it_select_a03")){S_main.p2 = 1;}
			it_act.add("2,0,g0000et_alfa");
			it_act.add("2,0,g0503it_select_a01");
			it_act.add("2,0,g0503it_select_a02");
			it_act.add("2,1,g0503it_select_a03");
			it_act.add("1,8");
		}

		
		//**************************************************************************************
		//*******************************************パスワード
		//正しい順に押すと s[2] が 0→8 と進み、確定で 9 になる
		if(s[2] != 9){
			// The whole keypad block is skipped once `s[2]` reaches 9, so keys do nothing after
			// success. Each digit advances `s[2]` by one only when `s[2]` holds that digit's
			// required predecessor value, and any other press resets it to 0. Keys 0 and 9 always
			// reset.
			if(com.equals("g0702ss_password0")){
				s[2] = 0;//初期化
				it_act.add("2,1,g0702ss_password0");
			    // Every keypress moves the marker 36 to the right, whether the digit was right or
			    // wrong. Each press also adds an action-2 entry, an action-8 entry with argument
			    // 200, and an action-3 entry for the same key.
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
			    it_act.add("3,1,g0702ss_password0");
			}
			if(com.equals("g0702ss_password1")){
				// The key that starts the sequence only advances from 0. Pressed in the middle of
				// an entry it resets to 0 and does not count as a new first digit. For example,
				// `s[2]` at 3 goes to 0, and a second press is needed to reach 1.
				if(s[2] == 0){
					s[2] = 1;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password1");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password1");
			}
			if(com.equals("g0702ss_password2")){
				if(s[2] == 5){
					s[2] = 6;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password2");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password2");
			}
			if(com.equals("g0702ss_password3")){
				if(s[2] == 2){
					s[2] = 3;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password3");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password3");
			}
			if(com.equals("g0702ss_password4")){
				if(s[2] == 6){
					s[2] = 7;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password4");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password4");
			}
			if(com.equals("g0702ss_password5")){
				if(s[2] == 7){
					s[2] = 8;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password5");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password5");
			}
			if(com.equals("g0702ss_password6")){
				if(s[2] == 1){
					s[2] = 2;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password6");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password6");
			}
			if(com.equals("g0702ss_password7")){
				if(s[2] == 4){
					s[2] = 5;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password7");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password7");
			}
			if(com.equals("g0702ss_password8")){
				if(s[2] == 3){
					s[2] = 4;
				}else{
					s[2] = 0;//初期化
				}
				it_act.add("2,1,g0702ss_password8");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password8");
			}
			if(com.equals("g0702ss_password9")){
				s[2] = 0;//初期化
				it_act.add("2,1,g0702ss_password9");
			    id_ser("g0702ss_passwordkome").xs += 36;
			    it_act.add("8,200");
				it_act.add("3,1,g0702ss_password9");
			}
			//パスワード確定ボタン***
			if(com.equals("g0702ss_passwordent")){
				it_act.add("2,1,g0702ss_passwordent");
				it_act.add("8,200");
				it_act.add("3,1,g0702ss_passwordent");
				
				// The entry succeeds only after eight correct presses in a row (`s[2]` is 8). It
				// then locks the keypad at 9, hides the first room's arrows and the old phone, and
				// hands over the connected phone.
				if(s[2] == 8){
					s[2] = 9;//正解状態
					it_act.add("4,回線が繋がった！！▼　");
					S_main.f = 0;
					it_act.add("2,0,g0501et_yajirusi_d");
					it_act.add("2,0,g0501et_yajirusi_u");
					it_act.add("2,0,g0502it_smaho");
					it_act.add("25,1,0");
					it_act.add("6,g0101it_smaho");
					//パスワード画面を全て消す
					it_act.add("2,0,g0702ss_password");
					it_act.add("2,0,g0702ss_password0");
					it_act.add("2,0,g0702ss_password1");
					it_act.add("2,0,g0702ss_password2");
					it_act.add("2,0,g0702ss_password3");
					it_act.add("2,0,g0702ss_password4");
					it_act.add("2,0,g0702ss_password5");
					it_act.add("2,0,g0702ss_password6");
					it_act.add("2,0,g0702ss_password7");
					it_act.add("2,0,g0702ss_password8");
					it_act.add("2,0,g0702ss_password9");
					it_act.add("2,0,g0702ss_passwordent");
					it_act.add("2,0,g0702ss_passwordkome");
					it_act.add("4,携帯を確認してみよう。");
				}else{
					// A wrong entry puts the marker back at its start x and clears the progress,
					// so the next attempt begins from the first digit.
					id_ser("g0702ss_passwordkome").xs = 213;
					s[2] = 0;//リセット
				}
			}
			// This caps the marker at 501, which is 213 + 8 × 36. That is exactly where eight
			// presses leave it, so extra presses cannot push it past the eighth slot.
			if(id_ser("g0702ss_passwordkome").xs > 501){id_ser("g0702ss_passwordkome").xs = 501;}
		}
		
		//会話を付加
		String kome = add_comm(com);
		// Appends the extra conversation line that `add_comm` returns for this command.
		if(kome != ""){it_act.add(kome);}
    	
    	// Commands that matched nothing still return one entry, "0", so the caller never gets an
    	// empty list.
    	if(it_act.size() == 0){it_act.add("0");}
	    return it_act;
	}
}
