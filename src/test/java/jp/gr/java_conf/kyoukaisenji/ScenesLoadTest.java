package jp.gr.java_conf.kyoukaisenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every scene loads by command 1,N, and every image its items can show is a resource. */
public class ScenesLoadTest extends Game {

    @Test
    public void eachSceneLoadsWithAllItsImages() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        start();
        // scene 14 last: its PUSH timer runs until the scene is played
        for (int n : new int[] {0, 15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}) {
            S_main.it_info.add("1," + n);
            play();
            assertEquals(String.format("flag_class%02d", n), scene());
            for (item_class it : S_main.item_class) {
                for (int j = 0; j <= it.image_max; j++) {
                    String name = j == 0 ? it.image_name : it.image_name.replaceAll("_0", "_" + j);
                    assertNotEquals(name, 0, res.getIdentifier(name, "drawable", "jp.gr.java_conf.kyoukaisenji"));
                }
            }
        }
    }
}
