/*
 * Drives Play billing through BillingFacade against the library's BillingClient. Products are
 * registered with addProduct, and a purchase succeeds only after approvePurchase. Recorder
 * captures what the layer hands back, and tracked counts revenue events logged under the
 * AnalyticsAgent tag. Each test's @Before checks that billing is not ready until the main looper
 * runs the connection. start then re-initialises on a fresh activity, registers SKUs and idles
 * after each step so the callbacks land. The private BillingHelper inside BillingManager is
 * reached by reflection to feed purchases straight in.
 */
package miveVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import billing.BillingHelper;
import billing.BillingManager;

/** The Play billing layer through its facade, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingTest {
    /** Records what the billing layer hands to its user. */
    static class Recorder implements BillingListener {
        /**
         * Purchase JSON of granted in-app items.
         */
        final List<String> items = new ArrayList<>();
        /**
         * Only the JSON of each subscription is kept; its signature is dropped.
         */
        final List<String> subscriptions = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        /**
         * Counts detail callbacks, so a test can check it came exactly once.
         */
        int detailsReady;

        @Override
        public void onItemPurchased(String json) {
            items.add(json);
        }

        @Override
        public void onSubscriptionPurchased(String json, String signature) {
            subscriptions.add(json);
        }

        @Override
        public void onSkuDetailsReady() {
            detailsReady++;
        }

        @Override
        public void onPurchaseError(int code) {
            codes.add(code);
        }
    }

    private final Recorder recorder = new Recorder();

    /** Purchase revenue events that reached the analytics SDK stand-in, by a text in them. */
    private static long tracked(String text) {
        // Counts log lines under the tag that start with "event" and contain the text, such as
        // "990000", the price in micros of 0.99.
        return ShadowLog.getLogsForTag("AnalyticsAgent").stream()
                .filter(log -> log.msg.startsWith("event") && log.msg.contains(text)).count();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts billing on a fresh activity and registers an in-app product and a subscription. */
    private void start(String item, String subscription) {
        // Prices are in micros: 990_000 is 0.99 USD and 4_990_000 is 4.99 EUR.
        BillingClient.addProduct(item, 990_000, "USD", "Gems");
        BillingClient.addProduct(subscription, 4_990_000, "EUR", "VIP");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingFacade.init(activity, recorder);
        idle();
        // The first array holds in-app products and the second holds subscriptions.
        BillingFacade.registerSkus(new String[]{item}, new String[]{subscription});
        idle();
    }

    @Before
    public void notReadyBeforeTheServiceConnects() {
        // init returns before the service connects, so readiness flips only when idle runs the
        // connection callback.
        BillingFacade.init(Robolectric.buildActivity(Activity.class).setup().get(), recorder);
        assertFalse(BillingFacade.isBillingInitSuccess());
        idle();
        assertTrue(BillingFacade.isBillingInitSuccess());
    }

    @Test
    public void catalogueGetsTheStorePricesByProductType() throws Exception {
        start("gems", "vip");
        // Details for both product types arrive with a single callback.
        assertEquals(1, recorder.detailsReady);
        assertTrue(BillingFacade.getPrice("gems").contains("0.99"));
        assertTrue(BillingFacade.getPrice("vip").contains("4.99"));
        // An unknown product gives an empty string.
        assertEquals("", BillingFacade.getPrice("unknown"));
        assertTrue(BillingFacade.isSubscription("vip"));
        assertFalse(BillingFacade.isSubscription("gems"));
        JSONObject info = new JSONObject(BillingFacade.getPriceInfo("vip"));
        // The price info JSON carries the raw micros and the currency code.
        assertEquals(4_990_000, info.getLong("priceMicros"));
        assertEquals("EUR", info.getString("currency"));
    }

    @Test
    public void unpaidPurchaseFlowGrantsNothing() {
        start("coins", "club");
        BillingFacade.launchBillingFlow("coins");
        idle();
        // Without approvePurchase the flow ends in USER_CANCELED and nothing is granted.
        assertEquals(Collections.singletonList(BillingClient.BillingResponseCode.USER_CANCELED), recorder.codes);
        assertTrue(recorder.items.isEmpty());
        assertFalse(BillingFacade.isPurchased("coins"));
    }

    @Test
    public void paidItemIsConsumedTrackedAndHandedOnWithTheUserId() throws Exception {
        start("gold", "gold_club");
        // The payload set before the flow comes back in the purchase JSON as the account id.
        BillingFacade.setPayload("user-7");
        BillingClient.approvePurchase("gold");
        BillingFacade.launchBillingFlow("gold");
        idle();
        assertEquals(1, recorder.items.size());
        JSONObject purchase = new JSONObject(recorder.items.get(0));
        assertEquals("gold", purchase.getString("productId"));
        assertEquals("user-7", purchase.getString("obfuscatedAccountId"));
        assertTrue(BillingFacade.isPurchased("gold"));
        // One revenue event carries the price in micros.
        assertEquals(1, tracked("990000"));

        // consumed on the store: a refresh does not hand it on again
        BillingFacade.queryPurchases();
        idle();
        assertEquals(1, recorder.items.size());
    }

    @Test
    public void subscriptionIsAcknowledgedAndTrackedOnceAndHandedOnAgainOnRefresh() throws Exception {
        start("gems2", "vip2");
        BillingClient.approvePurchase("vip2");
        BillingFacade.launchBillingFlow("vip2");
        idle();
        assertEquals(1, recorder.subscriptions.size());
        assertTrue(recorder.items.isEmpty());
        assertEquals(1, tracked("4990000"));

        // A refresh hands the subscription on again, but no second revenue event is tracked.
        BillingFacade.queryPurchases();
        idle();
        assertEquals(2, recorder.subscriptions.size());
        assertEquals(1, tracked("4990000"));
        // The second delivery shows acknowledged true, set by the first.
        assertTrue(new JSONObject(recorder.subscriptions.get(1)).getBoolean("acknowledged"));
    }

    @Test
    public void purchasesTheStoreDoesNotOwnAreNotGranted() throws Exception {
        start("gems3", "vip3");
        Field field = BillingManager.class.getDeclaredField("billing");
        field.setAccessible(true);
        // Reflection reaches the helper so purchases can be fed to onPurchasesUpdated directly,
        // without a billing flow.
        BillingHelper helper = (BillingHelper) field.get(BillingManager.getInstance());
        List<Purchase> forged = new ArrayList<>();
        // Both purchases say purchaseState 1 with an empty signature, but the store holds neither,
        // so neither is granted.
        forged.add(new Purchase("{\"productId\":\"gems3\",\"purchaseToken\":\"t1\",\"purchaseState\":1,\"orderId\":\"o1\"}", ""));
        forged.add(new Purchase("{\"productId\":\"vip3\",\"purchaseToken\":\"t2\",\"purchaseState\":1,\"orderId\":\"o2\"}", ""));
        helper.onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), forged);
        idle();
        assertTrue(recorder.items.isEmpty());
        assertTrue(recorder.subscriptions.isEmpty());
    }
}
