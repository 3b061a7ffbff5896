/*
 * Accumulates per-ad revenue into a running show count, a total ARPU and a derived eCPM, saves
 * them to MMKV, and reports eCPM changes to a callback. loadAd passes the ad's eCPM to
 * AdRevenueStats, and each revenue value it delivers goes to recordRevenue. recordRevenue updates
 * the totals under a write lock and saves a JSON snapshot. The constructor restores the totals
 * from that snapshot. Both requesting and reporting are skipped once more than 24 hours have
 * passed since the user service's last-active time.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdLoadCallback {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Serializes recordRevenue, so the counter, the totals and the saved snapshot change together
     * on every call.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Restored from the snapshot and incremented once per recorded revenue. Nothing here resets
     * it.
     */
    private int showCount = 0;
    private BigDecimal accumulativeArpu;
    private BigDecimal accumulativeEcpm;
    
    public RevenueTracker() {
        String snapshotJson = store.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        
        // If the snapshot is absent or empty, or parses to null, the count stays 0 and both totals
        // become zero below.
        if (!TextUtils.isEmpty(snapshotJson)) {
            RevenueSnapshot snapshot = JSON.parseObject(snapshotJson, RevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                // Values are read back through the same field mapping that toJson writes with, so
                // arpu and ecpm return to the totals they came from.
                accumulativeArpu = new BigDecimal(snapshot.arpu);
                accumulativeEcpm = new BigDecimal(snapshot.ecpm);
            }
        }
        
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
    }
    
    /**
     * Adds one ad's revenue to the total ARPU and recomputes eCPM as total ARPU × 100 / 1000,
     * which is one tenth of ARPU, rounded up to three decimals.
     */
    private void recordRevenue(final String adId, final UserService userService,
                               final Callback2 callback, final BigDecimal adRevenue) {
        long time = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRevenue);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + accumulativeArpu.toString());
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + accumulativeEcpm.toString());
    
            // 自增展示次数, 累加ARPU
            showCount++;
            // Example: a total ARPU of 1.2345 gives 123.45 / 1000 = 0.12345, and rounding UP to
            // three places gives 0.124.
            accumulativeArpu = accumulativeArpu.add(adRevenue);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + accumulativeArpu.toString());
    
            // 重新计算并设置最新eCPM
            BigDecimal newEcpm = accumulativeArpu.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + newEcpm.toString());
    
            // The callback fires only when a user service exists, its last-active time is within
            // 24 hours, and the new eCPM differs numerically from the stored one. compareTo
            // ignores scale, so 0.1 and 0.100 count as equal.
            if (userService != null) {
                long firstInstallTime = userService.getLastActiveTime();
                if (System.currentTimeMillis() - firstInstallTime > 24 * 60 * 60 * 1000) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (newEcpm.compareTo(accumulativeEcpm) != 0) {
                        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(newEcpm.toString());
                        }
                    }
                }
            }
    
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored eCPM is updated whether or not the callback fired, so the next comparison
            // uses this value.
            accumulativeEcpm = newEcpm;
    
            String obj = RevenueSnapshot.
                    toJson(showCount, accumulativeArpu.toString(), accumulativeEcpm.toString());
            // Saving inside the lock keeps the stored snapshot in step with the in-memory totals.
            store.encode(storeKey, obj);
        } finally {
            // Unlocking in finally means an exception while logging, computing or saving cannot
            // leave the lock held.
            lock.writeLock().unlock();
            time = System.currentTimeMillis() - time;
            if (time > 1710904719076L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Returns without dispatching when the last-active time is more than 86,400,000 ms (24 h) old.
     * If no user service is registered, dispatch goes ahead, and recordRevenue then never invokes
     * the callback.
     */
    private void requestRevenue(final String adId, final double eCPM, final Callback2 callback) {
        long time = System.currentTimeMillis();
        // 超过24小时则不再处理
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        if (userService != null) {
            long firstInstallTime = userService.getLastActiveTime();
            if (System.currentTimeMillis() - firstInstallTime > 24 * 60 * 60 * 1000) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1710904719076L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        
        // The lambda captures userService, so recordRevenue repeats the 24-hour check with the
        // same service when the revenue value is delivered.
        AdRevenueStats.getInstance().dispatchRevenue(eCPM, adRevenue -> recordRevenue(
                adId, userService, callback, adRevenue
        ));
        time = System.currentTimeMillis() - time;
        if (time > 1710904719076L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Entry point from the ad loader. It forwards the loader's ad ID and eCPM to requestRevenue
     * along with the caller's callback.
     */
    @Override
    public void loadAd(AdLoader adLoader, Callback2 callback) {
        long time = System.currentTimeMillis();
        requestRevenue(adLoader.getAdId(), adLoader.getEcpm(), callback);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719076L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The callback given here is not stored. Only the callback passed to loadAd is ever used.
     */
    @Override
    public void setCallback(Callback2 callback) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719076L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public int getEventType() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719076L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
    
    /**
     * JSON snapshot of the tracker's totals. Its private constructor means code outside this class
     * builds the JSON through toJson.
     */
    public static class RevenueSnapshot {
        // 当前曝光次数, 每展示一次+1
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        // 累计的包括首次上报在内的所有
        @JSONField(name = "accumulativeARPU")
        public String ecpm;
        // 累计的包括首次上报在内的所有
        @JSONField(name = "accumulativeEcpm")
        public String arpu;

        private RevenueSnapshot() {}
    
        /**
         * Copies each parameter into the Java field of the same name. The JSON keys come from the
         * JSONField annotations, not from the field or parameter names.
         */
        public static String toJson(int currentAdShowCount,
                                    String accumulativeArpu,
                                    String accumulativeEcpm) {
            long time = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = currentAdShowCount;
            snapshot.arpu = accumulativeArpu;
            snapshot.ecpm = accumulativeEcpm;
            String returnJson = JSON.toJSONString(snapshot);
            time = System.currentTimeMillis() - time;
            if (time > 1710904719076L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnJson;
        }
    }
}
