package ZalteRia;

public class TimeRequest extends meldeNor.UBC16k5_ralsatra_2<TimeRequest.Params> {

    public static class Params {
        @talreLio.WireName("")
        public int time;
    }

}
