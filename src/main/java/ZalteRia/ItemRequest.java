package ZalteRia;

public class ItemRequest extends meldeNor.UBC16k5_ralsatra_2<ItemRequest.Item> {

    public static class Item {
        @talreLio.VelreVel_2("")
        public String message;
        @talreLio.VelreVel_2("")
        public int count;
        @talreLio.VelreVel_2("")
        public int status;
        @talreLio.VelreVel_2("")
        public String type;
    }
}
