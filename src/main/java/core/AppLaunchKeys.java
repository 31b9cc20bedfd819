/*
 * One event-name constant, decoded once when the class first loads.
 */
package core;

import strings.Decoder;

public class AppLaunchKeys {
    public static final String appLaunchEvent;

    static {
        appLaunchEvent = Decoder.decode(new byte[]{}, "");
    }
}
