/*
 * Builds and controls the scene items kept in the shared list S_main.item_class. make_item runs
 * first: it walks a list of comma-separated item entries, expands each scene entry into itself
 * plus its detail entries, and creates one item_class for each entry. make_stage later takes a
 * comma-separated list of keys, hides every created item, then shows each listed item together
 * with the details of any listed scene, found through S_main.id_ser. add_comm maps a detail key to
 * the text shown for it, and id_ser returns the item for a key.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Timer;

class flag_class {
    /**
     * A scene's own timer (scenes 12 and 14 drive their fights with it); command 1 cancels it
     * before the next scene loads.
     */
    Timer waitTimer1;

    public void stage_sort(String stage) {
    }

    public ArrayList<String> decision(String ato_ser, Context context) {

        return null;
    }

    /**
     * Changes it_sta in place and appends to S_main.item_class, so calling it twice, or with a
     * scene entry listed twice, creates that scene's details again; it_sta must be a modifiable
     * list or the inserts throw.
     */
    public void make_item(ArrayList<String> it_sta, Context c) {
        // scene entries get their detail entries inserted right after them, so they are created in the same pass
        for (int j = 0; j < it_sta.size(); j++) {
            Log.i("mess", "全アイテム作成　" + it_sta.get(j));
            // The match includes the trailing comma, so only an entry whose first field is exactly
            // this scene key qualifies. Each insert goes to j + 1, ahead of the ones already
            // placed, so the details end in reverse call order: the list reads scene, oku, mado02,
            // mado01, isu02, isu01.
            if (it_sta.get(j).startsWith("g0102sc_syanai,")) {
                // Each inserted entry repeats its key in the first two fields and adds two
                // numbers, the same four-field form as the scene entries passed in.
                it_sta.add(j + 1, "g0102de_syanai_isu01,g0102de_syanai_isu01,0,934");
                it_sta.add(j + 1, "g0102de_syanai_isu02,g0102de_syanai_isu02,698,713");
                it_sta.add(j + 1, "g0102de_syanai_mado01,g0102de_syanai_mado01,0,548");
                it_sta.add(j + 1, "g0102de_syanai_mado02,g0102de_syanai_mado02,712,292");
                it_sta.add(j + 1, "g0102de_syanai_oku,g0102de_syanai_oku,306,390");
            }
            if (it_sta.get(j).startsWith("g0105sc_syanai,")) {
                it_sta.add(j + 1, "g0105de_syanai_mado,g0105de_syanai_mado,0,0");
                it_sta.add(j + 1, "g0105de_syanai_isu,g0105de_syanai_isu,0,564");
            }
            if (it_sta.get(j).startsWith("g0401sc_syagai,")) {
                it_sta.add(j + 1, "g0401de_syagai_syaryo,g0401de_syagai_syaryo,519,540");
                it_sta.add(j + 1, "g0401de_syagai_syarin,g0401de_syagai_syarin,645,1131");
            }
            // Five inserts leave the details after the scene as syaryou, senro, gareki, door,
            // denkiban, and the loop creates them in that order before it reaches the next
            // original entry.
            if (it_sta.get(j).startsWith("g0402sc_syagai,")) {
                it_sta.add(j + 1, "g0402de_syagai_denkiban,g0402de_syagai_denkiban,871,585");
                it_sta.add(j + 1, "g0402de_syagai_door,g0402de_syagai_door,295,335");
                it_sta.add(j + 1, "g0402de_syagai_gareki,g0402de_syagai_gareki,676,316");
                it_sta.add(j + 1, "g0402de_syagai_senro,g0402de_syagai_senro,138,1164");
                it_sta.add(j + 1, "g0402de_syagai_syaryou,g0402de_syagai_syaryou,0,280");
            }
            if (it_sta.get(j).startsWith("g0403sc_syagai,")) {
                it_sta.add(j + 1, "g0403de_syagai_cab,g0403de_syagai_cab,0,632");
                it_sta.add(j + 1, "g0403de_syagai_denki,g0403de_syagai_denki,888,396");
                it_sta.add(j + 1, "g0403de_syagai_haisen,g0403de_syagai_haisen,783,1248");
                it_sta.add(j + 1, "g0403de_syagai_senro,g0403de_syagai_senro,0,1385");
            }
            if (it_sta.get(j).startsWith("g0404sc_syagai,")) {
                it_sta.add(j + 1, "g0404de_syagai_denki,g0404de_syagai_denki,0,349");
                it_sta.add(j + 1, "g0404de_syagai_denkiban,g0404de_syagai_denkiban,0,618");
                it_sta.add(j + 1, "g0404de_syagai_haisen,g0404de_syagai_haisen,0,927");
                it_sta.add(j + 1, "g0404de_syagai_oku,g0404de_syagai_oku,372,406");
                it_sta.add(j + 1, "g0404de_syagai_rdenkiban,g0404de_syagai_rdenkiban,879,345");
                it_sta.add(j + 1, "g0404de_syagai_senro,g0404de_syagai_senro,372,1044");
                it_sta.add(j + 1, "g0404de_syagai_tenjyo,g0404de_syagai_tenjyo,0,0");
            }
            if (it_sta.get(j).startsWith("g0405sc_syagai,")) {
                it_sta.add(j + 1, "g0405de_syagai_ldenki,g0405de_syagai_ldenki,54,540");
                it_sta.add(j + 1, "g0405de_syagai_lhaisen,g0405de_syagai_lhaisen,0,867");
                it_sta.add(j + 1, "g0405de_syagai_oku,g0405de_syagai_oku,282,591");
                it_sta.add(j + 1, "g0405de_syagai_rdenki,g0405de_syagai_rdenki,871,513");
                it_sta.add(j + 1, "g0405de_syagai_rhaisen,g0405de_syagai_rhaisen,660,873");
                it_sta.add(j + 1, "g0405de_syagai_senro,g0405de_syagai_senro,144,972");
                it_sta.add(j + 1, "g0405de_syagai_tenjyo,g0405de_syagai_tenjyo,130,0");
            }
            if (it_sta.get(j).startsWith("g0407sc_syagai,")) {
                it_sta.add(j + 1, "g0407de_syagai_haisen,g0407de_syagai_haisen,0,725");
                it_sta.add(j + 1, "g0407de_syagai_kiretu_a,g0407de_syagai_kiretu_a,336,282");
                it_sta.add(j + 1, "g0407de_syagai_kiretu_b,g0407de_syagai_kiretu_b,0,0");
                it_sta.add(j + 1, "g0407de_syagai_taigan,g0407de_syagai_taigan,336,282");
            }
            if (it_sta.get(j).startsWith("g0501sc_room,")) {
                it_sta.add(j + 1, "g0501de_room_denki,g0501de_room_denki,265,375");
                it_sta.add(j + 1, "g0501de_room_tukue,g0501de_room_tukue,534,927");
            }
            if (it_sta.get(j).startsWith("g0503sc_room,")) {
                it_sta.add(j + 1, "g0503de_room_tenjyo,g0503de_room_tenjyo,0,0");
                it_sta.add(j + 1, "g0503de_room_yuka,g0503de_room_yuka,0,1303");
            }

            // Runs after the inserts for this entry, so a scene is created before its details, and
            // the following passes create the details in list order.
            S_main.item_class.add(new item_class(c, it_sta.get(j)));
        }
    }


    /**
     * Expects every key in ato_ser, and every detail key of a listed scene, to already have an
     * item from make_item, because each is fetched by the index S_main.id_ser returns for it.
     */
    public void make_stage(String ato_ser, Context c) {
        // A limit of 0 drops trailing empty strings, so "a,b," yields two keys, while "a,,b" still
        // yields three with an empty key in the middle.
        String[] ato_ser_s = ato_ser.split(",", 0);

        // Hiding every item first means anything not named in this call ends up hidden, so each
        // call replaces the visible set instead of adding to it.
        for (int i = 0; i < S_main.item_class.size(); i++) {
            S_main.item_class.get(i).item_hide_s(c);
        }
        for (int j = 0; j < ato_ser_s.length; j++){
            Log.i("mess", "ステージアイテム表示　" + ato_ser_s[j]);
            // Exact equality is used here, unlike the prefix test in make_item, because these are
            // bare keys with no trailing fields. The details shown for each scene mirror those
            // make_item inserts for it, so adding a detail means editing both methods.
            if (ato_ser_s[j].equals("g0102sc_syanai")) {
                S_main.item_class.get(S_main.id_ser("g0102de_syanai_isu01")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0102de_syanai_isu02")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0102de_syanai_mado01")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0102de_syanai_mado02")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0102de_syanai_oku")).item_show_s(c);
            }
            if (ato_ser_s[j].equals("g0105sc_syanai")) {
                S_main.item_class.get(S_main.id_ser("g0105de_syanai_mado")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0105de_syanai_isu")).item_show_s(c);
            }
            if (ato_ser_s[j].equals("g0401sc_syagai")) {
                S_main.item_class.get(S_main.id_ser("g0401de_syagai_syaryo")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0401de_syagai_syarin")).item_show_s(c);
            }
            if (ato_ser_s[j].equals("g0402sc_syagai")) {
                S_main.item_class.get(S_main.id_ser("g0402de_syagai_denkiban")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0402de_syagai_door")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0402de_syagai_gareki")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0402de_syagai_senro")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0402de_syagai_syaryou")).item_show_s(c);
            }

            if (ato_ser_s[j].equals("g0403sc_syagai")) {
                S_main.item_class.get(S_main.id_ser("g0403de_syagai_cab")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0403de_syagai_denki")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0403de_syagai_haisen")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0403de_syagai_senro")).item_show_s(c);
            }

            if (ato_ser_s[j].equals("g0404sc_syagai")) {
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_denki")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_denkiban")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_haisen")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_oku")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_rdenkiban")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_senro")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0404de_syagai_tenjyo")).item_show_s(c);
            }
            if (ato_ser_s[j].equals("g0405sc_syagai")) {
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_ldenki")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_lhaisen")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_oku")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_rdenki")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_rhaisen")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_senro")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0405de_syagai_tenjyo")).item_show_s(c);
            }
            if (ato_ser_s[j].equals("g0407sc_syagai")) {
                S_main.item_class.get(S_main.id_ser("g0407de_syagai_haisen")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0407de_syagai_kiretu_a")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0407de_syagai_kiretu_b")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0407de_syagai_taigan")).item_show_s(c);
            }

            if (ato_ser_s[j].equals("g0501sc_room")) {
                S_main.item_class.get(S_main.id_ser("g0501de_room_denki")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0501de_room_tukue")).item_show_s(c);
            }
            if (ato_ser_s[j].equals("g0503sc_room")) {
                S_main.item_class.get(S_main.id_ser("g0503de_room_tenjyo")).item_show_s(c);
                S_main.item_class.get(S_main.id_ser("g0503de_room_yuka")).item_show_s(c);
            }

            // Each listed key is shown itself after any details, whether or not it matched one of
            // the scenes above.
            S_main.item_class.get(S_main.id_ser(ato_ser_s[j])).item_show_s(c);
        }
    }

    /**
     * Compares in a chain, so the first match wins and a scene key, or any key not listed here,
     * falls through. Each text holds exactly one ASCII comma, after the leading field 4, so
     * splitting a result on "," gives two parts: that field and the text.
     */
    public String add_comm(String ser) {
        // examine text for a detail item, empty when the item has none
        String i = "";

        // A null ser throws here, since equals is called on it.
        if (ser.equals("g0102de_syanai_isu01")) {
            i = "4,電車用の横に並んだ椅子だ。";
        } else if (ser.equals("g0102de_syanai_isu02")) {
            i = "4,椅子は傾いていて、座ると　　疲れそうだ。";
        } else if (ser.equals("g0102de_syanai_mado01")) {
            i = "4,ドアや窓は開かない。";
        } else if (ser.equals("g0102de_syanai_mado02")) {
            i = "4,窓の外は真っ暗で何も見えない";
        } else if (ser.equals("g0102de_syanai_oku")) {
            i = "4,通路の奥は暗くて見えない。";
        } else if (ser.equals("g0105de_syanai_mado")) {
            i = "4,窓の外は暗くて見えず、　　　あける事も出来ない。";
        } else if (ser.equals("g0105de_syanai_isu")) {
            i = "4,まだ新しい車両だろうか。　　椅子も綺麗だ。";
        } else if (ser.equals("g0401de_syagai_syaryo")) {
            i = "4,ずいぶん綺麗な車両だ。　　　まだ新しいのだろうか。";
        } else if (ser.equals("g0401de_syagai_syarin")) {
            i = "4,大きな車輪だ。";
        } else if (ser.equals("g0402de_syagai_denkiban")) {
            i = "4,電気のスイッチ盤だ。　　　　電気は来ていないようだな。";
        } else if (ser.equals("g0402de_syagai_door")) {
            i = "4,ドアははずれかけている。";
        } else if (ser.equals("g0402de_syagai_gareki")) {
            i = "4,瓦礫が積み重なっている。";
        } else if (ser.equals("g0402de_syagai_senro")) {
            i = "4,線路から脱線している。　　　脱線時は相当な衝撃だっただろう。";
        } else if (ser.equals("g0402de_syagai_syaryou")) {
            i = "4,車両は歪んでいる。";
        } else if (ser.equals("g0403de_syagai_cab")) {
            i = "4,後部車両だ。";
        } else if (ser.equals("g0403de_syagai_denki")) {
            i = "4,小型の電気制御盤だ。";
        } else if (ser.equals("g0403de_syagai_haisen")) {
            i = "4,電気の配線が通っている。";
        } else if (ser.equals("g0403de_syagai_senro")) {
            i = "4,線路から車両がはずれているがダメージは少なそうだな。";
        } else if (ser.equals("g0404de_syagai_denki")) {
            i = "4,電灯は消えている。";
        } else if (ser.equals("g0404de_syagai_denkiban")) {
            i = "4,小型の電気制御盤だ。";
        } else if (ser.equals("g0404de_syagai_haisen")) {
            i = "4,電気の配線が通っている。";
        } else if (ser.equals("g0404de_syagai_oku")) {
            i = "4,奥は暗くて見えない。。";
        } else if (ser.equals("g0404de_syagai_rdenkiban")) {
            i = "4,小型の電気制御盤だ。";
        } else if (ser.equals("g0404de_syagai_senro")) {
            i = "4,線路上は歩くにくいな。";
        } else if (ser.equals("g0404de_syagai_tenjyo")) {
            i = "4,思ったより天井は高いな。";
        } else if (ser.equals("g0405de_syagai_ldenki")) {
            i = "4,電気の操作盤だ。";
        } else if (ser.equals("g0405de_syagai_lhaisen")) {
            i = "4,配線用のスペースだ。";
        } else if (ser.equals("g0405de_syagai_oku")) {
            i = "4,奥は暗くて見えない。";
        } else if (ser.equals("g0405de_syagai_rdenki")) {
            i = "4,電気の操作盤だ。";
        } else if (ser.equals("g0405de_syagai_rhaisen")) {
            i = "4,配線用のスペースだ。";
        } else if (ser.equals("g0405de_syagai_senro")) {
            i = "4,線路は続いている。";
        } else if (ser.equals("g0405de_syagai_tenjyo")) {
            i = "4,天井の向こうは地上だろうか。";
        } else if (ser.equals("g0407de_syagai_haisen")) {
            i = "4,配線も途中でちぎれている。。";
        } else if (ser.equals("g0407de_syagai_kiretu_a")) {
            i = "4,分断され、大きな穴が口を開けている。";
        } else if (ser.equals("g0407de_syagai_kiretu_b")) {
            i = "4,断面が痛々しい。";
        } else if (ser.equals("g0407de_syagai_taigan")) {
            i = "4,少し高さ方向にもずれている。";
        } else if (ser.equals("g0501de_room_denki")) {
            i = "4,電灯がある。電気は通じてないようだ。";
        } else if (ser.equals("g0501de_room_tukue")) {
            i = "4,事務機がある。";
        } else if (ser.equals("g0503de_room_tenjyo")) {
            i = "4,配線は頭上にも通っている。";
        } else if (ser.equals("g0503de_room_yuka")) {
            i = "4,床は掃除が行き渡っている。";
        }


        return i;
    }

    /**
     * Does the same lookup make_stage performs inline, passing the index from S_main.id_ser to get
     * on the shared list, so the key must already have an item created by make_item.
     */
    public item_class id_ser(String ser) {
        int index = S_main.id_ser(ser);
        return S_main.item_class.get(index);
    }
}
