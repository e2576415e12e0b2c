/*
 * Builds the first stage's title and chapter-select screen and turns touches on its items into
 * command lists. The constructor lays out every item with its id, skin and coordinates through
 * make_item. decision maps a touched item's name to comma-separated command strings for the caller
 * to run, reading and writing static fields of S_main. Its if blocks are independent, so a name
 * that matches several blocks collects their commands in source order, with add_comm's result
 * appended last.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

class flag_class00 extends flag_class {

    /**
     * Maps a stage label to its scene item id and passes it to make_stage; only "ステージ１" is
     * recognised, and any other label passes "0".
     */
    public void stage_sort(String stage,Context context) {

        String it_act = "0";

        if (stage.equals("ステージ１")
        ) {
            it_act = "g0001sc_opening";
        }

        make_stage(it_act, context);

    }

    /**
     * Chapter jumps are built from S_main.chapt_no, and the four ending buttons instead always
     * emit "1,15".
     */
    @Override
    public ArrayList<String> decision(String decision_name,Context context) {

        ArrayList<String> it_act = new ArrayList<>();


        //ゲーム開始
        if (decision_name.equals("chapt_start")) {

            // The stage is set up before any commands are queued.
            stage_sort("ステージ１",context);

            S_main.fmess_class.v = 0;

            it_act.add("10,4");
            it_act.add("10,5");
            it_act.add("10,6");
            it_act.add("17");
            it_act.add("23,g0001so_oped");
            it_act.add("11,1,4,0,0,0,255");

            // Threshold 51: lc = 51 lists a03 and lc = 50 lists a01. Both share one position and
            // one handler below.
            if (S_main.lc >= 51) {
                it_act.add("3,0," + "g0001it_select_a03");
            } else {
                it_act.add("3,0," + "g0001it_select_a01");
            }

            it_act.add("3,0," + "g0001it_select_a04");
            it_act.add("3,0," + "g0001it_select_a05");
            // The twitter entry closes this group and is its only entry with 1 in the second
            // field.
            it_act.add("3,1," + "g0000et_twitter");

        }

        if (decision_name.equals("g0000et_twitter")) {

            String strTweet = "";
            String strMessage = "脱出ゲーム 地下鉄脱出 境界線事";
            String strHashTag = "pic.example/shareimage";
            String strUrl = "https://game.example/share";

            try {
                // Each piece is encoded on its own so the '+' separator and the url parameter stay
                // literal in the query.
                strTweet = "http://twitter.com/intent/tweet?text="
                        + URLEncoder.encode(strMessage, "UTF-8")
                        + "+"
                        + URLEncoder.encode(strHashTag, "UTF-8")
                        + "&url="
                        + URLEncoder.encode(strUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support; if this ever ran, strTweet
                // would keep its initial value.
                e.printStackTrace();
            }

            // This branch queues no commands, so unless add_comm returns one the list ends as "0".
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strTweet));
            context.startActivity(intent);
        }

        // These names also match a later block, so the "2" entries here come before that block's
        // "3" entries.
        if (decision_name.equals("g0001it_select_base")
                || decision_name.equals("g0001it_select_base02")
                || decision_name.equals("g0001it_select_ending")
                || decision_name.equals("g0001it_select_a04")
                || decision_name.equals("g0001it_select_a05")
                || decision_name.equals("g0001et_yajirusi_r")
                || decision_name.equals("g0001et_yajirusi_l")
        ) {

            // Only 1 to 9 and 51 to 59 produce entries; with fc = 53 this lists b01..b09 and
            // b51..b53.
            for (int i = 1; i <= S_main.fc; i++) {

                if (i >= 1 && i <= 9) {
                    it_act.add("2,0," + "g0001it_select_b0" + i);
                } else if (i >= 51 && i <= 59) {
                    it_act.add("2,0," + "g0001it_select_b" + i);
                }

            }

            // All four ending buttons are listed here whatever e1..e4 hold, and only the final
            // entry uses 1 in its second field.
            it_act.add("2,0," + "g0001it_select_base");
            it_act.add("2,0," + "g0001it_select_base02");
            it_act.add("2,0," + "g0001et_yajirusi_l");
            it_act.add("2,0," + "g0001et_yajirusi_r");
            it_act.add("2,0," + "g0003it_ending_a01");
            it_act.add("2,0," + "g0003it_ending_a02");
            it_act.add("2,0," + "g0003it_ending_a03");
            it_act.add("2,0," + "g0003it_ending_a04");
            it_act.add("2,1," + "g0001it_select_ending");

        }

        if (decision_name.equals("g0001it_select_a01")
                || decision_name.equals("g0001it_select_a03")
        ) {

            // Values of 50 or more drop by 50 and 0 becomes 1: lc = 53 gives 3, lc = 50 gives 1,
            // lc = 0 gives 1.
            int lc2 = S_main.lc;
            if (lc2 >= 50) {
                lc2 -= 50;
            }

            if (lc2 == 0) {
                lc2 = 1;
            }

            // Sets al to 128 on the object id_ser returns for the touched name.
            id_ser(decision_name).al = 128;

            it_act.add("25,1,5");
            it_act.add("11,1,3,0,0,0,0");
            it_act.add("8,2000");
            // The log shows chapt_no for the raw lc, while the command below uses the adjusted
            // lc2.
            Log.i("mess","チャプト　" + S_main.lc+" "+S_main.chapt_no(1, S_main.lc));
            it_act.add("1," + S_main.chapt_no(1, lc2));

        }

        if (decision_name.equals("g0001it_select_a05")
         || decision_name.equals("g0001et_yajirusi_r")
         || decision_name.equals("g0001et_yajirusi_l")
        ) {

            // Right arrow lists base02 and b51 up to fc; when fc is below 51 the loop adds
            // nothing.
            if (decision_name.equals("g0001et_yajirusi_r")) {

                it_act.add("3,0," + "g0001it_select_base02");

                for (int i = 51; i <= S_main.fc; i++) {
                    it_act.add("3,0," + "g0001it_select_b" + i);
                }

                it_act.add("3,1," + "g0001et_yajirusi_l");

            } else {

                // Left arrow or a05 lists base and b01..b09 up to fc. Reaching i = 10 means fc is
                // at least 10, so the right arrow is added and the loop stops; with fc at most 9
                // no entry carries 1.
                it_act.add("3,0," + "g0001it_select_base");

                for (int i = 1; i <= S_main.fc; i++) {

                    if (i <= 9) {

                        it_act.add("3,0," + "g0001it_select_b0" + i);

                    } else {

                        it_act.add("3,1," + "g0001et_yajirusi_r");
                        break;

                    }

                }
            }
        }

//エンディング画面表示
        if (decision_name.equals("g0001it_select_a04")) {

            // Each ending button is listed only when its counter is at least 1, and no entry in
            // this group carries 1.
            it_act.add("3,0," + "g0001it_select_ending");

            if (S_main.e1 >= 1) {
                it_act.add("3,0," + "g0003it_ending_a01");
            }

            if (S_main.e2 >= 1) {
                it_act.add("3,0," + "g0003it_ending_a02");
            }

            if (S_main.e3 >= 1) {
                it_act.add("3,0," + "g0003it_ending_a03");
            }

            if (S_main.e4 >= 1) {
                it_act.add("3,0," + "g0003it_ending_a04");
            }

        }

        // Matches "b0" + i or "b" + i, so i = 3 matches b03 and i = 53 matches b53; the first
        // match breaks.
        for (int i = 1; i <= 59; i++) {
            if (decision_name.equals("g0001it_select_b0" + i)
                    || decision_name.equals("g0001it_select_b" + i)) {

                S_main.lc = i;
                int lc2 = S_main.lc;
                // Unlike the a01/a03 branch there is no clamp of 0 to 1; for the items the
                // constructor creates, lc2 comes out between 1 and 9, e.g. b53 gives 3.
                if (lc2 >= 50) {
                    lc2 -= 50;
                }



                id_ser(decision_name).al = 128;
                it_act.add("25,1,5");
                it_act.add("11,1,3,0,0,0,0");
                it_act.add("8,2000");
                it_act.add("1," + S_main.chapt_no(1, lc2));
                break;
            }
        }

        if (decision_name.equals("g0003it_ending_a01")) {

            // The four ending branches set jo to 0, 1, 2 and 3 in order.
            S_main.jo = 0;

            id_ser("g0003it_ending_a01").al = 128;
            it_act.add("25,1,5");
            it_act.add("25,1,5");
            it_act.add("11,1,3,0,0,0,0");
            it_act.add("8,2000");
            it_act.add("1,15");

        }

        if (decision_name.equals("g0003it_ending_a02")) {

            S_main.jo = 1;

            id_ser("g0003it_ending_a02").al = 128;
            it_act.add("25,1,5");
            it_act.add("11,1,3,0,0,0,0");
            it_act.add("8,2000");
            it_act.add("1,15");

        }

        if (decision_name.equals("g0003it_ending_a03")) {

            S_main.jo = 2;

            id_ser("g0003it_ending_a03").al = 128;
            it_act.add("25,1,5");
            it_act.add("11,1,3,0,0,0,0");
            it_act.add("8,2000");
            it_act.add("1,15");

        }

        if (decision_name.equals("g0003it_ending_a04")) {

            S_main.jo = 3;

            id_ser("g0003it_ending_a04").al = 128;
            it_act.add("25,1,5");
            it_act.add("11,1,3,0,0,0,0");
            it_act.add("8,2000");
            it_act.add("1,15");

        }

        if (decision_name.equals("g0000et_l")) {

            // The side arrows send bare codes 18 and 19 with a trailing comma and no arguments.
            it_act.add("18,");

        }

        if (decision_name.equals("g0000et_r")) {

            it_act.add("19,");

        }

        if (decision_name.equals("g0000et_yajirusi_d")) {

            // Logs "データ削除" under tag "mess" before sending code 20.
            Log.i("mess", "データ削除　");

            it_act.add("20,");

        }

        String kome = add_comm(decision_name);

        // An extra command from add_comm for this name goes after every branch's commands.
        if (kome != "") {

            it_act.add(kome);

        }

        // An unmatched name still returns a one-entry list, never an empty one.
        if (it_act.size() == 0) {
            it_act.add("0");
        }

        return it_act;

    }


    public flag_class00(Context context){

        ArrayList<String> it_sta = new ArrayList<>();//アイテムの初期配置

        //ID,スキン,X座標,Y座標
        it_sta.add("g0001sc_opening,g0001sc_opening,0,0");

        // Top-row y is tys + 50.0f written as a float, so tys = 100 gives "150.0"; a01 and a03 sit
        // at the same x because only one is listed at a time.
        it_sta.add("g0001it_select_a01,g0001it_select_a01,365," + String.valueOf(S_main.tys + 50.0f));
        it_sta.add("g0001it_select_a04,g0001it_select_a04,715," + String.valueOf(S_main.tys + 50.0f));
        it_sta.add("g0001it_select_a05,g0001it_select_a05,30," + String.valueOf(S_main.tys + 50.0f));

        it_sta.add("g0001it_select_a03,g0001it_select_a03,365," + String.valueOf(S_main.tys + 50.0f));

        // base, base02 and the ending panel all share origin 0,485, and the arrow handlers choose
        // which one to list.
        it_sta.add("g0001it_select_base,g0001it_select_base,0," + 485);
        it_sta.add("g0001it_select_base02,g0001it_select_base02,0," + 485);

        // Chapter buttons step 140 down the column from 705: 705, 845, 985, 1125, 1265.
        it_sta.add("g0001it_select_b01,g0001it_select_b01,192," + 705);
        it_sta.add("g0001it_select_b02,g0001it_select_b02,192," + 845);
        it_sta.add("g0001it_select_b03,g0001it_select_b03,192," + 985);
        it_sta.add("g0001it_select_b04,g0001it_select_b04,192," + 1125);
        it_sta.add("g0001it_select_b05,g0001it_select_b05,192," + 1265);

        it_sta.add("g0001it_select_b06,g0001it_select_b06,572," + 705);
        it_sta.add("g0001it_select_b07,g0001it_select_b07,572," + 845);
        it_sta.add("g0001it_select_b08,g0001it_select_b08,572," + 985);
        it_sta.add("g0001it_select_b09,g0001it_select_b09,572," + 1125);

        // b51..b59 reuse the b01..b09 skins but split four in the left column and five in the
        // right, the reverse of b01..b09.
        it_sta.add("g0001it_select_b51,g0001it_select_b01,192,705");
        it_sta.add("g0001it_select_b52,g0001it_select_b02,192,845");
        it_sta.add("g0001it_select_b53,g0001it_select_b03,192,985");
        it_sta.add("g0001it_select_b54,g0001it_select_b04,192,1125");
        it_sta.add("g0001it_select_b55,g0001it_select_b05,572,705");

        it_sta.add("g0001it_select_b56,g0001it_select_b06,572,845");
        it_sta.add("g0001it_select_b57,g0001it_select_b07,572,985");
        it_sta.add("g0001it_select_b58,g0001it_select_b08,572,1125");
        it_sta.add("g0001it_select_b59,g0001it_select_b09,572,1265");

        it_sta.add("g0001it_select_ending,g0001it_select_ending," + 0 + "," + 485);

        it_sta.add("g0003it_ending_a01,g0003it_ending_a01," + 50 + "," + 720);
        it_sta.add("g0003it_ending_a02,g0003it_ending_a02," + 50 + "," + 890);
        it_sta.add("g0003it_ending_a03,g0003it_ending_a03," + 50 + "," + 1060);
        it_sta.add("g0003it_ending_a04,g0003it_ending_a04," + 50 + "," + 1230);

        it_sta.add("g0000et_twitter,g0000et_twitter,55,380");

        it_sta.add("g0000et_l,g0000et_l," + 5 + "," + 860);
        it_sta.add("g0000et_r,g0000et_r," + 875 + "," + 860);

        // The arrows have g0001 ids but use the g0000 skins.
        it_sta.add("g0001et_yajirusi_l,g0000et_yajirusi_l," + 18 + "," + 1310);
        it_sta.add("g0001et_yajirusi_r,g0000et_yajirusi_r," + 835 + "," + 1310);

        it_sta.add("g0000et_yajirusi_d,g0000et_yajirusi_d,0,300");


        // Placement is handed over only once the full list is built.
        make_item(it_sta, context);

    }

    static int f = 0;
    static int[] s = new int[50];
}
