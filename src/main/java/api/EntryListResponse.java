/*
 * Declares a response whose payload is a list of entries. Each entry holds a catalog section as
 * its group, a creator, a score, a label, a status and an id.
 */
package api;

import java.util.List;

import talreLio.WireName;
import brareRel.ApiResponse;
import text.StringDecoder;

public class EntryListResponse extends ApiResponse<List<EntryListResponse.Entry>> {
    /**
     * These two decoded string constants are public, so other classes can use them.
     */
    public static final String KEY_FIRST = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_SECOND = StringDecoder.decode(new byte[]{}, "");

    public class Creator {
        @WireName("")
        public String value;
    }

    public class Entry {
        @WireName("")
        public CatalogResponse.Section group;
        @WireName("")
        public Creator creator;
        @WireName("")
        public float score;
        @WireName("")
        public String label;
        @WireName("")
        public int status;
        @WireName("")
        public int id;
    }
}
