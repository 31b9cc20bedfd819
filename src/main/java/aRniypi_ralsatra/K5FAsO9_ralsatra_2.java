package aRniypi_ralsatra;

/** Request to consume a delivered order on the server. */
public class K5FAsO9_ralsatra_2 extends meldeNor.UBC16k5_ralsatra_2<K5FAsO9_ralsatra_2.K5FAsO9_ralsatra_3> {
    public K5FAsO9_ralsatra_2() {
        data = new K5FAsO9_ralsatra_3();
    }

    public static class K5FAsO9_ralsatra_3 {
        /** The order id. */
        public String j11k2f9_ralsatra;
    }
}
