package attribution;

import java.util.List;

import json.JsonKey;

public class AttributionItems {
    @JsonKey("")
    public List<Item> items;

    public class Item {
        @JsonKey("")
        public String name;
        @JsonKey("")
        public long time;

        public Item() {
        }
    }
}
