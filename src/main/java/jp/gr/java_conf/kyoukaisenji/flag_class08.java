/*
 * Defines one chapter's items and turns each tapped item name into a list of comma-separated
 * action strings. The constructor registers each item's id, image and position through make_item.
 * stage_sort then hands the ids of stage 1 or stage 2 to make_stage. decision is the entry point:
 * it matches the name against fixed ids, may switch stages, and builds the action list, with
 * add_comm's result added after the branch entries. A three-step choice puzzle keeps its progress
 * in s[2], and that value changes which texts and arrow entries later names produce.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

class flag_class08 extends flag_class {
    static int f = 0;
    /**
     * Only index 2 is used in this class. It starts at 0 because Java zero-fills int arrays, which
     * is what makes the first g0802it_ana tap take the long first-visit path.
     */
    int[] s = new int[50];

    /**
     * Each entry is itemid,imageid,x,y. The arrow entries reuse a shared g0000 image under
     * chapter-specific ids and take their y from S_main.tys, so all four arrows sit on one row and
     * differ only in x.
     */
    public flag_class08(Context context){

        // itemid,imageid,setx,sety
        ArrayList<String> it_sta = new ArrayList<String>();
        it_sta.add("g0801sc_syagai,g0801sc_syagai,0,0");
        it_sta.add("g0802sc_syagai,g0802sc_syagai,0,0");

        it_sta.add("g0101it_smaho,g0101it_smaho,500,1300");
        it_sta.add("g0503it_hand,g0503it_hand,46,704");
        it_sta.add("g0502it_kaichu,g0502it_kaichu,797,1293");

        it_sta.add("g0802it_ana,g0802it_ana,416,467");
        it_sta.add("g0801it_syagai_syaryo,g0801it_syagai_syaryo,418,727");
        it_sta.add("g0801it_syagai_iwa,g0801it_syagai_iwa,268,339");
        it_sta.add("g0801it_syagai_kaidan,g0801it_syagai_kaidan,613,792 ");
        it_sta.add("g0801it_cab,g0801it_cab,592,819");

        it_sta.add("g0801ss_gake,g0801ss_gake,0,310");

        it_sta.add("g0801et_yajirusi_u,g0000et_yajirusi_u,214," + (S_main.tys));
        it_sta.add("g0801et_yajirusi_l,g0000et_yajirusi_l,1," + (S_main.tys));
        it_sta.add("g0801et_yajirusi_d,g0000et_yajirusi_d,653," + (S_main.tys));
        it_sta.add("g0802et_yajirusi_d,g0000et_yajirusi_d,653," + (S_main.tys));
        it_sta.add("g0000et_alfa,g0000et_alfa,0,0");

        // The nine select items form three rows of three at the same x, with y of 680, 835 and
        // 990. Rows a, b and c therefore overlap in position, and decision adds 2,0 entries for
        // one row before the entries for the next.
        it_sta.add("g0801it_select_a01,g0801it_select_a01,240,680");
        it_sta.add("g0801it_select_a02,g0801it_select_a02,240,835");
        it_sta.add("g0801it_select_a03,g0801it_select_a03,240,990");
        it_sta.add("g0801it_select_b01,g0801it_select_b01,240,680");
        it_sta.add("g0801it_select_b02,g0801it_select_b02,240,835");
        it_sta.add("g0801it_select_b03,g0801it_select_b03,240,990");
        it_sta.add("g0801it_select_c01,g0801it_select_c01,240,680");
        it_sta.add("g0801it_select_c02,g0801it_select_c02,240,835");
        it_sta.add("g0801it_select_c03,g0801it_select_c03,240,990");

        make_item(it_sta,context);
    }

    /**
     * Builds a comma-joined id list for the named stage and passes it to make_stage. Stage 1 lists
     * the car exterior, rock, stairs, cab and the up and down arrows; stage 2 lists the hole and
     * its own down arrow.
     */
    public void stage_sort(String stage,Context context){
        // When stage matches neither stage name, "0" is passed on to make_stage.
        String it_act = "0";

        if (stage.equals("ステージ１")){
            it_act = "g0801sc_syagai" +
                    ",g0801it_syagai_syaryo" +
                    ",g0801it_syagai_iwa" +
                    ",g0801it_syagai_kaidan" +
                    ",g0801it_cab" +
                    ",g0801et_yajirusi_u" +
                    ",g0801et_yajirusi_d";
        }

        if (stage.equals("ステージ２")){
            it_act = "g0802sc_syagai" +
                    ",g0802it_ana" +
                    ",g0802et_yajirusi_d";
        }
        make_stage(it_act,context);
    }

    @Override
    public ArrayList<String> decision(String name,Context context){
        ArrayList<String> it_act = new ArrayList<String>();

        if (name.equals("chapt_start")){
            // The stage is reset to stage 1 before any entry is built, so the opening sequence
            // always starts from the car exterior layout.
            stage_sort("ステージ１", context);

            it_act.add("10,1");
            it_act.add("10,2");
            it_act.add("10,3");
            it_act.add("6,g0502it_kaichu");
            it_act.add("6,g0101it_smaho");
            it_act.add("6,g0503it_hand");
            it_act.add("11,0,0,0,0,0,0");
            it_act.add("17");
            it_act.add("23,g0801so_ijigen");
            it_act.add("4," + "バッテリー室を出た。▼　");
            it_act.add("16," +
                    "Ｃｈａｐｔｅｒ/６▼　　 ～君臨～▼　,250,80,180,840,0,0,2,255,255,255,255");
            it_act.add("4," + "これはまた・・すごい状況だ。▼　");
            it_act.add("4," + "大きな岩が天井部から突き抜けて、車両に刺さっている。▼　");
            it_act.add("4," + "ひかり「こっち側が車両の前部分だね。」▼　");
            it_act.add("4," + "ひかり「走行中にこの岩が落ちてきて、それが原因で脱線したのかも・・」▼　");
            it_act.add("4," + "ひかり「これほどの惨事なのに▼被害が少なかったのは、運転士のとっさの判断のおかげだよ」▼　");
            it_act.add("4," + "運転士か・・・▼こんな岩が落ちてきた時の恐怖はすさまじかったろなぁ～");

        }

        if (name.equals("g0502it_kaichu")) {
            // The description is added only when the item's v field equals 4. For any other v,
            // this name yields only what add_comm returns, or the "0" placeholder.
            if (id_ser("g0502it_kaichu").v == 4) {
                it_act.add("4," + "小型の懐中電灯だ。　　　　　明るさは携帯と同程度だ。");
            }
        }

        if (name.equals("g0101it_smaho")) {
            if (id_ser("g0101it_smaho").v == 4) {
                it_act.add("4," + "ルーターとオンライン状態だ。");
            }
        }

        if (name.equals("g0503it_hand")) {
            it_act.add("4," + "駅で路線内に落ちた物を取るための道具だ。");
        }

        if (name.equals("g0801sc_syagai")) {
            //車両外
            it_act.add("4," + "大きな岩が天井部から突き抜けて、車両に刺さっている。▼　");
            it_act.add("4," + "ひかり「こっち側が車両の前部分だね。」");
        }

        if (name.equals("g0801it_cab")) {
            //車両外
            it_act.add("4," + "車両には大きな岩が突き刺さっている。▼その割にはダメージは少なそうだが。");
        }

        if (name.equals("g0801it_syagai_iwa")) {
            it_act.add("4," + "なんて大きな岩だ。　　　　　気のせいか、悪魔の顔の様な　シミがあるな。");
        }

        if (name.equals("g0801et_yajirusi_u")) {
            // The switch to stage 2 happens before the check. Until the puzzle is solved (s[2] !=
            // 4), a 2,0 entry for the stage-2 down arrow is added; after solving it is left out.
            stage_sort("ステージ２", context);
            if ( s[2] != 4 ) {
                it_act.add("2,0,g0802et_yajirusi_d");
            }
            it_act.add("4,ちょっと危なそうだけど、もう少し近づいてみた。▼");
        }

        if (name.equals("g0801et_yajirusi_l")) {
            it_act.add("25,1,4");
            it_act.add("1,9");
        }

        // The cliff item's 3,1 and 2,1 entries wrap the two dialogue lines, in that order.
        if (name.equals("g0801et_yajirusi_d")) {
            //車両外
            it_act.add("3,1,g0801ss_gake"); //崖
            it_act.add("4," + "振向いて、線路の先を見てみた▼　");
            it_act.add("4," + "こちらも分断されていている。▼進むのは無理だろう。▼　");
            it_act.add("2,1,g0801ss_gake"); //崖
        }

        if (name.equals("g0802sc_syagai")) {
            //車両外
            it_act.add("4," + "天井を見上げている。▼巨大な岩が車両に突き刺さっている。");
        }


        if (name.equals("g0802it_ana")) {
            //大穴
            if ( s[2] == 4 ) {
                it_act.add("4," + "光が差し込んでいる。希望が見えてきた。▼");
            } else {
                // At 1 this branch plays the reminder text before the first row. At 2 or 3 it
                // re-shows the first row without any text.
                if ( s[2] == 1 ) {
                    it_act.add("4," + "光が差し込んでいる。希望が見えてきた。▼　");
                    it_act.add("4," + "今まで見てきた状況を、考え直してみよう・・▼　");
                } else {
                    // Only the first visit, with s[2] still 0, plays the full discovery monologue
                    // and adds the alfa hint entry. Setting s[2] to 1 sends later visits down the
                    // shorter path.
                    if ( s[2] == 0 ) {
                        s[2] = 1;
                        it_act.add("4," + "ん・・・？　　　　　　　　　▼　　　あ・・・？　　　　　　▼　　　　　　お・・・・？▼　");
                        it_act.add("4," + "すごく小さくて見にくいけど、▼あれは・・光か？？▼　");
                        it_act.add("4," + "そうだ・・・間違いない！　　▼この大きな岩が落ちて、地上部分まで隙間が出来たのか。▼　");
                        it_act.add("4," + "この岩の上に土石が詰まって穴を塞いでいるため、光はほんの少ししか見えない。▼　");
                        it_act.add("4," + "うーーん。この岩が少しでも動けば、その上の土石も落ちて、大きな穴になりそうだ。▼　");
                        it_act.add("4," + "何とか岩を動かして、出口が作れないだろうか・・・▼　");
                        it_act.add("4," + "今まで見てきた状況を、思い返してみよう・・▼　");
                        it_act.add("4," + "岩を動かせる要素があるかも。▼　");
                        it_act.add("3,1,g0000et_alfa");  //ヒントα
                    }
                }
                // Every unsolved visit ends by adding the a row, whatever s[2] held.
                it_act.add("3,1,g0801it_select_a01");    //a01
                it_act.add("3,1,g0801it_select_a02");    //a02
                it_act.add("3,1,g0801it_select_a03");    //a03
            }
        }

        /********* 謎解き（大岩） **********/
        if (name.equals("g0801it_select_a01") || name.equals("g0801it_select_a02") || name.equals("g0801it_select_a03")) {
            // Step 1: only a01 with s[2] at 1 advances the state to 2. Any other pick sets 1, but
            // the b row is still offered, so a wrong answer only shows at the c row. Example: a02
            // gives 1; b03 then leaves 1 because the b check needs 2; c02 then fails.
            if (s[2] == 1 && name.equals("g0801it_select_a01") ){
                s[2] = 2;
            } else {
                s[2] = 1;
            }

            it_act.add("2,0,g0801it_select_a01");    //a01
            it_act.add("2,0,g0801it_select_a02");    //a02
            it_act.add("2,0,g0801it_select_a03");    //a03
            it_act.add("8,200");   //wait
            it_act.add("3,0,g0801it_select_b01");    //b01
            it_act.add("3,0,g0801it_select_b02");    //b02
            it_act.add("3,1,g0801it_select_b03");    //b03
            it_act.add("4," + "他になんだろう・・　");
        }

        if (name.equals("g0801it_select_b01") || name.equals("g0801it_select_b02") || name.equals("g0801it_select_b03")) {
            // Step 2: b03 moves the state from 2 to 3. Any other pick, or any pick after a wrong
            // a, sets it to 1.
            if (s[2] == 2 && name.equals("g0801it_select_b03")){
                s[2] = 3;
            } else {
                s[2] = 1;
            }

            it_act.add("2,0,g0801it_select_b01");    //b01
            it_act.add("2,0,g0801it_select_b02");    //b02
            it_act.add("2,0,g0801it_select_b03");    //b03
            it_act.add("8,200");   //wait
            it_act.add("3,0,g0801it_select_c01");    //c01
            it_act.add("3,0,g0801it_select_c02");    //c02
            it_act.add("3,1,g0801it_select_c03");    //c03
            it_act.add("4,まだあったような・・　");

        }

        if (name.equals("g0801it_select_c01") || name.equals("g0801it_select_c02") || name.equals("g0801it_select_c03")) {

            it_act.add("2,0,g0801it_select_c01");    //c01
            it_act.add("2,0,g0801it_select_c02");    //c02
            it_act.add("2,0,g0801it_select_c03");    //c03

            // Step 3: c02 with s[2] at 3 solves the puzzle, so the only passing path is a01, b03,
            // c02 (1→2→3→4). The c row's 2,0 entries are added before this check, so they appear
            // in both outcomes.
            if (s[2] == 3 && name.equals("g0801it_select_c02")){
                s[2] = 4;
                it_act.add("4,動力車・・・　　　　　　　　▼　　バッテリー室・・・　　　▼　　　　動きそうな岩･･・　▼　");
                it_act.add("4,！！そうだ！▼この方法なら！▼　");
                it_act.add("4,「ひかりちゃん。電車は動かせるかな？」▼　");
                it_act.add("4,ひかり「え？電車に乗って脱出するつもり？」▼　");
                it_act.add("4,ひかり「電力はバッテリー室から取れるかもしれないけど」▼　");
                it_act.add("4,ひかり「車両がこんな状況で動くわけないよ！」▼　");
                it_act.add("4,「あ・・いや、車両に乗るわけじゃなく、▼車両が少しでも動けばいいんだよ！」▼　");
                it_act.add("4,ひかり「どういうこと？」▼　");
                it_act.add("4,「見てごらん。天井のあそこの所。」▼　");
                it_act.add("4,ひかり「え・・あれ。もしかして、光が差し込んでる？」▼　");
                it_act.add("4,「そうなんだよ。」▼　");
                it_act.add("4,ひかり「やった！！これで出れるかな。」▼　");
                it_act.add("4,「いや、残念ながら、あの塞がった所を僕らの力で開けるのは無理だろう。」▼　");
                it_act.add("4,「でもその下の巨大な岩を少しでも動かせれば、▼天井の塞がった箇所も崩れると思うんだ。」▼　");
                it_act.add("4,ひかり「あの感じだとほんの少しだけ動けば崩れそうだね。」▼　");
                it_act.add("4,ひかり「車両に食込んでるから、地震とかの振動ではだめそうだしね。」▼　");
                it_act.add("4,ひかり「走行は無理だけど、▼動力車が少しでも動けば他の車両も押されて動くかな。」▼　");
                it_act.add("4,ひかり「やってみよう」▼　");
                it_act.add("4,「まずは、電力を供給させることからかな。」▼　");
                it_act.add("4,ひかり「だね。バッテリー室に行ってみよう。」▼　");
                it_act.add("2,0,g0000et_alfa"); //αヒント非表示
                it_act.add("3,1,g0802et_yajirusi_d");
            } else {
                // A failure returns the state to 1, the same value a later ana tap sees, so a
                // retry begins again at the a row.
                s[2] = 1;
                it_act.add("4,うーん、何か違うな。");
            }
        }

        /********* ヒント（α）**********/
        if ( name.equals("g0000et_alfa")) {
            // The alfa hint abandons any attempt in progress: s[2] returns to 1, and 2,0 entries
            // are added for the hint and for all nine choice items.
            s[2] = 1;

            it_act.add("2,0,g0000et_alfa");  //αヒント
            it_act.add("2,0,g0801it_select_a01");    //a01
            it_act.add("2,0,g0801it_select_a02");    //a02
            it_act.add("2,0,g0801it_select_a03");    //a03
            it_act.add("2,0,g0801it_select_b01");    //b01
            it_act.add("2,0,g0801it_select_b02");    //b02
            it_act.add("2,0,g0801it_select_b03");    //b03
            it_act.add("2,0,g0801it_select_c01");    //c01
            it_act.add("2,0,g0801it_select_c02");    //c02
            it_act.add("2,0,g0801it_select_c03");    //c03
        }

        if ( name.equals("g0802et_yajirusi_d")) {
            // The left-arrow entry is added only after solving. Either way the stage is switched
            // back to 1.
            if ( s[2] == 4 ) {
                it_act.add("3,1,g0801et_yajirusi_l");
            }
            stage_sort("ステージ１", context);   //現在のステージ矢印表示
        }

        String kome = add_comm(name);      //コマンド追加
        if (kome != "") {
            it_act.add(kome);
        }
        // When nothing has been added, the list gets the single entry "0", so decision never
        // returns an empty list.
        if (it_act.size() == 0) {
            it_act.add("0");
        }
        return it_act;
    }
}
