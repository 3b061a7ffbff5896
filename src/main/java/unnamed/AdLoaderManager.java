/*
 * Wraps the inherited ad-loader cache behind the AdLoaderRegistry2 interface, so callers reach
 * storage through registry methods, most of which forward to a single call. Request methods such
 * as loadAd, buildLoader, createLoaderWithFlag and createLoaders turn their arguments into a
 * cacheable AdConfig2 through its builder and hand it to takeLoader or takeTwoLoaders, while
 * putLoader and put reach addLoader through cacheLoader. pruneLoaders is the one method with its
 * own logic: it filters a tag's entries by an eCPM ratio from AdConfigManager, moving qualifying
 * loaders into the shared cache from AdCache.getRecordFactory(). Every method except createLoader
 * and put times its work with System.currentTimeMillis and prints the elapsed milliseconds only
 * above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器管理器
 */
public final class AdLoaderManager extends AdCache implements AdLoaderRegistry2 {

    /**
     * Runs the no-argument AdCache constructor, then extends the inherited logTag with a decoded
     * suffix, which the log lines in pruneLoaders then carry.
     */
    public AdLoaderManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public AdLoaderManager(String tag) {
        super(tag);
    }
    /**
     * Sets the inherited disabled flag only after AdCache has been built with the tag.
     */
    public AdLoaderManager(String tag, boolean disabled) {
        super(tag);
        this.disabled = disabled;
    }

    @Override
    public AdLoader loadAd(String tag) {
        long startTime = System.currentTimeMillis();
        // Dispatches through this.buildLoader with no default loader and both the muted and
        // preload flags false, so the request becomes a cacheable AdConfig2 for takeLoader.
        AdLoader result = AdLoaderManager.this.buildLoader(tag, null, false, false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader loadAdAt(String tag, String position, int index) {
        long startTime = System.currentTimeMillis();
        // Forwards all three arguments unchanged to pollLoader; createLoader below reaches the
        // same call.
        AdLoader result = AdLoaderManager.this.pollLoader(tag, position, index);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String tag, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through this class's cacheLoader override, which calls addLoader, so putLoader, put
        // and cacheLoader all store the same way.
        AdLoaderManager.this.cacheLoader(tag, adLoader);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pruneLoaders(String tag, AdCacheQuery adConfig) {
        long startTime = System.currentTimeMillis();
        // The entry set comes from the adConfig argument, which need not be this instance, while
        // replaceLoaders below is called on this instance under the same tag.
        Set<AdCacheEntry> loaders = adConfig.getLoaderSetByKey(tag);
        // A null or empty set skips both the filtering and replaceLoaders and only logs the tag.
        if (loaders != null && !loaders.isEmpty()) {
            // Collects the entries to take out of the set: invalid loaders and those moved to the
            // shared cache.
            Set<AdCacheEntry> useLoaders = new HashSet<>();
            if (AdConfigManager.isConfigFlagOn()) {
                Double ecpmRatio = AdConfigManager.getEcpmRatio();
                // Without a configured ratio nothing is filtered, but replaceLoaders still runs,
                // with an empty removal set.
                if (ecpmRatio != null) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRatio);
                    // Example with ratio 2.0: entries A invalid, B with eCPM 3.0, C with eCPM 1.5
                    // and D with no eCPM give useLoaders {A, B}; B is cached under String.valueOf
                    // of its position type, and C and D stay in the set.
                    for (AdCacheEntry entry : loaders) {
                        AdLoader loader = entry.adLoader;
                        // Invalid loaders are dropped from the set without being cached anywhere.
                        if (!loader.isValid()) {
                            useLoaders.add(entry);
                            continue;
                        }

                        // The position type, turned into a string, becomes the key under which the
                        // shared cache stores a qualifying loader.
                        int pos = loader.getPositionType();
                        // ecpm 达到阈值的加载器移入全局缓存，并从当前集合移除
                        if (loader.hasEcpm() && loader.getEcpm() >= ecpmRatio) {
                            AppLog.debugChunkedShort(logTag, loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRatio);
                            // The entry is also added to useLoaders, so it is taken out of this
                            // tag's set as well.
                            AdCache.getRecordFactory().cacheLoader(String.valueOf(pos), entry.adLoader);
                            useLoaders.add(entry);
                        } else if (!loader.hasEcpm()) {
                            // Valid loaders without an eCPM are only logged and stay in the set,
                            // as do those below the ratio.
                            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // removeAll returns false when the set did not change; in that case each
                    // collected entry is passed to remove one at a time.
                    if (!useLoaders.isEmpty() && !loaders.removeAll(useLoaders)) {
                        for (AdCacheEntry cacheEntry : useLoaders) {
                            loaders.remove(cacheEntry);
                        }
                    }
                    // Logs how many entries remain after removal.
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for every non-empty set, even when the config flag is off, handing over both
            // the remaining entries and the removed ones.
            replaceLoaders(tag, loaders, useLoaders);
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String tag) {
        long startTime = System.currentTimeMillis();
        // Delegates to hasLoaderFor with the tag as given.
        boolean result = hasLoaderFor(tag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<AdCacheEntry> storage) {
        long startTime = System.currentTimeMillis();
        // Calls the AdCache implementation explicitly, so this override adds only the timing
        // around it.
        super.pruneExpired(storage);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String position) {
        long startTime = System.currentTimeMillis();
        // The position argument is passed to clearKey as the key to clear.
        clearKey(position);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader3(String tag, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates to removeAdLoader with the same tag and loader.
        removeAdLoader(tag, adLoader);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Every store path in this class ends here, at addLoader.
        addLoader(tag, loader);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> findLoaders(String tag, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Returns the set from getLoaders as is; the flag is passed through without being read
        // here.
        Set<AdCacheEntry> result = getLoaders(tag, flag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader buildLoader(String filterKey, @Nullable AdLoader defaultLoader, boolean secondLoad, boolean p2pLoader) {
        long startTime = System.currentTimeMillis();
        // Each parameter maps to one builder option: defaultLoader to withLoader, secondLoad to
        // withMuted and p2pLoader to withPreload, with cacheable always true.
        AdLoader result = takeLoader(
                AdConfig2.Builder.create(filterKey)
                        .withCacheable(true)
                        .withLoader(defaultLoader)
                        .withMuted(secondLoad)
                        .withPreload(p2pLoader)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createLoaderWithFlag(String tag, boolean hasFlag) {
        long startTime = System.currentTimeMillis();
        // Same config as buildLoader with no default loader and muted false; only the preload
        // option varies, taken from hasFlag.
        AdLoader result = takeLoader(
                AdConfig2.Builder.create(tag)
                        .withCacheable(true)
                        .withLoader(null)
                        .withMuted(false)
                        .withPreload(hasFlag)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // Returns the result of getAllSets without copying it here.
        Collection<? extends SortedSet<AdCacheEntry>> result = getAllSets();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSetByKey(String key) {
        long startTime = System.currentTimeMillis();
        // Returns the set from getLoaderSet; pruneLoaders reads entries through this name when
        // given this instance as adConfig.
        Set<AdCacheEntry> result = getLoaderSet(key);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] createLoaders(String tag, @Nullable AdLoader defaultLoader, boolean muted) {
        long startTime = System.currentTimeMillis();
        // Unlike the single-loader builders, preload is always true, description and slot id are
        // set to null, and takeTwoLoaders returns an array.
        AdLoader[] result = takeTwoLoaders(
                AdConfig2.Builder.create(tag)
                        .withCacheable(true)
                        .withDescription(null)
                        .withSlotId(null)
                        .withLoader(defaultLoader)
                        .withMuted(muted)
                        .withPreload(true)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1710904719030l){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // AdCacheQuery's names for loadAdAt / putLoader
    @Override
    public AdLoader createLoader(String positionId, String sceneCode, int slot) {
        // Has no timing of its own; the elapsed time is measured inside loadAdAt.
        return loadAdAt(positionId, sceneCode, slot);
    }

    @Override
    public void put(String key, AdLoader loader) {
        // Has no timing of its own; the store path continues through putLoader, cacheLoader and
        // addLoader.
        putLoader(key, loader);
    }
}
