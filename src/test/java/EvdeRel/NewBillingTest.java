/*
 * Covers the new-SDK billing manager from the remote product config through store prices to the
 * game. A GameRecorder installed before setup captures everything the game receives. One test
 * registers SKUs and checks the catalogue reaches the game with formatted prices. Another buys
 * with nothing paid and checks that no purchase is granted. The third consumes orders over the
 * realtime link and checks that each order id is sent once, and only once a connection exists.
 */
package EvdeRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import LannoRa.GameRecorder;

import android.app.Activity;

import belvoRa.MessageKeys;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.GsonHolder;

import connection.ConnectionManager;

import gameserver.GameServer;
import gameserver.MainLoop;

import miveVan.BillingFacade;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New-SDK billing on the Play billing stand-in; its server requests go over the realtime link. */
@RunWith(RobolectricTestRunner.class)
public class NewBillingTest {
    /**
     * Replaced in every setUp, so each test reads only what the game received during that test.
     */
    private GameRecorder game;
    /**
     * A singleton, so its cachedConfig and setup state carry over between tests.
     */
    private final NewBillingManager billing = NewBillingManager.getInstance();

    @Before
    public void setUp() throws Exception {
        game = GameRecorder.install();
        // Prices are given in micros: 990_000 becomes 0.99 USD and 4_990_000 becomes 4.99 EUR,
        // which the price assertions below look for.
        BillingClient.addProduct("gems", 990_000, "USD", "Gems");
        BillingClient.addProduct("vip", 4_990_000, "EUR", "VIP");
        billing.setup(Robolectric.buildActivity(Activity.class).setup().get());
        // Gives the main loop time to finish the billing client's connection before any test
        // starts.
        MainLoop.run(50);
    }

    @Test
    public void catalogueFromTheConfigReachesTheGameWithTheStorePrices() throws Exception {
        // the product ids of the remote config, registered as refreshConfig does
        billing.cachedConfig = GsonHolder.getGson().fromJson("{\"wuGpfAv_ralsatra\":[{\"miNmMBS_ralsatra\":\"gems\"}],"
                + "\"UERuRIY_ralsatra\":[{\"miNmMBS_ralsatra\":\"vip\"}]}", ZalteRia.ConfigBeans.ProductIds.class);
        // The first array holds in-app SKUs and the second holds subscriptions, so gems comes back
        // under onProducts and vip under onSubscriptionProducts.
        BillingFacade.registerSkus(new String[]{"gems"}, new String[]{"vip"});
        // The test waits on the subscription list only, and reads onProducts directly after that.
        MainLoop.until("the catalogue", () -> !game.under("onSubscriptionProducts").isEmpty());
        JSONObject gems = new JSONArray(game.under("onProducts").get(0)).getJSONObject(0);
        assertEquals("gems", gems.getString("id"));
        assertTrue(gems.getString("fendaRia").contains("0.99"));
        JSONObject vip = new JSONArray(game.under("onSubscriptionProducts").get(0)).getJSONObject(0);
        assertEquals("vip", vip.getString("id"));
        assertTrue(vip.getString("fendaRia").contains("4.99"));
    }

    @Test
    public void buyingWithNothingPaidGrantsNothing() throws Exception {
        BillingFacade.registerSkus(new String[]{"gems"}, new String[]{"vip"});
        MainLoop.run(100);
        BillingFacade.launchBillingFlow("gems");
        MainLoop.run(300);
        // The flow is launched without any payment, so nothing may reach onPurchases even after
        // 300 ms of loop time.
        assertTrue(game.under("onPurchases").isEmpty());
    }

    @Test
    public void aDeliveredOrderIsConsumedOverTheLinkOnce() throws Exception {
        billing.consumeBillingIapPurchase("76"); // no link yet: not sent, so not kept as consumed
        GameServer server = MainLoop.serve();
        try {
            // The login answer lets init complete, so isConnected turns true.
            server.answer(MessageKeys.CONN_HANDLER_LOGIN, "{\"session\":1}");
            ConnectionManager.getInstance().init();
            MainLoop.until("connected", () -> ConnectionManager.getInstance().isConnected());
            billing.consumeBillingIapPurchase("76");
            billing.consumeBillingIapPurchase("77");
            // Order 77 is consumed twice but sent once. Together with 76, which is now sent
            // because the link is up, the expected count is 2.
            billing.consumeBillingIapPurchase("77");
            MainLoop.until("the consume requests", () -> consumes(server) == 2);
            // The extra loop time shows that no late resend pushes the count past 2.
            MainLoop.run(300);
            assertEquals(2, consumes(server));
        } finally {
            MainLoop.stop(server);
        }
    }

    /**
     * Counts the frames that carry the consume request's key, whatever the order id.
     */
    private static long consumes(GameServer server) {
        return server.received().stream().filter(frame -> frame.contains("j11k2f9_ralsatra")).count();
    }
}
