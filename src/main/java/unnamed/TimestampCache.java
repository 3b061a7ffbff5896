/*
 * Process-wide store of the last time each string key was marked, in milliseconds since the epoch.
 * getInstance lazily creates a single shared instance with double-checked locking. markTimestamp
 * records the current time under a key, and getTimestamp reads it back, with 0 standing for a null
 * key or a key never marked.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {

    /**
     * ConcurrentHashMap lets threads mark and read without extra locking; it also rejects null
     * keys, which is why both methods check for null first.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * volatile so that a thread seeing a non-null instance also sees it fully built, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile TimestampCache instance;

    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimestampCache.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904718879L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return instance;
    }

    public void markTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        if (key != null) {
            // Overwrites any earlier mark, so only the latest time per key is kept; a null key is
            // ignored without error.
            timestamps.put(key, System.currentTimeMillis());
        }
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904718879L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
    }

    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed= System.currentTimeMillis()-startTime;
            if (elapsed>1710904718879L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
            return 0;
        }
        final Long stored = timestamps.get(key);
        // Example: after markTimestamp("a") at 1000 ms, getTimestamp("a") is 1000 and
        // getTimestamp("b") is 0, so callers cannot tell an unmarked key from a mark at time 0.
        long timestamp=stored != null ? stored : 0;
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904718879L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return timestamp;
    }
}
