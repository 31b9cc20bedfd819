package api;

import net.BaseResponse;

public class AckResponse extends BaseResponse<AckResponse.Data> {

    public class Data {
    }
}
