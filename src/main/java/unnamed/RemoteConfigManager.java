/*
 * A process-wide singleton that fetches, caches and persists two kinds of remote data: a UserInfo2
 * config and UserSettings. fetchConfig queues callers while a single signed request is in flight,
 * then answers every queued callback from the parsed response or from the error and clears the
 * queue; callers that come later get the in-memory copy at once. Both kinds are written as
 * fastjson strings into an MMKV store and read back lazily by the getCached methods when the field
 * is empty. It also records user ids to preferences with an analytics event, and relays two login
 * flows from LoginManager to the caller's callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigManager {

    /**
     * volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile RemoteConfigManager instance;

    /**
     * Callbacks waiting for the in-flight config request. The list is read and cleared only inside
     * code run through ThreadHelper.runOnMain or postToMain. It is a plain ArrayList with no
     * locking, so new access to it should go through those helpers as well.
     */
    private List<ConfigCallback2> pendingCallbacks = new ArrayList<>();

    /**
     * Set by saveConfig or by the lazy load in getCachedConfig. requestConfig checks it to skip
     * the network.
     */
    private UserInfo2 cachedConfig;
    private UserSettings cachedSettings;

    private final IPushService pushService;

    /**
     * True from the first queued request until a success or error handler resets it. compareAndSet
     * lets only one caller start a request.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private RemoteConfigManager() {
        pushService = ComponentManager.Companion
                .getInstance().getPushService();
    }

    /**
     * Starts the Weixin login and relays each outcome unchanged. callback must be non-null because
     * every branch calls it.
     */
    public void loadAdInfo(Context activity, final ResponseCallback callback) {
        LoginManager.getInstance().loginByWeixin(activity,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }

    private void saveConfig(String key, UserInfo2 info) {
        // The field is updated before the store write, so later fetchConfig calls are answered
        // from memory at once.
        cachedConfig = info;
        SensorsAnalyticsHelper.reportProfile(info.userId);

        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configJson = JSON.toJSON(info).toString();
        // An empty key, such as the default "" that handleConfigResponse passes, falls back to the
        // device prefix. The stored name is a constant plus the digest of the key, and it matches
        // the name getCachedConfig reads first only when the key equals the device prefix.
        if (TextUtils.isEmpty(key)) {
            key = DeviceInfo2.getPrefix(DebugFlags.isDebug());
        }
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.digest(key), configJson);
    }

    public static void clearInstance() {
        synchronized (RemoteConfigManager.class) {
            // Only drops the shared reference. Holders of the old instance keep its caches and
            // pending callbacks, and the next getInstance builds a new instance with empty caches.
            if (instance != null) instance = null;
        }
    }

    public static RemoteConfigManager getInstance() {
        // Double-checked locking: the outer check avoids locking after creation, and the inner one
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }

        return instance;
    }

    public void setUserId(String userId) {
        if (userId == null) return;
        String accountId = ComponentManager.Companion.
                getInstance().getAccountService().getUserId();
        // The event fires only for a non-empty id that differs from the account service's id. An
        // empty id skips the event but is still written below.
        if (!TextUtils.isEmpty(userId) && !userId.equals(accountId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefs prefs = SharedPrefs.openUserPrefs(AppHelper2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commit2();
    }

    public void fetchUserSettings(SettingsCallback callback) {
        try {
            // handleSettingsResponse runs on whatever thread delivers the response; only the
            // callbacks it invokes are posted to the main thread.
            SignedApiClient.getInstance().postRequest(response -> {
                handleSettingsResponse(callback, response);
            }, error -> {
                if (callback != null) {
                    ThreadHelper.postToMain(() -> callback.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A request that fails to start reports straight to the callback on the calling
            // thread, not through postToMain.
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleSettingsResponse(SettingsCallback callback, JSONObject response) {
        UserSettings settings = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                UserSettings.class);
        // A missing or unparsable field leaves settings null. Then nothing is cached and the
        // callback gets an error.
        if (settings == null) {
            if (callback != null) {
                ThreadHelper.postToMain(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        saveSettings(settings);
        if (callback != null) {
            ThreadHelper.postToMain(() -> callback.onSuccess(settings));
        }
    }

    private void saveSettings(UserSettings settings) {
        cachedSettings = settings;
        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configJson = JSON.toJSON(cachedSettings).toString();
        String key = DeviceInfo2.getPrefix(DebugFlags.isDebug());
        // Unlike saveConfig, the name suffix here is the String hashCode of the prefix as decimal
        // text. For a prefix "abc" it is 96354; it can also be negative, which gives a minus sign.
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), configJson);
    }

    public UserSettings getCachedSettings() {
        // Reads the same name that saveSettings writes. When nothing is stored the parse yields
        // null, the field stays null, and the next call reads the store again.
        if (cachedSettings == null) {
            String key = DeviceInfo2.getPrefix(DebugFlags.isDebug());
            MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String config = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null);
            cachedSettings = JSON.parseObject(config, UserSettings.class);
        }
        return cachedSettings;
    }

    public void refreshSettings() {
        try {
            SharedPrefs prefs = SharedPrefs.openSettingsPrefs(AppHelper2.getApplication());
            String settings = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(settings)) {
                // not stored yet: read it again after a short delay
                ThreadHelper.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after refreshSettings has returned, so exceptions thrown here are
                        // outside its try block.
                        SharedPrefs prefs = SharedPrefs.openSettingsPrefs(AppHelper2.getApplication());
                        String settings = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        // The delayed read is passed on even if it is still empty; there is no
                        // further retry.
                        onSettingsLoaded(settings);
                    }
                }, 2000);
            } else {
                onSettingsLoaded(settings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postConfigResponse(JSONObject response) {
        ThreadHelper.postToMain(() -> handleConfigResponse(response));
    }

    private void handleConfigResponse(JSONObject response) {
        UserInfo2 info = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                UserInfo2.class);
        // An unparsable response is reported to every waiting callback as the default error, which
        // also resets loading.
        if (info == null) {
            notifyDefaultError();
            return;
        }
        saveConfig(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), info);

        // loading is reset and cachedConfig is set before the callbacks run. A callback that calls
        // fetchConfig again is therefore answered from the cache and adds nothing to the list
        // being iterated.
        loading.set(false);
        for (ConfigCallback2 callback : pendingCallbacks) {
            if (callback != null) callback.onSuccess(info);
        }
        pendingCallbacks.clear();
    }

    private void notifyDefaultError() {
        loading.set(false);
        for (ConfigCallback2 callback : pendingCallbacks) {
            if (callback != null) callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        pendingCallbacks.clear();
    }

    private void refreshServices() {
        SensorsAnalyticsHelper.warmUp();
        ComponentManager.Companion.getInstance().getRefreshService().refresh();
    }

    private void onFetchError(VolleyError error) {
        // Follows the same reset, notify and clear order as notifyDefaultError, but each callback
        // gets the VolleyError's message.
        loading.set(false);
        for (ConfigCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void postFetchError(VolleyError error) {
        ThreadHelper.postToMain(() -> onFetchError(error));
    }

    public UserInfo2 getCachedConfig() {
        // Consulted only when the field is empty. requestConfig does not call this method, so a
        // persisted config does not prevent a network fetch unless this method has run first.
        if (cachedConfig == null) {
            String key = DeviceInfo2.getPrefix(DebugFlags.isDebug());
            MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String config = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.digest(key), null);
            cachedConfig = JSON.parseObject(config, UserInfo2.class);
            if (cachedConfig == null) {
                // fall back to the entry keyed by the prefix hash code
                config = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null);
                cachedConfig = JSON.parseObject(config, UserInfo2.class);
            }
        }
        return cachedConfig;
    }

    public void fetchConfig(ConfigCallback2 callback) {
        // All request bookkeeping goes through ThreadHelper.runOnMain, together with the handlers
        // that are posted later.
        ThreadHelper.runOnMain(() -> requestConfig(callback), false);
    }

    private void requestConfig(ConfigCallback2 callback) {
        if (cachedConfig != null) {
            if (callback != null) callback.onSuccess(cachedConfig);
            return;
        }

        // The callback is queued before the loading check, so callers that arrive during a request
        // are answered by that request. A callback added twice is called twice, and a null
        // callback can still start a request.
        if (callback != null) {
            pendingCallbacks.add(callback);
        }

        // Example: with three calls before any response, the first sets loading to true and sends
        // the request, the other two only queue, and the one response answers all three.
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        try {
            SignedApiClient.getInstance().postWithDeviceInfo(response -> {
                postConfigResponse(response);
            }, error -> {
                postFetchError(error);
            });
        } catch (Exception e) {
            // If the request throws while starting, the error is posted so that loading is reset
            // and queued callbacks are not left waiting.
            ThreadHelper.postToMain(() -> notifyDefaultError());
        }
    }

    public void onSettingsLoaded(String settingsJson) {

    }

    public void authWithAlipay(Context activity, AlipayAuthCallback callback) {
        // Starts LoginManager.loginByQq and relays each outcome unchanged to callback, which must
        // be non-null.
        LoginManager.getInstance().loginByQq(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean object) {
                callback.onSuccess(object);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

}
