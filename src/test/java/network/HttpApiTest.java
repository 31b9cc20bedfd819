/*
 * Drives two HTTP clients against a local Collector whose address each test publishes through the
 * api.url system property. HttpClient's reply body and ApiClient's failed packet both arrive
 * through callbacks that add to one list, and the test waits on MainLoop until each lands. The
 * Collector records each request's path and body, so the test can check that the route became the
 * URL path and that the Query object went out as JSON. The property is cleared after each test,
 * because the no-address test depends on its absence.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import collector.Collector;

import gameserver.MainLoop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP API clients against the server stand-in that api.url points at. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    /**
     * Request payload: the server is expected to find this field as a JSON array named keys, with
     * "items" at index 0.
     */
    static class Query {
        List<String> keys = Collections.singletonList("items");
    }

    @After
    public void noAddress() {
        // Cleared so that a later test in the same process sees no address, which
        // withoutAServerAddressNothingIsSent needs.
        System.clearProperty("api.url");
    }

    @Test
    public void requestIsPostedAsJsonUnderItsPathAndTheAnswerComesBackOnTheMainLooper() throws Exception {
        List<Object> answers = new ArrayList<>();
        try (Collector server = new Collector(0)) {
            System.setProperty("api.url", server.url());
            server.answer(200, "{\"code\":0}");
            assertTrue(HttpClient.getInstance().send("shop/items", new Query(), new callback.ResponseCallback() {
                @Override
                public void onResponse(response.Response rsp) {
                    answers.add(rsp.body);
                }
            }));
            // The callback comes back on the main looper, so the list must be polled through
            // MainLoop instead of read right after send.
            MainLoop.until("the answer", () -> answers.size() == 1);
            assertEquals("{\"code\":0}", answers.get(0));
            assertEquals("/shop/items", server.received().get(0).path);
            assertEquals("items", new JSONObject(server.received().get(0).body).getJSONArray("keys").get(0));

            // The next request is answered with 500; ApiClient still calls back, with a packet
            // that keeps the route and has a null body.
            server.answer(500, "busy");
            assertTrue(ApiClient.getInstance().send("pay/order", new Query(), new callback.ResponseCallback() {
                @Override
                public void onResponse(protocol.Packet packet) {
                    answers.add(packet);
                }
            }));
            MainLoop.until("the failed answer", () -> answers.size() == 2);
            protocol.Packet failed = (protocol.Packet) answers.get(1);
            assertEquals("pay/order", failed.route);
            assertNull(failed.body);
        }
    }

    @Test
    public void withoutAServerAddressNothingIsSent() {
        // The callback overrides nothing, so only the false return of send is checked.
        assertFalse(ApiClient.getInstance().send("pay/order", new Query(), new callback.ResponseCallback() {
        }));
    }
}
