/*
 * The config reply: its data holds a full Config, a string, and a CachedConfig with a version and
 * a payload string. ApiResponse carries the Data type.
 */
package ZalteRia;

/** The new SDK's config reply (Gson bean: each field is read under its own name). */
public class ConfigReply extends brareRel.ApiResponse<ConfigReply.Data> {

    public static class Data {
        public ZalteRia.ConfigBeans.Config K2LuMOA_ralsatra;
        public String lOL3liL_ralsatra;
        public CachedConfig mzzbaAy_ralsatra;
    }

    /** The cached config: its version and its encoded payload. */
    public static class CachedConfig {
        public String NucV72A_ralsatra;
        public String jxtNOTn_ralsatra;
    }
}
