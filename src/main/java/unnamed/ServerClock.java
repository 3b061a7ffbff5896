/*
 * Estimates server time from a single sync. setServerTime records a server timestamp together with
 * the device's elapsed realtime, and getServerTime adds the realtime that has passed since then,
 * so later changes to the device wall clock do not shift the result. Until setServerTime is
 * called, both fields hold the sentinel and the local wall clock is returned. isSameSyncDay
 * compares timestamps using a day boundary at UTC hour 16.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {
    /** 同步得到的服务器时间 */
    private static long serverTimeMillis = -2147483648L;
    /** 获取服务器时间时的开机时间 */
    private static long elapsedRealtimeAtSync = -2147483648L;

    /** 一天时间的毫秒数（24 * 3600 * 1000ms） */
    private static final long ONE_DAY_MS = TimeUnit.DAYS.toMillis(1L);
    /** 一小时时间的毫秒数（3600 * 1000ms） */
    private static final long ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1L);

    /**
     * 同步服务器时间
     *
     * @param currentTimeMillis 服务器当前时间
     */
    public static void setServerTime(long currentTimeMillis) {
        long startTime = System.currentTimeMillis();
        serverTimeMillis = currentTimeMillis;
        elapsedRealtimeAtSync = SystemClock.elapsedRealtime();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718737L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 两个时间戳是否在同一天内（UTC 16 点及以后算作下一天）
     *
     * @param timestamp1 时间戳1
     * @param timestamp2 时间戳2
     * @return true 表示在同一天内，否则为 false
     */
    public static boolean isSameSyncDay(long timestamp1, long timestamp2) {
        long startTime = System.currentTimeMillis();
        // 按天向下取整
        long d1 = timestamp1 / ONE_DAY_MS;
        long d2 = timestamp2 / ONE_DAY_MS;
        long extDay1 = d1 * ONE_DAY_MS;
        long extDay2 = d2 * ONE_DAY_MS;
        // 当天内的小时数，16 点及以后算作下一天
        long h1 = (timestamp1 % ONE_DAY_MS) / ONE_HOUR_MS;
        if (h1 >= 16) {
            extDay1 += ONE_DAY_MS;
        }
        long h2 = (timestamp2 % ONE_DAY_MS) / ONE_HOUR_MS;
        if (h2 >= 16) {
            extDay2 += ONE_DAY_MS;
        }
        boolean isSameDay = (extDay1 == extDay2);
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718737L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameDay;
    }

    public static long getServerTime() {
        long startTime = System.currentTimeMillis();
        // 尚未同步时使用本地时间
        if (((serverTimeMillis == -2147483648L) || (elapsedRealtimeAtSync == -2147483648L))) {
            long now = System.currentTimeMillis();
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1710904718737L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return now;
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall clock changes, so the
        // offset reflects the real time since the sync.
        long elapsed = SystemClock.elapsedRealtime() - elapsedRealtimeAtSync;
        long serverTime = serverTimeMillis + elapsed;
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718737L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverTime;
    }
}
