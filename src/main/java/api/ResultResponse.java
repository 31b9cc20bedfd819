package api;

import net.BaseResponse;

public class ResultResponse extends BaseResponse<ResultResponse.Data> {

    public class Data {
    }
}
