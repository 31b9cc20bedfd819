package miveVan;

/** What the Play billing layer ({@link BillingFacade}) hands to its user. */
public interface BillingListener {
    /** An in-app purchase, as its JSON. */
    void onItemPurchased(String json);

    /** A subscription purchase, as its JSON and signature. */
    void onSubscriptionPurchased(String json, String signature);

    /** The product details of the registered products have arrived. */
    void onSkuDetailsReady();

    /** The response code of a purchase flow. */
    void onPurchaseError(int code);
}
