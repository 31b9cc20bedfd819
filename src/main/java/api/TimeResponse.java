package api;

import json.JsonKey;
import net.BaseResponse;

public class TimeResponse extends BaseResponse<TimeResponse.Data> {

    public class Data {
        @JsonKey("")
        public long time;
    }
}
