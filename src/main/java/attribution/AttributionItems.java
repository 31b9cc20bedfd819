/*
 * Wire model for a list of named items, each carrying a long time; WireName sets each field's
 * serialized key.
 */
package attribution;

import java.util.List;

import talreLio.WireName;

public class AttributionItems {
    @WireName("")
    public List<Item> items;

    public class Item {
        @WireName("")
        public String name;
        @WireName("")
        public long time;

        public Item() {
        }
    }
}
