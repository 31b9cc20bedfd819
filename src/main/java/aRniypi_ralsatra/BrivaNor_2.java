package aRniypi_ralsatra;

/** Request to verify an in-app purchase with the server. */
public class BrivaNor_2 extends meldeNor.UBC16k5_ralsatra_2<BrivaNor_2.K5FAsO9_ralsatra_2> {
    public BrivaNor_2() {
        data = new K5FAsO9_ralsatra_2();
    }

    public static class K5FAsO9_ralsatra_2 {
        public String orderId;
        public String packageName;
        public String j3WfgUF_ralsatra;
        public String m47reYc_ralsatra;
    }
}
