package ZalteRia;

import java.util.List;

/** The user's owned items from the user-data reply (Gson bean: each field is read under its own name). */
public class D0tz3qd_ralsatra_2 {
    public List<renriTia_2> ZG6iQ7W_ralsatra;

    public static class renriTia_2 {
        public String id;
        // expiry, in seconds
        public long x4OrW5l_ralsatra;
        public String j11k2f9_ralsatra;
    }
}
