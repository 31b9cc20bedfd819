package bridge;

import core.AdBridgeBase;
import LannoRa.lannoVan_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;
import com.appsflyer.GsonHolder;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxEvalBridge extends AdBridgeBase {

    private final String fallbackTarget = codec.StringCipher.decrypt(new byte[]{}, "");
    private final String primaryTarget = codec.StringCipher.decrypt(new byte[]{}, "");

    // Picks the script prefix: primary when the code is 1, else the override if set, else the fallback.
    private String resolveTarget() {
        if(lannoVan_2.yTVdSpz_ralsatra().getCode() == 1){
            return primaryTarget;
        }
        else if (!TextUtils.isEmpty(lannoVan_2.yTVdSpz_ralsatra().getName())) {
            return lannoVan_2.yTVdSpz_ralsatra().getName();
        } else {
            return fallbackTarget;
        }
    }

    // Builds a script from the two arguments and evaluates it on the GL thread.
    @Override
    protected boolean evaluate(String what, String data) {
        if (!lannoVan_2.yTVdSpz_ralsatra().Y0LNsNK_ralsatra) {
            Log.e(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }
        final String script = resolveTarget() + codec.StringCipher.decrypt(new byte[]{}, "") + what + codec.StringCipher.decrypt(new byte[]{}, "") + escape(data) + codec.StringCipher.decrypt(new byte[]{}, "");
        if (lannoVan_2.yTVdSpz_ralsatra().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) lannoVan_2.yTVdSpz_ralsatra().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void mqIOwXm_ralsatra() {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), codec.StringCipher.decrypt(new byte[]{}, ""));
    }

    @Override
    public void TH6y80X_ralsatra(String status) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "" + status);
    }

    @Override
    public boolean INwBBUu_ralsatra(boolean status) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "" + status);
    }

    @Override
    public boolean pn3K0rb_ralsatra(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void mTlXuNH_ralsatra(String message) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), message);
    }

    @Override
    public void YEjRzeo_ralsatra(String error) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), error);
    }

    @Override
    public void gnExb1Y_ralsatra(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void HK5hSjp_ralsatra(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void DJ8s2sC_ralsatra(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public void wrq1qMz_ralsatra(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public void S3QYRDq_ralsatra(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public void eaeut8U_ralsatra(String data) {
        evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), "");
    }

    @Override
    public boolean meldeNor(List<ProductInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean aRniypi_ralsatra(List<OrderInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean ZalteRia(List<ProductInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean miveVan(List<SubscriptionInfo> data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), GsonHolder.getGson().toJson(data));
    }

    @Override
    public boolean Bin6uGH_ralsatra(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public boolean JKuBrim_ralsatra(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

    @Override
    public boolean GMx7oHX_ralsatra(String data) {
        return evaluate(codec.StringCipher.decrypt(new byte[]{}, ""), data);
    }

}
