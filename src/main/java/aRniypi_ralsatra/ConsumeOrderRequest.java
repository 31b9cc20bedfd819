/*
 * The constructor creates data up front, so callers can set the order id without a null check.
 */
package aRniypi_ralsatra;

/** Request to consume a delivered order on the server. */
public class ConsumeOrderRequest extends meldeNor.Envelope<ConsumeOrderRequest.Data> {
    public ConsumeOrderRequest() {
        data = new Data();
    }

    public static class Data {
        /** The order id. */
        public String j11k2f9_ralsatra;
    }
}
