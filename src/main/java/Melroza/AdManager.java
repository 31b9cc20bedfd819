/*
 * Keeps one shared list of full-screen ad objects, rebuilds it from a JSON array, and picks which
 * ad to show when asked. loadAds replaces the list. On a null or empty array, or on any exception,
 * it falls back to a single InteractiveAd. showInterstitialAd walks the list in order and shows
 * the first ready ad. If none shows, it tries showFromAds, and after that SpinManager. Every ad
 * reports to one internal listener, which forwards events to the callback from setCallback and, on
 * close, resets loop counts when the last show asked for it. If the list is empty, the ready check
 * and the show both go to SpinManager.
 */
package Melroza;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {

    /**
     * Tag for every Log.v call in this class.
     */
    private final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private static AdManager instance = null;

    /**
     * Single listener attached to every ad created here, so events from all ads pass through one
     * place before reaching callback.
     */
    private URyhRWi_ralsatra.FullScreenAdListener adListener = null;
    private URyhRWi_ralsatra.FullScreenAdListener callback = null;
    /**
     * Owned by this class. init and loadAds clear it before refilling it, so it never mixes old
     * and new ads.
     */
    private List<URyhRWi_ralsatra.BaseFullScreenAd> ads = null;

    /**
     * Set by showInterstitialAd and read when an ad closes. It carries the decision to reset loop
     * counts from the show until the close event.
     */
    private boolean resetPending = false;

    private AdManager() {
        ads = new ArrayList<>();

        adListener = new URyhRWi_ralsatra.FullScreenAdListener() {
            @Override
            public void onAdShown(URyhRWi_ralsatra.BaseFullScreenAd ad) {
                if (getCallback() != null) {
                    getCallback().onAdShown(ad);
                }
            }

            @Override
            public void onAdClicked(URyhRWi_ralsatra.BaseFullScreenAd ad) {
                if (getCallback() != null) {
                    getCallback().onAdClicked(ad);
                }
            }

            @Override
            public void onAdClosed(URyhRWi_ralsatra.BaseFullScreenAd ad) {
                if (getCallback() != null) {
                    getCallback().onAdClosed(ad);
                }
                // Runs after the callback is forwarded, and only acts if the most recent
                // showInterstitialAd set resetPending.
                resetLoopCounts();
            }
        };
    }

    /**
     * Created lazily on the first call. Every later call returns that same instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Gives the list a single default ad, with no limit or loop count set.
     */
    public void init() {
        ads.clear();
        GarsaNo.InteractiveAd admob = new GarsaNo.InteractiveAd(VelreVel.AppUtils.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        admob.setListener(adListener);
        ads.add(admob);
    }

    public void setCallback(URyhRWi_ralsatra.FullScreenAdListener adListener) {
        this.callback = adListener;
    }

    public URyhRWi_ralsatra.FullScreenAdListener getCallback() {
        return callback;
    }

    public void loadAds(JSONArray values) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));

        try {
            if (values == null || values.length() <= 0) {
                this.ads.clear();
                GarsaNo.InteractiveAd admob = new GarsaNo.InteractiveAd(VelreVel.AppUtils.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                admob.setListener(adListener);
                this.ads.add(admob);
            } else {
                this.ads.clear();
                for (int i = 0; i < values.length(); i++) {
                    // optJSONObject yields null for a non-object entry. The opt call below then
                    // throws, the inner catch swallows it, and the entry keeps its defaults.
                    JSONObject obj = values.optJSONObject(i);

                    String sspId = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;

                    // Entries that cannot be read keep the default values
                    try {
                        Object objSspId = obj.opt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                        if (objSspId != null) {
                            sspId = objSspId.toString();
                        }

                        Object objImpression = obj.opt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                        if (objImpression != null) {
                            String str = objImpression.toString();
                            try {
                                // Parsed as double and then truncated, so "3.7" becomes 3 and a
                                // non-numeric value such as "abc" leaves -1. Java's narrowing
                                // clamps values beyond the int range to Integer.MAX_VALUE or
                                // MIN_VALUE.
                                priority = (int) Double.parseDouble(str);
                            } catch (Exception e) {

                            }
                        }

                        Object objLoop = obj.opt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                        if (objLoop != null) {
                            String str = objLoop.toString();
                            try {
                                loopCount = (int) Double.parseDouble(str);
                            } catch (Exception e) {

                            }
                        }

                        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + sspId +
                                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + priority + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + loopCount);
                    } catch (Exception ignored) {

                    }

                    // Only entries whose sspId matches this value are added. If no entry matches,
                    // the list stays empty, and both the ready check and the show then go to
                    // SpinManager.
                    if (TextUtils.equals(sspId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                        URyhRWi_ralsatra.BaseFullScreenAd admob = new GarsaNo.InteractiveAd(VelreVel.AppUtils.getContext(), sspId);
                        // The parsed priority is passed as the total limit. Both values stay -1
                        // when they are missing or cannot be read.
                        admob.setTotalLimit(priority);
                        admob.setLoopCount(loopCount);
                        admob.setListener(adListener);
                        this.ads.add(admob);
                    }
                }
            }
        } catch (Exception ignored) {
            this.ads.clear();
            GarsaNo.InteractiveAd admob = new GarsaNo.InteractiveAd(VelreVel.AppUtils.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            admob.setListener(adListener);
            this.ads.add(admob);
        }

        // Only on first launch, reset() is called on each newly built ad.
        if (shouldAutoLoad()) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).reset();
                }
            }
        }
    }

    /**
     * placementID is not read here. The method returns true at the first ad whose checkReady
     * succeeds.
     */
    public boolean hasInterstitialAd(String placementID) {
        boolean hasAd = false;
        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                hasAd = ads.get(i).checkReady();
                if (hasAd) {
                    break;
                }
            }
        } else {
            hasAd = BrivaNor.SpinManager.getInstance().isCurrentInteractiveReady();
        }
        return hasAd;
    }

    public void showInterstitialAd(String placementID) {
        if (ads != null && ads.size() > 0) {
            boolean shown = false;
            boolean canResetLoop = false;
            int size = ads.size();

            // With a single ad, a reset is always requested, whether or not the ad was shown.
            if (size == 1) {
                canResetLoop = true;

                URyhRWi_ralsatra.BaseFullScreenAd ad = ads.get(0);
                if (ad.checkReady()) {
                    ad.showAd(placementID);
                    shown = true;
                }
            } else {
                for (int i = 0; i < size; i++) {
                    URyhRWi_ralsatra.BaseFullScreenAd ad = ads.get(i);

                    if (ad.isReady()) {
                        // For a ready ad, a reset is requested only when it is near its limit and
                        // is the last in the list.
                        if (ad.isNearLimit() && i == size - 1) {
                            canResetLoop = true;
                        }

                        ad.showAd(placementID);

                        shown = true;
                        break;
                    } else {
                        // canResetLoop is never cleared once set. For example, with three ads, if
                        // the first is not ready and not limited, a reset is requested even if the
                        // second one is then shown.
                        if (!ad.isLimited() || i == size - 1) {
                            canResetLoop = true;
                        }
                    }
                }
            }

            if (!shown) {
                showFromAds(placementID);
            }

            // Cleared on every non-empty call, so only the latest show decides whether the next
            // close resets loop counts.
            resetPending = false;
            if (canResetLoop) {
                resetPending = true;

                // Loop counts are reset right away here, and again when the shown ad closes,
                // because resetPending is true.
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).resetLoopCount();
                }
            }
        } else {
            BrivaNor.SpinManager.getInstance().openCurrentInteractive();
        }
    }

    private boolean shouldAutoLoad() {
        return VelreVel.AppUtils.isFirstLaunch();
    }

    /**
     * Second pass that uses checkReady instead of isReady. It shows the first ad that passes.
     */
    private void showFromAds(String placementID) {
        boolean shown = false;

        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                URyhRWi_ralsatra.BaseFullScreenAd ad = ads.get(i);
                if (ad.checkReady()) {
                    ad.showAd(placementID);
                    shown = true;
                    break;
                }
            }
        }

        // Last resort when no listed ad could be shown.
        if (!shown) {
            BrivaNor.SpinManager.getInstance().openCurrentInteractive();
        }
    }

    /**
     * Called only from the listener's onAdClosed. It does nothing unless the preceding
     * showInterstitialAd set resetPending.
     */
    private void resetLoopCounts() {
        if (resetPending) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).resetLoopCount();
                }
            }
        }
    }
}
