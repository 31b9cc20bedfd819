/*
 * Readiness has no state of its own: it is true once the attribution data holder has a context,
 * and is answered through one shared instance.
 */
package EvdeRel;

/** Whether the ad id can be asked for yet: the attribution SDK that answers it has been started. */
public class AdIdReadiness {
    private static final AdIdReadiness INSTANCE = new AdIdReadiness();

    public static AdIdReadiness getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return FqMhNKh_ralsatra.AdjustData.getContext() != null;
    }
}
