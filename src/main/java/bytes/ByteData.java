/*
 * Wraps a byte array so its contents never change after construction: of stores a copy of the
 * input, and toByteArray hands out a fresh copy.
 */
package bytes;

import java.nio.charset.StandardCharsets;

/** The bytes of one binary frame. */
public final class ByteData {
    private final byte[] data;

    private ByteData(byte[] data) {
        this.data = data;
    }

    public static ByteData of(byte[] data) {
        return new ByteData(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    /**
     * Decodes with UTF-8 on every call; malformed sequences become replacement characters rather
     * than throwing.
     */
    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
