/*
 * The owned-items list is null when the reply omits it; each Item holds an id, an expiry in
 * seconds and a further string.
 */
package ZalteRia;

import java.util.List;

/** The user's owned items from the user-data reply (Gson bean: each field is read under its own name). */
public class OwnedItems {
    public List<Item> ZG6iQ7W_ralsatra;

    public static class Item {
        public String id;
        // expiry, in seconds
        public long x4OrW5l_ralsatra;
        public String j11k2f9_ralsatra;
    }
}
