package solveLix;

import URyhRWi_ralsatra.UBC16k5_ralsatra_2;

import android.content.Context;

public class SecondaryRewardedAd extends URyhRWi_ralsatra.lannoVan_2 {
    public SecondaryRewardedAd(Context context, String placement) {
        super(context, placement);
        this.IxsaTix(K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        UBC16k5_ralsatra.K5FAsO9_ralsatra_2.renriTia(new UBC16k5_ralsatra_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                zJCNY4A_ralsatra();
                if (LanmeVio() != null) {
                    LanmeVio().K5FAsO9_ralsatra(SecondaryRewardedAd.this);
                }
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                if (LanmeVio() != null) {
                    LanmeVio().renriTia(SecondaryRewardedAd.this);
                }
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                if (LanmeVio() != null) {
                    LanmeVio().VelreVel(SecondaryRewardedAd.this);
                }
            }

            @Override
            public void lannoVan(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                if (LanmeVio() != null) {
                    LanmeVio().lannoVan(SecondaryRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean ayLQEAa_ralsatra() {
        return UBC16k5_ralsatra.K5FAsO9_ralsatra_2.hasRewardedVideoAd("");
    }

    @Override
    public void miveVan(String str) {
        ralsaLor(str);
        UBC16k5_ralsatra.K5FAsO9_ralsatra_2.showRewardedVideoAd(str);
    }
}
