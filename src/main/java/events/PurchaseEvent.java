/*
 * A plain holder of two public strings; both are null until set.
 */
package events;

/** A purchase that the Play client handles: where the app came from, and the product. */
public class PurchaseEvent {
    public String source;
    public String sku;
}
