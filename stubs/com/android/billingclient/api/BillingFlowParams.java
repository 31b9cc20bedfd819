package com.android.billingclient.api;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public class BillingFlowParams {
    SkuDetails skuDetails;
    String accountId;
    String profileId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            params.accountId = accountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            params.profileId = profileId;
            return this;
        }

        /**
         * Returns one shared object with no check, whereas Play Billing's build() throws when no
         * SkuDetails were set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
