/*
 * Checks the rules the scenes rest on. It tests chapt_no mapping between scene and chapter numbers
 * both ways, and how a saved lc of 50 or more carries a second-round offset into lc and fc. It
 * also checks that taps on an item's border miss, that taps on a wider screen still reach the
 * centred canvas, and that scene details answer with their own message. Counters are written by
 * TitleTest.saved before start, so start reads them.
 */
package jp.gr.java_conf.kyoukaisenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The rules under the jobs: chapter numbering, chapter progress, hit boxes, scene details. */
public class RulesTest extends Game {

    @Test
    public void chapterNumbersMapBothWays() {
        // The index is the scene number, so scenes 1 and 2 share chapter 1, scene 15 maps back to
        // chapter 1, and scene 16 to 0.
        int[] chapterOfScene = {0, 1, 1, 2, 2, 3, 4, 5, 6, 6, 7, 7, 8, 9, 9, 1, 0};
        for (int scene = 0; scene <= 16; scene++) {
            assertEquals("scene " + scene, chapterOfScene[scene], S_main.chapt_no(0, scene));
        }
        // Mode 1 goes the other way: chapter 3 starts at scene 5, and chapter 10 gives 0.
        int[] firstScene = {0, 1, 3, 5, 6, 7, 8, 10, 12, 13, 0};
        for (int chapter = 0; chapter <= 10; chapter++) {
            assertEquals("chapter " + chapter, firstScene[chapter], S_main.chapt_no(1, chapter));
        }
    }

    @Test
    public void secondRoundKeepsItsOffsetAndChapterFourLeavesProgressAlone() throws Exception {
        // lc 55 is chapter 5 of the second round; continue loads chapt_no(1, 5) = scene 7 and
        // keeps 55.
        TitleTest.saved("55,0,55,0,0,0,0,0,0,0,0,0");
        start();
        tap("g0001it_select_a03");
        assertScene("flag_class07");
        assertEquals(55, S_main.lc);
        tap("g0501et_yajirusi_d");
        // Scene 6 is chapter 4, behind the saved chapter, so going back leaves lc and fc at 55.
        assertScene("flag_class06");
        assertEquals(55, S_main.lc);
        assertEquals(55, S_main.fc);
    }

    @Test
    public void startAtFiftyBeginsChapterOneOfTheSecondRound() throws Exception {
        TitleTest.saved("50,0,50,0,0,0,0,0,0,0,0,0");
        start();
        tap("g0001it_select_a01");
        assertScene("flag_class01");
        // 50 plus chapter 1 gives 51.
        assertEquals(51, S_main.lc);
        assertEquals(51, S_main.fc);
    }

    @Test
    public void tapOnAnItemsEdgeMisses() {
        start();
        item_class button = item("g0001it_select_a01");
        // Hit tests use strict bounds, so x equal to xs or y equal to ye misses, and the button's
        // alpha stays 255.
        Play.tap(button.xs, (button.ys + button.ye) / 2);
        play();
        Play.tap((button.xs + button.xe) / 2, button.ye);
        play();
        assertScene("flag_class00");
        assertEquals(255, button.al);
    }

    @Test
    @Config(qualifiers = "w400dp-h533dp-xxhdpi")
    public void tapOnAWideScreenMeetsTheCentredCanvas() {
        start();
        assertTrue(S_main.can_x > 0);
        item_class button = item("g0001it_select_a01");
        Play.tap(button.xe - 20, (button.ys + button.ye) / 2);
        play();
        assertScene("flag_class01");
    }

    @Test
    public void sceneDetailsAnswerWithTheirText() {
        start();
        tap("g0001it_select_a01");
        tap("g0101it_yami", "g0101it_smaho", "g0101et_yajirusi_l", "g0102de_syanai_oku");
        assertEquals("通路の奥は暗くて見えない。", message());
        assertTrue(shown("g0102de_syanai_isu01"));
    }
}
