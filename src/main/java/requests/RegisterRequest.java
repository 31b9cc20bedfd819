/*
 * Purchase carries the store's purchase data, its signature and the app package name;
 * OldBillingManager keeps these by order key so it can retry.
 */
package requests;

/** Registers a subscription purchase with the server. */
public class RegisterRequest {
    public Purchase purchase;

    public static class Purchase {
        public String purchaseData;
        public String signature;
        public String packageName;
    }
}
