/*
 * Static helpers that measure the soft keyboard's height from the gap between the decor view's
 * bottom and the window's visible display frame, and report when it changes.
 * attachSoftInputListener registers a global layout listener on the content view that measures on
 * every layout and notifies only when the value differs. The listener is kept as a view tag so
 * that removeLayoutListener can unregister it. maxWindowBottom and lastKeyboardHeight are static,
 * so every window measured shares one baseline.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 软件输入法高度监听
 */
public final class SoftInputHelper {
    /**
     * View tag key under which the layout listener is stored on the content view.
     */
    private final static int LAYOUT_LISTENER_TAG = -8;

    private static int maxWindowBottom;
    /**
     * Last gap at or below the combined system bar height; later heights are reported relative to
     * it.
     */
    private static int lastKeyboardHeight;

    /**
     * Static-only class; the constructor always throws.
     */
    private SoftInputHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);

    }

    /**
     * Unlike getStatusBarHeight, this returns 0 when the resource identifier is not found.
     */
    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void removeLayoutListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        // Only a layout listener stored under this tag is removed; anything else is left alone,
        // and below Jelly Bean nothing is removed.
        Object tag = contentView.getTag(LAYOUT_LISTENER_TAG);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Assigned fresh on each call from the current bottoms, not kept as a running maximum.
        maxWindowBottom = Math.max(decorView.getBottom(), rect.bottom);

        // Example: decor bottom 2400, frame bottom 2300 and bars of 80 + 120 give a gap of 100,
        // which is within 200, so the baseline becomes 100 and 0 is returned. A later frame bottom
        // of 1400 gives a gap of 1000 and a height of 900.
        int v = maxWindowBottom - rect.bottom;

        int diffHeight = getNavigationBarHeight() + getStatusBarHeight();
        // v <= (statusHeight+naviHeight) 时 return 0
        if (v <= diffHeight) {
            lastKeyboardHeight = v;
            return 0;
        }
        return v - lastKeyboardHeight;

    }

    public static void addSoftInputListener(@NonNull final Activity activity, @NonNull final OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }


    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        int windowFlags = window.getAttributes().flags;
        // The flag is cleared before the first measurement and is not restored.
        if ((windowFlags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // One-element array so the anonymous listener can update the last reported height. It
        // starts from a measurement taken now, so layouts notify only after a change.
        final int[] lastSoftInputHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getKeyboardHeight(window);
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Attaching again replaces this tag, so removeLayoutListener can reach only the latest
        // listener.
        contentView.setTag(LAYOUT_LISTENER_TAG, onGlobalLayoutListener);
    }


    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        // This also measures, so it updates the shared baseline like any other getKeyboardHeight
        // call.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
