package ZalteRia;

import java.util.List;

public class ItemListRequest extends meldeNor.UBC16k5_ralsatra_2<ItemListRequest.Response> {


    public static class Entry {
        @talreLio.VelreVel_2("")
        public int position;
        @talreLio.VelreVel_2("")
        public int id;
    }

    public static class Response {
        @talreLio.VelreVel_2("")
        public List<Entry> items;
    }

}
