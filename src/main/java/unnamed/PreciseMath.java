package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PreciseMath {
    
    
    // 默认精度
    private static final int DEFAULT_SCALE = 10;
    
    
    public static int randomInt(int min, int max) {
        
        if (max == min) return max;
        
        return (int)(Math.random() * (max - min + 1) + min);
    }
    
    /**
     * 高精度乘法运算，支持设置精度 双精度类型
     * @param b1 被乘数
     * @param b2 乘数
     * @param scale 精度
     * @return 乘积
     */
    public static double multiplyScaled(double b1, double b2, int scale) {
        return roundDouble(new BigDecimal(Double.toString(b1)).multiply(new BigDecimal(Double.toString(b2))).doubleValue(), scale);
    }
    
    /**
     * 高精度加法运算
     * @param d1 字符串形式的数字
     * @param d2 字符串形式的数字
     * @return 加法结果
     */
    public static BigDecimal addBigDecimal(String d1, String d2) {
        return new BigDecimal(d1).add(new BigDecimal(d2));
    }
    
    /**
     * 高精度乘法运算 双精度类型
     * @param b1 被乘数
     * @param b2 乘数
     * @return 乘法结果
     */
    public static double multiply2(double b1, double b2) {
        BigDecimal bignum1 = new BigDecimal(Double.toString(b1));
        BigDecimal bignum2 = new BigDecimal(Double.toString(b2));
        return bignum1.multiply(bignum2).doubleValue();
    }
    
    /**
     * 格式化数字字符串，无法解析时原样返回
     * @param num 字符串形式的数字
     * @return 格式化后的字符串
     */
    public static String formatNumber(String num) {
        try {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Double.parseDouble(num));
        } catch (NumberFormatException e) {
            return num;
        }
    }
    
    /**
     * 高精度减法运算，支持设置精度
     * @param d1 字符串形式的被减数
     * @param d2 字符串形式的减数
     * @param scale 精度
     * @return 减法结果
     */
    public static String subtractScaled(String d1, String d2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = new BigDecimal(d1);
        BigDecimal bignum2 = new BigDecimal(d2);
        return bignum1.subtract(bignum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    
    /**
     * 高精度加法运算，支持设置精度
     * @param d1 字符串形式的加数
     * @param d2 字符串形式的加数
     * @param scale 精度
     * @return 加法结果
     */
    public static String addScaled(String d1, String d2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = new BigDecimal(d1);
        BigDecimal bignum2 = new BigDecimal(d2);
        return bignum1.add(bignum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 高精度乘法运算 字符串形式，支持设置精度
     * @param b1 字符串形式的被乘数
     * @param b2 字符串形式的乘数
     * @param scale 精度
     * @return 乘积
     */
    public static String multiplyStringScaled(String b1, String b2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = new BigDecimal(b1);
        BigDecimal bignum2 = new BigDecimal(b2);
        return bignum1.multiply(bignum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 高精度除法运算，支持设置精度
     * @param d1 被除数
     * @param d2 除数
     * @param scale 精度
     * @return 商
     */
    public static double divideScaled(double d1, double d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = new BigDecimal(Double.toString(d1));
        BigDecimal bignum2 = new BigDecimal(Double.toString(d2));
        return bignum1.divide(bignum2, scale, RoundingMode.HALF_UP).doubleValue();
    }
    
    /**
     * 双精度类型 四舍五入
     * @param value 被操作数
     * @param decimals 要保留的位数
     * @return decimals 保留结果
     */
    public static double roundDouble(double value, int decimals) {
        if (decimals < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(decimals, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
    
    /**
     * 随机整型，最大值不超过设置值
     * @param max 最大值
     * @return 随机结果
     */
    public static int randomIntUpTo(int max) {
        return randomInt(0, max);
    }
    
    /**
     * 高精度加法运算 双精度类型
     * @param b1 加数1
     * @param b2 加数2
     * @return 加法结果 double
     */
    public static double addDouble(double b1, double b2) {
        BigDecimal bignum1 = new BigDecimal(Double.toString(b1));
        BigDecimal bignum2 = new BigDecimal(Double.toString(b2));
        return bignum1.add(bignum2).doubleValue();
    }
    
    /**
     * 判断是否大于
     * @param b1 字符串数字
     * @param b2 字符串数字
     * @return 判断结果
     */
    public static boolean isGreaterThan(String b1, String b2) {
        BigDecimal bignum1 = new BigDecimal(b1);
        BigDecimal bignum2 = new BigDecimal(b2);
        return bignum1.compareTo(bignum2) > 0;
    }
    
    /**
     * 使用默认精度的除法
     * @param d1 被除数
     * @param d2 除数
     * @return 使用默认精度的除法结果 double
     */
    public static double divideByDefaultScale(double d1, double d2) {
        return divideScaled(d1, d2, DEFAULT_SCALE);
    }
    
    /**
     * 字符串形式的数字 四舍五入
     * @param value 被操作数
     * @param decimals 要保留的位数
     * @return decimals 保留结果
     */
    public static String roundString(String value, int decimals) {
        if (decimals < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(decimals, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }
    
    /**
     * 字符串形式的高精度除法运算，支持设置精度
     * @param originalValue 字符串形式的被除数
     * @param divisor 字符串形式的除数
     * @param scale 精度
     * @return 商
     */
    public static String divideString(String originalValue, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = new BigDecimal(originalValue);
        BigDecimal bignum2 = new BigDecimal(divisor);
        return bignum1.divide(bignum2, scale, RoundingMode.HALF_UP).toString();
    }
    
    /**
     * 高精度减法运算
     * @param b1 字符串形式的被减数
     * @param b2 字符串形式的减数
     * @return 减法结果
     */
    public static BigDecimal subtractBigDecimal(String b1, String b2) {
        BigDecimal bignum1 = new BigDecimal(b1);
        BigDecimal bignum2 = new BigDecimal(b2);
        return bignum1.subtract(bignum2);
    }
    
    /**
     * 求余
     * @param originalValue 字符串形式的被除数
     * @param remainderDivisor 字符串形式的除数
     * @param scale 精度
     * @return 求余结果
     */
    public static String remainderScaled(String originalValue, String remainderDivisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = new BigDecimal(originalValue);
        BigDecimal bignum2 = new BigDecimal(remainderDivisor);
        return bignum1.remainder(bignum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 高精度减法运算 双精度类型
     * @param b1 被减数
     * @param b2 减数
     * @return 减法结果 double
     */
    public static double subtractDouble(double b1, double b2) {
        BigDecimal bignum1 = new BigDecimal(Double.toString(b1));
        BigDecimal bignum2 = new BigDecimal(Double.toString(b2));
        return bignum1.subtract(bignum2).doubleValue();
    }
    
    /**
     * 高精度乘法运算
     * @param d1 字符串形式的被乘数
     * @param d2 字符串形式的乘数
     * @return 乘法结果
     */
    public static BigDecimal multiplyBigDecimal(String d1, String d2) {
        BigDecimal bignum1 = new BigDecimal(d1);
        BigDecimal bignum2 = new BigDecimal(d2);
        return bignum1.multiply(bignum2);
    }
    
    /**
     * 字符串格式的 使用默认精度的高精度除法运算
     * @param originalValue 字符串格式的被除数
     * @param divisor 字符串格式除数
     * @return 商
     */
    public static String divideStringByDefaultScale(String originalValue, String divisor) {
        return divideString(originalValue, divisor, DEFAULT_SCALE);
    }
    
    /**
     * 格式化 double 为字符串
     * @param d double
     * @return 字符串
     */
    public static String formatDouble(double d) {
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(d);
    }
    
    /**
     * 格式化数量
     * @param count 数量
     * @return 格式化后的数量
     */
    public static String formatCount(long count) {
        if (count <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (count < 10000) return String.valueOf(count);
        double countInWan = count / 10000.0;
        String formattedCount = new BigDecimal(countInWan).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return formattedCount;
    }
    
    /**
     * 求余
     * @param arrow 被除数
     * @param begin 除数
     * @param smallestCheckDecimal 精度
     * @return 余数
     */
    public static BigDecimal remainderBigDecimal(BigDecimal arrow, BigDecimal begin, int smallestCheckDecimal) {
        if (smallestCheckDecimal < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bignum1 = arrow;
        BigDecimal bignum2 = begin;
        return bignum1.remainder(bignum2).setScale(smallestCheckDecimal, BigDecimal.ROUND_HALF_UP);
    }
    
    /**
     * 格式化 double 为字符串
     * @param curDis double
     * @return 字符串
     */
    public static String formatDoubleValue(double curDis) {
        return formatDouble(curDis);
    }
    
    /**
     * 高精度加法运算，并格式化结果
     * @param d1 字符串形式的加数
     * @param d2 字符串形式的加数
     * @return 加法结果
     */
    public static String addAndFormat(String d1, String d2) {
        BigDecimal bignum1 = new BigDecimal(d1);
        BigDecimal bignum2 = new BigDecimal(d2);
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .format(bignum1.add(bignum2).doubleValue());
    }
    
    
}
