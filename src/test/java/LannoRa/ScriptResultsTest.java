package LannoRa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.GarsaNo_2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bridge.CocosEvalBridge;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class ScriptResultsTest {
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void watchTheEngineStandIns() {
        out = System.out;
        System.setOut(new PrintStream(engine, true));
    }

    @After
    public void restore() {
        System.setOut(out);
    }

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void resultsWaitForTheEngineAndReachItWhenTheScriptInits() {
        renriTia_2.zOazSiH_ralsatra().setDelegate(new CocosEvalBridge());
        GarsaNo_2 product = new GarsaNo_2();
        product.id = "gems_pack";
        // no game activity yet: the engine bridge refuses and the proxy keeps the catalogue
        assertFalse(renriTia_2.zOazSiH_ralsatra().meldeNor(Collections.singletonList(product)));
        runLooper();
        assertFalse(engine.toString().contains("gems_pack"));

        Robolectric.buildActivity(GameActivity.class).setup();
        AdBridge.init("settings.json");
        runLooper();
        assertTrue(engine.toString(), engine.toString().contains("evalString") && engine.toString().contains("gems_pack"));
    }
}
