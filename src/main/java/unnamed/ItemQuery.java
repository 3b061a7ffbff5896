/*
 * Picks which cached ad loader should replace, or sit beside, the current loader of an ad
 * position. Candidates come from up to four caches (registry, record factory, settings and clock),
 * and each cache is asked only when its own position or config check allows it. selectBestLoader
 * reduces the candidates to one by eCPM, then drops that one unless it beats the current loader on
 * price or, on an exact price tie, on getLoaderRank. selectTopTwoLoaders ranks the candidates
 * through a TreeSet of PriorityAdLoader and also reports a runner-up, and getSortedLoaders lists
 * snapshots from the same caches. The class holds no fields; every method is static and reads the
 * caches afresh on each call.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class ItemQuery {

    // Ranks a loader by its state, a ready one highest; -1 for a missing loader.
    private static int getLoaderRank(@Nullable AdLoader adLoader) {
        // The elapsed time of the body is measured here and printed only when it exceeds the fixed
        // threshold; the other methods repeat this pattern on each return path.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isShowing = adLoader.isShown();
        boolean isExpired = adLoader.isExpired();
        boolean isLoading = adLoader.isLoading();
        boolean isReady = adLoader.isReady();
        boolean idle = isReady && !isShowing && !isExpired && !isLoading;
        // A non-null loader in none of the tested states keeps rank 0, which is still above the -1
        // of a missing loader.
        int i = 0;
        // Readiness is tested first, so a ready loader ranks 10 even when it is also shown or
        // expired; a loader that is shown and expired but not ready gets 8.
        if (adLoader.isReady()) {
            i = 10;
        } else if (idle) {
            i = 9;
        } else if (isShowing) {
            i = 8;
        } else if (isExpired) {
            i = 7;
        } else if (isLoading) {
            i = 6;
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns whichever argument is non-null, or the one with the higher eCPM when both are
     * present; two nulls give null.
     */
    private static AdLoader pickHigherPriceLoader(AdLoader adLoader, AdLoader other) {
        long currentTimeMillis = System.currentTimeMillis();
        if (other == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else if (adLoader == null) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        } else if (adLoader.getEcpm() >= other.getEcpm()) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
    }

    /**
     * Wraps the loader of each cache entry in a new AdSnapshot and appends it, in the set's
     * iteration order; a null or empty set leaves the list unchanged.
     */
    private static void appendLoaders(List<AdSnapshot> list, Set<AdCacheEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdCacheEntry adCacheEntry : set) {
            list.add(new AdSnapshot(adCacheEntry.adLoader));
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps each non-null loader in a PriorityAdLoader; a null array and null elements are
     * skipped, and the varargs form lets a single current loader be passed. When the collection is
     * a TreeSet, an element that compares equal to one already present is not added.
     */
    private static void addWrappedLoaders(Collection<PriorityAdLoader> collection, AdLoader... loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader adLoader : loaders) {
                if (adLoader != null) {
                    collection.add(new PriorityAdLoader(adLoader));
                }
            }
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader selectBestLoader(String positionId, AdRequestController request, AdLoader adLoader, boolean allowFallback, boolean preloadMode) {
        long startTime = System.currentTimeMillis();
        // The price to beat is -1 when there is no current loader.
        double curPrice = adLoader != null ? adLoader.getEcpm() : -1;
        PositionConfigBean posConfig = AdConfigCache.getCachedPositionConfig(positionId);
        String placementKey = request.getPlacementKey();
        String recordKey = request.getCountString();
        String priorityKey = request.getPriorityString();
        String settingsKey = request.getAdCountText();
        String logTag = request.getTagPrefix();
        // Each source is consulted only when its gate allows it; a closed gate leaves that
        // candidate null, and pickHigherPriceLoader then ignores it.
        boolean canPreload = AdPreloadManager2.getInstance().checkPositionAllowed(positionId, posConfig);
        AdLoader recordLoader;
        if (canPreload) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader = AdCache.getRecordFactory().getOrLoad(recordKey, adLoader, allowFallback, true);
            if (recordLoader != null) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader = null;
        }
        AdLoader clockLoader;
        if (AdConfigManager.isConfigFlagOn()) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clockLoader = AdCache.getClock().createLoaderWithCache(priorityKey, positionId, request.getCachedKey(), adLoader, allowFallback, true);
            if (clockLoader != null) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clockLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clockLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clockLoader = null;
        }
        AdLoader cachedLoader;
        if (posConfig != null && posConfig.isEnableCache()) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdCache.getRegistry().buildLoader(placementKey, adLoader, allowFallback, true);
            if (cachedLoader != null) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = null;
        }
        AdLoader settingsLoader;
        if (AdPoolManager.getInstance().isAdAllowed(positionId, posConfig)) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            settingsLoader = AdCache.getSettings().getOrCreateLoader(settingsKey, adLoader, allowFallback);
            if (settingsLoader != null) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            settingsLoader = null;
        }
        // The nesting makes the earlier argument win on equal eCPM: cached beats record, record
        // beats settings, and settings beats clock. With cached 2.0, record 3.0, settings 3.0 and
        // clock 1.0, settings beats clock, record wins its tie with settings, and cached loses to
        // record's 3.0.
        AdLoader selectedAd = pickHigherPriceLoader(cachedLoader, pickHigherPriceLoader(recordLoader, pickHigherPriceLoader(settingsLoader, clockLoader)));
        if (selectedAd != null) {
            // A source handed back the current loader itself, so there is nothing to switch to and
            // null is returned.
            if (selectedAd == adLoader) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710904719026L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double selectedEcpm = selectedAd.getEcpm();
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedEcpm);
            // With fallback allowed and the current loader still within its valid time, the price
            // and rank checks are skipped, and the candidate is returned even if it is cheaper.
            if (allowFallback && adLoader != null && AdLoaderUtils.isWithinValidTime(adLoader)) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedEcpm);
            } else if (selectedEcpm < curPrice) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + curPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710904719026L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (selectedEcpm == curPrice) {
                int selectedRank = getLoaderRank(selectedAd);
                if (getLoaderRank(adLoader) >= selectedRank) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1710904719026L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            // In preload mode the chosen loader is returned without being marked used.
            if (!preloadMode) {
                selectedAd.markUsed();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710904719026L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedAd;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when every source was gated off or returned nothing.
        return null;
    }

    /**
     * Returns a two-element array: slot 0 holds the loader to switch to, or null to keep the
     * current one, and slot 1 holds another candidate for the caller.
     */
    public static AdLoader[] selectTopTwoLoaders(String positionId, AdRequestController request, AdLoader curLoader, boolean comparePrice, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        double curPrice = curLoader != null ? curLoader.getEcpm() : -1;
        PositionConfigBean posConfig = AdConfigCache.getCachedPositionConfig(positionId);
        String placementKey = request.getPlacementKey();
        String recordKey = request.getCountString();
        String priorityKey = request.getPriorityString();
        String settingsKey = request.getAdCountText();
        String logTag = request.getTagPrefix();
        AdLoader[] result = new AdLoader[2];
        AdLoader[] recordLoaders;
        if (AdPreloadManager2.getInstance().checkPositionAllowed(positionId, posConfig)) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each source returns an array; only its element 0 is logged, but every non-null
            // element becomes a candidate below.
            recordLoaders = AdCache.getRecordFactory().getLoaders(recordKey, curLoader, comparePrice);
            if (recordLoaders != null && recordLoaders[0] != null) {
                AdLoader topLoader = recordLoaders[0];
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoaders = null;
        }
        AdLoader[] clockLoaders;
        if (AdConfigManager.isConfigFlagOn()) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clockLoaders = AdCache.getClock().createLoaders(priorityKey, positionId, request.getCachedKey(), curLoader, comparePrice);
            if (clockLoaders != null && clockLoaders[0] != null) {
                AdLoader topLoader = clockLoaders[0];
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clockLoaders = null;
        }
        AdLoader[] cachedLoaders;
        if (posConfig != null && posConfig.isEnableCache()) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoaders = AdCache.getRegistry().createLoaders(placementKey, curLoader, comparePrice);
            if (cachedLoaders != null && cachedLoaders[0] != null) {
                AdLoader topLoader = cachedLoaders[0];
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoaders = null;
        }
        AdLoader[] settingsLoaders;
        if (AdPoolManager.getInstance().isAdAllowed(positionId, posConfig)) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            settingsLoaders = AdCache.getSettings().getLoaders(settingsKey, curLoader, comparePrice);
            if (settingsLoaders != null && settingsLoaders[0] != null) {
                AdLoader topLoader = settingsLoaders[0];
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdId());
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            settingsLoaders = null;
        }
        // The TreeSet orders candidates by PriorityAdLoader, so first() is the least element by
        // that ordering. Candidates that compare equal collapse to one, and the insertion order
        // (cached, record, settings, clock) decides which one survives, because a TreeSet keeps
        // the element already present.
        NavigableSet<PriorityAdLoader> waiting = new TreeSet<>();
        addWrappedLoaders(waiting, cachedLoaders);
        addWrappedLoaders(waiting, recordLoaders);
        addWrappedLoaders(waiting, settingsLoaders);
        addWrappedLoaders(waiting, clockLoaders);
        // The best candidate is read before the current loader is added, so the current loader
        // cannot take slot 0 through the set ordering alone; it can still equal bestLoader when a
        // source returned it.
        PriorityAdLoader first = waiting.isEmpty() ? null : waiting.first();
        AdLoader bestLoader = first != null ? first.adLoader : null;
        // The current loader is added only now, so it competes just for the runner-up place:
        // higher(first) is the next element after the best, and that may be the current loader
        // itself.
        addWrappedLoaders(waiting, curLoader);
        PriorityAdLoader second = (first == null || waiting.isEmpty()) ? null : waiting.higher(first);
        AdLoader transferLoader = second != null ? second.adLoader : null;
        // Slot 1 holds the runner-up by default, so each early return below still reports it; only
        // the cheaper-best case replaces it.
        result[0] = null;
        result[1] = transferLoader;
        if (bestLoader != null) {
            // The best candidate is the current loader itself, so slot 0 stays null.
            if (bestLoader == curLoader) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710904719026L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            double bestPrice = bestLoader.getEcpm();
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            // With price comparison on and the current loader still within its valid time, price
            // and rank are not checked, and the best candidate is taken.
            if (comparePrice && curLoader != null && AdLoaderUtils.isWithinValidTime(curLoader)) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            } else {
                if (bestPrice < curPrice) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + curPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A cheaper best candidate is not switched to but is reported in slot 1
                    // instead of the runner-up: best 1.5 against current 2.0 gives [null, best].
                    result[1] = bestLoader;
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1710904719026L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // On an exact tie the best candidate needs a strictly higher rank; curLoader is
                // non-null whenever the log dereferences it, since a null loader ranks -1.
                if (bestPrice == curPrice) {
                    int bestRank = getLoaderRank(bestLoader);
                    if (getLoaderRank(curLoader) >= bestRank) {
                        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1710904719026L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
            // With peekOnly set, the chosen loader fills slot 0 but is not marked used.
            if (!peekOnly) {
                bestLoader.markUsed();
            }
            result[0] = bestLoader;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns an empty list, never null, when every source is gated off or empty.
     */
    public static List<AdSnapshot> getSortedLoaders(@NonNull String sortType, int configId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = AdConfigCache.getCachedPositionConfig(sortType);
        String regKey = (config != null ? config.getVAdPosId() : null);
        // The registry is keyed by the config's VAdPosId when that is non-empty, and otherwise by
        // sortType itself (also when no config is cached).
        if (TextUtils.isEmpty(regKey)) {
            regKey = sortType;
        }
        // The other three caches share one key, the decimal form of configId; for example, 7
        // becomes "7".
        String clockKey = String.valueOf(configId);
        String recordKey = String.valueOf(configId);
        String settingsKey = String.valueOf(configId);
        List<AdSnapshot> result = new ArrayList<>();
        boolean allowPreload = AdPreloadManager2.getInstance().checkPositionAllowed(sortType, config);
        boolean allowClock = AdConfigManager.isConfigFlagOn();
        boolean allowReg = config != null && config.isEnableCache();
        boolean allowSettings = AdPoolManager.getInstance().isAdAllowed(sortType, config);
        // Sources are appended in the same order the selectors use. Collections.sort is stable, so
        // snapshots that ValueComparator rates equal keep this append order.
        if (allowReg) {
            appendLoaders(result, AdCache.getRegistry().findLoaders(regKey, true));
        }
        if (allowPreload) {
            appendLoaders(result, AdCache.getRecordFactory().getCacheEntries(recordKey, true));
        }
        if (allowSettings) {
            appendLoaders(result, AdCache.getSettings().getLoaderSet(settingsKey, true));
        }
        if (allowClock) {
            appendLoaders(result, AdCache.getClock().getLoaderSet(clockKey, true));
        }
        Collections.sort(result, new ValueComparator());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always passes preloadMode false, so any loader returned here has already been marked used.
     */
    public static AdLoader selectLoader(String positionId, AdRequestController request, AdLoader adLoader, boolean allowFallback) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = selectBestLoader(positionId, request, adLoader, allowFallback, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710904719026L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
