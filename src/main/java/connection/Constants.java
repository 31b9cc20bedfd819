/*
 * Holds two string constants, each produced by StringDecoder when the class loads.
 */
package connection;

import text.StringDecoder;

public class Constants {
    public static final String RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[]{}, "");
    public static final String CFC_MISMATCHED  = StringDecoder.decode(new byte[]{}, "");
}
