package VelreVel;

public interface K5FAsO9_ralsatra_2 {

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
    void UBC16k5_ralsatra(String msg);

    /**
     * Ad rewarded.
     */
    void onAdRewarded(String pid);


    /**
     * Ad shown.
     */
    void onAdShow(String pid);

}
