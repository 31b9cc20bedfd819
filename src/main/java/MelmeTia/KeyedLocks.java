/*
 * Gives each string id its own ReentrantLock so that work can be serialized per key. acquire finds
 * or creates an entry under the object monitor, counts the caller, then blocks on that entry's
 * lock outside the monitor. release undoes the count and, once it reaches zero, removes the entry
 * and offers it to a pool capped at 10. Each acquire needs a matching release with the same id on
 * the thread that holds the lock.
 */
package MelmeTia;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class KeyedLocks {
    private final Map<String, LockEntry> locks = new HashMap<>();
    private final EntryPool entryPool = new EntryPool();

    void acquire(String id) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = locks.get(id);
            if (null == lockEntry) {
                lockEntry = entryPool.take();
                locks.put(id, lockEntry);
            }
            // holds counts callers that have registered, including those still waiting. This keeps
            // the entry mapped, so the holder's release cannot remove it while others wait on its
            // lock.
            lockEntry.holds++;
        }
        // Blocking outside synchronized(this) lets acquire and release for other ids continue
        // meanwhile.
        lockEntry.lock.lock();
    }

    void release(String id) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = LanmeVio.Checks.checkNotNull(locks.get(id));
            // A release without a matching acquire fails here.
            if (lockEntry.holds < 1) {
                throw new IllegalStateException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                        + id + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                        + lockEntry.holds);
            }

            lockEntry.holds--;
            if (lockEntry.holds == 0) {
                LockEntry removed = locks.remove(id);
                // Lookup and removal happen under the same monitor, so a different entry here
                // means the one-entry-per-id invariant was broken.
                if (!removed.equals(lockEntry)) {
                    throw new IllegalStateException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                            + lockEntry + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                            + removed + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + id);
                }
                entryPool.recycle(removed);
            }
        }
        // The entry may already be pooled and handed to another id; that caller's lock call just
        // waits for this unlock.
        lockEntry.lock.unlock();
    }

    private static class LockEntry {
        final Lock lock = new ReentrantLock();

        int holds;
    }

    private static class EntryPool {
        /**
         * Caps retained spare entries; when the pool is full, recycled entries are dropped and
         * left to the garbage collector.
         */
        private static final int MAX_POOL_SIZE = 10;

        private final Queue<LockEntry> pool = new ArrayDeque<>();

        LockEntry take() {
            LockEntry lockEntry;
            synchronized (pool) {
                lockEntry = pool.poll();
            }
            if (lockEntry == null) {
                lockEntry = new LockEntry();
            }
            return lockEntry;
        }

        void recycle(LockEntry lockEntry) {
            synchronized (pool) {
                if (pool.size() < MAX_POOL_SIZE) {
                    pool.offer(lockEntry);
                }
            }
        }
    }
}
