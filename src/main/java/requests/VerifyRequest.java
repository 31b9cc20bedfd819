/*
 * verifyPurchaseJson puts the raw purchase JSON into purchaseData and sends it.
 */
package requests;

/** Has the server verify an in-app purchase. */
public class VerifyRequest {
    public Purchase purchase;

    public static class Purchase {
        public String purchaseData;
    }
}
