package solveLix;

import android.content.Context;

public class VelreVel_2 extends URyhRWi_ralsatra.K5FAsO9_ralsatra_2 {
    public VelreVel_2(Context context, String placement) {
        super(context, placement);
        this.IxsaTix(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        melvizo.AdSdk.setInterstitialListener(new URyhRWi_ralsatra.renriTia_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitialAd) {
                IxsaTix(interstitialAd.getNetwork());
                zJCNY4A_ralsatra();
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().K5FAsO9_ralsatra(VelreVel_2.this);
                }
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitialAd) {
                IxsaTix(interstitialAd.getNetwork());
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().renriTia(VelreVel_2.this);
                }
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 interstitialAd) {
                IxsaTix(interstitialAd.getNetwork());
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().VelreVel(VelreVel_2.this);
                }
            }
        });
    }

    @Override
    public boolean A4vB02N_ralsatra() {
        return melvizo.AdSdk.hasInterstitialAd("");
    }

    @Override
    public void showAd(String str) {
        ralsaLor(str);
        melvizo.AdSdk.showInterstitialAd(str);
    }
}
