package rallaZo;

public interface EventDelegate {
    void trackEvent(String adUnit, tj1qFYV_ralsatra.JsonItem listener,
                   boolean useProxy);

    void flush();

    void onPause();

    void onResume();

    void resetRetryAndSync();

    void restartTimer();

    void setEnabled(boolean hasFocus);
}
