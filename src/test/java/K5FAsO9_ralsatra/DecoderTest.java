/*
 * Checks the decoders' placeholder output. Calls from one call site in a loop return equal strings
 * made only of digits and punctuation. Two call sites on the same line give different results, and
 * so do two different decoder classes.
 */
package K5FAsO9_ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecoderTest {
    @Test
    public void placeholderIsStablePerCallSiteAndDistinctBetweenSites() {
        String[] loop = new String[2];
        for (int i = 0; i < 2; i++) {
            loop[i] = codec.StringCodec.decode(new byte[]{}, "");
        }
        assertEquals(loop[0], loop[1]);
        assertTrue(loop[0].matches("[\\d\\p{Punct}]+"));

        String first = strings.Decoder.decode(new byte[]{}, ""), second = strings.Decoder.decode(new byte[]{}, "");
        assertNotEquals(first, second);
        assertNotEquals(loop[0], fetch.Strings.Decoder.decode(new byte[]{}, ""));
    }
}
