/*
 * Static helpers for null-safe text checks and equality, quiet closing, digit counting, clamping,
 * fixed-locale number formatting and capping the length of printed numbers.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class TextUtils2 {

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // Null is ignored; an IOException is printed and swallowed, while unchecked exceptions
            // still propagate.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int digitCount(int number) {
        if (number <= 0) {
            return 0;
        }
        // Example: 100 gives a log10 of 2, so 3 digits; 99 gives 1.9956, which truncates to 2.
        // Zero and negative numbers return 0.
        return (int) (Math.log10(number) + 1);
    }

    public static int digitCount(long number) {
        if (number <= 0) {
            return 0;
        }
        return (int) (Math.log10(number) + 1);
    }

    public static String formatDouble(double v) {
        // Locale.CHINESE fixes the formatting rules regardless of the device's default locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    }

    public static boolean equalsSafe(Object a, Object b) {
        // Returns true when both are null; otherwise it delegates to a.equals(b).
        return a == b || a != null && a.equals(b);
    }

    public static String formatFloat(float v) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    }

    public static int clamp(int value, int min, int max) {
        // Min is tested first, so when min > max, clamp(5, 10, 3) returns 10.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public static String capNumber(int number, int cap) {
        // Negative numbers count 0 digits and are always printed in full. Example: capNumber(150,
        // 2) has 3 digits, more than 2, so it appends the repeated piece cap times and then a
        // suffix.
        if (TextUtils2.digitCount(number) > cap) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= cap; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        } else {
            return String.valueOf(number);
        }
    }
}
