/*
 * Wraps an AdPositionConfig together with the wall-clock time at which it was wrapped, keyed by
 * that config's position id. Instances come only from create, which returns null for a null config
 * or one whose position id is empty, so every entry holds a non-empty key. The key and timestamp
 * are fixed at construction and read back through getters, while the config itself stays reachable
 * as a public final field.
 */
package unnamed;

import android.text.TextUtils;

public class CacheEntry {

    private final long createdAt;
    private final String key;
    public final AdPositionConfig source;

    /**
     * Private so that create's null and empty-id checks cannot be skipped; reading getPositionId
     * here would throw on a null source.
     */
    private CacheEntry(AdPositionConfig source, long timestamp) {
        createdAt = timestamp;
        key = source.getPositionId();
        this.source = source;
    }

    /**
     * Callers must handle a null return, which covers both rejected cases.
     */
    public static CacheEntry create(AdPositionConfig source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718988L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(source.getPositionId())) {
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1710904718988L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken only after both checks pass, so it marks when the entry was
        // built.
        long currentTime = System.currentTimeMillis();
        CacheEntry entry = new CacheEntry(source, currentTime);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718988L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Milliseconds since the epoch, as captured by create.
     */
    public long getCreatedAt() {
        long currentTime = System.currentTimeMillis();
        long timestamp = createdAt;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1710904718988L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Same value as source.getPositionId() returned at creation time.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String cacheKey = key;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718988L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }
}
