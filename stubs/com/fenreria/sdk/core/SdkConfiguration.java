package com.fenreria.sdk.core;

/** Stand-in for the fenreria ad SDK's configuration (vendor ad SDK, not on Maven Central): app key and secret. */
public class SdkConfiguration {
    final String appKey;
    final String appSecret;

    private SdkConfiguration(Builder builder) {
        appKey = builder.appKey;
        appSecret = builder.appSecret;
    }

    public static class Builder {
        private String appKey;
        private String appSecret;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
