package rallaZo;

public interface LifecycleListener {
    void onRequest(String adUnit, tj1qFYV_ralsatra.lannoVan_2 listener,
                   boolean useProxy);

    void onBack();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onFocusChanged(boolean hasFocus);
}
