/*
 * A typed API response whose data payload carries no fields at all.
 */
package api;

import brareRel.ApiResponse;

public class SimpleResponse extends ApiResponse<SimpleResponse.Data> {

    public class Data {
    }
}
