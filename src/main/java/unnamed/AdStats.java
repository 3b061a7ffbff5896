package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts kept for the ad loading (how many ads a position's waterfall list held when it was made, …),
 * by key, the last count recorded.
 */
public final class AdStats {
    public static final String LOAD_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AdStats INSTANCE = new AdStats();

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private AdStats() {
    }

    public static AdStats getInstance() {
        return INSTANCE;
    }

    public void recordCount(String key, int count) {
        counts.put(key, count);
    }
}
