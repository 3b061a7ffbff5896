/*
 * Spreads Runnables over two HandlerThreads, choosing each time the handler with the fewest
 * pending messages. Each LoadTrackingHandler counts its own load: a message is counted when it is
 * queued and uncounted once it has been dispatched. startThreads() must run before any other
 * method, because the handler array holds nulls until then.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Dispatches tasks to the least busy of a fixed number of handler threads.
 */
public class TaskDispatcher {
    private static final String threadNamePrefix = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * Fixed number of worker threads, and also the length of the handler array.
     */
    private static final int poolSize = 2;
    private final LoadTrackingHandler[] handlers;

    public TaskDispatcher() {
        handlers = new LoadTrackingHandler[poolSize];
    }

    /**
     * Runs the task inline when the caller is already on the chosen handler's thread.
     */
    public void execute(Runnable task) {
        executeTask(task, false);
    }

    /**
     * Checks every handler because the dispatcher does not record which one received the task.
     */
    public void remove(Runnable task) {
        if (task == null) {
            return;
        }

        for (LoadTrackingHandler handler : handlers) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Always posts, never runs inline, even when called from the target thread.
     */
    public void executeDelayed(Runnable task, long delay) {
        if (task == null) {
            return;
        }

        Handler currentHandler = pickLeastBusyHandler();
        if (currentHandler != null) {
            currentHandler.postDelayed(task, delay);
        }
    }

    public void startThreads() {
        for (int i = 0; i < poolSize; i++) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {},
                    new byte[] {}) + i);
            handlerThread.start();
            handlers[i] = new LoadTrackingHandler(handlerThread.getLooper());
        }
    }

    public void executeTask(Runnable task, boolean scheduleAtFrontOfQueue) {
        if (task == null) {
            return;
        }

        Handler currentHandler = pickLeastBusyHandler();
        if (currentHandler != null) {
            // Running inline skips the queue, so the pending count is untouched; passing true
            // always posts instead.
            if (Looper.myLooper() == currentHandler.getLooper() && !scheduleAtFrontOfQueue) {
                task.run();
            } else {
                currentHandler.post(task);
            }
        }
    }

    private LoadTrackingHandler pickLeastBusyHandler() {
        if (handlers.length > 0) {
            LoadTrackingHandler targetHandler = handlers[0];

            for (LoadTrackingHandler handler : handlers) {
                // The strict comparison keeps the earlier handler on ties, so counts [1,1] choose
                // handlers[0] and counts [3,1] choose handlers[1].
                if (LoadTrackingHandler.getPendingCount(handler) < LoadTrackingHandler.getPendingCount(targetHandler)) {
                    targetHandler = handler;
                }
            }

            return targetHandler;
        } else {
            return null;
        }
    }

    public static class LoadTrackingHandler extends Handler {
        private int pendingCount = 0;

        public LoadTrackingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(LoadTrackingHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented only after the callback has finished, so a task that is running still
            // counts as load.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // post and postDelayed both go through sendMessageAtTime, so every queued task is
            // counted here.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
