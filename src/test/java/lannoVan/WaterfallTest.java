package lannoVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import URyhRWi_ralsatra.K5FAsO9_ralsatra_2;
import URyhRWi_ralsatra.UBC16k5_ralsatra_2;
import URyhRWi_ralsatra.lannoVan_2;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    private final List<String> events = new ArrayList<>();
    private final renriTia_2 waterfall = renriTia_2.getInstance();
    private GameActivity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        waterfall.init();
    }

    @Test
    public void rewardedWaterfallLoadedFromJsonShowsTheReadyAdAndTheRewardReachesTheListener() throws Exception {
        VelreVel.D0tz3qd_ralsatra_2.fzONAqv_ralsatra().telleVio("reward-unit");
        idle();
        waterfall.setListener(new UBC16k5_ralsatra_2() {
            public void K5FAsO9_ralsatra(lannoVan_2 ad) { events.add("shown"); }
            public void renriTia(lannoVan_2 ad) { events.add("rewarded"); }
            public void VelreVel(lannoVan_2 ad) { events.add("clicked"); }
            public void lannoVan(lannoVan_2 ad) { events.add("closed"); }
        });
        // the entries' keys are hidden strings: each entry becomes the default MAX item, uncapped
        waterfall.loadRewardedAds(new JSONArray("[{\"network\":\"max\"},{\"network\":\"secondary\"}]"));
        assertTrue(waterfall.hasRewardedVideo("revive"));
        waterfall.showRewardedVideo("revive");
        idle();
        assertEquals("[shown, rewarded, closed]", events.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCappedItemIsPassedOverForTheNextReadyOneAndWhenAllAreCappedAReadyOneStillShows() throws Exception {
        VelreVel.UBC16k5_ralsatra_2.EvdeRel().solveLix("inter-unit").initialize(activity);
        BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().setPlacement("spin-interactive").init(activity.getApplication(), "spin-app");
        idle();
        waterfall.loadInterstitialAds(new JSONArray("[{\"network\":\"max\"}]"));
        Field field = renriTia_2.class.getDeclaredField("interstitialAds");
        field.setAccessible(true);
        List<K5FAsO9_ralsatra_2> items = (List<K5FAsO9_ralsatra_2>) field.get(waterfall);
        // the cap and the secondary entry's network come under hidden keys: set and added here as the JSON would
        K5FAsO9_ralsatra_2 max = items.get(0);
        max.lannoVan(1);
        K5FAsO9_ralsatra_2 secondary = new solveLix.VelreVel_2(activity, "secondary");
        secondary.K5FAsO9_ralsatra(max.FRqXyc8_ralsatra());
        items.add(secondary);
        waterfall.setInterstitialListener(new URyhRWi_ralsatra.renriTia_2() {
            public void K5FAsO9_ralsatra(K5FAsO9_ralsatra_2 ad) { events.add(ad == max ? "max" : ad == secondary ? "secondary" : "other"); }
            public void renriTia(K5FAsO9_ralsatra_2 ad) { events.add("clicked"); }
            public void VelreVel(K5FAsO9_ralsatra_2 ad) { events.add("closed"); }
        });

        for (int show = 0; show < 2; show++) {
            waterfall.showInterstitialAd("level_end");
            idle();
        }
        assertEquals("[max, closed, secondary, closed]", events.toString());

        secondary.lannoVan(1);
        waterfall.showInterstitialAd("level_end");
        idle();
        assertEquals("[max, closed, secondary, closed, max, closed]", events.toString());
    }
}
