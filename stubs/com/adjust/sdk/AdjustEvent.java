package com.adjust.sdk;

/** Stand-in for an Adjust SDK event: its token, revenue and order id. */
public class AdjustEvent {
    final String token;
    double revenue;
    String currency;
    String orderId;

    /**
     * There are no token or revenue checks, unlike Adjust's event.
     */
    public AdjustEvent(String token) {
        this.token = token;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
