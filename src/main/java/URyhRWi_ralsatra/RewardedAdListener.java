package URyhRWi_ralsatra;

/**
 * Listener interface for rewarded video ads.
 */
public interface RewardedAdListener {

    /**
     * Called when an ad has started being shown.
     * @param ad the {@link BaseRewardedAd} that is showing
     */
    void onAdShown(final BaseRewardedAd ad);

    /**
     * Called when the user is to be rewarded.
     * @param ad the {@link BaseRewardedAd} that gave the reward
     */
    void onAdRewarded(final BaseRewardedAd ad);

    /**
     * Called when an ad has been clicked.
     * @param ad the {@link BaseRewardedAd} that was clicked
     */
    void onAdClicked(final BaseRewardedAd ad);

    /**
     * Called when an ad has been closed/dismissed.
     * @param ad the {@link BaseRewardedAd} that was closed
     */
    void onAdClosed(final BaseRewardedAd ad);

}
