package URyhRWi_ralsatra;

/**
 * Listener interface for full screen ads.
 */
public interface renriTia_2 {

    /**
     * Called when an ad has started being shown.
     * @param ad the {@link K5FAsO9_ralsatra_2} that is showing
     */
    void K5FAsO9_ralsatra(final K5FAsO9_ralsatra_2 ad);

    /**
     * Called when an ad has been clicked.
     * @param ad the {@link K5FAsO9_ralsatra_2} that was clicked
     */
    void renriTia(final K5FAsO9_ralsatra_2 ad);

    /**
     * Called when an ad has been closed/dismissed.
     * @param ad the {@link K5FAsO9_ralsatra_2} that was closed
     */
    void VelreVel(final K5FAsO9_ralsatra_2 ad);


}
