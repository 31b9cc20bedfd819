/*
 * Keeps two ordered waterfalls of ad units, one rewarded and one interstitial, and shows from
 * them, falling back to RewardedAdManager or InterstitialAdManager when a list is empty or no unit
 * is ready. The load methods rebuild a list from a server priority array, with list order as show
 * order; init seeds each list with one default unit. Every unit is wired to one shared callback
 * per kind, which forwards events to the listener set at that moment. On close it resets every
 * unit's loop count, but only if the last show set the matching reset-pending flag.
 */
package lannoVan;

import VelreVel.RewardedAdManager;

import URyhRWi_ralsatra.RewardedAdListener;
import URyhRWi_ralsatra.BaseRewardedAd;
import K5FAsO9_ralsatra.HiddenStrings;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 广告管理类
 */
public class FullScreenAds {
    /**
     * Log tag for the verbose traces in the load methods; it is decoded once per instance.
     */
    private final String TAG = HiddenStrings.decode(new byte[]{}, "");
    private static FullScreenAds instance;


    /**
     * Field initializers run before this body, so the null initializers of the list fields never
     * overwrite the lists made here.
     */
    private FullScreenAds(){
        this.rewardedAds = new ArrayList<>();
        // Each method looks up getListener() when the event fires, so a listener set after the
        // units were built still hears them, and a null listener just drops the event.
        this.rewardedCallback = new RewardedAdListener() {


            @Override
            public void onAdShown(BaseRewardedAd ad) {
                if (getListener() != null){
                    getListener().onAdShown(ad);
                }
            }

            @Override
            public void onAdRewarded(BaseRewardedAd ad) {
                if (getListener() != null){
                    getListener().onAdRewarded(ad);
                }
            }

            @Override
            public void onAdClicked(BaseRewardedAd ad) {
                if (getListener() != null){
                    getListener().onAdClicked(ad);
                }
            }

            @Override
            public void onAdClosed(BaseRewardedAd ad) {
                if (getListener() != null){
                    getListener().onAdClosed(ad);
                }
                // Runs after the listener has been told, so the listener sees the close before any
                // loop counts are reset.
                resetRewardedLoopCounts();
            }
        };
        this.interstitialAds = new ArrayList<>();
        this.interstitialCallback = new URyhRWi_ralsatra.FullScreenAdListener() {
            @Override
            public void onAdShown(URyhRWi_ralsatra.BaseFullScreenAd ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().onAdShown(ad);
                }
            }

            @Override
            public void onAdClicked(URyhRWi_ralsatra.BaseFullScreenAd ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().onAdClicked(ad);
                }
            }

            @Override
            public void onAdClosed(URyhRWi_ralsatra.BaseFullScreenAd ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().onAdClosed(ad);
                }
                // Same order as the rewarded close: forward first, then reset the loop counts if a
                // reset is pending.
                resetInterstitialLoopCounts();
            }
        };
    }
    /**
     * Created lazily on first use; every caller then shares the same lists, listeners and flags.
     */
    public static FullScreenAds getInstance(){
        if (instance == null){
            instance = new FullScreenAds();
        }
        return instance;
    }

    /**
     * Replaces each list with a single default unit, created with a decoded id and wired to the
     * shared callback. Until this or a load method runs, both lists are empty, so has and show
     * calls go straight to the managers.
     */
    public void init(){
        this.rewardedAds.clear();
        solveLix.RewardedAdAdapter defaultAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
        defaultAd.setListener(rewardedCallback);
        this.rewardedAds.add(defaultAd);

        this.interstitialAds.clear();
        solveLix.InterstitialAdAdapter defaultInterstitial = new solveLix.InterstitialAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
        defaultInterstitial.setListener(interstitialCallback);
        this.interstitialAds.add(defaultInterstitial);
    }

    //回调监听
    private RewardedAdListener listener;
    /**
     * Replaces any earlier listener; units keep the shared callback, not this object, so swapping
     * listeners needs no rebuild.
     */
    public void setListener(RewardedAdListener listener){
        this.listener = listener;
    }
    public RewardedAdListener getListener(){
        return this.listener;
    }

    private URyhRWi_ralsatra.FullScreenAdListener interstitialListener;
    public void setInterstitialListener(URyhRWi_ralsatra.FullScreenAdListener listener){
        this.interstitialListener = listener;
    }
    public URyhRWi_ralsatra.FullScreenAdListener getInterstitialListener(){
        return this.interstitialListener;
    }

    /**
     * The one callback handed to every rewarded unit, so all units report through the same
     * forwarding and reset logic.
     */
    private RewardedAdListener rewardedCallback;
    private URyhRWi_ralsatra.FullScreenAdListener interstitialCallback;

    private List<BaseRewardedAd> rewardedAds = null;
    /**
     * Set by showRewardedVideo when it reset the loop counts, and read by the close callback to
     * reset them again once the shown ad closes; every show call first clears it.
     */
    private boolean rewardedResetPending = false;



    private List<URyhRWi_ralsatra.BaseFullScreenAd> interstitialAds = null;
    /**
     * Interstitial counterpart of rewardedResetPending, set by showInterstitialAd and read by the
     * interstitial close callback.
     */
    private boolean interstitialResetPending = false;

    //装载列表.
    public void loadRewardedAds(List<Map<String,Object>> adsPriority){
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            if (adsPriority == null || adsPriority.size() <= 0){
                this.rewardedAds.clear();
                solveLix.RewardedAdAdapter defaultAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                defaultAd.setListener(rewardedCallback);
                this.rewardedAds.add(defaultAd);
            } else {
                this.rewardedAds.clear();
                for(int i = 0; i < adsPriority.size(); i++){
                    Map<String,Object> map = adsPriority.get(i);
                    // Starts as a decoded default id; if the map lacks the id key, the cast yields
                    // null and a plain adapter is still built with that null id.
                    String interId = HiddenStrings.decode(new byte[]{}, "");
                    // -1 is kept when the value is missing or unparsable. This number goes to
                    // setTotalLimit and does not reorder the list; list position alone sets the
                    // waterfall order.
                    int priority = -1;
                    int loopCount = -1;
                    try{
                        interId = (String)map.get(HiddenStrings.decode(new byte[]{}, ""));
                        Object priorityValue = map.get(HiddenStrings.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                // Parsing through toString and Double accepts 3, 3.0, "3" and
                                // "3.7" alike, and the int cast truncates each of them to 3.
                                priority = (int)Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                                //无法解析时保持 -1
                            }
                        }
                        Object loopValue = map.get(HiddenStrings.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String loopText = loopValue.toString();
                            try {
                                loopCount = (int)Double.parseDouble(loopText);
                            } catch (Exception ignored) {
                                //无法解析时保持 -1
                            }
                        }
                        Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + interId + HiddenStrings.decode(new byte[]{}, "") + priority + HiddenStrings.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The id is matched against two decoded ids: the first builds a
                    // RewardedAdAdapter, the second a SecondaryRewardedAd, and any other id a
                    // plain RewardedAdAdapter.
                    if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        BaseRewardedAd primaryAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), interId);
                        primaryAd.setTotalLimit(priority);
                        primaryAd.setLoopCount(loopCount);
                        primaryAd.setListener(rewardedCallback);
                        this.rewardedAds.add(primaryAd);
                    } else if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        BaseRewardedAd secondaryAd = new solveLix.SecondaryRewardedAd(VelreVel.AppUtils.getContext(), interId);
                        secondaryAd.setTotalLimit(priority);
                        secondaryAd.setLoopCount(loopCount);
                        secondaryAd.setListener(rewardedCallback);
                        this.rewardedAds.add(secondaryAd);
                    } else {
                        BaseRewardedAd ad = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), interId);
                        ad.setTotalLimit(priority);
                        ad.setLoopCount(loopCount);
                        ad.setListener(rewardedCallback);
                        this.rewardedAds.add(ad);
                    }

                }
            }
        }catch (Exception e){
            this.rewardedAds.clear();
            solveLix.RewardedAdAdapter defaultAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
            defaultAd.setListener(rewardedCallback);
            this.rewardedAds.add(defaultAd);
        }
        // reset() is called on every unit only when AppUtils.isFirstLaunch() is true; otherwise
        // the new units are left as built.
        if (shouldPrepareAds() && this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                this.rewardedAds.get(i).reset();
            }
        }
    }

    /**
     * Same rebuild as the map overload, with each entry read from a JSONArray of objects.
     */
    public void loadRewardedAds(JSONArray adsPriority){
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            if (adsPriority == null || adsPriority.length() <= 0){
                this.rewardedAds.clear();
                solveLix.RewardedAdAdapter defaultAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                defaultAd.setListener(rewardedCallback);
                this.rewardedAds.add(defaultAd);
            } else {
                this.rewardedAds.clear();
                JSONObject adObj;
                for(int i = 0; i < adsPriority.length(); i++) {
                    // optJSONObject gives null for an entry that is not an object; the opt call
                    // below then throws inside the inner try, so that entry becomes a unit with
                    // the default id and -1 limits.
                    adObj = adsPriority.optJSONObject(i);
                    int priority = -1;
                    int loopCount = -1;
                    String interId = HiddenStrings.decode(new byte[]{}, "");
                    try{
                        // A non-string id, including JSONObject.NULL, fails this cast and leaves
                        // the default id, with priority and loop count still -1.
                        interId = (String)adObj.opt(HiddenStrings.decode(new byte[]{}, ""));
                        Object priorityValue = adObj.opt(HiddenStrings.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                priority = (int)Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                                //无法解析时保持 -1
                            }
                        }
                        Object loopValue = adObj.opt(HiddenStrings.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String loopText = loopValue.toString();
                            try {
                                loopCount = (int)Double.parseDouble(loopText);
                            } catch (Exception ignored) {
                                //无法解析时保持 -1
                            }
                        }
                        Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + interId + HiddenStrings.decode(new byte[]{}, "") + priority + HiddenStrings.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        BaseRewardedAd primaryAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), interId);
                        primaryAd.setTotalLimit(priority);
                        primaryAd.setLoopCount(loopCount);
                        primaryAd.setListener(rewardedCallback);
                        this.rewardedAds.add(primaryAd);
                    } else if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        BaseRewardedAd secondaryAd = new solveLix.SecondaryRewardedAd(VelreVel.AppUtils.getContext(), interId);
                        secondaryAd.setTotalLimit(priority);
                        secondaryAd.setLoopCount(loopCount);
                        secondaryAd.setListener(rewardedCallback);
                        this.rewardedAds.add(secondaryAd);
                    } else {
                        BaseRewardedAd ad = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), interId);
                        ad.setTotalLimit(priority);
                        ad.setLoopCount(loopCount);
                        ad.setListener(rewardedCallback);
                        this.rewardedAds.add(ad);
                    }


                }
            }
        }catch (Exception e){
            this.rewardedAds.clear();
            solveLix.RewardedAdAdapter defaultAd = new solveLix.RewardedAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
            defaultAd.setListener(rewardedCallback);
            this.rewardedAds.add(defaultAd);
        }
        if (shouldPrepareAds() && this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                this.rewardedAds.get(i).reset();
            }
        }
    }

    /**
     * Rebuilds the interstitial waterfall in the same way as the rewarded JSON loader, creating
     * InterstitialAdAdapter or SecondaryInterstitialAd units wired to the interstitial callback.
     */
    public void loadInterstitialAds(JSONArray adsPriority){
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            if (adsPriority == null || adsPriority.length() <= 0){
                this.interstitialAds.clear();
                solveLix.InterstitialAdAdapter defaultInterstitial = new solveLix.InterstitialAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                defaultInterstitial.setListener(interstitialCallback);
                this.interstitialAds.add(defaultInterstitial);
            } else {
                this.interstitialAds.clear();
                JSONObject adObj;
                for(int i = 0; i < adsPriority.length(); i++) {
                    adObj = adsPriority.optJSONObject(i);
                    String interId = HiddenStrings.decode(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try{
                        interId = (String)adObj.opt(HiddenStrings.decode(new byte[]{}, ""));
                        Object priorityValue = adObj.opt(HiddenStrings.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                priority = (int)Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                                //无法解析时保持 -1
                            }
                        }
                        Object loopValue = adObj.opt(HiddenStrings.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String loopText = loopValue.toString();
                            try {
                                loopCount = (int)Double.parseDouble(loopText);
                            } catch (Exception ignored) {
                                //无法解析时保持 -1
                            }
                        }
                        Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + interId + HiddenStrings.decode(new byte[]{}, "") + priority + HiddenStrings.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The first decoded id and any unmatched id both build an
                    // InterstitialAdAdapter; only the second decoded id builds
                    // SecondaryInterstitialAd.
                    if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        URyhRWi_ralsatra.BaseFullScreenAd primaryInterstitial = new solveLix.InterstitialAdAdapter(VelreVel.AppUtils.getContext(), interId);
                        primaryInterstitial.setTotalLimit(priority);
                        primaryInterstitial.setLoopCount(loopCount);
                        primaryInterstitial.setListener(interstitialCallback);
                        this.interstitialAds.add(primaryInterstitial);
                    } else if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        URyhRWi_ralsatra.BaseFullScreenAd secondaryInterstitial = new solveLix.SecondaryInterstitialAd(VelreVel.AppUtils.getContext(), interId);
                        secondaryInterstitial.setTotalLimit(priority);
                        secondaryInterstitial.setLoopCount(loopCount);
                        secondaryInterstitial.setListener(interstitialCallback);
                        this.interstitialAds.add(secondaryInterstitial);
                    } else {
                        URyhRWi_ralsatra.BaseFullScreenAd interstitial = new solveLix.InterstitialAdAdapter(VelreVel.AppUtils.getContext(), interId);
                        interstitial.setTotalLimit(priority);
                        interstitial.setLoopCount(loopCount);
                        interstitial.setListener(interstitialCallback);
                        this.interstitialAds.add(interstitial);
                    }


                }
            }
        }catch (Exception e){
            this.interstitialAds.clear();
            solveLix.InterstitialAdAdapter defaultInterstitial = new solveLix.InterstitialAdAdapter(VelreVel.AppUtils.getContext(), HiddenStrings.decode(new byte[]{}, ""));
            defaultInterstitial.setListener(interstitialCallback);
            this.interstitialAds.add(defaultInterstitial);
        }
        // As in the rewarded loaders, units are reset only on first launch.
        if (shouldPrepareAds() && this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                this.interstitialAds.get(i).reset();
            }
        }
    }

    //是否还有广告
    public boolean hasRewardedVideo(String placementId){
        boolean hasReady = false;
        if (this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                if (this.rewardedAds.get(i).checkReady() || hasReady){
                    hasReady = true;
                }
            }
        }else{
            return RewardedAdManager.getInstance().hasRewardedVideo(placementId);
        }
        return hasReady;
    }

    private boolean shouldPrepareAds() {
        return VelreVel.AppUtils.isFirstLaunch();
    }

    /**
     * Second pass after the main walk found nothing: it uses checkReady rather than isReady, shows
     * the first unit in list order that passes, and otherwise hands the placement to
     * RewardedAdManager.
     */
    private void showRewardedFallback(String placementId) {
        boolean hasReady = false;
        if (this.rewardedAds != null && this.rewardedAds.size() > 0) {
            for (int i = 0; i < this.rewardedAds.size(); i++) {
                BaseRewardedAd ad = this.rewardedAds.get(i);
                if (ad.checkReady()) {
                    ad.showAd(placementId);
                    hasReady = true;
                    break;
                }
            }
        }
        if (!hasReady) {
            RewardedAdManager.getInstance().showRewardedVideo(placementId);
        }
    }

    //显示列表,有一个允许重置就重置
    public void showRewardedVideo(String placementId) {
        if (this.rewardedAds != null && this.rewardedAds.size() > 0){
            int size = this.rewardedAds.size();
            boolean isShowed = false;
            boolean isAllResetd = false;
            if (size != 1) {
                for (int i = 0; i < size; i++) {
                    BaseRewardedAd ad = this.rewardedAds.get(i);
                    if (ad.isReady()) {
                        if (ad.isNearLimit() && i == size - 1) {
                            isAllResetd = true;
                        }
                        ad.showAd(placementId);
                        isShowed = true;
                        break;
                    } else {
                        if (!ad.isLimited() || i == size - 1) {
                            isAllResetd = true;
                        }
                    }
                }
            } else {
                BaseRewardedAd ad = this.rewardedAds.get(0);
                if (ad.checkReady()) {
                    ad.showAd(placementId);
                    isShowed = true;
                } else {
                    isShowed = false;
                }
                isAllResetd = true;
            }
            if (!isShowed) {
                // Nothing was shown by the walk, so the fallback tries every unit again with
                // checkReady before deferring to the manager.
                showRewardedFallback(placementId);
            }
            // Cleared first so that a flag left by an earlier show cannot trigger a reset when
            // this show's ad closes.
            this.rewardedResetPending = false;
            if (isAllResetd) {
                this.rewardedResetPending = true;
                // Loop counts are reset at once, and the close callback resets them a second time
                // because the pending flag is now set.
                for(int i = 0; i < this.rewardedAds.size(); i++){
                    this.rewardedAds.get(i).resetLoopCount();
                }
            }
        }else{
            // No units have been loaded, so the manager handles the placement directly.
            RewardedAdManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * Same walk, reset marking and pending flag as showRewardedVideo, applied to the interstitial
     * list and its fallback.
     */
    public void showInterstitialAd(String placementId) {
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            int size = this.interstitialAds.size();
            boolean isAllResetd = false;
            boolean isShowed = false;
            if (size != 1) {
                for(int i = 0; i < size; i++){
                    URyhRWi_ralsatra.BaseFullScreenAd ad = this.interstitialAds.get(i);
                    if (ad.isReady()){
                        if (ad.isNearLimit() && i == size - 1){
                            isAllResetd = true;
                        }
                        ad.showAd(placementId);
                        isShowed = true;
                        break;
                    }else{

                        if (!ad.isLimited() || i == size - 1){
                            isAllResetd = true;
                        }
                    }
                }
            }else{
                URyhRWi_ralsatra.BaseFullScreenAd ad = this.interstitialAds.get(0);
                if (ad.checkReady()){
                    ad.showAd(placementId);
                    isShowed = true;
                }else{
                    isShowed = false;
                }
                isAllResetd = true;
            }
            if (!isShowed) {
                showInterstitialFallback(placementId);
            }
            // Clearing before the decision keeps a stale flag from an earlier show out of this
            // ad's close callback.
            this.interstitialResetPending = false;
            if (isAllResetd){
                this.interstitialResetPending = true;
                for(int i = 0; i < this.interstitialAds.size(); i++){
                    this.interstitialAds.get(i).resetLoopCount();
                }
            }
        }else{
            VelreVel.InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * Same scan as hasRewardedVideo: checkReady runs on every unit, and an empty list defers to
     * InterstitialAdManager.
     */
    public boolean hasInterstitialAd(String placementId){
        boolean hasReady = false;
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                if (this.interstitialAds.get(i).checkReady() || hasReady){
                    hasReady = true;
                }
            }
        }else{
            return VelreVel.InterstitialAdManager.getInstance().hasInterstitialAd(placementId);
        }
        return hasReady;
    }

    /**
     * Shows the first interstitial that passes checkReady, or hands the placement to
     * InterstitialAdManager when none does.
     */
    private void showInterstitialFallback(String placementId) {
        boolean hasReady = false;
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                URyhRWi_ralsatra.BaseFullScreenAd ad = this.interstitialAds.get(i);
                if (ad.checkReady()){
                    ad.showAd(placementId);
                    hasReady = true;
                    break;
                }
            }
        }
        if (!hasReady) {
            VelreVel.InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * Called only from the rewarded close callback, and does nothing unless the last
     * showRewardedVideo left the pending flag set. The flag is not cleared here, so later closes
     * also reset until the next show clears it.
     */
    private void resetRewardedLoopCounts() {
        if (!this.rewardedResetPending) {
            return;
        }
        if (this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                this.rewardedAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Interstitial counterpart: runs from the interstitial close callback and acts only while
     * interstitialResetPending is true.
     */
    private void resetInterstitialLoopCounts() {
        if (!this.interstitialResetPending) {
            return;
        }
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                this.interstitialAds.get(i).resetLoopCount();
            }
        }
    }
}
