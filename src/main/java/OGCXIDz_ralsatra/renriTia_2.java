package OGCXIDz_ralsatra;

/** The game's listener for cross-promo icon events; each event comes as the icon's JSON. */
public interface renriTia_2 {
    void BLzfJqo_ralsatra(String json);

    void V6OX5Qg_ralsatra(String json);

    void pXX8o6S_ralsatra(String json);

    void RSQG2vY_ralsatra(String json);
}
