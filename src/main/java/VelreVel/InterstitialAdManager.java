/*
 * Manages one interstitial ad through a singleton. loadAd builds a wrapper for the current ad unit
 * id with a listener that forwards events to an optional AdCallback, tagged with the last
 * placement shown. An ad is shown only when the wrapper reports ready, closing an ad starts the
 * next load, and failed loads or displays schedule retries with exponential backoff on the
 * AppGlobals handler. Display and close events record lastAdTime. setAdUnitId must come before
 * initialize, because loadAd returns early on an empty id.
 */
package VelreVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE;
    private renriTia.InterstitialAdWrapper interstitialAd;
    /**
     * Milliseconds since the epoch at the last display or close; it stays 0 until one happens.
     */
    private long lastAdTime = 0;
    private AdCallback listener = null;
    private String adUnitId = "";


    /**
     * Static and public; it is set on each show and passed with every listener event, so a load
     * event after a show carries that show's placement.
     */
    public static String currentPlacement = "";
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Exponent for the retry delay; it is reset to 0 on a successful load, a display and a close.
     */
    private int retryAttempt = 0;

    static {
        INSTANCE = new InterstitialAdManager();
    }

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public InterstitialAdManager initialize(Activity activity) {
        loadAd(activity);
        return this;
    }

    public boolean hasInterstitialAd(String placement) {
        // Returns false until loadAd has created a wrapper and that wrapper reports ready.
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    public void showInterstitialAd(String adPlacement) {
        if (hasInterstitialAd(adPlacement)) {
            currentPlacement = adPlacement;
            interstitialAd.showAd(adPlacement);
        }
    }

    // loads again when no interstitial is ready
    public void preload() {
        // Does nothing before loadAd has created a wrapper.
        if (interstitialAd != null && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    public long getLastAdTime() {
        return lastAdTime;
    }

    public void updateLastAdTime() {
        this.lastAdTime = new Date().getTime();
    }

    public InterstitialAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Uses the same guards as the banner version, but the load starts at once with the activity
     * from AppGlobals instead of being posted to the handler.
     */
    public InterstitialAdManager setAdUnitIdAndLoad(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        loadAd(AlnoVel.AppGlobals.getActivity());
        return this;
    }

///////////////////////////////////////////////////////////////////////////////
//region Ad Load

    /**
     * ad load
     */
    private void loadAd(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(adUnitId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        // Each call that passes the guards replaces the wrapper field with a new wrapper and
        // listener.
        interstitialAd = new renriTia.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(currentPlacement);
                }
                resetRetryAttempt();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdError(currentPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdShow(currentPlacement);
                }
                updateLastAdTime();
                resetRetryAttempt();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Loads again right after the close so that the next show can find a ready ad; the
                // close is then reported and the time recorded.
                resetRetryAttempt();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(currentPlacement);
                }
                updateLastAdTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // A display failure retries loading just as a load failure does.
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
    }
//endregion

///////////////////////////////////////////////////////////////////////////////
//region Retry

    private void scheduleRetry() {
        // The exponent is capped at 9 before use, so delays run 1, 2, 4 and so on up to 512
        // seconds; for example, the fourth failure in a row has retryAttempt 3 and waits 8 s.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        int interval = (int) Math.pow(2, retryAttempt);
        // The same Runnable is posted each time, so several failures in a row can leave several
        // retries pending at once.
        AlnoVel.AppGlobals.getHandler().postDelayed(retryRunnable, interval * 1000L);
        retryAttempt++;
    }

    private void resetRetryAttempt() {
        retryAttempt = 0;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Reloads whichever wrapper is current when the retry runs, which may be newer than
            // the one that failed.
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

//endregion

}
