package jp.gr.java_conf.kyoukaisenji;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the game view S_main as the whole screen.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new S_main(this));
    }
}
