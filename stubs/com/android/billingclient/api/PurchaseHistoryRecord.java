package com.android.billingclient.api;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    /**
     * Parses no JSON here, unlike Play Billing's constructor.
     */
    PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
