/*
 * Counts ad loads of types 4 and 6, keeping a running total in an MMKV store so it outlasts the
 * process. The total is read once when an instance is created. Each qualifying loadAd call raises
 * it under a write lock, logs the ad id and new total, passes the total as a string to the
 * caller's Callback2, then writes it back to the store. Null loaders and other types return
 * without touching the count. The callback given to setCallback is not kept, so results reach only
 * the Callback2 passed to loadAd.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountReporter implements AdLoadCallback {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sessionKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Only the write lock is ever taken, so whole increment, log, callback and store sequences run
     * one at a time across threads.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Read once per instance and 0 when the store has no entry; this is the in-memory total that
     * loadAd raises.
     */
    private int showCount = store.getInt(StringDecoder.decode(new byte[]{},
            new byte[]{}), 0);

    @Override
    public void loadAd(AdLoader adLoader, Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            // The timing print runs only when the elapsed time exceeds this fixed threshold and
            // never changes the result.
            if (duration > 1710904719079L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Only types 6 and 4 count; e.g. a loader of type 5 returns here and the total stays as it
        // was.
        if (adType != 6 && adType != 4) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719079L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lock.writeLock().lock();
        try {
            // The increment comes before the callback and the store write, so if either throws,
            // the in-memory count stays raised while the stored value lags until a later call
            // succeeds.
            showCount++;
            String id = adLoader.getAdId();
            String logId = logTag;
            AppLog.debugChunkedShort(logId, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            AppLog.debugChunkedShort(logId, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // The callback sees the new count before it is persisted; a null callback2 throws
            // here, after the increment.
            callback2.onResult(String.valueOf(showCount));
            store.encode(countKey, showCount);
        } catch (Throwable e) {
            // The lock is released here on the exceptional path and again below on the normal
            // path, so every way out of the locked section unlocks once before the exception is
            // rethrown.
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719079L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719079L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the given callback; loadAd reports only through its own argument.
     */
    @Override
    public void setCallback(Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719079L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports event type 5, whatever the state.
     */
    @Override
    public int getEventType() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719079L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
