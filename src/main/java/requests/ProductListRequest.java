/*
 * fetchSubscriptions fills keys with two decoded key names before sending it.
 */
package requests;

import java.util.List;

/** Asks the server for its product lists under the given keys. */
public class ProductListRequest {
    public List<String> keys;
}
