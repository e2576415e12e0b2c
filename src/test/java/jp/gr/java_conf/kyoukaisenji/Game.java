package jp.gr.java_conf.kyoukaisenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * Base of the tests: each test is a fresh install, started through Play as the device would, and
 * played by taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Game {

    /** S_main keeps its state in static fields; a new process starts them afresh. */
    @Before
    public void freshProcess() throws Exception {
        S_main.tx = S_main.ty = -1.0F;
        S_main.reSume_f = S_main.init_f = S_main.f = S_main.jo = 0;
        S_main.lc = S_main.mc = S_main.fc = S_main.bc = 0;
        S_main.e1 = S_main.e2 = S_main.e3 = S_main.e4 = 0;
        S_main.p1 = S_main.p2 = S_main.p3 = S_main.p4 = 0;
        S_main.item_class = new ArrayList<>();
        S_main.it_info = new ArrayList<>();
        S_main.ms = new ArrayList<>();
        S_main.mess_class = new mess_class();
        S_main.fmess_class = new fmess_class();
        S_main.itembox_class = new itembox_class();
        S_main.filter_class = new filter_class();
        S_main.sys_class = new sys_class();
        S_main.adv_class = new adv_class();
        S_main.offscreen_class = new offscreen_class();
        S_main.flag_class = null;
        for (int n = 0; n <= 15; n++) {
            Class.forName(String.format("jp.gr.java_conf.kyoukaisenji.flag_class%02d", n))
                    .getDeclaredField("f").setInt(null, 0);
        }
        flag_class00.s = new int[50];
        filter_class.siz = 1000;
    }

    /** The process ends: the game thread and every timer stop. */
    @After
    public void endProcess() throws Exception {
        Thread thread = S_main.thread;
        if (thread != null) {
            Play.surfaceDestroyed();
            thread.join(5000);
        }
        for (item_class item : S_main.item_class) {
            for (java.util.Timer t : new java.util.Timer[] {item.waitTimer1, item.waitTimer2, item.waitTimer3, item.waitTimer4}) {
                if (t != null) t.cancel();
            }
        }
        if (S_main.fmess_class.waitTimer1 != null) S_main.fmess_class.waitTimer1.cancel();
        if (S_main.flag_class != null && S_main.flag_class.waitTimer1 != null) S_main.flag_class.waitTimer1.cancel();
    }

    static MainActivity start() {
        return Play.start();
    }

    /** Waits until the queue has run, turning each paged message (▼) with a tap as a player does. */
    static void play() {
        long deadline = System.currentTimeMillis() + 120000;
        for (int quiet = 0; quiet < 300; quiet += 20) {
            if (System.currentTimeMillis() > deadline) {
                String queue = String.valueOf(S_main.it_info);
                throw new AssertionError("queue stuck at " + queue.substring(0, Math.min(200, queue.length())));
            }
            Play.pause(20);
            if (Play.view.tv == 1 && S_main.tx == -1.0F) {
                Play.tap(540, 960);
            }
            if (S_main.tx != -1.0F || !S_main.it_info.isEmpty()) {
                quiet = -20;
            }
        }
    }

    /** Waits for the running fade caption to end and for what it sends to run. */
    static void fadeEnds() {
        String caption = S_main.fmess_class.mess;
        while (S_main.fmess_class.v != 0 && S_main.fmess_class.mess == caption) {
            Play.pause(50);
        }
        play();
    }

    static item_class item(String name) {
        int i = S_main.id_ser(name);
        assertTrue("no item " + name, i >= 0);
        return S_main.item_class.get(i);
    }

    /** Taps a point of the item that no item drawn above it covers, then plays on. */
    static void tap(String name) {
        item_class it = item(name);
        for (int gy = 1; gy < 8; gy++) {
            for (int gx = 1; gx < 8; gx++) {
                float x = it.xs + (it.xe - it.xs) * gx / 8, y = it.ys + (it.ye - it.ys) * gy / 8;
                if (topmost(x, y) == it) {
                    Play.tap(x, y);
                    play();
                    return;
                }
            }
        }
        throw new AssertionError(name + " cannot be tapped");
    }

    static void tap(String... names) {
        for (String name : names) {
            tap(name);
        }
    }

    /** The item a tap at (x, y) reaches, as S_main tests them: home icon first, then last to first. */
    static item_class topmost(float x, float y) {
        sys_class home = S_main.sys_class;
        if (home.v == 1 && x > home.xs && x < home.xe && y > home.ys && y < home.ye) {
            return null;
        }
        for (int i = S_main.item_class.size() - 1; i >= 0; i--) {
            item_class it = S_main.item_class.get(i);
            if (x > it.xs && x < it.xe && y > it.ys && y < it.ye && it.t == 1) {
                return it;
            }
        }
        return null;
    }

    static String scene() {
        return S_main.flag_class.getClass().getSimpleName();
    }

    static String message() {
        return S_main.mess_class.mess;
    }

    static boolean shown(String name) {
        return item(name).v == 1;
    }

    static void assertScene(String scene) {
        assertEquals(scene, scene());
    }
}
