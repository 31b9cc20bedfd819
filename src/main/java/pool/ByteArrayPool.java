/*
 * Pool implementation for byte arrays, where newArray and sizeOf delegate to allocate and lengthOf
 * and each element counts as one byte.
 */
package pool;

import strings.Decoder;

public final class ByteArrayPool implements Pool<byte[]> {
    private static String TAG;

    static {
        // This literal is overwritten at once by the decoded value on the next line, so getTag
        // returns the decoded string.
        TAG = "ByteArrayPool";
        TAG = Decoder.decode(new byte[]{}, "");
    }

    @Override
    public byte[] newArray(int len) {
        return allocate(len);
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public int sizeOf(byte[] bytes) {
        return lengthOf(bytes);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Returns the element count, not bytes; multiply by getElementSize for a byte size, e.g. 10
     * elements times 1 gives 10 bytes.
     */
    public int lengthOf(byte[] bytes) {
        return bytes.length;
    }

    public byte[] allocate(int size) {
        return new byte[size];
    }
}
