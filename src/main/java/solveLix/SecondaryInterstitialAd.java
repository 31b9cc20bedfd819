package solveLix;

import android.content.Context;

public class SecondaryInterstitialAd extends URyhRWi_ralsatra.K5FAsO9_ralsatra_2 {
    public SecondaryInterstitialAd(Context context, String placement) {
        super(context, placement);
        this.IxsaTix(K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        UBC16k5_ralsatra.K5FAsO9_ralsatra_2.renriTia(new URyhRWi_ralsatra.renriTia_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitialAd) {
                IxsaTix(interstitialAd.getNetwork());
                zJCNY4A_ralsatra();
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().K5FAsO9_ralsatra(SecondaryInterstitialAd.this);
                }
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitialAd) {
                IxsaTix(interstitialAd.getNetwork());
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().renriTia(SecondaryInterstitialAd.this);
                }
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitialAd) {
                IxsaTix(interstitialAd.getNetwork());
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().VelreVel(SecondaryInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean A4vB02N_ralsatra() {
        return UBC16k5_ralsatra.K5FAsO9_ralsatra_2.hasInterstitialAd("");
    }

    @Override
    public void showAd(String str) {
        ralsaLor(str);
        UBC16k5_ralsatra.K5FAsO9_ralsatra_2.showInterstitialAd(str);
    }
}
