/*
 * Wraps a MaxAdView banner so callers can attach, load, detach and pause it while the holder keeps
 * its own event and revenue callbacks installed. The constructor registers fixed listeners on the
 * view once, and each forwards to whichever listener was last set through setListener or
 * setRevenueListener, so those setters may be called before or after loading. Display, click and
 * revenue events are also passed to AdEventLogger. The autoRefreshEnabled flag records the last
 * start or stop request, and onAdLoaded uses it to resume refresh when a paused banner loads while
 * attached.
 */
package renriTia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class MaxBannerAdHolder {
    private MaxAdView adView = null;
    private MaxAdViewAdListener adListener;
    private MaxAdRevenueListener revenueListener;
    /**
     * Starts true and changes only in startAutoRefresh and stopAutoRefresh, so it reflects the
     * holder's last request rather than a value read back from the view.
     */
    private boolean autoRefreshEnabled = true;

    public MaxBannerAdHolder(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                // Each forwarding callback checks for null, so events arriving before setListener
                // are dropped, apart from the logging in the display and click callbacks.
                if (adListener != null) {
                    adListener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdCollapsed(ad);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Keep auto refresh running only while the banner is attached to a layout
                if (isVisible()) {
                    // Example: after recycle stops refresh and addToLayout re-attaches the view,
                    // the next load finds a parent and a false flag, so refresh resumes; a load
                    // while detached pauses it instead.
                    if (!autoRefreshEnabled) {
                        startAutoRefresh();
                    }
                } else {
                    stopAutoRefresh();
                }
                if (adListener != null) {
                    adListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null) {
                    adListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdDisplayed(ad);
                }
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdClicked(ad);
                }
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (adListener != null) {
                    adListener.onAdDisplayFailed(ad, error);
                }
            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdEventLogger.logAdEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                        ad);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding, while the view keeps the
     * holder's own listener and its logging.
     */
    public void setListener(MaxAdViewAdListener listener) {
        adListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * The view gets w by h layout params; addView rejects a child that already has a parent, so
     * call recycle before moving the banner to another layout.
     */
    public void addToLayout(FrameLayout frameLayout, int w, int h) {
        frameLayout.addView(adView, new FrameLayout.LayoutParams(w, h));
    }

    private boolean isVisible() {
        try {
            // Having any parent counts as visible; the view's visibility flag and on-screen
            // position are not checked.
            return adView != null && adView.getParent() != null;
        } catch (Exception ex) {
            return false;
        }
    }


    public void loadAd() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    public void clean() {

    }

    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
            // The flag changes only when a view exists, so it stays in step with what was actually
            // requested of the view.
            autoRefreshEnabled = false;
        }
    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    /**
     * Stops refresh first so a detached banner does not keep loading, then removes it from its
     * parent; exceptions during removal are swallowed, and the view can later be added to a layout
     * again.
     */
    public void recycle() {
        stopAutoRefresh();
        try {
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        } catch (Exception ex){

        }
    }
}
