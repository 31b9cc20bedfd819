/*
 * Manages ads from an external ad SDK: it starts the SDK, lays interactive ad views over the
 * current activity, and loads and shows a single rewarded video ad. All state lives in one lazily
 * created instance. initialize must run first with the Application, and init must then supply the
 * Activity, because both show paths build their overlay from mActivity. Rewarded loading is
 * guarded by the loading and showing flags and by a delayed runnable that clears loading after 8
 * seconds. SDK callbacks update those flags, log events through AdLogger and pass each event on to
 * an optional listener, and closing an ad starts the next load.
 */
package lordeZo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.core.SdkConfiguration;
import com.fenreria.sdk.core.SdkInitializationListener;
import com.fenreria.sdk.interactive.InteractiveAdView;
import com.fenreria.sdk.rewardedvideo.RewardedVideoAd;
import com.fenreria.sdk.rewardedvideo.RewardedVideoListener;

import rallaZo.AdLogger;

import java.util.HashMap;
import java.util.Map;

public class FenreriaAdManager {

    /**
     * Tag for both the unconditional Log.v calls and the debug-gated log helper.
     */
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Set on the first getInstance call and reused after that.
     */
    private static FenreriaAdManager instance = null;
    /**
     * Set only by the SDK initialization callback; until then showInteractiveAd, hideInteractiveAd
     * and loadRewardedAd return without doing anything.
     */
    private boolean initialized = false;
    /**
     * Taken from the app's debuggable flag in initialize; it only affects the log helper, not the
     * Log.v calls.
     */
    private boolean debug = false;
    /**
     * The one view used in single-view mode; it is created together with adContainer and kept as
     * long as that container is.
     */
    private InteractiveAdView interactiveAdView = null;
    /**
     * Views keyed by ad unit id for multi-view mode, created lazily by showMultiAd; init clears it
     * when the activity changes.
     */
    private Map<String, InteractiveAdView> interactiveAdViews = null;
    /**
     * initialize always sets this to false through setMultiViewMode, which is its only writer.
     */
    private boolean multiViewMode = false;
    /**
     * Full-screen transparent overlay added over the activity's content; init drops the reference
     * on an activity change so the next show builds a new one.
     */
    private FrameLayout adContainer = null;
    /**
     * setMultiViewMode replaces the initial 15 with 10 dp in pixels, e.g. 10 * 2.625 + 0.5 =
     * 26.75, which truncates to 26 at density 2.625.
     */
    private int adMargin = 15;
    private Context mContext;
    private Activity mActivity = null;
    private FenreriaRewardedAdListener rewardedAdListener;
    private RewardedVideoAd rewardedVideoAd;
    private String rewardedAdUnitId = null;
    /**
     * True while a rewarded request is outstanding and blocks further loads; cleared by the load
     * callbacks, show, show error, close or the timeout runnable.
     */
    private boolean loading = false;
    /**
     * True from onRewardedAdShowed until close or show error, so no load starts while an ad is on
     * screen.
     */
    private boolean showing = false;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so resetLoading can cancel the pending timeout with
     * removeCallbacks.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public static FenreriaAdManager getInstance() {
        if (FenreriaAdManager.instance == null) {
            FenreriaAdManager.instance = new FenreriaAdManager();
        }
        return FenreriaAdManager.instance;
    }

    /**
     * Writes at verbose level, and only when the app is debuggable.
     */
    private void log(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    private FenreriaAdManager() {
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates, e.g. 10 dp at
     * density 3.0 gives 30.5, which becomes 30.
     */
    private int dip2px(Context context, float f) {
        return (int)((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application's flags.
     */
    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns true only when there is an active, available network and, from Lollipop on, some
     * non-VPN network reports CONNECTED, or below Lollipop any network is connected; every other
     * path, including an exception, returns false.
     */
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            if (connectivityManager == null) {
                return false;
            }
            // Get the currently active network
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            // Check if the network is available
            if (!activeNetworkInfo.isAvailable()) {
                return false;
            }
            // Check the network type and connection status
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // For Android 5.0 (Lollipop) and above
                Network[] networks = connectivityManager.getAllNetworks();
                // The first match returns at once; if nothing matches, control falls through to
                // the final false.
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    // VPN entries are skipped, so a VPN by itself does not count as connectivity.
                    if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                // For Android versions below 5.0
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo == null) {
                    return false;
                }
                for (NetworkInfo info : networkInfo) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and then treated as no network by the return below.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls dip2px on mContext, so it must run after initialize has stored the context.
     */
    private void setMultiViewMode(boolean mode) {
        multiViewMode = mode;
        adMargin = dip2px(mContext, 10);
    }

    /**
     * Uses one shared view. It loads when reloadIfExist is set, when the container is created or
     * when the container was hidden; otherwise it only moves the view, so a second call with
     * reloadIfExist false just changes the position.
     */
    private void showSingleAd(String adUnitId, int width, int height, int x, int y, boolean reloadIfExist) {
        boolean loadAd = reloadIfExist;
        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // addContentView layers the MATCH_PARENT container above the activity's existing
            // content, so x and y are relative to the whole content area.
            mActivity.addContentView(adContainer, param);

            FrameLayout.LayoutParams adparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            interactiveAdView = new InteractiveAdView(mActivity);
            adContainer.addView(interactiveAdView, adparam);
            loadAd = true;
        }

        // hideInteractiveAd hides the whole container in this mode, so the next show makes it
        // visible and loads again.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
            loadAd = true;
        }
        // Pixel offsets inside the overlay container, applied on every call even when nothing is
        // loaded.
        interactiveAdView.setX(x);
        interactiveAdView.setY(y);
        if (loadAd) {
            interactiveAdView.showAd(width, height, false, adUnitId);
        }
    }

    /**
     * Keeps one view per ad unit id in the map and uses the same reload rules for each one;
     * different ids can be on screen at once at separate positions.
     */
    private void showMultiAd(String adUnitId, int width, int height, int x, int y, boolean reloadIfExist) {

        if (interactiveAdViews == null) {
            interactiveAdViews = new HashMap <>();
        }

        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(adContainer, param);
        }

        boolean loadAd = reloadIfExist;
        InteractiveAdView iav = null;
        // A key that maps to null is handled like a missing key, and a new view replaces it.
        if (interactiveAdViews.containsKey(adUnitId)) {
            iav = interactiveAdViews.get(adUnitId);
        }
        if (iav == null) {
            iav = new InteractiveAdView(mActivity);
            FrameLayout.LayoutParams adparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(iav, adparam);
            interactiveAdViews.put(adUnitId, iav);
            loadAd = true;
        }

        // A view hidden by hideInteractiveAd for this id becomes visible again and is reloaded.
        if(iav.getVisibility() != View.VISIBLE) {
            iav.setVisibility(View.VISIBLE);
            loadAd = true;
        }

        iav.setX(x);
        iav.setY(y);
        if (loadAd) {
            iav.showAd(width, height, false, adUnitId);
        }
    }

    /**
     * Stores the Application as the context and works out the debug flag. If appKey is empty or
     * equals the decoded string, it logs and returns, which leaves initialized false so every
     * other public method does nothing. Otherwise it starts the SDK asynchronously.
     */
    public void initialize(Application context, String appKey, String appSecret, String rewardedAdUnitId) {
        mContext = context;
        debug = isDebuggable(mContext);
        if (TextUtils.isEmpty(appKey) || TextUtils.equals(appKey, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        setRewardedAdUnitId(rewardedAdUnitId);
        // Needs mContext, which was set at the top of this method, because it converts dp to
        // pixels.
        setMultiViewMode(false);

        FenreRiaSdk.initialize(
                context,
                new SdkConfiguration.Builder().appKey(appKey).appSecret(appSecret).build(),
                new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                        // Set before the first load is posted, so loadRewardedAd passes its
                        // initialized guard.
                        initialized = true;
                        // Posting to the main-looper handler moves the first rewarded load onto
                        // the UI thread, whichever thread the SDK calls back on.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadRewardedAd();
                            }
                        });
                    }
                }
        );

    }

    /**
     * A different activity makes the old container and views unusable, so both references are
     * dropped and rebuilt on the next show; passing the same activity again keeps them.
     */
    public void init(Activity mActivity) {
        if (this.mActivity != mActivity) {
            adContainer = null;
            interactiveAdViews = null;
        }
        this.mActivity = mActivity;
    }

    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Does nothing when no activity has been set or the SDK is not initialized, and any exception
     * while building or placing views is printed and swallowed.
     */
    public void showInteractiveAd(String adUnitId, int width, int height, int x, int y, boolean isReloadIfExist) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adUnitId + " " + width + " " + height + " " + x + " " + y);
        try {
            if (!initialized) {
                return;
            }
            if (multiViewMode) {
                showMultiAd(adUnitId, width, height, x, y, isReloadIfExist);
            } else {
                showSingleAd(adUnitId, width, height, x, y, isReloadIfExist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In multi-view mode it hides only the view for adUnitId; in single-view mode it hides the
     * whole container whatever the id. Views are kept, so showing again makes them visible and
     * reloads them.
     */
    public void hideInteractiveAd(String adUnitId) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adUnitId);
        try {
            if (!initialized) {
                return;
            }
            if (multiViewMode) {
                if (interactiveAdViews != null && interactiveAdViews.containsKey(adUnitId)) {
                    interactiveAdViews.get(adUnitId).setVisibility(View.GONE);
                }
            } else {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRewardedAdUnitId(String rewardedAdUnitId) {
        this.rewardedAdUnitId = rewardedAdUnitId;
    }

    /**
     * Cancelling the timeout here stops a stale timeout from clearing loading in the middle of a
     * later request.
     */
    private void resetLoading() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRewardedAdReady() {
        return rewardedVideoAd != null && rewardedVideoAd.isReady();
    }

    /**
     * The guards run in this order: initialized, a usable unit id, no load in progress, network
     * available, nothing showing. The ad object and its listener are created only once; later
     * calls reuse them.
     */
    private void loadRewardedAd() {
        if (!initialized) {
            return;
        }
        if (TextUtils.isEmpty(rewardedAdUnitId) || TextUtils.equals(rewardedAdUnitId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            return;
        }

        if (loading) {
            return;
        }
        if (!isNetworkAvailable(mContext)) {
            return;
        }
        if (showing) {
            return;
        }

        if (rewardedVideoAd == null) {
            rewardedVideoAd = RewardedVideoAd.getInstance(rewardedAdUnitId);
            // The listener is attached only when the ad object is first created, so it is
            // registered once.
            rewardedVideoAd.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd) {
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    resetLoading();
                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdLoadSuccess(fenreriaAd);
                    }
                }

                @Override
                public void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adError.toString());
                    resetLoading();
                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdLoadFailure(fenreriaAd, adError);
                    }
                }

                @Override
                public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
                    log(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    // Showing blocks new loads while playback runs, and loading is cleared because
                    // the loaded ad has been used.
                    showing = true;
                    loading = false;
                    // Impressions are logged with 0.0 revenue and empty currency and impression
                    // data, and the unit id is passed as both unit and creative id.
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),  0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId());
                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdShowed(fenreriaAd);
                    }
                }

                @Override
                public void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError) {
                    log(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adError);
                    resetLoading();
                    // Clearing showing lets a later checkRewardedAdReady start a new load after a
                    // failed show.
                    showing = false;
                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdShowError(fenreriaAd, adError);
                    }
                }

                @Override
                public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
                    log(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),  0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId());

                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdCompleted(fenreriaAd);
                    }
                }

                @Override
                public void onRewardedAdClosed(FenreriaAd fenreriaAd) {
                    log(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    // Showing and loading must both be false before the reload below, or its
                    // guards would stop it.
                    showing = false;
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),  0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId());
                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdClosed(fenreriaAd);
                    }
                    loading = false;
                    // Loads the next ad straight away, so one is usually ready for the next show.
                    loadRewardedAd();
                }

                @Override
                public void onRewardedAdClick(FenreriaAd fenreriaAd) {
                    log(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),  0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), fenreriaAd.getUnitId());
                    if(rewardedAdListener != null) {
                        rewardedAdListener.onRewardedAdClick(fenreriaAd);
                    }
                }
            });
        }
        showing = false;
        // Loading is set before the request starts, so calls that arrive while it is in flight
        // return at the loading guard.
        loading = true;
        rewardedVideoAd.loadAd();
        // Give up waiting on the load after 8 seconds so a new load can start
        mHandler.postDelayed(runnable, 8000);
        log(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    /**
     * The listener may be null; each callback checks for null before forwarding.
     */
    public void setRewardedAdListener(FenreriaRewardedAdListener listener) {
        this.rewardedAdListener = listener;
    }

    /**
     * Returns true when an ad is loaded. Otherwise it tries a load, subject to the guards in
     * loadRewardedAd, and returns false, so callers poll this method until it returns true.
     */
    public boolean checkRewardedAdReady() {
        if(isRewardedAdReady()) {
            return true;
        } else {
            loadRewardedAd();
            return false;
        }
    }

    /**
     * Does nothing when no ad is ready, and it does not start a load in that case.
     */
    public void showRewardedAd() {
        if(isRewardedAdReady()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Passes all ten arguments to AdLogger unchanged and in the same order.
     */
    private void logAd(String adNetwork, String adFormat, String adUnitId, String placement, String impressionId, double revenue, String currency, String impressionData, String adaptiveGroup, String creativeID) {
        AdLogger.logAd(adNetwork, adFormat, adUnitId, placement, impressionId, revenue, currency, impressionData, adaptiveGroup, creativeID);
    }
}
