/*
 * Exposes the loader cache inherited from AdCache through the AdLoaderService interface. Each
 * overriding method that takes a key builds a storage key by prepending a decoded string to it,
 * then delegates to an inherited routine such as addLoader, takeLoader, getLoaders or
 * removeAdLoader, which works on the loaderSets map of ConcurrentSkipListSet entries. Requests for
 * a loader are first wrapped in an AdConfig2 whose builder carries cacheability, description, slot
 * id, preload and related flags. isAdAvailable and dumpKey read loaderSets directly instead of
 * delegating. Each overriding method also times itself and prints the elapsed milliseconds when
 * they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdCache implements AdLoaderService {
    public AdLoaderCache2() {
        // Extends the inherited logTag with a decoded suffix when the cache is built, before any
        // method here logs with it.
        this.logTag += StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAdAvailable(String easyLis, String adKey) {
        // The start time feeds the elapsed-time check repeated before each return: the elapsed
        // milliseconds are printed with a decoded message only when they exceed the constant, and
        // the check never changes the returned value.
        long startTime = System.currentTimeMillis();
        // A null adKey returns false before any key is built or the map is read.
        if (adKey == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = StringCipher.decode(new byte[]{}, new byte[]{}) + adKey;
        // An unknown key returns false without creating an entry for it.
        if (!loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719031L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConcurrentSkipListSet<AdCacheEntry> entries = loaderSets.get(key);
        // By default the scan runs over the live set itself; force-load mode below replaces it
        // with a filtered copy.
        Set<AdCacheEntry> setToIterate = entries;
        // pruneExpired is called only on a non-null, non-empty set, and before the scan, so the
        // scan runs after it.
        if (entries != null && !entries.isEmpty()) {
            this.pruneExpired(entries);
        }
        if (AppCore.isDebug()) {
            AppLog.info(this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + entries.toString());
        }
        // In force-load mode only entries whose loader isIdle reports false are scanned; for
        // example, with three entries of which two are idle, only the third is checked. The copy
        // is a HashSet, so the skip list's ordering is lost, which does not change the result
        // because any match returns true.
        if (AdConfigManager.getInstance().shouldForceLoad()) {
            setToIterate = new HashSet<>();
            for (AdCacheEntry entry : entries) {
                if (!this.isIdle(entry.adLoader)) {
                    setToIterate.add(entry);
                }
            }
        }
        // Returns true at the first entry whose provider is non-null and whose placement key
        // equals easyLis. Iterating a ConcurrentSkipListSet is weakly consistent, so concurrent
        // additions or removals do not throw ConcurrentModificationException.
        for (AdCacheEntry cacheEntry : setToIterate) {
            AdLoader loader = cacheEntry.adLoader;
            final AdRequestController controller = loader.getProvider();
            if (controller != null && controller.getPlacementKey().equals(easyLis)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719031L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader createLoader(String adKey, String placementKey, int expired) {
        long startTime = System.currentTimeMillis();
        // The expired value is passed through unchanged; only the key gains the decoded prefix.
        AdLoader pollLoader = pollLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey, placementKey, expired);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    }

    @Override
    public String dumpKey(String adKey) {
        long startTime = System.currentTimeMillis();
        // The builder starts with a decoded header; if no set exists for the prefixed key, only
        // that header is returned.
        StringBuilder builder = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}));
        String key2 = StringCipher.decode(new byte[]{}, new byte[]{}) + adKey;
        ConcurrentSkipListSet<AdCacheEntry> entries = loaderSets.get(key2);
        if (entries != null) {
            // Each loader's describe() output is followed by a decoded separator, in the set's
            // iteration order.
            builder.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(key2).append(StringCipher.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : entries) {
                builder.append(entry.adLoader.describe()).append(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        String key3 = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return key3;
    }

    @Override
    public void cacheLoader(String adKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked before it is added, so the mark is set by the time the loader is in
        // the set.
        loader.markCached();
        this.addLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String adKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // put only forwards to cacheLoader, so loaders stored through it are marked as well.
        this.cacheLoader(adKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoadersFrom(String adKey, AdCacheQuery source) {
        long startTime = System.currentTimeMillis();
        // The source is read with the raw adKey, and its set is stored here under the prefixed
        // key.
        this.storeLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey, source.getLoaderSetByKey(adKey));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String placementKey, @Nullable String slotId, @Nullable String scene) {
        long startTime = System.currentTimeMillis();
        // Builds a non-cacheable config; slotId goes to withDescription and scene to withSlotId.
        AdLoader takeLoader = this.takeLoader(AdConfig2.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + placementKey)
                .withCacheable(false).withDescription(slotId).withSlotId(scene).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public AdLoader createLoaderWithCache(String placementKey, @Nullable String slotId, @Nullable String scene, @Nullable AdLoader preloadLoader, boolean preload, boolean cacheable) {
        long startTime = System.currentTimeMillis();
        // withCacheable is fixed to true, the preload argument is passed to withMuted and
        // cacheable to withPreload, and preloadLoader is attached through withLoader.
        AdLoader takeLoader = this.takeLoader(AdConfig2.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + placementKey)
                .withCacheable(true).withDescription(slotId).withSlotId(scene)
                .withLoader(preloadLoader).withMuted(preload).withPreload(cacheable).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public AdLoader obtainLoader(String placementKey, @Nullable String slotId, @Nullable String scene, boolean preload) {
        long startTime = System.currentTimeMillis();
        // Cacheable config with no attached loader; the preload flag is forwarded to withPreload.
        AdLoader takeLoader = this.takeLoader(AdConfig2.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + placementKey)
                .withCacheable(true).withDescription(slotId).withSlotId(scene)
                .withPreload(preload).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public AdLoader[] createLoaders(String adKey, @Nullable String lis_id, @Nullable String aId, @Nullable AdLoader old_adloader, boolean old_entry) {
        long startTime = System.currentTimeMillis();
        // Same shape as createLoaderWithCache, except that withPreload is fixed to true and
        // old_entry is passed to withMuted; takeTwoLoaders returns an array instead of a single
        // loader.
        AdLoader[] takeTwoLoaders = this.takeTwoLoaders(AdConfig2.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey)
                .withCacheable(true).withDescription(lis_id).withSlotId(aId)
                .withLoader(old_adloader).withMuted(old_entry).withPreload(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return takeTwoLoaders;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String adKey, boolean homePreload) {
        long startTime = System.currentTimeMillis();
        // homePreload is forwarded unchanged to the inherited getLoaders.
        Set<AdCacheEntry> loaders = this.getLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey, homePreload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public boolean isAdEnabled(String key, @Nullable String aId, @Nullable String easyList) {
        long startTime = System.currentTimeMillis();
        // aId and easyList are forwarded unchanged; only the key gains the prefix.
        boolean containsLoader = this.hasLoaderMatching(StringCipher.decode(new byte[]{}, new byte[]{}) + key, aId, easyList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return containsLoader;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // getAllSets takes no key, so no prefix is applied here.
        Collection<? extends SortedSet<AdCacheEntry>> allSets = this.getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSetByKey(String adKey) {
        long startTime = System.currentTimeMillis();
        // Looks up the set under the prefixed key; addLoadersFrom calls this method on its source
        // with the raw key.
        Set<AdCacheEntry> loaderSet = this.getLoaderSet(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public void releaseLoader(String adKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Removes the given loader from the set stored under the prefixed key.
        this.removeAdLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + adKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearLoaders(String key) {
        long startTime = System.currentTimeMillis();
        // Clears everything stored under the prefixed key.
        this.clearKey(StringCipher.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719031L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
