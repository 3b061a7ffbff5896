/*
 * Declares the placement cache's operations: fetching, storing, pruning and building loaders by a
 * tag, along with the inherited AdCacheQuery queries. It has no bodies, so whether a lookup of an
 * unknown tag answers null is left to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

// The per-placement cache of loaded ads (AdCache.getRegistry(), AdCache.createRegistry(key)): AdLoaderManager.
public interface AdLoaderRegistry2 extends AdCacheQuery {

    AdLoader loadAd(String tag);

    AdLoader loadAdAt(String tag, String position, int index);

    void putLoader(String tag, AdLoader adLoader);

    void pruneLoaders(String tag, AdCacheQuery source);

    boolean hasLoader(String tag);

    void removeLoaders(String position);

    void addLoader3(String tag, AdLoader adLoader);

    void cacheLoader(String tag, AdLoader loader);

    String dumpKey(String tag);

    Set<AdCacheEntry> findLoaders(String tag, boolean flag);

    AdLoader buildLoader(String filterKey, @Nullable AdLoader defaultLoader, boolean secondLoad, boolean p2pLoader);

    AdLoader createLoaderWithFlag(String tag, boolean hasFlag);

    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets();

    AdLoader[] createLoaders(String tag, @Nullable AdLoader defaultLoader, boolean muted);
}
