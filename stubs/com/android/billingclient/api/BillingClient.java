/*
 * Unlike Play, whose purchases belong to the user's account, everything this store knows sits in
 * static maps for the life of the process. Every client built here therefore sees the same
 * products, approvals and purchases.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's client (the billing library 4.x members this project calls); the
 * Play Store service behind it cannot be had here. The store is this process: it connects, answers
 * details for the products that the run (system property {@code billing.products}, entries
 * {@code sku:priceMicros:currency:title} separated by commas) or a test ({@link #addProduct}) registers,
 * and is unpaid: a purchase flow ends cancelled unless a test's own call ({@link #approvePurchase}) has
 * paid for that product. Answers arrive by a post to the main looper.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static final Map<String, String[]> products = new LinkedHashMap<>();
    private static final Set<String> approved = new HashSet<>();
    /** Purchases not consumed, by token: {type, purchase}. */
    private static final Map<String, Object[]> owned = new LinkedHashMap<>();
    /** Every purchase made, consumed or not, by token: {type, purchase}. */
    private static final Map<String, Object[]> history = new LinkedHashMap<>();
    private static boolean productsRead;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Registers a product on the store; its price shows in the currency given. */
    public static synchronized void addProduct(String sku, long priceMicros, String currency, String title) {
        products.put(sku, new String[]{Long.toString(priceMicros), currency, title});
    }

    /** A test's own call: the next purchase flow for this product is paid. */
    public static synchronized void approvePurchase(String sku) {
        approved.add(sku);
    }

    private static synchronized String[] product(String sku) {
        if (!productsRead) {
            productsRead = true;
            String setting = System.getProperty("billing.products", "");
            for (String entry : setting.split(",")) {
                String[] parts = entry.trim().split(":", 4);
                if (parts.length == 4) {
                    addProduct(parts[0], Long.parseLong(parts[1]), parts[2], parts[3]);
                }
            }
        }
        return products.get(sku);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases, and ignores the context.
         * Play's build throws IllegalArgumentException for a missing context, a missing listener
         * or pending purchases left disabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private int state() {
        return ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // Setup here always ends OK, while Play's can end with BILLING_UNAVAILABLE or other
        // errors.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        // The feature name is ignored, so any feature is OK once ready. Play answers
        // FEATURE_NOT_SUPPORTED for features the device's store lacks.
        return result(state());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String[] product = ready ? product(sku) : null;
            if (product != null) {
                found.add(new SkuDetails(sku, params.getSkuType(), Long.parseLong(product[0]), product[1], product[2]));
            }
        }
        BillingResult result = result(state());
        main.post(() -> detailsListener.onSkuDetailsResponse(result, ready ? found : null));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.skuDetails;
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (details == null || product(details.getSku()) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE);
        }
        boolean paid;
        synchronized (BillingClient.class) {
            paid = approved.remove(details.getSku());
        }
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "order." + UUID.randomUUID())
                    .put("packageName", activity.getPackageName())
                    .put("productId", details.getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 1)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("acknowledged", false)
                    .putOpt("obfuscatedAccountId", params.accountId)
                    .putOpt("obfuscatedProfileId", params.profileId);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(keep(details.getType(), json));
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
            return result(BillingResponseCode.OK);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the purchase (a digest of its JSON) and keeps it as owned and in the history. */
    private static synchronized Purchase keep(String type, JSONObject json) throws JSONException {
        String text = json.toString();
        String signature;
        try {
            // A SHA-256 digest of the JSON takes the place of the signature. Play signs purchase
            // data with the app's RSA key, so a check against that public key fails on these.
            signature = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Purchase purchase = new Purchase(text, signature);
        owned.put(purchase.getPurchaseToken(), new Object[]{type, purchase});
        history.put(purchase.getPurchaseToken(), new Object[]{type, purchase});
        return purchase;
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Object[] entry : owned.values()) {
                if (ready && entry[0].equals(type)) {
                    purchases.add((Purchase) entry[1]);
                }
            }
        }
        return new Purchase.PurchasesResult(result(state()), purchases);
    }

    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Object[] entry : history.values()) {
                if (entry[0].equals(type)) {
                    Purchase purchase = (Purchase) entry[1];
                    records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                }
            }
        }
        BillingResult result = result(state());
        main.post(() -> historyListener.onPurchaseHistoryResponse(result, records));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.getPurchaseToken();
        int code = state();
        synchronized (BillingClient.class) {
            if (ready && owned.remove(token) == null) {
                code = BillingResponseCode.ITEM_NOT_OWNED;
            }
        }
        BillingResult result = result(code);
        main.post(() -> consumeListener.onConsumeResponse(result, token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = state();
        synchronized (BillingClient.class) {
            Object[] entry = owned.get(params.getPurchaseToken());
            if (ready && entry == null) {
                code = BillingResponseCode.ITEM_NOT_OWNED;
            } else if (ready) {
                try {
                    JSONObject json = new JSONObject(((Purchase) entry[1]).getOriginalJson()).put("acknowledged", true);
                    keep((String) entry[0], json);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        BillingResult result = result(code);
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }
}
