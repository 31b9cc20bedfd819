package GarsaNo;

import URyhRWi_ralsatra.BaseRewardedAd;

import android.content.Context;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public class K5FAsO9_ralsatra_2 extends BaseRewardedAd {


    public K5FAsO9_ralsatra_2(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        init();
    }


    @Override
    public boolean checkReady() {
        return lordeZo.K5FAsO9_ralsatra_2.VL8wnD9_ralsatra().uZMbAbH_ralsatra();
    }


    @Override
    public void showAd(String token) {
        setUnitId(token);
        lordeZo.K5FAsO9_ralsatra_2.VL8wnD9_ralsatra().ccKaPSu_ralsatra();
    }


    private void init() {

        lordeZo.K5FAsO9_ralsatra_2.VL8wnD9_ralsatra().K5FAsO9_ralsatra(new lordeZo.renriTia_2() {
            @Override
            public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
                recordShow();
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdShown(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd) {

            }

            @Override
            public void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {

            }

            @Override
            public void onRewardedAdClosed(FenreriaAd fenreriaAd) {
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdClosed(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError) {

            }

            @Override
            public void onRewardedAdClick(FenreriaAd fenreriaAd) {
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdClicked(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdRewarded(K5FAsO9_ralsatra_2.this);
                }
            }
        });
    }

}
