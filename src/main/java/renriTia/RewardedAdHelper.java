/*
 * Gives one shared helper per rewarded ad unit id, wrapping a MaxRewardedAd obtained from the SDK.
 * getInstance looks in a static map and builds and stores a helper only on the first request for
 * an id. The private constructor installs inner listeners that forward each callback to the
 * current caller listener and log reward, display, hide, click and revenue events through
 * AdEventLogger. Because helpers are shared, every caller for the same id reads and replaces the
 * same listener fields.
 */
package renriTia;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdHelper {
    /**
     * Static cache keyed by ad unit id; nothing here removes entries, so a helper and the Activity
     * it was built with stay reachable for as long as this class is loaded.
     */
    private static final Map<String, RewardedAdHelper> INSTANCES = new HashMap<>();

    private MaxRewardedAd rewardedAd;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    /**
     * Only the first call for an id uses its Activity: getInstance("A", first) builds and stores a
     * helper, and a later getInstance("A", second) returns that same helper and ignores second.
     */
    public static RewardedAdHelper getInstance(String adUnitId, Activity activity) {
        RewardedAdHelper instance = INSTANCES.get(adUnitId);
        if (instance != null) return instance;
        instance = new RewardedAdHelper(adUnitId, activity);
        INSTANCES.put(adUnitId, instance);
        return instance;
    }

    /**
     * Private, so getInstance is the only way to create a helper, which keeps at most one per id
     * in INSTANCES.
     */
    private RewardedAdHelper(String adUnitId, Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);

        // Registered once per helper; later setListener calls change only the field these
        // callbacks read, not the SDK registration.
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (listener != null) listener.onRewardedVideoStarted(ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (listener != null) listener.onRewardedVideoCompleted(ad);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // A reward is forwarded first and then logged, so logging is skipped if the
                // caller's listener throws.
                if (listener != null) listener.onUserRewarded(ad, reward);
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdDisplayed(ad);
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) listener.onAdHidden(ad);
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(ad);
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // As with load failures, a display failure is forwarded without any AdEventLogger
                // call.
                if (listener != null) listener.onAdDisplayFailed(ad, error);
            }
        });

        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * The helper is shared per ad unit id, so setting a listener here replaces the one any other
     * caller set for the same id.
     */
    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }

    /**
     * loadAd fills the ad asynchronously; isReady reports whether a loaded ad is available, and
     * callers check it before showAd.
     */
    public void loadAd() {
        rewardedAd.loadAd();
    }
}
