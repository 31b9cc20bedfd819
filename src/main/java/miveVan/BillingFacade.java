/*
 * Serves as the static public entry point for billing, forwarding each call to the BillingManager
 * singleton. init must come first: it sets the DebugLog switch, stores the activity and listener
 * in Session, creates the helper and reports an init event. launchBillingFlow sends
 * Session.payload as the account id, so setPayload should run before it. Flows are launched on the
 * activity's UI thread.
 */
package miveVan;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import billing.BillingManager;
import billing.DebugLog;
import billing.Session;

import report.EventReporter;
import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingFacade {
    private static String TAG = StringDecoder.decode(new byte[]{
    }, "");

    public static void init(Activity activity, BillingListener listener) {
        DebugLog.setDebug(AppUtils.isDebuggable(activity));
        Session.activity = activity;
        Session.listener = listener;
        BillingManager.getInstance().init(activity);

        // The anonymous subclass's instance initializer fills the map as it is constructed.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>() {{
            put(StringDecoder.decode(new byte[]{
            }, ""), StringDecoder.decode(new byte[]{
            }, ""));
            put(StringDecoder.decode(new byte[]{
            }, ""), StringDecoder.decode(new byte[]{
            }, ""));
        }};

        EventReporter.reportParams(StringDecoder.decode(new byte[]{
        }, ""), params);
    }

    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void onDestroy(Activity activity) {
        BillingManager.getInstance().onDestroy(activity);
    }

    public static void setPayload(String payload) {
        Session.payload = payload;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void registerSkus(String[] itemSku, String[] subsSku) {
        // The facade takes items first, while the manager takes subscriptions first. Swapping the
        // arguments here keeps each array in its right set.
        BillingManager.getInstance().registerSkus(subsSku, itemSku);
    }

    public static void queryPurchases() {
        BillingManager.getInstance().queryPurchases();
    }

    public static void launchBillingFlow(final String sku) {
        // Passes an empty oldSku and the stored payload, which is the empty string until
        // setPayload is called.
        startBillingFlow(sku, "", Session.payload);
    }

    public static void startBillingFlow(final String sku,final String oldSku,final String accountId){
        // Posted to Session.activity's UI thread, so this returns before the flow starts. The
        // launch result is only logged inside the manager.
        Session.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchBillingFlow(sku, oldSku, accountId);
            }
        });
    }

    public static String getPrice(String sku) {
        return BillingManager.getInstance().getPrice(sku);
    }

    /** The price's amount in micros and its currency, as JSON. */
    public static String getPriceInfo(String sku) {
        try {
            // Example: with 990000 micros and currency "USD" this gives
            // {"priceMicros":990000,"currency":"USD"}. A JSONException yields the empty string.
            return new JSONObject().put("priceMicros", getPriceMicros(sku)).put("currency", getCurrency(sku)).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static boolean isSubscription(String sku) {
        return BillingManager.getInstance().isSubscription(sku);
    }

    public static String getTitle(String sku) {
        return BillingManager.getInstance().getTitle(sku);
    }

    public static boolean isPurchased(String sku) {
        // Returns false when the manager has no helper. The result is logged with the SKU before
        // it is returned.
        boolean result = BillingManager.getInstance().isPurchased(sku);
        Log.v(TAG, sku + StringDecoder.decode(new byte[]{
        }, "") + result);
        return result;
    }

    public static long getPriceMicros(String sku) {
        return BillingManager.getInstance().getPriceMicros(sku);
    }

    public static String getCurrency(String sku) {
        return BillingManager.getInstance().getCurrency(sku);
    }
}
