/*
 * Tests the title scene flag_class00: the buttons on a fresh install, start and continue, chapter
 * select over two pages, the endings gallery and the share button's view intent. saved writes the
 * twelve counters to data.txt in app storage, so each test chooses its progress before start. An
 * lc of 50 or more is a second-round chapter, which the select lists on its second page as b5N.
 */
package jp.gr.java_conf.kyoukaisenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.net.URLEncoder;

/** The title screen: launch, start and continue, chapter select, endings gallery, share. */
public class TitleTest extends Game {

    static void saved(String counters) throws Exception {
        // Mode 0 is private mode, so any earlier data.txt is replaced.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("data.txt", 0)) {
            out.write(counters.getBytes());
        }
    }

    @Test
    public void launchShowsTheTitleWithItsButtons() {
        start();
        assertScene("flag_class00");
        for (String name : new String[] {"g0001sc_opening", "g0001it_select_a01", "g0001it_select_a04",
                "g0001it_select_a05", "g0000et_twitter"}) {
            assertTrue(name, shown(name));
        }
        // Continue (a03) stays hidden while nothing is saved.
        assertFalse(shown("g0001it_select_a03"));
        // The home icon, item bar and message box are hidden on the title.
        assertEquals(0, S_main.sys_class.v);
        assertEquals(0, S_main.itembox_class.v);
        assertEquals(0, S_main.mess_class.v);
        // the opening image is on the screen, between the share and start buttons
        assertEquals(0xff1b2838, Play.screen().frame().getPixel(540, 900));
    }

    @Test
    public void startOnAFreshInstallPlaysChapterOne() {
        start();
        tap("g0001it_select_a01");
        assertScene("flag_class01");
        assertEquals(1, S_main.lc);
    }

    @Test
    public void continueLoadsTheSavedChapterKeepingTheSecondPageOffset() throws Exception {
        saved("53,0,53,0,0,0,0,0,0,0,0,0");
        start();
        // With saved progress, start (a01) hides in favour of continue.
        assertFalse(shown("g0001it_select_a01"));
        tap("g0001it_select_a03");
        // 53 is chapter 3 of round two: chapt_no(1, 3) gives scene 5, and lc stays 53.
        assertScene("flag_class05");
        assertEquals(53, S_main.lc);
    }

    @Test
    public void chapterSelectListsTheUnlockedChaptersOnTwoPages() throws Exception {
        saved("52,0,52,0,0,0,0,0,0,0,0,0");
        start();
        tap("g0001it_select_a05");
        // lc 52 is beyond the first round, so all nine first-round chapters show.
        for (int i = 1; i <= 9; i++) {
            assertTrue(shown("g0001it_select_b0" + i));
        }
        assertTrue(shown("g0001et_yajirusi_r"));
        tap("g0001et_yajirusi_r");
        assertTrue(shown("g0001it_select_b51"));
        assertTrue(shown("g0001it_select_b52"));
        // Only round-two chapters up to the saved 2 are listed: b51 and b52, not b53.
        assertFalse(shown("g0001it_select_b53"));
        assertFalse(shown("g0001it_select_b01"));
        tap("g0001it_select_b52");
        // b52 starts chapter 2 at scene 3 and sets lc to 52.
        assertScene("flag_class03");
        assertEquals(52, S_main.lc);
    }

    @Test
    public void chapterSelectWithoutSecondPageHasNoArrow() throws Exception {
        saved("3,0,3,0,0,0,0,0,0,0,0,0");
        start();
        tap("g0001it_select_a05");
        assertTrue(shown("g0001it_select_b03"));
        assertFalse(shown("g0001it_select_b04"));
        // lc 3 has no round-two chapters, so no arrow leads to a second page.
        assertFalse(shown("g0001et_yajirusi_r"));
        tap("g0001it_select_b02");
        assertScene("flag_class03");
        // Picking an earlier chapter sets lc to it, 2 here, lowering the saved 3.
        assertEquals(2, S_main.lc);
    }

    @Test
    public void endingsGalleryListsTheEndingsSeenAndPlaysOne() throws Exception {
        // Only the sixth counter, e2, is set, so only the second ending is listed; it plays as jo
        // 1.
        saved("9,0,9,0,0,1,0,0,0,0,0,0");
        start();
        tap("g0001it_select_a04");
        assertFalse(shown("g0003it_ending_a01"));
        assertTrue(shown("g0003it_ending_a02"));
        assertFalse(shown("g0003it_ending_a03"));
        tap("g0003it_ending_a02");
        assertScene("flag_class15");
        assertEquals(1, S_main.jo);
    }

    @Test
    public void shareOpensTheTweetUrl() throws Exception {
        MainActivity activity = start();
        tap("g0000et_twitter");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Each part is form-encoded in UTF-8, so spaces become plus signs and the parts are joined
        // by a literal plus.
        assertEquals("http://twitter.com/intent/tweet?text="
                + URLEncoder.encode("脱出ゲーム 地下鉄脱出 境界線事", "UTF-8") + "+"
                + URLEncoder.encode("pic.example/shareimage", "UTF-8") + "&url="
                + URLEncoder.encode("https://game.example/share", "UTF-8"), intent.getDataString());
    }
}
