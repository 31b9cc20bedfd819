/*
 * Declares the response body of an envelope request: a list of entries, each pairing a position
 * with an id.
 */
package ZalteRia;

import java.util.List;

public class ItemListRequest extends meldeNor.Envelope<ItemListRequest.Response> {


    public static class Entry {
        @talreLio.WireName("")
        public int position;
        @talreLio.WireName("")
        public int id;
    }

    public static class Response {
        @talreLio.WireName("")
        public List<Entry> items;
    }

}
