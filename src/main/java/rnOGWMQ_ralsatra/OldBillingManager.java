/*
 * Connects the store billing facade with the server's HTTP purchase API and the pushed messages of
 * the binary link. Each time the state becomes CONNECTED, it fetches the product lists, caches
 * them, registers the store ids with BillingFacade, queries purchases and resends pending
 * registrations. A purchase starts with a server order before the store flow opens. Bought items
 * are then verified and subscriptions registered with the server, and server pushes announce
 * delivered orders and subscription lists, which go on to TrackingProxy. Consumed order ids and
 * pending registrations are kept in two files, and heartbeats prune expired subscriptions.
 */
package rnOGWMQ_ralsatra;

import requests.ConsumeRequest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;
import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;
import com.appsflyer.Logger;
import com.appsflyer.AnalyticsWrapper;

import manager.RalsatraClock;

import miveVan.BillingFacade;

import rallaZo.AdLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class OldBillingManager implements event.EventListener, miveVan.BillingListener{

    /**
     * Created on the first getInstance call and kept from then on; attach connects it to billing
     * and the event bus.
     */
    private static OldBillingManager instance;
    private final boolean enabled = false;
    private static String TAG = crypto.StringDecoder.decode(new byte[]{}, "");
    // one decoder call per file, as a file is read back under the name it was saved under
    private static final String CONSUMED_FILE = crypto.StringDecoder.decode(new byte[]{}, "");
    /**
     * Holds pendingRegistrations as JSON between onPause and the next onResume.
     */
    private static final String PENDING_FILE = crypto.StringDecoder.decode(new byte[]{}, "");

    /**
     * Null until parseInitResponse accepts a code-0 reply with data. While it is null,
     * findProductId returns -1 and onSkuDetailsReady does nothing. A failed later fetch keeps the
     * previous lists.
     */
    private responses.ProductListResponse.Data cachedData;

    /**
     * Subscription purchases waiting for server registration, keyed by the order key read from the
     * purchase JSON. Entries are added in registerPurchase. They leave on a code-0 reply, on a
     * status-3 push, in retryPending before being resent, or in savePurchases.
     */
    private final Map<String, requests.RegisterRequest.Purchase> pendingRegistrations = new HashMap();

    /**
     * Unexpired subscriptions, added by addActiveSubscription and pruned on heartbeats. Nothing
     * checks for duplicates, so one subscription can be listed more than once after repeated lists
     * or purchases.
     */
    private final List<messages.SubscriptionListMessage.Subscription> activeSubscriptions = new LinkedList<>();
    /**
     * The latest subscription per product id from server pushes. A newer entry for the same id
     * replaces the older one, and entries are never removed.
     */
    private final Map<String, messages.SubscriptionListMessage.Subscription> subscriptionsById = new HashMap();

    public OldBillingManager() {
    }

    public static OldBillingManager getInstance() {
        if (instance == null) {
            instance = new OldBillingManager();
        }
        return instance;
    }

    /**
     * Must run before any heartbeat, message or state event is needed, since events posted earlier
     * never reach this listener. BillingFacade gets this object as its listener, so purchase and
     * price callbacks arrive on the methods below.
     */
    public void attach(Activity activity) {
        BillingFacade.init(activity,this);

        event.EventBus.getInstance().register(this, event.EventType.HEARTBEAT);
        event.EventBus.getInstance().register(this, event.EventType.MESSAGE);
        event.EventBus.getInstance().register(this, event.EventType.CONNECTION_STATE);
    }

    public boolean isBillingInitSuccess() {
        return BillingFacade.isBillingInitSuccess();
    }

    @Override
    public void onPurchaseError(int responseCode) {

    }


    public void init() {
    }

    /**
     * Pairs with onPause: registrations written out and cleared on pause come back here. Saved
     * entries replace in-memory ones that have the same key.
     */
    public void onResume(Activity activity) {
        loadPurchases();
    }

    public void onPause(Activity activity) {
        savePurchases();
    }

    /**
     * Looks up the server id for the store product, asks the server for an order, and opens the
     * store flow only after a code-0 reply with data. If the product is missing from the cached
     * lists, or the call comes before the first list arrives, it logs an error and opens nothing.
     */
    public void launchBillingFlow(String iapProductInfo) {
        // The product's type picks both the order endpoint and which cached list is searched:
        // subscriptions or in-app products.
        boolean isSubscribe = BillingFacade.isSubscription(iapProductInfo);
        String uri = crypto.StringDecoder.decode(new byte[]{}, "");
        if(isSubscribe) uri = crypto.StringDecoder.decode(new byte[]{}, "");

        long productId = findProductId(iapProductInfo,isSubscribe);

        if(productId < 0){
            Log.e(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        requests.CreateOrderRequest req = new requests.CreateOrderRequest();
        req.productId = productId;

        network.ApiClient.getInstance().send(uri, req, new callback.ResponseCallback() {
            @Override
            public void onResponse(protocol.Packet response) {
                // An empty body, a nonzero code or null data all end here without opening the
                // store flow, and nothing is reported back to the caller.
                if (!TextUtils.isEmpty(response.body)) {
                    responses.CreateOrderResponse resultResponse = GsonHolder.getGson().fromJson(response.body,responses.CreateOrderResponse.class);
                    if(resultResponse.code != 0){
                        Log.e(crypto.StringDecoder.decode(new byte[]{}, ""),resultResponse.message);
                        return;
                    }

                    if(resultResponse.data == null){
                        return;
                    }
                    BillingFacade.launchBillingFlow(iapProductInfo);
                }
            }
        });
    }

    public void consumeBillingIapPurchase(String orderId) {
        // Validation is on, so an order id already in the consumed file is not sent again.
        consumePurchase(orderId,true);
    }

    /**
     * MESSAGE payloads must be protocol.Packet. A null route or a bad body throws inside the try
     * and is reported through AnalyticsWrapper. Routes that match neither name are ignored.
     */
    @Override
    public void onEvent(event.EventType evtType, Object obj) {
        switch (evtType) {
            case MESSAGE:
                protocol.Packet response = (protocol.Packet) obj;
                try {
                    // route the server message to its handler
                    String route = response.route;
                    if (route.equals(crypto.StringDecoder.decode(new byte[]{}, ""))) {
                        handlePurchaseStatus(response.body);
                    } else if (route.equals(crypto.StringDecoder.decode(new byte[]{}, ""))) {
                        handleSubscriptionList(response.body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsWrapper.reportError(crypto.StringDecoder.decode(new byte[]{}, "") + e.getMessage());
                }
                break;
            case CONNECTION_STATE:
                // Only CONNECTED acts, so every reconnect fetches the product lists again and
                // repeats the purchase query and the retries.
                handleStateChange((connection.ConnectionManager.State) obj);
                break;
            case HEARTBEAT:
                // Each heartbeat prunes expired subscriptions.
                removeExpired();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkuDetailsReady() {
        responses.ProductListResponse.Data response = cachedData;

        if (response == null) {
            return;
        }

        if (response.products != null) {
            List<ProductInfo> purchases = new LinkedList<>();

            for (responses.ProductListResponse.Product purchase : response.products) {
                // sku here holds the price string returned by getPrice. A product without skuInfo,
                // or without a price, is left out.
                String sku = purchase.skuInfo != null ? BillingFacade.getPrice(purchase.skuInfo.productId) : null;

                if (TextUtils.isEmpty(sku)) continue;

                ProductInfo p = new ProductInfo();
                p.id = purchase.skuInfo.productId;
                p.fendaRia = sku;
                p.EvdeRel = BillingFacade.getPriceInfo(purchase.skuInfo.productId);
                p.type = crypto.StringDecoder.decode(new byte[]{}, "");

                purchases.add(p);
            }

            // Sent as an empty list even when every product was skipped; only a null products list
            // skips the call.
            LannoRa.TrackingProxy.getInstance().onProducts(purchases);
        }

        if (response.subscriptions != null) {
            List<ProductInfo> purchases = new LinkedList<>();

            for (responses.ProductListResponse.Product purchase : response.subscriptions) {
                String sku = purchase.skuInfo != null ? BillingFacade.getPrice(purchase.skuInfo.productId) : null;

                if (TextUtils.isEmpty(sku)) continue;

                ProductInfo p = new ProductInfo();
                p.id = purchase.skuInfo.productId;
                p.fendaRia = sku;
                p.EvdeRel = BillingFacade.getPriceInfo(purchase.skuInfo.productId);
                p.type = crypto.StringDecoder.decode(new byte[]{}, "");

                purchases.add(p);
            }

            // Same rule as above: an empty list is still reported, a null one is not.
            LannoRa.TrackingProxy.getInstance().onSubscriptionProducts(purchases);
        }
    }



    @Override
    public void onItemPurchased(String data) {
        Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
        try {
            // Verification errors are caught and printed, so they never propagate back into the
            // billing callback.
            verifyPurchaseJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscriptionPurchased(String data, String sign) {
        Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
        registerPurchase(data, sign);
    }


    /**
     * A linear scan that returns the server id of the first entry whose skuInfo.productId equals
     * sku. For example, a list holding id 7 with product "gems_100" maps "gems_100" to 7. No
     * cache, an empty list or no match gives -1, and callers treat any negative value as not
     * found.
     */
    private long findProductId(String sku,boolean isSubscribe){
        responses.ProductListResponse.Data cache = cachedData;

        if (cache == null){
            return -1;
        }

        List<responses.ProductListResponse.Product> list = cachedData.products;

        if(isSubscribe) list = cachedData.subscriptions;

        if (list == null || list.size() <= 0) {
            return -1;
        }

        for(int i=0; i<list.size(); i++){
            responses.ProductListResponse.Product temp = list.get(i);
            if(temp.skuInfo != null){
                if(TextUtils.equals(temp.skuInfo.productId,sku)) return temp.id;
            }
        }
        return -1;
    }


    /**
     * Marks the order consumed locally before telling the server, so a failed or lost consume call
     * is not retried through the validated path. With isValidate true, an id already recorded
     * returns at once.
     */
    private void consumePurchase(String orderId,boolean isValidate){
        //校验是否已消耗
        HashSet<String> consumedIds = loadConsumedSet();
        if(isValidate && consumedIds.contains(orderId)){
            return;
        }

        long id = -1;
        try {
            // For example, "12345" becomes 12345. A non-numeric string leaves id at -1, and the
            // method logs and returns without recording it.
            id = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(id < 0){
            Log.e(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        consumedIds.add(orderId);
        saveConsumedSet(consumedIds);

        ConsumeRequest req = new ConsumeRequest();
        req.id = id;

        String uri = crypto.StringDecoder.decode(new byte[]{}, "");
        network.ApiClient.getInstance().send(uri,req,new callback.ResponseCallback(){
            @Override
            public void onResponse(protocol.Packet response) {
                if (!TextUtils.isEmpty(response.body)) {
                    responses.ConsumeResponse resultResponse = GsonHolder.getGson().fromJson(response.body,responses.ConsumeResponse.class);
                    if(resultResponse.code != 0){
                        Log.e(crypto.StringDecoder.decode(new byte[]{}, ""),resultResponse.message);
                    }
                }
            }
        });
    }

    /**
     * Reads the whole file on every call; a missing or unreadable file, bad JSON or a null result
     * all give an empty set.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String json = obriRel.AppUtils.loadFile(SdkContext.getContext(),CONSUMED_FILE, true);
            HashSet<String> set = GsonHolder.getGson().fromJson(json,new com.google.gson.reflect.TypeToken<Set<String>>() {}.getType());
            return set == null ? new HashSet<>() : set;
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Rewrites the whole set, and a failed write is ignored. Ids are never removed, so the file
     * only grows.
     */
    private void saveConsumedSet(HashSet<String> set){
        try {
            obriRel.AppUtils.saveFile(SdkContext.getContext(), CONSUMED_FILE, GsonHolder.getGson().toJson(set), true);
        } catch (Exception e){
        }
    }

    private void handleStateChange(connection.ConnectionManager.State state) {
        if (state == connection.ConnectionManager.State.CONNECTED) {
            fetchSubscriptions();
        }
    }

    /**
     * Requests the product lists under two keys over HTTP; a non-empty body goes to
     * parseInitResponse, and an empty one is ignored.
     */
    private void fetchSubscriptions(){
        requests.ProductListRequest req = new requests.ProductListRequest();

        List<String> list = new LinkedList<>();

        list.add(crypto.StringDecoder.decode(new byte[]{}, ""));
        list.add(crypto.StringDecoder.decode(new byte[]{}, ""));

        req.keys = list;

        String uri = crypto.StringDecoder.decode(new byte[]{}, "");
        network.ApiClient.getInstance().send(uri,req,new callback.ResponseCallback(){
            @Override
            public void onResponse(protocol.Packet response) {
                if (!TextUtils.isEmpty(response.body)) {
                    parseInitResponse(response.body);
                }
            }
        });
    }

    /**
     * A nonzero code or null data returns early and leaves the earlier cache in place. Otherwise
     * it caches the lists, registers the store ids, queries existing purchases and then resends
     * pending registrations, in that order.
     */
    private void parseInitResponse(String jsonStr){
        responses.ProductListResponse resultResponse = GsonHolder.getGson().fromJson(jsonStr, responses.ProductListResponse.class);

        if(resultResponse.code != 0){
            Log.e(TAG,resultResponse.message);
            return;
        }

        if(resultResponse.data == null){
            return;
        }

        this.cachedData = resultResponse.data;

        List<responses.ProductListResponse.Product> fixInfos = resultResponse.data.products;
        List<responses.ProductListResponse.Product> subInfos = resultResponse.data.subscriptions;

        String[] fixArr = null;
        if(fixInfos != null && fixInfos.size() > 0){
            // Array slots line up with list positions, so a product without skuInfo leaves its
            // slot null instead of shifting the rest.
            fixArr = new String[fixInfos.size()];
            for(int i=0;i<fixInfos.size();i++){
                if(fixInfos.get(i).skuInfo != null) fixArr[i] = fixInfos.get(i).skuInfo.productId;
            }
        }


        String[] subArr = null;
        if(subInfos != null && subInfos.size() > 0){
            subArr = new String[subInfos.size()];
            for(int i=0;i<subInfos.size();i++){
                if(subInfos.get(i).skuInfo != null) subArr[i] = subInfos.get(i).skuInfo.productId;
            }
        }

        if(fixArr != null || subArr != null){
            // The user id is set as the purchase payload before the ids are registered.
            // Registration is skipped when both lists are empty or missing.
            BillingFacade.setPayload(""+dormeTo.UserSession.getInstance().getUid());
            BillingFacade.registerSkus(fixArr, subArr);
        }

        // Runs on every accepted reply, even when no ids were registered.
        BillingFacade.queryPurchases();

        retryPending();
    }

    /**
     * If the product id matches a known subscription that has not expired, the server is skipped
     * and the subscription is only added to the active list. Everything else, including JSON that
     * can't be parsed, goes to the verify endpoint.
     */
    private void verifyPurchaseJson(String json) {
        Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
        Logger.v(TAG,crypto.StringDecoder.decode(new byte[]{}, "") + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            String productId = jsonObject.getString(crypto.StringDecoder.decode(new byte[]{}, ""));

            if(subscriptionsById != null && !subscriptionsById.isEmpty()){
                messages.SubscriptionListMessage.Subscription sub = subscriptionsById.get(productId);
                // expireTime is in seconds and the clock in milliseconds. For example, expireTime
                // 100 becomes 100000 and counts as active while the clock reads 100000 or less.
                if(sub != null && sub.expireTime * 1000L >= RalsatraClock.getInstance().currentTime()){
                    Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
                    addActiveSubscription(sub);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdLogger.logEvent(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);

        requests.VerifyRequest req = new requests.VerifyRequest();
        req.purchase = new requests.VerifyRequest.Purchase();
        req.purchase.purchaseData = json;

        String uri = crypto.StringDecoder.decode(new byte[]{}, "");
        // send returns a boolean; when it is true, one more event is logged, separate from the
        // event logged on a code-0 reply.
        if(network.ApiClient.getInstance().send(uri,req,new callback.ResponseCallback() {
            @Override
            public void onResponse(protocol.Packet response) {
                if (!TextUtils.isEmpty(response.body)) {
                    responses.VerifyResponse resultResponse = GsonHolder.getGson().fromJson(response.body, responses.VerifyResponse.class);
                    if (resultResponse.code != 0) {
                        Log.e(crypto.StringDecoder.decode(new byte[]{}, ""), resultResponse.message);
                    } else {
                        AdLogger.logEvent(crypto.StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            }
        })){
            AdLogger.logEvent(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);
        }
    }

    /**
     * Stores the purchase under its order key before sending, and removes it only on a code-0
     * reply, so failed or unanswered registrations stay pending for retryPending and
     * savePurchases. Purchase JSON without an order key is sent but never tracked.
     */
    private void registerPurchase(String data,String sign){
        Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));

        AdLogger.logEvent(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);

        try {
            requests.RegisterRequest.Purchase purchase = new requests.RegisterRequest.Purchase();
            purchase.purchaseData = data;
            purchase.signature = sign;
            purchase.packageName = SdkContext.getContext().getPackageName();

            //生成OrderKey
            String orderKey = null;
            try {
                JSONObject jsonObject = new JSONObject(data);
                orderKey = jsonObject.optString(crypto.StringDecoder.decode(new byte[]{}, ""), "");
                jsonObject.optString(crypto.StringDecoder.decode(new byte[]{}, ""), "");
                if(!TextUtils.isEmpty(orderKey)) pendingRegistrations.put(orderKey,purchase);
            } catch (Exception e){
                e.printStackTrace();
            }


            requests.RegisterRequest req = new requests.RegisterRequest();
            req.purchase = purchase;

            // An effectively final copy for the callback; an empty key means nothing is removed on
            // success.
            final String orderKeyFinal = orderKey;

            String uri = crypto.StringDecoder.decode(new byte[]{}, "");
            if(network.ApiClient.getInstance().send(uri,req,new callback.ResponseCallback() {
                @Override
                public void onResponse(protocol.Packet response) {
                    if (!TextUtils.isEmpty(response.body)) {
                        responses.RegisterResponse resultResponse = GsonHolder.getGson().fromJson(response.body, responses.RegisterResponse.class);
                        if (resultResponse.code != 0) {
                            Log.e(crypto.StringDecoder.decode(new byte[]{}, ""), resultResponse.message);
                        } else {
                            AdLogger.logEvent(crypto.StringDecoder.decode(new byte[]{}, ""), 1, true);
                            if(!TextUtils.isEmpty(orderKeyFinal)) pendingRegistrations.remove(orderKeyFinal);
                        }
                    }
                }
            })){
                AdLogger.logEvent(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Status 1 announces a delivered order and status 3 drops its pending registration; any other
     * status is only logged.
     */
    private void handlePurchaseStatus(String jsonStr){
        messages.PurchaseStatusMessage resultResponse = GsonHolder.getGson().fromJson(jsonStr, messages.PurchaseStatusMessage.class);

        if(resultResponse.status == 1){
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            List<OrderInfo> list = new LinkedList<>();
            // An order id already in the consumed file is reported as an error and not handed out
            // again, so one order is never delivered twice.
            if(loadConsumedSet().contains(""+resultResponse.id)){
                Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+resultResponse.id);
                AnalyticsWrapper.reportError(crypto.StringDecoder.decode(new byte[]{}, "")+resultResponse.id);
                return;
            }
            OrderInfo p = new OrderInfo();
            // OrderInfo carries the order's product id and the numeric order id as text, the form
            // that consumePurchase parses.
            p.id = resultResponse.order.productId;
            p.orderId = ""+resultResponse.id;
            list.add(p);
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            LannoRa.TrackingProxy.getInstance().onPurchases(list);
        } else if (resultResponse.status == 3){//清除无效数据
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            try {
                // The purchase data is serialized to JSON text with Gson before the order key is
                // read from it. Any parse error is printed and leaves the pending map unchanged.
                String jsonStrTemp = GsonHolder.getGson().toJson(resultResponse.order.purchase.purchaseData);
                JSONObject jsonObject = new JSONObject(jsonStrTemp);
                String orderKey = jsonObject.optString(crypto.StringDecoder.decode(new byte[]{}, ""));
                if(pendingRegistrations != null) pendingRegistrations.remove(orderKey);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+resultResponse.status);
        }
    }

    /**
     * Every listed subscription, expired or not, is stored by product id and reported to
     * TrackingProxy with its expiry in milliseconds. Only unexpired ones join the active list, and
     * a null message or null list returns before anything is reported.
     */
    private void handleSubscriptionList(String jsonStr){
        messages.SubscriptionListMessage resultResponse = GsonHolder.getGson().fromJson(jsonStr, messages.SubscriptionListMessage.class);

        if(resultResponse == null || resultResponse.subscriptions == null) return;

        List<SubscriptionInfo> subList = new LinkedList<>();

        for(messages.SubscriptionListMessage.Subscription temp : resultResponse.subscriptions){
            SubscriptionInfo info = new SubscriptionInfo();
            info.id = temp.productId;
            // Converts seconds to milliseconds: 100 becomes 100000. The 1000L factor makes the
            // multiplication long.
            info.expireTime = temp.expireTime * 1000L;
            subList.add(info);

            subscriptionsById.put(temp.productId,temp);

            addActiveSubscription(temp);
        }

        Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
        LannoRa.TrackingProxy.getInstance().onSubscriptions(subList);
    }

    /**
     * A null subscription is ignored, and an expiry equal to the current time still counts as
     * active. Adds happen under the list's own lock.
     */
    private void addActiveSubscription(messages.SubscriptionListMessage.Subscription sub){
        if(sub == null) return;

        synchronized (activeSubscriptions){
            if(sub.expireTime * 1000L >= RalsatraClock.getInstance().currentTime()){//还没过期
                activeSubscriptions.add(sub);
                Logger.d(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+sub.productId);
            } else {
                Logger.d(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+sub.productId);
            }
        }
    }

    /**
     * Uses a strict comparison, so an entry expiring exactly now stays until the next beat.
     * Purchases are queried again only when something was removed.
     */
    private void removeExpired(){
        try {
            if(activeSubscriptions.size() <= 0) return;
            boolean isChange = false;
            Iterator<messages.SubscriptionListMessage.Subscription> iterator = activeSubscriptions.iterator();
            while(iterator.hasNext()){
                messages.SubscriptionListMessage.Subscription temp = iterator.next();
                if(temp.expireTime * 1000L < RalsatraClock.getInstance().currentTime()){//过期
                    isChange = true;
                    iterator.remove();
                }
            }
            if(isChange){
                BillingFacade.queryPurchases();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    //存储待注册信息~start
    private void retryPending(){
        // Iterates a copy because registerPurchase puts each entry back into pendingRegistrations
        // under the same key; changing the live map during iteration would throw
        // ConcurrentModificationException. Each key is removed before its purchase is resent.
        if(pendingRegistrations != null && !pendingRegistrations.isEmpty()){
            HashMap<String,requests.RegisterRequest.Purchase> registrationsTemp = new HashMap<>(pendingRegistrations);
            Iterator<Map.Entry<String,requests.RegisterRequest.Purchase>> iterable = registrationsTemp.entrySet().iterator();

            while(iterable.hasNext()){
                Map.Entry<String,requests.RegisterRequest.Purchase> temp = iterable.next();
                pendingRegistrations.remove(temp.getKey());
                requests.RegisterRequest.Purchase value = temp.getValue();
                Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
                registerPurchase(value.purchaseData,value.signature);
                iterable.remove();
            }
        }
    }

    /**
     * A missing or empty file leaves the map as it is, and read or parse errors are ignored. The
     * file is not cleared here, so its entries load again on later resumes until savePurchases
     * overwrites it.
     */
    private void loadPurchases(){
        try {
            String jsonStr = obriRel.AppUtils.loadFile(SdkContext.getContext(),PENDING_FILE, true);

            if(!TextUtils.isEmpty(jsonStr)){
                HashMap<String,requests.RegisterRequest.Purchase> purchases = GsonHolder.getGson().fromJson(jsonStr,new com.google.gson.reflect.TypeToken<HashMap<String, requests.RegisterRequest.Purchase>>(){}.getType());
                if(purchases != null && !purchases.isEmpty()){
                    pendingRegistrations.putAll(purchases);
                }
            }
        } catch (Exception e){

        }
    }

    /**
     * Writes the map as JSON, an empty map included, then clears memory, so while paused the
     * entries live only in the file. If saveFile throws, the clear is skipped and the entries stay
     * in memory.
     */
    private void savePurchases(){
        try {
            if(pendingRegistrations != null){
                String jsonStr = GsonHolder.getGson().toJson(pendingRegistrations);
                if(!TextUtils.isEmpty(jsonStr)){
                    obriRel.AppUtils.saveFile(SdkContext.getContext(), PENDING_FILE,jsonStr, true);
                    pendingRegistrations.clear();
                }
            }
        } catch (Exception e){
        }
    }
    //存储待注册信息~end

}
