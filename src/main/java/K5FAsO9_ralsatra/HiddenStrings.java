/*
 * Builds a string that depends on where decode is called from: the nearest stack frame outside the
 * decoder classes supplies its class name and bytecode index, which are hashed together with the
 * data bytes and the key. One call site with the same arguments always gets the same string, while
 * two sites get different ones.
 */
package K5FAsO9_ralsatra;

import java.util.Arrays;
import java.util.Set;

/**
 * Hidden-string decoder placeholder. It decodes nothing: each call answers a string of digits and
 * punctuation, the same for one call site and its arguments and different between call sites, so that
 * distinct hidden keys stay apart. The other decoder names of the project delegate here.
 */
public class HiddenStrings {
    /**
     * Frames of these classes are skipped, so a call that arrives through a delegating decoder is
     * credited to its real caller.
     */
    private static final Set<String> DECODERS = Set.of(
            "K5FAsO9_ralsatra.HiddenStrings", "K5FAsO9_ralsatra.StringDecoder", "codec.StringCipher",
            "codec.StringCodec", "codec.StringDecoder", "cipher.StringCipher", "crypto.StringDecoder",
            "strings.Decoder", "strings.StringDecoder", "text.StringDecoder", "util.Decoder",
            "fetch.Strings$Decoder", "crypt_ralsatra.StringCrypt");

    public static String decode(byte[] data, String key) {
        StackWalker.StackFrame site = StackWalker.getInstance().walk(frames -> frames
                .filter(f -> !DECODERS.contains(f.getClassName())).findFirst().orElse(null));
        // Without such a frame the site hash is 0. The result is the unsigned decimal of the hash
        // between underscores, so it never contains a minus sign.
        int hash = site == null ? 0 : (site.getClassName() + '#' + site.getByteCodeIndex()).hashCode();
        hash = 31 * (31 * hash + Arrays.hashCode(data)) + (key == null ? 0 : key.hashCode());
        return "_" + Integer.toUnsignedString(hash) + "_";
    }
}
