package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * The app's use sessions under a session key: a session starts when the first Activity starts and ends when the
 * last one stops; it keeps the last Activity shown and the time of the sessions.
 */
public class SessionTracker {
    private final String sessionKey;
    private long sessionStart;
    private long totalSessionTime;
    private int sessionCount;
    private String lastActivity;

    public SessionTracker(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void onActivityResumed(Activity activity) {
        lastActivity = activity.getClass().getName();
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        if (startedCount == 1) {
            sessionStart = SystemClock.elapsedRealtime();
            sessionCount++;
        }
    }

    public void onActivityStopped(Activity activity, int startedCount) {
        if (startedCount == 0 && sessionStart != 0) {
            totalSessionTime += SystemClock.elapsedRealtime() - sessionStart;
            sessionStart = 0;
        }
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public long getTotalSessionTime() {
        return totalSessionTime;
    }

    public String getLastActivity() {
        return lastActivity;
    }
}
