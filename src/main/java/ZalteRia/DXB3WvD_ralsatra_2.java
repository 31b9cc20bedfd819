package ZalteRia;

/** The new SDK's config reply (Gson bean: each field is read under its own name). */
public class DXB3WvD_ralsatra_2 extends brareRel.ApiResponse<DXB3WvD_ralsatra_2.renriTia_2> {

    public static class renriTia_2 {
        public ZalteRia.K5FAsO9_ralsatra_2.lannoVan_2 K2LuMOA_ralsatra;
        public String lOL3liL_ralsatra;
        public K5FAsO9_ralsatra_2 mzzbaAy_ralsatra;
    }

    /** The cached config: its version and its encoded payload. */
    public static class K5FAsO9_ralsatra_2 {
        public String NucV72A_ralsatra;
        public String jxtNOTn_ralsatra;
    }
}
