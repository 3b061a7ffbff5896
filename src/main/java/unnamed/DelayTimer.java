package unnamed;

import android.os.SystemClock;

/** A delay started when the privacy dialog is shown in always-show mode: it holds the time the delay ends. */
public final class DelayTimer {
    private static long endTime;

    private DelayTimer() {
    }

    public static void start(long delayMillis) {
        endTime = SystemClock.elapsedRealtime() + delayMillis;
    }

    public static boolean isRunning() {
        return SystemClock.elapsedRealtime() < endTime;
    }
}
