/*
 * Listens to Android activity lifecycle callbacks to keep a weak reference to the latest created,
 * started or resumed activity and to count how many activities are started. It also forwards these
 * events to an optional session tracker. The reference is static, so getCurrentActivity sees what
 * any instance last recorded, while the started count belongs to each instance. When the count
 * rises from zero to one, the code checks for a daily config refresh, logs out the user service
 * and posts AppStateEvent(1). When the count falls back to zero, it posts AppStateEvent(2).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Null when the config is null or its session token is empty, and every callback then skips
     * session reporting.
     */
    private final SessionTracker sessionReporter;
    /**
     * Rises in each onActivityStarted and falls in each onActivityStopped, so 0 means no activity
     * is between start and stop.
     */
    private int startedCount;
    private static WeakReference<Activity> currentActivity;
    private boolean firstLaunch = true;

    public ActivityTracker(AdConfig config) {
        String sessionKey = config == null ? null : config.getSessionToken();
        this.sessionReporter = TextUtils.isEmpty(sessionKey) ? null : new SessionTracker(sessionKey);
    }

    /**
     * Makes the given activity current. A reference to a different activity is cleared first, and
     * a new reference is made whenever the old one is missing or cleared. With A held and B
     * passed, A's reference is cleared and replaced by one to B. With A held and A passed, nothing
     * changes.
     */
    private void recordActivity(Activity activity) {
        long start = System.currentTimeMillis();
        WeakReference<Activity> weakReference;
        if ((weakReference = currentActivity) != null && weakReference.get() != activity) {
            currentActivity.clear();
        }

        if ((weakReference = currentActivity) == null || weakReference.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    /**
     * Returns null if nothing was recorded yet, or if the recorded activity was cleared on destroy
     * or collected.
     */
    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivity;
        Activity activity = weakReference == null ? null : weakReference.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        AppLog.info( StringDecoder.decode( new byte[] {}, new byte[] {} ), StringDecoder.decode( new byte[] {}, new byte[] {} ) + activity.getLocalClassName() );
        recordActivity(activity);
        SessionTracker sessionTracker = this.sessionReporter;
        // The session tracker learns of a new activity here, through its onActivityResumed. The
        // onActivityResumed callback below does not call the tracker.
        if (sessionTracker != null) sessionTracker.onActivityResumed(activity);
        if (this.firstLaunch) {
            this.firstLaunch = false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivity;
        // Clears only when the destroyed activity is the current one, so destroying a background
        // activity leaves the foreground one in place.
        if (weakReference != null && weakReference.get() == activity) {
            currentActivity.clear();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        AppLog.info( StringDecoder.decode( new byte[] {}, new byte[] {} ), StringDecoder.decode( new byte[] {}, new byte[] {} ) + activity.getLocalClassName() );
        recordActivity(activity);
        // Runs on every resume, after the resumed activity has been recorded as current.
        StandardCheckManager.showIfNeeded(activity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        AppLog.info( StringDecoder.decode( new byte[] {}, new byte[] {} ), StringDecoder.decode( new byte[] {}, new byte[] {} ) + activity.getLocalClassName() );
        recordActivity(activity);
        this.startedCount++;
        // Only the step from 0 to 1 runs this block. With A started (1), B started (2) and A
        // stopped (1), it runs once.
        if (this.startedCount == 1) {
            AppConfigManager.getInstance().checkDailyRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));
            ModuleRegistry.getInstance(UserService.class).logout();
        }

        SessionTracker sessionTracker = this.sessionReporter;
        // The tracker gets the count after the increment, so the first started activity arrives
        // with 1.
        if (sessionTracker != null) sessionTracker.onActivityStarted(activity, this.startedCount);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        this.startedCount--;
        // Fires only when the last started activity stops. The tracker below then receives 0.
        if (this.startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }

        SessionTracker sessionTracker = this.sessionReporter;
        if (sessionTracker != null) sessionTracker.onActivityStopped(activity, this.startedCount);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719060L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }
}
