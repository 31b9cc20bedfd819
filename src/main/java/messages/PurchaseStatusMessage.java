/*
 * Plain bean filled from the server push; order nests the product id and the store's purchase
 * data, which is kept as a generic map.
 */
package messages;

import java.util.Map;

/** Pushed by the server when an order's state changes: status 1 paid and verified, 3 invalid. */
public class PurchaseStatusMessage {
    public int status;
    /** the order id */
    public long id;
    public Order order;

    public static class Order {
        public String productId;
        public Purchase purchase;
    }

    public static class Purchase {
        /** the store's purchase, as a JSON object */
        public Map<String, Object> purchaseData;
    }
}
