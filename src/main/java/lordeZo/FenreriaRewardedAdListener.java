/*
 * Callbacks for one rewarded ad's life: load success or failure, shown or show error, completed,
 * closed and clicked, each passed the ad and, for failures, an AdError.
 */
package lordeZo;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public interface FenreriaRewardedAdListener {
    void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd);
    void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError);
    void onRewardedAdShowed(FenreriaAd fenreriaAd);
    void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError);
    void onRewardedAdCompleted(FenreriaAd fenreriaAd);
    void onRewardedAdClosed(FenreriaAd fenreriaAd);
    void onRewardedAdClick(FenreriaAd fenreriaAd);
}
