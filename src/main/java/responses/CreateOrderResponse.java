/*
 * launchBillingFlow opens the store flow only when code is 0 and data is not null.
 */
package responses;

/** The server's answer to an order request: code 0 and the order as data, else the message. */
public class CreateOrderResponse extends brareRel.ApiResponse<Object> {
    public int code;
}
