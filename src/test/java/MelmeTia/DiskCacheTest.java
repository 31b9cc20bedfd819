/*
 * Checks where the disk caches put their directory and how KeyedLocks blocks. The internal cache
 * builds under the app's cache dir. The fallback cache uses the external cache dir unless an
 * internal directory of that name already exists. Write locks block only callers of the same key,
 * and releasing a key nobody holds throws.
 */
package MelmeTia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void internalCacheBuildsInItsSubdirectory() {
        assertNotNull(new InternalDiskCache(context, "img", 1 << 20).build());
        assertTrue(new File(context.getCacheDir(), "img").isDirectory());
    }

    @Test
    public void fallbackCacheUsesExternalDirUnlessTheInternalOneExists() {
        // With no internal "ext" directory, the fallback builds in the external cache dir and
        // creates nothing internally.
        assertNotNull(new FallbackDiskCache(context, "ext", 1 << 20).build());
        assertTrue(new File(context.getExternalCacheDir(), "ext").isDirectory());
        assertFalse(new File(context.getCacheDir(), "ext").exists());

        // The internal directory is created first, so the fallback picks it and the external one
        // never appears.
        assertTrue(new File(context.getCacheDir(), "int").mkdirs());
        assertNotNull(new FallbackDiskCache(context, "int", 1 << 20).build());
        assertFalse(new File(context.getExternalCacheDir(), "int").exists());
    }

    @Test
    public void writeLocksHoldBackTheSameKeyOnly() throws Exception {
        KeyedLocks locks = new KeyedLocks();
        CountDownLatch otherKeyDone = new CountDownLatch(1);
        AtomicBoolean gotSameKey = new AtomicBoolean();
        locks.acquire("a");
        Thread other = new Thread(() -> {
            // Key "b" is free even while "a" is held by the test thread, so this acquire returns
            // at once.
            locks.acquire("b");
            locks.release("b");
            otherKeyDone.countDown();
            locks.acquire("a");
            gotSameKey.set(true);
            locks.release("a");
        });
        other.start();
        assertTrue(otherKeyDone.await(5, TimeUnit.SECONDS));
        // After 200 ms the thread is still waiting on "a", which the test thread holds, so
        // gotSameKey is still false.
        other.join(200);
        assertFalse(gotSameKey.get());
        // Only this release lets the other thread take "a" and finish.
        locks.release("a");
        other.join(5000);
        assertTrue(gotSameKey.get());
        // "a" has now been released by both threads, and one more release throws a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> locks.release("a"));
    }
}
