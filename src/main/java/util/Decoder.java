/*
 * Forwards to HiddenStrings.decode unchanged, so it gives the same result as the other decoders.
 */
package util;

/** Hidden-string decoder placeholder: see {@link K5FAsO9_ralsatra.HiddenStrings}. */
public class Decoder {
    public static String decode(byte[] data, String key) {
        return K5FAsO9_ralsatra.HiddenStrings.decode(data, key);
    }
}
