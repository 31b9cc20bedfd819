/*
 * Keeps one shared registry that maps ad ids to floating icon managers, fills it from a JSON
 * payload and routes show, close, dialog and click requests to the matching entry. parseAds has to
 * run before the other calls, because each request method looks the id up and does nothing when no
 * entry exists. Icon managers report back through the onAd callbacks. Shown and closed events are
 * logged and all four are forwarded as a small JSON summary to the one registered listener. The
 * map and the listener are plain fields with no synchronization.
 */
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

public class AdManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same map and listener.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Keyed by the id of each payload item. Only parseAds adds entries and none are removed here,
     * so an icon closed through closeAd keeps its entry for a later showAd.
     */
    private Map<String, FloatingIconManager> adItems = new HashMap<>();

    /**
     * Holds a single listener. setListener replaces any earlier one, and null turns every callback
     * off.
     */
    private OGCXIDz_ralsatra.CrossPromoIconListener listener;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private AdManager(){

    }

    /**
     * Entries are never stored as null, so a null result always means the id was never parsed.
     */
    private FloatingIconManager findAd(String adId) {
        if (adItems.containsKey(adId)) {
            return adItems.get(adId);
        } else {
            return null;
        }
    }

    /**
     * Walks an outer object, then a nested object, then an array. A missing level ends the parse
     * quietly with nothing changed. Items without a non-empty id are skipped. Re-parsing an id
     * updates its existing manager field by field, so entries are not duplicated. Ids missing from
     * a newer payload keep their old data.
     */
    public void parseAds(String json) {
        // The raw payload is logged only in debuggable builds.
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
                                FloatingIconManager ad = findAd(id);
                                // The first time an id is seen, it gets a new manager that later
                                // payloads reuse.
                                if (ad == null) {
                                    ad = new FloatingIconManager();
                                    adItems.put(id, ad);
                                }

                                String title = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                                String subtitle = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                                String type = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                String actionType = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                String url = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");

                                // 替换深链接中的变量
                                if (TextUtils.equals(actionType, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                                    // Skips an empty url. The replace call swaps every occurrence
                                    // of the placeholder for the value from
                                    // AdLogger.getStoredValue().
                                    if (!TextUtils.isEmpty(url)) {
                                        url = url.replace(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), AdLogger.getStoredValue());
                                    }
                                }

                                String params = adItem.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                                // A value of -1 marks a missing number. level and workingHours are
                                // passed to the show limiter below as its maximum count and its
                                // interval.
                                long expires = adItem.optLong(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1);
                                long workingHours = adItem.optLong(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1);
                                int level = adItem.optInt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1);

                                // The IconInfo is created once and then overwritten, so objects
                                // holding a reference to it see the new values.
                                if (ad.iconInfo == null) {
                                    ad.iconInfo = new IconInfo();
                                }
                                ad.iconInfo.id = id;
                                ad.iconInfo.title = title;
                                ad.iconInfo.subtitle = subtitle;
                                ad.iconInfo.type = type;
                                ad.iconInfo.actionType = actionType;
                                ad.iconInfo.url = url;
                                ad.iconInfo.deepLink = params;

                                ad.iconInfo.expires = expires;
                                ad.iconInfo.workingHours = workingHours;
                                ad.iconInfo.level = level;

                                // The limiter is built once per id and keyed by that id, so its
                                // count carries over between parses. On first launch it is reset
                                // so counting starts fresh.
                                if(ad.showLimiter == null) {
                                    ad.showLimiter = new ShowLimiter(VelreVel.AppUtils.getContext(), id);
                                }
                                if(VelreVel.AppUtils.isFirstLaunch()) {
                                    ad.showLimiter.reset();
                                }
                                ad.showLimiter.setMaxCount(ad.iconInfo.level);
                                // The cast keeps the low 32 bits: 5000000000 becomes 705032704,
                                // and -1 stays -1.
                                ad.showLimiter.setIntervalSeconds((int) ad.iconInfo.workingHours);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens when the id is unknown, the limiter is missing or canShow refuses, and no
     * callback fires in those cases.
     */
    public void showAd(Activity pActivity, String adId, int x, int y, int width, int height) {
        FloatingIconManager ad = findAd(adId);
        if (ad == null || ad.showLimiter == null) return;
        if (ad.showLimiter.canShow()) {
            ad.show(pActivity, x, y, width, height);
        }
    }

    /**
     * Unknown ids are ignored. remove acts only on the icon, so the entry and its limiter stay.
     */
    public void closeAd(String adId) {
        FloatingIconManager ad = findAd(adId);
        if (ad == null) return;
        ad.remove();
    }

    /**
     * Unknown ids are ignored, the same as in the other request methods.
     */
    public void openInteractive(String adId) {
        FloatingIconManager ad = findAd(adId);
        if (ad == null) return;
        ad.showDialog();
    }

    public void hideInteractive(String adId) {
        FloatingIconManager ad = findAd(adId);
        if (ad == null) return;
        ad.hideDialog();
    }

    public void clickAd(String adId) {
        FloatingIconManager ad = findAd(adId);
        if (ad == null) return;
        ad.onIconClick();
    }

    public void setListener(OGCXIDz_ralsatra.CrossPromoIconListener listener) {
        this.listener = listener;
    }

    /**
     * Needs a parsed IconInfo. The id is passed as both the campaign and the app-version argument,
     * revenue is 0, and the creative and zone types are empty. The log call runs before the
     * listener is told.
     */
    public void onAdShown(FloatingIconManager ad) {
        if (ad == null) return;
        if (ad.iconInfo == null) return;

        logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.iconInfo.id, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.iconInfo.id);

        if (listener != null) {
            listener.onIconShown(buildAdJson(ad.iconInfo, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
        }
    }

    /**
     * Same pattern as onAdShown: log first, then notify the listener, with the id filling the same
     * two slots.
     */
    public void onAdClosed(FloatingIconManager ad) {
        if (ad == null) return;
        if (ad.iconInfo == null) return;

        logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.iconInfo.id, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 0, "", "", K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                ad.iconInfo.id);

        if (listener != null) {
            listener.onIconClosed(buildAdJson(ad.iconInfo, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
        }
    }

    /**
     * Completion is only forwarded to the listener and is not logged.
     */
    public void onAdCompleted(FloatingIconManager ad) {
        if (listener != null) {
            if (ad != null && ad.iconInfo != null) {
                listener.onIconCompleted(buildAdJson(ad.iconInfo, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * Clicks are only forwarded to the listener, the same as completion, and are not logged.
     */
    public void onAdClicked(FloatingIconManager ad) {
        if (listener != null) {
            if (ad != null && ad.iconInfo != null) {
                listener.onIconClicked(buildAdJson(ad.iconInfo, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * Builds four keys: the id, a fixed value, the type and the scene passed in. putOpt skips null
     * values, so a null id or type drops that key and does not fail.
     */
    private String buildAdJson(IconInfo ad, String adScene) {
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
        // Returned when IconInfo is null or building the JSON throws, so listeners always get a
        // string.
        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    /**
     * Passes arguments straight to AdLogger in the same order, so the callers above decide what
     * each slot holds.
     */
    private void logAd(String adActionId, String eventId, String campaignId, String adSetId, String adId, double netRevenueCred, String creativeType, String zoneType, String adType, String adAppVersion) {
        AdLogger.logAd(adActionId, eventId, campaignId, adSetId, adId, netRevenueCred, creativeType, zoneType, adType, adAppVersion);
    }
}
