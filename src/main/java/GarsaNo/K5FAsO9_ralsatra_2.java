package GarsaNo;

import URyhRWi_ralsatra.lannoVan_2;

import android.content.Context;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public class K5FAsO9_ralsatra_2 extends lannoVan_2 {


    public K5FAsO9_ralsatra_2(Context context, String adUnitId) {
        super(context, adUnitId);
        IxsaTix(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        init();
    }


    @Override
    public boolean ayLQEAa_ralsatra() {
        return lordeZo.K5FAsO9_ralsatra_2.VL8wnD9_ralsatra().uZMbAbH_ralsatra();
    }


    @Override
    public void miveVan(String token) {
        ralsaLor(token);
        lordeZo.K5FAsO9_ralsatra_2.VL8wnD9_ralsatra().ccKaPSu_ralsatra();
    }


    private void init() {

        lordeZo.K5FAsO9_ralsatra_2.VL8wnD9_ralsatra().K5FAsO9_ralsatra(new lordeZo.renriTia_2() {
            @Override
            public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
                zJCNY4A_ralsatra();
                if (pvMj4FA_ralsatra() != null) {
                    pvMj4FA_ralsatra().K5FAsO9_ralsatra(K5FAsO9_ralsatra_2.this);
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
                if (pvMj4FA_ralsatra() != null) {
                    pvMj4FA_ralsatra().lannoVan(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError) {

            }

            @Override
            public void onRewardedAdClick(FenreriaAd fenreriaAd) {
                if (pvMj4FA_ralsatra() != null) {
                    pvMj4FA_ralsatra().VelreVel(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
                if (pvMj4FA_ralsatra() != null) {
                    pvMj4FA_ralsatra().renriTia(K5FAsO9_ralsatra_2.this);
                }
            }
        });
    }

}
