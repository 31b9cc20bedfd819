package BrivaNor;

import com.spin.ok.gp.utils.Error;

public interface AdCallback
{
    void onInitSuccess();
    void onInitFailed(Error error);
    void onIconReady(String p);
    void onIconLoadFailed(String p, Error error);
    void onIconShowFailed(String p, Error error);
    void onIconClick(String p);
    void onInteractiveOpen(String p);
    void onInteractiveClose(String p);
    void onInteractiveOpenFailed(String p, Error error);
    void onOfferWallOpen(String p);
    void onOfferWallClose(String p);
    void onOfferWallOpenFailed(String p, Error error);
}
