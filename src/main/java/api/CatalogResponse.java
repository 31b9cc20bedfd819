/*
 * Describes the shape of a response whose payload holds lists of sections, recent records and
 * favorite records. Each field maps to the wire through a WireName annotation. Sections nest
 * catalog items, a profile badge and scored entries. Records nest an author.
 */
package api;

import java.util.List;

import talreLio.WireName;
import model.Catalog;
import model.Profile;
import brareRel.ApiResponse;

public class CatalogResponse extends ApiResponse<CatalogResponse.Data> {

    public class Data {
        @WireName("")
        public List<Section> sections;
        @WireName("")
        public List<Record> recent;
        @WireName("")
        public List<Record> favorites;
    }

    /**
     * Section and the classes after it are inner, non-static classes, so creating one reflectively
     * needs an enclosing CatalogResponse instance.
     */
    public class Section {
        @WireName("")
        public String title;
        @WireName("")
        public int id;
        @WireName("")
        public int type;
        @WireName("")
        public float score;
        @WireName("")
        public List<Catalog.Item> items;
        @WireName("")
        public Profile.Badge badge;
        @WireName("")
        public List<Entry> entries;
    }

    /**
     * Here type is a string, while Section's type is an int.
     */
    public class Entry {
        @WireName("")
        public String type;
        @WireName("")
        public float score;
    }

    /**
     * Counter pairs a count with an updatedAt long.
     */
    public class Counter {
        @WireName("")
        public long updatedAt;
        @WireName("")
        public int count;
    }

    public class Record {
        @WireName("")
        public long id;
        @WireName("")
        public Author author;
    }

    public class Author {
        @WireName("")
        public String description;
    }

    public class Info {
        @WireName("")
        public String subtitle;
        @WireName("")
        public String name;
        @WireName("")
        public String icon;
    }
}
