/*
 * Subscribes one listener twice to a tag, then publishes once to that tag and once to another. The
 * single recorded entry shows that a duplicate subscription delivers only once and that other
 * tags' messages don't reach the listener.
 */
package fendaRia;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The in-process bus: messages reach the listeners of their key only. */
public class BusTest {
    @Test
    public void messagesReachTheListenersOfTheirKeyOnce() {
        List<Object> received = new ArrayList<>();
        MessageBusListener listener = (key, message) -> received.add(key + ":" + message);
        MessageBus bus = MessageBus.getInstance();
        bus.subscribe(listener, MessageTag.HQUn87J_ralsatra);
        bus.subscribe(listener, MessageTag.HQUn87J_ralsatra);
        bus.publish(MessageTag.HQUn87J_ralsatra, "reply");
        // A null message on a tag with no listener delivers nothing and throws nothing.
        bus.publish(MessageTag.cIhPTcO_ralsatra, null);
        assertEquals(List.of("HQUn87J_ralsatra:reply"), received);
    }
}
