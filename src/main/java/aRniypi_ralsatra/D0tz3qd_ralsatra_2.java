package aRniypi_ralsatra;

/** Request to register a subscription purchase with the server. */
public class D0tz3qd_ralsatra_2 extends meldeNor.UBC16k5_ralsatra_2<D0tz3qd_ralsatra_2.K5FAsO9_ralsatra_2> {
    public D0tz3qd_ralsatra_2() {
        data = new K5FAsO9_ralsatra_2();
    }

    public static class K5FAsO9_ralsatra_2 {
        /** The purchase JSON. */
        public String vETwDfK_ralsatra;
        /** Its signature. */
        public String GEUMdz5_ralsatra;
        public String packageName;
    }
}
