/*
 * Checks how TrackingProxy delivers results to the script through CocosEvalBridge. With no game
 * activity yet, the catalogue is refused and kept. After the activity starts and AdBridge.init
 * runs, the kept catalogue is evaluated in the script. A second test checks that text is escaped
 * into a single script string.
 */
package LannoRa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.ProductInfo;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bridge.CocosEvalBridge;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class ScriptResultsTest {
    @Rule
    public final EngineOutput engine = new EngineOutput();

    @Test
    public void resultsWaitForTheEngineAndReachItWhenTheScriptInits() {
        // The engine bridge replaces any earlier delegate, so the proxy's results go to the script
        // evaluation.
        TrackingProxy.getInstance().setDelegate(new CocosEvalBridge());
        ProductInfo product = new ProductInfo();
        product.id = "gems_pack";
        // no game activity yet: the engine bridge refuses and the proxy keeps the catalogue
        assertFalse(TrackingProxy.getInstance().onProducts(Collections.singletonList(product)));
        EngineOutput.runLooper();
        // Even after the looper runs, nothing about the product may be printed before there is a
        // game activity.
        assertFalse(engine.toString().contains("gems_pack"));

        Robolectric.buildActivity(GameActivity.class).setup();
        // Script init is what releases the kept catalogue into the engine.
        AdBridge.init("settings.json");
        EngineOutput.runLooper();
        assertTrue(engine.toString(), engine.toString().contains("evalString") && engine.toString().contains("gems_pack"));
    }

    @Test
    public void textWithQuotesAndLineBreaksReachesTheScriptAsOneEscapedString() {
        Robolectric.buildActivity(GameActivity.class).setup();
        AdBridge.init("settings.json");
        EngineOutput.runLooper();
        TrackingProxy.getInstance().onAdError("it's a \"bad\" \\ day\nagain");
        EngineOutput.runLooper();
        // Each single quote, double quote and backslash is prefixed with a backslash, and the line
        // break becomes \n, so the whole text stays one script string literal.
        assertTrue(engine.toString(), engine.toString().contains("it\\'s a \\\"bad\\\" \\\\ day\\nagain"));
    }
}
