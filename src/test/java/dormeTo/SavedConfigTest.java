/*
 * Writes config files as an earlier run would leave them, then checks that a fresh
 * AnalyticsManager and ConfigManager answer from those files with no login. The helper reads each
 * class's private static file-name field by reflection, so the test writes exactly where the class
 * reads.
 */
package dormeTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appsflyer.SdkContext;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedConfigTest {
    // an earlier run's saved config, written under the file name the class saves and loads it by
    // (its own save path, parseAndSave/saveFromJson, stops at the reply's hidden JSON keys)
    private static void saved(Class<?> owner, String name, String json) throws Exception {
        Field file = owner.getDeclaredField(name);
        file.setAccessible(true);
        // The field is static, so get(null) reads it without an instance.
        obriRel.AppUtils.saveFile(SdkContext.getContext(), (String) file.get(null), json, true);
    }

    @Test
    public void aConfigSavedByAnEarlierRunAnswersTheFirstLookupsOfANewProcess() throws Exception {
        saved(RemoteConfig.class, "CONFIG_FILE", RemoteConfigTest.CONFIG);
        // The new SDK's file wraps the config under K2LuMOA_ralsatra, the same key the login reply
        // uses for it.
        saved(solraZo.ConfigManager.class, "REMOTE_FILE", "{\"K2LuMOA_ralsatra\":" + RemoteConfigTest.CONFIG + "}");

        // the float config is asked first: it loads the saved config before it answers
        SyleRen.AnalyticsManager game = SyleRen.AnalyticsManager.getInstance();
        // 1.5 is BdYTGxW_ralsatra from CONFIG; this call comes first because it is the one that
        // loads the saved file.
        assertEquals(1.5f, game.getInterstitialInterval(), 0);
        assertTrue(game.getEnableFunc("ads"));
        assertEquals("blue", game.getStringValue("skin", ""));
        solraZo.ConfigManager newSdk = solraZo.ConfigManager.getInstance();
        assertEquals(1.5f, newSdk.getScale(), 0);
        assertEquals(2.5f, newSdk.getNumberValue("speed", 0), 0);
    }
}
