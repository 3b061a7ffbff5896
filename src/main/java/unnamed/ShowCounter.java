/*
 * Counts how often each ad type is shown, both for the current day and in total, through one
 * process-wide instance. The counts live in a cached CounterData that is loaded lazily as JSON
 * from an MMKV store. Every read goes through getData, which clears today's map when the stored
 * creation time falls on another sync day according to ServerClock. Each recordShow increments
 * both maps and queues a JSON write on a single-thread executor, so writes leave the caller's
 * thread and run in call order.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCounter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A single worker runs queued saves one at a time in submission order, so an earlier snapshot
     * is never written after a later one.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private CounterData cachedData;

    private ShowCounter() {
    }

    /**
     * Falls back to a fresh record, with the creation time set to now and empty maps, when the
     * stored string is missing, cannot be parsed or parses to null. A parsed record with missing
     * maps also gets empty ones, so callers can skip null checks.
     */
    private CounterData loadData() {
        CounterData result = null;
        try {
            String json = MmkvFactory.getMmkv(STORE_NAME).decodeString(STORE_KEY);
            result = JSON.parseObject(json, CounterData.class);
        } catch (Exception ignored) {
        }

        if (result == null) {
            result = new CounterData();
            result.creationTime = System.currentTimeMillis();
            result.todayCounts = new ConcurrentHashMap<>();
            result.totalCounts = new ConcurrentHashMap<>();
        }

        if (result.todayCounts == null) {
            result.todayCounts = new ConcurrentHashMap<>();
        }
        if (result.totalCounts == null) {
            result.totalCounts = new ConcurrentHashMap<>();
        }

        return result;
    }

    /**
     * creationTime serves as the last reset time. The daily reset changes only memory and is saved
     * by the next recordShow.
     */
    private CounterData getData() {
        if (cachedData == null) {
            cachedData = loadData();
        }
        long lastReset = cachedData.creationTime;
        long now = System.currentTimeMillis();
        if (!ServerClock.isSameSyncDay(now, lastReset)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    private void saveData(CounterData data) {
        writer.execute(() -> {
            try {
                MmkvFactory.getMmkv(STORE_NAME)
                        .encode(STORE_KEY, JSON.toJSONString(data));
            } catch (Exception ignored) {
            }
        });
    }

    public static ShowCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void recordShow(String adType) {
        CounterData data = getData();

        // The previous count is 0 when the map is empty, lacks the key or holds null; for example,
        // a stored 3 becomes 4.
        int todayCount = (data.todayCounts.isEmpty() || !data.todayCounts.containsKey(adType) ? 0 : data.todayCounts.get(adType) != null ? data.todayCounts.get(adType) : 0) + 1;
        data.todayCounts.put(adType, todayCount);

        int totalCount = (data.totalCounts.isEmpty() || !data.totalCounts.containsKey(adType) ? 0 : data.totalCounts.get(adType) != null ? data.totalCounts.get(adType) : 0) + 1;
        data.totalCounts.put(adType, totalCount);

        String todayMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;
        String totalMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;

        saveData(data);
    }

    public int getTodayCount(String adType) {
        CounterData data = getData();
        return data.todayCounts.isEmpty() || !data.todayCounts.containsKey(adType) ? 0 :
                data.todayCounts.get(adType) != null ? data.todayCounts.get(adType) : 0;
    }

    public int getTotalCount(String adType) {
        CounterData data = getData();
        return data.totalCounts.isEmpty() || !data.totalCounts.containsKey(adType) ? 0 :
                data.totalCounts.get(adType) != null ? data.totalCounts.get(adType) : 0;
    }


    /**
     * INSTANCE is created when this holder class is first used, which the JVM does once and
     * thread-safely.
     */
    public static class InstanceHolder {
        private static final ShowCounter INSTANCE = new ShowCounter();

        private InstanceHolder() {
        }

        public static ShowCounter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The JSONField names fix the stored JSON keys, so renaming the Java fields does not change
     * the saved format.
     */
    public static class CounterData {
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;
    }
}
