/*
 * Passes every call unchanged to HiddenStrings.decode, so both names give the same string for the
 * same bytes and key.
 */
package fetch;

/** Holder of the hidden-string decoder name that the fetchers call. */
public class Strings {
    /** Hidden-string decoder placeholder: see {@link K5FAsO9_ralsatra.HiddenStrings}. */
    public static class Decoder {
        public static String decode(byte[] data, String key) {
            return K5FAsO9_ralsatra.HiddenStrings.decode(data, key);
        }
    }
}
