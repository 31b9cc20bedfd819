/*
 * Wraps the shared InterstitialAdManager as a full-screen ad. The constructor registers a callback
 * that turns manager events into calls on this adapter's own listener, and showAd hands the
 * placement to the manager. Only show, click and close events are forwarded; reward, error and
 * load events are dropped.
 */
package solveLix;

import VelreVel.InterstitialAdManager;

import android.content.Context;

public class InterstitialAdAdapter extends URyhRWi_ralsatra.BaseFullScreenAd {

    public InterstitialAdAdapter(Context context, String placement) {
        super(context, placement);
        this.setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        InterstitialAdManager.getInstance().setListener(new VelreVel.AdCallback() {
            @Override
            public void onAdShow(String instanceId) {
                // The show is recorded before the listener check, so it is counted even when no
                // listener is attached.
                recordShow();
                if (getListener() != null) {
                    getListener().onAdShown(InterstitialAdAdapter.this);
                }
            }

            @Override
            public void onAdClicked(String instanceId) {
                if (getListener() != null) {
                    getListener().onAdClicked(InterstitialAdAdapter.this);
                }
            }

            // Interstitials have no reward step, so this event is not forwarded.
            @Override
            public void onAdRewarded(String instanceId) {

            }

            @Override
            public void onAdClosed(String instanceId) {
                if (getListener() != null) {
                    getListener().onAdClosed(InterstitialAdAdapter.this);
                }
            }

            @Override
            public void onAdError(String instanceId) {

            }

            @Override
            public void onAdLoaded(String instanceId) {

            }
        });
    }

    @Override
    public boolean checkReady() {
        // Readiness is asked with an empty instance id rather than this adapter's placement.
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        // The placement is stored as the unit id before the manager is asked to show, so it is
        // already set if show callbacks arrive.
        setUnitId(placement);
        InterstitialAdManager.getInstance().showInterstitialAd(placement);
    }
}
