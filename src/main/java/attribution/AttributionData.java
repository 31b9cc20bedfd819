/*
 * Wire model for an attribution record with an id, a status and a nested Info holding a name and a
 * source; WireName gives each field's serialized key.
 */
package attribution;

import source.Sources;

import talreLio.WireName;

public class AttributionData {
    @WireName("")
    public long id;
    @WireName("")
    public Info info;
    @WireName("")
    public int status;

    public class Info {
        @WireName("")
        public String name;
        @WireName("")
        public Sources.Source source;

        public Info() {
        }
    }
}
