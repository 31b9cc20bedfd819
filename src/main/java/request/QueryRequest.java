/*
 * A plain data holder; its single keys list is filled by the caller.
 */
package request;

import java.util.List;

/** Asks the server's HTTP API for what is kept under the given keys. */
public class QueryRequest {
    public List<String> keys;
}
