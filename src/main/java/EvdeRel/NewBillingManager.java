/*
 * Connects the billing facade, the message bus and the request sender for one-time items and
 * subscriptions. setup must run first: it registers this object as the facade's listener and
 * subscribes it to three bus tags. After that, a connection change refreshes product ids and
 * queries purchases, a sync publishes owned items to the tracking proxy, and server replies are
 * routed by type. One-time purchases are verified unless an unexpired owned item covers them.
 * Subscription purchases become register requests kept in a map until a reply settles them; the
 * map is written to a file on pause and read back on resume, and consumed order ids live in a
 * second file.
 */
package EvdeRel;

import aRniypi_ralsatra.RegisterSubscriptionRequest;
import aRniypi_ralsatra.VerifyPurchaseRequest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;
import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;
import com.appsflyer.Logger;

import rallaZo.AdLogger;

import manager.RalsatraClock;

import miveVan.BillingFacade;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NewBillingManager implements miveVan.BillingListener, fendaRia.MessageBusListener {
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    // one decoder call per file, as a file is read back under the name it was saved under
    private static final String CONSUMED_FILE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private static final String PENDING_FILE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Created on the first getInstance call without synchronization; all callers share it.
     */
    private static NewBillingManager instance;
    /**
     * Owned items whose expiry has not passed. cacheItem adds them and pruneExpiredItems drops
     * expired ones, then queries purchases again.
     */
    private final List<ZalteRia.OwnedItems.Item> recentItems = new LinkedList<>();
    // Requests keyed by the id read from their order info, kept until the server confirms them
    private Map<String, RegisterSubscriptionRequest> pendingRequests = new HashMap<>();

    /**
     * Last product-id config found by refreshConfig; onSkuDetailsReady publishes nothing while it
     * is null.
     */
    public ZalteRia.ConfigBeans.ProductIds cachedConfig;

    public void init() {

    }

    public static NewBillingManager getInstance() {
        if (instance == null) {
            instance = new NewBillingManager();
        }
        return instance;
    }

    /**
     * Returns early for orders already in the consumed file. Otherwise the id is recorded only
     * when send returns true, so a failed send leaves the order to be consumed on a later call;
     * the set is read from and written back to disk on every call.
     */
    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> localConsumeRecords = loadConsumedSet();
        if (localConsumeRecords.contains(orderId)) {
            return;
        }
        aRniypi_ralsatra.ConsumeOrderRequest request = new aRniypi_ralsatra.ConsumeOrderRequest();
        request.data.j11k2f9_ralsatra = orderId;
        if (tDL9GiT_ralsatra.RequestSender.getInstance().send(request)) {
            localConsumeRecords.add(orderId);
            saveConsumedSet(localConsumeRecords);
        }
    }

    /**
     * Any read or parse failure, or content that Gson parses to null, gives an empty set, so
     * callers never get null.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String json = obriRel.AppUtils.loadFile(SdkContext.getContext(),
                    CONSUMED_FILE, true);
            HashSet<String> fromJson = GsonHolder.getGson()
                    .fromJson(json, new com.google.gson.reflect.TypeToken<Set<String>>() {
                    }.getType());
            if (fromJson == null) {
                return new HashSet<>();
            }
            return fromJson;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Rewrites the whole file as a JSON array; neither caller uses the result.
     */
    private boolean saveConsumedSet(HashSet<String> hashSet) {
        try {
            obriRel.AppUtils.saveFile(SdkContext.getContext(),
                    CONSUMED_FILE,
                    GsonHolder.getGson().toJson(hashSet), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The facade gets the activity and this listener, and the three subscriptions are the tags
     * that onMessage switches on: replies, connection state and purchase sync.
     */
    public void setup(Activity activity) {
        BillingFacade.init(activity, this);

        fendaRia.MessageBus.getInstance().subscribe(this, fendaRia.MessageTag.HQUn87J_ralsatra);
        fendaRia.MessageBus.getInstance().subscribe(this, fendaRia.MessageTag.lYiIYei_ralsatra);
        fendaRia.MessageBus.getInstance().subscribe(this, fendaRia.MessageTag.Fi0z4uD_ralsatra);
    }

    private void cacheItem(ZalteRia.OwnedItems.Item item) {
        // The expiry is in seconds and the clock in milliseconds: an expiry of 5000 becomes
        // 5,000,000 and the item is kept while the clock reads at most that. A kept item is
        // removed and re-appended, moving it to the end; an expired one is only logged.
        if (item.x4OrW5l_ralsatra * 1000L >= RalsatraClock.getInstance().currentTime()) {
            recentItems.remove(item);
            recentItems.add(item);
            Logger.d(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(item.id).toString());
        } else {
            Logger.d(TAG,
                    new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(item.id).toString());
        }
    }

    @Override
    public void onItemPurchased(String purchaseJson) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        try {
            // A purchase is verified with the server when there is no owned list, no owned item
            // with its product id, or only an expired one; an unexpired owned item is cached
            // instead of being verified. getString requires the id key, so a purchase without it
            // throws and is dropped by the catch below without any verification.
            JSONObject json = new JSONObject(purchaseJson);
            String itemId = json.getString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{71, 74, 9, 85, 23, 91, 67, 113, 2}, ""));
            List<ZalteRia.OwnedItems.Item> items = (solraZo.NewSdkNetOptManager.getInstance().userData == null || solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra == null) ? null : solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra;
            if (items == null || items.size() == 0) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                handleOrderResult(json);
            } else {
                ZalteRia.OwnedItems.Item item = findItemById(itemId);
                if (item == null) {
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    handleOrderResult(json);
                } else if (item.x4OrW5l_ralsatra * 1000L < RalsatraClock.getInstance().currentTime()) {
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    handleOrderResult(json);
                } else {
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    cacheItem(item);
                }
            }
            Logger.d(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(items == null || items.size() == 0).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscriptionPurchased(String purchaseJson, String signature) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        // Subscriptions skip the owned-item check and always go out as register requests.
        addPendingRequest(purchaseJson, signature);
    }

    /**
     * For each configured list that exists, ids without a price yet are left out and the rest go
     * to the proxy: the first list to onProducts, the second to onSubscriptionProducts. A list in
     * which no id has a price is still sent, empty.
     */
    @Override
    public void onSkuDetailsReady() {
        if (this.cachedConfig == null) {
            return;
        }

        ZalteRia.ConfigBeans.ProductIds config = this.cachedConfig;

        if (config.wuGpfAv_ralsatra != null) {
            List<ProductInfo> msg = new LinkedList<>();
            for (ZalteRia.ConfigBeans.ProductId supplement : config.wuGpfAv_ralsatra) {
                String code = BillingFacade.getPrice(supplement.miNmMBS_ralsatra);
                if (TextUtils.isEmpty(code)) {
                    continue;
                }
                ProductInfo item = new ProductInfo();
                item.id = supplement.miNmMBS_ralsatra;
                item.fendaRia = code;
                item.EvdeRel = BillingFacade.getPriceInfo(supplement.miNmMBS_ralsatra);
                item.type = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                msg.add(item);
            }
            LannoRa.TrackingProxy.getInstance().onProducts(msg);
        }

        if (config.UERuRIY_ralsatra != null) {
            List<ProductInfo> msg = new LinkedList<>();
            for (ZalteRia.ConfigBeans.ProductId supplement : config.UERuRIY_ralsatra) {
                String code = BillingFacade.getPrice(supplement.miNmMBS_ralsatra);
                if (TextUtils.isEmpty(code)) {
                    continue;
                }
                ProductInfo item = new ProductInfo();
                item.id = supplement.miNmMBS_ralsatra;
                item.fendaRia = code;
                item.EvdeRel = BillingFacade.getPriceInfo(supplement.miNmMBS_ralsatra);
                item.type = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
                msg.add(item);
            }
            LannoRa.TrackingProxy.getInstance().onSubscriptionProducts(msg);
        }
    }

    /**
     * Only the one matching connection state triggers a refresh; every other state is ignored.
     */
    private void handleAction(tDL9GiT_ralsatra.ConnectionStatus.State action) {
        switch (action) {
            case gnylbrw_ralsatra:
                refreshConfig();
                return;
            default:
                return;
        }
    }

    /**
     * A config is used only when all three levels of the saved remote config are present;
     * cachedConfig is replaced only then, so a later miss keeps the old one. A missing id list is
     * passed to the facade as null. The payload is set before the ids are registered. Whatever was
     * found, purchases are queried again and pending subscription requests are resent.
     */
    private void refreshConfig() {
        ZalteRia.ConfigBeans.ProductIds config = null;
        ZalteRia.ConfigBeans.SavedConfig cachedModel = solraZo.ConfigManager.getInstance().getRemoteConfig();
        if (cachedModel != null && cachedModel.K2LuMOA_ralsatra != null && cachedModel.K2LuMOA_ralsatra.YLH58sT_ralsatra != null) {
            config = cachedModel.K2LuMOA_ralsatra.YLH58sT_ralsatra;
            cachedConfig = config;
        }
        if (config != null) {
            String[] secondProductIds = null;
            String[] firstProductIds = null;
            if (config.UERuRIY_ralsatra != null) {
                secondProductIds = new String[config.UERuRIY_ralsatra.size()];
                for (int i = 0; i < config.UERuRIY_ralsatra.size(); i++) {
                    secondProductIds[i] = config.UERuRIY_ralsatra.get(i).miNmMBS_ralsatra;
                }
            }
            if (config.wuGpfAv_ralsatra != null) {
                firstProductIds = new String[config.wuGpfAv_ralsatra.size()];
                for (int i = 0; i < config.wuGpfAv_ralsatra.size(); i++) {
                    firstProductIds[i] = config.wuGpfAv_ralsatra.get(i).miNmMBS_ralsatra;
                }
            }
            BillingFacade.setPayload(solraZo.NewSdkUserSession.getInstance().getSessionData().m8F9Pma_ralsatra);
            BillingFacade.registerSkus(firstProductIds, secondProductIds);
        }
        BillingFacade.queryPurchases();
        retryPendingRequests();
    }

    private void handleOrderResult(JSONObject json) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1, true);
        // Each of the four fields falls back to empty when its key is absent; the second event is
        // logged only when send returns true, and nothing is kept for a retry.
        VerifyPurchaseRequest request = new VerifyPurchaseRequest();
        ((VerifyPurchaseRequest.Data) request.data).orderId = json.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
        ((VerifyPurchaseRequest.Data) request.data).packageName = json.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
        ((VerifyPurchaseRequest.Data) request.data).j3WfgUF_ralsatra = json.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
        ((VerifyPurchaseRequest.Data) request.data).m47reYc_ralsatra = json.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
        if (tDL9GiT_ralsatra.RequestSender.getInstance().send(request)) {
            AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * The request is always sent once. It is kept for a retry only when the purchase JSON parses
     * and yields a non-empty id; a second request with the same id replaces the first in the map.
     */
    private void addPendingRequest(String purchaseJson, String signature) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1, true);
        RegisterSubscriptionRequest request = new RegisterSubscriptionRequest();
        request.data.vETwDfK_ralsatra = purchaseJson;
        request.data.GEUMdz5_ralsatra = signature;
        request.data.packageName = SdkContext.getContext().getPackageName();
        try {
            String requestKey = new JSONObject(request.data.vETwDfK_ralsatra).optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(requestKey)) {
                this.pendingRequests.put(requestKey, request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tDL9GiT_ralsatra.RequestSender.getInstance().send(request)) {
            AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Returns the first owned item whose product id equals the argument, or null when the list is
     * missing or empty. TextUtils.equals counts two nulls as equal.
     */
    ZalteRia.OwnedItems.Item findItemById(String id) {
        List<ZalteRia.OwnedItems.Item> items = (solraZo.NewSdkNetOptManager.getInstance().userData == null || solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra == null) ? null : solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra;
        if (items == null || items.size() == 0) {
            return null;
        }
        for (ZalteRia.OwnedItems.Item item : items) {
            if (TextUtils.equals(item.id, id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onPurchaseError(int responseCode) {
    }

    /**
     * restorePendingRequests merges with putAll, so a key present both in memory and on file takes
     * the request from the file.
     */
    public void onResume(Activity activity) {
        restorePendingRequests();
    }

    public void onPause(Activity activity) {
        persistPendingRequests();
    }

    /**
     * msg is cast according to the tag, so each tag must carry the payload type its handler
     * expects.
     */
    @Override
    public void onMessage(fendaRia.MessageTag event, Object msg) {
        switch (event) {
            case Fi0z4uD_ralsatra:
                syncPurchases();
                return;
            case HQUn87J_ralsatra:
                handleResponse((meldeNor.ServerReply) msg);
                return;
            case lYiIYei_ralsatra:
                handleAction((tDL9GiT_ralsatra.ConnectionStatus.State) msg);
                return;
            default:
                return;
        }
    }

    /**
     * Subscriptions become expiry entries (seconds times 1000) and are cached; other items are
     * reported as unconsumed when their order id is not in the consumed file. Records for orders
     * no longer owned are dropped and the file is rewritten before the proxy hears anything.
     * Example: file {A,B} and owned orders B and C give C as unconsumed and a file of {B}.
     */
    private void syncPurchases() {
        List<ZalteRia.OwnedItems.Item> list = (solraZo.NewSdkNetOptManager.getInstance().userData == null || solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra == null) ? null : solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra;
        // A missing list changes nothing, but an empty list clears the consumed file and sends two
        // empty lists.
        if (list == null) {
            return;
        }

        if (Logger.isEnabled()) {
            Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(GsonHolder.getGson().toJson(list)).toString());
        }
        List<SubscriptionInfo> expiringItems = new LinkedList<>();
        List<com.appsflyer.OrderInfo> unconsumedPurchases = new LinkedList<>();
        HashSet<String> localConsumeRecords = loadConsumedSet();
        HashSet<String> ownedConsumeRecords = new HashSet<>();
        for (ZalteRia.OwnedItems.Item item : list) {
            if (BillingFacade.isSubscription(item.id)) {
                SubscriptionInfo expiringItem = new SubscriptionInfo();
                expiringItem.id = item.id;
                expiringItem.expireTime = item.x4OrW5l_ralsatra * 1000L;
                expiringItems.add(expiringItem);
                cacheItem(item);
            } else {
                ownedConsumeRecords.add(item.j11k2f9_ralsatra);
                if (!localConsumeRecords.contains(item.j11k2f9_ralsatra)) {
                    com.appsflyer.OrderInfo purchase = new com.appsflyer.OrderInfo();
                    purchase.id = item.id;
                    purchase.orderId = item.j11k2f9_ralsatra;
                    unconsumedPurchases.add(purchase);
                }
            }
        }
        // Forget consumed records for purchases that are no longer owned
        Iterator<String> it = localConsumeRecords.iterator();
        while (it.hasNext()) {
            if (!ownedConsumeRecords.contains(it.next())) {
                it.remove();
            }
        }
        saveConsumedSet(localConsumeRecords);
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        LannoRa.TrackingProxy.getInstance().onPurchases(unconsumedPurchases);
        LannoRa.TrackingProxy.getInstance().onSubscriptions(expiringItems);
    }

    /**
     * The reply type is compared with four strings to pick a handler; any other type is ignored.
     */
    private void handleResponse(meldeNor.ServerReply response) {
        int c;
        String responseType = response.type;
        if (responseType.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            c = 0;
        } else if (responseType.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            c = 1;
        } else if (responseType.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            c = 2;
        } else if (responseType.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            c = 3;
        } else {
            c = -1;
        }
        switch (c) {
            case 0:
                checkResponse(response);
                return;
            case 1:
                handleStatusResponse(response);
                return;
            case 2:
                pruneExpiredItems(response.body);
                return;
            case 3:
                handleCodeResponse(response);
                return;
            default:
                return;
        }
    }

    private void checkResponse(meldeNor.ServerReply response) {
        JSONObject json;
        try {
            // A body that doesn't parse is treated as an empty object and logs nothing.
            json = new JSONObject(response.body);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // the consume reply: a failure is reported, as the old SDK's consume callback does
        String failure = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        if (json.has(failure)) {
            Log.e(TAG, json.optString(failure));
        }
    }

    /**
     * If the result object holds the integer key, its value is logged and an event is logged when
     * it is 0; failing that, a top-level message is logged. Parse and type errors are swallowed.
     */
    private void handleStatusResponse(meldeNor.ServerReply response) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        try {
            JSONObject json = new JSONObject(response.body);
            if (json.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                JSONObject result = json.getJSONObject(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                if (result.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    int i = result.getInt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(i).toString());
                    if (i == 0) {
                        AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (json.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(json.getString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))).toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Codes 200 and -1 both remove the pending request named in the result, so neither is resent;
     * any other code leaves it pending for the next refresh. A result without that name leaves the
     * map unchanged.
     */
    private void handleCodeResponse(meldeNor.ServerReply response) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        try {
            JSONObject json = new JSONObject(response.body);
            if (json.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                JSONObject result = json.getJSONObject(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                if (result.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    int i = result.getInt(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    if (i == 200) {
                        AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 1, true);
                        String requestKey = result.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(requestKey)) {
                            Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(i).toString());
                            this.pendingRequests.remove(requestKey);
                        }
                    } else if (i == -1) {
                        String requestKey2 = result.optString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(requestKey2)) {
                            Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(i).toString());
                            this.pendingRequests.remove(requestKey2);
                        }
                    } else {
                        Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(i).toString());
                    }
                }
            } else if (json.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                Log.v(TAG, new StringBuilder().append(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")).append(json.getString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))).toString());
            }
        } catch (Exception e) {
        }
    }

    // Resends every pending request; each one is added back to the map when resent
    private void retryPendingRequests() {
        if (this.pendingRequests == null || this.pendingRequests.isEmpty()) {
            return;
        }
        // Iterates over a copy because addPendingRequest writes to the live map. Each entry is
        // removed first, so an entry whose id can no longer be read does not stay behind.
        for (Map.Entry<String, RegisterSubscriptionRequest> next : new HashMap<>(this.pendingRequests).entrySet()) {
            this.pendingRequests.remove(next.getKey());
            RegisterSubscriptionRequest value = next.getValue();
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            addPendingRequest(value.data.vETwDfK_ralsatra,
                    value.data.GEUMdz5_ralsatra);
        }
    }

    /**
     * Empty content or any parse failure leaves the map untouched.
     */
    private void restorePendingRequests() {
        try {
            String file = obriRel.AppUtils.loadFile(SdkContext.getContext(),
                    PENDING_FILE, true);
            if (TextUtils.isEmpty(file)) {
                return;
            }
            HashMap restoredPendingRequests = GsonHolder.getGson().fromJson(file,
                    new com.google.gson.reflect.TypeToken<HashMap<String, RegisterSubscriptionRequest>>() {
                    }.getType());
            if (restoredPendingRequests != null && !restoredPendingRequests.isEmpty()) {
                this.pendingRequests.putAll(restoredPendingRequests);
            }
        } catch (Exception e) {
        }
    }

    /**
     * After saving, the map is cleared, so pending requests live only on file until onResume reads
     * them back. If saving throws, the map is kept. An empty map is still written as {}, replacing
     * the earlier file.
     */
    private void persistPendingRequests() {
        try {
            if (this.pendingRequests != null) {
                String json = GsonHolder.getGson().toJson(this.pendingRequests);
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                obriRel.AppUtils.saveFile(SdkContext.getContext(),
                        PENDING_FILE, json, true);
                this.pendingRequests.clear();
            }
        } catch (Exception e) {
        }
    }

    private void pruneExpiredItems(String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // A body with this key prunes nothing. An unparsable body counts as empty and does prune.
        if (json.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            return;
        }
        boolean removed = false;
        Iterator<ZalteRia.OwnedItems.Item> it = recentItems.iterator();
        while (it.hasNext()) {
            if (it.next().x4OrW5l_ralsatra * 1000L < RalsatraClock.getInstance().currentTime()) {
                it.remove();
                removed = true;
            }
        }
        // Purchases are queried again only when at least one item expired.
        if (removed) {
            BillingFacade.queryPurchases();
        }
    }

    public boolean isBillingInitSuccess() {
        return BillingFacade.isBillingInitSuccess();
    }
}
