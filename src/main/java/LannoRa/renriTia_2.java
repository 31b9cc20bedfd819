package LannoRa;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OrderInfo;
import com.appsflyer.SubscriptionInfo;
import com.appsflyer.ProductInfo;

import rallaZo.AdLogger;

import java.util.List;

public class renriTia_2 implements K5FAsO9_ralsatra_2 {
    private static renriTia_2 INSTANCE = new renriTia_2();

    public static renriTia_2 zOazSiH_ralsatra() {
        return INSTANCE;
    }

    private K5FAsO9_ralsatra_2 delegate;
    private final PendingData pending;

    private renriTia_2() {
        this.TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        this.pending = new PendingData();
        this.delegate = new UBC16k5_ralsatra_2();
    }

    public void setDelegate(K5FAsO9_ralsatra_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void mqIOwXm_ralsatra() {
        delegate.mqIOwXm_ralsatra();
    }

    @Override
    public void TH6y80X_ralsatra(String message) {
        delegate.TH6y80X_ralsatra(message);
    }

    // Values the delegate did not accept, resent by flush()
    public static class PendingData {
        boolean pendingBoolean;
        String pendingString;
        List<ProductInfo> listA = null;
        List<OrderInfo> listB = null;
        List<ProductInfo> listC = null;
        List<SubscriptionInfo> listD = null;
        String stringA = null;
        String stringB = null;
        String stringC = null;
        String stringD = null;
        String stringE = null;
    }

    @Override
    public boolean INwBBUu_ralsatra(boolean b) {
        pending.pendingBoolean = b;
        return delegate.INwBBUu_ralsatra(b);
    }

    @Override
    public boolean pn3K0rb_ralsatra(String token) {
        pending.pendingString = token;
        return delegate.pn3K0rb_ralsatra(token);
    }

    @Override
    public void mTlXuNH_ralsatra(String appId) {
        delegate.mTlXuNH_ralsatra(appId);
    }

    @Override
    public void onRewardedVideoAdClosed(String appId) {
        delegate.onRewardedVideoAdClosed(appId);
    }

    @Override
    public void YEjRzeo_ralsatra(String value) {
        delegate.YEjRzeo_ralsatra(value);
    }

    @Override
    public void gnExb1Y_ralsatra(String value) {
        delegate.gnExb1Y_ralsatra(value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        delegate.onInterstitialAdClicked(value);
    }

    @Override
    public void HK5hSjp_ralsatra(String appId) {
        delegate.HK5hSjp_ralsatra(appId);
    }

    @Override
    public void DJ8s2sC_ralsatra(String value) {
        delegate.DJ8s2sC_ralsatra(value);
    }

    @Override
    public void S3QYRDq_ralsatra(String value) {
        delegate.S3QYRDq_ralsatra(value);
    }

    @Override
    public void wrq1qMz_ralsatra(String value) {
        delegate.wrq1qMz_ralsatra(value);
    }

    @Override
    public void eaeut8U_ralsatra(String message) {
        delegate.eaeut8U_ralsatra(message);
    }


    @Override
    public boolean meldeNor(List<ProductInfo> eventData) {
        boolean result = delegate.meldeNor(eventData);
        if (!result) {
            pending.listA = eventData;
        }
        return result;
    }

    @Override
    public boolean aRniypi_ralsatra(List<OrderInfo> list) {
        boolean result = delegate.aRniypi_ralsatra(list);
        if (!result) {
            pending.listB = list;
        }
        return result;
    }

    @Override
    public boolean ZalteRia(List<ProductInfo> list) {
        boolean result = delegate.ZalteRia(list);
        if (!result) {
            pending.listC = list;
        }
        return result;
    }

    @Override
    public boolean miveVan(List<SubscriptionInfo> eventData) {
        boolean result = delegate.miveVan(eventData);
        if (!result) {
            pending.listD = eventData;
        }
        return result;
    }

    @Override
    public boolean Bin6uGH_ralsatra(String value) {
        boolean result = delegate.Bin6uGH_ralsatra(value);
        if (!result) {
            pending.stringA = value;
        }
        return result;
    }

    @Override
    public boolean mQWkQgu_ralsatra(String value) {
        boolean result = delegate.mQWkQgu_ralsatra(value);
        if (!result) {
            return false;
        }
        return result;
    }

    @Override
    public boolean JKuBrim_ralsatra(String value) {
        boolean result = delegate.JKuBrim_ralsatra(value);
        if (!result) {
            pending.stringB = value;
        }
        return result;
    }

    @Override
    public boolean GMx7oHX_ralsatra(String value) {
        boolean result = delegate.GMx7oHX_ralsatra(value);
        if (!result) {
            pending.stringC = value;
        }
        return result;
    }

    @Override
    public boolean aaSraGD_ralsatra(String value) {
        boolean result = delegate.aaSraGD_ralsatra(value);
        if (!result) {
            pending.stringD = value;
        }
        return result;
    }

    @Override
    public boolean LlDScNW_ralsatra(String value) {
        boolean result = delegate.LlDScNW_ralsatra(value);
        if (!result) {
            pending.stringE = value;
        }
        return result;
    }

    @Override
    public boolean hjNM0vi_ralsatra(String value) {
        boolean result = delegate.hjNM0vi_ralsatra(value);
        if (!result) {
            return false;
        }
        return result;
    }

    private final String TAG;

    public void vG3KqQw_ralsatra() {
        if (lannoVan_2.yTVdSpz_ralsatra().Y0LNsNK_ralsatra) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            SyleRen.VelreVel_2 mTrackerPerf = SyleRen.VelreVel_2.KSl9fDs_ralsatra();
            mTrackerPerf.GCyt4Fj_ralsatra();
            renriTia_2.zOazSiH_ralsatra().mqIOwXm_ralsatra();
            boolean isTrackingEnabled = mTrackerPerf.vS8dk2a_ralsatra();
            AdLogger.logEvent(
                    K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                    isTrackingEnabled
                            ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{82}, "")
                            : K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{9}, ""),
                    true
            );
            INwBBUu_ralsatra(isTrackingEnabled);
            if (!TextUtils.isEmpty(mTrackerPerf.DEANg5o_ralsatra())) {
                pn3K0rb_ralsatra(mTrackerPerf.DEANg5o_ralsatra());
            }
            if (pending.listA != null) {
                meldeNor(pending.listA);
            }
            if (pending.listB != null) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                aRniypi_ralsatra(pending.listB);
            }
            if (pending.listC != null) {
                ZalteRia(pending.listC);
            }
            if (pending.listD != null) {
                miveVan(pending.listD);
            }
            if (pending.stringA != null) {
                Bin6uGH_ralsatra(pending.stringA);
            }
            if (pending.stringB != null) {
                JKuBrim_ralsatra(pending.stringB);
            }
            if (pending.stringC != null) {
                GMx7oHX_ralsatra(pending.stringC);
            }
            if (pending.stringD != null) {
                aaSraGD_ralsatra(pending.stringD);
            }
            if (pending.stringE != null) {
                LlDScNW_ralsatra(pending.stringE);
            }
        } else {
            renriTia_2.zOazSiH_ralsatra().TH6y80X_ralsatra(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }
    }

}
