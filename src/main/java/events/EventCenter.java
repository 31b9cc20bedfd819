/*
 * A bus separate from event.EventCenter, with its own keys; it reuses event.Bus and delivers to
 * events.EventListener on the posting thread.
 */
package events;

/** The server-clock bus (keys: {@link EventType}). */
public class EventCenter extends event.Bus<EventType, EventListener> {
    private static EventCenter instance;

    public static EventCenter getInstance() {
        if (instance == null) {
            instance = new EventCenter();
        }
        return instance;
    }

    @Override
    protected void deliver(EventListener listener, EventType type, Object data) {
        listener.onEvent(type, data);
    }
}
