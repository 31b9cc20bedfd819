package com.android.billingclient.api;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
