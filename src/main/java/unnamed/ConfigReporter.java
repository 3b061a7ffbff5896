/*
 * Obtains an identifier key through one of two fetchers, reports the outcome of the first fetch as
 * a tracking event, and persists the key and flags so later launches can skip the fetch.
 * startTracking picks one path: a stored key is applied at once and a background refresh starts; a
 * persisted fallback flag schedules state 4; otherwise a timed fetch begins unless one is already
 * running. Fetch results flow from the callbacks into recordResult, which logs the timing and
 * sends the event, and into runTracked, which applies the key and schedules state 3. The static
 * requestStartTime is shared by all of these and marks a fetch in progress.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReporter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ConfigReporter instance;
    /**
     * -1 means no foreground fetch is running; startTracking sets it and recordResult resets it.
     */
    public static long requestStartTime = -1;
    private PreferenceHelper storage;
    /**
     * Kept only in memory, so the refresh fetch runs at most once per instance.
     */
    private boolean started = false;
    private String pendingKey;
    /**
     * Persisted, so the result event is sent at most once across launches.
     */
    private boolean reported;
    private boolean fallbackUsed;

    public ConfigReporter(Context context) {
        storage = new PreferenceHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingKey = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fallbackUsed = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public static ConfigReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigReporter.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed to later calls are
                    // ignored.
                    instance = new ConfigReporter(context);
                }
            }
        }
        return instance;
    }

    public void startTracking(Context context, Runnable onSuccess) {
        // A key stored by an earlier launch or refresh is applied without waiting, and a refresh
        // fetch then runs in the background.
        if (!TextUtils.isEmpty(pendingKey)) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingKey);
            runTracked(pendingKey, onSuccess);
            startIfNeeded(context);
            return;
        }
        // Set after a 500 result while the network was connected, so the foreground fetch is never
        // tried again on this device.
        if (fallbackUsed) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppConfigManager.getInstance().scheduleStateChange(4);
            startIfNeeded(context);
            return;
        }
        // Returns with no callback while a foreground fetch is still in progress.
        if (requestStartTime != -1) {
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        fetchIdentifier(context, false, onSuccess);
    }

    private void startIfNeeded(Context context) {
        if (started) return;
        started = true;
        fetchIdentifier(context, true, null);
    }

    /**
     * With isAppResume true, a found key is only applied and stored for the next start, and
     * nothing is reported. With false, the result is reported and a failure schedules state 4.
     */
    private void fetchIdentifier(Context context, boolean isAppResume, Runnable onSuccess) {
        AdConfig config = AppCore.getConfig();

        // isSuppressed returns false, so this branch runs only when the config is missing or has
        // an empty ad unit id.
        if (isSuppressed() || config == null || TextUtils.isEmpty(config.getAdUnitId())) {
            String manufacturer = android.os.Build.MANUFACTURER;
            manufacturer = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
            // On the two matching manufacturers no fetch is made; a foreground call records code
            // 1008611 as its failure.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!isAppResume) {
                    recordResult(context, 1008611, "");
                    AppConfigManager.getInstance().scheduleStateChange(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onFailure(int errorCode) {
                    if (!isAppResume) {
                        recordResultSafely(ConfigReporter.this, context, errorCode, "");
                        AppConfigManager.getInstance().scheduleStateChange(4);
                    }
                }

                @Override
                public void onSuccess(@NonNull String key) {
                    if (isAppResume) {
                        AppCore.setAccount(key);
                        // Updating pendingKey in memory sends later startTracking calls in this
                        // process down the stored-key path.
                        setPendingKey(ConfigReporter.this, key);
                        getStorage(ConfigReporter.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                    } else {
                        recordResultSafely(ConfigReporter.this, context, 200, key);
                        trackRun(ConfigReporter.this, key, onSuccess);
                    }
                }
            }).start(context);
            return;
        }

        DeviceIdFetcher helper = new DeviceIdFetcher(new DeviceIdFetcher.IdCallback() {
            @Override
            public void onSuccess(@NonNull String key) {
                if (isAppResume) {
                    AppCore.setAccount(key);
                    setPendingKey(ConfigReporter.this, key);
                    getStorage(ConfigReporter.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                } else {
                    recordResultSafely(ConfigReporter.this, context, 200, key);
                    trackRun(ConfigReporter.this, key, onSuccess);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (!isAppResume) {
                    recordResultSafely(ConfigReporter.this, context, errorCode, "");
                    AppConfigManager.getInstance().scheduleStateChange(4);
                }
            }
        });
        // This fetcher takes the config's ad unit id, which the branch above has checked is not
        // empty.
        helper.start(context, config.getAdUnitId());
    }

    private void recordResult(Context context, int errorCode, String key) {
        // Example: a fetch started at 1000 ms elapsed and finished at 1350 ms gives a duration of
        // 350.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        // Reset before the reported check, so a new fetch can start even after the event was sent
        // once.
        requestStartTime = -1;

        // The timing is still logged on every call, but the event goes out only the first time.
        if (reported) return;

        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode == 200);

            if (errorCode != 200) {
                // Codes not listed below, such as those passed in from the fetchers, keep this
                // default cause.
                String cause = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (errorCode) {
                    case 1008611: cause = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008612: cause = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008613: cause = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008615: cause = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 500: cause = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                }
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cause);
            } else {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventTracker2.getInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        // The flag is written to storage before the in-memory field, so a later launch also skips
        // reporting.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;

        // A 500 with no network does not set the fallback, so later launches still retry the
        // fetch.
        if (errorCode == 500 && DeviceInfoUtils.isNetworkConnected(context)) {
            fallbackUsed = true;
            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }

    /**
     * The account is set before the callback runs, and the key is stored so the next startTracking
     * skips the fetch.
     */
    private void runTracked(String key, Runnable onSuccess) {
        AppCore.setAccount(key);
        if (onSuccess != null) onSuccess.run();
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AppConfigManager.getInstance().scheduleStateChange(3);
    }

    private boolean isSuppressed() {
        return false;
    }

    /**
     * These static helpers let the anonymous callbacks reach private members through an explicit
     * instance.
     */
    public static void recordResultSafely(ConfigReporter ConfigReporter, Context context, int errorCode, String key) {
        ConfigReporter.recordResult(context, errorCode, key);
    }

    public static String setPendingKey(ConfigReporter ConfigReporter, String key) {
        ConfigReporter.pendingKey = key;
        return key;
    }

    public static PreferenceHelper getStorage(ConfigReporter ConfigReporter) {
        return ConfigReporter.storage;
    }

    public static void trackRun(ConfigReporter ConfigReporter, String key, Runnable onSuccess) {
        ConfigReporter.runTracked(key, onSuccess);
    }
}
