/*
 * Checks how the net-opt switch reaches the game. NetOptManager.applyConfig takes parsed
 * NetOptOptions together with the raw JSON they came from, and each change is reported to the game
 * recorder under onNetOptEnabled. The first report comes from the AnalyticsManager fallback
 * together with AdBridge.init, once the main looper runs. Later reports follow each applied
 * config, or a new manager's initFallback reading the kept state. Extras reach the game under
 * onNetOptExtra.
 */
package dormeTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import LannoRa.GameRecorder;

import bKzzXG0_ralsatra.LoginReply;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetOptTest {
    /**
     * Sets the switch both on the options object and under the same key in a JSONObject, because
     * applyConfig receives both and a real reply would carry them alike.
     */
    private static void apply(NetOptManager netOpt, boolean on) throws Exception {
        LoginReply.NetOptOptions options = new LoginReply.NetOptOptions();
        options.R1O6y6i_ralsatra = on;
        netOpt.applyConfig(options, new JSONObject().put("R1O6y6i_ralsatra", on));
    }

    @Test
    public void theSwitchReachesTheGameOnceTheScriptHasStartedThenOnEachChangeOfTheConfig() throws Exception {
        GameRecorder game = GameRecorder.install();
        SyleRen.AnalyticsManager.getInstance().initNetOptFallback();
        assertEquals(0, game.under("onNetOptEnabled").size());
        // the script starts: with no reply yet, no state kept from an earlier run and no ad id, it is off
        LannoRa.AdBridge.init("");
        // Idling one second of looper time lets the posted start-up report run; without it the
        // recorder list would still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("false"), game.under("onNetOptEnabled"));

        NetOptManager netOpt = NetOptManager.getInstance();
        apply(netOpt, true);
        apply(netOpt, true);
        assertTrue(netOpt.isNetOptEnabled());
        // a new process with no reply yet reports the state kept by this one
        new NetOptManager().initFallback();
        apply(netOpt, false);
        assertFalse(netOpt.isNetOptEnabled());
        // The four entries trace as: start-up "false", first apply "true", the repeated apply of
        // true adds nothing, initFallback "true" from the kept state, last apply "false".
        assertEquals(Arrays.asList("false", "true", "true", "false"), game.under("onNetOptEnabled"));
        // this build leaves the net-opt module out (its feature switch is off): the module is never handed a config
        assertTrue(ShadowLog.getLogsForTag("NetOptCtrl").isEmpty());

        // The empty extra is not passed on, so only "extra-1" reaches the game.
        netOpt.setExtra("");
        netOpt.setExtra("extra-1");
        assertEquals(Collections.singletonList("extra-1"), game.under("onNetOptExtra"));
    }
}
