package GarsaNo;

import android.content.Context;

public class renriTia_2 extends URyhRWi_ralsatra.BaseFullScreenAd {

    public renriTia_2(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        init();
    }


    @Override
    public boolean checkReady() {
        return BrivaNor.K5FAsO9_ralsatra_2.XE5sbIl_ralsatra().YZLug97_ralsatra();
    }


    @Override
    public void showAd(String token) {
        setUnitId(token);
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
                recordShow();
                if (getListener() != null) {
                    getListener().onAdShown(renriTia_2.this);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String uuid, com.spin.ok.gp.utils.Error error) {
            }

            @Override
            public void onInteractiveClose(String uuid) {
                if (getListener() != null) {
                    getListener().onAdClosed(renriTia_2.this);
                }
            }

            @Override
            public void onIconClick(String id) {
                if (getListener() != null) {
                    getListener().onAdClicked(renriTia_2.this);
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
