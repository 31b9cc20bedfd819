package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import rallaZo.AdLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class lannoVan_2 {
    private static final lannoVan_2 INSTANCE = new lannoVan_2();

    private Map<String, renriTia_2> adItems = new HashMap<>();

    private OGCXIDz_ralsatra.renriTia_2 listener;

    public static lannoVan_2 o0wYdTG_ralsatra() {
        return INSTANCE;
    }

    private lannoVan_2(){

    }

    private renriTia_2 findAd(String adId) {
        if (adItems.containsKey(adId)) {
            return adItems.get(adId);
        } else {
            return null;
        }
    }

    public void parseAds(String json) {
        if (VelreVel.AppUtils.isDebuggable(VelreVel.AppUtils.getContext())) {
            Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), json);
        }

        try {
            JSONObject adJson = new JSONObject(json);
            JSONObject base = adJson.optJSONObject(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            if (base != null) {
                JSONArray data = base.optJSONArray(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject adItem = data.optJSONObject(i);
                        if (adItem != null) {
                            String id = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                            if (!TextUtils.isEmpty(id)) {
                                renriTia_2 ad = findAd(id);
                                if (ad == null) {
                                    ad = new renriTia_2();
                                    adItems.put(id, ad);
                                }

                                String title = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                                String subtitle = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                                String type = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                String actionType = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                String url = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");

                                // 替换深链接中的变量
                                if (TextUtils.equals(actionType, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                                    if (!TextUtils.isEmpty(url)) {
                                        url = url.replace(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), AdLogger.getStoredValue());
                                    }
                                }

                                String params = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                                long expires = adItem.optLong(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1);
                                long workingHours = adItem.optLong(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1);
                                int level = adItem.optInt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1);

                                if (ad.DcQH4qV_ralsatra == null) {
                                    ad.DcQH4qV_ralsatra = new Melroza_2();
                                }
                                ad.DcQH4qV_ralsatra.id = id;
                                ad.DcQH4qV_ralsatra.title = title;
                                ad.DcQH4qV_ralsatra.BbBpkBy_ralsatra = subtitle;
                                ad.DcQH4qV_ralsatra.type = type;
                                ad.DcQH4qV_ralsatra.N43Esnk_ralsatra = actionType;
                                ad.DcQH4qV_ralsatra.url = url;
                                ad.DcQH4qV_ralsatra.eZliuPV_ralsatra = params;

                                ad.DcQH4qV_ralsatra.MMycFup_ralsatra = expires;
                                ad.DcQH4qV_ralsatra.AjQ8RS2_ralsatra = workingHours;
                                ad.DcQH4qV_ralsatra.ryws7YE_ralsatra = level;

                                if(ad.T31xbh3_ralsatra == null) {
                                    ad.T31xbh3_ralsatra = new UBC16k5_ralsatra_2(VelreVel.AppUtils.getContext(), id);
                                }
                                if(VelreVel.AppUtils.isFirstLaunch()) {
                                    ad.T31xbh3_ralsatra.MelmeTia();
                                }
                                ad.T31xbh3_ralsatra.renriTia(ad.DcQH4qV_ralsatra.ryws7YE_ralsatra);
                                ad.T31xbh3_ralsatra.VelreVel((int) ad.DcQH4qV_ralsatra.AjQ8RS2_ralsatra);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showAd(Activity pActivity, String adId, int x, int y, int width, int height) {
        renriTia_2 ad = findAd(adId);
        if (ad == null || ad.T31xbh3_ralsatra == null) return;
        if (ad.T31xbh3_ralsatra.Qvjmt7D_ralsatra()) {
            ad.K5FAsO9_ralsatra(pActivity, x, y, width, height);
        }
    }

    public void closeAd(String adId) {
        renriTia_2 ad = findAd(adId);
        if (ad == null) return;
        ad.LYw1adH_ralsatra();
    }

    public void openInteractive(String adId) {
        renriTia_2 ad = findAd(adId);
        if (ad == null) return;
        ad.RHzQ1Uz_ralsatra();
    }

    public void hideInteractive(String adId) {
        renriTia_2 ad = findAd(adId);
        if (ad == null) return;
        ad.hideDialog();
    }

    public void clickAd(String adId) {
        renriTia_2 ad = findAd(adId);
        if (ad == null) return;
        ad.rnOGWMQ_ralsatra();
    }

    public void setListener(OGCXIDz_ralsatra.renriTia_2 listener) {
        this.listener = listener;
    }

    public void K5FAsO9_ralsatra(renriTia_2 ad) {
        if (ad == null) return;
        if (ad.DcQH4qV_ralsatra == null) return;

        logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.DcQH4qV_ralsatra.id, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.DcQH4qV_ralsatra.id);

        if (listener != null) {
            listener.BLzfJqo_ralsatra(buildAdJson(ad.DcQH4qV_ralsatra, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
        }
    }

    public void lannoVan(renriTia_2 ad) {
        if (ad == null) return;
        if (ad.DcQH4qV_ralsatra == null) return;

        logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.DcQH4qV_ralsatra.id, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.DcQH4qV_ralsatra.id);

        if (listener != null) {
            listener.V6OX5Qg_ralsatra(buildAdJson(ad.DcQH4qV_ralsatra, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
        }
    }

    public void VelreVel(renriTia_2 ad) {
        if (listener != null) {
            if (ad != null && ad.DcQH4qV_ralsatra != null) {
                listener.pXX8o6S_ralsatra(buildAdJson(ad.DcQH4qV_ralsatra, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
            }
        }
    }

    public void renriTia(renriTia_2 ad) {
        if (listener != null) {
            if (ad != null && ad.DcQH4qV_ralsatra != null) {
                listener.RSQG2vY_ralsatra(buildAdJson(ad.DcQH4qV_ralsatra, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
            }
        }
    }

    private String buildAdJson(Melroza_2 ad, String adScene) {
        if (ad != null) {
            try {
                JSONObject adJson = new JSONObject();
                adJson.putOpt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad.id);
                adJson.putOpt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                adJson.putOpt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), ad.type);
                adJson.putOpt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adScene);
                return adJson.toString();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    private void logAd(String adActionId, String eventId, String campaignId, String adSetId, String adId, double netRevenueCred, String creativeType, String zoneType, String adType, String adAppVersion) {
        AdLogger.logAd(adActionId, eventId, campaignId, adSetId, adId, netRevenueCred, creativeType, zoneType, adType, adAppVersion);
    }
}
