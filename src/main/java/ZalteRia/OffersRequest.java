package ZalteRia;

import java.util.List;

public class OffersRequest extends meldeNor.UBC16k5_ralsatra_2<OffersRequest.Response> {

    public static class Offer {
        @talreLio.VelreVel_2("")
        public String code;
        @talreLio.VelreVel_2("")
        public float rate;
        @talreLio.VelreVel_2("")
        public String currency;
        @talreLio.VelreVel_2("")
        public int id;
        @talreLio.VelreVel_2("")
        public int count;
        @talreLio.VelreVel_2("")
        public String description;
        @talreLio.VelreVel_2("")
        public String symbol;
        @talreLio.VelreVel_2("")
        public String type;
        @talreLio.VelreVel_2("")
        public float amount;
        @talreLio.VelreVel_2("")
        public String title;
    }

    public static class Response {
        @talreLio.VelreVel_2("")
        public List<Offer> offers;
        @talreLio.VelreVel_2("")
        public String message;
        @talreLio.VelreVel_2("")
        public int status;
    }
}
