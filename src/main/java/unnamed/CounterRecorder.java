/*
 * Keeps ad counters in three stores that are loaded once from AdConfigCache and then cached:
 * counts keyed by qid string, counts keyed by integer ad type, and counts keyed by source URL. On
 * each access, a loader compares the store's creationTime with the current time through
 * ServerClock.isSameSyncDay. When the day has changed, it replaces the day-scoped maps with empty
 * ones. Getters read through these loaders and return 0 for an absent key or a null value.
 * incrementCount and recordAdLoad bump values in the live maps and then write each whole store
 * back through its AdConfigCache save method. Every caller reaches one shared instance through
 * getInstance, so all of them share the same cached stores.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告曝光数量记录器
 */
public class CounterRecorder {

    /**
     * Qid-keyed store; null until the first loadCounterMap call, which fills it from
     * AdConfigCache.
     */
    private AdConfigCache.PositionShowStats counterStore = null;

    // 用于读取类型维度的计数
    private AdConfigCache.TypeShowStats intStore;
    /**
     * Source-keyed store; null until the first loadStringStore call fills it.
     */
    private AdConfigCache.SourceShowStats stringStore;

    // 私有构造函数，防止外部实例化
    private CounterRecorder() {
        // 私有构造函数
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> loadCounterMap() {
        long duration = System.currentTimeMillis();

        // The store is read from AdConfigCache only once; later calls reuse the cached object and
        // do not re-read storage.
        if (counterStore == null) {
            counterStore = AdConfigCache.loadPositionShowStats();
        }

        // 判断数据是否需要重置
        long lastUpdateTime = counterStore.creationTime;
        long now = System.currentTimeMillis();
        // Example: a store created on an earlier sync day fails this check, gets a fresh
        // creationTime and an empty map, and its old counts are dropped.
        if (!ServerClock.isSameSyncDay(now, lastUpdateTime)) {
            // 重置数据
            counterStore.creationTime = System.currentTimeMillis();
            counterStore.adPositionShowCounts = new ConcurrentHashMap<>();
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        // 确保非空
        if (counterStore.adPositionShowCounts == null) {
            // Guards against a loaded store whose map is null, so callers can use the result
            // without a null check.
            counterStore.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = counterStore.adPositionShowCounts;
        duration = System.currentTimeMillis() - duration;
        // Elapsed milliseconds are printed only past a fixed threshold. The same timing pattern
        // wraps every method below and does not affect results.
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Only the two today maps are cleared on a new day. totalTypeShowCounts is left alone, so it
     * keeps adding up across days.
     */
    private AdConfigCache.TypeShowStats loadIntStore() {
        long duration = System.currentTimeMillis();

        if (intStore == null) {
            intStore = AdConfigCache.loadTypeStats();
        }

        // 判断数据是否需要重置
        long lastUpdateTime = intStore.creationTime;
        long now = System.currentTimeMillis();
        if (!ServerClock.isSameSyncDay(now, lastUpdateTime)) {
            // 重置数据
            intStore.creationTime = System.currentTimeMillis();
            intStore.todayTypeShowCounts = new ConcurrentHashMap<>();
            intStore.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigCache.TypeShowStats result = intStore;
        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Clears todaySourceShowCounts on a new day, including the aggregate entry that recordAdLoad
     * keeps under a fixed decoded key.
     */
    private AdConfigCache.SourceShowStats loadStringStore() {
        long duration = System.currentTimeMillis();

        if (stringStore == null) {
            stringStore = AdConfigCache.loadTypeShowStats();
        }

        // 判断数据是否需要重置
        long lastUpdateTime = stringStore.creationTime;
        long now = System.currentTimeMillis();
        if (!ServerClock.isSameSyncDay(now, lastUpdateTime)) {
            // 重置数据
            stringStore.creationTime = System.currentTimeMillis();
            stringStore.todaySourceShowCounts = new ConcurrentHashMap<>();
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigCache.SourceShowStats result = stringStore;
        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取单例实例
     */
    public static CounterRecorder getInstance() {
        long duration = System.currentTimeMillis();

        // Delegates to the holder class. The JVM creates the holder's static instance once, when
        // that class is first initialized, so creation happens once without explicit locking.
        CounterRecorder counterRecorder = InstanceHolder.getInstance();

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return counterRecorder;
    }

    // 单例持有者类
    public static class InstanceHolder {
        private InstanceHolder() {
        }

        /**
         * The single shared recorder; its store fields start null and fill lazily.
         */
        private static final CounterRecorder instance = new CounterRecorder();

        public static CounterRecorder getInstance() {
            long duration = System.currentTimeMillis();

            CounterRecorder counterRecorder = instance;

            duration = System.currentTimeMillis() - duration;
            if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            return counterRecorder;
        }
    }

    /**
     * 转储所有计数数据到字符串
     */
    public String dumpCounts() {
        long duration = System.currentTimeMillis();

        // Each entry with a non-null value becomes the key, a decoded separator, the value and two
        // newlines. The order follows ConcurrentHashMap iteration and is not defined. An empty map
        // gives an empty result.
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> content = loadCounterMap();
        for (String k : content.keySet()) {
            Integer v = content.get(k);
            if (v == null) continue;  // 跳过无效值
            sb.append(k).append(StringCodec.decode(new byte[]{}, new byte[]{})).append(v).append("\n").append("\n");
        }
        String result = sb.toString();

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取指定qid的计数值
     */
    public int getCount(String qid) {
        long duration = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> content = loadCounterMap();
        // On an empty map, the isEmpty check returns 0 before containsKey runs. With entries
        // present, a null qid makes ConcurrentHashMap.containsKey throw NullPointerException.
        if (!content.isEmpty() && content.containsKey(qid)) {
            Integer v = content.get(qid);
            if (v != null) {
                int result = v;
                duration = System.currentTimeMillis() - duration;
                if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Reads today's per-type load count, which loadIntStore clears on a new day; 0 when the type
     * has no entry.
     */
    public int getTotalCount(int typeId) {
        long duration = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> content = loadIntStore().todayTypeShowCounts;
        if (!content.isEmpty() && content.containsKey(typeId)) {
            Integer v = content.get(typeId);
            if (v != null) {
                int result = v;
                duration = System.currentTimeMillis() - duration;
                if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Reads totalTypeShowCounts, which the day reset never clears, so this is a count across days.
     */
    public int getSecondaryCount(int typeId) {
        long duration = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> content = loadIntStore().totalTypeShowCounts;
        if (!content.isEmpty() && content.containsKey(typeId)) {
            Integer v = content.get(typeId);
            if (v != null) {
                int result = v;
                duration = System.currentTimeMillis() - duration;
                if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 增加指定qid的计数
     */
    public void incrementCount(String qid) {
        long duration = System.currentTimeMillis();

        // 校验参数有效性
        if (qid == null) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ConcurrentHashMap<String, Integer> content = loadCounterMap();

        // Example: qid absent gives 1; a stored value of 4 gives 5.
        int newValue = 1; // 默认值为1（初次曝光）
        if (!content.isEmpty() && content.containsKey(qid)) {
            Integer v = content.get(qid);
            if (v != null) {
                newValue = v + 1; // 如果存在，则累加
            }
        }

        // loadCounterMap ran above, so counterStore is non-null by the time it is saved below. The
        // whole store is written, not just this entry.
        content.put(qid, newValue); // 更新Map中的值
        AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                qid + StringCodec.decode(new byte[]{}, new byte[]{}) + newValue);

        // 将更新后的计数器内容保存到存储中
        AdConfigCache.saveAdPositionStats(counterStore);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public int getPresetSourceCount() {
        long duration = System.currentTimeMillis();

        // Looks up the source-keyed count for one fixed decoded key through getPersistedCount; 0
        // when that key is absent.
        int result = getPersistedCount(StringCodec.decode(new byte[]{}, new byte[]{}));

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reads today's per-type count that recordAdLoad raises only for loads whose source is null or
     * whose URL differs from a fixed decoded value.
     */
    public int getTertiaryCount(int typeId) {
        long duration = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> content = loadIntStore().todayTypeShowCountsExcludeBingo;
        if (!content.isEmpty() && content.containsKey(typeId)) {
            Integer v = content.get(typeId);
            if (v != null) {
                int result = v;
                duration = System.currentTimeMillis() - duration;
                if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Reads today's per-source count from the string store after its day check; 0 when the key is
     * absent or null.
     */
    public int getPersistedCount(String qid) {
        long duration = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> content = loadStringStore().todaySourceShowCounts;
        if (!content.isEmpty() && content.containsKey(qid)) {
            Integer v = content.get(qid);
            if (v != null) {
                int result = v;
                duration = System.currentTimeMillis() - duration;
                if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 记录广告加载次数
     */
    public void recordAdLoad(AdLoader adLoader) {
        long duration = System.currentTimeMillis();

        // A null adLoader throws here, before any counter changes.
        int typeId = adLoader.getAdType();

        AdConfigCache.TypeShowStats store = loadIntStore();

        // 类型维度
        ConcurrentHashMap<Integer, Integer> intMap = store.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> intFilteredMap = store.todayTypeShowCountsExcludeBingo;

        // 更新广告加载次数
        int newIntValue;
        if (!intMap.isEmpty() && intMap.containsKey(typeId)) {
            Integer v = intMap.get(typeId);
            // Example: stored 2 gives 3; a key present with a null value restarts at 1.
            newIntValue = v != null ? v + 1 : 1;
        } else {
            newIntValue = 1;
        }
        intMap.put(typeId, newIntValue);

        // 更新排除特定来源后的计数
        if (adLoader.getSource() == null
                || !StringCodec.decode(new byte[]{}, new byte[]{}).equals(adLoader.getSource().getUrl())) {
            // Reached when the loader has no source or its URL differs from the fixed decoded
            // value. Such loads count here as well as in intMap, so this map never exceeds intMap
            // for today.
            int newFilteredValue = 1;
            if (!intFilteredMap.isEmpty() && intFilteredMap.containsKey(typeId)) {
                Integer v = intFilteredMap.get(typeId);
                newFilteredValue = v != null ? v + 1 : 1;
            }
            intFilteredMap.put(typeId, newFilteredValue);
        }


        // 更新总计数器 总数量永远不会重置
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = store.totalTypeShowCounts;
        int totalCount;
        // Same increment rule as above, applied to the counter that the day reset does not touch.
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(typeId)) {
            Integer v = totalTypeShowCounts.get(typeId);
            totalCount = v != null ? v + 1 : 1;
        } else {
            totalCount = 1;
        }
        totalTypeShowCounts.put(typeId, totalCount);

        // Logs today's count and the all-time count for this type after the three type maps are
        // updated. The type store is then saved before any source work begins.
        AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + typeId
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + newIntValue);
        AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + typeId
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + totalCount);

        // 将更新后的计数器内容保持
        AdConfigCache.saveTypeStats(store);

        // 接口维度 非空校验
        AbstractUrlHandler adEventListener = adLoader.getSource();
        // Without a source, the source dimension is skipped entirely. The type counts were already
        // saved above, so the two stores can differ in what they recorded.
        if (adEventListener != null) {
            String url = adEventListener.getUrl();

            // 更新广告加载次数
            AdConfigCache.SourceShowStats sourceShowStats = loadStringStore();
            ConcurrentHashMap<String, Integer> stringMap = sourceShowStats.todaySourceShowCounts;

            int newStringValue = 1;
            int newSum = 1;
            // Both values start at 1 and grow only from stored entries. The fixed key holds an
            // aggregate over every load that had a source. Example: {A:2, aggregate:5} plus a load
            // from A gives A=3, aggregate=6; a later load from new URL B gives B=1, aggregate=7.
            if (!stringMap.isEmpty()) {
                if (stringMap.containsKey(url)) {
                    Integer v = stringMap.get(url);
                    newStringValue = v != null ? v + 1 : 1;
                }
                if (stringMap.containsKey(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                    Integer v = stringMap.get(StringCodec.decode(new byte[]{}, new byte[]{}));
                    newSum = v != null ? v + 1 : 1;
                }
            }
            // The aggregate is written before the URL entry, so both appear in the same saved
            // snapshot.
            stringMap.put(StringCodec.decode(new byte[]{}, new byte[]{}), newSum);
            stringMap.put(url, newStringValue);

            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + newSum);
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + url
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + newStringValue);

            // Source counts are saved separately from the type store, in their own AdConfigCache
            // call.
            AdConfigCache.saveSourceShowStats(sourceShowStats);
        }

        duration = System.currentTimeMillis() - duration;
        if (duration > 1710904719017L) System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
}
