package api;

import java.util.List;

import json.JsonKey;
import model.Catalog;
import model.Profile;
import net.BaseResponse;

public class CatalogResponse extends BaseResponse<CatalogResponse.Data> {

    public class Data {
        @JsonKey("")
        public List<Section> sections;
        @JsonKey("")
        public List<Record> recent;
        @JsonKey("")
        public List<Record> favorites;
    }

    public class Section {
        @JsonKey("")
        public String title;
        @JsonKey("")
        public int id;
        @JsonKey("")
        public int type;
        @JsonKey("")
        public float score;
        @JsonKey("")
        public List<Catalog.Item> items;
        @JsonKey("")
        public Profile.Badge badge;
        @JsonKey("")
        public List<Entry> entries;
    }

    public class Entry {
        @JsonKey("")
        public String type;
        @JsonKey("")
        public float score;
    }

    public class Counter {
        @JsonKey("")
        public long updatedAt;
        @JsonKey("")
        public int count;
    }

    public class Record {
        @JsonKey("")
        public long id;
        @JsonKey("")
        public Author author;
    }

    public class Author {
        @JsonKey("")
        public String description;
    }

    public class Info {
        @JsonKey("")
        public String subtitle;
        @JsonKey("")
        public String name;
        @JsonKey("")
        public String icon;
    }
}
