/*
 * Receives EventBus deliveries, each key together with its payload.
 */
package RHzQ1Uz_ralsatra;

public interface MessageHandler {
    void onEvent(EventType key, Object data);
}
