/*
 * Runs tasks on the main thread or on a single, lazily started background HandlerThread, and hands
 * general work to AsyncExecutor. Both Handlers are static and created on first use. mainHandler is
 * made through double-checked locking or the synchronized initMainHandler; workHandler is made
 * together with its thread under the class lock. The cancel methods only remove callbacks from a
 * handler that already exists, so they do nothing before the first post.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {

    /**
     * Bound to the main Looper and shared by runOnMain, postMainDelayed and cancelMain; null until
     * one of the first two runs.
     */
    private static Handler mainHandler;
    /**
     * Posts onto workThread's Looper; null until initBackgroundThread runs.
     */
    private static Handler workHandler;
    private static HandlerThread workThread;

    /**
     * 在主线程执行任务
     */
    public static void runOnMain(Runnable runnable, boolean frontJump) {
    	long startTime = System.currentTimeMillis();
        // A null task is ignored without error.
        if (runnable == null)
        {
            long elapsed = System.currentTimeMillis() - startTime;
            // 耗时超过阈值时输出日志
            if (elapsed > 1710904718744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (mainHandler == null) {
            // Both creation paths hold the same monitor, because this block locks
            // ThreadHelper.class and the static synchronized initMainHandler locks the class
            // object too, so at most one Handler is built.
            synchronized (ThreadHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        // On the main thread with frontJump false the task runs inline before this returns. With
        // frontJump true, or from any other thread, it is posted and runs later on the main
        // Looper.
        if (Looper.myLooper() == Looper.getMainLooper() && !frontJump)
            runnable.run();
        else
            mainHandler.post(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 在主线程执行任务
     */
    public static void postToMain(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Passing true makes the task always posted, even when called on the main thread, so it
        // never runs inside the caller.
        runOnMain(runnable, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 在主线程执行任务
     */
    public static void postMainDelayed(Runnable runnable, long interval) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        initMainHandler();
        // interval is in milliseconds, as Handler.postDelayed takes it.
        mainHandler.postDelayed(runnable, interval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void cancelMain(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // If the handler was never created, nothing can have been posted through it, so there is
        // nothing to remove.
        if (runnable == null || mainHandler == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Removes every pending post of this exact Runnable instance; a task already running is
        // not interrupted.
        mainHandler.removeCallbacks(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void initBackgroundThread() {
        long startTime = System.currentTimeMillis();
        if (workHandler == null) {
            synchronized (ThreadHelper.class) {
                if (workHandler == null) {
                    // The thread must be started before getLooper, which waits for its Looper to
                    // be prepared; the thread name comes from a decoded string.
                    workThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    workThread.start();
                    workHandler = new Handler(workThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 执行任务
     */
    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Goes to AsyncExecutor rather than workThread, so such tasks cannot be delayed or
        // cancelled through this class.
        AsyncExecutor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 背景线程执行任务
     */
    public static void postBackgroundDelayed(Runnable runnable, long interval) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Creates the worker thread on first use; no method here ever stops it.
        initBackgroundThread();
        workHandler.postDelayed(runnable, interval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void cancelBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null || workHandler == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only tasks posted through postBackgroundDelayed can be removed here; work sent through
        // execute is not affected.
        workHandler.removeCallbacks(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
