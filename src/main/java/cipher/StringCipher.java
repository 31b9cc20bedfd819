/*
 * Forwards decrypt unchanged to K5FAsO9_ralsatra.HiddenStrings.decode, passing data and key
 * through and returning its result.
 */
package cipher;

/** Hidden-string decoder placeholder: see {@link K5FAsO9_ralsatra.HiddenStrings}. */
public class StringCipher {
    public static String decrypt(byte[] data, String key) {
        return K5FAsO9_ralsatra.HiddenStrings.decode(data, key);
    }
}
