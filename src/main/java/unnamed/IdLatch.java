/*
 * Lets threads wait until count distinct ids have reported arrival, optionally with a timeout.
 * Repeated reports of the same id are ignored.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IdLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray seenIds;

    public IdLatch(int count) {
        latch = new CountDownLatch(count);
        seenIds = new SparseBooleanArray();
    }

    private void markSeen(int id) {
        seenIds.put(id, true);
    }

    private boolean isSeen(int id) {
        return seenIds.get(id);
    }

    // 标记某个 id 已到达，并减少 latch 计数
    public synchronized void markArrived(int id) {
        // Only the first report of an id counts down. Because this method is synchronized, seenIds
        // is touched only under the lock. Once count distinct ids have arrived, further new ids
        // cannot take the count below zero.
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }
    }

    // 等待所有 id 到达或超时，并返回是否全部到达
    public boolean awaitWithTimeout(long timeout, TimeUnit timeUnit) throws Exception {
        return latch.await(timeout, timeUnit);
    }

    // 等待所有 id 到达
    public void awaitAll() throws Exception {
        latch.await();
    }
}
