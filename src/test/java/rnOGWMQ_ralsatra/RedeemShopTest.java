/*
 * Checks RedeemShop against a fresh loopback Collector per test, named by the api.url property. It
 * covers item lists, order results, a refused query and order records, each as the GameRecorder
 * receives it from the shop.
 */
package rnOGWMQ_ralsatra;

import static org.junit.Assert.assertEquals;

import LannoRa.GameRecorder;

import collector.Collector;

import gameserver.MainLoop;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The redeem shop over the HTTP API (server stand-in: the collector); results go to the game. */
@RunWith(RobolectricTestRunner.class)
public class RedeemShopTest {
    private Collector server;
    private GameRecorder game;
    private final RedeemShop shop = RedeemShop.getInstance();

    @Before
    public void serve() throws Exception {
        // A fresh collector per test means received indexes start at 0, so the order is request 1
        // and the refused query is request 2.
        server = new Collector(0);
        System.setProperty("api.url", server.url());
        game = GameRecorder.install();
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty("api.url");
    }

    @Test
    public void itemsAndAnOrderResultReachTheGame() throws Exception {
        server.answer(200, "{\"code\":0,\"data\":{\"items\":[{\"id\":4,\"name\":\"Gift card\",\"value\":\"10\",\"type\":1}]}}");
        // Asks for ids 4 and 5; the answer lists only 4, and that single item is what the game
        // gets.
        shop.requestItems(Arrays.asList(4, 5));
        MainLoop.until("the items", () -> !game.under("onShopItems").isEmpty());
        JSONObject item = new JSONArray(game.under("onShopItems").get(0)).getJSONObject(0);
        assertEquals(4, item.getInt("id"));
        assertEquals("Gift card", item.getString("name"));
        assertEquals("10", item.getString("value"));

        server.answer(200, "{\"code\":2,\"message\":\"sold out\"}");
        Map<String, String> params = new HashMap<>();
        params.put("account", "player@mail");
        shop.requestOrder(4, params);
        MainLoop.until("the order result", () -> !game.under("onOrderResult").isEmpty());
        JSONObject order = new JSONObject(server.received().get(1).body);
        assertEquals(4, order.getInt("itemId"));
        assertEquals("player@mail", order.getJSONObject("params").getString("account"));
        JSONObject result = new JSONObject(game.under("onOrderResult").get(0));
        // A failed order still reaches the game: its status is the server's code 2, sent with the
        // item id and the server's message.
        assertEquals(2, result.getInt("status"));
        assertEquals(4, result.getInt("itemId"));
        assertEquals("sold out", result.getString("errorMessage"));

        server.answer(200, "{\"code\":1,\"message\":\"closed\"}");
        shop.requestItems(Arrays.asList(4));
        MainLoop.until("the refused query", () -> server.received().size() == 3);
        // After the refused query the loop runs 200 ms more; the game still holds only the first
        // list, so a refused answer is not forwarded.
        MainLoop.run(200);
        assertEquals(1, game.under("onShopItems").size());
    }

    @Test
    public void orderHistoryAndAPushedRecordReachTheGame() throws Exception {
        String record = "{\"id\":9,\"item\":{\"id\":4,\"type\":1},\"orderNo\":\"A-9\",\"time\":1700000000,\"status\":3,"
                + "\"detail\":{\"remark\":\"sent\"}}";
        server.answer(200, "{\"code\":0,\"data\":[" + record + "]}");
        shop.refreshRecords("");
        MainLoop.until("the records", () -> !game.under("onOrderRecords").isEmpty());
        // The game's entry is flattened: item.id becomes itemId and detail.remark becomes remark,
        // beside orderNo.
        JSONObject entry = new JSONArray(game.under("onOrderRecords").get(0)).getJSONObject(0);
        assertEquals("A-9", entry.getString("orderNo"));
        assertEquals(4, entry.getInt("itemId"));
        assertEquals("sent", entry.getString("remark"));

        // A single pushed record reaches onOrderRecord at once, with no wait, under the changed
        // orderNo A-10.
        shop.handleRecord(record.replace("A-9", "A-10"));
        assertEquals("A-10", new JSONObject(game.under("onOrderRecord").get(0)).getString("orderNo"));
    }
}
