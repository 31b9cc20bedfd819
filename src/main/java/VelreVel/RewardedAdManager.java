/*
 * Keeps one rewarded ad for the configured unit id and forwards its MAX events to a single
 * AdCallback, tagged with the placement last passed to showRewardedVideo. The unit id must be set
 * before init or setAdUnitIdAndLoad, because loadAd logs and returns while the id is empty. A
 * failed load or a failed display schedules a retry with a growing delay. A hidden ad starts a new
 * load at once, so the next video is loading as soon as the user closes one.
 */
package VelreVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * The MAX rewarded video manager: one rewarded unit over renriTia.RewardedAdHelper, loaded with
 * retry and loaded again after each show, its events told to the listener with the placement shown.
 */
public class RewardedAdManager {
    /**
     * Created eagerly, so every caller in the process shares the same listener, unit id, placement
     * and retry counter.
     */
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private renriTia.RewardedAdHelper rewardedAd;
    /**
     * Stays null until setListener; every callback checks for null, so events that arrive earlier
     * are dropped.
     */
    private AdCallback listener = null;
    private String adUnitId = "";
    /**
     * Empty until the first show that goes through. Load events before any show report an empty
     * placement, and the load after a close reports the previous show's placement.
     */
    private String currentPlacement = "";
    /**
     * Counts failed loads or displays in a row; a successful load or a display sets it back to 0,
     * so the delay starts again at one second.
     */
    private int retryAttempt = 0;

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads with whatever unit id is set at this point; with none set, nothing loads and only an
     * error is logged.
     */
    public RewardedAdManager init(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * The placement is ignored; readiness depends only on whether a helper exists and reports an
     * ad ready.
     */
    public boolean hasRewardedVideo(String placement) {
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * When no ad is ready nothing happens and no callback fires, and currentPlacement keeps its
     * old value.
     */
    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public RewardedAdManager setAdUnitIdAndLoad(String adUnitId) {
        // Skipping an empty id or the current id means repeated calls with the same id do not
        // build a new helper and listener.
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, this.adUnitId)) {
            return this;
        }
        this.adUnitId = adUnitId;
        loadAd(AlnoVel.AppGlobals.getActivity());
        return this;
    }

    private void loadAd(Activity activity) {
        // Guard against an empty unit id, or an activity that is null or finishing, before asking
        // the helper for an instance.
        if (TextUtils.isEmpty(adUnitId) || activity == null || activity.isFinishing()) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adUnitId);
            return;
        }
        rewardedAd = renriTia.RewardedAdHelper.getInstance(adUnitId, activity);
        // Each load installs a new listener on the helper returned for this unit id, and the
        // callbacks below read the manager's fields as they are when the event fires.
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                if (listener != null) listener.onAdLoaded(currentPlacement);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) listener.onAdError(currentPlacement);
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                retryAttempt = 0;
                if (listener != null) listener.onAdShow(currentPlacement);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (listener != null) listener.onAdRewarded(currentPlacement);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The reload comes before onAdClosed, so hasRewardedVideo is false while the next
                // ad loads.
                rewardedAd.loadAd();
                if (listener != null) listener.onAdClosed(currentPlacement);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(currentPlacement);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // A display failure only logs and retries the load; the listener gets no event for
                // it.
                scheduleRetry();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }
        });
        rewardedAd.loadAd();
    }

    // Loads again after 2^n seconds (n up to 9, as the interstitial manager) while loads fail.
    private void scheduleRetry() {
        // Worked delays: retryAttempt 0 gives 1000 ms, 3 gives 8000 ms, and 9 or more gives 512000
        // ms. The runnable reads rewardedAd when it runs, so it loads whichever helper is current
        // at that time.
        long delay = (long) Math.pow(2, Math.min(retryAttempt, 9)) * 1000L;
        retryAttempt++;
        AlnoVel.AppGlobals.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delay);
    }
}
