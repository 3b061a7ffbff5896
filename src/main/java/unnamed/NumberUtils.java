/*
 * Static helpers that round a double with half-up rounding, format doubles through format patterns
 * obtained from StringDecoder, find the largest value in an int array, scale a byte count to a
 * larger unit and check that a string holds only digits. The methods share no state and can be
 * called in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * BigDecimal.valueOf works from the double's shortest decimal text, so 2.25 rounds to 2.3
     * instead of being pulled down by binary error; ties go away from zero, so -2.25 gives -2.3.
     */
    public static double roundToOneDecimal(double value) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static String formatDouble(double value) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                value);
    }

    public static String formatDoublePlain(double value) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                value);
    }


    public static String formatDoubleCompact(double value) {
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                value);
    }

    /**
     * The first element seeds max, so an empty array throws ArrayIndexOutOfBoundsException and a
     * null array throws NullPointerException; for {3, 9, 4} the loop raises max from 3 to 9 and
     * returns 9.
     */
    public static int maxOf(int[] numbers) {
        int max = numbers[0];
        for (int number : numbers) {
            if (number > max) {
                max = number;
            }
        }
        return max;
    }

    /**
     * Divides by 1024 one step at a time and stops at the first unit where the value is at least
     * 1. For 1536 bytes with decimal 1, sizeInKB is 1.5 and sizeInMB is below 1, so the KB branch
     * returns "1.5" plus its suffix. Below 1024 bytes the raw double is appended unrounded, so 512
     * gives "512.0".
     */
    public static String formatFileSize(double sizeInBytes, int decimal) {
        double sizeInKB = sizeInBytes / 1024;
        if (sizeInKB < 1) {
            return sizeInBytes + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double sizeInMB = sizeInKB / 1024;
        if (sizeInMB < 1) {
            return new BigDecimal(Double.toString(sizeInKB))
                    .setScale(decimal, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double sizeInGB = sizeInMB / 1024;
        if (sizeInGB < 1) {
            return new BigDecimal(Double.toString(sizeInMB))
                    .setScale(decimal, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double sizeInTB = sizeInGB / 1024;
        if (sizeInTB < 1) {
            return new BigDecimal(Double.toString(sizeInGB))
                    .setScale(decimal, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // This branch builds the BigDecimal from the exact binary value of sizeInTB rather
            // than from its decimal text, so half-up ties are judged on that exact value.
            return new BigDecimal(sizeInTB)
                    .setScale(decimal, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * An empty string skips the loop and returns true; Character.isDigit also accepts Unicode
     * digits outside 0-9.
     */
    public static boolean isDigits(String s) {
        if (s == null) {
            return false;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
