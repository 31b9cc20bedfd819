/*
 * Drives AdBridge's static entries through GameActivity, reading what the engine prints through
 * the EngineOutput rule. The tests cover value and callback answers, vibration, init naming, the
 * cross-promo reward, and rewarded and interstitial ads. Most steps run the looper afterwards,
 * because the bridge posts its work to the main looper with a delay.
 */
package LannoRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.appsflyer.SdkContext;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    @Rule
    public final EngineOutput engine = new EngineOutput();

    @Test
    public void entriesAnswerByValueOrCallback() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // The answer goes out as a script callback naming the id and ending in " = US".
        AdBridge.countryCodeCallback("cb-country");
        assertTrue(engine.toString().contains("CallBackToJS cb-country ") && engine.toString().contains(" = US"));
        assertEquals("US", AdBridge.countryCode());
        // the server time keeps its milliseconds (a float would be tens of seconds off)
        assertEquals(AdBridge.serverTimeMillisLong(), AdBridge.serverTimeMillis(), 1000);

        AdBridge.vibrateOneShot(1, 2);
        // Vibration is posted to the main looper, so the pattern is only set after the looper
        // runs.
        EngineOutput.runLooper();
        Context context = SdkContext.getContext();
        assertArrayEquals(new long[]{0, 1000, 1000, 1000},
                shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void initWithAWeightSettingKeepsItsNameForTheScriptTarget() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // The four-argument init names the SDK bridge after its third argument.
        AdBridge.init("settings.json", 2, "weights", "fallback");
        assertEquals("weights", SdkBridge.getInstance().getName());
    }

    @Test
    public void crossPromoRewardReachesTheScript() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        com.appsflyer.ad.newbyear.icon.IconInfo info = new com.appsflyer.ad.newbyear.icon.IconInfo();
        info.id = "promo_7";
        com.appsflyer.ad.newbyear.icon.FloatingIconManager icon = new com.appsflyer.ad.newbyear.icon.FloatingIconManager();
        // onReward reads the private iconInfo field, so the test sets it by reflection to give the
        // reward an id to report.
        Field field = icon.getClass().getDeclaredField("iconInfo");
        field.setAccessible(true);
        field.set(icon, info);

        icon.onReward();
        EngineOutput.runLooper();
        assertTrue(engine.toString(), engine.toString().contains("evalString") && engine.toString().contains("promo_7"));
    }

    /**
     * The -1 limit keeps trailing empty pieces, so "xevalStringyevalString" splits into 3 pieces
     * and counts as 2.
     */
    private int evaluated() {
        return engine.toString().split("evalString", -1).length - 1;
    }

    @Test
    public void aRewardedVideoFromTheScriptRewardsTheScriptAndInterstitialsWaitOutTheConfiguredInterval() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // the unit ids come from the SDK keys under hidden keys: set as the remote ids are
        VelreVel.RewardedAdManager.getInstance().setAdUnitIdAndLoad("reward-unit");
        VelreVel.InterstitialAdManager.getInstance().setAdUnitIdAndLoad("inter-unit");
        EngineOutput.runLooper();

        int before = evaluated();
        assertTrue(AdBridge.hasRewardedVideoAd("revive"));
        AdBridge.showRewardedVideoAd("revive");
        EngineOutput.runLooper();
        // shown, rewarded and closed each reach the script through the engine
        assertEquals(engine.toString(), before + 3, evaluated());

        // a remote config with a 60 s interstitial interval (old SDK, as built)
        bKzzXG0_ralsatra.LoginReply reply = com.appsflyer.GsonHolder.getGson().fromJson(
                "{\"data\":{\"Vyqyd7U_ralsatra\":{\"version\":\"1\",\"crmyvqi_ralsatra\":{\"BdYTGxW_ralsatra\":60}}}}",
                bKzzXG0_ralsatra.LoginReply.class);
        // The remote config sets a 60-second interstitial interval, and the rest of the test
        // relies on that interval.
        dormeTo.RemoteConfig.getInstance().applyResponse(reply);
        AdBridge.showInterstitialAd("level_end");
        EngineOutput.runLooper();
        // A shown interstitial records its show time, and that time must be non-zero.
        long shownAt = lannoVan.AdShowTime.getInstance().getLastAdShowTime();
        assertTrue(shownAt > 0);
        before = evaluated();
        // This second call comes within 60 s of the first, so the show time stays the same and no
        // script is evaluated.
        AdBridge.showInterstitialAd("level_end");
        EngineOutput.runLooper();
        assertEquals(shownAt, lannoVan.AdShowTime.getInstance().getLastAdShowTime());
        assertEquals(before, evaluated());
    }
}
