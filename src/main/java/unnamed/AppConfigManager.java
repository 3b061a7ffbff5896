/*
 * Singleton that keeps a gate/session configuration in memory and in preferences, refreshes it
 * over the network, and hands each result to whoever is waiting. requestConfig parks one
 * ConfigCallback and runs performRefresh: a device-info upload, then ConfigLoader, then an
 * optional info-provider check, then handleLoginSuccess answers the callback. requestLoadConfig
 * queues GateListeners and runs fetchRemoteConfig or fetchUserInfoOnce; finishLoad or applyConfig
 * then fires and empties the queue. The refreshing, fetching and syncing flags stop a second
 * request of the same kind while one is running. A request that arrives before setLoginState and
 * scheduleStateChange have opened the gates waits until they do.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile AppConfigManager instance;
    /**
     * Last parsed remote config, set by performRefresh's response or by UserInfoResponseListener;
     * requestConfig returns it directly while sessionValid holds.
     */
    private AdEventInfo config;
    /**
     * Restored once by loadFromPrefs and written by saveState; a non-empty value lets
     * requestLoadConfig answer from memory without a request.
     */
    private String token;
    private boolean cached;
    public boolean loggedIn;
    public int userLevel;
    /**
     * Null means no explicit value; isValid then falls back to cached. saveState overwrites it on
     * every call, including with null.
     */
    public Boolean forceRefresh;

    /**
     * Set together with lastCheckTime by markSessionActive; while both times format to the same
     * text in isSameDay, performRefresh and checkDailyRefresh do nothing.
     */
    private boolean sessionValid;
    private long lastCheckTime;
    /**
     * True when a load request arrived before its preconditions held; onStateChanged and
     * setLoginState start the deferred fetch, and notifyCallbacks clears it.
     */
    private boolean waitingSync;

    /**
     * In-flight guards for fetchRemoteConfig, performRefresh and fetchUserInfoOnce; each error or
     * success path must reset its own flag, or later calls return at once.
     */
    private boolean fetching;
    private boolean refreshing;
    private boolean syncing;

    /**
     * One-retry counters: each error path retries only while its counter is still 0, then adds
     * one, so every later failure goes straight to callers with status 500.
     */
    private int failCount = 0;
    private int retryCount = 0;
    private int callCount = 0;
    private boolean initialized = false;
    /**
     * Records a logged-in change seen before privacy agreement, so the next saveState with
     * loggedIn true still triggers the network config load.
     */
    private boolean switched = false;

    /**
     * Single slot: requestConfig replaces any earlier callback without answering it, and every
     * path that answers it sets it back to null.
     */
    private ConfigCallback pendingCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setLoginState(true); performRefresh needs verified, appStarted and foregroundReady
     * all true before it sends anything.
     */
    private boolean verified = false;
    /**
     * Set by setLoginState(false); later requestConfig calls, and requestLoadConfig calls without
     * privacy agreement, get status -2 at once.
     */
    private boolean blocked;
    private boolean foregroundReady = false;
    private boolean appStarted = false;

    /**
     * Keeps checkDailyRefresh from posting a second delayed refresh inside the same post-midnight
     * window.
     */
    private boolean dailyScheduled;
    /**
     * Zero means not yet computed; otherwise a value from 0 to 9 taken from the device's unique
     * id.
     */
    private int randomMinute;

    private JsonApiClient authRequester;
    private PreferenceHelper prefs;
    private List<GateListener> callbacks;

    /**
     * Private so getInstance is the only way in. On Android Q and later, or when the permission
     * check returns 0 (PERMISSION_GRANTED), appStarted starts true and state codes 1 and 2 are no
     * longer needed.
     */
    private AppConfigManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            appStarted = true;
        }
        prefs = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copy-on-write, so notifyCallbacks iterates over a snapshot while new listeners are
        // added.
        callbacks = new CopyOnWriteArrayList<>();

        loadFromPrefs();
    }

    /**
     * Null listeners are ignored. Duplicates are kept, so a listener added twice is told twice.
     */
    private void addCallback(GateListener listener) {
        if (listener == null) return;
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(listener);
    }

    /**
     * With an info provider, the check's answer reaches finishLoad through AuthResultCallback on
     * the main thread as forceRefresh. Without one, finishLoad gets null and isValid falls back to
     * the enabled flag.
     */
    private void dispatchOrFallback(AdResponseInfo data) {
        if (AppCore.getConfig().getInfoProvider() != null) {
            AppCore.getConfig().getInfoProvider().check(data, new AuthResultCallback(this, data));
        } else {
            finishLoad(data, null);
        }
    }

    /**
     * Maps response fields onto state: adId to token, enabled to cached, adType to userLevel,
     * fromCache to loggedIn. Preferences are written only when enabled is false, so a true answer
     * changes memory but leaves the stored values as they were. fetching is cleared last, after
     * the listeners have run.
     */
    private void finishLoad(AdResponseInfo response, Boolean forceRefresh) {
        String newToken = response.adId;
        boolean newCached = response.enabled;
        int userLevel = response.adType;
        boolean loggedIn = response.fromCache;
        boolean validateAuth = !newCached;

        saveState(newToken, newCached, userLevel, loggedIn, validateAuth, forceRefresh);
        BlackBoxManager.updateCacheTime(response.timeoutMillis);
        notifyCallbacks(response);
        fetching = false;
    }

    private void markLoaded() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Reads the flag written by markLoaded after a successful load; false when it was never
     * written.
     */
    public boolean isStoredFlagSet() {
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Preferences are read only on the first call. Later calls just push the token to the app
     * config again, once that config exists. cached defaults to true when nothing is stored, and
     * forceRefresh stays null unless its key is present.
     */
    public void loadFromPrefs() {
        if (!initialized) {
            String newToken = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean newCached = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            this.token = newToken;
            this.cached = newCached;
            this.userLevel = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loggedIn = prefs.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.forceRefresh = prefs.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            initialized = true;
        }

        if (!TextUtils.isEmpty(token) && AppCore.getConfig() != null) {
            AppCore.getConfig().setSessionToken(token);
        }
    }

    /**
     * Double-checked locking: the unsynchronized read keeps the common path lock-free, and the
     * second check inside the lock stops two threads from both constructing.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Posts to the main thread, so onStateChanged runs later and serialized with the other
     * main-thread work here.
     */
    public void scheduleStateChange(int newState) {
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                onStateChanged(newState);
            }
        });
    }

    /**
     * Codes 1 and 2 open the app-started gate and codes 3 and 4 the foreground gate, each only the
     * first time; any other code is ignored. When a load was waiting, the foreground change starts
     * it: fetchRemoteConfig after privacy agreement, otherwise fetchUserInfoOnce if already
     * verified.
     */
    private void onStateChanged(int newState) {
        switch (newState) {
            case 1:
            case 2:
                if (!appStarted) {
                    appStarted = true;
                    performRefresh();
                }
                break;
            case 3:
            case 4:
                if (!foregroundReady) {
                    foregroundReady = true;
                    if (waitingSync) {
                        if (PrivacyPolicyManager.getInstance().isAgreed()) {
                            fetchRemoteConfig();
                        } else if (verified) {
                            fetchUserInfoOnce();
                        }
                    }
                    performRefresh();
                }
                break;
        }
    }

    /**
     * Skips while a refresh is running or the session is still valid under isSameDay; an expired
     * session is cleared first. If the three gates are closed it returns before setting
     * refreshing, so a parked callback waits for a later call from onStateChanged or
     * setLoginState.
     */
    public void performRefresh() {
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) return;
        if (sessionValid) {
            long now = System.currentTimeMillis();
            boolean sameDay = isSameDay(now, lastCheckTime);
            if (sameDay) return;
            sessionValid = false;
        }
        if (!verified || !appStarted || !foregroundReady) return;
        refreshing = true;
        new StatsReporter(AppCore.getApp().getApplicationContext()).uploadDeviceInfo(new Response.Listener() {
            // A non-empty loader result marks the stored config valid. The config is then handed
            // to handleLoginSuccess, with the provider's answer on the main thread or with null
            // when no provider exists.
            private void onConfigLoaded(String result) {
                if (!TextUtils.isEmpty(result)) {
                    readConfig(AppConfigManager.this).valid = true;
                }
                if (AppCore.getConfig().getInfoProvider() != null) {
                    AppCore.getConfig().getInfoProvider().check(readConfig(AppConfigManager.this), new AdInfoProvider.Callback2() {
                        @Override
                        public void onResult(boolean ok) {
                            readConfig(AppConfigManager.this).ready = ok;
                            ThreadHelper.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    applyLoginResult(AppConfigManager.this, readConfig(AppConfigManager.this), ok);
                                }
                            });
                        }
                    });
                } else {
                    applyLoginResult(AppConfigManager.this, readConfig(AppConfigManager.this), null);
                }
                AdDiagnostics.logAdEventInfo(readConfig(AppConfigManager.this), result);
            }

            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                // Stores the parsed config before ConfigLoader runs, because onConfigLoaded reads
                // it back through readConfig rather than getting it passed in.
                AdEventInfo config = ConfigParser.parseRemoteConfig(response);
                setConfig(AppConfigManager.this, config);
                config.statusCode = 200;
                saveLoginInfo(AppConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), config.token, config.valid, config.level, config.logged);

                ConfigLoader.getInstance().requestConfig(AppCore.getApp().getApplicationContext(), result -> onConfigLoaded(result));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                saveStringPref(AppConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // refreshing is cleared before the retry so the retried performRefresh is not
                // stopped by its own guard.
                setRefreshing(AppConfigManager.this, false);

                // The first failure (callCount 0) bumps the counter and retries. Any later failure
                // answers the parked callback with a bare config carrying status 500.
                if (getCallCountValue(AppConfigManager.this) == 0) {
                    getCallCount(AppConfigManager.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppConfigManager.this.performRefresh();
                } else {
                    if (getPendingCallback(AppConfigManager.this) != null) {
                        AdEventInfo i = new AdEventInfo();
                        i.statusCode = 500;
                        getPendingCallback(AppConfigManager.this).onResult(i);
                        setPendingCallback(AppConfigManager.this, null);
                    }
                }
            }
        });
    }

    /**
     * syncing blocks overlapping uploads. On success UserInfoResponseListener ends in applyConfig,
     * which clears syncing; on error the first failure retries once and later ones notify
     * listeners with status 500.
     */
    private void fetchUserInfoOnce() {
        if (syncing) return;
        syncing = true;
        new StatsReporter(AppCore.getApp().getApplicationContext()).uploadDeviceInfo(new UserInfoResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                saveStringPref(AppConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                if (getRetryCount(AppConfigManager.this) == 0) {
                    nextRetryCount(AppConfigManager.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Cleared before the retry so the retried call can pass the syncing check.
                    syncing = false;
                    triggerUserInfoFetch(AppConfigManager.this);
                } else {
                    AdResponseInfo i = new AdResponseInfo();
                    i.statusCode = 500;
                    notifyCallbacks(i);
                    syncing = false;
                }
            }
        });
    }

    /**
     * Builds one JSON event from the arguments plus a fixed field, logs it and sends it through
     * AdStatsTracker. A JSONException only prints its trace, and the object is still sent with the
     * fields put before the failure.
     */
    private void reportEvent(String eventType, String token, boolean cached, int level, boolean loggedIn) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cached);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
        AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    /**
     * Sends a key/value pair as a stats event. A null value is swapped for a fixed string because
     * JSONObject.put with null removes the key rather than storing it.
     */
    private void putString(String k, String v) {
        JSONObject object = new JSONObject();

        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), k);
            if (v == null) {
                v = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
        AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    /**
     * The JsonApiClient is created on first use and reused afterwards. With no Application the
     * method returns without calling the callback. Success reports true with an empty message;
     * failure passes the Volley message, which may be null.
     */
    public void login(String password, LoginCallback2 callback) {
        Application app = AppCore.getApp();
        if (app == null) return;
        if (authRequester == null) {
            authRequester = new JsonApiClient(app);
        }
        authRequester.sendRequest(password, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject ignored) {
                AdDiagnostics.logResult(password, true);
                if (callback != null) {
                    callback.onLoginResult(true, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdDiagnostics.logResult(password, false);
                if (callback != null) {
                    callback.onLoginResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * fetching blocks overlapping calls. The response is parsed and reported, then either
     * dispatched at once or only after ConfigLoader answers, depending on the LicenseChecker value
     * check. On error the first failure retries once through failCount, and later ones notify
     * listeners with status 500.
     */
    private void fetchRemoteConfig() {
        if (fetching) return;
        fetching = true;
        new ApiRequester(AppCore.getApp().getApplicationContext()).uploadDeviceInfo(new Response.Listener() {
            // A non-empty loader result forces enabled to true before dispatch, so finishLoad then
            // keeps the new state in memory only.
            private void onConfigLoaded(AdResponseInfo data, String result) {
                if (!TextUtils.isEmpty(result)) {
                    data.enabled = true;
                }
                dispatchResponse(AppConfigManager.this, data);
            }

            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

                AdResponseInfo data = ConfigParser.parseItemConfig(response);
                data.statusCode = 200;
                String newToken = data.adId;
                boolean newCached = data.enabled;
                int userLevel = data.adType;

                boolean loggedIn = data.fromCache;

                saveLoginInfo(AppConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), newToken, newCached, userLevel, loggedIn);

                if (LicenseChecker.ValueCheck.isNotKnownValue()) {
                    dispatchResponse(AppConfigManager.this, data);
                } else {
                    ConfigLoader.getInstance().requestConfig(AppCore.getApp().getApplicationContext(), result -> onConfigLoaded(data, result));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                saveStringPref(AppConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                if (getFailCount(AppConfigManager.this) == 0) {
                    nextFailCount(AppConfigManager.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Cleared before the recursive call so the guard at the top lets the retry
                    // through.
                    fetching = false;
                    fetchRemoteConfig();
                } else {
                    AdResponseInfo i = new AdResponseInfo();
                    i.statusCode = 500;
                    notifyCallbacks(i);
                    fetching = false;
                }
            }
        });
    }

    /**
     * A new SimpleDateFormat is made on each call with the default locale and time zone. The two
     * times count as the same when they format to identical text.
     */
    private boolean isSameDay(long a, long b) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(a).equals(format.format(b));
    }

    /**
     * Returns null when nothing is stored or when fastjson cannot parse the stored text, so
     * callers treat a bad value as missing.
     */
    private AdEventInfo loadConfigFromPrefs() {
        try {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseObject(json, AdEventInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Answers at once from memory while the session is valid. Offline it answers with the stored
     * config, or with an empty one with status -1 if none is stored. A blocked gate answers -2.
     * Otherwise the callback is parked, cacheKey is sent to onStateChanged as a state code (only 1
     * to 4 have any effect), and a refresh is posted.
     */
    public void requestConfig(int cacheKey, ConfigCallback callback) {
        if (sessionValid) {
            callback.onResult(config);
        } else {
            if (!DeviceInfoUtils.isNetworkConnected(AppCore.getApp().getApplicationContext())) {
                AdEventInfo cached = loadConfigFromPrefs();
                AdEventInfo i = cached != null ? cached : new AdEventInfo();
                if (cached == null) {
                    i.statusCode = -1;
                }
                callback.onResult(i);
                return;
            }

            if (blocked) {
                AdEventInfo i = new AdEventInfo();
                i.statusCode = -2;
                callback.onResult(i);
                return;
            }
            pendingCallback = callback;
            scheduleStateChange(cacheKey);
            ThreadHelper.postToMain(this::performRefresh);
        }
    }

    /**
     * Starts the same-day window that performRefresh, requestConfig and checkDailyRefresh check.
     */
    public void markSessionActive() {
        sessionValid = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * Passing opens the verified gate, starts a deferred user-info fetch if one was waiting with
     * the foreground ready, then tries a refresh. Failing sets blocked and answers both the queued
     * listeners and the parked callback with status -2.
     */
    public void setLoginState(boolean passed) {
        if (passed) {
            verified = true;
            if (waitingSync && foregroundReady) {
                fetchUserInfoOnce();
            }
            performRefresh();
        } else {
            blocked = true;
            AdResponseInfo data = new AdResponseInfo();
            data.statusCode = -2;
            notifyCallbacks(data);
            AdEventInfo i = new AdEventInfo();
            i.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(i);
                pendingCallback = null;
            }
        }
    }

    /**
     * Inside 00:00 to 00:10 the refresh is delayed to the device's minute instead of running at
     * once. Example: at 00:03 with randomMinute 7, the delay is (7 − 3) × 60 000 = 240 000 ms. At
     * 00:08 with randomMinute 5 it runs without delay. Outside that window, performRefresh runs
     * directly.
     */
    public void checkDailyRefresh() {
        if (sessionValid && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);

            if (minute <= 10) {
                if (dailyScheduled) {
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Each device waits until its own minute (0-9) after midnight before refreshing
                if (randomMinute == 0) {
                    // hashCode % 10 lies in −9..9, so the absolute value is 0..9. A result of 0 is
                    // recomputed on each call but gives the same value.
                    randomMinute = Math.abs(AppHelper2.getOrCreateUniqueId().hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                long delay = (randomMinute < minute ? 0 : (randomMinute - minute) * 60L * 1000L);
                delay = delay < 0 ? 0 : delay;
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onScheduledRefresh();
                    }
                }, delay);
                dailyScheduled = true;
                return;
            }
        }
        performRefresh();
    }

    /**
     * Clears the flag first so the next night's window can schedule again.
     */
    private void onScheduledRefresh() {
        dailyScheduled = false;
        performRefresh();
    }

    /**
     * Starts the same-day session and always persists the new state (saveAuth true). It then
     * answers and clears the parked callback and clears refreshing. refreshIfNeeded sees the
     * forceRefresh just stored, and the config is saved as JSON for offline requestConfig calls.
     */
    private void handleLoginSuccess(AdEventInfo data, Boolean forceRefresh) {
        AppConfigManager.getInstance().markSessionActive();
        SessionManager2.getInstance().handleResponse(data);
        String newToken = data.token;
        boolean newCached = data.valid;
        int userLevel = data.level;
        boolean loggedIn = data.logged;
        saveState(newToken, newCached, userLevel, loggedIn, true, forceRefresh);

        markLoaded();
        UserService score = ModuleRegistry.getInstance(UserService.class);
        if (score != null && data.strategy != null) {
            score.setStrategyEnabled(data.strategy.preload);
        }

        if (pendingCallback != null) {
            pendingCallback.onResult(data);
            pendingCallback = null;
        }
        refreshing = false;
        refreshIfNeeded();
        saveConfigAsync(data);
    }

    /**
     * Shares the field mapping of handleLoginSuccess but persists only when valid is false and
     * does not start a session. It notifies the GateListener queue rather than the parked
     * callback; passing AdEventInfo there compiles because it is an AdResponseInfo. Clearing
     * syncing ends the fetchUserInfoOnce cycle.
     */
    private void applyConfig(AdEventInfo data, Boolean forceRefresh) {
        SessionManager2.getInstance().handleResponse(data);
        markLoaded();
        String newToken = data.token;
        boolean newCached = data.valid;
        int userLevel = data.level;
        boolean loggedIn = data.logged;

        boolean validateAuth = !newCached;

        saveState(newToken, newCached, userLevel, loggedIn, validateAuth, forceRefresh);
        UserService score = ModuleRegistry.getInstance(UserService.class);
        if (score != null && data.strategy != null) {
            score.setStrategyEnabled(data.strategy.preload);
        }
        notifyCallbacks(data);

        syncing = false;
    }

    /**
     * Listeners are one-shot: each queued one is called once, then the list is emptied. A 200
     * answer whose isEnabled is false updates the privacy state while the policy is still due to
     * be shown.
     */
    private void notifyCallbacks(AdResponseInfo data) {
        waitingSync = false;
        if (PrivacyPolicyManager.getInstance().shouldShowPolicy() && data.statusCode == 200 && !data.isEnabled()) {
            PrivacyPolicyManager.getInstance().updatePrivacyState(false, true);
        }

        if (callbacks != null) {
            for (GateListener callback : callbacks) {
                callback.onResult(data);
            }
            callbacks.clear();
        }
    }

    /**
     * Answers from memory when a token is cached and no refresh is forced. Offline it answers −1.
     * After privacy agreement the listener is queued, and in legacy mode no fetch starts from
     * here. Before agreement a blocked gate answers −2, and otherwise the listener is queued for
     * fetchUserInfoOnce or for a later gate change.
     */
    public void requestLoadConfig(GateListener callback, boolean forceRefresh) {
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            AdResponseInfo n = new AdResponseInfo();
            n.statusCode = 200;
            n.adId = token;
            n.enabled = cached;
            n.adType = userLevel;
            n.fromCache = loggedIn;
            callback.onResult(n);
            return;
        }

        if (!DeviceInfoUtils.isNetworkConnected(AppCore.getApp().getApplicationContext())) {
            AdResponseInfo n = new AdResponseInfo();
            n.statusCode = -1;
            callback.onResult(n);
            return;
        }

        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            addCallback(callback);
            if (!AppCore.getConfig().isLegacyMode()) {
                if (foregroundReady || LicenseChecker.ValueCheck.alwaysPasses()) {
                    fetchRemoteConfig();
                } else {
                    waitingSync = true;
                }
            }
            return;
        }

        if (blocked) {
            AdResponseInfo n = new AdResponseInfo();
            n.statusCode = -2;
            callback.onResult(n);
            return;
        }

        addCallback(callback);

        if (verified && foregroundReady) {
            fetchUserInfoOnce();
        } else {
            waitingSync = true;
            // Before verification a user-info request is sent. Its result and error are both
            // ignored here.
            if (!verified)
                ModuleRegistry.getInstance(UserService.class).requestUserInfo(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleUserInfo((UserInfo) response);
                    }

                    public void handleUserInfo(UserInfo info) {
                        // The request is only triggered here; its result is not used.
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        }
    }

    /**
     * A false isValid, from forceRefresh or else cached, starts platform initialization when an
     * app config exists.
     */
    private void refreshIfNeeded() {
        if (!isValid() && AppCore.getConfig() != null) {
            PlatformManager.create(AppCore.getConfig()).initPlatforms();
        }
    }

    /**
     * Runs through ThreadHelper.execute rather than on the caller's thread, writing the config as
     * a fastjson string.
     */
    private void saveConfigAsync(AdEventInfo data) {
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                getPrefs(AppConfigManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(data));
            }
        });
    }

    public AdEventInfo getConfig() {
        return config;
    }

    /**
     * Static accessors like these give the nested listener and callback classes access to private
     * state.
     */
    public static AdEventInfo readConfig(AppConfigManager manager) {
        return manager.config;
    }

    public static AdEventInfo setConfig(AppConfigManager manager, AdEventInfo data) {
        manager.config = data;
        return data;
    }

    /**
     * Post-increment: returns the count before adding one. performRefresh's error path calls it
     * only for the increment.
     */
    public static int getCallCount(AppConfigManager manager) {
        return manager.callCount++;
    }

    public static int getCallCountValue(AppConfigManager manager) {
        return manager.callCount;
    }

    public static ConfigCallback setPendingCallback(AppConfigManager manager, ConfigCallback callback) {
        manager.pendingCallback = callback;
        return callback;
    }

    public static PreferenceHelper getPrefs(AppConfigManager mScreenController) {
        return mScreenController.prefs;
    }

    public static ConfigCallback getPendingCallback(AppConfigManager manager) {
        return manager.pendingCallback;
    }

    public static int getFailCount(AppConfigManager manager) {
        return manager.failCount;
    }

    /**
     * Returns the old value and adds one, like getCallCount.
     */
    public static int nextFailCount(AppConfigManager manager) {
        return manager.failCount++;
    }

    public static int getRetryCount(AppConfigManager manager) {
        return manager.retryCount;
    }

    public static int nextRetryCount(AppConfigManager manager) {
        return manager.retryCount++;
    }

    /**
     * When the config has a non-empty tags list, a supplyId whose decimal text is not in it is
     * logged and recorded locally instead of sent. Example: tags ["3","7"] with supplyId 5 sends
     * nothing. Null or empty tags let every id through.
     */
    public void dispatchEvent(final int supplyId, final String cardId) {
        final Application app = AppCore.getApp();
        if (app == null) return;
        if (config != null && config.tags != null && !config.tags.isEmpty() && !config.tags.contains(String.valueOf(supplyId))) {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + supplyId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdDiagnostics.logAdResult(supplyId, cardId, true, false);
            return;
        }
        ApiRequester requester = new ApiRequester(app);
        requester.submitValue(supplyId, cardId);
    }

    /**
     * A new ApiRequester per call; with no Application nothing is sent.
     */
    public void sendStatusCode(int code) {
        Application app = AppCore.getApp();
        if (app == null) return;
        ApiRequester requester = new ApiRequester(app);
        requester.submitCount(code);
    }

    public String getToken() {
        return token;
    }

    /**
     * An explicit forceRefresh wins over cached. For example, cached true with forceRefresh false
     * gives false.
     */
    public boolean isValid() {
        if (forceRefresh != null) {
            return forceRefresh.booleanValue();
        }
        return cached;
    }

    public static boolean setRefreshing(AppConfigManager adPlatform, boolean state) {
        adPlatform.refreshing = state;
        return state;
    }

    public static boolean setSyncing(AppConfigManager adPlatform, boolean state) {
        adPlatform.syncing = state;
        return state;
    }

    public static boolean setFetching(AppConfigManager adPlatform, boolean state) {
        adPlatform.fetching = state;
        return state;
    }

    /**
     * Only forwards to reportEvent as a stats event; nothing is written to preferences.
     */
    public static void saveLoginInfo(AppConfigManager _this, String eventType, String token, boolean cached, int level, boolean loggedIn) {
        _this.reportEvent(eventType, token, cached, level, loggedIn);
    }

    public static void dispatchResponse(AppConfigManager _this, AdResponseInfo data) {
        _this.dispatchOrFallback(data);
    }

    public static void triggerUserInfoFetch(AppConfigManager _this) {
        _this.fetchUserInfoOnce();
    }

    public static void startFetch(AppConfigManager _this) {
        _this.fetchRemoteConfig();
    }

    public static void notifyResult(AppConfigManager _this, AdResponseInfo data) {
        _this.notifyCallbacks(data);
    }

    public static void completeLoad(AppConfigManager _this, AdResponseInfo data, Boolean forceRefresh) {
        _this.finishLoad(data, forceRefresh);
    }

    public static void applyLoginResult(AppConfigManager _this, AdEventInfo data, Boolean forceRefresh) {
        _this.handleLoginSuccess(data, forceRefresh);
    }

    /**
     * Only sends a stats event through putString; no preference is written.
     */
    public static void saveStringPref(AppConfigManager _this, String key, String value) {
        _this.putString(key, value);
    }

    public static void applyRemoteConfig(AppConfigManager _this, AdEventInfo data, Boolean forceRefresh) {
        _this.applyConfig(data, forceRefresh);
    }

    /**
     * Always updates memory, but writes preferences only when saveAuth is true. There the token is
     * skipped when empty and forceRefresh when null, so older stored values stay and loadFromPrefs
     * restores them.
     */
    private void saveState(String newToken, boolean newCached, int userLevel, boolean loggedIn, boolean saveAuth, Boolean dynamicEnable) {
        this.token = newToken;
        this.cached = newCached;
        this.userLevel = userLevel;

        // A logged-in change, or one deferred earlier, loads the network config once privacy is
        // agreed. Example: loggedIn goes false to true before agreement, so switched becomes true.
        // The next call with loggedIn true after agreement loads and clears switched.
        if (loggedIn && (!this.loggedIn || switched)) {
            if (AppCore.isPrivacyAgreed()) {
                AdConfigManager.getInstance().loadConfigFromNetwork();
                switched = false;
            } else {
                switched = true;
            }
        }
        this.loggedIn = loggedIn;
        this.forceRefresh = dynamicEnable;

        if (!TextUtils.isEmpty(newToken) && AppCore.getConfig() != null) {
            AppCore.getConfig().setSessionToken(newToken);
        }

        if (saveAuth) {
            if (!TextUtils.isEmpty(newToken)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newToken);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newCached);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            if (dynamicEnable != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), dynamicEnable);
            }
        }
    }

    /** The auth check's answer for a gate item answer: finishes the load on the main thread. */
    private static class AuthResultCallback implements AdInfoProvider.Callback2 {
        private final AppConfigManager manager;
        private final AdResponseInfo data;

        AuthResultCallback(AppConfigManager manager, AdResponseInfo data) {
            this.manager = manager;
            this.data = data;
        }

        @Override
        public void onResult(boolean ok) {
            // Posts to the main thread so finishLoad, and the listener calls it makes, run there
            // with the check's answer as forceRefresh.
            ThreadHelper.postToMain(() -> completeLoad(manager, data, ok));
        }
    }

    /** The device-info upload's answer while the privacy policy is not agreed: applies the gate config it carries. */
    private static class UserInfoResponseListener implements Response.Listener<JSONObject> {
        private final AppConfigManager manager;

        UserInfoResponseListener(AppConfigManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResponse(JSONObject response) {
            // Stores the parsed config, then applies it with a null forceRefresh so isValid
            // depends on its valid flag.
            AdEventInfo config = ConfigParser.parseRemoteConfig(response);
            config.statusCode = 200;
            setConfig(manager, config);
            applyRemoteConfig(manager, config, null);
        }
    }
}
