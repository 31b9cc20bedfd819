package LannoRa;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;

import java.util.List;

public interface EventLogger {
    boolean onTextCheck(String str);

    boolean onProducts(List<ProductInfo> list);

    void onSdkReady();

    void onMessage(String str);

    boolean onNetOptEnabled(boolean z);

    boolean onOrderRecords(String str);

    void onOpen(String str);

    void onAdError(String str);

    void onAdShown(String str);

    void onInitFailed(String str);

    void onComplete(String str);

    void onRewardedVideoAdClosed(String str);

    boolean onPurchases(List<OrderInfo> list);

    boolean onTextResult(String str);

    void onInterstitialAdClicked(String str);

    boolean onOrderRecord(String str);

    void onInterstitialAdClosed(String str);

    void onCancel(String str);

    boolean onNetOptExtra(String str);

    boolean onOrderResult(String str);

    boolean onSubscriptionProducts(List<ProductInfo> list);

    boolean onShopItems(String str);

    boolean onTextSend(String str);

    boolean onSubscriptions(List<SubscriptionInfo> list);

    void onAdRewarded(String str);
}
