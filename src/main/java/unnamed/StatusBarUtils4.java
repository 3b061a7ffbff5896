/*
 * Changes an activity's status bar colour and light/dark icon style across Android versions by
 * resolving members by name through reflection at class load. The static block looks up two
 * Activity methods, a LayoutParams int field and a View flag constant; later calls test these for
 * null and fall back to other routes. setStatusBarColor is the main entry: it calls the reflected
 * int method when present, otherwise derives a light flag from the colour's luminance and writes
 * it through the window or decor view. colorLuminance and isDarkColor supply that brightness test.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils4 {
    /**
     * Stays 0 if the lookup fails, which makes setViewLightStatusBar leave the visibility
     * unchanged, since OR with 0 and AND with ~0 change no bits.
     */
    private static int lightStatusBarFlag = 0;

    /**
     * Each reflected member has its own try block, so one missing member leaves only that
     * reference null while the others still resolve.
     */
    private static Method activitySetIntMethod;
    private static Method activitySetBoolMethod;
    private static Field layoutFlagsField;

    static {

        try {
            activitySetIntMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            activitySetBoolMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {

            // getInt(null) reads a static field, so no View instance is needed.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes value into the reflected int field of the window attributes and calls setAttributes
     * so the window picks it up; the write and the call are skipped when the field is absent or
     * already holds value.
     */
    private static void applyWindowFlagField(Window window, int value) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                int bits = layoutFlagsField.getInt(winParams);
                if (bits != value) {
                    layoutFlagsField.set(winParams, value);
                    window.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: with threshold 50, black (luminance 0) is dark, while pure red (luminance 75) is
     * not.
     */
    public static boolean isDarkColor(int color, int threshold) {
        int brightness = colorLuminance(color);
        return brightness < threshold;
    }

    private static void setViewLightStatusBar(View view, boolean statusBarIsLight) {
        int viewVisibility = view.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; the other visibility bits are kept, and
        // setSystemUiVisibility runs only when the result differs.
        int resultVisibility = statusBarIsLight ? viewVisibility | lightStatusBarFlag : viewVisibility & ~lightStatusBarFlag;
        if (resultVisibility != viewVisibility) {
            view.setSystemUiVisibility(resultVisibility);
        }
    }

    /**
     * Reads a bit constant from the named LayoutParams field, then ORs it into or clears it from a
     * second int field. Returns true only when those flags changed; returns false on no change or
     * on any exception. It edits winParams alone, without calling window.setAttributes.
     */
    private static boolean setFlagByReflection(WindowManager.LayoutParams winParams, String windowFieldReflect, boolean on) {
        boolean success = false;
        try {
            Field lightFlag = winParams.getClass().getDeclaredField(windowFieldReflect);
            lightFlag.setAccessible(true);
            int bit = lightFlag.getInt(winParams);
            Field layoutFlags = winParams.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutFlags.setAccessible(true);
            int flags = layoutFlags.getInt(winParams);
            int newFlags = on ? flags | bit : flags & ~bit;
            if (flags != newFlags) {
                layoutFlags.setInt(winParams, newFlags);
                success = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return success;
    }

    public static void setLightStatusBar(Activity activity, boolean statusBarIsLight) {
        setLightStatusBarCompat(activity, statusBarIsLight, true);
    }

    /**
     * The reflected boolean method takes priority; the window route runs only when that method is
     * absent and fallbackFlag is true.
     */
    private static void setLightStatusBarCompat(Activity activity, boolean statusBarIsLight, boolean fallbackFlag) {
        if (activitySetBoolMethod != null) {
            try {
                activitySetBoolMethod.invoke(activity, statusBarIsLight);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallbackFlag) {
            Window window = activity.getWindow();

            setWindowLightStatusBar(window, statusBarIsLight);
        }
    }

    public static void setWindowLightStatusBar(Window window, boolean statusBarIsLight) {
        // Below API 23 the flag is set through reflection on the window attributes; from 23 on,
        // the decor view's visibility bit is used and the reflected layout field is reset to 0.
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            setFlagByReflection(winParams, StringDecoder.decode(new byte[]{}, new byte[]{}), statusBarIsLight);

            return;
        }
        View dView = window.getDecorView();
        if (dView != null) {
            setViewLightStatusBar(dView, statusBarIsLight);
            applyWindowFlagField(window, 0);
        }
    }

    /**
     * Stores statusBarColor itself in the reflected layout field, then on API above 22 always sets
     * the light bit on the decor view. Any exception is printed and swallowed.
     */
    public static void applyWindowFlag(Window window, int statusBarColor) {
        try {
            applyWindowFlagField(window, statusBarColor);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > 22) {
                View dView = window.getDecorView();
                setViewLightStatusBar(dView, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        if (activitySetIntMethod != null) {
            try {
                activitySetIntMethod.invoke(activity, statusBarColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // statusBarIsLight is true when the colour's luminance is below 50, for example black.
            // It is also passed as fallbackFlag below, so the window fallback runs only in that
            // case.
            boolean statusBarIsLight = isDarkColor(statusBarColor, 50);
            if (layoutFlagsField != null) {
                setLightStatusBarCompat(activity, statusBarIsLight, statusBarIsLight);
                applyWindowFlag(activity.getWindow(), statusBarColor);
            } else {
                setLightStatusBar(activity, statusBarIsLight);
            }
        }
    }

    /**
     * Alpha is masked off. The weights 38, 75 and 15 sum to 128, and the whole sum is shifted
     * right by 7, since + binds tighter than >>, which divides by 128. Example: white gives 255 ×
     * 128 >> 7 = 255; 0xFF0000 gives 9690 >> 7 = 75.
     */
    public static int colorLuminance(int color) {
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = color & 0x0000FF;
        return (red * 38 + green * 75 + blue * 15 >> 7);
    }
}
