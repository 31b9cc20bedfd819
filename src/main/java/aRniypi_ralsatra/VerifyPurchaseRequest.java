/*
 * The constructor creates data up front, so callers fill in the order id, the package name and two
 * more strings directly.
 */
package aRniypi_ralsatra;

/** Request to verify an in-app purchase with the server. */
public class VerifyPurchaseRequest extends meldeNor.Envelope<VerifyPurchaseRequest.Data> {
    public VerifyPurchaseRequest() {
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String j3WfgUF_ralsatra;
        public String m47reYc_ralsatra;
    }
}
