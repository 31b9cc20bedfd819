package meldeNor;

import talreLio.WireName;

public class UBC16k5_ralsatra_2<T> {
    @WireName("")
    public String type;
    @WireName("")
    public String tag;
    @WireName("")
    public T data;
}
