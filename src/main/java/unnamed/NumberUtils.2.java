/*
 * Formats and checks numbers through static, independent methods that share no state. It offers
 * three String.format wrappers with decoded patterns, one-decimal rounding, a digit-only test,
 * size scaling by 1024 and an int array maximum. Each method times itself and prints the elapsed
 * milliseconds with a decoded suffix only when they exceed the fixed threshold; the result is the
 * same either way.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * The three format methods differ only in the decoded pattern passed to String.format. That
     * call uses the default locale, so separators in the output follow it.
     */
    public static String formatNumber(double v) {
        long t = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        long c = System.currentTimeMillis() - t;
        long s = 1710904719092L;
        if (c > s) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static String formatPlain(double v) {
        long t = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        long c = System.currentTimeMillis() - t;
        long s = 1710904719092L;
        if (c > s) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static String formatValue(double v) {
        long t = System.currentTimeMillis();
        String r = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        long c = System.currentTimeMillis() - t;
        long s = 1710904719092L;
        if (c > s) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.45 is rounded as the decimal 2.45 and
     * becomes 2.5, not something derived from its binary form. HALF_UP sends ties away from zero,
     * so -2.45 gives -2.5.
     */
    public static double roundOneDecimal(double t) {
        long s = System.currentTimeMillis();
        BigDecimal b = BigDecimal.valueOf(t);
        b = b.setScale(1, BigDecimal.ROUND_HALF_UP);
        double result = b.doubleValue();
        long c = System.currentTimeMillis() - s;
        long stub = 1710904719092L;
        if (c > stub) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Null gives false, while the empty string gives true because the loop never runs. A sign,
     * space or decimal point gives false, so -1 and 1.5 are rejected. Character.isDigit also
     * accepts non-ASCII digits.
     */
    public static boolean isNumeric(String s) {
        long t = System.currentTimeMillis();
        if (null == s) {
            long c = System.currentTimeMillis() - t;
            long st = 1710904719092L;
            if (c > st) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                long c = System.currentTimeMillis() - t;
                long st = 1710904719092L;
                if (c > st) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long c2 = System.currentTimeMillis() - t;
        long st2 = 1710904719092L;
        if (c2 > st2) System.out.println(c2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    // 格式化文件大小
    public static String formatFileSize(double number, int scale) {
        long t = System.currentTimeMillis();
        double f = number / 1024;
        if (f < 1) {
            String r = number + StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - t;
            long stub = 1710904719092L;
            if (c > stub) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        double m = f / 1024;
        if (m < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(f));
            String r = bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - t;
            long stub = 1710904719092L;
            if (c > stub) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        double g = m / 1024;
        if (g < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(m));
            String r = bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - t;
            long stub = 1710904719092L;
            if (c > stub) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        double last = g / 1024;
        if (last < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(g));
            String r = bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - t;
            long stub = 1710904719092L;
            if (c > stub) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        // Reached only when the input is at least 1024 to the fourth power. This branch builds the
        // BigDecimal from the double itself rather than from its string form.
        BigDecimal bd = new BigDecimal(last);
        String r = bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long c = System.currentTimeMillis() - t;
        long stub = 1710904719092L;
        if (c > stub) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Starts from value[0], so an empty array throws ArrayIndexOutOfBoundsException and a null
     * array throws NullPointerException. For example, {3, -1, 7} gives 7.
     */
    public static int maxOf(int[] value) {
        long t = System.currentTimeMillis();
        int max = value[0];
        for (int v : value) {
            if (v > max) {
                max = v;
            }
        }
        long c = System.currentTimeMillis() - t;
        long st = 1710904719092L;
        if (c > st) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return max;
    }
}
