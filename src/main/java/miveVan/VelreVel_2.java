package miveVan;

/** What the Play billing layer ({@link Melroza_2}) hands to its user. */
public interface VelreVel_2 {
    /** An in-app purchase, as its JSON. */
    void welnoRo(String json);

    /** A subscription purchase, as its JSON and signature. */
    void lannoVan(String json, String signature);

    /** The product details of the registered products have arrived. */
    void d3VaCNw_ralsatra();

    /** The response code of a purchase flow. */
    void UBC16k5_ralsatra(int code);
}
