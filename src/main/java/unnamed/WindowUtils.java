/*
 * Adjusts Android activity windows in three ways. It lets content extend into the display cutout
 * on API 28 and above. On API 26 and 27, it makes a reflective layout call for one device brand
 * when a system-level value matches. It also caches the status bar height. applyDisplayFixes runs
 * the cutout step and then the layout step; the other public methods expose each step alone.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowUtils {
    public static final int fullscreenFlag = 1024;
    public static final int noLimitsFlag = 512;
    public static final int inScreenFlag = 256;
    /**
     * -1 means not yet computed. The first non-null activity fills it, and later calls return that
     * value even for other activities. If StatusBarUtils2 returns -1, it is queried again on every
     * call.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * Below API 28 the window is left unchanged. The attributes must be written back with
     * setAttributes for the new mode to apply.
     */
    public static void enableDisplayCutout(Window win) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            win.setAttributes(lp);
        }
    }

    public static void enableDisplayCutoutForActivity(Activity activity) {
        enableDisplayCutout(activity.getWindow());
    }

    // Invokes a static (String, String) method found by reflection; returns the default on failure
    private static String callStringMethod(String key, String defaultValue) {
        // Any failure, such as the class or method not existing, is printed and yields
        // defaultValue, so callers never see an exception.
        try {
            Class clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clz.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static void applyDisplayFixes(Activity activity) {
        enableDisplayCutoutForActivity(activity);
        applyWindowWorkaround(activity);
    }

    public static void applyFlagWorkaround(Window window) {
        applyLayoutWorkaround(window);
    }

    public static void applyLayoutWorkaround(Window window) {
        int version = Build.VERSION.SDK_INT;
        // Only API 26 and 27 qualify, and both the brand and the value from callStringMethod must
        // match decoded strings. 768 equals 512 + 256, the sum of noLimitsFlag and inScreenFlag; a
        // failed call is printed and ignored.
        if (version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String versionStr = callStringMethod(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (versionStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{},
                                new byte[]{}), int.class);
                        method.invoke(window, 768);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache.
        if (activity == null) {
            return 0;
        }
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = StatusBarUtils2.getStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        return SettingsChecker.hasDisplayCutout(activity);
    }

    public static void applyWindowWorkaround(Activity activity) {
        applyLayoutWorkaround(activity.getWindow());
    }

    // the display's density (scale) of the activity's window (JsBridgeApi.getActivityScale)
    public static float getScale(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }
}
