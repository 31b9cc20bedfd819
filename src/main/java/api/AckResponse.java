/*
 * A typed API response whose data payload declares no fields at all.
 */
package api;

import brareRel.ApiResponse;

public class AckResponse extends ApiResponse<AckResponse.Data> {

    public class Data {
    }
}
