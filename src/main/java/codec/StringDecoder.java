package codec;

/** Hidden-string decoder placeholder: see {@link K5FAsO9_ralsatra.K5FAsO9_ralsatra_2}. */
public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(data, key);
    }
}
