package com.android.billingclient.api;

import java.util.List;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
