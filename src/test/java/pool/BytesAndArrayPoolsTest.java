/*
 * Checks that BytesResource returns the very array it wraps and reports its length as its size,
 * and that each pool's byte size is element count times element size: 8 for eight bytes, and 32
 * for eight ints at 4 bytes each.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;

import selviNor.BytesResource;

public class BytesAndArrayPoolsTest {
    @Test
    public void resourceHandsBackItsBytesAndPoolsCountBytes() {
        byte[] bytes = new byte[6];
        Resource<byte[]> resource = new BytesResource(bytes);
        assertSame(bytes, resource.get());
        assertEquals(6, resource.getSize());

        Pool<byte[]> bytePool = new ByteArrayPool();
        assertEquals(8, bytePool.sizeOf(bytePool.newArray(8)) * bytePool.getElementSize());
        Pool<int[]> intPool = new IntegerArrayPool();
        assertEquals(32, intPool.sizeOf(intPool.newArray(8)) * intPool.getElementSize());
    }
}
