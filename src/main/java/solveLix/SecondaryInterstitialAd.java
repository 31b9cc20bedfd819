/*
 * Adapts the AdSdk interstitial API to the full-screen ad base type. The SDK reports events with
 * its own ad object. Each handler copies that object's network onto this wrapper before telling
 * the listener, so the first label holds only until an event arrives. Readiness and display go
 * straight to AdSdk.
 */
package solveLix;

import android.content.Context;

public class SecondaryInterstitialAd extends URyhRWi_ralsatra.BaseFullScreenAd {
    public SecondaryInterstitialAd(Context context, String placement) {
        super(context, placement);
        this.setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        melvizo.AdSdk.setInterstitialListener(new URyhRWi_ralsatra.FullScreenAdListener() {
            @Override
            public void onAdShown(URyhRWi_ralsatra.BaseFullScreenAd interstitialAd) {
                // Copying the network first means the listener sees the network that served the
                // ad.
                setNetwork(interstitialAd.getNetwork());
                recordShow();
                if (getListener() != null) {
                    getListener().onAdShown(SecondaryInterstitialAd.this);
                }
            }

            @Override
            public void onAdClicked(URyhRWi_ralsatra.BaseFullScreenAd interstitialAd) {
                setNetwork(interstitialAd.getNetwork());
                if (getListener() != null) {
                    getListener().onAdClicked(SecondaryInterstitialAd.this);
                }
            }

            @Override
            public void onAdClosed(URyhRWi_ralsatra.BaseFullScreenAd interstitialAd) {
                setNetwork(interstitialAd.getNetwork());
                if (getListener() != null) {
                    getListener().onAdClosed(SecondaryInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean checkReady() {
        // Readiness is checked with an empty id rather than a placement.
        return melvizo.AdSdk.hasInterstitialAd("");
    }

    @Override
    public void showAd(String str) {
        // The id is stored before the SDK call so it is set when the show events arrive.
        setUnitId(str);
        melvizo.AdSdk.showInterstitialAd(str);
    }
}
