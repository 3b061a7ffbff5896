/*
 * Formats dates and timestamps with SimpleDateFormat and compares dates against one fixed stored
 * date string. Every path gets its formatter from getFormat, which maps pattern-plus-locale keys
 * to ThreadLocal holders. Each thread therefore uses its own SimpleDateFormat, while the class
 * lock guards the shared map. Public format methods fall back to DEFAULT_PATTERN for a null or
 * empty pattern. They return an empty string when no formatter can be built or when formatting
 * throws IllegalArgumentException. The two stored-date checks parse the stored string with
 * DEFAULT_PATTERN in the default locale and return false on ParseException.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatHelper {

    public static final String ALT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by all threads and touched only inside synchronized getFormat; the per-thread
     * formatters live inside the ThreadLocal values, not in the map itself.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * A null or empty pattern falls back to DEFAULT_PATTERN. A null locale reaches getFormat
     * unchanged, and createFormat resolves it to the default locale.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long now=System.currentTimeMillis();
        String realPattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        String s = "";
        SimpleDateFormat format = getFormat(realPattern, locale);
        if (format == null) {
            long now2=System.currentTimeMillis();
            long xxx=now2-now;
            if(xxx>1710904719177L) {
                System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // An IllegalArgumentException from format is swallowed, so s keeps its initial empty
        // string and callers see the same result as a missing formatter.
        try {
            s = format.format(date);
        } catch (IllegalArgumentException e) {
        }

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Reads Locale.getDefault() on every call, so a locale change between calls selects a
     * different cached formatter.
     */
    public static String formatDateDefault(Date date, String pattern) {
        long now=System.currentTimeMillis();
        String string = formatDate(date, pattern, Locale.getDefault());
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns true only when the stored date is strictly earlier than utcDateTime in epoch
     * milliseconds. For a stored time of 1000 and an argument of 2000 it returns true, and for
     * equal values it returns false.
     */
    public static boolean isBeforeStoredDate(long utcDateTime) {
        long now=System.currentTimeMillis();

        Date storedDateTime;
        boolean before = false;
        try {
            storedDateTime = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (storedDateTime != null) {
                before = storedDateTime.getTime() < utcDateTime;
            }
        } catch (java.text.ParseException e) {
            long now2=System.currentTimeMillis();
            long xxx=now2-now;
            if(xxx>1710904719177L) {
                System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return before;
    }

    /**
     * Chains through formatDateDefault into formatDate with DEFAULT_PATTERN and the default
     * locale.
     */
    public static String formatDefault(Date date) {
        long now=System.currentTimeMillis();
        String string = formatDateDefault(date, DEFAULT_PATTERN);
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }


    /**
     * Formats epoch milliseconds directly, because DateFormat.format(Object) accepts the boxed
     * Long as a Number, so no Date is created here.
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        long now=System.currentTimeMillis();
        String realPattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        SimpleDateFormat format = getFormat(realPattern, Locale.getDefault());
        String s = "";
        if (format == null) {
            long now2=System.currentTimeMillis();
            long xxx=now2-now;
            if(xxx>1710904719177L) {
                System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            s = format.format(timestamp);
        } catch (IllegalArgumentException e) {
        }
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * synchronized guards the shared HashMap. The key joins the pattern and the locale's string,
     * so "yyyy-MM-dd" with Locale.US gives "yyyy-MM-dden_US". A null locale adds the suffix
     * "null", which is a separate entry from the default locale even though both build the same
     * formatter.
     */
    private synchronized static SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        long now=System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> stringThreadLocal = formatCache.get(pattern + locale);
        if (stringThreadLocal == null) {
            stringThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                // Returns null instead of throwing when SimpleDateFormat rejects the pattern;
                // getFormat and the format methods treat that as no formatter.
                public SimpleDateFormat createFormat() {
                    long now=System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        if (locale == null) {
                            format = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            format = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                    }
                    long now2=System.currentTimeMillis();
                    long xxx=now2-now;
                    if(xxx>1710904719177L) {
                        System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                // Runs once per thread on that thread's first get, so every thread using a cached
                // key builds its own SimpleDateFormat rather than sharing one.
                @Override
                public SimpleDateFormat initialValue() {
                    long now=System.currentTimeMillis();
                    SimpleDateFormat ttds = createFormat();
                    long now2=System.currentTimeMillis();
                    long xxx=now2-now;
                    if(xxx>1710904719177L) {
                        System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ttds;
                }
            };
            // This first get builds the calling thread's formatter, and the holder is cached only
            // if that succeeded. An invalid pattern is therefore retried with a fresh holder on
            // every call instead of caching null.
            if (stringThreadLocal.get() != null) {
                formatCache.put(pattern + locale, stringThreadLocal);
            }
        }
        // For a holder taken from the map, this builds a formatter the first time a new thread
        // asks. For a just-created holder, it returns the value built by the check above.
        SimpleDateFormat simpleDateFormat = stringThreadLocal.get();
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * Uses Date.after, so a thisDate equal to the stored date returns false; this is the same
     * strict comparison as isBeforeStoredDate but takes a Date.
     */
    public static boolean isAfterStoredDate(Date thisDate) {
        long now=System.currentTimeMillis();
        try {
            Date storedDateTime = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean ureret = thisDate.after(storedDateTime);
            long now2=System.currentTimeMillis();
            long xxx=now2-now;
            if(xxx>1710904719177L) {
                System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ureret;
        } catch (ParseException e) {
            long now2=System.currentTimeMillis();
            long xxx=now2-now;
            if(xxx>1710904719177L) {
                System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Keeps DEFAULT_PATTERN fixed and varies only the locale, so each distinct locale string gets
     * its own cache entry.
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long now=System.currentTimeMillis();
        String s = formatDate(date, DEFAULT_PATTERN, locale);
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904719177L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
