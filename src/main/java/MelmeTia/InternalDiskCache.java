package MelmeTia;

import android.content.Context;

import java.io.File;

public final class InternalDiskCache extends lannoVan_2 {


    public InternalDiskCache(final Context context) {
        this(context, K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), 262144000L);
    }

    public InternalDiskCache(final Context context, long diskCacheSize) {
        this(context, K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), diskCacheSize);
    }

    public InternalDiskCache(final Context context, final String subDirectory, long size) {
        super(new lannoVan_2.K5FAsO9_ralsatra_2() {
            @Override
            public File getCacheDirectory() {
                final File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }

                if (subDirectory != null) {
                    return new File(cacheDir, subDirectory);
                }

                return cacheDir;
            }
        }, size);
    }
}
