/*
 * Gson parses it from the reply body; consumePurchase only logs a nonzero code.
 */
package responses;

/** The server's answer to a consume request: code 0, else the message. */
public class ConsumeResponse extends brareRel.ApiResponse<Object> {
    public int code;
}
