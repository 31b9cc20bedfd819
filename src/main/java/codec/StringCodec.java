/*
 * Forwards decode unchanged to K5FAsO9_ralsatra.HiddenStrings.decode, passing data and key through
 * and returning its result.
 */
package codec;

/** Hidden-string decoder placeholder: see {@link K5FAsO9_ralsatra.HiddenStrings}. */
public class StringCodec {
    public static String decode(byte[] data, String key) {
        return K5FAsO9_ralsatra.HiddenStrings.decode(data, key);
    }
}
