/*
 * Keeps an on-disk file cache in one subdirectory of the app cache, naming each entry by a key
 * derived from a string. putFile moves a finished file in and then trims the cache. getFile
 * returns an entry and refreshes its modification time, which trimCache uses to evict the oldest
 * entries first. The directory path is static and is set only by the constructor.
 */
package com.fenreria.sdk;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class AssetCacheManager {

    private static String cacheDirectory;
    private static AssetCacheManager instance;

    /**
     * Lazily creates the single instance; later calls ignore the context they pass.
     */
    public static synchronized AssetCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetCacheManager.class) {
                if (instance == null) {
                    instance = new AssetCacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The key is the hex hash code followed by KeyEncoder.encode of the same string; a null string
     * throws.
     */
    public static String toCacheKey(String str) {
        return Integer.toHexString(str.hashCode()) + KeyEncoder.encode(str);
    }

    private synchronized void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
    }

    private AssetCacheManager(Context context) {
        StringBuilder sb;
        File cacheDir;
        // Uses the internal cache directory, falling back to the external one only when that is
        // null.
        if (context.getCacheDir() != null) {
            sb = new StringBuilder();
            cacheDir = context.getCacheDir();
        } else {
            sb = new StringBuilder();
            cacheDir = context.getExternalCacheDir();
        }
        cacheDirectory = sb.append(cacheDir).append(File.separator).append("adflyassets").toString();
        File file = new File(cacheDirectory);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public File getFile(String str) {
        String key = toCacheKey(str);
        File file = new File(cacheDirectory + File.separator + key);
        if (!file.exists()) {
            return null;
        }
        touch(file);
        return file;
    }

    public File putFile(String str, File file) {
        String key = toCacheKey(str);
        File newFile = new File(cacheDirectory + File.separator + key);
        if (newFile.exists()) {
            newFile.delete();
        }
        // Moves rather than copies the file; on failure null is returned and any previous entry is
        // already deleted.
        if (!file.renameTo(newFile)) {
            return null;
        }
        trimCache();
        return newFile;
    }

    // When the cache exceeds 150 MB, delete the least recently used 40% of the files.
    public void trimCache() {
        synchronized (this) {
            File file = new File(cacheDirectory);
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            int i = 0;
            int total = 0;
            for (File file2 : listFiles) {
                total = (int) (total + file2.length());
            }
            long size = total;
            SizeLogger.log(size);
            if (size > 157286400L) {
                SizeLogger.log(157286400L);
                // Deletes 40% of the file count plus one, truncated, so 10 files give 5 and 3
                // files give 2.
                int length = (int) ((listFiles.length * 0.4d) + 1.0d);
                // Sorting by ascending modification time puts the least recently touched files
                // first, so they are the ones deleted.
                Arrays.sort(listFiles, new LastModifiedComparator());
                while (i < length) {
                    listFiles[i].delete();
                    i++;
                }
            }
        }
    }

    public String getCacheDirectory() {
        return cacheDirectory;
    }

    private static class LastModifiedComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            if (file1.lastModified() > file2.lastModified()) {
                return 1;
            }
            return file1.lastModified() == file2.lastModified() ? 0 : -1;
        }
    }
}
