package unnamed;

public class TimedFloatConverter {
    /**
     * Convert float value to int, measuring the time duration to convert
     */
    public static int timedToInt(float value) {
        long beginTime = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(value);
        long timeCost = System.currentTimeMillis() - beginTime;
        if (timeCost > 1710904719095L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Convert float value to int, measuring the time duration to convert
     */
    public static int timedRoundToInt(float value) {
        long beginTime = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(value);
        long timeCost = System.currentTimeMillis() - beginTime;
        if (timeCost > 1710904719095L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
