/*
 * Controls an activity's status bar across Android versions: transparency, color, light icons, and
 * layout offsets that leave room for the bar. Lollipop and later use Window flags and
 * setStatusBarColor, KitKat falls back to SystemBarTint, and older versions are left unchanged.
 * The padding, height and margin helpers all read one static status bar height. getStatusBarHeight
 * measures it on first use and then reuses it for every activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils2 {

    /**
     * 状态栏高度
     */
    private static int statusBarHeight;

    /**
     * 设置透明状态栏
     *
     * @param activity
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();

                // On Lollipop and later the translucent flag is cleared, content is laid out
                // behind the bar, and the bar draws its own transparent background. The call
                // replaces all system UI flags, which drops any light-bar flag set earlier.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    // KitKat path: the tint view is hidden, and failures while creating the tint
                    // are only printed.
                    SystemBarTint systemBarTint = new SystemBarTint(activity);
                    systemBarTint.setStatusTintVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void applyStatusBarPadding(Activity activity, View view) {
        if (activity == null) return;

        try {
            int statusBarHeight = getStatusBarHeight(activity);

            // Top padding is replaced, not added to: a view with 10 px top padding and a 24 px bar
            // ends up with 24 px.
            view.setPadding(view.getPaddingLeft(),
                    statusBarHeight,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void setViewHeightWithStatusBar(Activity activity, View view, int extraHeight) {
        if (activity == null) return;

        try {
            int statusBarHeight = getStatusBarHeight(activity);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // With a 24 px bar and extraHeight 48 the view becomes 72 px tall. A view without
            // layout params throws a NullPointerException, which is caught and printed.
            layoutParams.height = statusBarHeight + extraHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置view間距
     * @param activity
     * @param view
     * @param <T>
     */
    public static <T extends ViewGroup.MarginLayoutParams> void applyStatusBarMargin(Activity activity, View view) {
        if (activity == null) return;

        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // After erasure the cast checks against MarginLayoutParams, so any other params type
            // raises a ClassCastException that is caught and printed.
            T layoutParams = (T) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置view高度为statusBar高度
     *
     * @param activity
     * @param view
     */
    public static void setViewHeightToStatusBar(Activity activity, View view) {
        setViewHeightWithStatusBar(activity, view, 0);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // The cached height is only measured again while it is zero or negative, so the first
        // successful measurement serves every later activity.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 设置状态栏颜色（5.0及以上用系统方法，4.4用着色）
     *
     * @param activity
     * @param resStatusBarId
     */
    public static void setStatusBarColor2(Activity activity, int resStatusBarId) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // resStatusBarId is a color resource id, turned here into a color value; on KitKat
                // the id goes to the tint instead.
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(resStatusBarId));
            } else {
                try {
                    SystemBarTint systemBarTint = new SystemBarTint(activity);
                    systemBarTint.setStatusTintVisible(true);
                    systemBarTint.setTintResource(resStatusBarId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 为头部view添加statusBar高度margin
     *
     * @param activity
     */
    public static void addContentTopMargin(Activity activity) {
        if (activity == null) return;

        int statusBarHeight = getStatusBarHeight(activity);

        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            // The first child of the content container is the view set as the activity's content.
            // Its params are cast to FrameLayout.LayoutParams, so any other type throws
            // ClassCastException. The margin is set, not added, so repeated calls give the same
            // result.
            View view = ((ViewGroup) content).getChildAt(0);
            if (view != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                lp.topMargin = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 还原为头部view添加statusBar高度margin
     *
     * @param activity
     */
    public static void removeContentTopMargin(Activity activity) {
        if (activity == null) return;

        int statusBarHeight = getStatusBarHeight(activity);

        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View view = ((ViewGroup) content).getChildAt(0);
            if (view != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (lp != null) {
                    // The margin is reduced only when it is at least the bar height. A 24 px
                    // margin with a 24 px bar becomes 0, while a 10 px margin is left as it is.
                    if (lp.topMargin >= statusBarHeight) {
                        lp.topMargin = lp.topMargin - statusBarHeight;
                        view.setLayoutParams(lp);
                    }
                }
            }
        }
    }

    /**
     * 设置浅色状态栏（6.0及以上生效）
     *
     * @param activity
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps the other system UI flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 初始化statusBar高度
     *
     * @param activity
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) return;

        //先从可见区域取，取不到再从系统资源取
        if (statusBarHeight <= 0) {
            Rect outRect1 = new Rect();
            // Once the window is laid out, the top of the visible frame equals the bar height.
            // Before that it is 0, and the resource lookup below is used instead.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            statusBarHeight = outRect1.top;

            if (statusBarHeight <= 0) {
                Resources res = activity.getResources();
                int resId = res.getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // If getIdentifier finds nothing it returns 0, and getDimensionPixelSize then
                // throws Resources.NotFoundException, which nothing in this method catches.
                statusBarHeight = res.getDimensionPixelSize(resId);
            }
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) return false;

        boolean result = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Masking isolates the light flag, so the result is true only when that bit is set,
            // and always false below Marshmallow.
            int value = activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (value == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param lightFont      6.0及以上是否使用浅色状态栏
     * @param statusBarColor 6.0及以上的状态栏颜色
     * @param rendColor      6.0以下的状态栏颜色
     */
    public static void setStatusBarColorCompat(Activity activity, boolean lightFont, int statusBarColor, int rendColor) {
        if (activity == null) return;

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Resetting the flags to just these two clears any earlier light-bar flag. So
            // lightFont false leaves dark icons, while true sets the flag again below.
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (lightFont) {
                    setLightStatusBar(activity);
                }
            } else {
                // On Lollipop and Lollipop MR1, rendColor is used and lightFont is ignored.
                window.setStatusBarColor(rendColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat makes the bar translucent and colors a tint behind it; any tint failure is
            // swallowed without logging.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTint systemBarTint = new SystemBarTint(activity);
                systemBarTint.setStatusTintVisible(true);
                systemBarTint.setTintColor(rendColor);
            } catch (Exception e) {
            }
        }

    }


    /**
     * 还原浅色状态栏
     *
     * @param activity
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // AND with the inverted flag clears only the light-bar bit and keeps the rest.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
