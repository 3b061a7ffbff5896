/*
 * Runs a timed cycle from IntervalTimer again and again, either a set number of times or forever
 * when the count is UNLIMITED. When a cycle ends, onFinish either restarts it or marks the timer
 * idle. Restarting uses restartCycle, which resets and then starts. The started flag is shared by
 * the synchronized start, reset, pause and resume overrides. Once started, a second start does not
 * reach the superclass. Any call that stops or resets the timer clears the flag, so the next start
 * goes through again.
 */
package unnamed;

public class CountdownTimer extends IntervalTimer {

    /**
     * Sentinel count: onFinish checks for it before decrementing, so it never shrinks and every
     * finish restarts the cycle.
     */
    public static final int UNLIMITED = Integer.MAX_VALUE;

    /**
     * Cycles still to run, including the current one; only onFinish changes it after construction.
     */
    private int remaining;
    /**
     * Set by start just before delegating; cleared by reset, resume, pause and markIdle so the
     * next start reaches super.start.
     */
    private boolean started = false;

    public CountdownTimer(long millis, long interval) {
        // With no count given the cycle repeats forever.
        this(millis, interval, UNLIMITED);
    }

    /**
     * The order matters: reset clears started first, otherwise start would see it set and return
     * without calling super.start.
     */
    private void restartCycle() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        started = false;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears started before the superclass resume runs, so a later start is not swallowed by the
     * guard.
     */
    @Override
    public final synchronized IntervalTimer resume() {
        long startTime = System.currentTimeMillis();
        started = false;
        IntervalTimer result = super.resume();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final synchronized IntervalTimer start() {
        long startTime = System.currentTimeMillis();
        // Already running: return this without touching superclass state.
        if (started) {
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1710904718877L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        started = true;
        IntervalTimer result = super.start();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void update(int remaining) {
        long startTime = System.currentTimeMillis();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The count is stored unchecked; 0 or 1 gives one cycle, and Integer.MIN_VALUE decrements to
     * Integer.MAX_VALUE, which equals UNLIMITED and then repeats forever.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval, int countdown) {
        super(millisInFuture, countDownInterval);
        this.remaining = countdown;
    }

    @Override
    public void onTick(long remaining) {
        long startTime = System.currentTimeMillis();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void halt() {
        long startTime = System.currentTimeMillis();
        // Delegates to resume, which clears started and then runs the superclass resume.
        resume();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markIdle() {
        long startTime = System.currentTimeMillis();
        // Only the flag changes; superclass timing state is left as it is.
        started = false;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        // Cleared after super.pause so a following start calls super.start again.
        started = false;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void begin() {
        long startTime = System.currentTimeMillis();
        // Same as start but discards the returned timer.
        start();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Restarts the cycle until the countdown runs out; UNLIMITED repeats forever.
    @Override
    public final void onFinish(long total) {
        long startTime = System.currentTimeMillis();
        if (remaining == UNLIMITED) {
            restartCycle();
            update(UNLIMITED);
        } else {
            // Example with a count of 3: finishes leave 2 and 1, and both restart; the third
            // leaves 0 and stops, so three cycles run.
            remaining--;
            if (remaining > 0) {
                restartCycle();
                update(remaining);
            } else {
                update(0);
                // Clearing the flag after the last cycle lets a later begin or start run the timer
                // again.
                markIdle();
            }
        }
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1710904718877L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
