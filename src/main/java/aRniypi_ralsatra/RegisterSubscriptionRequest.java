/*
 * The constructor creates data up front, so the caller only fills in the purchase JSON, its
 * signature and the package name before sending.
 */
package aRniypi_ralsatra;

/** Request to register a subscription purchase with the server. */
public class RegisterSubscriptionRequest extends meldeNor.Envelope<RegisterSubscriptionRequest.Data> {
    public RegisterSubscriptionRequest() {
        data = new Data();
    }

    public static class Data {
        /** The purchase JSON. */
        public String vETwDfK_ralsatra;
        /** Its signature. */
        public String GEUMdz5_ralsatra;
        public String packageName;
    }
}
