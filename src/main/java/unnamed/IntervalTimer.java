/*
 * Abstract count-up timer that reports elapsed real time to onTick at regular intervals and calls
 * onFinish once duration is reached. A Handler message loop drives it: each message adds the time
 * since lastTick to elapsed, calls a callback, and schedules the next message aligned to an
 * interval boundary. The public methods and the handler all synchronize on the timer instance, so
 * they share elapsed, lastTick and paused under one lock. start must be called to begin ticking,
 * and pause removes the pending message so the loop stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {
    private final long duration;
    private final long interval;
    private long elapsed = 0;
    private boolean paused = false;

    public IntervalTimer(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    private long lastTick;

    private static final int TICK_MESSAGE = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the timer, so that
     * thread needs a Looper and receives every callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                synchronized (IntervalTimer.this) {
                    if (paused) {
                        return;
                    }

                    long startTick = lastTick;
                    lastTick = SystemClock.elapsedRealtime();
                    long delta = lastTick - startTick;
                    elapsed += delta;
                    // Reaching duration calls onFinish and posts no further message, which ends
                    // the loop.
                    if (duration <= elapsed) {
                        onFinish(elapsed);
                        return;
                    } else {
                        onTick(elapsed);
                    }
                    // 对齐到下一个间隔边界
                    long delay = duration - elapsed;
                    // Example: interval 1000 and elapsed 2300 just after a tick gives roughly 1000
                    // - 300 = 700, so the next tick lands near elapsed 3000. When less than one
                    // interval remains, the timer waits exactly the remaining time.
                    if (delay > interval) {
                        delay = lastTick + interval - SystemClock.elapsedRealtime()
                                - elapsed % interval;
                    }
                    // If processing overran the boundary, whole intervals are added until the
                    // delay is non-negative.
                    while (delay < 0) {
                        delay += interval;
                    }
                    sendMessageDelayed(obtainMessage(TICK_MESSAGE), delay);
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;

                if (executionTime>1710904718876L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }            }
        }
    };

    /**
     * While running, time since the last tick is added. For example, with elapsed 3000 and
     * lastTick 400 ms ago, it returns 3400; while paused it returns 3000.
     */
    public final synchronized long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        try {
            return paused ? elapsed : elapsed + SystemClock.elapsedRealtime() - lastTick;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1710904718876L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reset the elapsed time.
     */
    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        try {
            // Only elapsed and paused change; a pending tick stays queued and adds the time since
            // lastTick onto zero.
            elapsed = 0;
            paused = false;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1710904718876L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * elapsed is not brought up to date here, so time between the last tick and the pause is not
     * counted.
     */
    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        try {
            paused = true;
            handler.removeMessages(TICK_MESSAGE);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1710904718876L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Moves lastTick to now, calls onTick with the current elapsed time and returns this for
     * chaining.
     */
    public synchronized IntervalTimer resume() {
        long startTime = System.currentTimeMillis();
        try {
            handler.removeMessages(TICK_MESSAGE);
            long startTick = lastTick;
            lastTick = SystemClock.elapsedRealtime();
            long delta = lastTick - startTick;
            // time paused doesn't count: while paused the elapsed time stands at the last tick
            if (!paused) {
                elapsed += delta;
            }
            onTick(elapsed);
            return this;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1710904718876L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Start the timer.
     */
    public synchronized IntervalTimer start() {
        long startTime = System.currentTimeMillis();
        try {
            paused = false;
            // A timer that has already run its full duration reports onFinish at once instead of
            // posting a message.
            if (duration <= elapsed) {
                onFinish(elapsed);
                return this;
            }
            // lastTick is set just before the immediate message, so the first tick adds almost
            // nothing and reports roughly the current elapsed time.
            lastTick = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(TICK_MESSAGE));
            return this;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1710904718876L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Callback fired on regular interval.
     *
     * @param elapsedMillis The elapsed time so far.
     */
    public abstract void onTick(long elapsedMillis);

    /**
     * Callback fired when the time is up.
     *
     * @param elapsedMillis The elapsed time so far.
     */
    public abstract void onFinish(long elapsedMillis);
}
