package LannoRa;

import android.util.Log;

import K5FAsO9_ralsatra.HiddenStrings;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;

import java.util.List;

public class LogcatEventLogger implements LannoRa.EventLogger {
    private static String TAG = HiddenStrings.decode(new byte[0], "");

    public void onSdkReady() {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public void onInitFailed(String message) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public boolean onNetOptEnabled(boolean flag) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + flag);
        return true;
    }

    public boolean onNetOptExtra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
        return true;
    }

    public void onMessage(String code) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + code);
    }

    public void onRewardedVideoAdClosed(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void onAdError(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void onAdRewarded(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void onInterstitialAdClicked(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void onAdShown(String status) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + status);
    }

    public void onInterstitialAdClosed(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void onComplete(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public void onOpen(String result) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public void onCancel(String detail) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    @Override
    public boolean onProducts(List<ProductInfo> products) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onPurchases(List<OrderInfo> purchases) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> subscriptionProducts) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onSubscriptions(List<SubscriptionInfo> subscriptions) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onTextResult(String key) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onShopItems(String value) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onTextCheck(String value) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onTextSend(String value) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onOrderResult(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onOrderRecords(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean onOrderRecord(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }
}
