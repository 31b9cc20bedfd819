package LannoRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.appsflyer.URyhRWi_ralsatra_2;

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
        AdBridge.countryCodeCallback("cb-country");
        assertTrue(engine.toString().contains("CallBackToJS cb-country ") && engine.toString().contains(" = US"));
        assertEquals("US", AdBridge.countryCode());
        // the server time keeps its milliseconds (a float would be tens of seconds off)
        assertEquals(AdBridge.serverTimeMillisLong(), AdBridge.serverTimeMillis(), 1000);

        AdBridge.vibrateOneShot(1, 2);
        EngineOutput.runLooper();
        Context context = URyhRWi_ralsatra_2.getContext();
        assertArrayEquals(new long[]{0, 1000, 1000, 1000},
                shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void crossPromoRewardReachesTheScript() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        com.appsflyer.ad.newbyear.icon.Melroza_2 info = new com.appsflyer.ad.newbyear.icon.Melroza_2();
        info.id = "promo_7";
        com.appsflyer.ad.newbyear.icon.renriTia_2 icon = new com.appsflyer.ad.newbyear.icon.renriTia_2();
        Field field = icon.getClass().getDeclaredField("DcQH4qV_ralsatra");
        field.setAccessible(true);
        field.set(icon, info);

        icon.onReward();
        EngineOutput.runLooper();
        assertTrue(engine.toString(), engine.toString().contains("evalString") && engine.toString().contains("promo_7"));
    }
}
