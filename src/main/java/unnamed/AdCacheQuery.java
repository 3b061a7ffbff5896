package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * One ad cache seen from a position (AdRequestController.getConfig): the high-eCPM record pool, the settings
 * cache or the position registry (AdCache.createRecord / createSettings / createRegistry).
 */
public interface AdCacheQuery {
    // a loader of the position taken from the cache (slot 0 the best, 1 the next), null if none
    AdLoader createLoader(String positionId, String sceneCode, int slot);

    void put(String key, AdLoader loader);

    Set<AdCacheEntry> getLoaderSetByKey(String key);
}
