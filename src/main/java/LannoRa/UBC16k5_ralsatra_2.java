package LannoRa;

import android.util.Log;

import K5FAsO9_ralsatra.HiddenStrings;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;

import java.util.List;

public class UBC16k5_ralsatra_2 implements LannoRa.K5FAsO9_ralsatra_2 {
    private static String TAG = HiddenStrings.decode(new byte[0], "");

    public void mqIOwXm_ralsatra() {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public void TH6y80X_ralsatra(String anything) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public boolean INwBBUu_ralsatra(boolean flag) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + flag);
        return true;
    }

    public boolean pn3K0rb_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
        return true;
    }

    public void mTlXuNH_ralsatra(String code) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + code);
    }

    public void onRewardedVideoAdClosed(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void YEjRzeo_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void gnExb1Y_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void onInterstitialAdClicked(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void HK5hSjp_ralsatra(String status) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + status);
    }

    public void DJ8s2sC_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], "") + str);
    }

    public void S3QYRDq_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public void wrq1qMz_ralsatra(String result) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    public void eaeut8U_ralsatra(String detail) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
    }

    @Override
    public boolean meldeNor(List<ProductInfo> analysisList) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean aRniypi_ralsatra(List<OrderInfo> googleList) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean ZalteRia(List<ProductInfo> adwhirlList) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean miveVan(List<SubscriptionInfo> facebookList) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean Bin6uGH_ralsatra(String key) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean mQWkQgu_ralsatra(String name) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean JKuBrim_ralsatra(String aToken) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean GMx7oHX_ralsatra(String network) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean aaSraGD_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean LlDScNW_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }

    @Override
    public boolean hjNM0vi_ralsatra(String str) {
        Log.e(TAG, HiddenStrings.decode(new byte[0], ""));
        return true;
    }
}
