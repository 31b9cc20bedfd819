/*
 * Exercises the interstitial, rewarded and banner managers directly, recording every callback as
 * text so a test can assert the exact sequence. Each manager is a singleton configured by chained
 * setters and then started with the activity. Loads complete on the main looper, so nothing is
 * reported until runLooper idles it. Setting max.failLoads to a unit id makes loads of that unit
 * fail, and teardown clears it. One test also checks the rewarded waterfall adapter's show cap,
 * which persists across instances that share a name.
 */
package VelreVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class MaxAdsTest {
    /**
     * Entries look like "shown level_end". onAdError appends its message rather than a placement.
     */
    private final List<String> events = new ArrayList<>();
    private GameActivity activity;

    /** Records each event the managers report, with its placement. */
    private final AdCallback recorder = new AdCallback() {
        public void onAdClicked(String pid) { events.add("clicked " + pid); }
        public void onAdClosed(String pid) { events.add("closed " + pid); }
        public void onAdLoaded(String pid) { events.add("loaded " + pid); }
        public void onAdError(String msg) { events.add("failed " + msg); }
        public void onAdRewarded(String pid) { events.add("rewarded " + pid); }
        public void onAdShow(String pid) { events.add("shown " + pid); }
    };

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void loadsSucceedAgain() {
        System.clearProperty("max.failLoads");
    }

    /**
     * With zero seconds this still runs the tasks that are already due now.
     */
    private static void runLooper(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void interstitialLoadsShowsClosesAndLoadsAgain() throws Exception {
        InterstitialAdManager interstitial = InterstitialAdManager.getInstance().setListener(recorder).setAdUnitId("inter-unit").initialize(activity);
        // Not ready yet, because initialize only starts the load, which completes when the looper
        // runs.
        assertFalse(interstitial.hasInterstitialAd("level_end"));
        runLooper(0);
        assertTrue(interstitial.hasInterstitialAd("level_end"));

        interstitial.showInterstitialAd("level_end");
        runLooper(0);
        // The first load reports an empty placement because no show has named one yet. The close
        // starts a reload, and that reload reports the placement of the last show, level_end.
        assertEquals("[loaded , shown level_end, closed level_end, loaded level_end]", events.toString());
        // The show recorded its time.
        assertTrue(interstitial.getLastAdTime() > 0);
        // The queued analytics events must include one that names both the unit and the placement.
        String pending = rallaZo.AnalyticsTest.pending();
        assertTrue(pending, pending.contains("inter-unit") && pending.contains("level_end"));
    }

    @Test
    public void aFailedInterstitialLoadIsRetriedAfterSecondsNotMilliseconds() {
        System.setProperty("max.failLoads", "dry-unit");
        InterstitialAdManager.getInstance().setListener(recorder).setAdUnitId("dry-unit").initialize(activity);
        // 900 ms of virtual time: the first load fails at once and its retry must not have run
        // yet, so exactly one event is logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("failed"));

        System.clearProperty("max.failLoads");
        // One more second passes the retry delay. With the property cleared, the retried load
        // succeeds.
        runLooper(1);
        assertTrue(events.toString(), events.get(1).startsWith("loaded"));
        // Readiness is asked with an empty placement, matching the placement the reload reported.
        assertTrue(InterstitialAdManager.getInstance().hasInterstitialAd(""));
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenShown() {
        RewardedAdManager rewarded = RewardedAdManager.getInstance().setListener(recorder).setAdUnitId("reward-unit").init(activity);
        // The ad has not loaded when this is called, so nothing is shown or rewarded. Only the
        // pending load reports, with an empty placement.
        rewarded.showRewardedVideo("revive");
        runLooper(0);
        assertEquals("[loaded ]", events.toString());

        rewarded.showRewardedVideo("revive");
        runLooper(0);
        // The second call shows the loaded ad, so shown, rewarded and closed follow, and then a
        // reload that reports the placement.
        assertEquals("[loaded , shown revive, rewarded revive, closed revive, loaded revive]", events.toString());
    }

    @Test
    public void waterfallItemCountsShowsUpToItsCapAndKeepsTheCount() {
        // Loads a rewarded ad under a unit of its own so the adapter below has something to show.
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("capped-unit");
        runLooper(0);
        solveLix.RewardedAdAdapter item = new solveLix.RewardedAdAdapter(activity, "max");
        // Cap of one show in total.
        item.setTotalLimit(1);
        List<String> itemEvents = new ArrayList<>();
        item.setListener(new URyhRWi_ralsatra.RewardedAdListener() {
            public void onAdShown(URyhRWi_ralsatra.BaseRewardedAd ad) { itemEvents.add("shown"); }
            public void onAdRewarded(URyhRWi_ralsatra.BaseRewardedAd ad) { itemEvents.add("rewarded"); }
            public void onAdClicked(URyhRWi_ralsatra.BaseRewardedAd ad) { itemEvents.add("clicked"); }
            // The close callback must hand back the adapter itself.
            public void onAdClosed(URyhRWi_ralsatra.BaseRewardedAd ad) { itemEvents.add("closed"); assertSame(item, ad); }
        });
        assertTrue(item.isReady());

        item.showAd("shop");
        runLooper(0);
        assertEquals("[shown, rewarded, closed]", itemEvents.toString());
        // After one show checkReady is still true while isLimited is true and isReady is false, so
        // isReady is the check that honours the cap.
        assertTrue(item.checkReady());
        assertTrue(item.isLimited());
        assertFalse(item.isReady());

        // A new adapter with the same name already sees the earlier show, so the count is kept
        // outside the instance. Only reset clears it.
        solveLix.RewardedAdAdapter afterRestart = new solveLix.RewardedAdAdapter(activity, "max");
        afterRestart.setTotalLimit(1);
        assertTrue(afterRestart.isLimited());
        afterRestart.reset();
        assertTrue(afterRestart.isReady());
    }

    @Test
    public void bannerGoesOnTheGameViewAboveTheGivenOffsetAndAFailedOneLoadsAgainUnderANewUnit() {
        // The first banner unit fails to load, yet showing it still adds one view to the content
        // frame.
        System.setProperty("max.failLoads", "old-banner");
        FrameLayout content = activity.findViewById(android.R.id.content);
        BannerAdManager banner = BannerAdManager.getInstance().setListener(recorder).setAdUnitId("old-banner");
        banner.init(activity, content);
        runLooper(0);
        banner.showBannerAd(40);
        runLooper(0);
        assertEquals(1, content.getChildCount());

        // Switching units reloads under the new id. The next show adds a second view instead of
        // reusing the first.
        banner.setAdUnitIdAndReload("new-banner");
        runLooper(0);
        banner.showBannerAd(40);
        assertEquals(2, content.getChildCount());
        View view = content.getChildAt(1);
        // The offset passed to showBannerAd becomes the bottom margin of the new view.
        assertEquals(40, ((FrameLayout.LayoutParams) view.getLayoutParams()).bottomMargin);
        // The last reported event is a show with an empty placement.
        assertEquals("shown ", events.get(events.size() - 1));
    }
}
