/*
 * Tracks total app usage time and persists it in user prefs. resume records a start and posts run
 * on a background handler thread after one minute. Each run credits a full minute and restarts the
 * timer. pause credits the partial span and cancels the pending tick. getTotalDuration adds the
 * span in progress to the stored total, and getInstance returns a lazily created holder singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 使用时长工具类
 */
public class UsageTimer implements TimeTracker, Runnable {

    /**
     * One tick is 60 000 ms.
     */
    private static final int TICK_MS = 60 * 1000;
    private static final String TOTAL_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long totalDuration;
    private TimerHandler handler;

    /**
     * 本次计时的开始时间，0 表示未在计时
     */
    private long startTime;

    public static class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    private UsageTimer() {
        totalDuration = SharedPrefs.openUserPrefs(
                        AppHelper2.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        // A dedicated thread makes each tick's prefs write happen off the main thread.
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    private void addDuration(long value) {
        SharedPrefs sharedPrefs = SharedPrefs
                .openUserPrefs(AppHelper2.getApplication());
        // The in-memory total is updated and committed to prefs on every addition.
        totalDuration += value;
        sharedPrefs.putLong(TOTAL_TIME_KEY, totalDuration);
        sharedPrefs.commit2();
    }

    @Override
    public void pause() {
        if (startTime != 0) {
            long value = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // 不足一个周期的时长才累计
            if (value < TICK_MS) {
                // Full ticks are already credited by run. For example, pausing 45 s after the last
                // start adds 45 000 ms.
                addDuration(value);
            }
        }
        // Cancelling the pending tick stops further minutes from being credited while paused.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        // Uses uptimeMillis, which does not advance during deep sleep.
        this.startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TICK_MS);
    }

    @Override
    public void run() {
        // startTime is cleared before crediting so the minute is not also counted as a running
        // span. resume then starts the next one.
        this.startTime = 0;
        addDuration(TICK_MS);
        resume();
    }

    /**
     * Reads the persisted total. For example, a stored 120 000 with a start 30 s ago gives 150
     * 000.
     */
    public long getTotalDuration() {
        long curDuration = 0;
        if (startTime != 0) {
            curDuration = SystemClock.uptimeMillis() - startTime;
        }

        return SharedPrefs.openUserPrefs(AppHelper2.getApplication())
                .getLong(TOTAL_TIME_KEY, 0) + curDuration;
    }

    @Override
    public void onStart() {
        resume();
    }

    @Override
    public void onStop() {
        pause();
    }

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
