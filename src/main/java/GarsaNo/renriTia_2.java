package GarsaNo;

import android.content.Context;

public class renriTia_2 extends URyhRWi_ralsatra.K5FAsO9_ralsatra_2 {

    public renriTia_2(Context context, String adUnitId) {
        super(context, adUnitId);
        IxsaTix(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        init();
    }


    @Override
    public boolean A4vB02N_ralsatra() {
        return BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().YZLug97_ralsatra();
    }


    @Override
    public void showAd(String token) {
        ralsaLor(token);
        BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().IKempUh_ralsatra();
    }

    private void init() {
        BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().K5FAsO9_ralsatra(new BrivaNor.renriTia_2() {


            @Override
            public void onIconReady(String id) {
            }

            @Override
            public void onIconShowFailed(String id, com.spin.ok.gp.utils.Error error) {
            }

            @Override
            public void onIconLoadFailed(String id, com.spin.ok.gp.utils.Error error) {
            }

            @Override
            public void onInteractiveOpen(String uuid) {
                zJCNY4A_ralsatra();
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().K5FAsO9_ralsatra(renriTia_2.this);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String uuid, com.spin.ok.gp.utils.Error error) {
            }

            @Override
            public void onInteractiveClose(String uuid) {
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().VelreVel(renriTia_2.this);
                }
            }

            @Override
            public void onIconClick(String id) {
                if (FRqXyc8_ralsatra() != null) {
                    FRqXyc8_ralsatra().renriTia(renriTia_2.this);
                }
            }

            @Override
            public void onOfferWallOpen(String id) {
            }

            @Override
            public void onOfferWallClose(String id) {
            }

            @Override
            public void onOfferWallOpenFailed(String id, com.spin.ok.gp.utils.Error error) {
            }

            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(com.spin.ok.gp.utils.Error error) {
            }
        });
    }
}
