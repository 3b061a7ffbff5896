package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A loaded ad kept in the ad cache (AdCache's sorted sets): the loader and when it was cached.
 * Entries of the same loader are equal; otherwise the higher eCPM sorts first, then the older entry.
 */
public class AdCacheEntry implements Comparable<AdCacheEntry> {
    public final AdLoader adLoader;
    private final long createdRealtime;
    /** Set once the entry is found expired (see {@link #updateReadiness()}). */
    private boolean ready;

    public AdCacheEntry(AdLoader adLoader, long createdRealtime) {
        this.adLoader = adLoader;
        this.createdRealtime = createdRealtime;
    }

    public static AdCacheEntry createNow(AdLoader adLoader) {
        return new AdCacheEntry(adLoader, SystemClock.elapsedRealtime());
    }

    /** A hidden string, like {@link StringDecoder#decode(byte[], byte[])}. */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public long getCreatedRealtime() {
        return createdRealtime;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Re-checks the loader; true (and remembered) when it has expired. */
    public boolean updateReadiness() {
        ready = adLoader == null || adLoader.isExpired();
        return ready;
    }

    @Override
    public int compareTo(AdCacheEntry other) {
        if (adLoader == other.adLoader) {
            return 0;
        }
        double ecpm = adLoader == null ? 0 : adLoader.getEcpm();
        double otherEcpm = other.adLoader == null ? 0 : other.adLoader.getEcpm();
        int byEcpm = Double.compare(otherEcpm, ecpm);
        if (byEcpm != 0) {
            return byEcpm;
        }
        if (createdRealtime != other.createdRealtime) {
            return createdRealtime < other.createdRealtime ? -1 : 1;
        }
        return Integer.compare(System.identityHashCode(adLoader), System.identityHashCode(other.adLoader));
    }

    /** True when a cached loader can no longer be used: missing, released, already shown or expired. */
    public static boolean isEntryValid(AdLoader adLoader) {
        return adLoader == null || adLoader.released || adLoader.shown || adLoader.isExpired();
    }

    /** Milliseconds until the cached loader expires (its expiry counted from when it was cached); 0 once expired. */
    public long getRemainingMillis() {
        if (adLoader == null) {
            return 0;
        }
        long remaining = adLoader.expireSeconds * 1000L - (SystemClock.elapsedRealtime() - createdRealtime);
        return Math.max(0, remaining);
    }
}
