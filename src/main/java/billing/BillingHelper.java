/*
 * Wraps a Play Billing client for one Activity. The constructor builds the client and starts a
 * connection, and reports onSetupFinished to the Listener only when setup returns OK. Queries,
 * consumes and history lookups go through executeWhenConnected, which runs them at once or after a
 * new connection. Results from the purchase flow, from queryPurchases and from history all pass
 * through onPurchasesUpdated into handlePurchase. handlePurchase acknowledges subscriptions or
 * consumes other items, adds them to ownedPurchases, calls onPurchase and reports revenue.
 * skuDetailsMap, filled by querySkuDetails, supplies prices, titles and types and is needed to
 * launch a flow, so those calls return empty values or false until a details query has come back.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AnalyticsWrapper;

import events.PurchaseEvent;
import ralsatra.App;
import util.Decoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingHelper implements PurchasesUpdatedListener {
    private static String TAG;
    static {
        TAG= Decoder.decode(new byte[]{},"");
    }
    private static final String SKU_PREFIX= Decoder.decode(new byte[]{},"");
    // The product types: each one decoder call, as a type stored in the details must match where it is compared
    static final String INAPP = Decoder.decode(new byte[]{},"");
    static final String SUBS = Decoder.decode(new byte[]{},"");
    /**
     * Held in billingResponseCode until the first setup callback, so isReady is false before then.
     */
    public static final int RESPONSE_NONE = -1;
    /**
     * True only after a setup returned OK, and false again after a disconnect;
     * executeWhenConnected reconnects when it is false.
     */
    private boolean connected;
    private final Activity mActivity;
    private BillingClient billingClient;
    private final Listener billingListener;
    /**
     * Keyed by SKU. Every access locks on the map itself, including the isSubscription checks that
     * also read subsSkus.
     */
    private final Map<String, SkuDetails> skuDetailsMap=new HashMap<>();
    /**
     * Holds only purchases whose acknowledge or consume returned OK, plus subscriptions that were
     * already acknowledged; every successful purchase query clears it first.
     */
    private final Set<Purchase> ownedPurchases=new HashSet<>();
    /**
     * Overwritten by every setup callback, failures included.
     */
    private int billingResponseCode= RESPONSE_NONE;

    /**
     * The SKU sets are filled by querySkuDetails before any details arrive, and act as the
     * fallback for type checks when no details are cached.
     */
    private Set<String> inAppSkus=new ArraySet<>();
    private Set<String> subsSkus=new ArraySet<>();
    /**
     * Created on the first consume. Tokens are never removed, so one helper sends each token at
     * most once, whatever the outcome.
     */
    private Set<String> consumingTokens;

    public BillingHelper(Activity activity, Listener billingListener) {
        DebugLog.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},""));
        mActivity=activity;
        this.billingListener=billingListener;
        // setListener(this) routes every purchase flow result to onPurchasesUpdated.
        billingClient= BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();

        DebugLog.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},""));
        // When setup fails the Listener never gets onSetupFinished, and billingResponseCode keeps
        // the failure code.
        startConnection(() -> {
            if(BillingHelper.this.billingListener !=null)BillingHelper.this.billingListener.onSetupFinished();
            Log.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},""));
        });
    }
    /**
     * A disconnect does not reset billingResponseCode, so this can stay true after the service
     * drops; executeWhenConnected reconnects on demand.
     */
    public boolean isReady(){
        return billingResponseCode==BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns an empty string while no details are cached for the id, for example before
     * querySkuDetails has answered.
     */
    public String getPrice(String productId){
        synchronized (skuDetailsMap){
            if(skuDetailsMap.containsKey(productId)){
                SkuDetails skuDetails=skuDetailsMap.get(productId);
                if(skuDetails!=null) return skuDetails.getPrice();
            }
            return "";
        }
    }

    public String getOriginalPrice(String productId){
        synchronized (skuDetailsMap){
            if(skuDetailsMap.containsKey(productId)){
                SkuDetails skuDetails=skuDetailsMap.get(productId);
                if(skuDetails!=null) return skuDetails.getOriginalPrice();
            }
            return "";
        }
    }

    public String getTitle(String productId){
        SkuDetails skuDetails=getSkuDetails(productId);
        return skuDetails!=null ? skuDetails.getTitle() : "";
    }

    // A purchase counts once this client has handled it (consumed or acknowledged) and it is paid, not pending.
    public boolean verifyPurchase(Purchase purchase) {
        return purchase.getPurchaseState() == 1 && ownedPurchases.contains(purchase);
    }

    /**
     * Looks at every SKU of every owned purchase; false before any purchase has been handled.
     */
    public boolean isPurchased(String sku) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getSkus().contains(sku)) return true;
        }
        return false;
    }

    public SkuDetails getSkuDetails(String sku) {
       synchronized (skuDetailsMap){
           if(skuDetailsMap.containsKey(sku)){
               return skuDetailsMap.get(sku);
           }
           return null;
       }
    }

    /**
     * Micros are a millionth of the currency unit: 1990000 means 1.99. Returns 0 when no details
     * are cached.
     */
    public long getPriceMicros(String productId){
        synchronized (skuDetailsMap){
            if(skuDetailsMap.containsKey(productId)){
                SkuDetails skuDetails=skuDetailsMap.get(productId);
                if(skuDetails!=null) return  skuDetails.getPriceAmountMicros();
            }
            return 0;
        }
    }

    public String getCurrency(String productId){
        synchronized (skuDetailsMap){
            if(skuDetailsMap.containsKey(productId)){
                SkuDetails skuDetails=skuDetailsMap.get(productId);
                if(skuDetails!=null) return skuDetails.getPriceCurrencyCode();
            }
            return "";
        }
    }
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        // onPurchaseFailed gets every response code, OK included, and also for the OK result that
        // handlePurchasesResult builds, so the Listener must check the code itself.
        billingListener.onPurchaseFailed(responseCode);
        // An OK result with a null list does nothing more.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            DebugLog.d(TAG, Decoder.decode(new byte[]{},""));
            Toast.makeText(mActivity, Decoder.decode(new byte[]{},"")
                    , Toast.LENGTH_SHORT).show();
        } else {
            DebugLog.d(TAG, Decoder.decode(new byte[]{},"")
                    +responseCode+result.getDebugMessage());
        }
    }

    public boolean launchPurchase(String productId) {
        return launchBillingFlow(productId,"","");
    }

    public boolean launchBillingFlow(String productId,String oldSku,String accountId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                SkuDetails skuDetails=skuDetailsMap.get(productId);
                return startBillingFlow(skuDetails, accountId,"");
            }
            return false;
        }
    }
    public boolean startBillingFlow(SkuDetails skuDetails) {
        return startBillingFlow(skuDetails,"","");
    }

    public boolean startBillingFlow(SkuDetails skuDetails,String profileId,String extraData) {
        // False before a successful setup. Otherwise true only when the launch returns response
        // code 0, which is OK.
        if(!isReady()) return false;
        Log.v(TAG, Decoder.decode(new byte[]{},"")+profileId+Decoder.decode(new byte[]{},"")+extraData);
        BillingFlowParams.Builder purchaseParams=BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        // An empty value leaves that parameter unset on the builder.
        if(!TextUtils.isEmpty(profileId)) purchaseParams.setObfuscatedAccountId(profileId);
        if(!TextUtils.isEmpty(extraData)) purchaseParams.setObfuscatedProfileId(extraData);
        return billingClient.launchBillingFlow(mActivity, purchaseParams.build()).getResponseCode() == 0;
    }

    public Context getContext() {
        return mActivity;
    }

    public void destroy() {
        DebugLog.d(TAG, Decoder.decode(new byte[]{},""));
        // When the client is not ready it is kept and its connection is not ended.
        if (billingClient != null&&billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public void querySkuDetails(final String type, final List<String> skus,final SkuDetailsResponseListener skuListener) {
        // Any type other than INAPP is recorded as a subscription SKU.
        if(TextUtils.equals(INAPP,type)) {
            inAppSkus.addAll(skus);
        } else {
            subsSkus.addAll(skus);
        }
        // Runs the SKU details query once the service is connected.
        Runnable purchaseFlowRequest = () -> {
            SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
            skuDetailsParamsBuilder.setSkusList(skus).setType(type);
            billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // A failed query leaves the map unchanged, and the caller's listener still
                    // gets the result, possibly with a null list.
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null){
                        synchronized (skuDetailsMap){
                            for(SkuDetails skuDetails : skuDetailsList) {
                                DebugLog.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")+skuDetails);
                                skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                            }
                        }
                    }
                    skuListener.onSkuDetailsResponse(billingResult,skuDetailsList);
                }
            });
        };
        executeWhenConnected(purchaseFlowRequest);
    }

    public boolean consume(final String token) {
        // The first call for a token queues the request and returns true before any result; a
        // repeated token returns false and sends nothing.
        if(consumingTokens==null){
            consumingTokens=new HashSet<>();
        }else if(consumingTokens.contains(token)){
            DebugLog.v(TAG, Decoder.decode(new byte[]{},""));
            return false;
        }
        consumingTokens.add(token);
        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String token) {
                // Every consume result, failure included, goes to onBillingResponse; because the
                // token stays in consumingTokens, a failed consume cannot be retried through this
                // method.
                billingListener.onBillingResponse(token,billingResult.getResponseCode());
            }
        };
        // Runs the consume request once the service is connected.
        Runnable purchaseFlowRequest = () -> {
            ConsumeParams.Builder consumeParamsBuilder = ConsumeParams.newBuilder();
            consumeParamsBuilder.setPurchaseToken(token);
            billingClient.consumeAsync(consumeParamsBuilder.build(), consumeListener);
        };

        executeWhenConnected(purchaseFlowRequest);
        return true;
    }

    public int getConnectionState() {
        return billingResponseCode;
    }

    private void handlePurchase(final Purchase purchase) {
        PurchaseEvent event = new PurchaseEvent();
        event.source = App.source;

        if (purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
            event.sku = purchase.getSkus().get(0);

        }

        DebugLog.d(TAG, String.format(Decoder.decode(new byte[]{},""),
                purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));


        // Only purchases in state 1 are handled; a pending purchase is skipped until it comes back
        // in that state.
        if (purchase.getPurchaseState() == 1) {
            // An already acknowledged subscription is recorded and reported to the Listener, but
            // its revenue is not tracked again.
            if (isSubscription(purchase) && purchase.isAcknowledged()) {
                ownedPurchases.add(purchase);
                billingListener.onPurchase(purchase);
            } else if (isSubscription(purchase)) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // On a failed acknowledge the purchase is not recorded and the Listener hears
                // nothing of it.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {

                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                        ownedPurchases.add(purchase);
                        billingListener.onPurchase(purchase);
                        DebugLog.v(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")+purchase.getOriginalJson());
                        // Revenue is tracked only when the purchase has an order id.
                        if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                            trackPurchase(purchase, Decoder.decode(new byte[]{},""));
                        }
                    }

                });
            } else {
                // Every non-subscription purchase is consumed here directly, not through
                // consume(), so consumingTokens does not block repeats of this path.
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                ConsumeResponseListener listener = (billingResult, outToken) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        ownedPurchases.add(purchase);
                        billingListener.onPurchase(purchase);
                        DebugLog.v(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")+purchase.getOriginalJson());
                        trackPurchase(purchase, Decoder.decode(new byte[]{},""));
                    }
                };
                billingClient.consumeAsync(consumeParams, listener);
            }

            DebugLog.d(TAG, Decoder.decode(new byte[]{},"")+purchase+Decoder.decode(new byte[]{},"")+purchase.getSignature()+purchase.isAutoRenewing());
        }
    }


    /**
     * The type of the first SKU comes from cached details when present; otherwise it counts as a
     * subscription if querySkuDetails recorded it as one or its name has the prefix from Decoder.
     * A purchase with no SKUs is never a subscription.
     */
    public boolean isSubscription(Purchase purchase) {
        synchronized (skuDetailsMap) {
            ArrayList<String> skus = purchase.getSkus();
            if (skus.isEmpty()) return false;
            final String sku = skus.get(0);
            if(skuDetailsMap.containsKey(sku)){
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), SUBS);
            }
            return subsSkus.contains(sku)||sku.startsWith(Decoder.decode(new byte[]{},""));
        }
    }

    public boolean isSubscriptionSku(String sku) {
        synchronized (skuDetailsMap) {
            if(skuDetailsMap.containsKey(sku)){
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), SUBS);
            }
            return subsSkus.contains(sku)||sku.startsWith(Decoder.decode(new byte[]{},""));
        }
    }

    private void handlePurchasesResult(Purchase.PurchasesResult purchasesResult){
        // On OK the owned set is cleared and rebuilt as acknowledges and consumes return, so for a
        // moment isPurchased can be false for items already owned.
        if (billingClient!= null&&purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG, Decoder.decode(new byte[]{},""));
            ownedPurchases.clear();
            BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
            onPurchasesUpdated(billingResult, purchasesResult.getPurchasesList());
        } else {
            DebugLog.d(TAG, Decoder.decode(new byte[]{},"")+purchasesResult.getResponseCode()+Decoder.decode(new byte[]{},""));
        }
    }
    public boolean isSubscriptionsSupported() {
        // Checks the feature named by the string from Decoder; any response code other than OK is
        // logged and gives false.
        BillingResult billingResult = billingClient.isFeatureSupported(Decoder.decode(new byte[]{},""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG, Decoder.decode(new byte[]{},"")
                    +billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void queryPurchases() {
        final Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                // The query runs on the thread that runs this runnable and waits for its result.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(INAPP);
                DebugLog.v(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"") + (System.currentTimeMillis() - time)+Decoder.decode(new byte[]{},""));
                if(isSubscriptionsSupported()){
                    Purchase.PurchasesResult subsResult = billingClient.queryPurchases(SUBS);
                    DebugLog.v(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"") + (System.currentTimeMillis() - time)+Decoder.decode(new byte[]{},""));
                    DebugLog.v(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")+subsResult.getResponseCode()+Decoder.decode(new byte[]{},"")+subsResult.getPurchasesList().size());
                    if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Subscriptions are appended to the in-app list so both are handled in one
                        // pass. If the in-app query failed, handlePurchasesResult drops the merged
                        // result and only logs it.
                        purchasesResult.getPurchasesList().addAll(subsResult.getPurchasesList());
                    } else {
                        DebugLog.e(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},""));
                    }
                }else{
                    if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        DebugLog.v(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},""));
                    }else{
                        DebugLog.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")+purchasesResult.getResponseCode());
                    }
                }

                handlePurchasesResult(purchasesResult);
            }
        };
        executeWhenConnected(queryToExecute);
    }
    public void queryPurchaseHistory(final String type) {
        final Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                // When type equals the string from Decoder, the whole query is skipped unless
                // isSubscriptionsSupported is true.
                if(type.equals(Decoder.decode(new byte[]{},""))){
                    if(!isSubscriptionsSupported()) {
                        return;
                    }
                }
                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases=new ArrayList<>();
                                for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                                  // Each history record is rebuilt as a Purchase from its JSON and
                                  // signature; JSON that cannot be parsed throws and ends in the
                                  // catch below.
                                  purchases.add(new Purchase(record.getOriginalJson(),record.getSignature()));
                                }
                                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult,purchases);
                                DebugLog.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")
                                        +billingResult+Decoder.decode(new byte[]{},"")+purchasesResult.getPurchasesList());
                                // History results take the same path as live purchases, so they
                                // also clear ownedPurchases and are acknowledged or consumed again
                                // when their state is 1.
                                handlePurchasesResult(purchasesResult);
                            } else {
                                Log.d(Decoder.decode(new byte[]{},""), String.format(Decoder.decode(new byte[]{},""), billingResult.getResponseCode(), billingResult.getDebugMessage()));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        executeWhenConnected(queryToExecute);
    }

    public void startConnection(final Runnable onConnected) {
        // Each call registers a new state listener; onConnected runs only on OK, so a failed
        // connection drops the waiting request without retrying it.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                final int responseCode = billingResult.getResponseCode();
                Log.d(Decoder.decode(new byte[]{},""), Decoder.decode(new byte[]{},"")+responseCode);
                billingResponseCode=responseCode;
                // The billing client is ready. You can query purchases here.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (onConnected != null) {
                        onConnected.run();
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }
    // Runs the request now if connected, otherwise after a new connection is set up.
    private void executeWhenConnected(Runnable purchaseFlowRequest) {
        // Several requests made while disconnected each start their own connection.
        if (connected) {
            purchaseFlowRequest.run();
        } else {
           startConnection(purchaseFlowRequest);
        }
    }

    public interface ResponseCodeListener {
        void onResponse(int responseCode);
    }

    private void trackPurchase(Purchase purchase,String eventName) {
          if(purchase == null) return;
          ArrayList<String> skus = purchase.getSkus();
          if(skus.isEmpty()) return;
          // Without cached details for the first SKU nothing is reported.
          SkuDetails skuDetails = getSkuDetails(skus.get(0));
          if (skuDetails == null) return;
          String trackedName = Decoder.decode(new byte[]{},"");
           // The default event name is replaced when eventName matches the string from Decoder.
           if(TextUtils.equals(eventName,Decoder.decode(new byte[]{},""))) trackedName=Decoder.decode(new byte[]{},"");

          long priceAmount = skuDetails.getPriceAmountMicros();
          // Micros to units: 4990000 becomes 4.99.
          double price = priceAmount / 1000000.0;
          String currencyCode = skuDetails.getPriceCurrencyCode();
          String orderId = purchase.getOrderId();

         try{
             // Each report is wrapped in its own try block, so a failure in one does not stop the
             // other.
             com.appsflyer.AdjustWrapper.trackEvent(trackedName, price, currencyCode, orderId);
         }catch (Exception e){
            e.printStackTrace();
         }
          try{
              AnalyticsWrapper.onEvent(App.instance.getApplicationContext(),trackedName,skuDetails.getPrice()+Decoder.decode(new byte[]{},"")
                      +currencyCode+Decoder.decode(new byte[]{},"")+skuDetails.getPriceAmountMicros());
          }catch (Exception e){
              e.printStackTrace();
          }

     }

    /**
     * Callbacks come from billing client callbacks, and onPurchaseFailed fires for every flow
     * result, including successful ones.
     */
    public interface Listener {
        void onPurchaseFailed(int responseCode);
        void onSetupFinished();
        void onPurchase(Purchase purchase);
        void onBillingResponse(String token,int responseCode);
    }
}
