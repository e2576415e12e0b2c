/*
 * Builds one chapter's item table and answers taps on items with lists of command strings. The
 * constructor registers every item as an "id,image,x,y" record through make_item, and stage_sort
 * hands make_stage the comma-separated ids for one of three stages. decision matches the tapped
 * name, reads and sets the v and f fields of items found by id_ser, and advances the progress slot
 * s[2], so later taps depend on earlier ones. Each returned string starts with a numeric command
 * code followed by its arguments.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class05 extends flag_class{
	static int f = 0;
	/**
	 * Progress slots; the shown code reads and writes only s[2], which moves 0 to 1 at the LAN
	 * cable, 1 to 2 at the router and 2 to 3 at the phone.
	 */
	int[] s = new int[50];
	public flag_class05(Context context){
		ArrayList<String> it_sta = new ArrayList<String>();

		it_sta.add("g0501sc_room,g0501sc_room,0,0");
		it_sta.add("g0502sc_room,g0502sc_room,0,0");
		it_sta.add("g0503sc_room,g0503sc_room,0,0");
		it_sta.add("g0502it_chizu,g0502it_chizu,0,0");
		it_sta.add("g0502it_hikidasi1,g0502it_hikidasi1,632,1172");
		it_sta.add("g0502it_hon,g0502it_hon,887,476");
		it_sta.add("g0502it_lancable,g0502it_lancable,165,579");
		it_sta.add("g0502it_rooter,g0502it_rooter,537,454");
		it_sta.add("g0502it_pc,g0502it_pc,72,718");
		it_sta.add("g0502it_smaho,g0502it_smaho,200,518");
		it_sta.add("g0101it_smaho,g0101it_smaho,227,518");
		it_sta.add("g0501it_kyukyu,g0501it_kyukyu,332,1008");
		it_sta.add("g0502it_kaichu,g0502it_kaichu,712,706");
		it_sta.add("g0501it_locker,g0501it_locker,216,638");
		it_sta.add("g0501it_syokaki,g0501it_syokaki,135,806");
		it_sta.add("g0501it_door,g0501it_door,0,540");
		it_sta.add("g0503it_hand,g0503it_hand,46,704");
		// Here the id and the image name differ: the id is g0502ss_waku but the image is
		// g0101ss_waku.
		it_sta.add("g0502ss_waku,g0101ss_waku,390,560");
		it_sta.add("g0502it_kagi,g0502it_kagi,450,620");
		it_sta.add("g0501ss_door,g0501ss_door,0,310");
		// The arrows take their y coordinate from S_main.tys, read once when this object is
		// constructed.
		it_sta.add("g0501et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
		it_sta.add("g0501et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0502et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		it_sta.add("g0503et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);
		it_sta.add("g0503et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);
		
		make_item(it_sta,context);
	}

	public void  stage_sort(String stage,Context context){
		// If the label matches none of the three full-width stage strings, make_stage receives
		// "0".
		String it_act = "0";
		if(stage.equals("ステージ１")){
			it_act = "g0501sc_room,g0501it_locker,g0501it_door,g0501it_syokaki,g0501it_kyukyu,g0501et_yajirusi_u,g0501et_yajirusi_d";
		}
		if(stage.equals("ステージ２")){
			it_act = "g0502sc_room,g0502it_chizu,g0502it_hikidasi1,g0502it_pc,g0502it_rooter,g0502it_lancable,g0502it_hon,g0502it_kaichu,g0502it_smaho,g0502et_yajirusi_d";
		}
		if(stage.equals("ステージ３")){
			it_act = "g0503sc_room,g0503it_hand,g0503et_yajirusi_d,g0503et_yajirusi_u";
		}
		make_stage(it_act,context);
	}

	@Override
	public ArrayList<String> decision(String name,Context context){
	ArrayList<String> it_act = new ArrayList<String>();
	String kome;
	// The chapter start switches to stage 1 before queuing the opening commands, ending with the
	// chapter title card.
	if(name.equals("chapt_start")){
		stage_sort("ステージ１",context);
		it_act.add("2,0,g0501et_yajirusi_d");
		it_act.add("2,0,g0501it_kyukyu");
		it_act.add("2,0,g0502it_smaho");
		it_act.add("10,1");
		it_act.add("10,2");
		it_act.add("10,3");
		it_act.add("6,g0101it_smaho");
		it_act.add("11,1,1,0,0,0,80");
		it_act.add("17");
		it_act.add("23,g0101so_tuujyo");
		it_act.add("4,何かの事務室かな？　　　　　▼殺風景な部屋だ。");
		it_act.add("16,Ｃｈａｐｔｅｒ/３▼　　 ～断片～▼　,250,80,180,840,0,0,2," + 255 + "," + 255+ "," + 255 + "," + 255);
	}
	if(name.equals("g0501sc_room")){
		it_act.add("2,0,g0501ss_door");
	}
	if(name.equals("g0101it_smaho")){
		// The hint text appears only when this item's v is 4; any other v yields no item-specific
		// command.
		if(id_ser("g0101it_smaho").v == 4){
			it_act.add("4,電波は届いていない。　　　　ライト代わりになりそうだ。");
		}
	}
	if(name.equals("g0501et_yajirusi_u")){
		stage_sort("ステージ２",context);
	}
	if(name.equals("g0501et_yajirusi_d")){
		it_act.add("25,1,4");
		it_act.add("1,6");
	}
	if(name.equals("g0501it_locker")){
		// The locker opens only when the key item's v is 4, which the phone branch below makes
		// reachable by handing out the key.
		if(id_ser("g0502it_kagi").v == 4){
			it_act.add("2,0,g0501it_locker");
			it_act.add("2,0,g0502it_kagi");
			it_act.add("3,1,g0501it_kyukyu");
			it_act.add("25,1,16");
			it_act.add("4,ロッカーの鍵を開けた。");
		}else{
			it_act.add("4,ロッカーは鍵が掛かっている。");
		}
	}
	if(name.equals("g0502it_kagi")){
		it_act.add("4,どこの鍵だろうか。");
	}
	if(name.equals("g0501it_kyukyu")){
		if(id_ser("g0501it_kyukyu").v == 4){
			it_act.add("4,包帯や薬品類が入っている。　ひかりちゃんの怪我に使えそうだ。　");
		}else {
			// Each of the two pickups sets its own f before checking the other's, so whichever is
			// taken second queues the arrow, and the arrow appears only once both are taken.
			id_ser("g0501it_kyukyu").f = 1;
			it_act.add("25,1," + 0);
			it_act.add("6,g0501it_kyukyu");
			it_act.add("4,救急箱だ！！　　　　　　　　▼包帯や薬品類が入っている。　▼　");
			it_act.add("4,一刻も早く、ひかりちゃんの足の手当てをしてあげよう。");
			
			if(id_ser("g0501it_syokaki").f == 1){
				it_act.add("3,1,g0501et_yajirusi_d");
			}
		}
	}
	if(name.equals("g0501it_syokaki")){
		if(id_ser("g0501it_syokaki").v == 4){
			it_act.add("4,一般家庭に普通にある消火器だ");
		}else {
			id_ser("g0501it_syokaki").f = 1;
			it_act.add("25,1," + 0);
			it_act.add("6,g0501it_syokaki");
			it_act.add("4,消火器だ。▼　");
			it_act.add("4,こんな事態だし、どこかで火の手が出ないとも言い切れない。貰っておこう。");
			if(id_ser("g0501it_kyukyu").f == 1){
				it_act.add("3,1,g0501et_yajirusi_d");
			}
		}
	}
	if(name.equals("g0501it_door")){
		it_act.add("3,1,g0501ss_door");
		it_act.add("4,このドアは、IDカードをかざして鍵を解除するタイプだ。");
	}
	if(name.equals("g0502it_chizu")){
		it_act.add("4,路線図だ。　　　　　　　　　▼印が付いている箇所が今居る場所だろうか？▼　");
		it_act.add("4,朝日町駅と明応駅の中間辺りに印がついている。");
	}

	if(name.equals("g0502it_pc")){
		it_act.add("4,ノートパソコンだ。　　　　　▼電源は入らない。壊れているのかな。");
	}
	if(name.equals("g0502it_rooter")){
		// Before the cable step s[2] is 0, so the router only gets a description.
		if(s[2] == 0){
			it_act.add("4,無線ルーターがある。");
		}else if(s[2] == 1){
			s[2] = 2;
			it_act.add("2,0,g0502it_rooter");
			it_act.add("4,無線ルーターの電源が入った。▼　");
			it_act.add("4,ネット回線が使えるかな？");
		}else{
			it_act.add("4,無線ルーターだ。電源ランプが点灯している。");
		}
	}
	if(name.equals("g0502it_lancable")){
			
 		// Charging needs both the phone's v at 4 and the flashlight's v at 2; otherwise only the
 		// cable text is shown.
 		if((id_ser("g0101it_smaho").v == 4)&&(id_ser("g0502it_kaichu").v == 2)){
 			id_ser("g0101it_smaho").f = 2;
			it_act.add("2,0,g0101it_smaho");
			it_act.add("3,1,g0502it_smaho");
			it_act.add("4,！！▼充電が始まった。　　　　▼電気が来ているのか？？▼ ");
			it_act.add("4,他の電気機器もスイッチが入るだろうか？");
 			s[2] = 1;
		}else {
			it_act.add("4,携帯と繋げるケーブルだ。　　▼試しに繋げてみるか・・？▼　");
			// The warning about losing the light is added only when the flashlight's v is neither
			// 2 nor 4.
			if((id_ser("g0502it_kaichu").v != 2)&&(id_ser("g0502it_kaichu").v != 4)){
				it_act.add("4,照明の手段が無くなるしやめておこう。");
			}
		}
	}
	if(name.equals("g0502it_smaho")){
		// At s[2] 2 the key is revealed and handed over once, after which s[2] becomes 3 and later
		// taps only repeat the key-length hint.
		if(s[2] == 2){
			it_act.add("4,お・・ルータを認識している。▼残念ながら暗号キーを入力しなければ繋がらない。▼　");
			it_act.add("4,暗号キーは8桁数字のようだ。▼　");
			it_act.add("4,ん・・▼机の縁に何かあるぞ・・▼　");
			it_act.add("3,1,g0502ss_waku");
			it_act.add("3,1,g0502it_kagi");
			it_act.add("4,鍵が貼り付けてあった。▼　");
			it_act.add("2,0,g0502it_kagi");
			it_act.add("2,0,g0502ss_waku");
			it_act.add("25,1," + 0);
			it_act.add("6,g0502it_kagi");
			s[2] = 3;
		}else if(s[2] == 3){
			it_act.add("4,ルーターとの接続暗号キーは8桁の数字のようだ。");
		}else{
			it_act.add("4,充電中だ。しばらくこのままにしておいたほうがいいだろう。");
		}
	}
	if(name.equals("g0502it_hon")){
		it_act.add("4,無線ルーターの説明書がある。▼表紙に「キーはブロック番号」とメモ書きされている。");
	}
	if(name.equals("g0502it_hikidasi1")){
		it_act.add("14,g0502it_hikidasi1,g0502it_hikidasi2,0");
			// The flashlight is made visible only if its v is 3 when the drawer opens.
			if(id_ser("g0502it_kaichu").v == 3){
				it_act.add("3,1,g0502it_kaichu");
			}
		it_act.add("4,引き出しを開けた。");
	}
	if(name.equals("g0502it_kaichu")){
		if(id_ser("g0502it_kaichu").v == 4){
			it_act.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
		}else{
			it_act.add("25,1," + 0);
			it_act.add("6,g0502it_kaichu");
			it_act.add("11,1,1,0,0,0,0");
			it_act.add("4,懐中電灯だ！！▼　");
			it_act.add("4,これはありがたい。　　　　　▼明るさは携帯と同程度だが、　電池式で長持ちしそうだ。");
		}
	}
	if(name.equals("g0502et_yajirusi_d")){
		stage_sort("ステージ１",context);
	}
	// The result of add_comm for the same name is appended after any item-specific commands.
	kome = add_comm(name);
	if(kome != ""){
		it_act.add(kome);
	}
	// A tap that produced no commands still returns one entry, "0", so callers never receive an
	// empty list.
	if(it_act.size() == 0){
		it_act.add("0");
	}
	return it_act;
	}
	

}
