/*
 * Persists a boolean flag, an int counter and several millisecond timestamps, each read or written
 * by opening a PreferenceHelper with a decoded store name and a decoded key. The composite methods
 * build on the single-value ones: resetIfNewDay reads getLastSavedTime and clears the flag through
 * saveFlag, decrementCount and isCountEmpty go through getCount and setCount, and getHoursSince
 * turns getClampedTime into whole hours. saveFlag always calls updateTimestamp after writing the
 * flag. Every method times its own body and prints the elapsed milliseconds with a decoded suffix
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class ThrottleHelper {
    /**
     * Static and shared by all callers, with no locking; it starts false, and within this class
     * only initializeFirstLaunch assigns it, always to true.
     */
    public static boolean firstLaunch;
    public static void saveFlag(Context ctx, boolean val) {
        // startTime feeds the elapsed-time check at the end of the method, a pattern repeated in
        // every method here.
        long startTime = System.currentTimeMillis();
        // A new PreferenceHelper is built on each call, so no handle is kept between calls.
        PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        // The flag is written first and the timestamp second, so any call to saveFlag, including
        // the clears from resetIfNewDay, also refreshes that timestamp.
        updateTimestamp(ctx);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Записывает текущее время.
     */
    public static void recordCurrentTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stores the current time as epoch milliseconds, read from the clock after the store has
        // been opened.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getStoredTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is whatever PreferenceHelper.getLong returns for the decoded key; no range
        // check is applied here.
        long result = bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public static void updateTimestamp(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Получает последнее сохранённое время.
     */
    public static long getLastSavedTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public static boolean getFlag(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false when nothing is stored under the key.
        boolean result = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void recordTimestampNow(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getLastRecordedTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public static int getCount(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This raw value is what decrementCount and isCountEmpty act on.
        int result = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Сбрасывает флаг, если сохранённого времени нет или в заданном формате
     * оно отличается от текущего.
     */
    public static void resetIfNewDay(Context ctx) {
        long startTime = System.currentTimeMillis();
        long lastSavedTime = getLastSavedTime(ctx);
        // A value of zero or below counts as never saved, so the flag is cleared at once and the
        // method returns before any date formatting.
        if (lastSavedTime <= 0) {
            saveFlag(ctx, false);
            
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        try {
            // Both times are formatted with the same decoded pattern, so the fields that pattern
            // keeps decide how coarse the comparison is.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String lastSaveDate = sdf.format(lastSavedTime);
            String currentDate = sdf.format(System.currentTimeMillis());

            // The flag is cleared only when the two formatted strings differ; equal strings leave
            // it unchanged.
            if (!lastSaveDate.equals(currentDate)) {
                saveFlag(ctx, false);
            }
        } catch (Exception e) {
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Уменьшает счётчик на единицу.
     */
    public static void decrementCount(Context ctx) {
        long startTime = System.currentTimeMillis();
        // Reading and writing are two separate calls, so another thread's update between them can
        // be lost.
        int current = getCount(ctx);
        // No floor is applied: 0 becomes -1, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
        setCount(ctx, current - 1);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Возвращает сохранённое время, но не меньше нуля.
     */
    public static long getClampedTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long raw = bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative stored values become 0. For example, a stored value of -5 returns 0, and a
        // stored value of 1000 returns 1000.
        long result = Math.max(raw, 0);
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Вычисляет количество часов, прошедшее с последней записи.
     * Возвращает 0 если записи нет.
     */
    public static int getHoursSince(Context ctx) {
        long startTime = System.currentTimeMillis();
        long recorded = getClampedTime(ctx);
        // A clamped value of 0 means there is no record, so the method reports 0 hours instead of
        // the time since the epoch.
        if (recorded <= 0) {
            
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        long now = System.currentTimeMillis();
        // The difference can be negative if the stored time lies in the future.
        long diff = now - recorded;
        long seconds = diff / 1000;
        // Integer division truncates toward zero. A record made 5,400,000 ms ago gives 5400 s,
        // which is 1 hour. A record made 7,200,000 ms in the future gives -2 hours.
        int hours = (int) (seconds / 3600);
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hours;
    }

    /**
     * Установка нового значения счётчика.
     */
    public static void setCount(Context ctx, int val) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // decrementCount writes through this method; any int is accepted, including negative
        // values.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), val);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Инициализация при первом запуске.
     */
    public static void initializeFirstLaunch(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long saved = bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Zero or below marks a first launch: the static flag is set, a log section is written,
        // and the current time is stored.
        if (saved <= 0) {
            firstLaunch = true;
            AppLog.infoSection(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            // On later launches the method only logs; it writes nothing and leaves firstLaunch
            // untouched.
            AppLog.infoSection(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Получает интервал в секундах.
     * По умолчанию 24 часа (86400 секунд).
     */
    public static int getIntervalSeconds(Context ctx) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int interval = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero or negative values fall back to 86400 seconds. For example, a stored 0 returns
        // 86400, and a stored 3600 returns 3600.
        int result = (interval > 0) ? interval : 86400;
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Записывает значение счётчика.
     */
    public static void storeCount(Context ctx, int val) {
        long startTime = System.currentTimeMillis();
        PreferenceHelper bundle = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Like setCount, this writes the value without any range check.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), val);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Возвращает true, если счётчик не больше нуля.
     */
    public static boolean isCountEmpty(Context ctx) {
        long startTime = System.currentTimeMillis();
        int current = getCount(ctx);
        // Negative counts, which repeated decrementCount calls can produce, also count as empty.
        // For example, both 0 and -3 return true, and 1 returns false.
        boolean result = current <= 0;
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719090L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    
}
