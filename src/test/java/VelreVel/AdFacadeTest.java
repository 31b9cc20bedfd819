/*
 * Drives the AdFacade singleton the way the script bridge does, after a GameActivity has been set
 * up, and checks that rewarded, interstitial and banner outcomes reach the script listener or the
 * view tree. Setup builds the activity, gives the three ad managers their unit ids, and idles the
 * main looper so their loads finish before any test calls the facade. Setting max.failLoads to a
 * unit id makes loads of that unit fail, and teardown clears it so later tests load normally.
 */
package VelreVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

/**
 * The ad facade as the script bridge calls it, once the game activity has started it. The unit ids
 * come from the SDK keys map under hidden keys, so they are set here as the remote ids are
 * (MaxBootstrap.reloadUnitIds).
 */
@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {
    /**
     * Event names in the order the registered listener received them; the assertions compare its
     * toString, so the order is part of what is checked.
     */
    private final List<String> rewarded = new ArrayList<>();
    /**
     * A process-wide singleton, so setup replaces its rewarded listener for every test.
     */
    private final AdFacade ads = AdFacade.getInstance();
    private GameActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // These loads finish on the main looper, so runLooper below lets them complete before any
        // test asks whether an ad is ready.
        RewardedAdManager.getInstance().setAdUnitIdAndLoad("reward-unit");
        InterstitialAdManager.getInstance().setAdUnitIdAndLoad("inter-unit");
        BannerAdManager.getInstance().setAdUnitIdAndReload("banner-unit");
        runLooper();
        // the script's listener, as the bridge registers it
        ads.setRewardedListener(new AdCallback() {
            public void onAdClicked(String pid) { rewarded.add("clicked"); }
            public void onAdClosed(String pid) { rewarded.add("closed"); }
            public void onAdLoaded(String pid) { rewarded.add("loaded"); }
            public void onAdError(String msg) { rewarded.add("failed"); }
            public void onAdRewarded(String pid) { rewarded.add("rewarded"); }
            public void onAdShow(String pid) { rewarded.add("shown"); }
        });
    }

    @After
    public void loadsSucceedAgain() {
        System.clearProperty("max.failLoads");
    }

    /**
     * Moves the virtual clock one second and runs every main-looper task due by then, including ad
     * callbacks posted with short delays.
     */
    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theRewardReachesTheScriptFromTheVideoAndFromTheInterstitialInItsPlace() {
        // From here on, loads of reward-unit fail. The first show still works because the video
        // was already loaded in setup, but the video cannot reload after it closes.
        System.setProperty("max.failLoads", "reward-unit");
        assertTrue(ads.hasRewardedVideo("revive"));
        ads.showRewardedVideo("revive");
        runLooper();
        assertEquals("[shown, rewarded, closed]", rewarded.toString());

        // the video does not load again: the interstitial stands in and the reward still comes
        assertTrue(ads.hasRewardedVideo("revive"));
        // The fallback path lets the interstitial take the video's place: the listener gets
        // rewarded and closed but no shown, as the expected list shows.
        ads.showRewardedVideoOrFallback("revive");
        runLooper();
        assertEquals("[shown, rewarded, closed, rewarded, closed]", rewarded.toString());
    }

    @Test
    public void anInterstitialShownSetsTheTimeTheIntervalGateReads() {
        // Wall-clock time taken before the show; the last-show time that AdShowTime keeps must be
        // at or after it.
        long before = new Date().getTime();
        assertTrue(ads.hasInterstitialAd("level_end"));
        ads.showInterstitialAd("level_end");
        runLooper();
        assertTrue(lannoVan.AdShowTime.getInstance().getLastAdShowTime() >= before);
        // Interstitial events never reach the rewarded listener.
        assertTrue(rewarded.isEmpty());
    }

    @Test
    public void theBannerComesAndGoesOnTheGameView() {
        // The game view is the first child of the content frame, and the banner goes into it
        // rather than into the content frame.
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ads.showBannerAd(0);
        assertEquals(1, game.getChildCount());
        View banner = game.getChildAt(0);

        ads.hideBannerAd();
        assertEquals(0, game.getChildCount());
        // Hiding detaches the banner view instead of only making it invisible.
        assertNull(banner.getParent());

        ads.showBannerAd(0);
        // Showing again reattaches the very same view object, so the banner is built once and
        // reused.
        assertSame(banner, game.getChildAt(0));
    }
}
