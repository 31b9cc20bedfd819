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
    private final List<String> events = new ArrayList<>();
    private GameActivity activity;

    /** Records each event the managers report, with its placement. */
    private final K5FAsO9_ralsatra_2 recorder = new K5FAsO9_ralsatra_2() {
        public void onAdClicked(String pid) { events.add("clicked " + pid); }
        public void onAdClosed(String pid) { events.add("closed " + pid); }
        public void onAdLoaded(String pid) { events.add("loaded " + pid); }
        public void UBC16k5_ralsatra(String msg) { events.add("failed " + msg); }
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

    private static void runLooper(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void interstitialLoadsShowsClosesAndLoadsAgain() throws Exception {
        UBC16k5_ralsatra_2 interstitial = UBC16k5_ralsatra_2.EvdeRel().renriTia(recorder).solveLix("inter-unit").initialize(activity);
        assertFalse(interstitial.hasInterstitialAd("level_end"));
        runLooper(0);
        assertTrue(interstitial.hasInterstitialAd("level_end"));

        interstitial.showInterstitialAd("level_end");
        runLooper(0);
        assertEquals("[loaded , shown level_end, closed level_end, loaded level_end]", events.toString());
        assertTrue(interstitial.getLastAdTime() > 0);
        String pending = rallaZo.AnalyticsTest.pending();
        assertTrue(pending, pending.contains("inter-unit") && pending.contains("level_end"));
    }

    @Test
    public void aFailedInterstitialLoadIsRetriedAfterSecondsNotMilliseconds() {
        System.setProperty("max.failLoads", "dry-unit");
        UBC16k5_ralsatra_2.EvdeRel().renriTia(recorder).solveLix("dry-unit").initialize(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("failed"));

        System.clearProperty("max.failLoads");
        runLooper(1);
        assertTrue(events.toString(), events.get(1).startsWith("loaded"));
        assertTrue(UBC16k5_ralsatra_2.EvdeRel().hasInterstitialAd(""));
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenShown() {
        D0tz3qd_ralsatra_2 rewarded = D0tz3qd_ralsatra_2.fzONAqv_ralsatra().VelreVel(recorder).FqMhNKh_ralsatra("reward-unit").init(activity);
        rewarded.showRewardedVideo("revive");
        runLooper(0);
        assertEquals("[loaded ]", events.toString());

        rewarded.showRewardedVideo("revive");
        runLooper(0);
        assertEquals("[loaded , shown revive, rewarded revive, closed revive, loaded revive]", events.toString());
    }

    @Test
    public void waterfallItemCountsShowsUpToItsCapAndKeepsTheCount() {
        D0tz3qd_ralsatra_2.fzONAqv_ralsatra().telleVio("capped-unit");
        runLooper(0);
        solveLix.renriTia_2 item = new solveLix.renriTia_2(activity, "max");
        item.lannoVan(1);
        List<String> itemEvents = new ArrayList<>();
        item.K5FAsO9_ralsatra(new URyhRWi_ralsatra.UBC16k5_ralsatra_2() {
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.lannoVan_2 ad) { itemEvents.add("shown"); }
            public void renriTia(URyhRWi_ralsatra.lannoVan_2 ad) { itemEvents.add("rewarded"); }
            public void VelreVel(URyhRWi_ralsatra.lannoVan_2 ad) { itemEvents.add("clicked"); }
            public void lannoVan(URyhRWi_ralsatra.lannoVan_2 ad) { itemEvents.add("closed"); assertSame(item, ad); }
        });
        assertTrue(item.Qvjmt7D_ralsatra());

        item.miveVan("shop");
        runLooper(0);
        assertEquals("[shown, rewarded, closed]", itemEvents.toString());
        assertTrue(item.ayLQEAa_ralsatra());
        assertTrue(item.isLimited());
        assertFalse(item.Qvjmt7D_ralsatra());

        solveLix.renriTia_2 afterRestart = new solveLix.renriTia_2(activity, "max");
        afterRestart.lannoVan(1);
        assertTrue(afterRestart.isLimited());
        afterRestart.MelmeTia();
        assertTrue(afterRestart.Qvjmt7D_ralsatra());
    }

    @Test
    public void bannerGoesOnTheGameViewAboveTheGivenOffsetAndAFailedOneLoadsAgainUnderANewUnit() {
        System.setProperty("max.failLoads", "old-banner");
        FrameLayout content = activity.findViewById(android.R.id.content);
        lannoVan_2 banner = lannoVan_2.fendaRia().setListener(recorder).velriMex("old-banner");
        banner.init(activity, content);
        runLooper(0);
        banner.showBannerAd(40);
        runLooper(0);
        assertEquals(1, content.getChildCount());

        banner.URyhRWi_ralsatra("new-banner");
        runLooper(0);
        banner.showBannerAd(40);
        assertEquals(2, content.getChildCount());
        View view = content.getChildAt(1);
        assertEquals(40, ((FrameLayout.LayoutParams) view.getLayoutParams()).bottomMargin);
        assertEquals("shown ", events.get(events.size() - 1));
    }
}
