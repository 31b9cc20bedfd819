package URyhRWi_ralsatra;

/**
 * Listener interface for full screen ads.
 */
public interface FullScreenAdListener {

    /**
     * Called when an ad has started being shown.
     * @param ad the {@link BaseFullScreenAd} that is showing
     */
    void onAdShown(final BaseFullScreenAd ad);

    /**
     * Called when an ad has been clicked.
     * @param ad the {@link BaseFullScreenAd} that was clicked
     */
    void onAdClicked(final BaseFullScreenAd ad);

    /**
     * Called when an ad has been closed/dismissed.
     * @param ad the {@link BaseFullScreenAd} that was closed
     */
    void onAdClosed(final BaseFullScreenAd ad);


}
