/*
 * Gives Glide's DiskLruCacheFactory a directory getter that chooses a location only when the cache
 * directory is requested. It returns the app's internal cache folder, or a subfolder of it, when
 * that path already exists. Otherwise it returns the matching external cache path if the external
 * cache is writable, and otherwise the internal path anyway.
 */
package MelmeTia;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class FallbackDiskCache extends DiskLruCacheFactory {

    public FallbackDiskCache(final Context context) {
        // Both shorter constructors pass a decoded subfolder name; this one also uses Glide's
        // default disk cache size.
        this(context, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }

    public FallbackDiskCache(final Context context, long diskCacheSize) {
        this(context, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), diskCacheSize);
    }

    public FallbackDiskCache(final Context context, final String subDirName, long diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                File cacheDir = internalCacheDir();
                // The existence test applies to the subfolder path. A subfolder that has not been
                // created yet fails it, so the external location can win even when the internal
                // cache works.
                if (cacheDir != null && cacheDir.exists()) {
                    return cacheDir;
                }
                // Fall back to the external cache only when it is writable
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null && externalCacheDir.canWrite()) {
                    if (subDirName != null) {
                        // Only the external base folder was checked for writability; the subfolder
                        // itself is not tested.
                        return new File(externalCacheDir, subDirName);
                    }
                    return externalCacheDir;
                }
                // This is null when getCacheDir returned null and the external cache is missing or
                // not writable.
                return cacheDir;
            }

            private File internalCacheDir() {
                File file = context.getCacheDir();
                if (file == null) {
                    return null;
                }
                if (subDirName != null) {
                    return new File(file, subDirName);
                }
                return file;
            }
        }, diskCacheSize);
    }
}
