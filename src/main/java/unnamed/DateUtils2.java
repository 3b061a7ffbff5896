/*
 * Static date and time helpers. Most of them build a new SimpleDateFormat on every call from a
 * decoded pattern and then format or parse with it, so results follow that pattern and the default
 * time zone. isSameShiftedDay and formatMinuteOfHour instead use plain arithmetic on epoch
 * milliseconds, which ignores time zones. The server-time formatters read ServerClock rather than
 * the device clock.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    // 判断两个时间戳是否处于同一个偏移日
    public static boolean isSameShiftedDay(long timestamp1, long timestamp2) {
        // Integer division floors each timestamp to the start of its UTC day counted from the
        // epoch.
        long dayStart1 = (timestamp1 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long dayStart2 = (timestamp2 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;

        // A time at hour 16 or later of the UTC day counts as the next day, so the shifted day
        // runs from 16:00 to 16:00 UTC; for example 16:00 on day D and 10:00 on day D+1 both map
        // to D+1 and match, while 15:59 and 16:00 on day D do not.
        long shiftedDayStart1 = (timestamp1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16 ? dayStart1 + ONE_DAY_MILLIS : dayStart1;
        long shiftedDayStart2 = (timestamp2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16 ? dayStart2 + ONE_DAY_MILLIS : dayStart2;

        return shiftedDayStart1 == shiftedDayStart2;
    }

    public static long parseTimeMillis(String date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Parsing with a ParsePosition returns null on failure instead of throwing, and that null
        // becomes 0 here.
        Date parsed = format.parse(date, new ParsePosition(0));
        return parsed == null ? 0 : parsed.getTime();
    }

    public static Date parseDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike parseTimeMillis, an unparseable string gives a null Date to the caller.
        return format.parse(dateString, new ParsePosition(0));
    }

    public static int daysBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        // Counts whole elapsed 24-hour spans, truncated toward zero: 36 hours gives 1, and an end
        // before the start gives a negative count.
        return (int) (diff / (1000L * 60 * 60 * 24));
    }

    public static String formatMillis(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(millis));
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Date date = new Date(timestamp);
        return format.format(date);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(date);
    }

    public static String formatMinuteOfHour(long timestamp) {

        // These locals shadow the static constants with the same values.
        final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
        final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

        // Plain modulo on epoch milliseconds, so the minute is UTC-based; for 3,723,000 ms the day
        // remainder is 3,723,000, the hour remainder 123,000 and the result "2".
        long millisInDay = timestamp % ONE_DAY_MILLIS;
        long millisInHour = millisInDay % ONE_HOUR_MILLIS;

        int minutes = (int) (millisInHour / (1000L * 60));
        return minutes + "";
    }

    public static boolean isSameDay(long dateMillis1, long dateMillis2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two instants count as the same day when their formatted strings are equal, so the answer
        // depends on the pattern and the default time zone.
        return sdf.format(dateMillis1).equals(sdf.format(dateMillis2));
    }

    public static long calendarDaysBetween(long startTimestamp, long endTimestamp) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(startTimestamp));
        // Both instants are reset to local midnight, so only their calendar dates matter.
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(endTimestamp));
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        // The absolute difference makes the result independent of argument order and never
        // negative.
        long diffMillis = Math.abs(calendar2.getTime().getTime() - calendar1.getTime().getTime());
        return diffMillis / (1000 * 60 * 60 * 24);
    }

    public static String formatCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    public static String formatCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return sdf.format(date);
    }

    public static String formatServerDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Formats the time from ServerClock instead of the device's current time.
        return sdf.format(ServerClock.getServerTime());
    }

    public static String formatDateValue(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    public static String formatServerDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(ServerClock.getServerTime());
    }

    public static String formatNowStamp() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return formatter.format(currentTime);
    }

    public static String format(Date date, com.syvetor.basis.utils.date.DateStyle style) {
        // The style's value is used directly as the SimpleDateFormat pattern.
        return new SimpleDateFormat(style.getValue()).format(date);
    }
}
