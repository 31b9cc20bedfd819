/*
 * Checks ResourceLruCache's size limit, its listener and its memory trimming. The cache has a
 * limit of 10 and each resource is 4 bytes. Items pushed out by size or trimming reach the
 * listener, while an explicit remove does not.
 */
package MelmeTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import selviNor.BytesResource;

public class ResourceLruCacheTest {
    @Test
    public void evictsLeastRecentlyUsedToListenerAndTrimsOnMemoryPressure() {
        List<Resource<?>> removed = new ArrayList<>();
        ResourceLruCache cache = new ResourceLruCache(10);
        cache.setResourceRemovedListener(removed::add);
        BytesResource a = new BytesResource(new byte[4]), b = new BytesResource(new byte[4]), c = new BytesResource(new byte[4]);
        cache.put(new ObjectKey("a"), a);
        cache.put(new ObjectKey("b"), b);
        // The third put brings the size to 12, which is over 10, so the oldest entry "a" is
        // evicted.
        cache.put(new ObjectKey("c"), c);
        assertEquals(List.of(a), removed);

        // An explicit remove returns the resource without telling the listener.
        assertSame(b, cache.remove(new ObjectKey("b")));
        assertEquals(List.of(a), removed);
        cache.put(new ObjectKey("d"), new BytesResource(new byte[4]));
        // With c and d cached the size is 8, and trimming for a hidden UI removes the older c,
        // leaving d at 4.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(List.of(a, c), removed);
        assertEquals(4, cache.getCurrentSize());

        // Background pressure empties the cache, so d becomes the third resource to reach the
        // listener.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, cache.getCurrentSize());
        assertEquals(3, removed.size());
    }
}
