/*
 * Runs Runnables on one process-wide cached thread pool. execute asks getInstance for the
 * singleton, which Holder creates, and then calls post, which passes the task to the pool.
 * Holder's static field is set when Holder is first initialized, so the JVM's class-initialization
 * rules create the pool exactly once and make that thread-safe. Each method also times itself and
 * prints the elapsed time if it passes a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {

    private final ExecutorService executor;

    private AsyncExecutor() {
        // A cached pool creates threads on demand and reuses idle ones, so the number of tasks
        // that run at once has no cap.
        executor = Executors.newCachedThreadPool();
    }

    public static void execute(Runnable command) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        AsyncExecutor.getInstance().post(command);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static class Holder {
        /**
         * Created only when Holder is first initialized, which happens at the first getInstance
         * call.
         */
        private static final AsyncExecutor instance = new AsyncExecutor();

        private Holder() {}

        public static AsyncExecutor getInstance() {
            long jdProcessTime_Maybe = System.currentTimeMillis();
            AsyncExecutor result = instance;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718743L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void post(Runnable command) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // Returns as soon as the task is handed off; the Runnable runs on a pool thread, and
        // anything it throws never reaches this caller.
        executor.execute(command);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AsyncExecutor getInstance() {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        AsyncExecutor result = Holder.getInstance();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
