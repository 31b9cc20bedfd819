/*
 * launchBillingFlow fills productId with the server id found by findProductId.
 */
package requests;

/** Creates a server order for a product of the server's list before the purchase flow opens. */
public class CreateOrderRequest {
    public long productId;
}
