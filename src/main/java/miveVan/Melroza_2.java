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

public class Melroza_2 {
    private static String TAG = StringDecoder.decode(new byte[]{
    }, "");

    public static void K5FAsO9_ralsatra(Activity activity, VelreVel_2 listener) {
        DebugLog.setDebug(AppUtils.isDebuggable(activity));
        Session.activity = activity;
        Session.listener = listener;
        BillingManager.getInstance().init(activity);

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

    public static void DXB3WvD_ralsatra(Activity activity) {
        BillingManager.getInstance().onDestroy(activity);
    }

    public static void Qvjmt7D_ralsatra(String payload) {
        Session.payload = payload;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void K5FAsO9_ralsatra(String[] itemSku, String[] subsSku) {
        BillingManager.getInstance().registerSkus(subsSku, itemSku);
    }

    public static void tDL9GiT_ralsatra() {
        BillingManager.getInstance().queryPurchases();
    }

    public static void launchBillingFlow(final String sku) {
        startBillingFlow(sku, "", Session.payload);
    }

    public static void startBillingFlow(final String sku,final String oldSku,final String accountId){
        Session.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchBillingFlow(sku, oldSku, accountId);
            }
        });
    }

    public static String K6DEvKn_ralsatra(String sku) {
        return BillingManager.getInstance().getPrice(sku);
    }

    /** The price's amount in micros and its currency, as JSON. */
    public static String HF5B93a_ralsatra(String sku) {
        try {
            return new JSONObject().put("priceMicros", getPriceMicros(sku)).put("currency", getCurrency(sku)).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static boolean MelmeTia(String sku) {
        return BillingManager.getInstance().isSubscription(sku);
    }

    public static String getTitle(String sku) {
        return BillingManager.getInstance().getTitle(sku);
    }

    public static boolean isPurchased(String sku) {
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
