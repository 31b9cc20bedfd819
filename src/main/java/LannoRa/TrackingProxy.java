/*
 * Keeps one shared event logger that passes every callback on to a replaceable delegate, which
 * logs to Logcat until setDelegate is called. When the delegate returns false for a list or text
 * callback, the value is kept in a PendingData record. flush() first checks SdkBridge for
 * initialization. If it is initialized, flush() reports readiness, forwards the network-option
 * state read from AnalyticsManager, and then replays each stored value through the same forwarding
 * methods. If not, flush() reports an init failure instead.
 */
package LannoRa;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;

import rallaZo.AdLogger;

import java.util.List;

public class TrackingProxy implements EventLogger {
    /**
     * Created eagerly when the class loads, and the private constructor allows no other instance,
     * so every caller shares the same delegate and pending values.
     */
    private static TrackingProxy INSTANCE = new TrackingProxy();

    public static TrackingProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Every forwarding method dereferences this with no check, so passing null to setDelegate
     * makes the next callback throw NullPointerException.
     */
    private EventLogger delegate;
    private final PendingData pending;

    private TrackingProxy() {
        this.TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        this.pending = new PendingData();
        // Until setDelegate is called, callbacks go to the Logcat logger and no stored value is
        // resent.
        this.delegate = new LogcatEventLogger();
    }

    /**
     * Replacing the delegate leaves the pending values in place, so a later flush() offers them to
     * the new delegate.
     */
    public void setDelegate(EventLogger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSdkReady() {
        delegate.onSdkReady();
    }

    @Override
    public void onInitFailed(String message) {
        delegate.onInitFailed(message);
    }

    // Values the delegate did not accept, resent by flush()
    public static class PendingData {
        boolean netOptEnabled;
        String netOptExtra;
        /**
         * Null means nothing is waiting to be resent. Only the latest rejected value is kept,
         * because each rejection overwrites the previous one.
         */
        List<ProductInfo> products = null;
        List<OrderInfo> purchases = null;
        List<ProductInfo> subscriptionProducts = null;
        List<SubscriptionInfo> subscriptions = null;
        String textResult = null;
        String textCheck = null;
        String textSend = null;
        String orderResult = null;
        String records = null;
    }

    @Override
    public boolean onNetOptEnabled(boolean b) {
        // Recorded before forwarding and whatever the delegate returns, unlike the data callbacks,
        // which store only on rejection.
        pending.netOptEnabled = b;
        return delegate.onNetOptEnabled(b);
    }

    @Override
    public boolean onNetOptExtra(String token) {
        pending.netOptExtra = token;
        return delegate.onNetOptExtra(token);
    }

    @Override
    public void onMessage(String appId) {
        delegate.onMessage(appId);
    }

    @Override
    public void onRewardedVideoAdClosed(String appId) {
        delegate.onRewardedVideoAdClosed(appId);
    }

    @Override
    public void onAdError(String value) {
        delegate.onAdError(value);
    }

    @Override
    public void onAdRewarded(String value) {
        delegate.onAdRewarded(value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        delegate.onInterstitialAdClicked(value);
    }

    @Override
    public void onAdShown(String appId) {
        delegate.onAdShown(appId);
    }

    @Override
    public void onInterstitialAdClosed(String value) {
        delegate.onInterstitialAdClosed(value);
    }

    @Override
    public void onComplete(String value) {
        delegate.onComplete(value);
    }

    @Override
    public void onOpen(String value) {
        delegate.onOpen(value);
    }

    @Override
    public void onCancel(String message) {
        delegate.onCancel(message);
    }


    @Override
    public boolean onProducts(List<ProductInfo> eventData) {
        // The delegate sees the list first, and the list is kept only when the delegate returns
        // false. A true result leaves any earlier stored list as it is. The methods below follow
        // the same pattern for their own fields.
        boolean result = delegate.onProducts(eventData);
        if (!result) {
            pending.products = eventData;
        }
        return result;
    }

    @Override
    public boolean onPurchases(List<OrderInfo> list) {
        boolean result = delegate.onPurchases(list);
        if (!result) {
            pending.purchases = list;
        }
        return result;
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> list) {
        boolean result = delegate.onSubscriptionProducts(list);
        if (!result) {
            pending.subscriptionProducts = list;
        }
        return result;
    }

    @Override
    public boolean onSubscriptions(List<SubscriptionInfo> eventData) {
        boolean result = delegate.onSubscriptions(eventData);
        if (!result) {
            pending.subscriptions = eventData;
        }
        return result;
    }

    @Override
    public boolean onTextResult(String value) {
        boolean result = delegate.onTextResult(value);
        if (!result) {
            pending.textResult = value;
        }
        return result;
    }

    @Override
    public boolean onShopItems(String value) {
        // Unlike its neighbours, a rejected value here is not stored, so flush() never resends it.
        // The return value equals the delegate's in both branches.
        boolean result = delegate.onShopItems(value);
        if (!result) {
            return false;
        }
        return result;
    }

    @Override
    public boolean onTextCheck(String value) {
        boolean result = delegate.onTextCheck(value);
        if (!result) {
            pending.textCheck = value;
        }
        return result;
    }

    @Override
    public boolean onTextSend(String value) {
        boolean result = delegate.onTextSend(value);
        if (!result) {
            pending.textSend = value;
        }
        return result;
    }

    @Override
    public boolean onOrderResult(String value) {
        boolean result = delegate.onOrderResult(value);
        if (!result) {
            pending.orderResult = value;
        }
        return result;
    }

    @Override
    public boolean onOrderRecords(String value) {
        boolean result = delegate.onOrderRecords(value);
        if (!result) {
            pending.records = value;
        }
        return result;
    }

    @Override
    public boolean onOrderRecord(String value) {
        // Like onShopItems, a rejected record is not kept and cannot be replayed by flush().
        boolean result = delegate.onOrderRecord(value);
        if (!result) {
            return false;
        }
        return result;
    }

    /**
     * Declared final, so the constructor must assign it exactly once before any logging.
     */
    private final String TAG;

    public void flush() {
        // Nothing is replayed until the bridge reports initialization. Calling flush() before then
        // only reports a failure through the delegate.
        if (SdkBridge.getInstance().initialized) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            SyleRen.AnalyticsManager analytics = SyleRen.AnalyticsManager.getInstance();
            analytics.refreshLinks();
            // Goes through the singleton, which is this same object, so the current delegate
            // receives the ready signal before any data.
            TrackingProxy.getInstance().onSdkReady();
            boolean netOptEnabled = analytics.isNetOptEnabled();
            // The logged value depends only on the flag, with one fixed string chosen for true and
            // another for false.
            AdLogger.logEvent(
                    K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                    netOptEnabled
                            ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{82}, "")
                            : K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{9}, ""),
                    true
            );
            // Sent through this proxy, so the value from AnalyticsManager is also written to the
            // pending record.
            onNetOptEnabled(netOptEnabled);
            // TextUtils.isEmpty treats null and "" alike, so neither of them is forwarded.
            if (!TextUtils.isEmpty(analytics.getNetOptExtra())) {
                onNetOptExtra(analytics.getNetOptExtra());
            }
            // Each replay uses the proxy's own method. If the delegate rejects it again, the same
            // value is simply stored again for a later flush().
            if (pending.products != null) {
                onProducts(pending.products);
            }
            if (pending.purchases != null) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                onPurchases(pending.purchases);
            }
            if (pending.subscriptionProducts != null) {
                onSubscriptionProducts(pending.subscriptionProducts);
            }
            if (pending.subscriptions != null) {
                onSubscriptions(pending.subscriptions);
            }
            if (pending.textResult != null) {
                onTextResult(pending.textResult);
            }
            if (pending.textCheck != null) {
                onTextCheck(pending.textCheck);
            }
            if (pending.textSend != null) {
                onTextSend(pending.textSend);
            }
            if (pending.orderResult != null) {
                onOrderResult(pending.orderResult);
            }
            if (pending.records != null) {
                onOrderRecords(pending.records);
            }
        } else {
            // The init failure goes to whatever delegate is set at this moment, and the stored
            // values stay untouched.
            TrackingProxy.getInstance().onInitFailed(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }
    }

}
