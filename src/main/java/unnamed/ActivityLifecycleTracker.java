/*
 * Reports app starts through activity lifecycle callbacks. When an activity starts and more time
 * than the session timeout has passed since the last pause, it makes sure a user id is stored,
 * turns the startup flag off and tracks a start event through EventTracker2. onActivityPaused
 * writes the current time into sessionTimer, so each check measures from the most recent pause.
 * Callbacks other than start and pause do nothing beyond timing their own empty body. Each method
 * prints its elapsed time only when that time exceeds a fixed large constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Log tag passed to AppLog when the expiry result is logged in isSessionExpired.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
  /**
   * False until the first start event from this instance has been tracked, then true for good; it
   * is sent with every start event so the first one can be told from later ones.
   */
  private boolean startReported = false;
    /**
     * Holds the value ensureUserId writes once and keeps from then on.
     */
    private PreferenceWrapper userIdStore = new PreferenceWrapper();
    private FlagStore startupStore = new FlagStore();
    /**
     * Keeps the last pause time (written in onActivityPaused) and the timeout that
     * isSessionExpired compares against.
     */
    private SyncTimeCache sessionTimer = new SyncTimeCache();

    /**
     * A session counts as expired only when the gap is strictly greater than the timeout. For
     * example, a last time 40000 ms ago against a 30000 ms timeout gives true, while a gap of
     * exactly 30000 gives false.
     */
    private boolean isSessionExpired() {


        long nowMills9 = System.currentTimeMillis();


        // Math.max raises any clock reading below the fixed floor up to that floor. Math.abs turns
        // a stored time later than now into its distance instead of a negative gap, so a clock
        // moved backwards can also expire the session.
        long sessionInterval = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getLastSyncTime());
        boolean result9 = sessionInterval > sessionTimer.getTimeout();
      AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + result9);


        long cost9 = System.currentTimeMillis() - nowMills9;
        if (cost9 > 1710904719173L) System.out.println(cost9 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result9;
    }

    /**
     * Writes a formatted current timestamp only when the stored value is empty, so the first call
     * sets the value and later calls leave it unchanged.
     */
    private void ensureUserId() {


        long nowMills17 = System.currentTimeMillis();


        // TextUtils.isEmpty treats both null and an empty string as empty.
        if (TextUtils.isEmpty(userIdStore.readStoredValue())) {
            userIdStore.writeStoredValue(
                    DateFormatHelper.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode(new byte[]{},new byte[]{})));
        }


        long cost17 = System.currentTimeMillis() - nowMills17;
        if (cost17 > 1710904719173L) System.out.println(cost17 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // ========== Activity 生命周期回调 ==========
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


        long nowMills19 = System.currentTimeMillis();


        long cost19 = System.currentTimeMillis() - nowMills19;
        if (cost19 > 1710904719173L) System.out.println(cost19 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {


        long nowMills21 = System.currentTimeMillis();
            try {
                // Starts inside the timeout produce no event, so moving between activities with
                // short gaps counts as one session.
                if (isSessionExpired()) {
                    // Runs before the event is built so the stored user id exists by the time the
                    // start is tracked.
                    ensureUserId();

                    if (startupStore.isEnabled()) {
                        startupStore.setEnabled(false);
                    }

                    // 构建启动事件数据
                    JSONObject launchData = new JSONObject();
              launchData.put(StringDecoder.decode(new byte[]{},new byte[]{}), startReported);
                    // A failure adding the class name is swallowed so the event is still tracked
                    // without that field.
                    try {
                launchData.put(StringDecoder.decode(new byte[]{},new byte[]{}),activity.getClass().getName());
                    }catch (Exception ignored){

                    }

                    // 上报启动事件
                EventTracker2.getInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), launchData);
                    // Set only after track returns; if the outer put throws, tracking is skipped
                    // and the flag stays unchanged.
                    startReported = true;
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }


        long cost21 = System.currentTimeMillis() - nowMills21;
        if (cost21 > 1710904719173L) System.out.println(cost21 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {


        long nowMills37 = System.currentTimeMillis();
        // 会话时间在 onActivityPaused 中更新


        long cost37 = System.currentTimeMillis() - nowMills37;
        if (cost37 > 1710904719173L) System.out.println(cost37 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The time written here is the reference for the next onActivityStarted, so a pause followed
     * by a start within the timeout does not begin a new session.
     */
    @Override
    public void onActivityPaused(Activity activity) {


        long nowMills39 = System.currentTimeMillis();
        // 活动暂停时更新会话时间
        sessionTimer.setLastSyncTime(System.currentTimeMillis());


        long cost39 = System.currentTimeMillis() - nowMills39;
        if (cost39 > 1710904719173L) System.out.println(cost39 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {


        long nowMills41 = System.currentTimeMillis();


        long cost41 = System.currentTimeMillis() - nowMills41;
        if (cost41 > 1710904719173L) System.out.println(cost41 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


        long nowMills43 = System.currentTimeMillis();


        long cost43 = System.currentTimeMillis() - nowMills43;
        if (cost43 > 1710904719173L) System.out.println(cost43 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {


        long nowMills45 = System.currentTimeMillis();


        long cost45 = System.currentTimeMillis() - nowMills45;
        if (cost45 > 1710904719173L) System.out.println(cost45 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
