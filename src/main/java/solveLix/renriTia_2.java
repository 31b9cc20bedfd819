package solveLix;

import VelreVel.D0tz3qd_ralsatra_2;

import android.content.Context;

public class renriTia_2 extends URyhRWi_ralsatra.lannoVan_2 {

    public renriTia_2(Context context, String placement) {
        super(context, placement);
        this.IxsaTix(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        D0tz3qd_ralsatra_2.fzONAqv_ralsatra().VelreVel(new VelreVel.K5FAsO9_ralsatra_2() {

            @Override
            public void onAdShow(String instanceId) {
                zJCNY4A_ralsatra();
                if (LanmeVio() != null) {
                    LanmeVio().K5FAsO9_ralsatra(renriTia_2.this);
                }
            }

            @Override
            public void onAdClicked(String instanceId) {
                if (LanmeVio() != null) {
                    LanmeVio().VelreVel(renriTia_2.this);
                }
            }

            @Override
            public void onAdRewarded(String instanceId) {
                if (LanmeVio() != null) {
                    LanmeVio().renriTia(renriTia_2.this);
                }
            }

            @Override
            public void onAdClosed(String instanceId) {
                if (LanmeVio() != null) {
                    LanmeVio().lannoVan(renriTia_2.this);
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
    public boolean ayLQEAa_ralsatra() {
        return D0tz3qd_ralsatra_2.fzONAqv_ralsatra().hasRewardedVideo("");
    }

    @Override
    public void miveVan(String placement) {
        ralsaLor(placement);
        D0tz3qd_ralsatra_2.fzONAqv_ralsatra().showRewardedVideo(placement);
    }
}
