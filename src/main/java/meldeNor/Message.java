package meldeNor;

public class Message extends UBC16k5_ralsatra_2<Object> {
    public String target;

}
