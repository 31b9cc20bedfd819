package api;

import net.BaseResponse;

public class SimpleResponse extends BaseResponse<SimpleResponse.Data> {

    public class Data {
    }
}
