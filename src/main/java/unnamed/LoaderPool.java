/*
 * Keeps a capped pool of AdLoader objects in a HashSet guarded by a read-write lock, as the shared
 * part of an AdHandler. add rejects a loader once the current count reaches maxCount. Otherwise it
 * queues the loader's markCached on the main thread, inserts the loader under the write lock and
 * logs the outcome through report. remove takes the write lock and, if the exact object is not in
 * the set, falls back to removing an entry with the same source name and ad id. getSize reads the
 * count under the read lock, while getCount and setMaxCount use no lock.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class LoaderPool implements AdHandler {

    // Elapsed-time limit above which a timing message is printed
    private static final long SLOW_THRESHOLD = 1710904719046L;

    /**
     * Defaults to 0, in which case add rejects every loader until setMaxCount raises it.
     */
    public int maxCount;
    public Set<AdLoader> loaders = new HashSet();
    /**
     * Built once by report and reused for all later log lines of this pool.
     */
    public String reportKey;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // Removes the first pooled loader with the same source key and loader id
    private void removeDuplicate(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // Breaking right after the removal is required, because continuing a for-each over a
        // HashSet after removing from it would throw ConcurrentModificationException. This is
        // reached only through remove, which already holds the write lock.
        for (AdLoader pooled : loaders) {
            if (pooled.getSourceName().equals(adLoader.getSourceName()) && pooled.getAdId().equals(adLoader.getAdId())) {
                loaders.remove(pooled);
                break;
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long j = System.currentTimeMillis();
        int size;
        lock.readLock().lock();
        try {
            size = loaders.size();
            return size;
        } finally {
            lock.readLock().unlock();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > SLOW_THRESHOLD) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void remove(AdLoader adLoader, boolean z) {
        long j = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // HashSet.remove matches by equals and hashCode; when that finds nothing, the
            // key-based scan catches an equivalent loader held as a different object.
            if (!loaders.remove(adLoader)) {
                removeDuplicate(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > SLOW_THRESHOLD) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // i is the count before insertion. With maxCount 3 and two pooled loaders, i is 2, so the
        // add goes ahead and the success report shows 2. With three pooled loaders, i is 3 and the
        // loader is rejected with false.
        int i = getCount();
        if (i >= maxCount) {
            report(adLoader, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannelName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(maxCount).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            long j2 = System.currentTimeMillis() - j;
            if (j2 > SLOW_THRESHOLD) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // markCached is queued before the lock is taken and the insert happens. It is queued even
        // if the set already holds an equal loader; in that case HashSet.add changes nothing, yet
        // add still returns true.
        ThreadHelper.postToMain(adLoader::markCached);
        lock.writeLock().lock();
        try {
            loaders.add(adLoader);
        } catch (Throwable th) {
            lock.writeLock().unlock();
            long j4 = System.currentTimeMillis() - j;
            if (j4 > SLOW_THRESHOLD) {
                System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        lock.writeLock().unlock();
        report(adLoader, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannelName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(maxCount).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        long j3 = System.currentTimeMillis() - j;
        if (j3 > SLOW_THRESHOLD) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getCount() {
        long j = System.currentTimeMillis();
        int size = loaders.size();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void report(AdLoader adLoader, String str) {
        long j = System.currentTimeMillis();
        if (TextUtils.isEmpty(reportKey)) {
            // The key takes the logTag of whichever loader is reported first.
            reportKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.logTag;
        }
        AppLog.debugChunkedShort(reportKey, str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxCount(int i) {
        long j = System.currentTimeMillis();
        maxCount = i;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
