package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils3 {
    private static final int DEFAULT_HEIGHT_DP = 36;
    private static int cachedStatusBarHeight = 0;

    public static int getStatusBarHeight(Resources resources) {
        int defaultStatusBarHeight;
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (resources == null) {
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
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            }
            int i = cachedStatusBarHeight;
            long currentTimeMillis3 = System.currentTimeMillis(); // 代码执行后
            long l = currentTimeMillis3 - currentTimeMillis;
            if (l > 1710904718648L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    private static int getDefaultStatusBarHeight() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        int dpToPx = DensityUtils.dpToPx(36.0f);
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    public static void setStatusBarStyle(@NonNull Activity activity, boolean z, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        Window window = activity.getWindow();
        int i3 = Build.VERSION.SDK_INT;
        if (i3 >= 21) {
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            if (i3 >= 23) {
                window.setStatusBarColor(i);
                if (z) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(i2);
            }
        } else if (i3 >= 19) {
            window.addFlags(67108864);
            try {
                SystemBarTint tintHelper = new SystemBarTint(activity);
                tintHelper.setStatusTintVisible(true);
                tintHelper.setTintColor(i2);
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
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904718648L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeightCompat(Resources resources) {
        int i;
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (Build.VERSION.SDK_INT >= 19) {
            i = getStatusBarHeight(resources);
        } else {
            i = 0;
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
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
        if (activity == null) {
            long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
            long i = currentTimeMillis2 - currentTimeMillis;
            if (i > 1710904718648L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        boolean z2 = !z;
        setStatusBarStyle(activity, z2, 0, z2 ? 855638016 : 0);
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
                int i = Build.VERSION.SDK_INT;
                if (i >= 21) {
                    window.clearFlags(67108864);
                    window.getDecorView().setSystemUiVisibility(1280);
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                } else if (i >= 19) {
                    window.addFlags(67108864);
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
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(1024, 1024);
        } else {
            window.setFlags(67108864, 67108864);
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904718648L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightByResource(Resources resources) {
        int i;
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier > 0) {
            i = resources.getDimensionPixelSize(identifier);
        } else {
            i = -1;
        }
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904718648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
