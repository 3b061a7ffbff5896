/*
 * Decides, for each listener passed to dispatch, whether the app shows the unusable notice, shows
 * a logout tip, or continues, using flags loaded from preferences at construction and refreshed by
 * handleResponse. Listeners that arrive while online, with no response and no privacy agreement,
 * wait in pendingListeners until handleResponse answers them. Listeners sent to the logout tip
 * while queueing is on are kept in deferredListeners until reset. Reset then either reopens the
 * privacy policy on the activity stored by bindActivity or calls onDismiss on each kept listener.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionManager2 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static SessionManager2 instance;

    private Activity activity;
    /**
     * Holds the unusable flag of the last 200 response, written by persistState and reloaded in
     * the constructor; when true, dispatch shows the unusable notice.
     */
    private boolean loggedIn = false;
    /**
     * Listeners from dispatch that wait for the first response; notifyPending answers and empties
     * it.
     */
    private List<PolicyListener> pendingListeners;
    /**
     * Listeners sent to the logout tip while queueEnabled was true; released and emptied by reset.
     */
    private List<PolicyListener> deferredListeners;
    /**
     * Mirrors the response logout flag through saveFlags and is reloaded from the second
     * preference file.
     */
    private boolean logoutRequired;
    /**
     * Response queue flag; it decides both whether listeners are deferred and whether bindActivity
     * keeps its arguments.
     */
    private boolean queueEnabled;
    /**
     * Set true by either show method; only setNoticeShown sets it back.
     */
    private boolean noticeShown = false;
    /**
     * Latest response with status 200; while it is null, dispatch may hold listeners instead of
     * answering them.
     */
    private AdEventInfo response;
    private PolicyResultCallback pendingCallback;

    private SessionManager2() {
        // The unusable flag and the two switches come from separate preference files, so a restart
        // restores the last decision before any response arrives.
        PreferenceHelper storage = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedIn = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PreferenceHelper schedule = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequired = schedule.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        queueEnabled = schedule.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Both lists start empty; the synchronizedList wrappers make each single add and clear
        // call synchronized.
        pendingListeners = Collections.synchronizedList(new ArrayList<>());
        deferredListeners = Collections.synchronizedList(new ArrayList<>());
    }

    public static SessionManager2 getInstance() {
        long t0 = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SessionManager2.class) {
                if (instance == null) {
                    instance = new SessionManager2();
                }
            }
        }
        SessionManager2 r = instance;
        long t1 = System.currentTimeMillis();
        // This elapsed-time check only prints when the difference exceeds the fixed constant and
        // never changes the returned value; the same pattern follows the other methods.
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Updates the in-memory flags first, then passes all three values to LogoutManager; delay is
     * not kept in this class.
     */
    public void saveFlags(boolean restricted, boolean deferred, long delay) {
        long t0 = System.currentTimeMillis();
        this.logoutRequired = restricted;
        this.queueEnabled = deferred;
        LogoutManager.getInstance(AppCore.getApp()).saveSwitches(restricted, deferred, delay);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggedIn() {
        long t0 = System.currentTimeMillis();
        // True when either flag is set; for example, loggedIn false and logoutRequired true gives
        // true.
        boolean r = loggedIn || logoutRequired;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isNoticeShown() {
        long t0 = System.currentTimeMillis();
        boolean r = noticeShown;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setNoticeShown(boolean shown) {
        long t0 = System.currentTimeMillis();
        this.noticeShown = shown;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the activity and callback only when the app is not marked unusable and queueing is on;
     * otherwise both are ignored, and reset falls back to dismissing deferred listeners.
     */
    public void bindActivity(Activity activity, PolicyResultCallback callback) {
        long t0 = System.currentTimeMillis();
        if (loggedIn) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1710904719112L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!queueEnabled) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1710904719112L) {
                System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.pendingCallback = callback;
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1710904719112L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(AdEventInfo resp) {
        long t0 = System.currentTimeMillis();
        String TAG = logTag;
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only status 200 counts; a null response or any other status answers waiting listeners
        // with false and logs the status, or null when there is no response.
        if (resp != null && resp.statusCode == 200) {
            // Must be assigned before persistState, which reads switched and initialized from this
            // field rather than from its argument.
            response = resp;
            persistState(resp.unusable);
            // Refreshes queueEnabled before the branch below reads it, so deferral follows the new
            // response.
            applyResponse(resp);
            // With nobody waiting, the flags are still stored, but no screen is started here.
            if (pendingListeners != null && pendingListeners.size() > 0) {
                boolean needShow = false;
                // Unusable wins over logout: a response with both set starts only the unusable
                // notice, and no listener is deferred.
                if (resp.unusable) {
                    showUnusableNotice();
                    needShow = true;
                } else if (resp.logout) {
                    if (queueEnabled) {
                        // Copies the waiting listeners before notifyPending clears the list, so
                        // reset can still reach them.
                        for (PolicyListener listener : pendingListeners) deferredListeners.add(listener);
                    }
                    showLogoutTip();
                    needShow = true;
                }
                // needShow stays false when neither flag is set, telling listeners that no screen
                // was started.
                notifyPending(needShow);
            }
        } else {
            notifyPending(false);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (resp != null ? resp.statusCode : null));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyResponse(AdEventInfo resp) {
        long t0 = System.currentTimeMillis();
        // A null delay becomes 0L, because unboxing a null Long for saveFlags would throw
        // NullPointerException.
        saveFlags(resp.logout, resp.queue, resp.delay != null ? resp.delay : 0L);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Stores the unusable flag together with two values of the latest response.
    private void persistState(boolean unusable) {
        long t0 = System.currentTimeMillis();
        // Updates the in-memory flag alongside the stored copy, so dispatch sees the new value
        // without reloading preferences.
        this.loggedIn = unusable;
        PreferenceHelper storage = new PreferenceHelper(AppCore.getApp(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.switched);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.initialized);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each waiting listener gets the same value, and the list is then cleared so a later response
     * does not answer them again.
     */
    private void notifyPending(boolean resumed) {
        long t0 = System.currentTimeMillis();
        for (PolicyListener listener : pendingListeners) {
            listener.onResult(resumed);
        }
        pendingListeners.clear();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order: unusable, logout, stored config flag, waiting for a response,
     * then a plain false; true tells the listener a notice screen was started.
     */
    public void dispatch(PolicyListener listener) {
        long t0 = System.currentTimeMillis();
        String TAG = logTag;
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggedIn);
        if (loggedIn) {
            showUnusableNotice();
            listener.onResult(true);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1710904719112L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logoutRequired) {
            // Adds the listener before calling onResult, so it is already deferred when its
            // callback runs.
            if (queueEnabled) deferredListeners.add(listener);
            showLogoutTip();
            listener.onResult(true);
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1710904719112L) {
                System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A set stored flag answers false at once, before the network state is checked.
        if (AppConfigManager.getInstance().isStoredFlagSet()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onResult(false);
            long t3 = System.currentTimeMillis();
            if (t3 - t0 > 1710904719112L) {
                System.out.println((t3 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Online with no response yet: wait for handleResponse to answer the listener.
        boolean online = DeviceInfoUtils.isNetworkConnected(AppCore.getApp().getApplicationContext());
        // All three conditions are needed to hold the listener, for example online with no
        // response yet and policy not agreed.
        if (online && response == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            pendingListeners.add(listener);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t4 = System.currentTimeMillis();
            if (t4 - t0 > 1710904719112L) {
                System.out.println((t4 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached when offline, when a response already exists, or when the policy is agreed; the
        // listener is answered false immediately.
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onResult(false);
        long t5 = System.currentTimeMillis();
        if (t5 - t0 > 1710904719112L) {
            System.out.println((t5 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With resume true and a bound activity, the privacy policy is shown with the stored callback,
     * and deferred listeners get no onDismiss; with resume false, nothing is called.
     */
    public void reset(boolean resume) {
        long t0 = System.currentTimeMillis();
        if (resume) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().showIfNeeded(activity, pendingCallback);
            } else {
                for (PolicyListener listener : deferredListeners) {
                    listener.onDismiss();
                }
            }
        }
        // Runs on every path, so a second reset cannot notify the same listeners or reuse the same
        // activity.
        deferredListeners.clear();
        activity = null;
        pendingCallback = null;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets noticeShown before starting the tip screen from the application object rather than a
     * bound activity.
     */
    private void showLogoutTip() {
        long t0 = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(AppCore.getApp());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showUnusableNotice() {
        long t0 = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets noticeShown the same way as showLogoutTip, so isNoticeShown cannot tell which
        // screen was started.
        noticeShown = true;
        AppUnusableNoticeActivity.start(AppCore.getApp());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710904719112L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
