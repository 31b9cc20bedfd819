package billing;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import report.EventReporter;
import strings.StringDecoder;

public class BillingFacade {
    private static String TAG = StringDecoder.decode(new byte[]{
    }, "");

    public static void init(Activity activity, BillingListener listener) {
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

    public static void onDestroy(Activity activity) {
        BillingManager.getInstance().onDestroy(activity);
    }

    public static void setPayload(String payload) {
        Session.payload = payload;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void registerSkus(String[] subsSku, String[] itemSku) {
        BillingManager.getInstance().registerSkus(subsSku, itemSku);
    }

    public static void queryPurchases() {
        BillingManager.getInstance().queryPurchases();
    }

    public static void launchBillingFlow(final String sku) {
        startBillingFlow(sku, "", "");
    }

    public static void startBillingFlow(final String sku,final String oldSku,final String accountId){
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
