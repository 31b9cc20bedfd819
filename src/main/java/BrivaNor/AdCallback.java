/*
 * Receives events from SpinManager: SDK init success or failure, then per-placement icon ready,
 * load, show and click, interactive open and close, and offer-wall open and close, with an Error
 * on each failure.
 */
package BrivaNor;

import com.spin.ok.gp.utils.Error;

public interface AdCallback
{
    void onInitSuccess();
    void onInitFailed(Error error);
    void onIconReady(String placementId);
    void onIconLoadFailed(String placementId, Error error);
    void onIconShowFailed(String placementId, Error error);
    void onIconClick(String placementId);
    void onInteractiveOpen(String placementId);
    void onInteractiveClose(String placementId);
    void onInteractiveOpenFailed(String placementId, Error error);
    void onOfferWallOpen(String placementId);
    void onOfferWallClose(String placementId);
    void onOfferWallOpenFailed(String placementId, Error error);
}
