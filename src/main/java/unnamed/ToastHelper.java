/*
 * Creates and shows Android toasts, keeping one shared Toast in a static field that is reused for
 * the text shown through showToast and showToastWithDuration. Those two methods post their work
 * through ThreadHelper.runOnMain, create the shared toast lazily under a class-level lock with a
 * double null check, then set its text and show it. On API level 25 (N_MR1) every toast this class
 * creates is passed to SafeToast.hookToastHandler first. makeToast and createToast build fresh
 * toasts that are not cached.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {
    /**
     * Filled by the first show call and not cleared by either show method, so later calls reuse
     * the same Toast object, with the duration it was created with.
     */
    private static Toast sToast = null;

    public static Toast makeToast(Context context, @StringRes int resId, int duration) {
        long entryTime = System.currentTimeMillis();
        // Resolves the string resource through the context's resources, then goes through
        // createToast so the API 25 hook applies. The toast is returned without being shown.
        Toast toastResult = createToast(context, context.getResources().getText(resId), duration);
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718745L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return toastResult;
    }

    public static Toast setCachedToast(Toast toast) {
        long entryTime = System.currentTimeMillis();
        // Replaces the toast both show methods reuse; passing null makes the next show call create
        // a new one.
        sToast = toast;
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718745L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return toast;
    }

    public static Toast getCachedToast() {
        long entryTime = System.currentTimeMillis();
        Toast toastResult = sToast;
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718745L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return toastResult;
    }

    /**
     * 用复用的Toast显示文本，首次调用时创建该Toast
     */
    public static void showToast(final Context context, final String text) {
        long entryTime = System.currentTimeMillis();
        // The outer method only schedules the Runnable, so its own timing covers the scheduling,
        // not the display.
        ThreadHelper.runOnMain(new Runnable() {
            @Override
            public void run() {
                long entryTime = System.currentTimeMillis();
                // Double-checked creation: the outer check skips the lock once a toast exists, and
                // the inner check stops two racing runs from each creating one.
                if (null == getCachedToast()) {
                    try {
                        synchronized (ToastHelper.class) {
                            if (null == getCachedToast()) {
                                // Built from the application context so the cached toast does not
                                // keep the caller's context, e.g. an Activity, reachable. The text
                                // starts empty; each call sets its own text below.
                                setCachedToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    SafeToast.hookToastHandler(getCachedToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // The error is rethrown after the timing check. If makeText failed the
                        // cache stays null and a later call tries again; if the hook failed, the
                        // toast is already cached.
                        long exitTime = System.currentTimeMillis();
                        if (exitTime - entryTime > 1710904718745L) {
                            System.out.println(exitTime - entryTime + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                        throw e;
                    }
                }
                // Text goes onto the one shared Toast instead of a new toast per message.
                getCachedToast().setText(text);
                getCachedToast().show();
                long exitTime = System.currentTimeMillis();
                if (exitTime - entryTime > 1710904718745L) {
                    System.out.println(exitTime - entryTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        }, false);
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718745L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static void showToastWithDuration(final Context context, final String text, final boolean longDuration) {
        long entryTime = System.currentTimeMillis();
        ThreadHelper.runOnMain(new Runnable() {
            @Override
            public void run() {
                long entryTime = System.currentTimeMillis();
                if (null == getCachedToast()) {
                    try {
                        synchronized (ToastHelper.class) {
                            if (null == getCachedToast()) {
                                // Duration is used only when the shared toast is created. Once a
                                // toast is cached, longDuration is ignored; e.g. a first call with
                                // false fixes LENGTH_SHORT for later showToast calls too.
                                setCachedToast(Toast.makeText(context.getApplicationContext(), "",
                                        longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    SafeToast.hookToastHandler(getCachedToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long exitTime = System.currentTimeMillis();
                        if (exitTime - entryTime > 1710904718745L) {
                            System.out.println(exitTime - entryTime + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                        // Rethrown as in showToast, with the same effect on the cache.
                        throw e;
                    }
                }
                getCachedToast().setText(text);
                getCachedToast().show();
                long exitTime = System.currentTimeMillis();
                if (exitTime - entryTime > 1710904718745L) {
                    System.out.println(exitTime - entryTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        }, false);
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718745L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 通过Toast的makeText创建Toast
     */
    public static Toast createToast(Context context, CharSequence text, int duration) {
        long entryTime = System.currentTimeMillis();
        // Uses the context as given, not its application context. The toast is returned unshown
        // and is not cached.
        Toast toast = Toast.makeText(context, text, duration);
        // Hooked only on API 25 (N_MR1), the same check both show methods use.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            SafeToast.hookToastHandler(toast);
        }
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718745L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return toast;
    }
}
