/*
 * Common contract for event senders: tracking, flushing, lifecycle hooks, retry reset, the timer
 * and an on/off switch.
 */
package rallaZo;

public interface EventDelegate {
    void trackEvent(String eventName, tj1qFYV_ralsatra.JsonItem params,
                   boolean force);

    void flush();

    void onPause();

    void onResume();

    void resetRetryAndSync();

    void restartTimer();

    void setEnabled(boolean enabled);
}
