/*
 * Wraps a MaxInterstitialAd so callers can drive it through loadAd, isReady and showAd while the
 * wrapper keeps its own SDK listeners installed. The constructor registers inner listeners once;
 * each SDK callback is forwarded to whatever caller listener is stored at that moment, and
 * display, hide, click and revenue callbacks also send an event to AdEventLogger. Since the fields
 * are read at callback time, callers may set or replace listeners at any point after construction.
 */
package renriTia;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper {
    /**
     * Created in the constructor and never reassigned, so every method below acts on the same SDK
     * ad object.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Optional caller listener; null means callbacks are only logged or dropped, never forwarded.
     */
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);

        // Every forward checks for null because setListener may not have been called yet, or may
        // have been called with null.
        interstitialAd.setListener(new MaxAdListener() {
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
                // The caller's listener runs before logging, so an exception thrown by that
                // listener skips the AdEventLogger call for this event.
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
                // Load and display failures are forwarded only, with no AdEventLogger call.
                if (listener != null) listener.onAdDisplayFailed(ad, error);
            }
        });

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }
        });
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * Passes the placement string straight to the SDK; the no-argument overload above calls the
     * SDK's plain showAd instead.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    /**
     * Replaces any earlier listener rather than adding to it; passing null stops forwarding, but
     * logging in the inner callbacks still happens.
     */
    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }
}
