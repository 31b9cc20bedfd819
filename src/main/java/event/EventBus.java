/*
 * Binds the generic Bus to EventType keys and EventListener targets; deliver calls onEvent on the
 * posting thread, and getInstance creates the single bus on first use.
 */
package event;

/** The binary link's bus (keys: {@link EventType}); connection/* and the old-SDK billing use it. */
public class EventBus extends Bus<EventType, EventListener> {
    private static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    @Override
    protected void deliver(EventListener listener, EventType type, Object data) {
        listener.onEvent(type, data);
    }
}
