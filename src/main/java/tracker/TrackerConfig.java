/*
 * Reads both values from the manifest meta-data through AppUtils, using the app context.
 */
package tracker;

import obriRel.AppUtils;
import rallaZo.AppContext;

/** The event tracker's app id and key, read from the manifest's meta-data; without them the tracker stays idle. */
public class TrackerConfig {
    public static long getAppId() {
        try {
            // A value that does not parse as a long, such as 12ab, yields -1 instead of throwing.
            return Long.parseLong(AppUtils.getMetaData(AppContext.getContext(), "tracker.app_id"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getAppKey() {
        return AppUtils.getMetaData(AppContext.getContext(), "tracker.app_key");
    }
}
