/*
 * Drives FullScreenAds, the singleton waterfall of full-screen ad items, on a started
 * GameActivity. Rewarded and interstitial lists are loaded from JSON arrays, each entry becoming
 * one item. A show call picks the first ready item in list order whose cap allows it. The ad
 * managers must be set up and the looper idled before loading, so the items are ready when
 * checked.
 */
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

import URyhRWi_ralsatra.BaseFullScreenAd;
import URyhRWi_ralsatra.RewardedAdListener;
import URyhRWi_ralsatra.BaseRewardedAd;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    private final List<String> events = new ArrayList<>();
    private final FullScreenAds waterfall = FullScreenAds.getInstance();
    private GameActivity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void startGame() {
        // setup takes the activity through create, start and resume, which happens before the
        // waterfall is initialised.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        waterfall.init();
    }

    @Test
    public void rewardedWaterfallLoadedFromJsonShowsTheReadyAdAndTheRewardReachesTheListener() throws Exception {
        // The rewarded unit is loaded and the looper idled first, so the item is ready when
        // hasRewardedVideo asks.
        VelreVel.RewardedAdManager.getInstance().setAdUnitIdAndLoad("reward-unit");
        idle();
        waterfall.setListener(new RewardedAdListener() {
            public void onAdShown(BaseRewardedAd ad) { events.add("shown"); }
            public void onAdRewarded(BaseRewardedAd ad) { events.add("rewarded"); }
            public void onAdClicked(BaseRewardedAd ad) { events.add("clicked"); }
            public void onAdClosed(BaseRewardedAd ad) { events.add("closed"); }
        });
        // the entries' keys are hidden strings: each entry becomes the default MAX item, uncapped
        waterfall.loadRewardedAds(new JSONArray("[{\"network\":\"max\"},{\"network\":\"secondary\"}]"));
        assertTrue(waterfall.hasRewardedVideo("revive"));
        waterfall.showRewardedVideo("revive");
        idle();
        // The show reports shown, rewarded and closed in that order, with no click.
        assertEquals("[shown, rewarded, closed]", events.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCappedItemIsPassedOverForTheNextReadyOneAndWhenAllAreCappedAReadyOneStillShows() throws Exception {
        VelreVel.InterstitialAdManager.getInstance().setAdUnitId("inter-unit").initialize(activity);
        BrivaNor.SpinManager.getInstance().setPlacement("spin-interactive").init(activity.getApplication(), "spin-app");
        idle();
        waterfall.loadInterstitialAds(new JSONArray("[{\"network\":\"max\"}]"));
        // The item list is private; reflection reaches the live list, so the item added below
        // takes part in later shows.
        Field field = FullScreenAds.class.getDeclaredField("interstitialAds");
        field.setAccessible(true);
        List<BaseFullScreenAd> items = (List<BaseFullScreenAd>) field.get(waterfall);
        // the cap and the secondary entry's network come under hidden keys: set and added here as the JSON would
        BaseFullScreenAd max = items.get(0);
        max.setTotalLimit(1);
        BaseFullScreenAd secondary = new solveLix.SecondaryInterstitialAd(activity, "secondary");
        // Sharing max's listener routes the secondary item's events to the same waterfall listener
        // as max.
        secondary.setListener(max.getListener());
        items.add(secondary);
        waterfall.setInterstitialListener(new URyhRWi_ralsatra.FullScreenAdListener() {
            public void onAdShown(BaseFullScreenAd ad) { events.add(ad == max ? "max" : ad == secondary ? "secondary" : "other"); }
            public void onAdClicked(BaseFullScreenAd ad) { events.add("clicked"); }
            public void onAdClosed(BaseFullScreenAd ad) { events.add("closed"); }
        });

        // Trace: the first show picks max, which then reaches its cap of 1; the second show passes
        // max over and picks secondary.
        for (int show = 0; show < 2; show++) {
            waterfall.showInterstitialAd("level_end");
            idle();
        }
        assertEquals("[max, closed, secondary, closed]", events.toString());

        secondary.setTotalLimit(1);
        waterfall.showInterstitialAd("level_end");
        idle();
        // With both items capped, a ready one is still shown, and max comes first in list order.
        assertEquals("[max, closed, secondary, closed, max, closed]", events.toString());
    }
}
