/*
 * Runs one chapter of a screen-by-screen adventure. The constructor registers every object the
 * chapter can show, as comma-separated entries, and passes the list to make_item. decision turns a
 * tapped object id, or the "chapt_start" event, into a list of command strings. For arrows and
 * doors it also calls stage_sort, which builds the comma-joined set of object ids for the next
 * screen and passes it to make_stage. Every id that stage_sort lists is registered in the
 * constructor. The int array s holds flags that let some dialogue play only on the first visit.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class13 extends flag_class
{
	static int f = 0;
	/**
	 * One-shot flags for this instance. Only indices 4, 7 and 8 are used here; each starts at 0
	 * and is set to 1 on first use, so a new instance starts them at 0 again.
	 */
	int[] s = new int[50];

	public flag_class13(Context context){ //コンストラクタ
					
		//フラグ設定１：オブジェクト側用			
		ArrayList<String> target = new ArrayList<String>();
		// Each entry is "id,name,x,y". The id is what stage_sort and decision refer to; the
		// coordinates are whole numbers.
		target.add("g0501sc_room,g0501sc_room,0,0"); //部屋画面
		target.add("g0503sc_room,g0503sc_room,0,0"); //バッテリー部屋画面
		target.add("g0504sc_room,g0504sc_room,0,0");
		target.add("g0401sc_syagai,g0401sc_syagai,0,0");
		target.add("g0402sc_syagai,g0402sc_syagai,0,0");
		target.add("g0403sc_syagai,g0403sc_syagai,0,0");
		target.add("g0404sc_syagai,g0404sc_syagai,0,0");
		target.add("g0405sc_syagai,g0405sc_syagai,0,0");
		target.add("g0406sc_syagai,g0406sc_syagai,0,0");
		target.add("g0407sc_syagai,g0407sc_syagai,0,0");
		target.add("g0801sc_syagai,g0801sc_syagai,0,0");
		target.add("g0802sc_syagai,g0802sc_syagai,0,0");
		target.add("g0803sc_syagai,g0803sc_syagai,0,0");
		target.add("g0101it_smaho,g0101it_smaho,227,518"); //携帯
		target.add("g0502it_kaichu,g0502it_kaichu,797,1293"); //懐中電灯
		target.add("g0501it_locker,g0501it_locker,216,638"); //ロッカー
		target.add("g0501it_door,g0501it_door,0,540"); //ドア
		target.add("g0401it_kaidan,g0401it_kaidan,240,1197"); //階段
		target.add("g0401it_kabe_suji,g0401it_kabe_suji,933,283"); //壁の文字
		target.add("g0405it_kaidan,g0405it_kaidan,0,506"); //階段
		target.add("g0406it_doornobu,g0406it_doornobu,170,858"); //ドアノブ
		target.add("g0401it_door,g0401it_door,0,272"); //ドア
		target.add("g0801it_syagai_syaryo,g0801it_syagai_syaryo,418,727");
		target.add("g0801it_syagai_iwa,g0801it_syagai_iwa,268,339"); //岩
		target.add("g0801it_syagai_kaidan,g0801it_syagai_kaidan,613,792 ");
		target.add("g0801it_syagai,g0801it_syagai,0,215");
		target.add("g0803it_kyatatu,g0803it_kyatatu,627,960"); //キャタツ
		target.add("g0405it_kuma_taore,g0405it_kuma_taore,414,954"); //くま
		// Negative x values are kept as written; the hat part uses -48 the same way.
		target.add("g0201ch_tachi01,g0201ch_tachi01,-100,405");
		// Only the me_0 and kuchi_0 parts carry a fifth field, here 1 and 4.
		target.add("g0201ch_tachi01_me_0,g0201ch_tachi01_me_0,105,677,1");
		target.add("g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,214,805,4");
		target.add("g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,82,640");
		target.add("g0201ch_tachi01_bousi,g0201ch_tachi01_bousi,-48,405");
		// Each room has its own arrow id, but all arrows of one direction share the second field,
		// such as g0000et_yajirusi_d. The x is 653 for down, 214 for up, 864 for right and 1 for
		// left. The y is S_main.tys, read when this constructor runs, so a later change to tys
		// does not move arrows already registered.
		target.add("g0501et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys); //下矢印
		target.add("g0503et_yajirusi_u,g0000et_yajirusi_u,214," + S_main.tys);
		target.add("g0503et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0504et_yajirusi_u,g0000et_yajirusi_u,214," + S_main.tys);
		target.add("g0504et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0401et_yajirusi_r,g0000et_yajirusi_r,864," + S_main.tys);
		target.add("g0401et_yajirusi_l,g0000et_yajirusi_l,1," + S_main.tys);
		target.add("g0402et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0403et_yajirusi_r,g0000et_yajirusi_r,864," + S_main.tys);
		target.add("g0403et_yajirusi_l,g0000et_yajirusi_l,1," + S_main.tys);
		target.add("g0404et_yajirusi_u,g0000et_yajirusi_u,214," + S_main.tys);
		target.add("g0404et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0405et_yajirusi_u,g0000et_yajirusi_u,214," + S_main.tys);
		target.add("g0405et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0405et_yajirusi_l,g0000et_yajirusi_l,1," + S_main.tys);
		target.add("g0406et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0407et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0801et_yajirusi_r,g0000et_yajirusi_r,864," + S_main.tys);
		target.add("g0801et_yajirusi_d,g0000et_yajirusi_d,653," + S_main.tys);
		target.add("g0803et_yajirusi_l,g0000et_yajirusi_l,1," + S_main.tys);
		// stage_sort never lists this id; decision names it in the g0405it_kuma_taore handler
		// instead.
		target.add("g0405ss_kuma_taore,g0405ss_kuma_taore,0,310");
		target.add("g0801ss_gake,g0801ss_gake,0,310");
		target.add("g0000et_alfa,g0000et_alfa,0,0");
		// make_item is called once, after the whole list is built.
		make_item(target,context);
	}

	public void stage_sort(String stage,Context context){
		//ステージ毎に表示するオブジェクトを設定
		String it_act = "0";
		// Stage names use full-width digits and must match exactly, so "ステージ1" with an ASCII digit
		// falls through to "0".
		if (stage.equals("ステージ１")) {
			it_act = "g0501sc_room,g0501it_locker,g0501it_door,g0501et_yajirusi_d";
		}
		if (stage.equals("ステージ３")) {
			it_act = "g0503sc_room,g0503et_yajirusi_d,g0503et_yajirusi_u";
			// The character is built from five parts: body, brows, eyes, mouth and hat.
			it_act = it_act +",g0201ch_tachi01,g0201ch_tachi01_mayu,g0201ch_tachi01_me_0,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_bousi";
		}
		if (stage.equals("ステージ４")) {
			it_act = "g0504sc_room,g0504et_yajirusi_d,g0504et_yajirusi_u";
		}
		if (stage.equals("ステージ５")) {
			// Stage numbers do not follow scene codes: stage 5 shows g0401, stage 7 shows g0403,
			// and stage 12 shows g0801.
			it_act = "g0401sc_syagai,g0401it_door,g0401it_kaidan,g0401et_yajirusi_l,g0401et_yajirusi_r";
		}
		if (stage.equals("ステージ６")) {
			// The wall-number object uses a g0401 id but appears on the g0402 screen; stage 8
			// likewise shows the g0405 bear on g0404.
			it_act = "g0402sc_syagai,g0401it_kabe_suji,g0402et_yajirusi_d";
		}
		if (stage.equals("ステージ７")) {
			it_act = "g0403sc_syagai,g0403et_yajirusi_l,g0403et_yajirusi_r";
		}
		if (stage.equals("ステージ８")) {
			it_act = "g0404sc_syagai,g0405it_kuma_taore,g0404et_yajirusi_d,g0404et_yajirusi_u";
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
			it_act = "g0801sc_syagai,g0801it_syagai_syaryo,g0801it_syagai_iwa,g0801it_syagai_kaidan,g0801it_syagai,g0801et_yajirusi_r";
		}
		if (stage.equals("ステージ１４")) {
			it_act = "g0803sc_syagai,g0803it_kyatatu,g0803et_yajirusi_l";
		}
		make_stage(it_act,context);
	}

	@Override
	public ArrayList<String> decision(String event,Context context){
		ArrayList<String> r_flag = new ArrayList<String>();

		//イベントフラグ設定
		if (event.equals("chapt_start")){
			// The chapter opens on stage 7, the g0403 screen, not on stage 1.
			stage_sort("ステージ７" ,context);
			r_flag.add("10,1");
			r_flag.add("10,2");
			r_flag.add("10,3");
			r_flag.add("6,g0502it_kaichu");
			r_flag.add("6,g0101it_smaho");
			r_flag.add("11,0,0,0,0,0,0");
			r_flag.add("17");
			r_flag.add("23,g1201so_isoge");
r_flag.add("16,Ｃｈａｐｔｅｒ/９▼　　 ～境界～▼　,250,80,180,840,0,0,2,255,255,255,255");
r_flag.add("4,乗務員室から降りた。　　　　▼出口まで急ごう。");
		}
		// The description is added only while id_ser reports v equal to 4; otherwise this tap adds
		// nothing here.
		if (event.equals("g0502it_kaichu") && id_ser("g0502it_kaichu").v == 4){
			r_flag.add("4,小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
		}
		if (event.equals("g0101it_smaho") && id_ser("g0101it_smaho").v == 4){
			r_flag.add("4,ルーターとオンライン状態だ。");
		}
		if (event.equals("g0501et_yajirusi_d") ){
			// The room's down arrow leads to stage 10, the door screen, and g0406it_doornobu leads
			// back to stage 1, so the two form a loop.
			stage_sort("ステージ１０" ,context);
			r_flag.add("25,1,4");
			r_flag.add("4,部屋の外に出た。");
		}
		if (event.equals("g0501it_locker") ){
			r_flag.add("25,1,16");
			r_flag.add("2,0,g0501it_locker");
		}
		if (event.equals("g0501it_door") ){
			stage_sort("ステージ４" ,context);
			r_flag.add("25,1,4");
			r_flag.add("25,1,1");
			r_flag.add("12,g0504sc_room,3,2,600,2,60");
			r_flag.add("4,揺れが頻発してるな・・");
		}
		if (event.equals("g0504et_yajirusi_d") ){
			stage_sort("ステージ１" ,context);
			r_flag.add("25,1,4");
			r_flag.add("4,部屋に戻った");
		}
		if (event.equals("g0504et_yajirusi_u") ){
			stage_sort("ステージ３" ,context);
			r_flag.add("4,バッテリー室に入った。▼　");
			// s[4] is set before the dialogue is added. The first entry plays the whole exchange;
			// later entries give only the room message added just above.
			if (s[4] == 0){
				s[4] = 1;
				r_flag.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				r_flag.add("4,ひかり「おかえり！▼ご苦労様でした。」▼　");
				r_flag.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				r_flag.add("4,ひかり「記憶戻ったんだよね」▼　");
				// This picks the reply by S_main.lc: at 51 or more the first line is used, and at
				// 50 or less the second.
				if (S_main.lc >= 51 ){
					r_flag.add("4,「うん。▼何もかも全てね。」▼　");
				}else{
					r_flag.add("4,「うん。▼まだ思い出せていない所もあるけどね。」▼　");
				}
				r_flag.add("4,「色々と話たいところだけど、急いだほうがいいね！」▼　");
				r_flag.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
				r_flag.add("4,ひかり「うん。まずは出口に向かおう！」");
			}
		}
		if (event.equals("g0201ch_tachi01") ){
			r_flag.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");
			r_flag.add("4,ひかり「さぁ、急いで出口に向かおう！」");
		}
		if (event.equals("g0503sc_room") ){
			r_flag.add("4,部屋はエアコンが利いていてうっすら寒い。");
		}
		if (event.equals("g0503et_yajirusi_d") ){
			stage_sort("ステージ４" ,context);
		}
		if (event.equals("g0503et_yajirusi_u") ){
			r_flag.add("25,1,4");
			r_flag.add("4,見事に出口から光が差し込んでいる。▼　");
			r_flag.add("4,久々の強い光で、目を細めずにいられない。▼　");
			r_flag.add("4,大岩は落ちて砕けたみたいだ。▼　");
			r_flag.add("4,乗務員室前のキャタツから車両の上に上ろう。");
			// stage_sort is called after the messages are added. It does not touch r_flag, so the
			// order of the entries stays the same.
			stage_sort("ステージ１２" ,context);
		}
		if (event.equals("g0401it_door") ){
			r_flag.add("4,車内まで戻ることもないだろう");
		}
		if (event.equals("g0401it_kaidan") ){
			r_flag.add("4,線路上からドアへ直出入りする時に使うはしごだ。");
		}
		if (event.equals("g0401et_yajirusi_r") ){
			stage_sort("ステージ６" ,context);
			r_flag.add("4,隣の車両部分だ。　　　　　　▼崩落が直撃したのだろうか。　▼これ以上は進めそうにない。");
		}
		if (event.equals("g0401et_yajirusi_l") ){
			stage_sort("ステージ７" ,context);
			r_flag.add("4,車両の最後部だ。▼　");
		}
		if (event.equals("g0402et_yajirusi_d") ){
			stage_sort("ステージ５" ,context);
			r_flag.add("4,ドア前にいる。");
		}
		if (event.equals("g0401it_kabe_suji") ){
			r_flag.add("4,壁に数字が書かれている。　　▼・・・245最初の方の数字は瓦礫で良く見えない。");
		}
		if (event.equals("g0403et_yajirusi_r") ){
			stage_sort("ステージ５" ,context);
			r_flag.add("4,ドアの前にいる。");
		}
		if (event.equals("g0403et_yajirusi_l") ){
			stage_sort("ステージ８" ,context);
			// The first arrival on stage 8 gives the surprised line; every later one gives the
			// description.
			if (s[7] == 0){
				s[7] = 1;
				r_flag.add("4,！！　ええ？あれは！");
			}else{
				r_flag.add("4,巨大な塊が横たわっている。");
			}
		}
		if (event.equals("g0405it_kuma_taore") ){
			// Both branches add the same "3,1" entry, and both are followed by the "2,0" entry
			// below. Only the narration differs between the first and later taps.
			if (s[8] == 0){
				s[8] = 1;
				r_flag.add("3,1,g0405ss_kuma_taore");
				r_flag.add("4,さっきまで、僕に恐怖を与え続けた存在が横たわっている。▼　");
				r_flag.add("4,この路線は線路脇に電流が流れている。▼　");
				r_flag.add("4,恐らくそこに触れてしまったのだろう。▼かなりの高電圧が流れているから、ひとたまりも無い▼　");
				r_flag.add("4,まさかこんな結果になるなんて▼　");
			}else{
				r_flag.add("3,1,g0405ss_kuma_taore");
				r_flag.add("4,生きてるのかどうかわからない▼ちょっとかわいそうな気もする▼　");
				r_flag.add("4,この生き物は、いったいどこから来たのだろう。▼　");
			}
			r_flag.add("2,0,g0405ss_kuma_taore");
		}
		if (event.equals("g0404et_yajirusi_d") ){
			stage_sort("ステージ７" ,context);
			r_flag.add("4,車両の最後部だ。");
		}
		if (event.equals("g0404et_yajirusi_u") ){
			stage_sort("ステージ９" ,context);
			r_flag.add("4,線路沿いを更に進んだ。　　　▼暗い坑内が続いている。");
		}
		if (event.equals("g0405et_yajirusi_d") ){
			stage_sort("ステージ８" ,context);
			r_flag.add("4,線路沿いを戻った");
		}
		if (event.equals("g0405et_yajirusi_u") ){
			stage_sort("ステージ１１" ,context);
			r_flag.add("4,これは！！▼ひどいありさまだ。地面が分断されている。");
		}
		if (event.equals("g0405et_yajirusi_l") ){
			stage_sort("ステージ１０" ,context);
			r_flag.add("4,階段を上がった。▼扉がある。");
		}
		if (event.equals("g0406it_doornobu") ){
			stage_sort("ステージ１" ,context);
			r_flag.add("25,1,4");
			r_flag.add("4,部屋に入った。");
		}
		if (event.equals("g0406et_yajirusi_d") ){
			stage_sort("ステージ９" ,context);
			r_flag.add("4,階段を降りた。");
		}
		if (event.equals("g0407sc_syagai") ){
			r_flag.add("4,とても飛越えられそうもない。穴は深く、落ちたら即死だ・・");
		}
		if (event.equals("g0407et_yajirusi_d") ){
			// This switch back to stage 9 adds no message.
			stage_sort("ステージ９" ,context);
		}
		if (event.equals("g0801it_syagai") ){
			r_flag.add("4,悪魔の模様の岩は砕けている。");
		}
		if (event.equals("g0801et_yajirusi_r") ){
			stage_sort("ステージ１４" ,context);
			r_flag.add("4,先頭車両前に降りた。▼　");
			r_flag.add("4,「ここから、車両の屋根に上ろう。」▼　");
			r_flag.add("4,「足の方は大丈夫？」▼　");
			r_flag.add("4,ひかり「うん。平気だよ！」");
		}
		if (event.equals("g0803it_kyatatu") ){
			// Using the stepladder adds only this one entry.
			r_flag.add("1,14");
		}
		if (event.equals("g0803et_yajirusi_l") ){
			stage_sort("ステージ１２" ,context);
		}

		// Whatever add_comm returns for this event comes after all entries added above.
		String tmp_flag = add_comm(event);
		if (tmp_flag != ""){
			r_flag.add(tmp_flag);
		}

	//フラグなし時
		if (r_flag.size() == 0){r_flag.add("0");}

 		// When neither the event blocks nor add_comm added anything, the caller receives the
 		// single entry "0".
 		return r_flag;
	}
}
