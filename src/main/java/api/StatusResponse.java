package api;

import net.BaseResponse;

public class StatusResponse extends BaseResponse<StatusResponse.Data> {

    public class Data {
    }
}
