/*
 * All timing goes through one Handler built with no Looper argument, so it runs on the looper of
 * the thread that creates this scheduler. START posts the first tick after interval, SCHEDULE
 * posts one after delay, and each tick runs the task and posts the next tick after delay. The
 * active flag lets scheduleNext start only one chain until stop is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a task repeatedly: the first run after {@code interval}, later runs every {@code delay}.
 * Once the first run has happened, this is stored and later starts use {@code delay} only.
 */
public class RepeatingTaskScheduler {

    private static final int MSG_RESET = 0x0;
    private static final int MSG_START = 0x1;
    private static final int MSG_SCHEDULE = 0x2;
    private static final int MSG_TICK = 0x3;

    private Handler handler = new TaskHandler();
    private Runnable task;

    private long interval;
    private long delay;
    /**
     * This mirrors a stored boolean that the constructor loads, showing whether the first run has
     * happened; scheduleNext uses it to choose START or SCHEDULE.
     */
    private boolean checked;
    /**
     * This is true while no chain is started. scheduleNext clears it and stop sets it again, so
     * repeated scheduleNext calls before stop post nothing.
     */
    private boolean active = true;


    private PreferenceHelper storage;

    public RepeatingTaskScheduler() {
        storage = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checked = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private void markStored() {
        checked = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void scheduleNext() {
        if (active) {
            if (!checked) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            }
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = false;
    }

    /**
     * Cancels pending ticks, runs the task once right away on the caller's thread and records the
     * first run if it was not yet stored; it posts no new tick.
     */
    public void runTask() {
        stop();
        task.run();
        if (!checked) {
            markStored();
        }
    }

    public void stop() {
        handler.removeMessages(MSG_TICK);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = true;
    }

    public void configure(Runnable task, long interval, long delay) {
        this.task = task;
        this.interval = interval;
        this.delay = delay;
        RepeatingTaskScheduler.this.scheduleNext();
    }


    public class TaskHandler extends Handler {
        private TaskHandler() {}

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Restarts the cycle by dropping any pending tick and posting one after delay.
                case MSG_RESET:
                    this.removeMessages(MSG_TICK);
                    this.sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_START: {
                    Message taskMsg = Message.obtain();
                    taskMsg.what = MSG_TICK;
                    // For example, an interval of 5000 puts 5000 in arg1, so the tick case can
                    // tell this first tick from later ones, whose arg1 stays 0.
                    taskMsg.arg1 = (int) interval;
                    sendMessageDelayed(taskMsg, interval);
                    break;
                }
                case MSG_SCHEDULE:
                    this.sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_TICK:
                    task.run();
                    // only the first tick posted by MSG_START carries the interval in arg1
                    if (msg.arg1 == interval) {
                        markStored();
                    }
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
            }
        }
    }

}
