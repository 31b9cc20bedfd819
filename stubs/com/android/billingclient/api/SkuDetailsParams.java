package com.android.billingclient.api;

import java.util.List;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public class SkuDetailsParams {
    private List<String> skusList;
    private String skuType;

    public List<String> getSkusList() {
        return skusList;
    }

    public String getSkuType() {
        return skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(String skuType) {
            params.skuType = skuType;
            return this;
        }

        public SkuDetailsParams build() {
            // Checks nothing; Play Billing throws IllegalArgumentException if type or list is
            // unset.
            return params;
        }
    }
}
