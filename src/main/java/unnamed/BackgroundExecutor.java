/*
 * Runs submitted tasks one at a time on a single background thread shared by the whole process.
 * One instance, held in the nested InstanceHolder class, owns a single-thread executor. The static
 * post method looks up that instance through getInstance and hands the task to execute, so tasks
 * run in the order they were posted, on that one worker.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    /**
     * Holds one worker thread, so tasks queue and run one after another; a task that blocks delays
     * every task queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        long start = System.currentTimeMillis();
        // The first call here initializes InstanceHolder and so creates the shared instance; later
        // calls reuse it.
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which Java class initialization
         * performs once even if several threads call getInstance at the same moment.
         */
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private InstanceHolder() {
        }

        public static BackgroundExecutor getInstance() {
            long start = System.currentTimeMillis();
            BackgroundExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static BackgroundExecutor getInstance() {
        long start = System.currentTimeMillis();
        BackgroundExecutor instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        long start = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
