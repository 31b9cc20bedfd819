package EvdeRel;

/** Whether the ad id can be asked for yet: the attribution SDK that answers it has been started. */
public class renriTia_2 {
    private static final renriTia_2 INSTANCE = new renriTia_2();

    public static renriTia_2 dorwMRp_ralsatra() {
        return INSTANCE;
    }

    public boolean w47d5au_ralsatra() {
        return FqMhNKh_ralsatra.AdjustData.getContext() != null;
    }
}
