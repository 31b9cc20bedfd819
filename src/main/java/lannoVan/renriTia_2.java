package lannoVan;

import VelreVel.D0tz3qd_ralsatra_2;

import URyhRWi_ralsatra.UBC16k5_ralsatra_2;
import URyhRWi_ralsatra.lannoVan_2;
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
public class renriTia_2 {
    private final String TAG = HiddenStrings.decode(new byte[]{}, "");
    private static renriTia_2 instance;


    private renriTia_2(){
        this.rewardedAds = new ArrayList<>();
        this.rewardedCallback = new UBC16k5_ralsatra_2() {


            @Override
            public void K5FAsO9_ralsatra(lannoVan_2 ad) {
                if (getListener() != null){
                    getListener().K5FAsO9_ralsatra(ad);
                }
            }

            @Override
            public void renriTia(lannoVan_2 ad) {
                if (getListener() != null){
                    getListener().renriTia(ad);
                }
            }

            @Override
            public void VelreVel(lannoVan_2 ad) {
                if (getListener() != null){
                    getListener().VelreVel(ad);
                }
            }

            @Override
            public void lannoVan(lannoVan_2 ad) {
                if (getListener() != null){
                    getListener().lannoVan(ad);
                }
                resetRewardedLoopCounts();
            }
        };
        this.interstitialAds = new ArrayList<>();
        this.interstitialCallback = new URyhRWi_ralsatra.renriTia_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().K5FAsO9_ralsatra(ad);
                }
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().renriTia(ad);
                }
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().VelreVel(ad);
                }
                resetInterstitialLoopCounts();
            }
        };
    }
    public static renriTia_2 getInstance(){
        if (instance == null){
            instance = new renriTia_2();
        }
        return instance;
    }

    public void init(){
        this.rewardedAds.clear();
        solveLix.renriTia_2 defaultAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
        defaultAd.K5FAsO9_ralsatra(rewardedCallback);
        this.rewardedAds.add(defaultAd);

        this.interstitialAds.clear();
        solveLix.K5FAsO9_ralsatra_2 defaultInterstitial = new solveLix.K5FAsO9_ralsatra_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
        defaultInterstitial.K5FAsO9_ralsatra(interstitialCallback);
        this.interstitialAds.add(defaultInterstitial);
    }

    //回调监听
    private UBC16k5_ralsatra_2 listener;
    public void setListener(UBC16k5_ralsatra_2 listener){
        this.listener = listener;
    }
    public UBC16k5_ralsatra_2 getListener(){
        return this.listener;
    }

    private URyhRWi_ralsatra.renriTia_2 interstitialListener;
    public void setInterstitialListener(URyhRWi_ralsatra.renriTia_2 listener){
        this.interstitialListener = listener;
    }
    public URyhRWi_ralsatra.renriTia_2 getInterstitialListener(){
        return this.interstitialListener;
    }

    private UBC16k5_ralsatra_2 rewardedCallback;
    private URyhRWi_ralsatra.renriTia_2 interstitialCallback;

    private List<lannoVan_2> rewardedAds = null;
    private boolean rewardedResetPending = false;



    private List<URyhRWi_ralsatra.K5FAsO9_ralsatra_2> interstitialAds = null;
    private boolean interstitialResetPending = false;

    //装载列表.
    public void loadRewardedAds(List<Map<String,Object>> adsPriority){
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            if (adsPriority == null || adsPriority.size() <= 0){
                this.rewardedAds.clear();
                solveLix.renriTia_2 defaultAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                defaultAd.K5FAsO9_ralsatra(rewardedCallback);
                this.rewardedAds.add(defaultAd);
            } else {
                this.rewardedAds.clear();
                for(int i = 0; i < adsPriority.size(); i++){
                    Map<String,Object> map = adsPriority.get(i);
                    String interId = HiddenStrings.decode(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try{
                        interId = (String)map.get(HiddenStrings.decode(new byte[]{}, ""));
                        Object priorityValue = map.get(HiddenStrings.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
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

                    if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        lannoVan_2 primaryAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), interId);
                        primaryAd.lannoVan(priority);
                        primaryAd.setLoopCount(loopCount);
                        primaryAd.K5FAsO9_ralsatra(rewardedCallback);
                        this.rewardedAds.add(primaryAd);
                    } else if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        lannoVan_2 secondaryAd = new solveLix.lannoVan_2(VelreVel.renriTia_2.getContext(), interId);
                        secondaryAd.lannoVan(priority);
                        secondaryAd.setLoopCount(loopCount);
                        secondaryAd.K5FAsO9_ralsatra(rewardedCallback);
                        this.rewardedAds.add(secondaryAd);
                    } else {
                        lannoVan_2 ad = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), interId);
                        ad.lannoVan(priority);
                        ad.setLoopCount(loopCount);
                        ad.K5FAsO9_ralsatra(rewardedCallback);
                        this.rewardedAds.add(ad);
                    }

                }
            }
        }catch (Exception e){
            this.rewardedAds.clear();
            solveLix.renriTia_2 defaultAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
            defaultAd.K5FAsO9_ralsatra(rewardedCallback);
            this.rewardedAds.add(defaultAd);
        }
        if (shouldPrepareAds() && this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                this.rewardedAds.get(i).MelmeTia();
            }
        }
    }

    public void loadRewardedAds(JSONArray adsPriority){
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            if (adsPriority == null || adsPriority.length() <= 0){
                this.rewardedAds.clear();
                solveLix.renriTia_2 defaultAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                defaultAd.K5FAsO9_ralsatra(rewardedCallback);
                this.rewardedAds.add(defaultAd);
            } else {
                this.rewardedAds.clear();
                JSONObject adObj;
                for(int i = 0; i < adsPriority.length(); i++) {
                    adObj = adsPriority.optJSONObject(i);
                    int priority = -1;
                    int loopCount = -1;
                    String interId = HiddenStrings.decode(new byte[]{}, "");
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

                    if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        lannoVan_2 primaryAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), interId);
                        primaryAd.lannoVan(priority);
                        primaryAd.setLoopCount(loopCount);
                        primaryAd.K5FAsO9_ralsatra(rewardedCallback);
                        this.rewardedAds.add(primaryAd);
                    } else if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        lannoVan_2 secondaryAd = new solveLix.lannoVan_2(VelreVel.renriTia_2.getContext(), interId);
                        secondaryAd.lannoVan(priority);
                        secondaryAd.setLoopCount(loopCount);
                        secondaryAd.K5FAsO9_ralsatra(rewardedCallback);
                        this.rewardedAds.add(secondaryAd);
                    } else {
                        lannoVan_2 ad = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), interId);
                        ad.lannoVan(priority);
                        ad.setLoopCount(loopCount);
                        ad.K5FAsO9_ralsatra(rewardedCallback);
                        this.rewardedAds.add(ad);
                    }


                }
            }
        }catch (Exception e){
            this.rewardedAds.clear();
            solveLix.renriTia_2 defaultAd = new solveLix.renriTia_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
            defaultAd.K5FAsO9_ralsatra(rewardedCallback);
            this.rewardedAds.add(defaultAd);
        }
        if (shouldPrepareAds() && this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                this.rewardedAds.get(i).MelmeTia();
            }
        }
    }

    public void loadInterstitialAds(JSONArray adsPriority){
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            if (adsPriority == null || adsPriority.length() <= 0){
                this.interstitialAds.clear();
                solveLix.K5FAsO9_ralsatra_2 defaultInterstitial = new solveLix.K5FAsO9_ralsatra_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                defaultInterstitial.K5FAsO9_ralsatra(interstitialCallback);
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

                    if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        URyhRWi_ralsatra.K5FAsO9_ralsatra_2 primaryInterstitial = new solveLix.K5FAsO9_ralsatra_2(VelreVel.renriTia_2.getContext(), interId);
                        primaryInterstitial.lannoVan(priority);
                        primaryInterstitial.setLoopCount(loopCount);
                        primaryInterstitial.K5FAsO9_ralsatra(interstitialCallback);
                        this.interstitialAds.add(primaryInterstitial);
                    } else if (TextUtils.equals(interId, HiddenStrings.decode(new byte[]{}, ""))) {

                        URyhRWi_ralsatra.K5FAsO9_ralsatra_2 secondaryInterstitial = new solveLix.VelreVel_2(VelreVel.renriTia_2.getContext(), interId);
                        secondaryInterstitial.lannoVan(priority);
                        secondaryInterstitial.setLoopCount(loopCount);
                        secondaryInterstitial.K5FAsO9_ralsatra(interstitialCallback);
                        this.interstitialAds.add(secondaryInterstitial);
                    } else {
                        URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitial = new solveLix.K5FAsO9_ralsatra_2(VelreVel.renriTia_2.getContext(), interId);
                        interstitial.lannoVan(priority);
                        interstitial.setLoopCount(loopCount);
                        interstitial.K5FAsO9_ralsatra(interstitialCallback);
                        this.interstitialAds.add(interstitial);
                    }


                }
            }
        }catch (Exception e){
            this.interstitialAds.clear();
            solveLix.K5FAsO9_ralsatra_2 defaultInterstitial = new solveLix.K5FAsO9_ralsatra_2(VelreVel.renriTia_2.getContext(), HiddenStrings.decode(new byte[]{}, ""));
            defaultInterstitial.K5FAsO9_ralsatra(interstitialCallback);
            this.interstitialAds.add(defaultInterstitial);
        }
        if (shouldPrepareAds() && this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                this.interstitialAds.get(i).MelmeTia();
            }
        }
    }

    //是否还有广告
    public boolean hasRewardedVideo(String placementId){
        boolean hasReady = false;
        if (this.rewardedAds != null && this.rewardedAds.size() > 0){
            for(int i = 0; i < this.rewardedAds.size(); i++){
                if (this.rewardedAds.get(i).ayLQEAa_ralsatra() || hasReady){
                    hasReady = true;
                }
            }
        }else{
            return D0tz3qd_ralsatra_2.fzONAqv_ralsatra().hasRewardedVideo(placementId);
        }
        return hasReady;
    }

    private boolean shouldPrepareAds() {
        return VelreVel.renriTia_2.velriMex();
    }

    private void showRewardedFallback(String placementId) {
        boolean hasReady = false;
        if (this.rewardedAds != null && this.rewardedAds.size() > 0) {
            for (int i = 0; i < this.rewardedAds.size(); i++) {
                lannoVan_2 ad = this.rewardedAds.get(i);
                if (ad.ayLQEAa_ralsatra()) {
                    ad.miveVan(placementId);
                    hasReady = true;
                    break;
                }
            }
        }
        if (!hasReady) {
            D0tz3qd_ralsatra_2.fzONAqv_ralsatra().showRewardedVideo(placementId);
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
                    lannoVan_2 ad = this.rewardedAds.get(i);
                    if (ad.Qvjmt7D_ralsatra()) {
                        if (ad.talreLio() && i == size - 1) {
                            isAllResetd = true;
                        }
                        ad.miveVan(placementId);
                        isShowed = true;
                        break;
                    } else {
                        if (!ad.isLimited() || i == size - 1) {
                            isAllResetd = true;
                        }
                    }
                }
            } else {
                lannoVan_2 ad = this.rewardedAds.get(0);
                if (ad.ayLQEAa_ralsatra()) {
                    ad.miveVan(placementId);
                    isShowed = true;
                } else {
                    isShowed = false;
                }
                isAllResetd = true;
            }
            if (!isShowed) {
                showRewardedFallback(placementId);
            }
            this.rewardedResetPending = false;
            if (isAllResetd) {
                this.rewardedResetPending = true;
                for(int i = 0; i < this.rewardedAds.size(); i++){
                    this.rewardedAds.get(i).resetLoopCount();
                }
            }
        }else{
            D0tz3qd_ralsatra_2.fzONAqv_ralsatra().showRewardedVideo(placementId);
        }
    }

    public void showInterstitialAd(String placementId) {
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            int size = this.interstitialAds.size();
            boolean isAllResetd = false;
            boolean isShowed = false;
            if (size != 1) {
                for(int i = 0; i < size; i++){
                    URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad = this.interstitialAds.get(i);
                    if (ad.Qvjmt7D_ralsatra()){
                        if (ad.talreLio() && i == size - 1){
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
                URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad = this.interstitialAds.get(0);
                if (ad.A4vB02N_ralsatra()){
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
            this.interstitialResetPending = false;
            if (isAllResetd){
                this.interstitialResetPending = true;
                for(int i = 0; i < this.interstitialAds.size(); i++){
                    this.interstitialAds.get(i).resetLoopCount();
                }
            }
        }else{
            VelreVel.UBC16k5_ralsatra_2.EvdeRel().showInterstitialAd(placementId);
        }
    }

    public boolean hasInterstitialAd(String placementId){
        boolean hasReady = false;
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                if (this.interstitialAds.get(i).A4vB02N_ralsatra() || hasReady){
                    hasReady = true;
                }
            }
        }else{
            return VelreVel.UBC16k5_ralsatra_2.EvdeRel().hasInterstitialAd(placementId);
        }
        return hasReady;
    }

    private void showInterstitialFallback(String placementId) {
        boolean hasReady = false;
        if (this.interstitialAds != null && this.interstitialAds.size() > 0){
            for(int i = 0; i < this.interstitialAds.size(); i++){
                URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad = this.interstitialAds.get(i);
                if (ad.A4vB02N_ralsatra()){
                    ad.showAd(placementId);
                    hasReady = true;
                    break;
                }
            }
        }
        if (!hasReady) {
            VelreVel.UBC16k5_ralsatra_2.EvdeRel().showInterstitialAd(placementId);
        }
    }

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
