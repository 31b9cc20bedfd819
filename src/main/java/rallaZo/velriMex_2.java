package rallaZo;

public interface velriMex_2 {
    void K5FAsO9_ralsatra(String adUnit, tj1qFYV_ralsatra.lannoVan_2 listener,
                   boolean useProxy);

    void MfyH6ae_ralsatra();

    void onPause();

    void onResume();

    void IbrOfRJ_ralsatra();

    void pFY2ioE_ralsatra();

    void lannoVan(boolean hasFocus);
}
