/*
 * Shows one banner ad through a process-wide singleton. init stores the activity and container and
 * starts a load; showBannerAd attaches the banner view at the bottom and starts auto refresh;
 * reloadAd discards the banner and loads again. The banner holder is static, and loadAd builds one
 * only while it is null. Events go to an optional AdCallback with an empty placement, and a failed
 * load turns the next show into a reload. setAdUnitId must run before init, because loadAd returns
 * early on an empty id.
 */
package VelreVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerAdManager {
    /**
     * Static and shared across calls; while it is non-null, loadAd does not build another holder
     * until reloadAd clears it.
     */
    private static renriTia.MaxBannerAdHolder adView;
    private Activity activity = null;
    private ViewGroup container = null;
    private AdCallback listener = null;
    private String adUnitId = "";
    /**
     * Banner size in pixels, set in init to the full screen width and width / 6.4, so a 1080 px
     * wide screen gives 168 px (168.75 truncated).
     */
    private int width, height;
    /**
     * Set by onAdLoadFailed and cleared at the start of each load that passes the guards; while it
     * is true, showBannerAd reloads instead of showing.
     */
    private boolean loadFailed = false;
    private static final BannerAdManager INSTANCE;
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    static {
        INSTANCE = new BannerAdManager();
    }

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // The load starts before width and height are computed; they are read only later, when
        // showBannerAd builds layout params.
        loadAd();

        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.4f);
    }

    private void loadAd() {
        // Three guards each log and return without loading: an empty id, an id equal to a decoded
        // reference string, and a missing or finishing activity.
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
        // The flag is cleared even when an existing holder makes the method return on the next
        // line, so a later show does not reload.
        loadFailed = false;
        if (adView != null) {
            return;
        }
        adView = new renriTia.MaxBannerAdHolder(adUnitId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // The listener is read when the callback fires, so setListener may still be called
                // after loading starts; each event passes an empty placement string.
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Marks the failure so that the next showBannerAd call runs reloadAd instead of
                // attaching a view with no ad.
                loadFailed = true;
                Log.e(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdError("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdShow("");
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClosed("");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }
        });
        adView.loadAd();
    }

    private boolean isAvailable() {
        return activity != null;
    }

    public void showBannerAd(int bottomMargin) {
        // After a failed load, this show request is used up by the reload; the banner can appear
        // only on a later call once loading has succeeded.
        if (loadFailed) {
            reloadAd();
            return;
        }
        if (adView != null) {
            if (isAvailable()) {
                // 已经添加到父布局则跳过
                if (adView.getView().getParent() != null) {
                    return;
                }
                if (container != null) {
                    // Layout params follow the container type: a FrameLayout gets bottom gravity,
                    // a RelativeLayout aligns to the parent bottom, and for any other ViewGroup
                    // the banner goes onto the activity content view instead, centered at the
                    // bottom.
                    if (container instanceof FrameLayout) {
                        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                        p.bottomMargin = bottomMargin;
                        container.addView(adView.getView(), p);

                    } else if (container instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
                        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        p.bottomMargin = bottomMargin;
                        container.addView(adView.getView(), p);
                    } else {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                        params.bottomMargin = bottomMargin;
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        activity.addContentView(adView.getView(), params);
                    }
                } else {
                    // With no container, the banner is laid over the activity content view,
                    // centered horizontally at the bottom.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    params.bottomMargin = bottomMargin;
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    activity.addContentView(adView.getView(), params);
                }
                // refresh
                adView.startAutoRefresh();
            }
        }
    }

    // takes the banner off the screen and stops its refresh; the loaded banner is kept for the next show
    public void hideBannerAd() {
        if (adView != null) {
            adView.recycle();
        }
    }

    public void reloadAd() {
        if (adView != null) {
            // Recycling the static holder and setting it to null lets loadAd build a fresh one
            // with the current ad unit id.
            adView.recycle();
            adView = null;
        }
        // Without an activity stored by init, the banner stays cleared until init is called.
        if (isAvailable()) {
            loadAd();
        }
    }

    /**
     * Returns this so that calls can be chained, as in
     * getInstance().setAdUnitId(id).setListener(cb).init(activity, container).
     */
    public BannerAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Ignores an empty id or one equal to the current id; otherwise it stores the id and posts
     * reloadAd to the AppGlobals handler, so the reload runs later on that handler rather than
     * inside this call.
     */
    public BannerAdManager setAdUnitIdAndReload(String adUnitId) {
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

        AlnoVel.AppGlobals.getHandler().post(new Runnable() {
            @Override
            public void run() {
                reloadAd();
            }
        });
        return this;
    }

}
