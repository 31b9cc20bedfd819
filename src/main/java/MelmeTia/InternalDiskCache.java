/*
 * Gives Glide's DiskLruCacheFactory a directory getter that always uses the app's internal cache
 * folder, or a named subfolder of it. The path is resolved only when the directory is requested.
 */
package MelmeTia;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class InternalDiskCache extends DiskLruCacheFactory {


    public InternalDiskCache(final Context context) {
        // The two shorter constructors pass a decoded subfolder name; this one also uses Glide's
        // default cache size.
        this(context, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }

    public InternalDiskCache(final Context context, long diskCacheSize) {
        this(context, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), diskCacheSize);
    }

    public InternalDiskCache(final Context context, final String subDirectory, long size) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                final File cacheDir = context.getCacheDir();
                // With no internal cache directory the getter returns null to the factory.
                if (cacheDir == null) {
                    return null;
                }

                // A null subDirectory means the cache sits directly in the cache root.
                if (subDirectory != null) {
                    return new File(cacheDir, subDirectory);
                }

                return cacheDir;
            }
        }, size);
    }
}
