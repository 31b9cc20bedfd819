package solveLix;

import URyhRWi_ralsatra.UBC16k5_ralsatra_2;

import android.content.Context;

public class lannoVan_2 extends URyhRWi_ralsatra.lannoVan_2 {
    public lannoVan_2(Context context, String placement) {
        super(context, placement);
        this.IxsaTix(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        melvizo.AdSdk.setRewardedListener(new UBC16k5_ralsatra_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                zJCNY4A_ralsatra();
                if (LanmeVio() != null) {
                    LanmeVio().K5FAsO9_ralsatra(lannoVan_2.this);
                }
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                if (LanmeVio() != null) {
                    LanmeVio().renriTia(lannoVan_2.this);
                }
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                if (LanmeVio() != null) {
                    LanmeVio().VelreVel(lannoVan_2.this);
                }
            }

            @Override
            public void lannoVan(URyhRWi_ralsatra.lannoVan_2 rewardedAd) {
                IxsaTix(rewardedAd.getNetwork());
                if (LanmeVio() != null) {
                    LanmeVio().lannoVan(lannoVan_2.this);
                }
            }
        });
    }

    @Override
    public boolean ayLQEAa_ralsatra() {
        return melvizo.AdSdk.hasRewardedVideoAd("");
    }

    @Override
    public void miveVan(String str) {
        ralsaLor(str);
        melvizo.AdSdk.showRewardedVideoAd(str);
    }
}
