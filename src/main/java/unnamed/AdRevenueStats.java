/*
 * Keeps a per-day running total of ad eCPM values and a show count, derives a daily ARPU figure
 * from the total, and persists everything to MMKV. Each loadAd call with a non-null loader goes
 * through trackRevenue and dispatchRevenue into accumulateRevenue. Under the write lock,
 * accumulateRevenue resets the day's totals when the recorded date is not today, adds the new
 * value and recomputes ARPU. It may then fire the caller's Callback2 with the new figure and
 * writes the date and a JSON RevenueSnapshot back. The private constructor runs once, through
 * RevenueStatsHolder, and restores that snapshot so totals survive restarts within the same day.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益统计工具类
 * <p>
 * 跟踪当日广告展示次数与累计 eCPM，并据此计算 ARPU：
 * ARPU = (累计 eCPM * 100) / 1000，保留 3 位小数，向上取整。
 * 统计数据使用 MMKV 持久化，记录的日期不是今天时重置当日数据。
 */
public class AdRevenueStats implements AdLoadCallback {
    // 当前广告展示次数
    private int showCount = 0;

    // 累计收益
    private BigDecimal accumulatedRevenue;
    // 缓存的当日ARPU
    private BigDecimal cacheDayArpu;
    // 最后更新日期
    private String lastDate;
    // 读写锁，保证线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 日期格式化
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    // MMKV存储
    private final MMKV store;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAST_DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SNAPSHOT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 单例模式
     */
    public static AdRevenueStats getInstance() {
        // Each method times itself this way and prints the elapsed milliseconds plus a decoded
        // suffix only when the elapsed time exceeds the fixed threshold; the wrapper never changes
        // the returned value.
        long startTime = System.currentTimeMillis();
        AdRevenueStats instance = RevenueStatsHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdRevenueStats() {
        store = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Restores the last persisted snapshot; when it is absent or empty the fields keep their
        // defaults, and the null checks below set both decimals to zero.
        String string = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string)) {
            RevenueSnapshot model = JSON.parseObject(string, RevenueSnapshot.class);
            if (model != null) {
                this.showCount = model.currentAdShowCount;
                this.accumulatedRevenue = new BigDecimal(model.accumulativeEcpm);
                this.cacheDayArpu = new BigDecimal(model.accumulativeArpu);
                // The snapshot's cacheDayArpu field carries the last update date, matching how
                // toJsonString fills it, so lastDate is read from there.
                this.lastDate = model.cacheDayArpu;
            }
        }
        // Makes both decimals non-null before accumulateRevenue calls add and compareTo on them.
        if (accumulatedRevenue == null) {
            accumulatedRevenue = new BigDecimal(0);
        }
        if (cacheDayArpu == null) {
            cacheDayArpu = new BigDecimal(0);
        }
    }

    /**
     * 判断指定日期是否为今天
     *
     * @param date 日期字符串
     * @return 如果是今天返回true，否则返回false
     */
    private boolean isToday(String date) {
        long startTime = System.currentTimeMillis();
        // A null or empty date counts as not today, so an instance without a restored date goes
        // through the reset branch on its first accumulation.
        if (TextUtils.isEmpty(date)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719074l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares the stored string with today's date rendered by the same formatter that
        // accumulateRevenue uses to store lastDate; in the shown code this formatter is used only
        // inside the write lock taken by accumulateRevenue.
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查并标记今天
     *
     * @return 尚未记录日期时写入今天并返回true，否则返回记录的日期是否为今天
     */
    private boolean checkAndMarkToday() {
        long startTime = System.currentTimeMillis();
        // Reads the date under LAST_DATE_KEY, which accumulateRevenue overwrites with today after
        // this check, so this returns false only for the first accumulation after the stored date
        // falls behind today.
        String string = store.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(string)) {
            // With no stored date it writes today's date and reports true, so the very first
            // accumulation is treated as an update.
            store.putString(LAST_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719074l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = string.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 累计收益并更新统计数据
     *
     * @param adId     广告ID
     * @param callback 回调监听
     * @param revenue  当前广告收益
     */
    private void accumulateRevenue(String adId, Callback2 callback, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            // On a day rollover the count, total and cached ARPU restart from zero before the new
            // value is added; for example, a snapshot from an earlier day with count 7 continues
            // at count 1.
            if (!isToday(this.lastDate)) {
                showCount = 0;
                accumulatedRevenue = new BigDecimal(0);
                cacheDayArpu = new BigDecimal(0);
            }
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedRevenue.toString());
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayArpu.toString());

            showCount++;
            accumulatedRevenue = accumulatedRevenue.add(revenue);

            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedRevenue.toString());

            // ARPU is the running total times 100, divided by 1000 at scale 3 and rounded away
            // from zero; for example, a total of 1.2345 gives 123.45 / 1000 = 0.12345, stored as
            // 0.124.
            BigDecimal ecpm = accumulatedRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());

            // The callback is considered only when checkAndMarkToday returns true and the new ARPU
            // differs from the cached one; a total moving from 1.2345 to 1.2346 still rounds to
            // 0.124, so no callback fires.
            boolean isUpdate = checkAndMarkToday();
            if (isUpdate) {
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ecpm.compareTo(cacheDayArpu) != 0
                ) {
                    AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null callback is allowed; the figures are still updated and persisted.
                    if (callback != null) {
                        // ARPU值发生变化，触发回调
                        callback.onResult(ecpm.toString());
                    }
                }
            } else {
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The cache is replaced on every call, whether or not the callback fired, so the next
            // comparison uses this value.
            this.cacheDayArpu = ecpm;

            // 更新最后日期
            lastDate = dateFormat.format(System.currentTimeMillis());
            // Writing today's date here is what makes the next checkAndMarkToday on the same day
            // return true.
            store.putString(LAST_DATE_KEY, lastDate);

            // 存储到MMKV（包含showCount、收益、ARPU和日期）
            String json = RevenueSnapshot.toJsonString(showCount, accumulatedRevenue.toString(), cacheDayArpu.toString(), lastDate);
            // The snapshot is written after all fields are updated, so a restart restores the same
            // count, total, ARPU and date.
            store.putString(SNAPSHOT_KEY, json);
        } finally {
            // Unlocking in finally releases the write lock even when logging, arithmetic or
            // storage throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719074l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 追踪单次广告收益
     *
     * @param adId     广告ID
     * @param ecpm     广告eCPM
     * @param callback 回调监听
     */
    private void trackRevenue(String adId, double ecpm, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // The revenue is handed over synchronously, so accumulateRevenue finishes on the caller's
        // thread before trackRevenue returns.
        dispatchRevenue(ecpm, revenue -> accumulateRevenue(adId, callback, revenue));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored, which leaves the stats unchanged and the callback uncalled.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719074l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader's eCPM is the value that gets accumulated as revenue.
        trackRevenue(loader.getAdId(), loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // The argument is ignored; only the callback passed to loadAd is ever invoked.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchRevenue(double revenuePercent, DecimalCallback callback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes
        // exactly 0.1 rather than its binary expansion, keeping that noise out of the running
        // totals.
        BigDecimal revenue = BigDecimal.valueOf(revenuePercent);
        // The callback is invoked unconditionally before this method returns, so it must be
        // non-null.
        callback.onDecimal(revenue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Receives the BigDecimal that dispatchRevenue builds from a double.
     */
    public interface DecimalCallback {
        void onDecimal(BigDecimal revenue);
    }

    @Override
    public int getEventType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * 获取当日ARPU
     *
     * @return 当日ARPU
     */
    public BigDecimal getCacheDayArpu() {
        long startTime = System.currentTimeMillis();
        // Returns the last ARPU computed by accumulateRevenue or restored from the snapshot; no
        // date check happens here, so the value can belong to an earlier day until the next
        // accumulation resets it.
        BigDecimal cacheDayArpu1 = cacheDayArpu;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719074l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheDayArpu1;
    }

    /**
     * 单例Holder
     */
    public static class RevenueStatsHolder {
        /**
         * Created when the holder class is first initialized, so the constructor and its MMKV load
         * run once, on the first getInstance call.
         */
        private static final AdRevenueStats INSTANCE = new AdRevenueStats();

        private RevenueStatsHolder() {}

        public static AdRevenueStats getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueStats instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719074l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Defines the JSON shape of the persisted totals; the key names come from the annotations, so
     * changing them would leave those fields unfilled when older snapshots are parsed.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueSnapshot() {}

        /**
         * Arguments map by position: the cached ARPU goes into accumulativeArpu, and the date goes
         * into the field annotated cacheDayARPU, which the constructor reads back as lastDate.
         */
        public static String toJsonString(int showCount, String revenue, String cacheDayArpu, String lastDate) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot model = new RevenueSnapshot();
            model.currentAdShowCount = showCount;
            model.accumulativeEcpm = revenue;
            model.accumulativeArpu = cacheDayArpu;
            model.cacheDayArpu = lastDate;
            String json = JSON.toJSONString(model);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719074l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
