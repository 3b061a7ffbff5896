/*
 * Supplies one shared, lazily built, bounded thread pool for background work. getInstance creates
 * the manager, getPool creates a BoundedExecutor sized from the CPU count, and that
 * BoundedExecutor builds its ThreadPoolExecutor only on the first execute call, using the shared
 * factory that numbers threads. The manager and the pool are guarded by double-checked locking on
 * volatile fields, and the executor by the synchronized execute and remove methods.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager2 {

    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // Starts at 1 and is incremented atomically for each thread, so names end in 1, 2, 3 and
        // so on and stay distinct even when threads are created concurrently.
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long _bt = System.currentTimeMillis();
            Thread val = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long _et = System.currentTimeMillis();
            if (_et - _bt > 1710904718744L) {
                System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return val;
        }
    };

    private static volatile ThreadPoolManager2 instance;

    private volatile BoundedExecutor pool;

    /**
     * Zero-length array used only as the monitor for creating pool, separate from the class lock
     * that guards instance.
     */
    private final Byte[] lock = new Byte[0];


    private ThreadPoolManager2() {
    }

    public static ThreadPoolManager2 getInstance() {
        long _bt = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager2.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager2();
                }
            }
        }
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718744L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static ThreadFactory getThreadFactory() {
        long _bt = System.currentTimeMillis();
        ThreadFactory val = threadFactory;
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718744L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * 使用:
     * [ThreadPoolManager2.getInstance().getPool().execute()]
     *
     * @return BoundedExecutor
     */
    public BoundedExecutor getPool() {
        long _bt = System.currentTimeMillis();
        if (pool == null) {
            synchronized (lock) {
                if (pool == null) {
                    // Sizes come from the CPU count at first use: with 4 processors, the core size
                    // is 5, the maximum is 9, and idle threads above the core count stop after
                    // 30000 ms.
                    int cpuCount = Runtime.getRuntime().availableProcessors();
                    pool = new BoundedExecutor(cpuCount + 1, cpuCount * 2 + 1, 30000L);
                }
            }
        }
        BoundedExecutor val = pool;
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718744L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public static class BoundedExecutor {
        private volatile ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        public BoundedExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized ensures the executor is created once and serializes submissions with each
         * other and with remove.
         */
        public synchronized void execute(Runnable runnable) {
            long _bt = System.currentTimeMillis();
            if (executor == null) {
                // ThreadPoolExecutor adds threads past the core count only when the 128-slot queue
                // is full. With core 5 and maximum 9, and every task still running, tasks 1-5
                // start threads, 6-133 wait in the queue, and 134-137 start extra threads. From
                // then on, DiscardOldestPolicy silently drops the oldest queued task to admit each
                // new one.
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(runnable);
            long _et = System.currentTimeMillis();
            if (_et - _bt > 1710904718744L) {
                System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long _bt = System.currentTimeMillis();
            // Removal is skipped when nothing has been submitted yet or the executor is shut down;
            // ThreadPoolExecutor.remove only takes tasks still waiting in the queue, so a running
            // task is unaffected.
            if (null != runnable && executor != null && !executor.isShutdown()
                    && !executor.isTerminated()) {
                executor.remove(runnable);
            }
            long _et = System.currentTimeMillis();
            if (_et - _bt > 1710904718744L) {
                System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
