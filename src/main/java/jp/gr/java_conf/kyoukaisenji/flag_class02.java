/*
 * Drives the second chapter of a tap-driven scene. The constructor registers the image items once.
 * stage_sort passes one of four stage ID lists to make_stage. decision turns each tapped ID into
 * an ordered list of comma-separated command strings for the caller. Story progress lives in s[1],
 * which counts the talk with the standing girl from 0 to 6, and in s[2], which tracks the battery
 * search (0, then 1 after the battery is dropped, then 3 once both pieces are found); the static f
 * is 1 from the start of the stage-3 search until both pieces are picked up. Every ID named by
 * stage_sort or decision has to match the first field of a string registered in the constructor.
 */
package jp.gr.java_conf.kyoukaisenji;

import android.content.Context;

import java.util.ArrayList;

/**
 * Subclass whose state is the static f plus the per-instance s array; the registration and lookup
 * helpers it calls (make_item, make_stage, id_ser, add_comm) come from flag_class.
 */
class flag_class02 extends flag_class {
    /**
     * Static, so every flag_class02 instance shares it: decision sets it to 1 when the stage-3
     * light search begins and back to 0 when the second battery piece is picked up.
     */
    static int f = 0;
    /**
     * In this class only s[1] (girl conversation step, 0 to 6) and s[2] (battery step, 0, 1 or 3)
     * are read or written; both start at 0 for each new instance.
     */
    int[] s = new int[50];

    /**
     * Builds every registration string for this chapter and hands the whole list to make_item in
     * one call, so all IDs exist before any stage or tap refers to them.
     */
    public flag_class02(Context context) {
        ArrayList<String> it_sta = new ArrayList<String>();//アイテム画像準備用
        //各要素：ID,画像ファイル名,x,y
        it_sta.add("g0201sc_syanai,g0201sc_syanai,0,0");//g0201sc_syanai
        it_sta.add("g0202sc_syanai,g0202sc_syanai,0,0");//g0202sc_syanai
        it_sta.add("g0203sc_syanai,g0203sc_syanai,0,0");//g0203sc_syanai
        // The ID and the file name differ here, so g0204sc_syanai is registered under its own ID
        // but reuses the stage-3 background image.
        it_sta.add("g0204sc_syanai,g0203sc_syanai,0,0");//g0204sc_syanai
        // The frame gets a chapter-2 ID while reusing an image whose name starts with g0101, so it
        // can be shown and hidden under this chapter's ID.
        it_sta.add("g0202ss_waku,g0101ss_waku,390,560");//g0202ss_waku
        it_sta.add("g0202it_battery,g0202it_battery,300,1000");//g0202it_battery
        it_sta.add("g0203it_battery_main,g0203it_battery_main,750,450");//g0203it_battery_main
        it_sta.add("g0203it_battery_code,g0203it_battery_code,90,780");//g0203it_battery_code
        it_sta.add("g0610it_mado,g0610it_mado,0,360");//g0610it_mado
        // The negative offsets are half of 1080 by 1920, so this light image starts positioned
        // around the top-left corner; the stage-3 background tap later moves it by the same kind
        // of offset.
        it_sta.add("g0203it_hikari,g0203it_hikari,-540,-960");//g0203it_hikari　懐中電灯の光
        it_sta.add("g0201it_smaho,g0101it_smaho,500,1300");//g0201it_smaho
        it_sta.add("g0201it_water,g0102it_water,5,862");//g0201it_water
        it_sta.add("g0201ch_yoko01,g0201ch_yoko01,585,762");//g0201ch_y01
        it_sta.add("g0201ch_yoko02_0,g0201ch_yoko02_0,132,340");//g0201ch_y02
        it_sta.add("g0201ch_tachi01,g0201ch_tachi01,250,405");//g0201ch_t01
        // These two entries carry a fifth comma field (1 and 4) that the other registrations lack;
        // it is passed through to make_item unchanged.
        it_sta.add("g0201ch_tachi01_me_0,g0201ch_tachi01_me_0,455,677,1");//g0201ch_t01
        it_sta.add("g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,564,805,4");//g0201ch_t01
        it_sta.add("g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,432,640");//g0201ch_t01
        it_sta.add("g0201ch_tachi01_ookuchi,g0201ch_tachi01_ookuchi,564,802");//g0201ch_t01
        it_sta.add("g0201ch_tachi01_oome,g0201ch_tachi01_oome,455,674");//g0201ch_t01
        //↓このイメージはg0201で地震発生後のみ出現する。
        it_sta.add("g0201ch_tachi01_mayu_komari2,g0201ch_tachi01_mayu_komari,432,635");//g0201ch_mayu_komari
        // S_main.tys is read once, when the constructor builds the string, so a later change to it
        // does not move these arrows.
        it_sta.add("g0201et_yajirusi_u,g0000et_yajirusi_u,214,"+S_main.tys);//g0201et_yajirusi_u
        it_sta.add("g0201et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);//g0201et_yajirusi_d

        it_sta.add("g0202et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);//g0202et_yajirusi_d

        it_sta.add("g0203et_yajirusi_d,g0000et_yajirusi_d,653,"+S_main.tys);//g0203et_yajirusi_d
        make_item(it_sta,context);
    }

    //アイテム出現
    //場面補完　初期状態のアイテム呼び出しまとめ
    public void stage_sort(String stage,Context context){
        // The default "0" reaches make_stage whenever the stage name matches none of the four
        // literals below.
        String it_act="0";
        //ステージ１
        if (stage.equals("ステージ１")){
            // The stage-1 layout includes the standing girl's face parts, so hiding or showing
            // them is left to the commands decision adds afterwards.
            it_act="g0201sc_syanai,g0201ch_yoko01,"
                    +"g0610it_mado,"//窓
                    +"g0201ch_tachi01,g0201ch_tachi01_me_0,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_mayu,g0201et_yajirusi_u,g0201ch_tachi01_mayu,g0201et_yajirusi_d";
        }
        //ステージ２
        if (stage.equals("ステージ２")){
            // Only the background, the dropped battery and the back arrow make up stage 2.
            it_act="g0202sc_syanai,g0202it_battery,"
                    +"g0202et_yajirusi_d";
        }
        //ステージ３
        if (stage.equals("ステージ３")){
            // Stage 3 adds the light, both battery pieces and the frame, which match the IDs
            // decision checks while s[2] is 1.
            it_act="g0203sc_syanai,g0203it_hikari,"
                    +"g0203it_battery_main,g0203it_battery_code,"
                    +"g0202ss_waku,g0203et_yajirusi_d";
        }
        //ステージ４
        if (stage.equals("ステージ４")){
            // Stage 4 is a close-up made of the g0204 background and the lying girl's image.
            it_act="g0204sc_syanai,g0201ch_yoko02_0";
        }
        // Exactly one stage list is applied per call, because the four names are distinct and at
        // most one if matches.
        make_stage(it_act,context);
    }

    //タップ時の処理
    @Override
    public ArrayList<String> decision(String name,Context context) {
        // Each branch below compares name with a different literal, so at most one of them adds
        // scene commands; add_comm's result is appended after them.
        ArrayList<String> it_act=new ArrayList<String>();
        //章始め
        if (name.equals("chapt_start")){
            // The chapter start loads stage 1 first and then adds commands naming the stage's
            // arrows and characters, so those commands act on items that are already part of the
            // layout.
            stage_sort("ステージ１",context);
            it_act.add("2,0,g0201et_yajirusi_u");
            it_act.add("2,0,g0201et_yajirusi_d");
            it_act.add("2,0,g0201ch_yoko01");
            it_act.add("2,0,g0201ch_tachi01");
            it_act.add("2,0,g0201ch_tachi01_me_0");
            it_act.add("2,0,g0201ch_tachi01_kuchi_0");
            it_act.add("2,0,g0201ch_tachi01_mayu");
            // These plain numeric entries and the ones below carry no item ID and are passed
            // through to the caller in this order.
            it_act.add("10,1");
            it_act.add("10,2");
            it_act.add("10,3");
            it_act.add("6,g0201it_smaho");
            it_act.add("6,g0201it_water");
            it_act.add("11,1,1,0,0,0,40");
            it_act.add("17");


            it_act.add("4,車内が・・　　　　　　　　　▼ひどいありさまだ。▼　");
            it_act.add("11,1,1,0,0,0,60");
            it_act.add("4,！！　　　　　　　　　　　　▼また暗くなった・・・　　　　▼　");
            it_act.add("4,バッテリーの残量がわずかだ。▼急いでなんとかしなければ！");
        }
        //ステージ１
        //窓
        if (name.equals("g0610it_mado")){
            it_act.add("4,窓の外は暗く何も見えない。");
        }
        //車内
        if (name.equals("g0201sc_syanai")){
            //矢印判定
            if (s[2] == 3) {
                it_act.add("4,車内は歪んでいて、　　　　　いたる所が壊れている。");
            } else {
                it_act.add("4,車内は歪んでいて、　　　　　いたる所が壊れている。　　　▼慎重に先に進んで見るか・・・");
                it_act.add("3,1,g0201et_yajirusi_u");
            }
        }
        //女の子
        if (name.equals("g0201ch_yoko01")){
            // The first tap only raises s[1] from 0 to 1 and shows a short line. Any later tap,
            // with s[1] of 1 or more, switches to the stage-4 close-up and plays the water scene.
            if (s[1]==0){
                s[1]=1;
                it_act.add("4,あれは、もしかして・・　　　▼人・・！？▼　");
            }else{
                stage_sort("ステージ４",context);
                it_act.add("4,女の子が倒れている。　　　　▼息はしているようだ・・・　　▼声をかけてみるか。▼　");
                it_act.add("4,「だ・・・・大丈夫？」　　　▼反応はないな・・　　　　　　▼「しっかりして！」　　　　　▼　");
                // Entries starting with 14 name an existing item ID followed by another image
                // name, here the lying girl's second image.
                it_act.add("14,g0201ch_yoko02_0,g0201ch_yoko02_1,0");
                it_act.add("4,女の子「う～ん・・」▼　");
                it_act.add("4,女の子「み・・・水を・・・」▼　");
                it_act.add("4,「あ・・はい。水」▼　");
                it_act.add("11,1,1,0,0,0,255");
                it_act.add("4,すごい勢いで飲み干している。▼よっぽどのどが渇いていたのだろう。");
                it_act.add("2,0,g0201it_water");
            }
        }
        //立ってる子
        if (name.equals("g0201ch_tachi01")){
            // Each tap advances the talk one step: s[1]=1 plays case 1 and stores 2, and so on up
            // to case 5, which stores 6. Case 6 leaves s[1] at 6, so further taps replay it. With
            // s[1] at 0 no case matches and nothing is added here.
            switch (s[1]){
                case 1:
                    s[1]=2;
                    it_act.add("4,「えと・・君は？」▼ ");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
                    // The same mouth-part command recurs before most spoken lines in the cases
                    // below, always with identical numbers.
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,女の子「え・・・覚えてないんだね。」▼　");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_1,0");
                    it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,0");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,女の子「あんな事があったから▼無理もないか・・」▼　");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,女の子「私は宮田ひかりと言います。▼見ての通り、本車の車掌だよ！」▼　");
                    it_act.add("4,車掌・・・　　　　　　　　　▼変わった服装だとは思ったけど▼　");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,0");
                    it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu_okori,0");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「あ！私みたいなのが車掌なんて信じられないって今思ったでしょ！」▼　");
                break;
                case 2:
                    s[1]=3;
                    it_act.add("4,「ところでこの状況、いったい何があったの？」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,0");
                    it_act.add("4,ひかり「何がおきているかも分からないみたいね。」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「昨日の事なんだけど、▼この地下鉄で走行中に、大きな地震があったの」▼　");
                    it_act.add("4,ここは地下鉄内だったのか・・▼　");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,0");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「そして、落盤事故が発生して、▼車両は見ての通り。」");
                break;
                case 3:
                    s[1]=4;
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「大規模な救出活動が行なわれて・・」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「軽症者はいたけど、奇跡的に死亡者はゼロ。」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
                    it_act.add("4,ひかり「私たち以外は全員救出されたわ。」▼　");
                    it_act.add("4,「僕達は・・・・なぜ？」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「最後に残った私たちが脱出する直前に、▼また大規模な揺れが来たの。」▼　");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_1,0");
                    it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu_komari,0");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「そして、脱出口がふさがって、▼また取り残されてしまったの・・・」");
                break;
                case 4:
                    s[1]=5;
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「その後、1日たったけど▼救助は未だ来てないの。」▼　");
                    it_act.add("4,「うーん。▼脱出口を開くのに時間がかかってるのかな・・」▼　");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_0,0");
                    it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu,0");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「取り残された時、あなたは強く頭を打って、▼気を失ってしまったの。」▼　");
                    it_act.add("4,それで記憶がなくなってしまったのかな・・・▼　");
                    it_act.add("4,うーん。思い出せない・・・・▼う・・う・・頭が・・痛い・・");
                    it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_3,0");
                    it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu_komari,0");
                break;
                case 5:
                    s[1]=6;
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「大丈夫？？！！」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「記憶が無いのは恐らく一時的な物じゃないのかな。」▼　");
                    it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,2,200,100,30,50,100");//kuchi
                    it_act.add("4,ひかり「時間が経って自然に思い出せるまで、▼無理に思い出させない方がいいかも。」▼　");
                    it_act.add("4,「う・・うん」　　　　　　　▼頭の痛みは収まった。　　　　そういう物なのかな。▼　");
                    // Case 5 queues the earthquake commands on the background and swaps the girl's
                    // normal face parts for the large-mouth, large-eye and worried-brow items
                    // registered in the constructor.
                    it_act.add("25,1,1");
                    it_act.add("12,g0201sc_syanai,3,2,400,2,60");
                    it_act.add("2,0,g0201ch_tachi01_kuchi_0");
                    it_act.add("2,0,g0201ch_tachi01_me_0");
                    it_act.add("2,0,g0201ch_tachi01_mayu");
                    it_act.add("3,0,g0201ch_tachi01_ookuchi");
                    it_act.add("3,0,g0201ch_tachi01_oome");
                    it_act.add("3,1,g0201ch_tachi01_mayu_komari2");
                    it_act.add("4,「うわ！・・・▼また地震！！」");
                break;
                case 6:
                    it_act.add("2,0,g0201ch_tachi01");
                    it_act.add("2,0,g0201ch_tachi01_ookuchi");
                    it_act.add("2,0,g0201ch_tachi01_oome");
                    it_act.add("2,1,g0201ch_tachi01_mayu_komari2");
                    it_act.add("4,ひかり「この車両は足場が悪いから隣の車両に移動しよう。」▼　");
                    it_act.add("4,それが良さそうだな。");
                    // Only at the end of the talk does a command name the down arrow, whose tap
                    // below adds "1,3".
                    it_act.add("3,1,g0201et_yajirusi_d");
                break;
            }
        }
        //矢印処理
        if (name.equals("g0201et_yajirusi_u")){
            // The up arrow switches to stage 2; while the battery sequence is unfinished it also
            // adds a command naming stage 2's down arrow.
            if (s[2]!=3){
                it_act.add("2,0,g0202et_yajirusi_d");
            }
            stage_sort("ステージ２",context);
            it_act.add("4,後部の扉の前に来た。");
        }
        if (name.equals("g0201et_yajirusi_d")){
            it_act.add("1,3");
        }
        //携帯
        if (name.equals("g0201it_smaho")){
            // The phone and the water respond only when the value v returned by id_ser for the
            // tapped ID equals 4; otherwise only add_comm's text can be added.
            if ( id_ser(name).v == 4 ){
                it_act.add("4,電波は届いていない。　　　　ライト代わりになりそうだ。");
            }
        }
        //水
        if (name.equals("g0201it_water")) {
            if (id_ser(name).v==4){
                it_act.add("4,蓋は開いていない。　　　　　十分飲めそうだ。");
            }
        }
        //ステージ２
        //車内アイテム
        if (name.equals("g0202sc_syanai")){
            // s[2] becomes 1 only after the battery is tapped, so the background opens stage 3
            // just after the battery has been dropped. Before that, tapping it only reports that
            // the way is blocked.
            if (s[2]==1){
                stage_sort("ステージ３",context);
                it_act.add("2,0,g0203et_yajirusi_d");
                it_act.add("11,0,1,0,0,0,255");
                //光の表示
                it_act.add("13,g0203it_hikari");
                // f is set in the same step that adds the command naming the light item, and is
                // cleared when the second battery piece is found.
                f = 1;
                it_act.add("4,【光をドラッグして床に落ちたバッテリーを探そう】");
            }else{
                it_act.add("4,これ以上は進めそうにないな。");
            }
        }
        //バッテリー
        if (name.equals("g0202it_battery")){
            it_act.add("3,1,g0202ss_waku");
            it_act.add("14,g0202it_battery,g0202it_batteryb,0");
            it_act.add("9,g0202it_battery,450,620");
            it_act.add("4,おや？　　　　　　　　　　　▼携帯の外付けバッテリーだ！　▼　");
            it_act.add("2,0,g0202it_battery");
            it_act.add("2,0,g0202ss_waku");
            it_act.add("25,1,1");
            it_act.add("12,g0202sc_syanai,3,2,400,2,60");
            it_act.add("4,うあっ！！！　地震？！　　　▼しまった・・・バッテリーを　落してしまった。▼　");
            it_act.add("4,急いで床を探そう！");
            // s[2] is set after the drop scene has been queued, which enables the stage-3 branch
            // of the background tap.
            s[2]=1;
        }
        //矢印
        if (name.equals("g0202et_yajirusi_d")){
            stage_sort("ステージ１",context);
            // Returning to stage 1 before the first tap on the lying girl (s[1] still 0) adds a
            // command naming her image, along with a remark that the car looks different.
            if (s[1]==0){
                it_act.add("3,1,g0201ch_yoko01");
                it_act.add("4,ん？　　　　　　　　　　　　▼前見たときと少し違うかな・・▼さっきの地震のせいか。");
            }
        }
        //ステージ３
        //車内
        if (name.equals("g0203sc_syanai")){
            // Tapping the background repositions the light by subtracting 1080 and 1920 from
            // S_main.tx and S_main.ty. For example tx 1500 and ty 2400 give
            // "9,g0203it_hikari,420.0,480.0".
            it_act.add("9,g0203it_hikari,"+String.valueOf(S_main.tx-1080f)+","+String.valueOf(S_main.ty-1920f));
        }
        //バッテリー本体
        if (name.equals("g0203it_battery_main")){
            it_act.add("2,0,g0203it_battery_main");
            it_act.add("25,1,0");
            // Each piece stores f=1 in the object id_ser returns and then checks the other piece's
            // flag, so the order does not matter. If the cord is tapped first, the main unit's
            // flag is still 0 and the "find the main unit" line is shown; tapping the main unit
            // next sees the cord's flag at 1, clears the static f and adds a command naming the
            // exit arrow.
            id_ser("g0203it_battery_main").f=1;
            //状態チェック　未だなら
            if (id_ser("g0203it_battery_code").f==0){
                it_act.add("4,バッテリー本体だ　　　　　　▼携帯と繋ぐコードもみつけねば");
            }else{
                f = 0;
                it_act.add("4,バッテリー本体だ　　　　　　▼これで何とかなるぞ！　　　　▼携帯に接続しよう。▼　");
                it_act.add("3,1,g0203et_yajirusi_d");
            }
        }
        //バッテリーコード
        if (name.equals("g0203it_battery_code")){
            it_act.add("2,0,g0203it_battery_code");
            it_act.add("25,1,0");
            id_ser("g0203it_battery_code").f=1;
            //状態チェック　未だなら
            if (id_ser("g0203it_battery_main").f==0){
                it_act.add("4,携帯と接続するコードだ　　　▼バッテリー本体もみつけねば。");
            }else{
                f = 0;
                it_act.add("4,携帯と接続するコードだ　　　▼これで何とかなるぞ！　　　　▼携帯に接続しよう。▼　");
                it_act.add("3,1,g0203et_yajirusi_d");
            }
        }
        if (name.equals("g0203et_yajirusi_d")){
            stage_sort("ステージ２",context);
            // Setting s[2] to 3 finishes the battery sequence; the stage-1 background and the
            // up-arrow branches check for this value.
            s[2]=3;
            it_act.add("3,1,g0202et_yajirusi_d");
            it_act.add("4,明るく照らせるようになった。▼しばらくは持つだろう。");
        }
        //ステージ４
        //開放
        if (name.equals("g0201ch_yoko02_0")){
            // Tapping the lying girl's close-up returns to stage 1. It adds a command naming the
            // lying-girl item from stage 1, and commands naming the standing girl and her face
            // parts.
            stage_sort("ステージ１",context);//車内マップに戻す
            it_act.add("2,0,g0201ch_yoko01");
            it_act.add("3,1,g0201ch_tachi01");
            it_act.add("3,1,g0201ch_tachi01_me_0");
            it_act.add("3,1,g0201ch_tachi01_kuchi_0");
            it_act.add("3,1,g0201ch_tachi01_mayu");
            it_act.add("14,g0201ch_tachi01_kuchi_0,g0201ch_tachi01_kuchi_egao,0");
            it_act.add("14,g0201ch_tachi01_mayu,g0201ch_tachi01_mayu_komari,0");
            it_act.add("11,1,1,0,0,0,0");
            it_act.add("12,g0201ch_tachi01_me_0,2,1,-1,5000,100");
            it_act.add("12,g0201ch_tachi01_kuchi_0,2,1,1,200,100,30,50,100");
            it_act.add("4,女の子「ありがとう。おかげでだいぶ楽になりました。」");
        }
        // add_comm is called for every name, including names that matched a branch above, so its
        // text always comes after any scene commands.
        String kome=add_comm(name);
        if (kome != ""){//コメントがあれば追加
            it_act.add(kome);
        }
        // An unmatched name with no add_comm text still returns one entry, "0", so the caller
        // never gets an empty list.
        if (it_act.size()==0){
            it_act.add("0");
        }
        return it_act;
    }

}
