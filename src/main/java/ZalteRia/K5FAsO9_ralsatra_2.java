package ZalteRia;

import java.util.List;
import java.util.Map;

/** The remote config's beans (Gson: each field is read under its own name). */
public class K5FAsO9_ralsatra_2 {

    /** The remote config: version, Adjust event tokens, SDK keys, ad settings, game values, scale and products. */
    public static class lannoVan_2 {
        public String version;
        public Map<String, Map<String, String>> Y0jKhSL_ralsatra;
        public Map<String, Object> XaZjeeo_ralsatra;
        public Map<String, Object> uT01Ip0_ralsatra;
        public Map<String, Object> ElXvpR9_ralsatra;
        public Map<String, Object> ztGBADl_ralsatra;
        public Map<String, Object> p8Jw7C1_ralsatra;
        public Map<String, Object> CkR2zK4_ralsatra;
        public Map<String, Object> fPQThCI_ralsatra;
        public Map<String, Object> cMBB8jk_ralsatra;
        public Map<String, Object> sCibOaL_ralsatra;
        public Scale crmyvqi_ralsatra;
        public UBC16k5_ralsatra_2 YLH58sT_ralsatra;
    }

    public static class Scale {
        public float BdYTGxW_ralsatra;
    }

    /** The new SDK's saved remote config with its version. */
    public static class GarsaNo_2 {
        public lannoVan_2 K2LuMOA_ralsatra;
        public String NucV72A_ralsatra;
    }

    /** The product ids: in-app and subscriptions. */
    public static class UBC16k5_ralsatra_2 {
        public List<Melroza_2> wuGpfAv_ralsatra;
        public List<Melroza_2> UERuRIY_ralsatra;
    }

    public static class Melroza_2 {
        public String miNmMBS_ralsatra;
    }
}
