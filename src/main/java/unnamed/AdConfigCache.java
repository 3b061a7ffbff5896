/*
 * Persists ad configuration and ad-display counters in MMKV as fastjson strings, and keeps two
 * in-memory lookups: a set of keys and a map of position configs. Per-key position configs live in
 * one MMKV instance. The show-count snapshots, the source-stats blob with its update time, the
 * high-ECPM config and the ad-source list share a second instance, and the source-ID map has an
 * instance of its own. Loaders that parse stored JSON report parse failures through
 * EventReporter5, and the three show-count loaders turn a missing or unreadable snapshot into an
 * empty one stamped with the current time. Every method times itself, and record handling for
 * Catalog and Catalog.Volume is delegated to MmkvRecordCache.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {
    /**
     * MMKV instance ID for the per-key PositionConfigBean entries that savePositionConfig and
     * savePositionConfigAsync write and loadPositionConfig reads.
     */
    private static final String positionCacheName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * MMKV instance ID shared by the show-count snapshots, the source-stats blob and its
     * timestamp, the high-ECPM config and the ad-source list; the keys below keep them apart
     * within that one instance.
     */
    private static final String statsCacheName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Key for the AdConfig5 JSON that saveSourceStats writes and loadSourceStats reads.
     */
    private static final String showStatsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key for the millisecond timestamp that saveSourceStats writes right after the AdConfig5 JSON
     * and that loadLastUpdateTime returns.
     */
    private static final String lastUpdateKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Used both as the MMKV instance ID and as the key inside that instance, so the source-ID map
     * sits in a store of its own rather than in the stats instance.
     */
    private static final String sourceIdsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Key for the ad-source list, stored by saveAdSourceConfigs and parsed as a JSON array by
     * loadAdSourceConfigs.
     */
    private static final String adSourceConfigKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Key for the HighEcpmPositionConfigBean JSON in the stats instance.
     */
    private static final String highEcpmConfigKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key for the PositionShowStats snapshot that saveAdPositionStats writes and
     * loadPositionShowStats reads.
     */
    private static final String adPositionStatsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key for the TypeShowStats snapshot that saveTypeStats writes and loadTypeStats reads.
     */
    private static final String typeStatsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key for the SourceShowStats snapshot that saveSourceShowStats writes and loadTypeShowStats
     * reads.
     */
    private static final String typeCountKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Public constant decoded once at class initialisation, like the private keys above.
     */
    public static final String defaultCacheKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Held in memory only: addCachedKey fills it and isCachedKey queries it. Nothing persists it,
     * so it starts empty in each process, and adding a key a second time changes nothing.
     */
    private static final Set<String> cachedKeySet = new HashSet<>();

    /**
     * Hands a single record to MmkvRecordCache.saveItem; saveRecordSync differs only in calling
     * updateItem instead.
     */
    public static void saveShowRecord(Catalog.Volume item) {
        long startTime = System.currentTimeMillis();
        MmkvRecordCache.saveItem(item);
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed with a decoded suffix only when they exceed this
        // fixed threshold; the same check ends every method in this class.
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Reads the map that saveSourceIds writes, using the same key as both instance ID and entry
     * key. If parsing throws, the raw string is reported and null is returned.
     */
    public static Map<String, String> loadStringMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = null;
        String raw = null;
        try {
            String cacheKey = sourceIdsKey;
            MMKV mmkv = MmkvProvider.getMmkv(cacheKey);
            raw = mmkv.decodeString(cacheKey, null);
            // The anonymous TypeReference subclass keeps the generic type HashMap<String, String>
            // at runtime, so fastjson builds exactly that map type.
            result = JSON.parseObject(raw, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // No key is set on the report because this loader always reads one fixed key.
            CacheErrorReport report = new CacheErrorReport();
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Checks only the in-memory set, so a key added in an earlier process is not found.
     */
    public static boolean isCachedKey(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = cachedKeySet.contains(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * A missing key gives null raw, which skips parsing and returns null without a report. Only a
     * parse or store exception is reported, and that report carries both the key and the raw
     * string.
     */
    public static PositionConfigBean loadPositionConfig(String key) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean result = null;
        String raw = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionCacheName);
            raw = mmkv.decodeString(key, null);
            if (raw != null) {
                result = JSON.parseObject(raw, PositionConfigBean.class);
            }
        } catch (Exception e) {
            CacheErrorReport report = new CacheErrorReport();
            report.key = key;
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        // Runs only when parsing produced a bean, so just configs read back from storage are
        // marked as coming from cache; a missing or failed entry stays null.
        if (result != null) {
            result.setConfigFromCache(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Delegates entirely to MmkvRecordCache.hasStoredBatch.
     */
    public static boolean hasValidCache() {
        long startTime = System.currentTimeMillis();
        boolean result = MmkvRecordCache.hasStoredBatch();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * The write runs as an AsyncExecutor task, so this method can return before anything is
     * stored. The stats object is serialized inside the task, so changes made to it before the
     * task runs are written too. Failures are dropped without a report.
     */
    public static void saveTypeStats(TypeShowStats stats) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
                mmkv.encode(typeStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1710904719035L) {
                System.out.println(innerDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Encodes on a ThreadHelper background task. The finally block posts the callback to the main
     * thread whether or not the encode threw, so the callback signals completion, not success.
     */
    public static void savePositionConfigAsync(String key, PositionConfigBean bean, Runnable callback) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.execute(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(positionCacheName);
                mmkv.encode(key, JSON.toJSONString(bean));
            } catch (Exception e) {
            } finally {
                ThreadHelper.postToMain(callback);
                long innerDuration = System.currentTimeMillis() - innerStart;
                if (innerDuration > 1710904719035L) {
                    System.out.println(innerDuration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Null stats, or stats whose positionAdTypeConfigs is null or empty, write nothing and leave
     * both the stored blob and its timestamp unchanged. For example, stats with an empty list
     * leave loadLastUpdateTime returning the older time.
     */
    public static void saveSourceStats(AdConfig5 stats) {
        long startTime = System.currentTimeMillis();
        if (stats == null || stats.positionAdTypeConfigs == null || stats.positionAdTypeConfigs.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719035L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            mmkv.encode(showStatsKey, JSON.toJSONString(stats));
            // Written after the JSON, so if serializing or encoding the JSON throws, the timestamp
            // is not advanced.
            mmkv.encode(lastUpdateKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Looks first in persistent storage, then in the in-memory map. If a key is both on disk and
     * in memory, the disk copy wins and comes back flagged as from cache. If the disk has nothing
     * or parsing fails, the memory entry is used, and if neither has the key the method returns
     * null.
     */
    public static PositionConfigBean getCachedPositionConfig(String key) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean result = loadPositionConfig(key);
        if (result != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719035L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }
        // Entries from the memory map do not pass through loadPositionConfig, so they are returned
        // without the from-cache flag.
        result = positionConfigMemoryCache.get(key);
        if (result != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719035L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Same pattern as saveTypeStats, writing under typeCountKey on the AsyncExecutor; errors are
     * swallowed.
     */
    public static void saveSourceShowStats(SourceShowStats stats) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
                mmkv.encode(typeCountKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1710904719035L) {
                System.out.println(innerDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Delegates entirely to MmkvRecordCache.loadBatch.
     */
    public static Catalog loadShowRecord() {
        long startTime = System.currentTimeMillis();
        Catalog result = MmkvRecordCache.loadBatch();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Filled only by cachePositionConfig and read by getCachedPositionConfig after a miss in
     * persistent storage. It is never written to disk.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemoryCache = new HashMap<>();

    /**
     * A later put for the same key replaces the earlier bean. Storing a null bean makes that key
     * fall through to null in getCachedPositionConfig.
     */
    public static void cachePositionConfig(String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        positionConfigMemoryCache.put(key, bean);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns stgId only when a stored config exists and its limitStg is null or empty; for
     * example, a limitStg of "a" yields null even if stgId is set. Only persistent storage is
     * consulted, never the in-memory map.
     */
    public static String getStrategyId(String key) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = loadPositionConfig(key);
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            String result = positionConfig.getStgId();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719035L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * Delegates to MmkvRecordCache.updateItem, where saveShowRecord uses saveItem.
     */
    public static void saveRecordSync(Catalog.Volume item) {
        long startTime = System.currentTimeMillis();
        MmkvRecordCache.updateItem(item);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Writes the position snapshot under adPositionStatsKey on the AsyncExecutor; serialization
     * happens inside the task and failures are swallowed.
     */
    public static void saveAdPositionStats(PositionShowStats stats) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.execute(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
                mmkv.encode(adPositionStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1710904719035L) {
                System.out.println(innerDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Never returns null. A missing or empty stored string skips parsing, and that case and a
     * reported parse failure both give a fresh snapshot stamped with the current time.
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        long startTime = System.currentTimeMillis();
        PositionShowStats result = null;
        String raw = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            raw = mmkv.decodeString(adPositionStatsKey);
            if (!TextUtils.isEmpty(raw)) {
                result = JSON.parseObject(raw, PositionShowStats.class);
            }
        } catch (Exception e) {
            CacheErrorReport report = new CacheErrorReport();
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        // A fresh snapshot begins with creationTime set to now, so age checks based on it count
        // from this load.
        if (result == null) {
            result = new PositionShowStats();
            result.creationTime = System.currentTimeMillis();
            result.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack the map field, so it is filled separately even when parsing
        // succeeded; callers can then update counts without null checks.
        if (result.adPositionShowCounts == null) {
            result.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Unlike loadPositionShowStats, this parses even when the stored string is null or empty and
     * relies on the result == null fallback below. Parse exceptions are reported with the raw
     * string.
     */
    public static TypeShowStats loadTypeStats() {
        long startTime = System.currentTimeMillis();
        TypeShowStats result = null;
        String raw = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            raw = mmkv.decodeString(typeStatsKey);
            result = JSON.parseObject(raw, TypeShowStats.class);
        } catch (Exception e) {
            CacheErrorReport report = new CacheErrorReport();
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        // A fresh snapshot gets the current time and all three maps empty.
        if (result == null) {
            result = new TypeShowStats();
            result.creationTime = System.currentTimeMillis();
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
            result.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because stored JSON may carry only some of the fields.
        if (result.todayTypeShowCounts == null) {
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCounts == null) {
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountsExcludeBingo == null) {
            result.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Always returns a map, never null. Each config is keyed by its upper-cased platform, so "abc"
     * and "Abc" both map to "ABC" and the later entry replaces the earlier one. Configs with a
     * null platform are skipped. Exceptions are swallowed without a report, giving whatever was
     * added before the failure, which is an empty map if parsing itself failed.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> mirror = new HashMap<>();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            String json = mmkv.decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    if (config.platform != null) {
                        mirror.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return mirror;
    }

    /**
     * Delegates the whole catalog to MmkvRecordCache.cacheBatch.
     */
    public static void saveRecord(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        MmkvRecordCache.cacheBatch(catalog);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns null after reporting when parsing throws. Unlike the show-count loaders there is no
     * empty fallback, so callers must handle null.
     */
    public static AdConfig5 loadSourceStats() {
        long startTime = System.currentTimeMillis();
        AdConfig5 result = null;
        String raw = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            raw = mmkv.decodeString(showStatsKey, null);
            result = JSON.parseObject(raw, AdConfig5.class);
        } catch (Exception e) {
            CacheErrorReport report = new CacheErrorReport();
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Replaces the whole stored map in the source-ID instance. A failure is swallowed and leaves
     * the previous value in place.
     */
    public static void saveSourceIds(Map<String, String> ids) {
        long startTime = System.currentTimeMillis();
        try {
            String cacheKey = sourceIdsKey;
            MMKV mmkv = MmkvProvider.getMmkv(cacheKey);
            mmkv.encode(cacheKey, JSON.toJSONString(ids));
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Stores the config as JSON in the stats instance; on failure the old value stays and nothing
     * is reported.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(config));
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns null after a reported parse failure; loadHighEcpmConfig is the only reader of this
     * key here.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean result = null;
        String raw = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            raw = mmkv.decodeString(highEcpmConfigKey, null);
            result = JSON.parseObject(raw, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorReport report = new CacheErrorReport();
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Serializes once, logs that string behind a prefix, then writes the same string. Both steps
     * share one try, so an exception from logging also skips the write. This is the synchronous
     * counterpart of savePositionConfigAsync, with no callback.
     */
    public static void savePositionConfig(String key, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionCacheName);
            String json = JSON.toJSONString(config);
            AppLog.debugChunkedShort(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + json
            );
            mmkv.encode(key, json);
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Nothing in this class removes keys, so an added key stays for the lifetime of the process.
     */
    public static void addCachedKey(String key) {
        long startTime = System.currentTimeMillis();
        cachedKeySet.add(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Null or empty input returns early and keeps the stored list. Otherwise the string is passed
     * through AdConfigUtils.decrypt and the result is stored; loadAdSourceConfigs later parses it
     * as a JSON array, and any failure leaves the old value.
     */
    public static void saveAdSourceConfigs(String adSourceJsonArray) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adSourceJsonArray)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719035L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            String encrypted = AdConfigUtils.decrypt(adSourceJsonArray);
            mmkv.encode(adSourceConfigKey, encrypted);
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * MMKV returns 0 for an absent key, so 0 means saveSourceStats has not yet stored a timestamp
     * in this instance. Unlike the other loaders, this one has no try block.
     */
    public static long loadLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
        long result = mmkv.decodeLong(lastUpdateKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Reads the SourceShowStats snapshot from typeCountKey, despite the method name. It follows
     * the same fallback as loadTypeStats: a null or failed parse gives a fresh snapshot, and a
     * missing map is replaced with an empty one.
     */
    public static SourceShowStats loadTypeShowStats() {
        long startTime = System.currentTimeMillis();
        SourceShowStats result = null;
        String raw = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(statsCacheName);
            raw = mmkv.decodeString(typeCountKey);
            result = JSON.parseObject(raw, SourceShowStats.class);
        } catch (Exception e) {
            CacheErrorReport report = new CacheErrorReport();
            report.rawValue = raw;
            report.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            EventReporter5.reportBean(report);
        }
        if (result == null) {
            result = new SourceShowStats();
            result.creationTime = System.currentTimeMillis();
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todaySourceShowCounts == null) {
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719035L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Per-source show counts keyed by string. The JSONField names fix the stored JSON keys, so
     * Java fields can be renamed, but changing those names would stop existing data from loading.
     */
    public static class SourceShowStats {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Show counts keyed by integer type, kept in three maps: today, today excluding one source,
     * and total, plus the snapshot creation time.
     */
    public static class TypeShowStats {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingo;
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * Current show counts per ad position string, together with the time the snapshot was created.
     */
    public static class PositionShowStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
