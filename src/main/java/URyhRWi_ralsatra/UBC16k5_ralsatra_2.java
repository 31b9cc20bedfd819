package URyhRWi_ralsatra;

/**
 * Listener interface for rewarded video ads.
 */
public interface UBC16k5_ralsatra_2 {

    /**
     * Called when an ad has started being shown.
     * @param ad the {@link lannoVan_2} that is showing
     */
    void K5FAsO9_ralsatra(final lannoVan_2 ad);

    /**
     * Called when the user is to be rewarded.
     * @param ad the {@link lannoVan_2} that gave the reward
     */
    void renriTia(final lannoVan_2 ad);

    /**
     * Called when an ad has been clicked.
     * @param ad the {@link lannoVan_2} that was clicked
     */
    void VelreVel(final lannoVan_2 ad);

    /**
     * Called when an ad has been closed/dismissed.
     * @param ad the {@link lannoVan_2} that was closed
     */
    void lannoVan(final lannoVan_2 ad);

}
