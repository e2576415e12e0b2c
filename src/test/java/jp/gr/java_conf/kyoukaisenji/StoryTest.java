/*
 * Plays each story scene by taps, from a title start or a direct load, to the scene it leads to,
 * checking messages, item states and the next flag_class. enter queues command 1,n on it_info and
 * waits for the scene. playUntil keeps turning pages while timers swap scenes on their own. Shared
 * helpers cover the timed parts of scenes 6, 12 and 14: the bear in the cab is dodged by watching
 * its animation frame, and PUSH is pressed only while the scene's tm_f is 1. Second-round tests
 * first save an lc of 51.
 */
package jp.gr.java_conf.kyoukaisenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Each story scene played by taps from its start to the scene it leads to. */
public class StoryTest extends Game {

    /** Enters scene n as the game does, by command 1,n. */
    static void enter(int n) {
        // The activity is started first, so the command goes on the queue of a running game.
        start();
        S_main.it_info.add("1," + n);
        play();
        assertScene(String.format("flag_class%02d", n));
    }

    /** Plays on (turning pages) until the scene is loaded, as timers drive some scenes. */
    static void playUntil(String scene) {
        // Ninety seconds bound the wait, so a scene that never comes fails the test instead of
        // hanging.
        long deadline = System.currentTimeMillis() + 90000;
        // play returns after a quiet spell, but a timer may load the next scene later, so the
        // check repeats.
        while (!scene().equals(scene)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError(scene + " never came, still " + scene());
            }
            play();
        }
        // One more play lets whatever the new scene queues on entry run before the caller checks
        // it.
        play();
    }

    @Test
    public void scene01OpensTheRearDoorWithBarAndGlove() {
        start();
        tap("g0001it_select_a01");
        // Each tap waits for its queue before the next, so the list is the player's route through
        // the car.
        tap("g0101it_yami", "g0101it_smaho", "g0101et_yajirusi_l", "g0102it_water", "g0102et_yajirusi_u");
        tap("g0103it_koubu_doornobu");
        // The door knob before the bar is found only gives a hint, and the scene stays.
        assertEquals("何かこじ開けられる物は　　　ないだろうか。", message());
        tap("g0103et_yajirusi_l", "g0104it_berl", "g0104et_yajirusi_r", "g0103et_yajirusi_d", "g0102et_yajirusi_r");
        tap("g0104it_berl", "g0106it_gunte");
        // v 2 marks an item taken into the item bar, the same state SystemTest checks for the
        // phone.
        assertEquals(2, item("g0106it_gunte").v);
        tap("g0105et_yajirusi_l", "g0102et_yajirusi_u", "g0103it_koubu_doornobu");
        assertEquals("ドアが開いた。", message());
        tap("g0103sc_syanai");
        assertScene("flag_class02");
    }

    @Test
    public void scene02FindsTheBatteryAndWakesTheConductor() {
        enter(2);
        tap("g0201sc_syanai", "g0201et_yajirusi_u", "g0202it_battery", "g0202sc_syanai");
        // Taking the battery sets flag_class02.f to 1 before the dark floor view opens.
        assertEquals(1, flag_class02.f);
        // the light follows a finger dragged over the dark floor
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share one time stamp; only the positions matter here.
        Play.view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 540, 300, 0));
        play();
        Play.view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 600, 400, 0));
        play();
        Play.view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 600, 400, 0));
        // The light is expected at the finger less the 1080 by 1920 screen: x 600 gives xs -480,
        // and y 400 gives ys -1520.
        assertEquals(600 - 1080, item("g0203it_hikari").xs, 0);
        assertEquals(400 - 1920, item("g0203it_hikari").ys, 0);
        tap("g0203it_battery_main", "g0203it_battery_code", "g0203et_yajirusi_d", "g0202et_yajirusi_d");
        tap("g0201ch_yoko01", "g0201ch_yoko01", "g0201ch_yoko02_0");
        // Six taps on the conductor step through the talk before the down arrow opens scene 3.
        for (int talk = 1; talk <= 6; talk++) {
            tap("g0201ch_tachi01");
        }
        tap("g0201et_yajirusi_d");
        assertScene("flag_class03");
    }

    @Test
    public void scene03OpensTheLockAndTheValve() {
        enter(3);
        tap("g0301ch_tachi01", "g0303et_yajirusi_r", "g0305ch_suwari01", "g0305et_yajirusi_r", "g0304sc_syanai");
        tap("g0304et_yajirusi_l", "g0305ch_suwari01", "g0305et_yajirusi_r", "g0304et_yajirusi_r", "g0306it_nankin");
        // The dials are tapped in the order the first-round lock accepts.
        tap("g0306ss_nankin1", "g0306ss_nankin0", "g0306ss_nankin2", "g0306ss_nankin4");
        tap("g0306sc_syanai", "g0306it_driver", "g0306et_yajirusi_l", "g0306it_driver", "g0304it_isu");
        tap("g0304ss_valve_futa", "g0304sc_syanai", "g0304sc_syanai");
        assertScene("flag_class04");
    }

    @Test
    public void scene03SecondRoundAsksWhichKeyBeforeTheLock() throws Exception {
        TitleTest.saved("51,0,51,0,0,0,0,0,0,0,0,0");
        enter(3);
        tap("g0301ch_tachi01", "g0303et_yajirusi_r", "g0305ch_suwari01", "g0305et_yajirusi_r", "g0304et_yajirusi_r");
        // In the second round the lock first shows choice buttons; a02 is the one tapped here.
        tap("g0306it_nankin", "g0306it_select_a02");
        // Choosing a02 stores 2 in p1, shows the first dial and hides the choices.
        assertEquals(2, S_main.p1);
        assertTrue(shown("g0306ss_nankin1"));
        assertFalse(shown("g0306it_select_a01"));
    }

    @Test
    public void scene04UnlocksTheDoorWithTheKey() {
        enter(4);
        tap("g0401et_yajirusi_r", "g0401it_kagi", "g0402et_yajirusi_d", "g0401et_yajirusi_l", "g0403et_yajirusi_l");
        tap("g0404et_yajirusi_u", "g0405it_kaidan", "g0405et_yajirusi_l", "g0406it_doornobu");
        // Without the key the door only answers locked, and the scene stays.
        assertEquals("ドアには鍵が掛かっている。", message());
        tap("g0401it_kagi", "g0406it_doornobu");
        assertScene("flag_class05");
    }

    @Test
    public void scene04WrongChoiceEndsInTheDarkEndingWithoutMusic() {
        enter(4);
        // This route up the stairs and the first choice lead to scene 15 with jo 10.
        tap("g0401et_yajirusi_l", "g0403et_yajirusi_l", "g0404et_yajirusi_u", "g0405et_yajirusi_u", "g0405it_select_a01");
        assertScene("flag_class15");
        assertEquals(10, S_main.jo);
        assertFalse(S_main.mp.isPlaying());
        // jo 10 plays with the music stopped and adds to none of e1 to e4, so this dark end is not
        // counted as an ending.
        assertEquals(0, S_main.e1 + S_main.e2 + S_main.e3 + S_main.e4);
    }

    @Test
    public void scene05PhoneInTheItemBarAnswers() {
        enter(5);
        // The first tap selects the phone in the item bar and the second describes it, even in a
        // directly entered scene.
        tap("g0101it_smaho", "g0101it_smaho");
        assertEquals("電波は届いていない。　　　　ライト代わりになりそうだ。", message());
    }

    @Test
    public void scene05GetsTheKeyByRouterAndOpensTheLocker() {
        enter(5);
        tap("g0501et_yajirusi_u", "g0502it_kaichu", "g0101it_smaho", "g0502it_lancable", "g0502it_rooter", "g0502it_smaho");
        // The router and phone turn the key visible as taken (v 2) before the locker is opened.
        assertEquals(2, item("g0502it_kagi").v);
        tap("g0502et_yajirusi_d", "g0502it_kagi", "g0501it_locker", "g0501it_kyukyu", "g0501it_syokaki", "g0501et_yajirusi_d");
        assertScene("flag_class06");
    }

    /** Scene 6 up to the bear, with the extinguisher selected. */
    static void treatTheConductorAndMeetTheBear() {
        // The down and right arrows lead back through the car to the door where the conductor
        // waits.
        enter(6);
        tap("g0405et_yajirusi_d", "g0404et_yajirusi_d", "g0403et_yajirusi_r", "g0401it_door");
        tap("g0501it_kyukyu", "g0305ch_suwari01", "g0408et_yajirusi_r", "g0401et_yajirusi_l", "g0403et_yajirusi_l");
        // The extinguisher is left selected, so each later tap on the bear sprays it.
        tap("g0501it_syokaki");
    }

    @Test
    public void scene06TreatsTheConductorAndDrivesTheBearBack() {
        treatTheConductorAndMeetTheBear();
        // Spraying stops as soon as the up arrow shows, since spraying on ends the scene in the
        // dark (see the test further below).
        while (!shown("g0404et_yajirusi_u")) {
            tap("g0404ch_kuma01");
        }
        tap("g0404et_yajirusi_u", "g0405et_yajirusi_l", "g0406it_doornobu");
        assertScene("flag_class07");
    }

    @Test
    public void scene07EntersThePasswordAndReachesTheBatteryRoom() {
        enter(7);
        tap("g0501et_yajirusi_u", "g0502it_smaho");
        // The keys are pressed in the order the password accepts; once entered, the phone is back
        // at v 2.
        for (int key : new int[] {1, 6, 3, 8, 7, 2, 4, 5}) {
            tap("g0702ss_password" + key);
        }
        tap("g0702ss_passwordent");
        assertEquals(2, item("g0101it_smaho").v);
        tap("g0000et_alfa", "g0101it_smaho", "g0701it_select_a01", "g0000et_alfa", "g0502et_yajirusi_d");
        tap("g0501it_door", "g0501it_door", "g0504it_mado", "g0504et_yajirusi_u", "g0503sc_room");
        tap("g0503it_hand", "g0503it_door", "g0503et_yaji_u");
        assertScene("flag_class08");
    }

    @Test
    public void scene08AnswersTheRockPuzzle() {
        enter(8);
        // Answers a01, b03 and c02 solve the rock puzzle; a02 instead gives the message checked in
        // the next test.
        tap("g0801et_yajirusi_u", "g0802it_ana", "g0801it_select_a01", "g0801it_select_b03", "g0801it_select_c02");
        tap("g0802et_yajirusi_d", "g0801et_yajirusi_l");
        assertScene("flag_class09");
    }

    @Test
    public void scene08WrongAnswerLetsThePuzzleStartAgain() {
        enter(8);
        tap("g0801et_yajirusi_u", "g0802it_ana", "g0801it_select_a02", "g0801it_select_b03", "g0801it_select_c02");
        assertEquals("うーん、何か違うな。", message());
        tap("g0000et_alfa", "g0802it_ana");
        // After a wrong answer the hole shows the first choice again, so the puzzle starts over.
        assertTrue(shown("g0801it_select_a01"));
    }

    @Test
    public void scene09GivesTheHatAndTakesTheCabKey() {
        enter(9);
        tap("g0503it_hand", "g0503et_yajirusi_d", "g0504et_yajirusi_d", "g0501et_yajirusi_d", "g0406et_yajirusi_d");
        tap("g0405et_yajirusi_u", "g0607it_bousi");
        assertEquals(2, item("g0607it_bousi").v);
        tap("g0407et_yajirusi_d", "g0405et_yajirusi_l", "g0406it_doornobu", "g0501it_door", "g0504et_yajirusi_u");
        tap("g0607it_bousi", "g0401ch_tachi01", "g0401ch_tachi01", "g0503et_yajirusi_u", "g0801it_cab");
        tap("g0801et_yajirusi_r", "g0803it_cab", "g0803et_yajirusi_l", "g0801et_yajirusi_l", "g0401ch_tachi01");
        // The stepladder is taken (v 2) after the cab is checked and the conductor spoken to.
        assertEquals(2, item("g0803it_kyatatub").v);
        tap("g0503et_yajirusi_u", "g0801et_yajirusi_r", "g0803it_kyatatub", "g0803it_cab", "g0803it_cab");
        tap("g0803it_cabkagi", "g0000et_alfa", "g0803et_yajirusi_l", "g0801et_yajirusi_l");
        assertScene("flag_class10");
    }

    @Test
    public void scene10TalksInTheCabAndLeavesLeft() {
        enter(10);
        tap("g0401ch_tachi01", "g0503et_yajirusi_u", "g0801et_yajirusi_r");
        tap("g0201ch_tachi01", "g0201ch_tachi01", "g0201ch_tachi01", "g0803et_yajirusi_l", "g0801et_yajirusi_l");
        assertScene("flag_class11");
    }

    @Test
    public void scene11OpensTheDriversDoor() {
        enter(11);
        // Three taps on the car are needed before scene 12 loads.
        tap("g0503et_yajirusi_d", "g0504et_yajirusi_d", "g0501et_yajirusi_d", "g0406et_yajirusi_d", "g0405et_yajirusi_d");
        tap("g0404et_yajirusi_d", "g0403it_syaryou", "g0403it_syaryou", "g0403it_syaryou");
        assertScene("flag_class12");
    }

    /** Scene 12: the phone connects, the cab key starts the cab and the bear attacks. */
    static void startTheCab() {
        enter(12);
        // The phone is selected and used, the cab key is used, and tapping the cab starts the
        // timed bear attack.
        tap("g0101it_smaho", "g0101it_smaho", "g0803it_cabkagi", "g0901sc_cab");
    }

    /** Dodges each charge of the bear: once it winds up (frame 1) the opposite arrow is tapped once. */
    static void dodgeTheBear() {
        // Two minutes bound the whole fight.
        long deadline = System.currentTimeMillis() + 120000;
        boolean tapped = false;
        // The loop ends when the scene changes or the left arrow hides.
        while (S_main.flag_class instanceof flag_class12 && shown("g0000et_l")) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the bear never left");
            }
            boolean windingUp = false;
            // Each pair matches a bear side with the opposite arrow: a bear on the left is dodged
            // with the right arrow.
            for (String[] side : new String[][] {{"g0901ch_kuma_l", "g0000et_r"}, {"g0901ch_kuma_r", "g0000et_l"}}) {
                item_class bear = item(side[0]), button = item(side[1]);
                // Frame 1 is the wind-up, and the arrow must show for the tap to count.
                if (bear.v == 1 && bear.image_num == 1 && button.v == 1) {
                    windingUp = true;
                    // The frame stays 1 over several polls, so tapped keeps one wind-up from
                    // getting two taps.
                    if (!tapped) {
                        Play.tap((button.xs + button.xe) / 2, (button.ys + button.ye) / 2);
                        tapped = true;
                    }
                }
            }
            // tapped clears once no side winds up, so the next charge gets its own tap. Frames 1,
            // 1, 0, 1 over four polls give taps on the first and fourth only.
            tapped &= windingUp;
            // Pages are turned as play turns them, only when no tap is pending (tx -1).
            if (Play.view.tv == 1 && S_main.tx == -1.0F) {
                Play.tap(540, 960);
            }
            // A 10 ms poll keeps each reaction inside the wind-up frame.
            Play.pause(10);
        }
        play();
    }

    @Test
    public void scene12StartsTheCabDodgesTheBearAndSoundsTheHorn() {
        startTheCab();
        dodgeTheBear();
        assertScene("flag_class12");
        // After the bear leaves, the horn is sounded and the left arrow leads to scene 13.
        tap("g0901it_cab_horn", "g0901et_yajirusi_l");
        assertScene("flag_class13");
    }

    @Test
    public void scene13WalksBackToTheLadder() {
        enter(13);
        tap("g0403et_yajirusi_l", "g0404et_yajirusi_u", "g0405et_yajirusi_l", "g0406it_doornobu", "g0501it_door");
        tap("g0504et_yajirusi_u", "g0503et_yajirusi_u", "g0801et_yajirusi_r", "g0803it_kyatatu");
        assertScene("flag_class14");
    }

    /** Presses PUSH while it is lit, then reaches for the hand. */
    static void tripTheBearAndClimbOut() {
        // The scene object is kept so its tm_f can be read on each poll.
        flag_class14 scene = (flag_class14) S_main.flag_class;
        item_class push = item("g0000et_push_0");
        long deadline = System.currentTimeMillis() + 60000;
        // PUSH hides once it is hit in time, which ends the loop.
        while (shown("g0000et_push_0")) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("PUSH never hit");
            }
            if (Play.view.tv == 1 && S_main.tx == -1.0F) {
                Play.tap(540, 960);
            } else if (scene.tm_f == 1 && S_main.tx == -1.0F && S_main.it_info.isEmpty()) {
                Play.tap((push.xs + push.xe) / 2, (push.ys + push.ye) / 2);
            }
            // A 5 ms poll keeps the press inside that window.
            Play.pause(5);
        }
        play();
        tap("g0000et_push_1");
        assertScene("flag_class15");
        // Both rounds expect lc 51 afterwards, the first chapter of the second round.
        assertEquals(51, S_main.lc);
    }

    @Test
    public void scene14TripsTheBearOnTimeAndClimbsOut() {
        enter(14);
        tripTheBearAndClimbOut();
        // The first round's climb ends as jo 0.
        assertEquals(0, S_main.jo);
    }

    @Test
    public void scene14InTheSecondRoundLeadsToEndingTwo() throws Exception {
        TitleTest.saved("51,0,51,0,0,0,0,0,0,0,0,0");
        enter(14);
        tripTheBearAndClimbOut();
        // In the second round the same climb gives jo 1, counted in e2.
        assertEquals(1, S_main.jo);
        assertEquals(1, S_main.e2);
    }

    @Test
    public void scene06SprayingTheBearTooLongEndsInTheDark() {
        treatTheConductorAndMeetTheBear();
        // Spraying past the point where the arrow shows goes on until the scene ends dark with jo
        // 10.
        while (scene().equals("flag_class06")) {
            tap("g0404ch_kuma01");
        }
        assertScene("flag_class15");
        assertEquals(10, S_main.jo);
    }

    @Test
    public void scene12FourHitsEndInTheDark() {
        startTheCab();
        // With no dodging, the bear's hits end the scene by themselves; only pages are turned.
        playUntil("flag_class15");
        assertEquals(10, S_main.jo);
    }

    @Test
    public void scene12SecondRoundAnswersChooseTheEnding() throws Exception {
        // The ninth and tenth counters are p1 and p2. Saved as 2, they make the cab offer choices
        // instead of the horn, and a01 then a02 leads to jo 2, counted in e3.
        TitleTest.saved("51,0,51,0,0,0,0,0,2,2,0,0");
        startTheCab();
        dodgeTheBear();
        assertFalse(shown("g0901it_cab_horn"));
        tap("g1201it_select_a01");
        assertTrue(shown("g1201it_select_a02"));
        tap("g1201it_select_a02");
        playUntil("flag_class15");
        assertEquals(2, S_main.jo);
        assertEquals(1, S_main.e3);
    }

    @Test
    public void scene14FourMissesEndInTheDark() {
        enter(14);
        flag_class14 scene = (flag_class14) S_main.flag_class;
        item_class push = item("g0000et_push_0");
        while (scene().equals("flag_class14")) {
            // PUSH is tapped only while tm_f is 0, outside the window, so each press misses; tv 0
            // means no page is waiting.
            if (scene.tm_f == 0 && S_main.tx == -1.0F && S_main.it_info.isEmpty() && push.v == 1 && Play.view.tv == 0) {
                Play.tap((push.xs + push.xe) / 2, (push.ys + push.ye) / 2);
            }
            play();
        }
        assertScene("flag_class15");
        assertEquals(10, S_main.jo);
        // s[1] of the scene counts the misses, which reach 4 by the dark ending.
        assertEquals(4, scene.s[1]);
    }
}
