package core;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;
import com.appsflyer.GsonHolder;

import java.util.List;

public abstract class AdBridgeBase implements LannoRa.K5FAsO9_ralsatra_2 {

    // Escapes text for a quoted string literal in the evaluated script.
    protected static String escape(String text) {
        return text == null ? null : text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void mqIOwXm_ralsatra() {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    @Override
    public void TH6y80X_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean INwBBUu_ralsatra(boolean b) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "" + b);
    }

    @Override
    public boolean pn3K0rb_ralsatra(String token) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), token);
    }

    @Override
    public void mTlXuNH_ralsatra(String appId) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), appId);
    }

    @Override
    public void YEjRzeo_ralsatra(String data) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), data);
    }

    @Override
    public void gnExb1Y_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onRewardedVideoAdClosed(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void HK5hSjp_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void onInterstitialAdClicked(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void DJ8s2sC_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), message);
    }

    @Override
    public void wrq1qMz_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    @Override
    public void S3QYRDq_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    @Override
    public void eaeut8U_ralsatra(String message) {
        evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean meldeNor(List<ProductInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean aRniypi_ralsatra(List<OrderInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean ZalteRia(List<ProductInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean miveVan(List<SubscriptionInfo> value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                GsonHolder.getGson().toJson(value));
    }

    @Override
    public boolean Bin6uGH_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean JKuBrim_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean GMx7oHX_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean mQWkQgu_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean aaSraGD_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean LlDScNW_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean hjNM0vi_ralsatra(String value) {
        return evaluate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    protected abstract boolean evaluate(String whitch, String message);
}
