/*
 * Wraps the OkSpin SDK behind one lazily created instance that initializes it, forwards its events
 * and places its icon views on screen. init(Application, appId) starts the SDK and installs one
 * SDK listener. That listener routes each placement event to the primary listener, or to the
 * secondary listener for placements recorded through setPlacement or addOwnPlacements, and logs
 * clicks and opens through AdLogger. init(Activity) must run before showIconAt, which draws icons
 * in a transparent full-screen FrameLayout added to that activity and caches each icon view by
 * placement id. loadIcon and showIconAt do nothing until initialization is recorded, and the user
 * id is pushed to the SDK at most once, when AdLogger supplies a non-empty one.
 */
package BrivaNor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.utils.Error;

import rallaZo.AdLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SpinManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SpinManager instance = null;
    /**
     * Primary listener: gets init results and events for placements not in ownPlacements.
     */
    private AdCallback listener = null;
    /**
     * Activity that hosts the icon container; replaced by init(Activity).
     */
    private Activity mActivity = null;
    /**
     * Transparent full-screen overlay created lazily in showIconAt; reset to null when the
     * activity changes, so it is rebuilt in the new window.
     */
    private FrameLayout iconContainer = null;
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Set from the app's debuggable flag in init; it gates only logV, while the Log.v calls
     * elsewhere log whatever its value.
     */
    private boolean debugEnabled = false;
    /**
     * Becomes true on the SDK's init success, or at once when the SDK was already initialized as
     * init ran; loadIcon and showIconAt return early while it is false.
     */
    private boolean initialized = false;
    /**
     * Placement used by isCurrentInteractiveReady and openCurrentInteractive; stays empty until
     * setPlacement accepts an id.
     */
    private String currentPlacement = "";
    /**
     * Gets events for placements in ownPlacements.
     */
    private AdCallback secondaryListener = null;
    /**
     * Guards setUserIdOnce so the SDK is given a user id at most once.
     */
    private boolean userIdSet = false;

    /**
     * Icon view returned by the SDK for each placement id, reused by showIconAt instead of asking
     * the SDK again; entries leave through removeIcon or an activity change.
     */
    private Map<String,View> iconViews = new HashMap<>();

    private SpinManager() {}

    /**
     * Lazy singleton; the private constructor means instances come only from here.
     */
    public static SpinManager getInstance() {
        if (instance == null) {
            instance = new SpinManager();
        }
        return instance;
    }

    private void logV(String tag, String msg) {
        if(debugEnabled) {
            Log.v(tag,msg);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest whole pixel by adding 0.5 before truncating:
     * 10dp at density 1.5 gives 15.0 + 0.5 = 15.5, which becomes 15; at density 2.75 it gives 27.5
     * + 0.5 = 28.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private boolean isDebuggable(Context ctx) {
        // True when FLAG_DEBUGGABLE is set in the app's ApplicationInfo.
        return (0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * True only when the active network exists and is available and, from Lollipop on, some
     * non-VPN network is CONNECTED, or on older releases any network reports connected; a null
     * manager, a null active network or any exception gives false.
     */
    private static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            if (mgr == null) return false;
            NetworkInfo ai = mgr.getActiveNetworkInfo();
            if (ai == null) return false;
            if (!ai.isAvailable()) return false;
            // From Lollipop on, networks are listed through getAllNetworks; older releases use
            // getAllNetworkInfo, which may return null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = mgr.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = mgr.getNetworkInfo(network);
                    if (networkInfo != null) {
                        // skip VPN networks
                        if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) continue;
                        if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            } else {
                NetworkInfo[] netInfos = mgr.getAllNetworkInfo();
                if (netInfos == null) return false;
                for (NetworkInfo netInfo : netInfos) {
                    if (netInfo.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Hands the AdLogger user id to the SDK; while that id is empty the flag stays false, so the
     * later calls from init, loadIcon, showIconAt and isInteractiveReady try again.
     */
    private void setUserIdOnce() {
        if(userIdSet) return;
        String uid = AdLogger.getUid();
        if(!TextUtils.isEmpty(uid)) {
            OkSpin.setUserId(uid);
            userIdSet = true;
        }
    }

    /**
     * Returns after logging, with no SDK call, when appId is empty or equal to a decoded string.
     * Otherwise the SDK is started only if it is not yet initialized; if it already is,
     * initialized is set here instead of waiting for onInitSuccess. The SDK listener is installed
     * again on every accepted call, and setUserIdOnce runs last.
     */
    public void init(Application application ,String appId) {
        if(TextUtils.isEmpty(appId) || TextUtils.equals(appId,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")) ) {
            Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        debugEnabled = isDebuggable(application);
        if(!OkSpin.isInit()) {
            OkSpin.initSDK(appId);
        } else {
            initialized = true;
        }
            // Placement events follow one rule: ids absent from ownPlacements go to the primary
            // listener, ids present go to the secondary listener, and a null target is skipped.
            OkSpin.setListener(new OkSpin.SpinListener() {
                @Override
                public void onInitSuccess() {
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    // From here loadIcon and showIconAt stop returning early.
                    initialized=true;
                    if(listener!=null) {
                        listener.onInitSuccess();
                    }
                }
                @Override
                public void onInitFailed(Error error) {
                    // On failure initialized stays false, so icon calls keep returning early.
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+error.getMsg());
                    if(listener!=null) {
                        listener.onInitFailed(error);
                    }
                }

                @Override
                public void onIconReady(String placementId) {
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+placementId);
                    if(isNotOwnPlacement(placementId)) {
                        // The local copy shadows the field, so the null check and the call use the
                        // same reference.
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onIconReady(placementId);
                        }
                    } else {
                        if(secondaryListener!=null) {
                            secondaryListener.onIconReady(placementId);
                        }
                    }
                }

                @Override
                public void onIconLoadFailed(String placementId, Error error) {
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+error.getMsg()+placementId);
                    if(isNotOwnPlacement(placementId)) {
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onIconLoadFailed(placementId,error);
                        }
                    } else {
                        if(secondaryListener!=null) {
                            secondaryListener.onIconLoadFailed(placementId,error);
                        }
                    }
                }

                @Override
                public void onIconShowFailed(String placementId, Error error) {
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+error.getMsg()+placementId);
                    if(isNotOwnPlacement(placementId)) {
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onIconShowFailed(placementId,error);
                        }
                    } else {
                        if(secondaryListener!=null) {
                            secondaryListener.onIconShowFailed(placementId,error);
                        }
                    }
                }

                @Override
                public void onIconClick(String placementId){
                    Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                    // Records which routing branch was taken; it goes to AdLogger as the ad format
                    // argument.
                    String placementType;
                    if(isNotOwnPlacement(placementId)) {
                        placementType = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onIconClick(placementId);
                        }
                    } else {
                        placementType = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                        if(secondaryListener!=null) {
                            secondaryListener.onIconClick(placementId);
                        }
                    }
                    // Logged on both branches with value 0.0, empty currency and precision
                    // strings, and the placement id as both the network class name and the segment
                    // name argument.
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), placementType, placementId,
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), placementId);
                }

                @Override
                public void onInteractiveOpen(String placementId){
                    // Uses logV, so this message shows only in debuggable builds, unlike the Log.v
                    // calls in the icon callbacks.
                    logV(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                    String placementType;
                    if(isNotOwnPlacement(placementId)) {
                        placementType = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onInteractiveOpen(placementId);
                        }
                    } else {
                        placementType = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                        if(secondaryListener!=null) {
                            secondaryListener.onInteractiveOpen(placementId);
                        }
                    }
                    // Interactive opens are logged like clicks, with the format depending on the
                    // branch.
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), placementType, placementId,
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), placementId);
                }

                // Close is forwarded without logging.
                @Override
                public void onInteractiveClose(String placementId) {
                    if(isNotOwnPlacement(placementId)) {
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onInteractiveClose(placementId);
                        }
                    } else {
                        if(secondaryListener!=null) {
                            secondaryListener.onInteractiveClose(placementId);
                        }
                    }
                }

                @Override
                public void onInteractiveOpenFailed(String placementId,Error error){
                    logV(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    if(isNotOwnPlacement(placementId)) {
                        AdCallback listener = SpinManager.this.listener;
                        if(listener!=null) {
                            listener.onInteractiveOpenFailed(placementId,error);
                        }
                    } else {
                        if(secondaryListener!=null) {
                            secondaryListener.onInteractiveOpenFailed(placementId,error);
                        }
                    }
                }

                // User interactions, GSpace close and failure, and every offer-wall event are
                // accepted without being forwarded, so nothing here calls AdCallback's offer-wall
                // methods.
                @Override
                public void onUserInteraction(String placementId, String interaction) {

                }

                @Override
                public void onGSpaceOpen(String placementId){
                    // GSpace opens are logged with decoded format strings and reach neither
                    // listener.
                    logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), placementId,
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                            0.0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), placementId);
                }

                @Override
                public void onGSpaceClose(String placementId){
                }

                @Override
                public void onGSpaceOpenFailed(String placementId,Error error){

                }

                @Override
                public void onOfferWallOpen(String placementId){
                }

                @Override
                public void onOfferWallOpenFailed(String placementId,Error error){
                }

                @Override
                public void onOfferWallClose(String placementId){
                }

            });
        // Runs after the listener is installed, whether or not the SDK has finished initializing.
        setUserIdOnce();
    }

    /**
     * A different activity drops the container and the cached icon views, since they belong to the
     * old activity's window; passing the same activity keeps both.
     */
    public void init(Activity activity) {
        if(mActivity != activity) {
            iconContainer = null;
            iconViews.clear();
        }
        mActivity = activity;
    }

    /**
     * Ignores an empty id or one equal to a decoded string. An accepted id becomes
     * currentPlacement and joins ownPlacements, so its events go to the secondary listener from
     * then on. Returns this for chaining.
     */
    public SpinManager setPlacement(String placementId) {
        Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+placementId);
        if(TextUtils.isEmpty(placementId) || TextUtils.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),placementId) ) {
            return this;
        }
        currentPlacement = placementId;

        ownPlacements.add(placementId);
        return this;
    }

    private Set<String> ownPlacements = new HashSet<>();
    /**
     * A null or empty set is ignored; entries only accumulate, as nothing in this class removes
     * them.
     */
    public void addOwnPlacements(Set<String> placements) {
        if(placements!=null && !placements.isEmpty()) {
            ownPlacements.addAll(placements);
        }
    }
    // placements not registered here are routed to the primary listener
    private boolean isNotOwnPlacement(String placementId) {
        return !ownPlacements.contains(placementId);
    }

    private Map<String,AdCallback> placementListeners = new HashMap<>();

    private void putPlacementListener(String placementId, AdCallback listener) {
        placementListeners.put(placementId,listener);
    }

    public void setSecondaryListener(AdCallback listener) {
        this.secondaryListener = listener;
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Does nothing before initialization, so callers must wait for onInitSuccess; the user id is
     * pushed first so the load request can carry it.
     */
    public void loadIcon(String placementId) {
        if(!initialized) return;
        Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+placementId);
        setUserIdOnce();
        OkSpin.loadIcon(placementId);
    }

    /**
     * Queries the SDK directly, with no initialization check.
     */
    public boolean isIconReady(String placementId) {
        boolean ready = OkSpin.isIconReady(placementId);
        Log.v(TAG , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+placementId+" "+ready);
        return ready;
    }

    /**
     * Needs initialization and a prior init(Activity). The first call for an activity adds the
     * overlay; width and height become layout params, and x and y are set through setX and setY
     * inside the overlay. For example, showIconAt(id, 120, 120, 40, 300) adds a 120x120 view at
     * (40, 300); a later call with x = 60 only moves it. Exceptions are printed and swallowed.
     */
    public void showIconAt(String placementId, int width, int height, int x, int y) {
        if(!initialized) return;
        setUserIdOnce();
        Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+placementId+" "+width+" "+height+" "+x+" "+y);
        try {
            if(getActivity() == null) {
                return;
            }
            if(iconContainer==null) {
                iconContainer = new FrameLayout(getActivity());
                iconContainer.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mActivity.addContentView(iconContainer, lp);
            }
            View view = iconViews.get(placementId);
            if(view==null) {
                // A null view from the SDK is not cached, so the next call asks again.
                view = OkSpin.showIcon(placementId);
                if(view!=null) {
                    iconViews.put(placementId,view);
                }
            }
            if(view != null) {
                // A view with no parent is added at the requested size; one already attached is
                // only moved, because adding a view that has a parent throws.
                boolean attached = view.getParent() != null;
                if(!attached) {
                    FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(width,height);
                    view.setX(x);
                    view.setY(y);
                    iconContainer.addView(view, lp2);
                }else {
                    view.setX(x);
                    view.setY(y);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the view out of the cache and out of whatever parent holds it; an unknown id does
     * nothing. The next showIconAt for that id asks the SDK for a new view.
     */
    public void removeIcon(String placementId){
        Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+placementId);
        try {
            View view = iconViews.remove(placementId);
            if(view!=null && view.getParent() != null) {
                ViewGroup vp = (ViewGroup) view.getParent();
                vp.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also pushes the user id if it is still pending; unlike loadIcon it does not check
     * initialized.
     */
    public boolean isInteractiveReady(String placementId) {
        setUserIdOnce();
        return OkSpin.isInteractiveReady(placementId);
    }

    public void openInteractive(String placementId) {
        try {
            OkSpin.openInteractive(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses currentPlacement, which is empty until setPlacement accepts an id; any exception gives
     * false.
     */
    public boolean isCurrentInteractiveReady() {
        try {
            boolean ready = OkSpin.isInteractiveReady(currentPlacement);
            Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+currentPlacement
                    +K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+ready);
            return ready;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens whatever currentPlacement holds; exceptions are printed and swallowed.
     */
    public void openCurrentInteractive() {
        try {
            Log.v(TAG,K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")+currentPlacement
                    +K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            OkSpin.openInteractive(currentPlacement);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes every argument to AdLogger.logAd unchanged and in the same order.
     */
    private void logAd(String placement, String adFormat, String adNetworkClassname, String creativeId, String adSourceName, double value, String currencyCode, String precision, String adUnit,
            String segmentName) {
        AdLogger.logAd(placement, adFormat, adNetworkClassname, creativeId, adSourceName, value, currencyCode, precision, adUnit, segmentName);
    }

}
