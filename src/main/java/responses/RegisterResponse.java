/*
 * registerPurchase drops the pending registration only when code is 0.
 */
package responses;

/** The server's answer to a subscription registration: code 0, else the message. */
public class RegisterResponse extends brareRel.ApiResponse<Object> {
    public int code;
}
