/*
 * Tests that AssetCacheManager evicts its least recently used files once their total size passes
 * its limit. download writes files of a chosen length and modification time outside the cache.
 * putFile takes each into the cache under a URL and returns the cached file, and getFile looks
 * files up by that URL.
 */
package com.fenreria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetCacheManagerTest {
    /** A file of the given length outside the cache (sparse, so a large one costs no disk). */
    private static File download(String name, long length, long modified) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        // Distinct modification times give the files a clear age order: a oldest, then b, then c.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void pastItsLimitTheCacheDropsItsLeastRecentlyUsedFiles() throws Exception {
        AssetCacheManager cache = AssetCacheManager.getInstance(RuntimeEnvironment.getApplication());
        File oldest = cache.putFile("https://cdn/a.png", download("a", 10, 1000));
        File older = cache.putFile("https://cdn/b.png", download("b", 10, 2000));

        cache.putFile("https://cdn/c.png", download("c", 10, 3000));
        // Three 10-byte files are far below the limit, so nothing is dropped yet.
        assertTrue(oldest.exists());
        // 150 MiB plus one byte (157286401 bytes) pushes the total past the limit, so the two
        // oldest files go while c and the new file remain.
        cache.putFile("https://cdn/big.mp4", download("big", 150L * 1024 * 1024 + 1, System.currentTimeMillis()));
        assertFalse(oldest.exists());
        assertFalse(older.exists());
        assertNotNull(cache.getFile("https://cdn/big.mp4"));
        assertNotNull(cache.getFile("https://cdn/c.png"));
        // Only c and big are left in the cache directory.
        assertEquals(2, new File(cache.getCacheDirectory()).list().length);
    }
}
