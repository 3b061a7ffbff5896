/*
 * Formatting helpers: deciding whether a Baidu native ad is an app-download ad, turning a date
 * string into elapsed time in the largest fitting unit, and shortening counts of ten thousand or
 * more. Every date pattern, label and unit text comes from StringFog.decrypt.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    private static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    public static boolean isDownloadAd(NativeResponse ad) {
        // True only when the action type is 2 and all four app-info fields are non-empty. Any
        // empty field makes the ad a non-download ad.
        return ad.getAdActionType() == 2
                && !TextUtils.isEmpty(ad.getAppVersion())
                && !TextUtils.isEmpty(ad.getPublisher())
                && !TextUtils.isEmpty(ad.getAppPermissionLink())
                && !TextUtils.isEmpty(ad.getAppPrivacyLink());
    }

    public static String formatTimeAgo(String date) {
        String result = date;
        try {
            SimpleDateFormat format = new SimpleDateFormat(StringFog.decrypt(new byte[]{}, new byte[]{}), Locale.US);
            Date timeDate = format.parse(date);
            if (timeDate != null) {
                long beginTime = timeDate.getTime();
                long endTime = System.currentTimeMillis();
                // A date in the future skips this block, and so does an unparsable one through the
                // catch. Either way the input string is returned unchanged.
                if (endTime >= beginTime) {
                    // The value is whole seconds, truncated. The unit boundaries below compare
                    // against it, using a 30-day month and a 365-day year.
                    long duration = (endTime - beginTime) / 1000L;
                    if (duration < SECONDS_PER_MINUTE) {
                        result = StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else if (duration < SECONDS_PER_HOUR) {
                        result = (int) (duration / SECONDS_PER_MINUTE) + StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else if (duration < SECONDS_PER_DAY) {
                        // For 90 minutes, 5400 s is below a day, so this branch prints 5400 / 3600
                        // = 1.
                        result = (int) (duration / SECONDS_PER_HOUR) + StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else if (duration < SECONDS_PER_MONTH) {
                        result = (int) (duration / SECONDS_PER_DAY) + StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else if (duration < SECONDS_PER_YEAR) {
                        result = (int) (duration / SECONDS_PER_MONTH) + StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        // For 400 days, 34,560,000 s reaches this branch and prints 1.
                        result = (int) (duration / SECONDS_PER_YEAR) + StringFog.decrypt(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable e) {
        }
        return result;
    }

    public static String formatCount(int count) {
        StringBuilder builder = new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Negative counts print as 0 after the prefix.
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            // 123456 prints 12, and its remainder 3456 adds a separator and 3 before the suffix.
            // 120000 has no remainder, so it skips the separator. 10999 prints 1, a separator and
            // 0, because 999 / 1000 truncates to 0.
            builder.append(count / 10000);
            int left = count % 10000;
            if (left > 0) {
                builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                builder.append(left / 1000);
            }
            builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}
