/*
 * Process-wide cache of AdPositionConfig objects keyed by position id. getInstance lazily creates
 * the single instance, putConfig stores or replaces an entry, and getConfig looks one up.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ConfigCacheManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ConfigCacheManager instance;
    /**
     * Gson's LinkedTreeMap iterates in insertion order; a second put for the same id replaces the
     * stored config.
     */
    private LinkedTreeMap<String, AdPositionConfig> cache = new LinkedTreeMap<>();

    public static ConfigCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigCacheManager.class) {
                // The second null check under the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new ConfigCacheManager();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void putConfig(String positionId, AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        cache.put(positionId, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdPositionConfig getConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        // Null or empty ids return null before the map is consulted, so an empty id and an unknown
        // id look the same to callers.
        if (TextUtils.isEmpty(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdPositionConfig config = cache.get(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
