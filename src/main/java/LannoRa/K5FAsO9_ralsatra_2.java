package LannoRa;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;

import java.util.List;

public interface K5FAsO9_ralsatra_2 {
    boolean JKuBrim_ralsatra(String str);

    boolean meldeNor(List<ProductInfo> list);

    void mqIOwXm_ralsatra();

    void mTlXuNH_ralsatra(String str);

    boolean INwBBUu_ralsatra(boolean z);

    boolean LlDScNW_ralsatra(String str);

    void wrq1qMz_ralsatra(String str);

    void YEjRzeo_ralsatra(String str);

    void HK5hSjp_ralsatra(String str);

    void TH6y80X_ralsatra(String str);

    void S3QYRDq_ralsatra(String str);

    void onRewardedVideoAdClosed(String str);

    boolean aRniypi_ralsatra(List<OrderInfo> list);

    boolean Bin6uGH_ralsatra(String str);

    void onInterstitialAdClicked(String str);

    boolean hjNM0vi_ralsatra(String str);

    void DJ8s2sC_ralsatra(String str);

    void eaeut8U_ralsatra(String str);

    boolean pn3K0rb_ralsatra(String str);

    boolean aaSraGD_ralsatra(String str);

    boolean ZalteRia(List<ProductInfo> list);

    boolean mQWkQgu_ralsatra(String str);

    boolean GMx7oHX_ralsatra(String str);

    boolean miveVan(List<SubscriptionInfo> list);

    void gnExb1Y_ralsatra(String str);
}
