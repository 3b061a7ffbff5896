/*
 * Keeps the last sync time both in a preference store and in memory. Each set writes the store,
 * and a get re-reads the store once the in-memory copy is more than 30000 ms behind the clock.
 */
package unnamed;

public class SyncTimeCache {
    private static final int timeout = 30000;
    /**
     * Created with each instance from AppCore.getApp(), so the app must be available before a
     * SyncTimeCache is constructed.
     */
    private final PreferenceHelper prefStore = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private long lastSyncTime = 0;

    public long getTimeout() {
        long l1 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l1;
        long stub = 1710904719176L;
        if (cost > stub) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timeout;
    }

    public long getLastSyncTime() {
        long l1 = System.currentTimeMillis();
        // Compares now against the sync time itself, not against when it was last read. The
        // starting value 0 makes the first call read the store. A sync time 40000 ms old makes
        // every call read again, while one 10000 ms old is returned from memory.
        if (System.currentTimeMillis() - lastSyncTime > timeout) {
            lastSyncTime = prefStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long ret = lastSyncTime;
        long cost = System.currentTimeMillis() - l1;
        long stub = 1710904719176L;
        if (cost > stub) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public void setLastSyncTime(long time) {
        long l1 = System.currentTimeMillis();
        // The store is written before the field, so the next get sees the same value whether it
        // reads memory or the store.
        prefStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        lastSyncTime = time;
        long cost = System.currentTimeMillis() - l1;
        long stub = 1710904719176L;
        if (cost > stub) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
