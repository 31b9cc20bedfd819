/*
 * Exercises OldBillingManager against a loopback Collector, named by the api.url property, and the
 * BillingClient setup. Each test installs a fresh GameRecorder, registers the two store products
 * and attaches the singleton manager to a Robolectric activity; connect() then posts CONNECTED so
 * the catalogue is fetched. The collector outlives single tests, so request counts are taken from
 * a per-test baseline.
 */
package rnOGWMQ_ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import LannoRa.GameRecorder;

import android.app.Activity;

import collector.Collector;

import com.android.billingclient.api.BillingClient;

import connection.ConnectionManager;

import event.EventBus;
import event.EventType;

import gameserver.MainLoop;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import manager.RalsatraClock;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Old-SDK billing over the HTTP API (server stand-in: the collector) and the Play billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldBillingTest {
    private static final String ORDER_OK = "{\"code\":0,\"data\":{\"id\":5}}";
    private static Collector server;
    private GameRecorder game;
    private OldBillingManager billing;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        server = new Collector(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stop() {
        server.close();
        System.clearProperty("api.url");
    }

    @Before
    public void attach() {
        game = GameRecorder.install();
        // Prices are in micros, millionths of a unit: 990_000 is 0.99 USD and 4_990_000 is 4.99
        // EUR, the figures the catalogue test looks for.
        BillingClient.addProduct("gems", 990_000, "USD", "Gems");
        BillingClient.addProduct("vip", 4_990_000, "EUR", "VIP");
        billing = OldBillingManager.getInstance();
        billing.attach(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** The link comes up: the product list is fetched from the server and its details from the store. */
    private void connect() throws Exception {
        // The answer holds until answer is called again, so the catalogue fetch gets this body:
        // server id 11 for gems and 12 for vip.
        server.answer(200, "{\"code\":0,\"data\":{\"products\":[{\"id\":11,\"skuInfo\":{\"productId\":\"gems\"}}],"
                + "\"subscriptions\":[{\"id\":12,\"skuInfo\":{\"productId\":\"vip\"}}]}}");
        EventBus.getInstance().post(EventType.CONNECTION_STATE, ConnectionManager.State.CONNECTED);
        MainLoop.until("the catalogue", () -> !game.under("onSubscriptionProducts").isEmpty());
    }

    private void sendsNothingMore(int sent) throws Exception {
        // Runs the loop for 300 ms, then requires exactly sent requests, so a late extra request
        // fails the test.
        MainLoop.run(300);
        assertEquals(sent, server.received().size());
    }

    @Test
    public void productListFromTheServerReachesTheGameWithTheStorePrices() throws Exception {
        connect();
        JSONObject gems = new JSONArray(game.under("onProducts").get(0)).getJSONObject(0);
        assertEquals("gems", gems.getString("id"));
        assertTrue(gems.getString("fendaRia").contains("0.99"));
        assertEquals(990_000, new JSONObject(gems.getString("EvdeRel")).getLong("priceMicros"));
        JSONObject vip = new JSONArray(game.under("onSubscriptionProducts").get(0)).getJSONObject(0);
        assertEquals("vip", vip.getString("id"));
        assertTrue(vip.getString("fendaRia").contains("4.99"));
    }

    @Test
    public void anOrderComesBeforeThePurchaseFlowAndOnlyAPaidPurchaseIsVerifiedNeverGrantedHere() throws Exception {
        connect();
        int sent = server.received().size();
        server.answer(200, ORDER_OK);
        billing.launchBillingFlow("gems");
        MainLoop.until("the order", () -> server.received().size() == sent + 1);
        // The order names the server's id 11 from the catalogue, not the store sku.
        assertEquals(11, new JSONObject(server.received().get(sent).body).getLong("productId"));
        sendsNothingMore(sent + 1); // unpaid: the flow ends cancelled, nothing to verify

        BillingClient.approvePurchase("gems");
        // The refused order starts no flow, so this approval stays pending in BillingClient and
        // pays for the third flow instead.
        server.answer(200, "{\"code\":1,\"message\":\"closed\"}");
        billing.launchBillingFlow("gems");
        sendsNothingMore(sent + 2); // the server refused the order: no purchase flow

        server.answer(200, ORDER_OK);
        billing.launchBillingFlow("gems");
        // Counting from the baseline, the third order is request sent+3 and its paid flow's verify
        // request is sent+4.
        MainLoop.until("the verify request", () -> server.received().size() == sent + 4);
        String purchase = new JSONObject(server.received().get(sent + 3).body).getJSONObject("purchase").getString("purchaseData");
        assertEquals("gems", new JSONObject(purchase).getString("productId"));
        assertTrue(game.under("onPurchases").isEmpty());
    }

    @Test
    public void subscriptionsExpireInServerSecondsAndArePrunedOnTheHeartbeat() throws Exception {
        // the server's push comes under a hidden route: its handler is called as the route would
        long now = RalsatraClock.getInstance().currentTime() / 1000;
        Method intake = OldBillingManager.class.getDeclaredMethod("handleSubscriptionList", String.class);
        intake.setAccessible(true);
        intake.invoke(billing, "{\"subscriptions\":[{\"productId\":\"vip\",\"expireTime\":" + (now + 60)
                + "},{\"productId\":\"old\",\"expireTime\":" + (now - 60) + "}]}");
        assertEquals((now + 60) * 1000, new JSONArray(game.under("onSubscriptions").get(0)).getJSONObject(0).getLong("expireTime"));
        Field field = OldBillingManager.class.getDeclaredField("activeSubscriptions");
        field.setAccessible(true);
        // The list is read only once, so the check after the heartbeat needs pruning to remove
        // from this same list. That check runs right after post, with no wait.
        List<?> active = (List<?>) field.get(billing);
        assertEquals(1, active.size());

        RalsatraClock.getInstance().setServerTime((now + 120) * 1000);
        EventBus.getInstance().post(EventType.HEARTBEAT, null);
        assertTrue(active.isEmpty());
    }

    @Test
    public void anOrderIsConsumedOnTheServerOnce() throws Exception {
        int sent = server.received().size();
        server.answer(200, "{\"code\":0}");
        // The request carries the order id as the number 77; the repeat and the non-numeric id
        // send nothing.
        billing.consumeBillingIapPurchase("77");
        MainLoop.until("the consume request", () -> server.received().size() == sent + 1);
        assertEquals(77, new JSONObject(server.received().get(sent).body).getLong("id"));
        billing.consumeBillingIapPurchase("77");
        billing.consumeBillingIapPurchase("not-an-order");
        sendsNothingMore(sent + 1);
    }
}
