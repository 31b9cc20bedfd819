/*
 * Gson target classes for the remote config. Config nests a Scale and a ProductIds, SavedConfig
 * pairs a Config with a version string, and the login and config replies embed Config. Each field
 * is filled only from a JSON key spelled exactly like it, so renaming a field drops its data.
 */
package ZalteRia;

import java.util.List;
import java.util.Map;

/** The remote config's beans (Gson: each field is read under its own name). */
public class ConfigBeans {

    /** The remote config: version, Adjust event tokens, SDK keys, ad settings, game values, scale and products. */
    public static class Config {
        public String version;
        /**
         * A two-level string map. When its key is missing from the JSON, this and every other
         * object field stays null.
         */
        public Map<String, Map<String, String>> Y0jKhSL_ralsatra;
        /**
         * Gson fills Object-typed map values with its default types, so JSON numbers come back as
         * Double and nested objects as maps.
         */
        public Map<String, Object> XaZjeeo_ralsatra;
        public Map<String, Object> uT01Ip0_ralsatra;
        public Map<String, Object> ElXvpR9_ralsatra;
        public Map<String, Object> ztGBADl_ralsatra;
        public Map<String, Object> p8Jw7C1_ralsatra;
        public Map<String, Object> CkR2zK4_ralsatra;
        public Map<String, Object> fPQThCI_ralsatra;
        public Map<String, Object> cMBB8jk_ralsatra;
        public Map<String, Object> sCibOaL_ralsatra;
        /**
         * Null when the reply has no scale object, so readers must check before reading the float.
         */
        public Scale crmyvqi_ralsatra;
        public ProductIds YLH58sT_ralsatra;
    }

    public static class Scale {
        /**
         * Reads 0.0f when the key is absent.
         */
        public float BdYTGxW_ralsatra;
    }

    /** The new SDK's saved remote config with its version. */
    public static class SavedConfig {
        public Config K2LuMOA_ralsatra;
        public String NucV72A_ralsatra;
    }

    /** The product ids: in-app and subscriptions. */
    public static class ProductIds {
        /**
         * Either list is null when its key is absent and empty when the JSON array is empty.
         */
        public List<ProductId> wuGpfAv_ralsatra;
        public List<ProductId> UERuRIY_ralsatra;
    }

    public static class ProductId {
        public String miNmMBS_ralsatra;
    }
}
