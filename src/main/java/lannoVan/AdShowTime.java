/*
 * Reads the last interstitial time from VelreVel.AdFacade on every call through one shared
 * instance, keeping no copy of its own.
 */
package lannoVan;

/** The time of the last interstitial, which the script bridge's interval gate reads. */
public class AdShowTime {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AdShowTime INSTANCE = new AdShowTime();

    public static AdShowTime getInstance() {
        return INSTANCE;
    }

    // the time the ad facade keeps, set when an interstitial shows and when it closes
    public long getLastAdShowTime() {
        return VelreVel.AdFacade.getInstance().getLastAdShowTime();
    }
}
