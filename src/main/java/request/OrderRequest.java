/*
 * A plain holder with public fields; the caller fills itemId, params and extra.
 */
package request;

import java.util.Map;

/** Places a redeem order for an item, with the values the item asks for. */
public class OrderRequest {
    public int itemId;
    public Map<String, String> params;
    public String extra;
}
