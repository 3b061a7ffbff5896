/*
 * Wraps the inherited AdCache storage in the AdCacheApi interface. Nearly every public method adds
 * a decoded prefix to the caller's slot id to form the internal key, then delegates to an AdCache
 * method such as pollLoader, addLoader, takeLoader or countLoaders. Take-style calls first build
 * an AdConfig2 through its Builder, and its cacheable, muted, preload and loader fields carry the
 * caller's flags into the base class. Each method times itself with the wall clock and prints the
 * elapsed milliseconds only when they exceed a fixed threshold. onSetEmpty is the one method that
 * reaches outside the cache, passing a positive size to AdPreloadManager2.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 缓存管理器
 */
public final class AdCacheManager extends AdCache implements AdCacheApi {

    /**
     * Appends a decoded suffix to the inherited logTag, while the tag constructor below hands its
     * tag to the AdCache constructor instead.
     */
    public AdCacheManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdCacheManager(String tag) {
        super(tag);
    }

    @Override
    public AdLoader createLoader(String slotId,
                              String where,
                              int region) {
        long startTime = System.currentTimeMillis();
        // Base-class keys are the decoded prefix plus the slot id, and every method here builds
        // them the same way, so a loader stored through put is found by pollLoader, takeLoader or
        // countLoaders only under that same prefixed key.
        AdLoader result = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, where, region);
        long consumedTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
        // check closes every method in the class.
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String dumpKey(String slotId) {
        long startTime = System.currentTimeMillis();
        String uniqueCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads loaderSets directly, so when no set exists for the key the result is just the
        // decoded opening text with nothing appended.
        ConcurrentSkipListSet<AdCacheEntry> entries = loaderSets.get(uniqueCacheKey);
        if (entries != null) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(uniqueCacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries come out in the skip-list set's sort order, and the concurrent set's weakly
            // consistent iterator does not throw if loaders are added or removed during the dump.
            for (AdCacheEntry entry : entries) {
                AdLoader loader = entry.adLoader;
                stringBuilder.append(loader.describe()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = stringBuilder.toString();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearCache(String slotId) {
        long startTime = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through put rather than addLoader, so the loader is marked cached and the key
        // prefix is applied exactly once; positionId is passed here without the prefix.
        put(positionId, adLoader);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheQueryResults(String slotId, AdCacheQuery source) {
        long startTime = System.currentTimeMillis();
        // The source is queried with the raw slot id, while the result is stored under the
        // prefixed key.
        storeLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, source.getLoaderSetByKey(slotId));
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader preload, boolean b) {
        long startTime = System.currentTimeMillis();
        // Builds a config with cacheable and preload set to true, the given preload loader and b
        // as the muted flag; takeTwoLoaders returns the loader array for that config.
        AdLoader[] result =
                takeTwoLoaders(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                        .withCacheable(true)
                        .withDescription(null)
                        .withSlotId(null)
                        .withLoader(preload)
                        .withMuted(b)
                        .withPreload(true)
                        .build());
        long comsumedTime = System.currentTimeMillis() - startTime;
        if (comsumedTime > 1710904719034L) {
            System.out.println(comsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getCount(String slotId, boolean splash) {
        long startTime = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, splash);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public void removeLoader(String slotId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        removeAdLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adLoader);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // markCached runs before addLoader, so the loader already carries its cached mark when it
        // appears in the shared set.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getCachedLoader(String slotId, boolean peek) {
        long startTime = System.currentTimeMillis();
        // Passes peek as the preload flag with cacheable true; peekLoader below differs by using
        // cacheable false and never calling withPreload.
        AdLoader result = takeLoader(AdConfig2.Builder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withCacheable(true)
                .withLoader(null)
                .withMuted(false)
                .withPreload(peek)
                .build());
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getCacheEntries(String slotId, boolean splash) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> set = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, splash);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader peekLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withCacheable(false)
                .withLoader(null)
                .withMuted(false)
                .build());
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onSetEmpty(int sizeToBeAdded) {
        long startTime = System.currentTimeMillis();
        // Zero and negative sizes are ignored. A positive size is logged and sent as its decimal
        // string, for example 3 becomes "3", as the first argument to requestLoad, with an empty
        // second argument.
        if (sizeToBeAdded > 0) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sizeToBeAdded + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager2.getInstance().requestLoad(String.valueOf(sizeToBeAdded), "");
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // The raw Collection from getAllSets is returned unchecked as the wildcard type.
        Collection result = getAllSets();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSetByKey(String key) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> result = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrLoad(String slotId, @Nullable AdLoader preloader, boolean delayed, boolean concurrent) {
        long startTime = System.currentTimeMillis();
        // delayed is passed to withMuted and concurrent to withPreload, with cacheable fixed at
        // true and the optional preloader handed through.
        AdLoader loader = takeLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withCacheable(true)
                .withLoader(preloader)
                .withMuted(delayed)
                .withPreload(concurrent)
                .build());
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean isCached(String positionId) {
        long startTime = System.currentTimeMillis();
        // Answers through hasLoaderFor on the prefixed key, so it agrees with the key used by put.
        boolean hasLoader = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904719034L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }
}
