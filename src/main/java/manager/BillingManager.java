package manager;

import requests.ConsumeRequest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.D0tz3qd_ralsatra_2;
import com.appsflyer.DXB3WvD_ralsatra_2;
import com.appsflyer.GarsaNo_2;
import com.appsflyer.URyhRWi_ralsatra_2;
import com.appsflyer.velriMex_2;
import com.appsflyer.solveLix_2;
import com.appsflyer.qHSYvNR_ralsatra_2;

import stats.EventTracker;

import playbilling.PlayBillingHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BillingManager implements event.EventListener, playbilling.BillingListener{

    private static BillingManager instance;
    private final boolean enabled = false;
    private static String TAG = crypto.StringDecoder.decode(new byte[]{}, "");

    private responses.ProductListResponse.Data cachedData;

    private final Map<String, requests.RegisterRequest.Purchase> pendingRegistrations = new HashMap();

    private final List<messages.SubscriptionListMessage.Subscription> activeSubscriptions = new LinkedList<>();
    private final Map<String, messages.SubscriptionListMessage.Subscription> subscriptionsById = new HashMap();

    public BillingManager() {
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        PlayBillingHelper.setup(activity,this);

        event.EventBus.getInstance().register(this, event.EventType.HEARTBEAT);
        event.EventBus.getInstance().register(this, event.EventType.MESSAGE);
        event.EventBus.getInstance().register(this, event.EventType.CONNECTION_STATE);
    }

    public boolean isBillingInitSuccess() {
        return PlayBillingHelper.isBillingInitSuccess();
    }

    @Override
    public void onResultCode(int flags) {

    }


    public void init() {
    }

    public void onResume(Activity activity) {
        loadPurchases();
    }

    public void onPause(Activity activity) {
        savePurchases();
    }

    public void launchBillingFlow(String iapProductInfo) {
        boolean isSubscribe = PlayBillingHelper.isSubscription(iapProductInfo);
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
                if (!TextUtils.isEmpty(response.body)) {
                    String jsonStr = response.body;
                    responses.CreateOrderResponse resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr,responses.CreateOrderResponse.class);
                    if(resultResponse.code != 0){
                        Log.e(crypto.StringDecoder.decode(new byte[]{}, ""),resultResponse.message);
                        return;
                    }

                    if(resultResponse.data == null){
                        return;
                    }
                    PlayBillingHelper.launchBillingFlow(iapProductInfo);
                }
            }
        });
    }

    public void consumeBillingIapPurchase(String orderId) {
        consumePurchase(orderId,true);
    }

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
                    qHSYvNR_ralsatra_2.reportError(crypto.StringDecoder.decode(new byte[]{}, "") + e.getMessage());
                }
                break;
            case CONNECTION_STATE:
                handleStateChange((connection.ConnectionManager.State) obj);
                break;
            case TIME_TICK:
                removeExpired();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProductDetailsReady() {
        responses.ProductListResponse.Data response = cachedData;

        if (response == null) {
            return;
        }

        if (response.products != null) {
            List<GarsaNo_2> purchases = new LinkedList<>();

            for (responses.ProductListResponse.Product purchase : response.products) {
                String sku = purchase.skuInfo != null ? PlayBillingHelper.getPrice(purchase.skuInfo.productId) : null;

                if (TextUtils.isEmpty(sku)) continue;

                GarsaNo_2 p = new GarsaNo_2();
                p.id = purchase.skuInfo.productId;
                p.fendaRia = sku;
                p.EvdeRel = PlayBillingHelper.getPriceInfo(purchase.skuInfo.productId);
                p.type = crypto.StringDecoder.decode(new byte[]{}, "");

                purchases.add(p);
            }

            bridge.GameBridge.getInstance().onProductsLoaded(purchases);
        }

        if (response.subscriptions != null) {
            List<GarsaNo_2> purchases = new LinkedList<>();

            for (responses.ProductListResponse.Product purchase : response.subscriptions) {
                String sku = purchase.skuInfo != null ? PlayBillingHelper.getPrice(purchase.skuInfo.productId) : null;

                if (TextUtils.isEmpty(sku)) continue;

                GarsaNo_2 p = new GarsaNo_2();
                p.id = purchase.skuInfo.productId;
                p.fendaRia = sku;
                p.EvdeRel = PlayBillingHelper.getPriceInfo(purchase.skuInfo.productId);
                p.type = crypto.StringDecoder.decode(new byte[]{}, "");

                purchases.add(p);
            }

            bridge.GameBridge.getInstance().onSubscriptionProductsLoaded(purchases);
        }
    }



    @Override
    public void onPurchaseVerify(String data) {
        Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
        try {
            verifyPurchaseJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseRegister(String data, String sign) {
        Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
        registerPurchase(data, sign);
    }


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


    private void consumePurchase(String orderId,boolean isValidate){
        //校验是否已消耗
        HashSet<String> consumedIds = loadConsumedSet();
        if(isValidate && consumedIds.contains(orderId)){
            return;
        }

        long id = -1;
        try {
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
                    String jsonStr = response.body;
                    responses.ConsumeResponse resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr,responses.ConsumeResponse.class);
                    if(resultResponse.code != 0){
                        Log.e(crypto.StringDecoder.decode(new byte[]{}, ""),resultResponse.message);
                    }
                }
            }
        });
    }

    private HashSet<String> loadConsumedSet() {
        try {
            String json = util.FileUtil.loadFile(URyhRWi_ralsatra_2.getContext(),crypto.StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> set = velriMex_2.BrivaNor().fromJson(json,new typeutil.GenericType<Set<String>>() {}.getType());
            return set == null ? new HashSet<>() : set;
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    private void saveConsumedSet(HashSet<String> set){
        try {
            util.FileUtil.saveFile(URyhRWi_ralsatra_2.getContext(), crypto.StringDecoder.decode(new byte[]{}, ""), velriMex_2.BrivaNor().toJson(set), true);
        } catch (Exception e){
        }
    }

    private void handleStateChange(connection.ConnectionManager.State state) {
        if (state == connection.ConnectionManager.State.CONNECTED) {
            fetchSubscriptions();
        }
    }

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

    private void parseInitResponse(String jsonStr){
        responses.ProductListResponse resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr, responses.ProductListResponse.class);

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
            PlayBillingHelper.setUserId(""+user.UserManager.getInstance().getUid());
            PlayBillingHelper.setProductIds(fixArr, subArr);
        }

        PlayBillingHelper.refreshPurchases();

        retryPending();
    }

    private void verifyPurchaseJson(String json) {
        Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
        util.LogUtil.v(TAG,crypto.StringDecoder.decode(new byte[]{}, "") + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            String productId = jsonObject.getString(crypto.StringDecoder.decode(new byte[]{}, ""));

            if(subscriptionsById != null && !subscriptionsById.isEmpty()){
                messages.SubscriptionListMessage.Subscription sub = subscriptionsById.get(productId);
                if(sub != null && sub.expireTime >= ServerClock.getInstance().currentTime()){
                    Log.v(TAG, crypto.StringDecoder.decode(new byte[]{}, ""));
                    addActiveSubscription(sub);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventTracker.track(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);

        requests.VerifyRequest req = new requests.VerifyRequest();
        req.purchase = new requests.VerifyRequest.Purchase();
        req.purchase.purchaseData = json;

        String uri = crypto.StringDecoder.decode(new byte[]{}, "");
        if(network.ApiClient.getInstance().send(uri,req,new callback.ResponseCallback() {
            @Override
            public void onResponse(protocol.Packet response) {
                if (!TextUtils.isEmpty(response.body)) {
                    String jsonStr = response.body;
                    responses.VerifyResponse resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr, responses.VerifyResponse.class);
                    if (resultResponse.code != 0) {
                        Log.e(crypto.StringDecoder.decode(new byte[]{}, ""), resultResponse.message);
                    } else {
                        EventTracker.track(crypto.StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            }
        })){
            EventTracker.track(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);
        }
    }

    private void registerPurchase(String data,String sign){
        Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));

        EventTracker.track(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);

        try {
            requests.RegisterRequest.Purchase purchase = new requests.RegisterRequest.Purchase();
            purchase.purchaseData = data;
            purchase.signature = sign;
            purchase.packageName = URyhRWi_ralsatra_2.getContext().getPackageName();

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

            final String orderKeyFinal = orderKey;

            String uri = crypto.StringDecoder.decode(new byte[]{}, "");
            if(network.ApiClient.getInstance().send(uri,req,new callback.ResponseCallback() {
                @Override
                public void onResponse(protocol.Packet response) {
                    if (!TextUtils.isEmpty(response.body)) {
                        String jsonStr = response.body;
                        responses.RegisterResponse resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr, responses.RegisterResponse.class);
                        if (resultResponse.code != 0) {
                            Log.e(crypto.StringDecoder.decode(new byte[]{}, ""), resultResponse.message);
                        } else {
                            EventTracker.track(crypto.StringDecoder.decode(new byte[]{}, ""), 1, true);
                            if(!TextUtils.isEmpty(orderKeyFinal)) pendingRegistrations.remove(orderKeyFinal);
                        }
                    }
                }
            })){
                EventTracker.track(crypto.StringDecoder.decode(new byte[]{}, ""),1,true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handlePurchaseStatus(String jsonStr){
        messages.PurchaseStatusMessage resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr, messages.PurchaseStatusMessage.class);

        if(resultResponse.status == 1){
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            List<D0tz3qd_ralsatra_2> list = new LinkedList<>();
            if(loadConsumedSet().contains(""+resultResponse.id)){
                Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+resultResponse.id);
                qHSYvNR_ralsatra_2.reportError(crypto.StringDecoder.decode(new byte[]{}, "")+resultResponse.id);
                return;
            }
            D0tz3qd_ralsatra_2 p = new D0tz3qd_ralsatra_2();
            p.id = resultResponse.order.productId;
            p.orderId = ""+resultResponse.id;
            list.add(p);
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            bridge.GameBridge.getInstance().onPurchaseSuccess(list);
        } else if (resultResponse.status == 3){//清除无效数据
            Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
            try {
                String jsonStrTemp = velriMex_2.BrivaNor().toJson(resultResponse.order.purchase.purchaseData);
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

    private void handleSubscriptionList(String jsonStr){
        messages.SubscriptionListMessage resultResponse = velriMex_2.BrivaNor().fromJson(jsonStr, messages.SubscriptionListMessage.class);

        if(resultResponse == null || resultResponse.subscriptions == null) return;

        List<DXB3WvD_ralsatra_2> subList = new LinkedList<>();

        for(messages.SubscriptionListMessage.Subscription temp : resultResponse.subscriptions){
            DXB3WvD_ralsatra_2 info = new DXB3WvD_ralsatra_2();
            info.id = temp.productId;
            info.expireTime = temp.expireTime;
            subList.add(info);

            subscriptionsById.put(temp.productId,temp);

            addActiveSubscription(temp);
        }

        Log.v(TAG,crypto.StringDecoder.decode(new byte[]{}, ""));
        bridge.GameBridge.getInstance().onSubscriptionsUpdated(subList);
    }

    private void addActiveSubscription(messages.SubscriptionListMessage.Subscription sub){
        if(sub == null) return;

        synchronized (activeSubscriptions){
            if(sub.expireTime >= ServerClock.getInstance().currentTime()){//还没过期
                activeSubscriptions.add(sub);
                solveLix_2.d(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+sub.productId);
            } else {
                solveLix_2.d(TAG,crypto.StringDecoder.decode(new byte[]{}, "")+sub.productId);
            }
        }
    }

    private void removeExpired(){
        try {
            if(activeSubscriptions.size() <= 0) return;
            boolean isChange = false;
            Iterator<messages.SubscriptionListMessage.Subscription> iterator = activeSubscriptions.iterator();
            while(iterator.hasNext()){
                messages.SubscriptionListMessage.Subscription temp = iterator.next();
                if(temp.expireTime < ServerClock.getInstance().currentTime()){//过期
                    isChange = true;
                    iterator.remove();
                }
            }
            if(isChange){
                PlayBillingHelper.refreshPurchases();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    //存储待注册信息~start
    private void retryPending(){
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

    private void loadPurchases(){
        try {
            String jsonStr = util.FileUtil.loadFile(URyhRWi_ralsatra_2.getContext(),crypto.StringDecoder.decode(new byte[]{}, ""), true);

            if(!TextUtils.isEmpty(jsonStr)){
                HashMap<String,requests.RegisterRequest.Purchase> purchases = velriMex_2.BrivaNor().fromJson(jsonStr,new typeutil.GenericType<HashMap<String, requests.RegisterRequest.Purchase>>(){}.getType());
                if(purchases != null && !purchases.isEmpty()){
                    pendingRegistrations.putAll(purchases);
                }
            }
        } catch (Exception e){

        }
    }

    private void savePurchases(){
        try {
            if(pendingRegistrations != null){
                String jsonStr = velriMex_2.BrivaNor().toJson(pendingRegistrations);
                if(!TextUtils.isEmpty(jsonStr)){
                    util.FileUtil.saveFile(URyhRWi_ralsatra_2.getContext(), crypto.StringDecoder.decode(new byte[]{}, ""),jsonStr, true);
                    pendingRegistrations.clear();
                }
            }
        } catch (Exception e){
        }
    }
    //存储待注册信息~end

}
