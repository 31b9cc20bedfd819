package com.android.billingclient.api;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike Play Billing, build() here accepts an unset purchase token.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
