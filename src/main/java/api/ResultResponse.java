/*
 * A typed API response whose data payload has no declared fields.
 */
package api;

import brareRel.ApiResponse;

public class ResultResponse extends ApiResponse<ResultResponse.Data> {

    public class Data {
    }
}
