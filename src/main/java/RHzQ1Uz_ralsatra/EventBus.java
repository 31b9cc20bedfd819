/*
 * Process-wide bus keyed by EventType and created lazily by getDefault. publish forwards to the
 * inherited post, and deliver passes each key and payload to a MessageHandler's onEvent.
 */
package RHzQ1Uz_ralsatra;

/** The old SDK's bus (keys: {@link EventType}): the facade posts resume, pause and network here, the tracking connection its results. */
public class EventBus extends event.Bus<EventType, MessageHandler> {
    private static EventBus instance;

    public static EventBus getDefault() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /** Posts data under the key. */
    public void publish(EventType key, Object data) {
        post(key, data);
    }

    @Override
    protected void deliver(MessageHandler handler, EventType key, Object data) {
        handler.onEvent(key, data);
    }
}
