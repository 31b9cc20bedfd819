package Melroza;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {

    private final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private static AdManager instance = null;

    private URyhRWi_ralsatra.renriTia_2 adListener = null;
    private URyhRWi_ralsatra.renriTia_2 callback = null;
    private List<URyhRWi_ralsatra.K5FAsO9_ralsatra_2> ads = null;

    private boolean resetPending = false;

    private AdManager() {
        ads = new ArrayList<>();

        adListener = new URyhRWi_ralsatra.renriTia_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad) {
                if (getCallback() != null) {
                    getCallback().K5FAsO9_ralsatra(ad);
                }
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad) {
                if (getCallback() != null) {
                    getCallback().renriTia(ad);
                }
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad) {
                if (getCallback() != null) {
                    getCallback().VelreVel(ad);
                }
                resetLoopCounts();
            }
        };
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init() {
        ads.clear();
        GarsaNo.renriTia_2 admob = new GarsaNo.renriTia_2(VelreVel.renriTia_2.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        admob.K5FAsO9_ralsatra(adListener);
        ads.add(admob);
    }

    public void setCallback(URyhRWi_ralsatra.renriTia_2 adListener) {
        this.callback = adListener;
    }

    public URyhRWi_ralsatra.renriTia_2 getCallback() {
        return callback;
    }

    public void loadAds(JSONArray values) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));

        try {
            if (values == null || values.length() <= 0) {
                this.ads.clear();
                GarsaNo.renriTia_2 admob = new GarsaNo.renriTia_2(VelreVel.renriTia_2.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                admob.K5FAsO9_ralsatra(adListener);
                this.ads.add(admob);
            } else {
                this.ads.clear();
                for (int i = 0; i < values.length(); i++) {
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
                                double d = Double.parseDouble(str);
                                priority = (int) d;
                            } catch (Exception e) {

                            }
                        }

                        Object objLoop = obj.opt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                        if (objLoop != null) {
                            String str = objLoop.toString();
                            try {
                                double d = Double.parseDouble(str);
                                loopCount = (int) d;
                            } catch (Exception e) {

                            }
                        }

                        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + sspId +
                                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + priority + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + loopCount);
                    } catch (Exception ignored) {

                    }

                    if (TextUtils.equals(sspId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                        URyhRWi_ralsatra.K5FAsO9_ralsatra_2 admob = new GarsaNo.renriTia_2(VelreVel.renriTia_2.getContext(), sspId);
                        admob.lannoVan(priority);
                        admob.setLoopCount(loopCount);
                        admob.K5FAsO9_ralsatra(adListener);
                        this.ads.add(admob);
                    }
                }
            }
        } catch (Exception ignored) {
            this.ads.clear();
            GarsaNo.renriTia_2 admob = new GarsaNo.renriTia_2(VelreVel.renriTia_2.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            admob.K5FAsO9_ralsatra(adListener);
            this.ads.add(admob);
        }

        if (shouldAutoLoad()) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).MelmeTia();
                }
            }
        }
    }

    public boolean hasInterstitialAd(String placementID) {
        boolean hasAd = false;
        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                hasAd = ads.get(i).A4vB02N_ralsatra();
                if (hasAd) {
                    break;
                }
            }
        } else {
            hasAd = BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().YZLug97_ralsatra();
        }
        return hasAd;
    }

    public void showInterstitialAd(String placementID) {
        if (ads != null && ads.size() > 0) {
            boolean shown = false;
            boolean canResetLoop = false;
            int size = ads.size();

            if (size == 1) {
                canResetLoop = true;

                URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad = ads.get(0);
                if (ad.A4vB02N_ralsatra()) {
                    ad.showAd(placementID);
                    shown = true;
                }
            } else {
                for (int i = 0; i < size; i++) {
                    URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad = ads.get(i);

                    if (ad.Qvjmt7D_ralsatra()) {
                        if (ad.talreLio() && i == size - 1) {
                            canResetLoop = true;
                        }

                        ad.showAd(placementID);

                        shown = true;
                        break;
                    } else {
                        if (!ad.isLimited() || i == size - 1) {
                            canResetLoop = true;
                        }
                    }
                }
            }

            if (!shown) {
                showFromAds(placementID);
            }

            resetPending = false;
            if (canResetLoop) {
                resetPending = true;

                for (int i = 0; i < ads.size(); i++) {
                    ads.get(i).resetLoopCount();
                }
            }
        } else {
            BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().IKempUh_ralsatra();
        }
    }

    private boolean shouldAutoLoad() {
        return VelreVel.renriTia_2.velriMex();
    }

    private void showFromAds(String placementID) {
        boolean shown = false;

        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                URyhRWi_ralsatra.K5FAsO9_ralsatra_2 ad = ads.get(i);
                if (ad.A4vB02N_ralsatra()) {
                    ad.showAd(placementID);
                    shown = true;
                    break;
                }
            }
        }

        if (!shown) {
            BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().IKempUh_ralsatra();
        }
    }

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
