package unnamed;

import java.util.HashMap;

// Answer of AdCacheManager2.refreshCache: the best usable cached ad per ad position type.
public interface AdResultListener {
    void onResult(HashMap<Integer, AdCacheEntry> result);
}
