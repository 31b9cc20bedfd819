package attribution;

import source.Sources;

import json.JsonKey;

public class AttributionData {
    @JsonKey("")
    public long id;
    @JsonKey("")
    public Info info;
    @JsonKey("")
    public int status;

    public class Info {
        @JsonKey("")
        public String name;
        @JsonKey("")
        public Sources.Source source;

        public Info() {
        }
    }
}
