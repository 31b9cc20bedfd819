/*
 * Three string key constants, each filled once by decoding in the static initializer when the
 * class first loads.
 */
package core;

import strings.Decoder;

public class AdjustKeys {
    public static final String attributionTimeKey;
    public static final String networkKey;
    public static final String noOrganicNetworkKey;

    static {
        noOrganicNetworkKey = Decoder.decode(new byte[]{}, "");
        networkKey = Decoder.decode(new byte[]{}, "");
        attributionTimeKey = Decoder.decode(new byte[]{}, "");
    }
}
