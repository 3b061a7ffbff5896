/*
 * Picks at most one cached ad entry per position type from two cache stores and hands the result
 * to callers. The constructor builds a filter chain and a merging source. The chain runs a timeout
 * check, then a price floor, then a shown-state check, in that order. The merging source queries
 * the secondary store before the primary one. Each store source walks its sorted entry sets and
 * keeps the first entry the chain accepts, and the merger settles clashes on one position type by
 * eCPM, then by ready flag or creation time. loadAd answers one position through a main-thread
 * callback without a forced update, while refreshCache forces an update, drops ready entries and
 * passes the whole map to the listener.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 从多个缓存源合并、过滤广告缓存
 */
public class AdCacheManager2 {

    /**
     * Tag for the lines written by logCacheEntries and loadAd; the filters and sources pass their
     * own tags instead.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    /**
     * Fallback age threshold in minutes, used by TimeoutFilter when no request-frequency config is
     * loaded; times 60000 it gives 600000 ms.
     */
    public static final int DEFAULT_MAX_AGE_MINUTES = 10;

    /**
     * 调试打印缓存
     */
    public static void dumpCache(HashMap<Integer, AdCacheEntry> cacheEntryHashMap) {
        long startTime = System.currentTimeMillis();
        // MergingAdSource.fetchAds calls this after merging, and after eviction when forced, so
        // the log shows the map exactly as it is returned.
        logCacheEntries(cacheEntryHashMap);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718876L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logCacheEntries(HashMap<Integer, AdCacheEntry> cacheEntryHashMap) {
        long startTime = System.currentTimeMillis();
        // An empty map produces a single log line instead of per-entry lines.
        if (cacheEntryHashMap.size() > 0) {
            for (Integer integer : cacheEntryHashMap.keySet()) {
                AdCacheEntry adCacheCmgEntry = cacheEntryHashMap.get(integer);
                AdLoader loader = adCacheCmgEntry != null ? adCacheCmgEntry.adLoader : null;
                // Entries with a null value or a null loader are skipped rather than logged.
                if (loader == null) continue;
                String type = "";
                // isFixedPrice is tested before isBidding, so a loader reporting both gets the
                // fixed-price label; a loader reporting neither gets the third label.
                if (loader.isFixedPrice()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loader.isBidding()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }
        } else {
            AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718876L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Outermost link of the filter chain; one accept call on it runs every check in the chain.
     */
    private final AdFilter filter;
    /**
     * Merging source over the secondary and then the primary store, shared by loadAd and
     * refreshCache.
     */
    private final AdSource source;
    /**
     * Receives the map built by refreshCache; may be null, in which case refresh results are not
     * delivered.
     */
    private final AdResultListener listener;
    
    public AdCacheManager2(AdResultListener listener) {
        this.listener = listener;
        // The chain is built inside out: TimeoutFilter is innermost with no next and
        // ActiveStateFilter is outermost. Because each filter asks next before running its own
        // test, checks run as timeout, price floor, shown state. An entry rejected early never
        // reaches later checks; for example, a shown loader younger than the threshold is rejected
        // by TimeoutFilter and isShown is never consulted.
        AdFilter baseFilter = new AdCacheManager2.TimeoutFilter(null);
        baseFilter = new AdCacheManager2.PriceFloorFilter(baseFilter);
        baseFilter = new AdCacheManager2.ActiveStateFilter(baseFilter);
        filter = baseFilter;
        // The secondary source is listed first, so its entries seed the merged map and primary
        // entries replace them only under the rules in mergeCandidate.
        source = new AdCacheManager2.MergingAdSource(new AdCacheManager2.SecondaryAdSource(), new AdCacheManager2.PrimaryAdSource());
    }
    
    @WorkerThread
    public void loadAd(int adPosition, AdRequestCallback callback) {
        long startTime = System.currentTimeMillis();
        // Non-forced fetch: each source keeps the first accepted entry per position type, eCPM
        // ties go to the later-created entry, and ready entries are not removed.
        HashMap<Integer, AdCacheEntry> result = source.fetchAds(filter, false);
        // Keys of the merged map are loader position types, so adPosition must be a position type;
        // null means no store had an accepted entry for it.
        AdCacheEntry entry = result.get(adPosition);
        if (entry == null) {
            AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback always runs on the main thread, and it receives null when nothing was
            // found, so callers must handle a null result.
            ThreadHelper.postToMain(() -> {
                long callbackStart = System.currentTimeMillis();
                callback.onResult(null);
                
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1710904718876L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            
        } else {
            ThreadHelper.postToMain(() -> {
                long callbackStart = System.currentTimeMillis();
                // getRemainingMillis() is evaluated when the posted runnable runs on the main
                // thread, not at fetch time, so any delay in the post is already reflected.
                callback.onResult(new AdResult(entry.adLoader.getPositionType(), entry.adLoader.getEcpm(), entry.getRemainingMillis()));
                
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1710904718876L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718876L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @WorkerThread
    public void refreshCache() {
        long startTime = System.currentTimeMillis();
        // Forced fetch: a source overwrites with ready entries, eCPM ties merge ready flags, and
        // MergingAdSource then removes every ready entry before returning.
        HashMap<Integer, AdCacheEntry> result = source.fetchAds(filter, true);
        // With a null listener the fetch still runs, including filter calls and ready flags set
        // during merging, but the result is dropped.
        if (listener != null) {
            // The fallback empty map means the listener never receives null.
            listener.onResult(result != null ? result : new HashMap<>());
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718876L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Single accept test; the implementations below chain through BaseAdFilter.next.
     */
    public interface AdFilter {
        /**
         * 过滤广告
         * @param cacheEntry 待检查的缓存项
         * @return true -- 广告有效可用。false --广告失效不可用
         */
        boolean accept(AdCacheEntry cacheEntry);
    }
    
    /**
     * Produces a map from loader position type to the chosen entry; forceUpdate changes how ready
     * entries are picked, merged and evicted.
     */
    public interface AdSource {
        HashMap<Integer, AdCacheEntry> fetchAds(AdFilter filter, boolean forceUpdate);
    }
    
    public static abstract class BaseAdFilter implements AdFilter {
        /**
         * Inner filter consulted first; null ends the chain and counts as acceptance. The field is
         * public and not final, so reassigning it changes the chain for every later accept call.
         */
        public AdFilter next;
        
        public BaseAdFilter(AdFilter next) {
            this.next = next;
        }
        
        /**
         * Returns adReqFreqConfig from AdConfigCache.loadSourceStats(), or null when no stats are
         * loaded. Nothing is cached here: loadSourceStats() is called twice per getConfig call,
         * and each filter calls getConfig up to twice per entry.
         */
        public AdConfig5.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig5.AdReqFreqConfig config = null;
            if (AdConfigCache.loadSourceStats() != null) {
                config = AdConfigCache.loadSourceStats().adReqFreqConfig;
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718874L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
    
    /**
     * Outermost link: after the inner filters accept, it rejects any entry whose loader reports
     * isShown() as true, so displayed ads are left out of the sources' results.
     */
    public static final class ActiveStateFilter extends BaseAdFilter {
        
        public ActiveStateFilter(AdFilter next) {
            super(next);
        }
        
        @Override
        public boolean accept(AdCacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            boolean accept = true;
            if (next != null) {
                accept = next.accept(cacheEntry);
            }
            
            if (accept) {
                // Only reached when the inner filters accepted; a rejection by them is passed
                // through unchanged without checking isShown.
                accept = !cacheEntry.adLoader.isShown();
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntry.adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntry.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntry.adLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718874L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }
    
    /**
     * Middle link: accepts an entry only if its eCPM reaches the floor configured for its position
     * type in highPriceUnShowRecycleFields.
     */
    public static final class PriceFloorFilter extends BaseAdFilter {
        
        public PriceFloorFilter(AdFilter next) {
            super(next);
        }
        
        @Override
        public boolean accept(AdCacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            boolean accept = true;
            if (next != null) {
                accept = next.accept(cacheEntry);
            }
            
            if (accept) {
                AdLoader loader = cacheEntry.adLoader;
                int positionType = loader.getPositionType();
                
                // Compared as a double against the level's ecpm with >=, so an exactly equal price
                // passes.
                double ecpm = loader.getEcpm();
                List<AdConfig5.EcpmLevel> priceLevels = null;
                if (getConfig() != null) {
                    priceLevels = getConfig().highPriceUnShowRecycleFields;
                }
                // 是否找到与该广告位类型对应的价格配置
                boolean levelFound = false;
                if (priceLevels != null) {
                    // The first level whose positionType matches decides, and break stops the
                    // scan, so later levels with the same position type are ignored. Example:
                    // levels contain {type 2, ecpm 5.0}; a type-2 loader at 4.9 fails 4.9 >= 5.0
                    // and is rejected, while one at 5.0 is accepted.
                    for (AdConfig5.EcpmLevel priceLevel : priceLevels) {
                        if (positionType == priceLevel.positionType) {
                            accept = ecpm >= priceLevel.ecpm;
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLevel.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            levelFound = true;
                            break;
                        }
                    }
                }
                
                // No config, no level list, or no level for this position type all lead to
                // rejection, so only position types listed in the config can pass.
                if (!levelFound) {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                }
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718874L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }
    
    /**
     * Innermost link with no next by default: decides on entry age against highPriceCacheTime,
     * after first giving updateReadiness() a chance to reject.
     */
    public static final class TimeoutFilter extends BaseAdFilter {
        
        public TimeoutFilter(AdFilter next) {
            super(next);
        }
        
        @Override
        public boolean accept(AdCacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            boolean accept = true;
            if (next != null) {
                accept = next.accept(cacheEntry);
            }
            if (accept) {
                // When a config is loaded, highPriceCacheTime replaces the ten-minute default and
                // is read as minutes.
                int maxAgeMinutes = DEFAULT_MAX_AGE_MINUTES;
                if (getConfig() != null) {
                    maxAgeMinutes = getConfig().highPriceCacheTime;
                }
                long createdTime = cacheEntry.getCreatedRealtime();
                long upTime = SystemClock.elapsedRealtime();
                
                // Age in milliseconds measured against SystemClock.elapsedRealtime(), which counts
                // from boot and ignores wall-clock changes; the subtraction is only meaningful if
                // getCreatedRealtime() uses the same base.
                long span = upTime - createdTime;
                int positionType = cacheEntry.adLoader.getPositionType();
                String srcName = cacheEntry.adLoader.getSourceName();
                
                // updateReadiness() is called for every entry reaching this point, so whatever it
                // changes persists even if an outer filter later rejects the entry; a true result
                // rejects regardless of age.
                if (cacheEntry.updateReadiness()) {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcName + StringDecoder.decode(new byte[]{}, new byte[]{}) + span / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                } else {
                    // Accepts only entries at least maxAgeMinutes old; the 60000L literal makes
                    // the product long. Default example: span 700000 >= 600000 is accepted, span
                    // 300000 is rejected.
                    accept = span >= maxAgeMinutes * 60000L;
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (span / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAgeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718875L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }
    
    /**
     * Reads the entry sets from AdCache.getClock(); the private constructor means only the
     * enclosing class creates it.
     */
    public static final class PrimaryAdSource implements AdSource {
        
        private PrimaryAdSource() {}
        
        @Override
        public HashMap<Integer, AdCacheEntry> fetchAds(AdFilter filter, boolean forceUpdate) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> linkedAdCache = AdCache.getClock().getAllLoaderSets();
            // An empty store is only logged; the loop below then yields an empty map.
            if (linkedAdCache.size() == 0) {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            HashMap<Integer, AdCacheEntry> adCacheCmgEntryResult = new HashMap<>();
            // Each set is walked in its sorted order up to the first accepted entry, and both
            // branches then leave the inner loop, so each set contributes at most one entry and
            // accept runs on entries up to and including that one.
            for (SortedSet<AdCacheEntry> set : linkedAdCache) {
                for (AdCacheEntry cacheEntry : set) {
                    if (filter.accept(cacheEntry)) {
                        AdLoader loader = cacheEntry.adLoader;
                        int positionType = loader.getPositionType();
                        // Forced and ready: overwrites whatever an earlier set stored for this
                        // position type, so the last such entry wins; otherwise the first set to
                        // supply a position type keeps it. Example: set A yields non-ready x, set
                        // B yields ready y, both type 1; forced gives y, non-forced gives x.
                        if (forceUpdate && cacheEntry.getReady()) {
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adCacheCmgEntryResult.put(positionType, cacheEntry);
                            break;
                        } else {
                            if (adCacheCmgEntryResult.get(positionType) == null) {
                                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                adCacheCmgEntryResult.put(positionType, cacheEntry);
                            }
                        }
                        break;
                    }
                }
            }
            
            // The remainder only logs the chosen entries, or a single line when the map is empty.
            if (adCacheCmgEntryResult.size() > 0) {
                for (Integer integer : adCacheCmgEntryResult.keySet()) {
                    AdCacheEntry adCacheCmgEntry = adCacheCmgEntryResult.get(integer);
                    AdLoader loader = adCacheCmgEntry != null ? adCacheCmgEntry.adLoader : null;
                    if (loader == null) continue;
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            } else {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718875L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return adCacheCmgEntryResult;
        }
    }
    
    /**
     * Same selection rules as PrimaryAdSource, but over the sets from AdCache.getRecordFactory();
     * its results are merged first.
     */
    public static final class SecondaryAdSource implements AdSource {
        
        private SecondaryAdSource() {}
        
        @Override
        public HashMap<Integer, AdCacheEntry> fetchAds(AdFilter filter, boolean forceUpdate) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> linkedAdCache = AdCache.getRecordFactory().getAllLoaderSets();
            if (linkedAdCache.size() == 0) {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            HashMap<Integer, AdCacheEntry> adCacheCmgEntryHashMap = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : linkedAdCache) {
                for (AdCacheEntry cacheEntry : set) {
                    if (filter.accept(cacheEntry)) {
                        AdLoader loader = cacheEntry.adLoader;
                        int positionType = loader.getPositionType();
                        if (forceUpdate && cacheEntry.getReady()) {
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adCacheCmgEntryHashMap.put(positionType, cacheEntry);
                            break;
                        } else {
                            if (adCacheCmgEntryHashMap.get(positionType) == null) {
                                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                adCacheCmgEntryHashMap.put(positionType, cacheEntry);
                            }
                        }
                        break;
                    }
                }
            }
            
            if (adCacheCmgEntryHashMap.size() > 0) {
                for (Integer integer : adCacheCmgEntryHashMap.keySet()) {
                    AdCacheEntry adCacheCmgEntry = adCacheCmgEntryHashMap.get(integer);
                    AdLoader loader = adCacheCmgEntry != null ? adCacheCmgEntry.adLoader : null;
                    if (loader == null) continue;
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            } else {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718875L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCacheCmgEntryHashMap;
        }
    }
    
    /**
     * Queries each wrapped source in order and folds their maps into one map, one entry per
     * position type.
     */
    public static final class MergingAdSource implements AdSource {
        private final List<AdSource> sources;
        
        private MergingAdSource(AdSource... sources) {
            // Arrays.asList keeps the argument order, which is both the query order and the merge
            // order.
            this.sources = Arrays.asList(sources);
        }
        
        /**
         * Adds a candidate when its position type is absent; otherwise a strictly higher eCPM
         * replaces the existing entry and a lower one leaves it. Example: existing 3.2 and
         * candidate 3.5 gives a replacement, candidate 3.0 keeps the existing entry.
         */
        private void mergeCandidate(HashMap<Integer, AdCacheEntry> sourceCache, Integer positionType, AdCacheEntry candidate, boolean allowExists) {
            long startTime = System.currentTimeMillis();
            AdCacheEntry existEntry = null;
            if (!sourceCache.containsKey(positionType)) {
                sourceCache.put(positionType, candidate);
            } else {
                // A missing existing entry or loader counts as price 0 in the comparison.
                double price = 0;
                existEntry = sourceCache.get(positionType);
                if (existEntry != null) {
                    AdLoader loader = existEntry.adLoader;
                    if (loader != null) {
                        price = loader.getEcpm();
                    }
                }
                // Double.compare ranks NaN above every number and -0.0 below 0.0.
                int priceCompared = Double.compare(candidate.adLoader.getEcpm(), price);
                if (priceCompared > 0) {
                    sourceCache.put(positionType, candidate);
                } else if (priceCompared == 0) {
                    // In forced mode a tie keeps the existing entry but ORs the two ready flags
                    // into it. This changes the entry object taken from the earlier source's store
                    // set, because the sources return set elements directly.
                    if (allowExists) {
                        if (existEntry.getReady() || candidate.getReady()) {
                            existEntry.setReady(true);
                        }
                    } else if (existEntry.getCreatedRealtime() < candidate.getCreatedRealtime()) {
                        sourceCache.put(positionType, candidate);
                    }
                    
                }
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718874L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        @Override
        public HashMap<Integer, AdCacheEntry> fetchAds(AdFilter filter, boolean forceUpdate) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, AdCacheEntry> sourceCache = new HashMap<>();
            for (AdSource source : sources) {
                HashMap<Integer, AdCacheEntry> candidateCache = source.fetchAds(filter, forceUpdate);
                // A null map from a source is skipped instead of merged.
                if (candidateCache != null) {
                    for (Map.Entry<Integer, AdCacheEntry> entry : candidateCache.entrySet()) {
                        mergeCandidate(sourceCache, entry.getKey(), entry.getValue(), forceUpdate);
                    }
                }
            }
            
            if (forceUpdate) {
                // Eviction runs only when forced, and only after merging, so ready flags ORed in
                // during ties are taken into account.
                evictExpired(sourceCache);
            }
            
            dumpCache(sourceCache);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718874L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceCache;
        }
        
        /**
         * Removes every entry whose getReady() is true and logs each removal; a null or empty map
         * is left as is.
         */
        private void evictExpired(HashMap<Integer, AdCacheEntry> sourceDataCache) {
            long startTime = System.currentTimeMillis();
            if (sourceDataCache != null && sourceDataCache.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet would throw ConcurrentModificationException.
                List<Integer> keys = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> entry : sourceDataCache.entrySet()) {
                    if (entry.getValue().getReady()) {
                        keys.add(entry.getKey());
                    }
                }
                
                if (keys.size() > 0) {
                    AdCacheEntry cacheEntry;
                    for (Integer key : keys) {
                        cacheEntry = sourceDataCache.remove(key);
                        if (cacheEntry != null) {
                            AdLoader loader = cacheEntry.adLoader;
                            String type = "";
                            // The label is chosen with the same precedence as in logCacheEntries:
                            // fixed price first, then bidding, then the third label.
                            if (loader.isFixedPrice()) {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (loader.isBidding()) {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904718874L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
