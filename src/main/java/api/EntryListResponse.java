package api;

import java.util.List;

import json.JsonKey;
import net.BaseResponse;
import text.StringDecoder;

public class EntryListResponse extends BaseResponse<List<EntryListResponse.Entry>> {
    public static final String KEY_FIRST = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_SECOND = StringDecoder.decode(new byte[]{}, "");

    public class Creator {
        @JsonKey("")
        public String value;
    }

    public class Entry {
        @JsonKey("")
        public CatalogResponse.Section group;
        @JsonKey("")
        public Creator creator;
        @JsonKey("")
        public float score;
        @JsonKey("")
        public String label;
        @JsonKey("")
        public int status;
        @JsonKey("")
        public int id;
    }
}
