package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Currency;

/** Part of the Play Billing client stand-in: see {@link BillingClient}. */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final long priceMicros;
    private final String currency;
    private final String title;

    SkuDetails(String sku, String type, long priceMicros, String currency, String title) {
        this.sku = sku;
        this.type = type;
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /** The price as the device's locale shows it in the product's currency. */
    public String getPrice() {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        return format.format(priceMicros / 1_000_000.0);
    }

    public String getOriginalPrice() {
        // Always the current price in this stub; Play Billing gives the pre-discount price when
        // the store sends one.
        return getPrice();
    }

    public long getPriceAmountMicros() {
        return priceMicros;
    }

    public String getPriceCurrencyCode() {
        return currency;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "SkuDetails " + sku + " " + type + " " + getPrice();
    }
}
