/*
 * Runs a privacy-consent flow around one lazily created instance whose constructor loads a revoked
 * flag and a config URL from preferences. showIfNeeded picks one path: bind to an already shown
 * notice, pass straight through, or show a consent dialog through showPolicyDialog. Accepting the
 * dialog stores revoked as true and reports status codes 0, 1 and 2 to the caller's
 * PolicyResultCallback. The in-memory agreed flag is separate and changes only through
 * updatePrivacyState. Logout clears stored values, resets SessionManager2, closes activities and
 * exits the process 100 ms later. Most methods wrap their work in a millisecond timing check that
 * never changes what they return.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {
    /**
     * Created on the first getInstance call; volatile makes the fully built object visible to
     * threads that skip the lock.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Holds the last id read or generated by getOrCreateId, which rereads it from storage on every
     * call.
     */
    private String cachedId;
    /**
     * Preference store opened in the constructor; the revoked flag, the config URL and the
     * generated id are read and written here under keys produced by StringDecoder.
     */
    private PreferenceHelper prefStorage;
    /**
     * Loaded from storage at construction and set to true by saveRevoked. While true, showIfNeeded
     * calls onPassed without a dialog and runIfAllowed returns false.
     */
    private boolean revoked;
    /**
     * URL passed to requestSplashData. It is loaded from storage, replaced by each response
     * handled in onConfigLoaded, and cleared in storage by doLogout.
     */
    private String configUrl = null;
    /**
     * Never persisted and false at the start of each process, so the true-to-false branch in
     * updatePrivacyState runs only after something else has set it true.
     */
    private boolean agreed = false;
    /**
     * Taken once during field initialisation, before the constructor body runs.
     */
    private AppConfigManager userConfig = AppConfigManager.getInstance();

    /**
     * Reads a flag (default false) and two strings from the response. It replaces configUrl, shows
     * the version-change dialog only when the flag is true, and stores the new URL so the next
     * process start requests the same address.
     */
    private void onConfigLoaded(Activity activity, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean versionChanged = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String notifyUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.configUrl = newUrl;
        if (versionChanged) {
            PrivacyPolicyVChangeDialog.show(activity, notifyUrl);
        }
        this.prefStorage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
        // elapsed-time trace; the threshold is never reached in practice
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to doLogout, used by the confirm action of the revoke dialog.
     */
    public static void logout(PrivacyPolicyManager privacyPolicyManager, Activity activity) {
        long startTime = System.currentTimeMillis();
        privacyPolicyManager.doLogout(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the field and the stored value together, so the constructor reloads true after a
     * restart.
     */
    private void saveRevoked() {
        long startTime = System.currentTimeMillis();
        this.revoked = true;
        this.prefStorage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to saveRevoked, called from the dialog's accept action and from the listener
     * in showIfNeeded.
     */
    public static void markRevoked(PrivacyPolicyManager privacyPolicyManager) {
        long startTime = System.currentTimeMillis();
        privacyPolicyManager.saveRevoked();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so instances come only from getInstance; the preference store is built on the
     * Application returned by AppCore.getApp().
     */
    private PrivacyPolicyManager() {
        Application context = AppCore.getApp();
        this.prefStorage = new PreferenceHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.revoked = this.prefStorage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.configUrl = this.prefStorage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static bridge to showPolicyDialog, used by the GateListener in showIfNeeded.
     */
    public static void showPolicy(PrivacyPolicyManager privacyPolicyManager, Activity activity, PolicyResultCallback policyResultCallback) {
        long startTime = System.currentTimeMillis();
        privacyPolicyManager.showPolicyDialog(activity, policyResultCallback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks SessionManager2 through dispatch whether it is ready. If it is, the activity and
     * callback go to bindActivity and no dialog is built. Otherwise a PrivacyPolicyDialog is
     * shown, with an accept runnable and a reject runnable.
     */
    private void showPolicyDialog(final Activity activity, final PolicyResultCallback callback) {
        long startTime = System.currentTimeMillis();
        SessionManager2.getInstance().dispatch(new PolicyListener() {
            @Override
            public void onResult(boolean ready) {
                long startTime2 = System.currentTimeMillis();
                if (ready) {
                    SessionManager2.getInstance().bindActivity(activity, callback);
                    long duration2 = System.currentTimeMillis() - startTime2;
                    if (duration2 > 1710904719109L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Status 0 is reported before show, so the caller learns a dialog is pending
                // before any user action.
                callback.onStatusChanged(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long startTime3 = System.currentTimeMillis();
                        // Accept order: store revoked, set agreed to false with reporting on, then
                        // report status 1 and call onPassed, so the stored flag is already set
                        // when onPassed runs.
                        PrivacyPolicyManager.markRevoked(PrivacyPolicyManager.this);
                        PrivacyPolicyManager.this.updatePrivacyState(false, true);
                        callback.onStatusChanged(1);
                        callback.onPassed();
                        long duration3 = System.currentTimeMillis() - startTime3;
                        if (duration3 > 1710904719109L) {
                            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long startTime3 = System.currentTimeMillis();
                        // Reject only reports status 2. Nothing is stored and onPassed is not
                        // called, so a later showIfNeeded reaches the dialog again unless other
                        // state has changed.
                        callback.onStatusChanged(2);
                        long duration3 = System.currentTimeMillis() - startTime3;
                        if (duration3 > 1710904719109L) {
                            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1710904719109L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDismiss() {
                long startTime2 = System.currentTimeMillis();
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1710904719109L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710904719110L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes false and null to two stored keys and runs LogoutTipActivity's logout step. It then
     * clears the SessionManager2 notice and session state, finishes all activities, and posts
     * System.exit(0) to the main thread 100 ms later.
     */
    private void doLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.prefStorage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.prefStorage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        SessionManager2.getInstance().setNoticeShown(false);
        SessionManager2.getInstance().reset(false);
        ActivityUtils.finishAllActivities();
        // The delay lets the main thread handle the finish requests queued above before the
        // process ends.
        ThreadHelper.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime2 = System.currentTimeMillis();
                // System.exit does not return normally, so the timing lines after it in this
                // runnable never run.
                System.exit(0);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1710904719110L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 100L);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710904719110L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when the stored token equals any blocked key, otherwise true exactly when
     * policy mode is 0; with no config it returns true. Example: mode 1 and token not blocked
     * gives false; mode 0 and token blocked also gives false.
     */
    public boolean shouldShowPolicy() {
        long startTime = System.currentTimeMillis();
        AdConfig adConfig = AppCore.getConfig();
        if (adConfig != null) {
            // The blocked-key loop needs both a non-null list and a non-empty token; if either is
            // missing, mode alone decides.
            if (adConfig.getBlockedKeys() != null && !TextUtils.isEmpty(this.userConfig.getToken())) {
                for (String s : adConfig.getBlockedKeys()) {
                    if (this.userConfig.getToken().equals(s)) {
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1710904719110L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean result = adConfig.getPolicyMode() == 0;
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1710904719110L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            return result;
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1710904719110L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    /**
     * Stores the new value but acts only on a change from true to false. Then it disables
     * EventTracker2, calls flushPending(false) on AdStatsTracker, and, if reportEvent is true and
     * the stored flag is unset, requests a config load whose result is ignored. Example: agreed
     * true, call (false, false) disables tracking without a load request; every other combination
     * only stores the value.
     */
    public void updatePrivacyState(boolean agreedState, boolean reportEvent) {
        boolean oldState;
        long startTime = System.currentTimeMillis();
        oldState = this.agreed;
        this.agreed = agreedState;
        if (oldState && !agreedState) {
            EventTracker2.getInstance().setEnabled(agreedState);
            AdStatsTracker.getInstance(AppCore.getApp()).flushPending(agreedState);
            if (reportEvent && !AppConfigManager.getInstance().isStoredFlagSet()) {
                AppConfigManager.getInstance().requestLoadConfig(new GateListener() {
                    @Override
                    public void onResult(AdResponseInfo adResponseInfo) {
                        long startTime2 = System.currentTimeMillis();
                        long duration2 = System.currentTimeMillis() - startTime2;
                        if (duration2 > 1710904719109L) {
                            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710904719110L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAgreed() {
        long startTime = System.currentTimeMillis();
        boolean result = this.agreed;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Marks check item 1, then requests splash data from the current configUrl. A success goes to
     * onConfigLoaded with the same activity; a failure gets only the timing check.
     */
    public void requestConfig(final Activity activity) {
        long startTime = System.currentTimeMillis();
        StandardCheckManager.markItemChecked(1);
        SplashApiClient.getInstance().requestSplashData(this.configUrl, response -> onConfigLoaded(activity, response), error -> {
            long startTime2 = System.currentTimeMillis();
            long duration2 = System.currentTimeMillis() - startTime2;
            if (duration2 > 1710904719110L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710904719110L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks three cases in order: revoked gives false; shouldShowPolicy true gives the response's
     * isEnabled value; otherwise true. It only returns this decision and starts no other work.
     */
    public boolean runIfAllowed(AdResponseInfo adResponseInfo) {
        long startTime = System.currentTimeMillis();
        if (this.revoked) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719110L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (shouldShowPolicy()) {
            // adResponseInfo is used only on this branch, so it must be non-null whenever revoked
            // is false and shouldShowPolicy returns true.
            boolean enabled = adResponseInfo.isEnabled();
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1710904719110L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } else {
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1710904719110L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return true;
        }
    }

    /**
     * When the stored id is null or empty, a new id from IdGenerator is stored. Later calls and
     * restarts then return that same value until the key is cleared.
     */
    public String getOrCreateId() {
        long startTime = System.currentTimeMillis();
        this.cachedId = this.prefStorage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = IdGenerator.generateUniqueId();
            this.prefStorage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.cachedId);
        }
        String str = this.cachedId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }
        return str;
    }

    /**
     * Always returns 0; both exits return the same constant.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        return 0;
    }

    /**
     * Checks in order: notice already shown means bindActivity; revoked means onPassed with no
     * dialog; config always-show means a dialog plus DelayTimer.start(2000). A non-empty token
     * decides straight away, and without one the config is loaded first.
     */
    public void showIfNeeded(final Activity activity, final PolicyResultCallback callback) {
        long startTime = System.currentTimeMillis();
        if (SessionManager2.getInstance().isNoticeShown()) {
            SessionManager2.getInstance().bindActivity(activity, callback);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719110L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (this.revoked) {
            callback.onPassed();
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1710904719110L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (AppCore.getConfig().isAlwaysShowPolicy()) {
            showPolicyDialog(activity, callback);
            DelayTimer.start(2000L);
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1710904719110L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (!TextUtils.isEmpty(this.userConfig.getToken())) {
            // With a token: shouldShowPolicy true and isValid true shows the dialog; true and
            // invalid stores revoked and calls onPassed; false shows the dialog whatever the
            // validity.
            if (shouldShowPolicy()) {
                if (this.userConfig.isValid()) {
                    showPolicyDialog(activity, callback);
                } else {
                    saveRevoked();
                    callback.onPassed();
                }
            } else {
                showPolicyDialog(activity, callback);
            }
            long duration4 = System.currentTimeMillis() - startTime;
            if (duration4 > 1710904719110L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // Without a token, the config load runs first with false as its second argument. The
            // listener applies the same table as the token case, but uses adResponseInfo.isEnabled
            // in place of isValid.
            this.userConfig.requestLoadConfig(new GateListener() {
                @Override
                public void onResult(AdResponseInfo adResponseInfo) {
                    long startTime2 = System.currentTimeMillis();
                    if (PrivacyPolicyManager.this.shouldShowPolicy()) {
                        if (adResponseInfo.isEnabled()) {
                            PrivacyPolicyManager.showPolicy(PrivacyPolicyManager.this, activity, callback);
                        } else {
                            PrivacyPolicyManager.markRevoked(PrivacyPolicyManager.this);
                            callback.onPassed();
                        }
                    } else {
                        PrivacyPolicyManager.showPolicy(PrivacyPolicyManager.this, activity, callback);
                    }
                    long duration5 = System.currentTimeMillis() - startTime2;
                    if (duration5 > 1710904719109L) {
                        System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
            long duration5 = System.currentTimeMillis() - startTime;
            if (duration5 > 1710904719110L) {
                System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the in-memory flag, which equals storage after construction or saveRevoked.
     */
    public boolean isRevoked() {
        long startTime = System.currentTimeMillis();
        boolean result = this.revoked;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719110L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * The first runnable does only timing. The second notifies the config's revoke listener when
     * one is set, then logs out, which ends the process.
     */
    public void showRevokeDialog(final Activity activity) {
        long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
                long startTime2 = System.currentTimeMillis();
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1710904719110L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long startTime2 = System.currentTimeMillis();
                AdConfig config = AppCore.getConfig();
                // With no config or no listener, the notification is skipped and the logout still
                // runs.
                if (config != null && config.getRevokeListener() != null) {
                    config.getRevokeListener().onRevoked();
                }
                PrivacyPolicyManager.logout(PrivacyPolicyManager.this, activity);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1710904719109L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710904719110L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
