/*
 * Measures app usage time on a Handler and reports it to a server in chunks of about one minute.
 * start, stop and a tick posted every 60 seconds all lead into accumulateTime. It adds the seconds
 * since the last mark to a running total, then resets or clears the mark. Unforced reports wait
 * for at least 59 seconds; stop forces one. A successful report subtracts exactly what it sent and
 * a failed one leaves the total for the next try. Reports are sent only while UserConfig has a
 * stored key.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ReportTimer {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int INTERVAL_SECONDS = 60;
    private final Runnable tickRunnable = () -> onTick();
    /**
     * The no-argument constructor binds it to the Looper of the thread that first calls
     * getInstance, which must have one; all ticks run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Elapsed-realtime mark of the last measurement; 0 means nothing is being timed.
     */
    private long startTime = 0;
    /**
     * Seconds measured but not yet confirmed as reported.
     */
    private long accumulatedSeconds = 0;

    /**
     * The single instance is built on first access to get(), and class initialization makes that
     * thread-safe.
     */
    public static class InstanceHolder {
        private static final ReportTimer INSTANCE = new ReportTimer();

        private InstanceHolder() {
        }

        public static ReportTimer get() {
            return INSTANCE;
        }
    }

    private ReportTimer() {
    }

    public static ReportTimer getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Clears any pending tick first so at most one stays queued; if timing was already running,
     * the seconds so far are added before the mark is reset.
     */
    public void start() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(false);
    }

    /**
     * Adds the time so far and forces a report of any size; if nothing was being timed, this call
     * starts timing and schedules a tick instead, since accumulateTime treats a zero mark as a
     * start.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(true);
    }

    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        // Fixed 60-second delay; removing earlier callbacks first leaves a single pending tick.
        handler.postDelayed(tickRunnable, 60 * 1000);
    }

    private void onTick() {
        accumulateTime(false);
    }

    private boolean hasReportedToday() {
        UserInfo2 userInfo = (UserInfo2) ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        if (userInfo != null) {
            // DateUtils.isToday compares the timestamp with the current local day; with no user
            // info the result is false.
            return DateUtils.isToday(userInfo.timestampMillis);
        }
        return false;
    }

    private void reportDuration(boolean force) {
        if (!force) {
            // Unforced calls need at least 59 seconds; e.g. with 45 seconds accumulated this
            // returns and waits for later ticks.
            if (accumulatedSeconds < 60 - 1) {
                return;
            }
        }
        try {
            // Captured now so the success handler subtracts exactly what was sent; e.g. 120 sent
            // while 60 more are added leaves 60.
            int duration = (int) accumulatedSeconds;
            ApiClient3.getInstance().postWithFlag(
                    hasReportedToday(),
                    duration,
                    resp -> onReportSuccess(duration, resp),
                    err -> onReportError(duration, err)
            );
        } catch (Exception ignored) {
        }
    }

    private void onReportSuccess(int duration, JSONObject response) {
        accumulatedSeconds -= duration;
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + duration + StringDecoder.decode(new byte[]{},
                new byte[]{}) + accumulatedSeconds;
    }

    private void onReportError(int duration, VolleyError error) {
        // On failure the total stays the same, so these seconds go out in the next report.
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + duration + StringDecoder.decode(new byte[]{},
                new byte[]{}) + accumulatedSeconds;
    }

    private void accumulateTime(boolean stopAccumulating) {
        if (startTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startTime = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        // The cast applies to the millisecond difference before the division, and integer division
        // drops the remainder; e.g. 60,900 ms gives 60 seconds, and the 900 ms are lost when the
        // mark is reset below.
        int seconds = (int) (SystemClock.elapsedRealtime() - startTime) / 1000;

        // Gaps outside 0..300 seconds restart the measurement without being counted
        if (seconds < 0 || seconds > 60 * 5) {
            // A stop leaves nothing being timed; otherwise a fresh mark and tick begin, and no
            // report is tried for this call.
            startTime = stopAccumulating ? 0 : SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!stopAccumulating) scheduleTick();
            return;
        }

        accumulatedSeconds += seconds;

        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + accumulatedSeconds;

        // A stop clears the mark so the next start begins afresh; otherwise the mark moves to now
        // and the next tick is queued.
        if (stopAccumulating) {
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            scheduleTick();
        }

        // Without a stored key the seconds keep building up locally and go out in a later call
        // once a key exists.
        if (!UserConfig.getInstance().hasStoredKey()) {
            return;
        }

        // The stop flag becomes force, so a stop reports any amount, even 0 seconds.
        reportDuration(stopAccumulating);
    }
}
