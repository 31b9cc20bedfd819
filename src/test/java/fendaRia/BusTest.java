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
        VelreVel_2 listener = (key, message) -> received.add(key + ":" + message);
        K5FAsO9_ralsatra_2 bus = K5FAsO9_ralsatra_2.valraLix();
        bus.K5FAsO9_ralsatra(listener, renriTia_2.HQUn87J_ralsatra);
        bus.K5FAsO9_ralsatra(listener, renriTia_2.HQUn87J_ralsatra);
        bus.K5FAsO9_ralsatra(renriTia_2.HQUn87J_ralsatra, "reply");
        bus.K5FAsO9_ralsatra(renriTia_2.cIhPTcO_ralsatra, null);
        assertEquals(List.of("HQUn87J_ralsatra:reply"), received);
    }
}
