/*
 * Declares an envelope request whose body carries a message, a count, a status and a type.
 */
package ZalteRia;

public class ItemRequest extends meldeNor.Envelope<ItemRequest.Item> {

    public static class Item {
        @talreLio.WireName("")
        public String message;
        @talreLio.WireName("")
        public int count;
        @talreLio.WireName("")
        public int status;
        @talreLio.WireName("")
        public String type;
    }
}
