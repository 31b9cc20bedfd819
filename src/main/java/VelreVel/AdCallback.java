package VelreVel;

public interface AdCallback {

    /**
     * Ad clicked.
     */
    void onAdClicked(String pid);

    /**
     * Ad closed.
     */
    void onAdClosed(String pid);

    /**
     * Ad loaded.
     */
    void onAdLoaded(String pid);

    /**
     * Ad error.
     */
    void onAdError(String msg);

    /**
     * Ad rewarded.
     */
    void onAdRewarded(String pid);


    /**
     * Ad shown.
     */
    void onAdShow(String pid);

}
