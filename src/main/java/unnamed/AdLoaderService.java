/*
 * Declares the contract for creating, caching, looking up and releasing ad loaders keyed by a
 * placement, an optional UI group and an optional placement id, plus queries over cache entries
 * grouped by ad group. It extends AdCacheQuery, so one implementation can serve as the source that
 * another passes to addLoadersFrom.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderService extends AdCacheQuery {

    /**
     * Interface fields are implicitly public static final, so every implementation shares this
     * single value.
     */
    static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    boolean isAdAvailable(String adPlacement, String adUigroup);

    void cacheLoader(String adPlacement, AdLoader adLoader);


    AdLoader createLoader(String adPlacement, @Nullable String adUigroup, @Nullable String adPlacementId);

    AdLoader obtainLoader(String adPlacement, @Nullable String adUiGroup, @Nullable String adPlacementId, boolean createIfAbsent);

    AdLoader createLoaderWithCache(String adPlacement, @Nullable String adUiGroup
            , @Nullable String adPlacementId, @Nullable AdLoader preload, boolean isSingle, boolean recreate);

    AdLoader[] createLoaders(String adPlacement, @Nullable String adUiGroup, @Nullable String adPlacementId,
                             @Nullable AdLoader preload, boolean isSingle);

    boolean isAdEnabled(String adPlacement, @Nullable String adUiGroup, @Nullable String adPlacementId);

    void releaseLoader(String adGroup, AdLoader adLoader);

    void clearLoaders(String adGroup);

    String dumpKey(String adGroup);

    /**
     * Accepts any AdCacheQuery as the source, including another AdLoaderService.
     */
    void addLoadersFrom(String adGroup, AdCacheQuery source);

    Set<AdCacheEntry> getLoaderSet(String adGroup, boolean homePreload);

    /**
     * Each group's entries come back as a SortedSet, so callers see them in that set's ordering
     * rather than in insertion order.
     */
    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets();
}
