package tracker;

import obriRel.VelreVel_2;
import rallaZo.lannoVan_2;

/** The event tracker's app id and key, read from the manifest's meta-data; without them the tracker stays idle. */
public class TrackerConfig {
    public static long getAppId() {
        try {
            return Long.parseLong(VelreVel_2.getMetaData(lannoVan_2.getContext(), "tracker.app_id"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getAppKey() {
        return VelreVel_2.getMetaData(lannoVan_2.getContext(), "tracker.app_key");
    }
}
