/*
 * Forwards every LannoRa.EventLogger callback to one abstract evaluate(what, data). Here what is a
 * name decoded from an inline byte array, and data is the callback's payload turned into a string.
 * Lists become JSON through the shared Gson, and messages and booleans are joined to an empty
 * string. The open, complete and cancel callbacks drop their message. Callbacks that return a
 * boolean hand back whatever evaluate returns; the void ones ignore it. A subclass supplies
 * evaluate and can use escape() to put data inside a quoted literal.
 */
package core;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;
import com.appsflyer.GsonHolder;

import java.util.List;

public abstract class AdBridgeBase implements LannoRa.EventLogger {

    // Escapes text for a quoted string literal in the evaluated script.
    protected static String escape(String text) {
        // Backslashes are escaped first, so the backslashes added next for quotes and line breaks
        // are not escaped a second time: it's becomes it\'s, and one backslash becomes two. Null
        // stays null.
        return text == null ? null : text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onSdkReady() {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String message) {
        // "" + message turns a null message into the text null instead of passing null on.
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean onNetOptEnabled(boolean b) {
        // The boolean reaches evaluate as the text true or false.
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "" + b);
    }

    @Override
    public boolean onNetOptExtra(String token) {
        // The token is passed unchanged, null included.
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), token);
    }

    @Override
    public void onMessage(String appId) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), appId);
    }

    @Override
    public void onAdError(String data) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), data);
    }

    @Override
    public void onAdRewarded(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onRewardedVideoAdClosed(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onAdShown(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onInterstitialAdClicked(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onInterstitialAdClosed(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onOpen(String message) {
        // The message is dropped; only the event's name carries information.
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onComplete(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onCancel(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean onProducts(List<ProductInfo> value) {
        // The list goes out as a JSON array, and a null list becomes the JSON text null.
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean onPurchases(List<OrderInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean onSubscriptions(List<SubscriptionInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean onTextResult(String value) {
        // The text callbacks pass their value unchanged, null included.
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onTextCheck(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onTextSend(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onShopItems(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onOrderResult(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onOrderRecords(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onOrderRecord(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    /**
     * Supplied by the subclass: what names the event, data is its payload, and the boolean
     * callbacks return this result.
     */
    protected abstract boolean evaluate(String what, String data);
}
