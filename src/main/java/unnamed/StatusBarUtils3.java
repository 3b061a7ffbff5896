/*
 * Helpers for the Android status bar that measure its height and set window flags, bar color and
 * icon contrast per API level. Height lookups go through getStatusBarHeight, which tries a
 * reflective field read, then a dimension resource found by getIdentifier, then a 36 dp default.
 * It caches the first positive result in a static field shared by all callers. The styling methods
 * branch on SDK_INT: from 21 they draw a colored bar behind laid-out content, and on 19 and 20
 * they only make the bar translucent. Below 19, setFullScreenFlag is the only method that changes
 * the window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils3 {
    private static final int DEFAULT_HEIGHT_DP = 36;
    /**
     * 0 means not yet measured; any value at or below 0 triggers a fresh lookup. Once positive, it
     * is returned for every later non-null Resources, even one from a different configuration.
     */
    private static int cachedStatusBarHeight = 0;

    public static int getStatusBarHeight(Resources resources) {
        int defaultStatusBarHeight;
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (resources == null) {
            // With no Resources, the dp default is returned directly and not cached, so a later
            // call with real Resources still measures.
            defaultStatusBarHeight = getDefaultStatusBarHeight();
            long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
            long k = currentTimeMillis2 - currentTimeMillis;
            if (k > 1710904718648L) {
                System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultStatusBarHeight;
        } else {
            if (cachedStatusBarHeight <= 0) {
                try {
                    Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An instance is created because the field is read through get(obj); the
                    // value's string form is parsed as a resource id and resolved to pixels. Any
                    // failure in class loading, field access, parsing or resource lookup is
                    // printed and leaves the cache at or below 0 for the next fallback.
                    Object obj = cls.newInstance();
                    cachedStatusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(obj).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cachedStatusBarHeight <= 0) {
                cachedStatusBarHeight = getStatusBarHeightByResource(resources);
            }
            if (cachedStatusBarHeight <= 0) {
                // Unlike the null-Resources path, this default is cached, so the lookups are not
                // retried on later calls.
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            }
            int statusBarHeight = cachedStatusBarHeight;
            long currentTimeMillis3 = System.currentTimeMillis(); // 代码执行后
            long l = currentTimeMillis3 - currentTimeMillis;
            if (l > 1710904718648L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statusBarHeight;
        }
    }

    private static int getDefaultStatusBarHeight() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        int dpToPx = DensityUtils.dpToPx(DEFAULT_HEIGHT_DP);
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    public static void setStatusBarStyle(@NonNull Activity activity, boolean lightStatusBar, int statusBarColor, int legacyStatusBarColor) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 21 the translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set, otherwise setStatusBarColor has no visible effect.
        if (sdkInt >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the content layout extend under the status bar while insets stay stable;
            // setViewHeightToStatusBar can size a spacer view to fill that area.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdkInt >= 23) {
                // API 23 and up get the main color because the light-bar (dark icon) flag exists
                // only there. The light flag is added after the setSystemUiVisibility call above,
                // since that call replaces the whole flag set and would otherwise clear it.
                window.setStatusBarColor(statusBarColor);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                // On 21 and 22 the icons stay light, so the legacy color is used instead.
                window.setStatusBarColor(legacyStatusBarColor);
            }
        } else if (sdkInt >= 19) {
            // On 19 and 20 there is no bar color API, so the translucent flag plus a SystemBarTint
            // approximates one; any tint failure is ignored, leaving plain translucency.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTint tintHelper = new SystemBarTint(activity);
                tintHelper.setStatusTintVisible(true);
                tintHelper.setTintColor(legacyStatusBarColor);
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i4 = currentTimeMillis2 - currentTimeMillis;
        if (i4 > 1710904718648L) {
            System.out.println(i4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the light flag into the current flags so that layout flags set earlier survive.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904718648L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeightCompat(Resources resources) {
        int statusBarHeight;
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // Below 19 no method here lets content go under the status bar, so there is no space to
        // reserve and 0 is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = getStatusBarHeight(resources);
        } else {
            statusBarHeight = 0;
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // A view that has no layout params yet is left unchanged; setLayoutParams re-applies
            // the edited params so the new height takes effect.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long k = currentTimeMillis2 - currentTimeMillis;
        if (k > 1710904718648L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarTranslucent(Activity activity, boolean z) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // A null activity returns early without touching any window.
        if (activity == null) {
            long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
            long i = currentTimeMillis2 - currentTimeMillis;
            if (i > 1710904718648L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // z true means no light-bar flag and both colors 0, a fully transparent bar. z false
        // requests dark icons on API 23 and up with a transparent bar, and the constant legacy
        // color below 23.
        boolean lightStatusBar = !z;
        setStatusBarStyle(activity, lightStatusBar, 0, lightStatusBar ? 855638016 : 0);
        long currentTimeMillis3 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis3 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // Color 0 is fully transparent; unlike setStatusBarStyle, no light-icon flag
                    // is added, and on 19 and 20 no tint view is created.
                    window.setStatusBarColor(0);
                } else if (sdkInt >= 19) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i2 = currentTimeMillis2 - currentTimeMillis;
        if (i2 > 1710904718648L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreenFlag(Window window) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // Below 19 the bar is hidden with FLAG_FULLSCREEN; from 19 it stays visible but
        // translucent over the content. Passing the same value as flag and mask sets only that bit
        // and leaves all other window flags as they were.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904718648L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightByResource(Resources resources) {
        int statusBarHeight;
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists; returning -1 then makes the
        // caller's <= 0 check move on to the default.
        if (identifier > 0) {
            statusBarHeight = resources.getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = -1;
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }
}
