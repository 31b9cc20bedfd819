/*
 * A typed API response with an empty data payload and no fields.
 */
package api;

import brareRel.ApiResponse;

public class StatusResponse extends ApiResponse<StatusResponse.Data> {

    public class Data {
    }
}
