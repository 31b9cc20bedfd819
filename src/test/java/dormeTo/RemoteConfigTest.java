/*
 * Logs in through a local GameServer started once for the class, then checks that the config in
 * the login reply spreads out. AnalyticsManager and the new-SDK ConfigManager answer lookups from
 * it, the Adjust wrapper gets its event tokens, the ad facade logs its rewarded waterfall, and
 * SdkConfig keeps the SDK keys. The server and the server.hosts property are set up before all
 * tests and cleared after them through MainLoop.
 */
package dormeTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belvoRa.MessageKeys;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    // both links log in at the one stand-in server; the same config for both SDKs keeps their shared SDK-keys push alike
    static final String CONFIG = "{\"version\":\"7\",\"Y0jKhSL_ralsatra\":{\"level_up\":{\"t\":\"tok\"}},"
            + "\"XaZjeeo_ralsatra\":{\"max\":\"key-1\"},\"ElXvpR9_ralsatra\":{\"rewarded\":[\"unit-r\"]},"
            + "\"fPQThCI_ralsatra\":{\"ads\":\"1\",\"shop\":\"false\",\"odd\":\"x\",\"speed\":\"2.5\",\"skin\":\"blue\"},"
            + "\"crmyvqi_ralsatra\":{\"BdYTGxW_ralsatra\":1.5}}";

    private static GameServer server;

    @BeforeClass
    public static void hosts() throws Exception {
        server = MainLoop.serve();
        // The reply carries CONFIG twice, under Vyqyd7U_ralsatra and K2LuMOA_ralsatra, so both SDK
        // paths read the same values; K2LuMOA_ralsatra is also the key SavedConfigTest wraps the
        // new SDK's file in.
        server.answer(MessageKeys.CONN_HANDLER_LOGIN, "{\"data\":{\"D7VpBOg_ralsatra\":5,\"Vyqyd7U_ralsatra\":" + CONFIG
                + ",\"K2LuMOA_ralsatra\":" + CONFIG + ",\"lOL3liL_ralsatra\":\"7\"}}");
    }

    @AfterClass
    public static void stop() throws Exception {
        MainLoop.stop(server);
    }

    @Test
    public void theLoginReplysConfigPushesTokensKeysAndAdsAndAnswersTheGamesLookups() throws Exception {
        // the debug log (on in debuggable builds) shows what the ad facade is handed: its use stops at hidden keys
        com.appsflyer.Logger.setEnabled(true);
        // Polls the main looper for up to 10 s until both the connection and the login hold; the
        // lookups below read nothing before the reply arrives.
        MainLoop.until("logged in", () -> connection.ConnectionManager.getInstance().isConnected()
                && network.LoginManager.getInstance().isLoggedIn());
        SyleRen.AnalyticsManager game = SyleRen.AnalyticsManager.getInstance();

        // the game's lookups (old SDK in this build): "1" and "false" read as booleans, the rest keeps its default
        assertTrue(game.getEnableFunc("ads"));
        assertFalse(game.getBooleanValue("shop", true));
        // "odd" holds "x", which is no boolean text, so the default true comes back; in the same
        // way, "skin" ("blue") read as a number falls back to its default of 4.
        assertTrue(game.getBooleanValue("odd", true));
        assertEquals(2.5f, game.getNumberValue("speed", 0), 0);
        assertEquals(4f, game.getNumberValue("skin", 4), 0);
        assertEquals("blue", game.getStringValue("skin", ""));
        assertEquals("d", game.getStringValue("none", "d"));
        // 1.5 comes from BdYTGxW_ralsatra inside crmyvqi_ralsatra.
        assertEquals(1.5f, game.getInterstitialInterval(), 0);
        // the new SDK's config answers alike, "1" as true
        solraZo.ConfigManager newSdk = solraZo.ConfigManager.getInstance();
        assertTrue(newSdk.getEnableFunc("ads"));
        assertEquals(1.5f, newSdk.getScale(), 0);

        // the Adjust wrapper knows the event (its token sits under a hidden key), the facade got the rewarded waterfall
        assertTrue(com.appsflyer.AdjustWrapper.trackSimpleEvent("level_up"));
        // Scans every captured log line for one ending in the rewarded array, which the logger
        // enabled above writes when the facade receives it.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("{\"rewarded\":[\"unit-r\"]}")));
        // the server's SDK keys are kept for the SDK keys' next start
        telleVio.SdkConfig keys = telleVio.SdkConfig.getInstance();
        // init reloads what was stored, and the private storedMap is read by reflection to see it.
        keys.init();
        Field stored = keys.getClass().getDeclaredField("storedMap");
        stored.setAccessible(true);
        assertEquals(Collections.singletonMap("max", "key-1"), stored.get(keys));
    }
}
