package solveLix;

import VelreVel.UBC16k5_ralsatra_2;

import android.content.Context;

public class K5FAsO9_ralsatra_2 extends URyhRWi_ralsatra.K5FAsO9_ralsatra_2 {

    public K5FAsO9_ralsatra_2(Context context, String placement) {
        super(context, placement);
        this.IxsaTix(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        UBC16k5_ralsatra_2.EvdeRel().renriTia(new VelreVel.K5FAsO9_ralsatra_2() {
            @Override
            public void onAdShow(String instanceId) {
                zJCNY4A_ralsatra();
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().K5FAsO9_ralsatra(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onAdClicked(String instanceId) {
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().renriTia(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void onAdRewarded(String instanceId) {

            }

            @Override
            public void onAdClosed(String instanceId) {
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().VelreVel(K5FAsO9_ralsatra_2.this);
                }
            }

            @Override
            public void UBC16k5_ralsatra(String instanceId) {

            }

            @Override
            public void onAdLoaded(String instanceId) {

            }
        });
    }

    @Override
    public boolean A4vB02N_ralsatra() {
        return UBC16k5_ralsatra_2.EvdeRel().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        ralsaLor(placement);
        UBC16k5_ralsatra_2.EvdeRel().showInterstitialAd(placement);
    }
}
