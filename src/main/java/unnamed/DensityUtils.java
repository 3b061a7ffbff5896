/*
 * Converts between pixels and density-independent pixels, using the system display density read
 * once when the class loads.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * Stays 1 if Resources.getSystem() returns null, so both conversions then only round.
     */
    private static float density = 1;

    static {
        Resources mResources = Resources.getSystem();
        if (mResources != null) {
            DisplayMetrics dm = mResources.getDisplayMetrics();
            density = dm.density;
        }
    }

    public static int pxToDp(float pxValue) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
        // example, 47 px at density 3 gives 15.67 + 0.5 = 16.17, which becomes 16. Negative values
        // are truncated toward zero instead.
        int result = (int) (pxValue / density + 0.5f);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718648L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int dpToPx(float dpValue) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        int result = (int) (dpValue * density + 0.5f);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718648L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
