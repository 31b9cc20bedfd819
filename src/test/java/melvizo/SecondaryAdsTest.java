/*
 * Exercises AdSdk's secondary ad path on a started GameActivity. The OkSpin SpinManager is set up
 * by hand the way AdSdk.init would chain it. Interstitials are shown through the interactive page,
 * reporting shown with the class GarsaNo.InteractiveAd and then closed. When the loaded JSON names
 * no item, the same page is still used. The rewarded item's events are driven through the listener
 * FenreriaAdManager holds for it.
 */
package melvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenreria.sdk.core.FenreriaAd;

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
import URyhRWi_ralsatra.FullScreenAdListener;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondaryAdsTest {
    private final List<String> events = new ArrayList<>();
    private GameActivity activity;

    /** Notes each full-screen event with the class of the item that reported it. */
    private final FullScreenAdListener interstitials = new FullScreenAdListener() {
        // Recording the class name lets the assertions tell which item reported.
        public void onAdShown(BaseFullScreenAd ad) { events.add("shown " + ad.getClass().getName()); }
        public void onAdClicked(BaseFullScreenAd ad) { events.add("clicked"); }
        public void onAdClosed(BaseFullScreenAd ad) { events.add("closed"); }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** App and GameActivity start AdSdk; the OkSpin app id and placement come from the SDK keys map under
     *  hidden keys, so the chain that AdSdk.init makes from them is made here. */
    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // setPlacement returns the manager, so the placement is set before init runs with the app
        // id.
        BrivaNor.SpinManager.getInstance().setPlacement("spin-interactive").init(activity.getApplication(), "spin-app");
        idle();
    }

    private String showInterstitial() {
        AdSdk.setInterstitialListener(interstitials);
        // Readiness is checked before the show because the fallback uses the page this check
        // looked at.
        assertTrue(AdSdk.hasInterstitialAd("level_end"));
        AdSdk.showInterstitialAd("level_end");
        idle();
        return events.toString();
    }

    @Test
    public void secondaryInterstitialOpensTheInteractivePageAndReportsShownThenClosed() {
        assertEquals("[shown GarsaNo.InteractiveAd, closed]", showInterstitial());
    }

    @Test
    public void withNoListedItemTheInterstitialFallsBackToTheInteractivePageItCheckedForReadiness() throws Exception {
        // the entry's network is read under a hidden key, so it names no item and the list stays empty
        AdSdk.loadInterstitial(new JSONArray("[{\"network\":\"okspin\"}]"));
        // The list stays empty, so the result matches the test with nothing loaded.
        assertEquals("[shown GarsaNo.InteractiveAd, closed]", showInterstitial());
    }

    @Test
    public void secondaryRewardedEventsReachTheItemsListenerWithTheRewardAndCountTowardItsCap() throws Exception {
        solveLix.SecondaryRewardedAd item = new solveLix.SecondaryRewardedAd(activity, "secondary");
        // A cap of 1 means one completed show limits the item.
        item.setTotalLimit(1);
        item.setListener(new RewardedAdListener() {
            public void onAdShown(BaseRewardedAd ad) { events.add("shown " + (ad == item)); }
            public void onAdRewarded(BaseRewardedAd ad) { events.add("rewarded " + (ad == item)); }
            public void onAdClicked(BaseRewardedAd ad) { events.add("clicked"); }
            public void onAdClosed(BaseRewardedAd ad) { events.add("closed " + (ad == item)); }
        });
        // the fenreria rewarded video never loads here: its network check asks for a hidden system-service name
        assertFalse(item.checkReady());
        item.showAd("revive");
        idle();
        // Showing an item that is not ready reports nothing.
        assertEquals("[]", events.toString());

        // so the SDK's events after a show are handed to the listener that the rewarded item registered with it
        Field field = lordeZo.FenreriaAdManager.class.getDeclaredField("rewardedAdListener");
        field.setAccessible(true);
        lordeZo.FenreriaRewardedAdListener sdkListener = (lordeZo.FenreriaRewardedAdListener) field.get(lordeZo.FenreriaAdManager.getInstance());
        FenreriaAd ad = new FenreriaAd("rewarded-unit");
        sdkListener.onRewardedAdShowed(ad);
        sdkListener.onRewardedAdCompleted(ad);
        sdkListener.onRewardedAdClosed(ad);
        // The SDK's showed, completed and closed callbacks map to shown, rewarded and closed, each
        // carrying the item itself.
        assertEquals("[shown true, rewarded true, closed true]", events.toString());
        // The one completed show reached the cap of 1.
        assertTrue(item.isLimited());
    }
}
