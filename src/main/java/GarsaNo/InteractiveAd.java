/*
 * Adapts the SpinManager singleton to the BaseFullScreenAd contract. Readiness and showing are
 * passed to the singleton's current interactive unit. The constructor registers a secondary
 * callback that turns interactive open and close events and icon clicks into onAdShown, onAdClosed
 * and onAdClicked on this ad's listener. All other callback events, including load and open
 * failures, have empty bodies, so no listener hears of them.
 */
package GarsaNo;

import android.content.Context;

public class InteractiveAd extends URyhRWi_ralsatra.BaseFullScreenAd {

    public InteractiveAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        // Called after setNetwork, so the callback is registered before any caller can show the
        // ad.
        init();
    }


    @Override
    public boolean checkReady() {
        // Readiness reflects whichever interactive unit the singleton currently holds, not the
        // unit id passed to the constructor.
        return BrivaNor.SpinManager.getInstance().isCurrentInteractiveReady();
    }


    @Override
    public void showAd(String token) {
        // The token is only stored as the unit id; openCurrentInteractive takes no argument, so
        // the token does not choose what opens.
        setUnitId(token);
        BrivaNor.SpinManager.getInstance().openCurrentInteractive();
    }

    private void init() {
        BrivaNor.SpinManager.getInstance().setSecondaryListener(new BrivaNor.AdCallback() {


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
                // recordShow runs before the listener check, so a show is recorded even when no
                // listener is attached.
                recordShow();
                if (getListener() != null) {
                    getListener().onAdShown(InteractiveAd.this);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String uuid, com.spin.ok.gp.utils.Error error) {
            }

            @Override
            public void onInteractiveClose(String uuid) {
                if (getListener() != null) {
                    getListener().onAdClosed(InteractiveAd.this);
                }
            }

            @Override
            public void onIconClick(String id) {
                // An icon click is reported to the listener as a click on this ad.
                if (getListener() != null) {
                    getListener().onAdClicked(InteractiveAd.this);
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
