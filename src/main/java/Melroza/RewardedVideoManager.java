/*
 * Keeps an ordered list of rewarded ads built from remote config and decides which one to show.
 * Both load overloads replace the list with entries of one fixed type. When the input is empty or
 * fails, they install a single default ad instead, which init also builds. Every ad reports
 * through internalListener, which forwards to the game's listener and, after a close, may reset
 * loop counts. hasRewardedVideo and showRewardedVideo scan the list in order and turn to
 * FenreriaAdManager when it is empty or nothing can fill.
 */
package Melroza;

import static K5FAsO9_ralsatra.HiddenStrings.decode;

import URyhRWi_ralsatra.RewardedAdListener;
import URyhRWi_ralsatra.BaseRewardedAd;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoManager {
    private final String TAG = decode(new byte[]{}, "");
    private static RewardedVideoManager instance;
    /**
     * Handed to every ad this class builds. It reads listener when each event fires, so
     * setListener also takes effect for ads that were already built.
     */
    private RewardedAdListener internalListener = null;
    private RewardedAdListener listener = null;
    /**
     * The order is the priority: every scan takes the first ready ad. The list is assigned once in
     * the constructor and is only cleared and refilled in place, never replaced.
     */
    private List<BaseRewardedAd> rewardedVideos = null;
    /**
     * Set by showRewardedVideo when its scan marks isLast, and cleared at the start of each
     * showRewardedVideo call. While it is true, every ad close resets all loop counts.
     */
    private boolean resetLoopCountEnabled = false;

    private RewardedVideoManager() {
        rewardedVideos = new ArrayList<>();
        internalListener = new RewardedAdListener() {
            @Override
            public void onAdClicked(BaseRewardedAd ad) {
                if (getListener() != null) getListener().onAdClicked(ad);
            }

            @Override
            public void onAdClosed(BaseRewardedAd ad) {
                if (getListener() != null) getListener().onAdClosed(ad);
                // Runs after the close has been forwarded. It changes nothing unless the last
                // showRewardedVideo call enabled resets.
                resetLoopCounts();
            }

            @Override
            public void onAdShown(BaseRewardedAd ad) {
                if (getListener() != null) getListener().onAdShown(ad);
            }

            @Override
            public void onAdRewarded(BaseRewardedAd ad) {
                if (getListener() != null) getListener().onAdRewarded(ad);
            }
        };
    }


    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    /**
     * Resets the list to just the default ad, discarding whatever a previous load built.
     */
    public void init() {
        rewardedVideos.clear();
        GarsaNo.RewardedAd def = new GarsaNo.RewardedAd(
                VelreVel.AppUtils.getContext(),
                decode(new byte[]{}, ""));
        def.setListener(internalListener);
        rewardedVideos.add(def);
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    /**
     * Gates the reset pass at the end of both load overloads: ads are reset only when
     * AppUtils.isFirstLaunch() is true.
     */
    private boolean canLoad() {
        return VelreVel.AppUtils.isFirstLaunch();
    }

    /**
     * Non-empty input clears the list even if no entry matches, which leaves it empty so later
     * calls go to FenreriaAdManager. Null or empty input, or an exception outside the per-entry
     * block, installs the default ad instead.
     */
    public void load(JSONArray jsonArray) {
        Log.v(TAG, decode(new byte[]{}, ""));
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                rewardedVideos.clear();
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // optJSONObject gives null for a non-object element. The opt call below then
                    // throws, and the inner catch leaves type, level and loop count at their
                    // defaults.
                    JSONObject object = jsonArray.optJSONObject(i);
                    String adType = decode(new byte[]{}, "");
                    int level = -1;
                    int loopCount = -1;
                    try {
                        Object typeValue = object.opt(decode(new byte[]{}, ""));
                        if (typeValue != null) {
                            adType = typeValue.toString();
                        }
                        Object levelValue = object.opt(decode(new byte[]{}, ""));
                        if (levelValue != null) {
                            String levelText = levelValue.toString();
                            try {
                                // Parsing as a double and then truncating accepts numbers and
                                // numeric strings alike: 3, "3" and 3.9 all give 3, and "abc"
                                // gives -1. Values beyond int range clamp to Integer.MAX_VALUE or
                                // MIN_VALUE.
                                level = (int) Double.parseDouble(levelText);
                            } catch (Exception e) {
                                level = -1;
                            }
                        }
                        Object loopCountValue = object.opt(decode(new byte[]{}, ""));
                        if (loopCountValue != null) {
                            String loopCountText = loopCountValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopCountText);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(TAG, decode(new byte[]{}, "") + adType
                                + decode(new byte[]{}, "") + level
                                + decode(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                        // keep the values read so far
                    }
                    // Only entries of one fixed type become ads, and the others are dropped
                    // silently. level becomes the ad's total limit and loopCount its loop count.
                    if (TextUtils.equals(adType, decode(new byte[]{}, ""))) {
                        BaseRewardedAd rewardedVideo = new GarsaNo.RewardedAd(
                                VelreVel.AppUtils.getContext(),
                                adType);
                        rewardedVideo.setTotalLimit(level);
                        rewardedVideo.setLoopCount(loopCount);
                        rewardedVideo.setListener(internalListener);
                        rewardedVideos.add(rewardedVideo);
                    }
                }
            } else {
                rewardedVideos.clear();
                GarsaNo.RewardedAd def = new GarsaNo.RewardedAd(
                        VelreVel.AppUtils.getContext(),
                        decode(new byte[]{}, ""));
                def.setListener(internalListener);
                rewardedVideos.add(def);
            }
        } catch (Exception e) {
            rewardedVideos.clear();
            GarsaNo.RewardedAd def = new GarsaNo.RewardedAd(
                    VelreVel.AppUtils.getContext(),
                    decode(new byte[]{}, ""));
            def.setListener(internalListener);
            rewardedVideos.add(def);
        }
        // The reset pass runs whenever canLoad() holds and at least one ad was installed, the
        // default ad included.
        if (canLoad() && rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                rewardedVideos.get(i).reset();
            }
        }
    }

    public void load(List<Map<String, Object>> mapList) {
        Log.v(TAG, decode(new byte[]{}, ""));
        try {
            if (mapList != null && mapList.size() > 0) {
                rewardedVideos.clear();
                int size = mapList.size();
                for (int i = 0; i < size; i++) {
                    Map<String, Object> map = mapList.get(i);
                    String adType = decode(new byte[]{}, "");
                    int level = -1;
                    int loopCount = -1;
                    try {
                        // Unlike the JSON overload, a missing key sets adType to null instead of
                        // keeping its default. A non-String value throws ClassCastException, which
                        // the inner catch absorbs with adType unchanged and level and loop count
                        // still -1.
                        adType = (String) map.get(decode(new byte[]{}, ""));
                        Object levelValue = map.get(decode(new byte[]{}, ""));
                        if (levelValue != null) {
                            String levelText = levelValue.toString();
                            try {
                                level = (int) Double.parseDouble(levelText);
                            } catch (Exception e) {
                                level = -1;
                            }
                        }
                        Object loopCountValue = map.get(decode(new byte[]{}, ""));
                        if (loopCountValue != null) {
                            String loopCountText = loopCountValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopCountText);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(TAG, decode(new byte[]{}, "") + adType
                                + decode(new byte[]{23, 81, 85, 94, 20}, "") + level
                                + decode(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                        // keep the values read so far
                    }
                    if (TextUtils.equals(adType, decode(new byte[]{}, ""))) {
                        BaseRewardedAd rewardedVideo = new GarsaNo.RewardedAd(
                                VelreVel.AppUtils.getContext(),
                                adType);
                        rewardedVideo.setTotalLimit(level);
                        rewardedVideo.setLoopCount(loopCount);
                        rewardedVideo.setListener(internalListener);
                        rewardedVideos.add(rewardedVideo);
                    }
                }
            } else {
                rewardedVideos.clear();
                GarsaNo.RewardedAd def = new GarsaNo.RewardedAd(
                        VelreVel.AppUtils.getContext(),
                        decode(new byte[]{}, ""));
                def.setListener(internalListener);
                rewardedVideos.add(def);
            }
        } catch (Exception e) {
            rewardedVideos.clear();
            GarsaNo.RewardedAd def = new GarsaNo.RewardedAd(
                    VelreVel.AppUtils.getContext(),
                    decode(new byte[]{}, ""));
            def.setListener(internalListener);
            rewardedVideos.add(def);
        }
        if (canLoad() && rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                rewardedVideos.get(i).reset();
            }
        }
    }

    /**
     * Returns true as soon as any ad passes checkReady. With a non-empty list the answer comes
     * only from the list, and FenreriaAdManager is asked only when the list is empty.
     */
    public boolean hasRewardedVideo(String tag) {
        boolean result = false;
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                BaseRewardedAd video = rewardedVideos.get(i);
                result = video.checkReady();
                if (result) {
                    break;
                }
            }
        } else {
            result = lordeZo.FenreriaAdManager.getInstance().checkRewardedAdReady();
        }
        return result;
    }

    /**
     * The second chance when showRewardedVideo filled nothing. It tests each ad with checkReady
     * rather than isReady and shows the first that passes. If none does, it hands the show to
     * FenreriaAdManager.
     */
    private void showOnAvailable(String tag) {
        boolean isFill = false;
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                BaseRewardedAd video = rewardedVideos.get(i);
                if (video.checkReady()) {
                    video.showAd(tag);
                    isFill = true;
                    break;
                }
            }
        }
        if (!isFill) {
            lordeZo.FenreriaAdManager.getInstance().showRewardedAd();
        }
    }

    private void resetLoopCounts() {
        if (resetLoopCountEnabled) {
            if (rewardedVideos != null && rewardedVideos.size() > 0) {
                for (int i = 0; i < rewardedVideos.size(); i++) {
                    BaseRewardedAd video = rewardedVideos.get(i);
                    video.resetLoopCount();
                }
            }
        }
    }

    /**
     * Shows the first ad that isReady and uses isLast to decide whether to reset all loop counts.
     * Example with three ads: ad 0 is not ready and not limited, which sets isLast, and ready ad 1
     * is shown, so loop counts reset now and again when it closes. If ad 0 were limited instead
     * and ad 1 not near its limit, nothing would be reset.
     */
    public void showRewardedVideo(String tag) {
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            boolean isFill = false;
            boolean isLast = false;
            int size = rewardedVideos.size();
            // A single ad always counts as last, ready or not, so every call resets its loop
            // count.
            if (size == 1) {
                isLast = true;
                BaseRewardedAd video = rewardedVideos.get(0);
                if (video.checkReady()) {
                    isFill = true;
                    video.showAd(tag);
                }
            } else {
                for (int i = 0; i < size; i++) {
                    BaseRewardedAd video = rewardedVideos.get(i);
                    if (video.isReady()) {
                        isFill = true;
                        // A ready entry marks isLast only when it is near its limit and is also
                        // the final entry.
                        if (video.isNearLimit()) {
                            if (i == size - 1) {
                                isLast = true;
                            }
                        }
                        video.showAd(tag);
                        break;
                    } else {
                        // A not-ready entry marks isLast when it is not limited or is the final
                        // entry. The flag stays set even if a later entry is shown.
                        if (!video.isLimited() || i == size - 1) {
                            isLast = true;
                        }
                    }
                }
            }
            // Nothing passed isReady, so showOnAvailable retries with checkReady and then
            // FenreriaAdManager.
            if (!isFill) {
                showOnAvailable(tag);
            }
            // Cleared first so a previous call's flag never carries over. When it is set again,
            // loop counts reset immediately and once more on the next close.
            resetLoopCountEnabled = false;
            if (isLast) {
                resetLoopCountEnabled = true;

                for (int i = 0; i < rewardedVideos.size(); i++) {
                    BaseRewardedAd video = rewardedVideos.get(i);
                    video.resetLoopCount();
                }
            }
        } else {
            // An empty list, such as after a load whose entries all failed to match, sends every
            // show to FenreriaAdManager.
            lordeZo.FenreriaAdManager.getInstance().showRewardedAd();
        }
    }
}
