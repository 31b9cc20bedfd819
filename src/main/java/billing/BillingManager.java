/*
 * Acts as a singleton between the public billing facade and BillingHelper, and is the helper's
 * listener. init creates the helper, and every call that reaches billing needs init to have run
 * first. registerSkus records which SKUs are subscriptions and which are in-app items, then starts
 * a details query per type. Each query clears that type's ready flag, and a successful reply sets
 * it back along with a loaded flag; once both ready flags are true, Session.listener hears that
 * details are ready. Purchase callbacks are verified, sorted by their first SKU through the two
 * sets, and passed on to Session.listener.
 */
package billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import report.EventReporter;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class BillingManager implements BillingHelper.Listener {

    private static String TAG = StringDecoder.decode(new byte[]{
    }, "");

    private BillingHelper billing;
    /**
     * True while no details query for this type is pending. It starts true, is cleared when a
     * query is sent, and is set again only on a successful reply.
     */
    private boolean inAppReady = true;
    private boolean subsReady = true;
    /**
     * Set only by a successful details reply and never cleared by the code shown, so it records
     * that this type has loaded at least once.
     */
    private boolean inAppLoaded = false;
    private boolean subsLoaded = false;

    /**
     * Filled only by registerSkus and never pruned. Membership decides how onPurchase routes a
     * purchase and what isSubscription answers.
     */
    private Set<String> subsSkus = new ArraySet<>();
    private Set<String> inAppSkus = new ArraySet<>();

    /**
     * The nested holder class is initialized by the JVM on the first getInstance call, which
     * creates the single instance lazily under the JVM's class-initialization locking.
     */
    private static final class SingletonHolder {
        static final BillingManager INSTANCE = new BillingManager();
    }

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isBillingInitSuccess() {
        boolean serviceConnected = billing != null && billing.isReady();
        boolean inApp = inAppReady && subsReady;
        boolean inAppLoadedFlags = inAppLoaded && subsLoaded;

        // True only with a connected helper and either no query pending for either type or both
        // types loaded once. Example: if the subscription query fails, subsReady stays false and
        // subsLoaded stays false, so the result is false. If registerSkus was never called, both
        // ready flags are still true and the result depends only on the connection.
        boolean result = billing != null && serviceConnected && (inApp || inAppLoadedFlags);
        Log.v(TAG, StringDecoder.decode(new byte[]{
        }, "") + result + StringDecoder.decode(new byte[]{
        }, "") + serviceConnected + StringDecoder.decode(new byte[]{
        }, "") + inAppReady + StringDecoder.decode(new byte[]{
        }, "") + subsReady + StringDecoder.decode(new byte[]{
        }, "") + inAppLoaded + StringDecoder.decode(new byte[]{
        }, "") + subsLoaded);
        return result;
    }

    public boolean consume(String purchaseToken) {
        // Requires init to have run. The result comes straight from the helper and is only logged
        // here.
        boolean result = billing.consume(purchaseToken);
        Log.v(TAG, StringDecoder.decode(new byte[]{
        }, "") + result);
        return result;
    }

    public boolean launchBillingFlow(String sku, String oldSku, String accountId) {
        boolean result = billing.launchBillingFlow(sku, oldSku, accountId);
        Log.v(TAG, StringDecoder.decode(new byte[]{
        }, "") + result);
        return result;
    }

    public void registerSkus(String[] subsSku, String[] itemSku) {
        Log.v(TAG, StringDecoder.decode(new byte[]{
        }, ""));
        // SKUs are stored even when querySkuDetails returns early for lack of a connection. The
        // sets collapse duplicates across repeated calls. A null or empty array skips both the
        // store and the query.
        if (subsSku != null && subsSku.length > 0) {
            this.subsSkus.addAll(Arrays.asList(subsSku));
            querySkuDetails(BillingHelper.SUBS, subsSku);
        }
        if (itemSku != null && itemSku.length > 0) {
            this.inAppSkus.addAll(Arrays.asList(itemSku));
            querySkuDetails(BillingHelper.INAPP, itemSku);
        }
    }

    // Marks the SKU type as pending until its details arrive.
    private void querySkuDetails(final String skuType, String[] skus) {
        // With no helper or a connection state of -1 or below, no query is sent and the ready
        // flags stay untouched. A type skipped here therefore never blocks isBillingInitSuccess.
        if (billing == null || billing.getConnectionState() <= -1) {
            return;
        }

        List<String> skuList = new ArrayList<>(Arrays.asList(skus));
        // Any type other than INAPP is treated as subscriptions.
        if (TextUtils.equals(BillingHelper.INAPP, skuType)) {
            inAppReady = false;
        } else {
            subsReady = false;
        }
        billing.querySkuDetails(skuType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A non-null result with a non-zero code counts as failure, and the type's ready
                // flag stays false until a later query succeeds. A null billingResult is handled
                // as success.
                if (billingResult != null && billingResult.getResponseCode() != 0) {
                    Log.d(StringDecoder.decode(new byte[]{
                    }, ""), StringDecoder.decode(new byte[]{
                    }, "") + skuType + StringDecoder.decode(new byte[]{
                    }, "") + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{
                    }, "") + billingResult.getDebugMessage());
                } else {
                    Log.d(StringDecoder.decode(new byte[]{
                    }, ""), StringDecoder.decode(new byte[]{
                    }, "") + skuType);
                    if (skuDetailsList != null) {
                        Log.d(StringDecoder.decode(new byte[]{
                        }, ""), StringDecoder.decode(new byte[]{
                        }, "") + skuDetailsList.size());
                    }
                    if (TextUtils.equals(skuType, BillingHelper.INAPP)) {
                        inAppReady = true;
                        inAppLoaded = true;
                    } else {
                        subsReady = true;
                        subsLoaded = true;
                    }
                }

                // Checked after every reply. Example: with both types registered, both flags start
                // false, the subscription reply sets only subsReady, and the in-app reply then
                // makes both true, so the listener is called. With only one type registered, the
                // other flag was never cleared, so that type's single reply fires the call.
                if (inAppReady && subsReady) {
                    Session.listener.onSkuDetailsReady();
                }
            }
        });
    }

    @Override
    public void onBillingResponse(String tag, int responseCode) {
        Log.d(TAG, StringDecoder.decode(new byte[]{
        }, "") + tag + StringDecoder.decode(new byte[]{
        }, "") + responseCode);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        ArrayList<String> skus = purchase.getSkus();
        Log.v(TAG, StringDecoder.decode(new byte[]{
        }, "") + skus);
        // An empty SKU list returns without calling the listener.
        if (skus.isEmpty()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{
            }, ""));
            return;
        }

        // Only the first SKU decides how the whole purchase is routed.
        String item = skus.get(0);
        DebugLog.d(TAG, StringDecoder.decode(new byte[]{
        }, "") + purchase.toString());
        if (TextUtils.isEmpty(item)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{
            }, ""));
            return;
        }

        // A SKU present in both sets takes this in-app branch. A purchase that fails verification,
        // or whose SKU is in neither set, produces no listener callback.
        if (billing.verifyPurchase(purchase) && inAppSkus.contains(item)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{
            }, ""));
            EventReporter.reportCount(StringDecoder.decode(new byte[]{
            }, ""), 1, true);

            // If parsing or the put throws, the stack trace is printed and the listener receives
            // the empty string. This step reads Session.activity, which the facade's init sets.
            String originalJson = "";
            try {
                JSONObject object = new JSONObject(purchase.getOriginalJson());
                object.put(StringDecoder.decode(new byte[]{
                }, ""), Session.activity.getPackageName());
                originalJson = object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Session.listener.onItemPurchased(originalJson);
        } else if (subsSkus.contains(item) && billing.verifyPurchase(purchase)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{
            }, ""));
            EventReporter.reportCount(StringDecoder.decode(new byte[]{
            }, ""), 1, true);

            // Subscriptions pass the raw purchase JSON and its signature on unchanged.
            Session.listener.onSubscriptionPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onSetupFinished() {

    }

    @Override
    public void onPurchaseFailed(int error) {
        Session.listener.onPurchaseError(error);
    }

    public void queryPurchases() {
        // Runs only when the connection state is exactly 0. Otherwise the call does nothing.
        if (billing != null && billing.getConnectionState() == 0) {
            billing.queryPurchases();
        }
    }

    public String getPrice(String sku) {
        return billing.getPrice(sku);
    }

    public String getTitle(String sku) {
        return billing.getTitle(sku);
    }

    /**
     * Answers from the registered set alone, without asking the helper.
     */
    public boolean isSubscription(String sku) {
        return subsSkus.contains(sku);
    }

    public boolean isPurchased(String sku) {
        // Returns false when there is no helper, for example before init or after onDestroy.
        return billing != null && billing.isPurchased(sku);
    }

    public long getPriceMicros(String sku) {
        return billing.getPriceMicros(sku);
    }

    public String getCurrency(String sku) {
        return billing.getCurrency(sku);
    }

    public void init(Activity activity) {
        // Passes this object as the helper's listener, so helper callbacks such as onPurchase and
        // onPurchaseFailed land in this class.
        billing = new BillingHelper(activity, this);
    }

    public void onResume(Activity activity) {

    }

    public void onDestroy(Activity activity) {
        // Clearing the field makes isPurchased return false, isBillingInitSuccess return false and
        // queryPurchases do nothing until init runs again. The SKU sets and flags are kept.
        if (billing != null) {
            billing.destroy();
            billing = null;
        }
    }
}
