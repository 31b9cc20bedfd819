/*
 * A typed API response whose only data field is a long time value.
 */
package api;

import talreLio.WireName;
import brareRel.ApiResponse;

public class TimeResponse extends ApiResponse<TimeResponse.Data> {

    public class Data {
        @WireName("")
        public long time;
    }
}
