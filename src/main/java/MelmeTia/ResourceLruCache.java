/*
 * A Glide memory cache built on Glide's generic LruCache. Each Resource's getSize is its weight,
 * evicted resources go to the registered ResourceRemovedListener, and trimMemory turns Android
 * trim levels into a full clear or a trim to half of the maximum size.
 */
package MelmeTia;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public class ResourceLruCache extends com.bumptech.glide.util.LruCache implements MemoryCache {
    private MemoryCache.ResourceRemovedListener listener;
    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemEvicted(Object key, Object oldValue) {
        // The untyped hook casts and forwards to the typed overload, which subclasses can
        // override.
        onItemEvicted((Key) key, (Resource) oldValue);
    }

    protected void onItemEvicted(Key key, Resource<?> oldValue) {
        // With no listener attached, evictions are silent.
        if (listener != null && oldValue != null) {
            listener.onResourceRemoved(oldValue);
        }
    }

    @Override
    protected int getSize(Object item) {
        return sizeOf((Resource) item);
    }

    protected int sizeOf(Resource<?> item) {
        if (item == null) {
            // A null item falls back to the base class's size for null.
            return super.getSize(null);
        }
        return item.getSize();
    }

    @Override
    public void trimMemory(int level) {
        // Background level and above empty the cache. UI_HIDDEN and above, or RUNNING_CRITICAL,
        // trim to half; for example, a 100 MB maximum trims to 50 MB. Any other level does
        // nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public Resource remove(Key key) {
        return (Resource) super.remove(key);
    }

    @Override
    public Resource put(Key key, Resource resource) {
        return (Resource)super.put(key, resource);
    }
}
