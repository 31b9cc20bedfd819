/*
 * consumePurchase fills id with the order id string parsed as a long.
 */
package requests;

/** Consumes a delivered order on the server (HTTP API). */
public class ConsumeRequest {
    public long id;
}
