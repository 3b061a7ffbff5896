/*
 * Sends at most one config request per match test at a time, keyed by owner plus test name, and
 * remembers which tests got an answer. sendRequest returns early if the key is marked true in the
 * MMKV cache or is still in flight; otherwise it records the key and submits through
 * ConfigRequest. On success the key is persisted and the test name and key are stored. On error or
 * exception only the in-flight entry is cleared, so the test can be requested again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ConfigLoader {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static ConfigLoader instance;

    private ConfigLoader() {
    }

    private final static String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys submitted but not yet answered; every exit path of a request removes its key again, so
     * a key never stays blocked.
     */
    private final List<String> inFlight = new CopyOnWriteArrayList<>();

    /**
     * Runs as the ConfigRequest success callback. The true flag is written before the in-flight
     * key is dropped, so when the cache is available a repeat sendRequest for this test is refused
     * by one guard or the other.
     */
    private void onRequestSuccess(String key, MatchRecord testConfig, JSONObject response) {
        MMKV mmapCache = MmkvFactory.getMmkv(cacheName);
        if (mmapCache != null) {
            mmapCache.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig.toString() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlight.remove(key);
        selectedName = testConfig.testName;
        filteredKeys.add(key);
    }

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing is cached here, so a later sendRequest for the same test submits again.
     */
    private void onRequestError(MatchRecord testConfig, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig.toString() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        inFlight.remove(key);
    }

    public void sendRequest(MatchRecord testConfig) {
        // Plain concatenation, so owner "ab" with test "c" and owner "a" with test "bc" both give
        // "abc" and share one entry.
        String key = testConfig.owner + testConfig.testName;
        try {
            MMKV mmapCache = MmkvFactory.getMmkv(cacheName);
            if (mmapCache != null) {
                boolean flag = mmapCache.decodeBool(key);
                if (flag) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }
            }
            if (inFlight.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            inFlight.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            ConfigRequest.getInstance().submitRequest(testConfig, response -> onRequestSuccess(key, testConfig, response), error -> onRequestError(testConfig, key, error));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            inFlight.remove(key);
        }
    }

    // the match test this device was last taken into (its answer came back), and the keys of the answered tests
    private volatile String selectedName;
    private final java.util.Set<String> filteredKeys = new java.util.concurrent.CopyOnWriteArraySet<>();

    /**
     * The context is unused; the callback runs at once on the calling thread with the last
     * answered test name, null until some request has succeeded.
     */
    public void requestConfig(android.content.Context context, Callback3<String> callback) {
        callback.accept(selectedName);
    }

    public String getSelectedName() {
        return selectedName;
    }

    /**
     * Returns the live set rather than a copy, so changes made by callers show up here.
     */
    public java.util.Set<String> getFilteredKeys() {
        return filteredKeys;
    }
}
