/*
 * Tests the machinery shared by the scenes: the home icon, paged and fade messages, the item bar,
 * endings, the data.txt counters, pause and resume, and the music and sound players. Many steps
 * queue commands straight onto S_main.it_info. Examples are "1,15" to load a scene, "19," to read
 * the saved counters and "25,…" for a sound slot. Play's surface and touch calls stand in for the
 * device. dataTxt reads the same file that TitleTest.saved writes.
 */
package jp.gr.java_conf.kyoukaisenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/** The game system under the scenes: home, messages, item bar, endings, progress, pause, sound. */
public class SystemTest extends Game {

    /** Starts chapter 1 from the title and waits on its first paged message. */
    static void chapterOneOnFirstPage() {
        start();
        // The title is tapped directly, 50 pixels inside the button's top edge, because tap()
        // would play on past the first page.
        Play.tap(500, item("g0001it_select_a01").ys + 50);
        // tv 1 marks a paged message waiting for a tap.
        while (Play.view.tv != 1) {
            Play.pause(20);
        }
    }

    static String dataTxt() throws Exception {
        // The file holds twelve counters, in the order lc, mc, fc, bc, e1 to e4 and p1 to p4, as
        // the load test below reads them.
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "data.txt").toPath()));
    }

    @Test
    public void homeIconBringsBackTheTitle() {
        start();
        tap("g0001it_select_a01");
        assertEquals(1, S_main.sys_class.v);
        Play.tap(S_main.sys_class.xs + 50, S_main.sys_class.ys + 50);
        play();
        assertScene("flag_class00");
        assertTrue(shown("g0001it_select_a01"));
    }

    @Test
    public void homeIconDuringATimedSceneLeavesAWorkingTitle() throws Exception {
        // Uncaught exceptions from game or timer threads are recorded instead of lost; the old
        // handler is restored before the check.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] died = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died[0] = e);
        for (int scene : new int[] {12, 14}) {
            if (scene == 12) {
                StoryTest.startTheCab();
            } else {
                StoryTest.enter(scene);
            }
            Play.tap(S_main.sys_class.xs + 50, S_main.sys_class.ys + 50);
            play();
            // The wait gives pending timers the chance to fire after the title is back.
            Play.pause(1500);
            play();
            assertScene("flag_class00");
            tap("g0001it_select_a01");
            // Scene 12 restarts as itself, but scene 14 restarts at scene 13, the first scene of
            // chapter 9.
            assertScene(scene == 12 ? "flag_class12" : "flag_class13");
            // The process is ended and begun again between the two scenes, so their timers and
            // statics do not meet.
            endProcess();
            freshProcess();
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertNull(died[0]);
    }

    @Test
    public void pagedMessageTurnsOnATapAndFadeCaptionRuns() {
        chapterOneOnFirstPage();
        assertEquals("「ピピピピピピー」　　　　　▼", message());
        Play.tap(540, 960);
        // settle is used instead of play, so the Chapter caption the page sends is caught while it
        // runs.
        Play.settle();
        assertEquals("「ピピピピピピー」　　　　　毎朝聞いている携帯の目覚まし音が聞こえる。", message());
        assertEquals(0, S_main.fmess_class.v);
        assertTrue(S_main.fmess_class.mess.startsWith("Ｃｈａｐｔｅｒ/１"));
    }

    @Test
    public void endingRecordsItselfAndItsFadeCaptionsLeadBackToTheTitle() throws Exception {
        // jo 3 set before start makes scene 15 play that ending, counted in e4.
        S_main.jo = 3;
        start();
        S_main.it_info.add("1,15");
        play();
        assertEquals(1, S_main.e4);
        tap("g1501sc_sora");
        assertEquals("▼　　　　　音楽提供　TAM Music Factory▼　", S_main.fmess_class.mess);
        fadeEnds();
        assertEquals("▼　　　　　　　音楽提供　魔王魂▼ ", S_main.fmess_class.mess);
        fadeEnds();
        // The third wait runs what the second caption sends, which brings the title back.
        fadeEnds();
        assertScene("flag_class00");
        // Only the eighth counter, e4, is saved as 1.
        assertEquals("0,0,0,0,0,0,0,1,0,0,0,0", dataTxt());
    }

    @Test
    public void itemBarTakesAndSelectsOneItemAtATime() {
        start();
        tap("g0001it_select_a01");
        tap("g0101it_yami", "g0101it_smaho");
        assertEquals(2, item("g0101it_smaho").v);
        tap("g0101it_smaho");
        // A second tap selects the taken item (v 4), and a third describes it.
        assertEquals(4, item("g0101it_smaho").v);
        tap("g0101it_smaho");
        assertEquals("電波は届いていない。　　　　ライト代わりになりそうだ。", message());
        tap("g0101et_yajirusi_l", "g0102it_water");
        assertEquals(2, item("g0102it_water").v);
        tap("g0102it_water");
        assertEquals(4, item("g0102it_water").v);
        // Selecting the water drops the phone back to 2, so one item is selected at a time.
        assertEquals(2, item("g0101it_smaho").v);
    }

    @Test
    public void sceneChangeSavesTheCountersAndStartReadsThem() throws Exception {
        start();
        tap("g0001it_select_a01");
        // Starting chapter 1 saves lc and fc as 1.
        assertEquals("1,0,1,0,0,0,0,0,0,0,0,0", dataTxt());
        TitleTest.saved("3,1,5,2,1,0,1,0,0,0,0,1");
        // The counters saved after start are read back by command 19.
        S_main.it_info.add("19,");
        play();
        assertEquals(3, S_main.lc);
        assertEquals(1, S_main.mc);
        assertEquals(5, S_main.fc);
        assertEquals(2, S_main.bc);
        assertEquals(1, S_main.e1);
        assertEquals(1, S_main.e3);
        assertEquals(1, S_main.p4);
    }

    @Test
    public void missingDataLeavesTheCounters() {
        // Without data.txt the counters set beforehand stay, so chapter select can show b07.
        S_main.lc = 7;
        S_main.fc = 7;
        start();
        assertEquals(7, S_main.lc);
        assertTrue(shown("g0001it_select_a01"));
        tap("g0001it_select_a05");
        assertTrue(shown("g0001it_select_b07"));
    }

    @Test
    public void pauseStopsTheThreadAndMusicAndResumeRunsWhatIsQueued() throws Exception {
        chapterOneOnFirstPage();
        Thread thread = S_main.thread;
        Throwable[] died = new Throwable[1];
        thread.setUncaughtExceptionHandler((t, e) -> died[0] = e);
        Play.surfaceDestroyed();
        // The game thread is expected to end by itself once the surface is destroyed, with no
        // exception.
        thread.join(5000);
        assertNull(died[0]);
        assertFalse(S_main.mp.isPlaying());
        // What was running is kept at the head of the queue, so resume runs it.
        assertTrue(S_main.it_info.get(0).startsWith("16,"));
        Play.surfaceCreated();
        Play.settle();
        assertTrue(S_main.mp.isPlaying());
        assertTrue(S_main.fmess_class.mess.startsWith("Ｃｈａｐｔｅｒ/１"));
    }

    @Test
    public void sceneMusicLoopsAndSoundsPlayBySlot() throws Exception {
        start();
        tap("g0001it_select_a01");
        assertEquals(R.raw.g0101so_tuujyo, shadowOf(S_main.mp).getSourceResId());
        assertTrue(S_main.mp.isLooping());
        assertEquals(R.raw.g0000so_5_start, shadowOf(S_main.ms.get(5)).getSourceResId());
        assertTrue(S_main.ms.get(5).isPlaying() || shadowOf(S_main.ms.get(5)).getState().toString().equals("PLAYBACK_COMPLETED"));
        // a sound stopped by slot plays again
        shadowOf(S_main.ms.get(10)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        S_main.it_info.add("25,2,10");
        S_main.it_info.add("25,0,10");
        S_main.it_info.add("25,1,10");
        play();
        assertTrue(S_main.ms.get(10).isPlaying());
        // stopped music stays stopped, and working, over a pause
        S_main.it_info.add("24,");
        play();
        assertFalse(S_main.mp.isPlaying());
        // The same is set for the music, so a wrong restart after the pause would show in its
        // state.
        shadowOf(S_main.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Thread thread = S_main.thread;
        Play.surfaceDestroyed();
        thread.join(5000);
        Play.surfaceCreated();
        Play.settle();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(S_main.mp).getState());
    }
}
