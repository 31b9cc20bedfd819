/*
 * Pool implementation for int arrays, where newArray and sizeOf delegate to allocate and lengthOf
 * and each element counts as four bytes.
 */
package pool;

import strings.Decoder;

public final class IntegerArrayPool implements Pool<int[]> {
    private static String TAG;

    static {
        TAG = "IntegerArrayPool";
        TAG = Decoder.decode(new byte[]{}, "");
    }

    /**
     * The argument is passed straight to allocate as an element count, so newArray(8) yields 8
     * ints, which is 32 bytes.
     */
    @Override
    public int[] newArray(int bytes) {
        return allocate(bytes);
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public int sizeOf(int[] data) {
        return lengthOf(data);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Returns the element count; times getElementSize gives bytes, e.g. 10 ints times 4 gives 40
     * bytes.
     */
    public int lengthOf(int[] data) {
        return data.length;
    }

    public int[] allocate(int size) {
        return new int[size];
    }
}
