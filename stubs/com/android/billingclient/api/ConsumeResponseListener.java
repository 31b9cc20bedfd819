package com.android.billingclient.api;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
