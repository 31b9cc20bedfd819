/*
 * verifyPurchaseJson logs an event when code is 0 and logs the message otherwise.
 */
package responses;

/** The server's answer to a purchase verification: code 0, else the message. */
public class VerifyResponse extends brareRel.ApiResponse<Object> {
    public int code;
}
