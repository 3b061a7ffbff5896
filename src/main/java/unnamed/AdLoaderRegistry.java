/*
 * Declares how loaders are looked up, inserted, created and removed by a string key or
 * description, on top of the queries it inherits from AdCacheQuery. Every method here is abstract,
 * so what each one returns for a missing key is up to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

// The interstitial-position cache of loaded ads (AdCache.getSettings(), AdCache.createSettings(key)): LoaderRegistry.
public interface AdLoaderRegistry extends AdCacheQuery {

    AdLoader getLoader(String key);

    AdLoader[] getLoaders(String key, @Nullable AdLoader defaultLoader, boolean muted);

    AdLoader getOrCreateLoader(String key, @Nullable AdLoader defaultLoader, boolean muted);

    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets();

    void put(String slotId, AdLoader loader);

    void register(String key, AdLoader loader);

    AdLoader createLoader(String key, String description, int inWaterfall);

    void addLoadersFrom(String key, AdCacheQuery source);

    void cacheLoader(String description, AdLoader defaultLoader);

    String dumpKey(String key);

    int getPriority(String slotId, boolean inWaterfall);

    boolean isEnabled(String key, boolean inWaterfall);

    AdLoader takeLoader(String description);

    void remove(String description);

    /**
     * The set holds AdCacheEntry values, not loaders; getAllLoaderSets returns the sorted sets of
     * those entries.
     */
    Set<AdCacheEntry> getLoaderSet(String description, boolean requireFullWaterfall);
}
