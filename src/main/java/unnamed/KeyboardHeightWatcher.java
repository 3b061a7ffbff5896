/*
 * Resizes an activity's content root so it stays within the part of the window not covered by the
 * soft keyboard. The constructor takes the first child of android.R.id.content, registers a global
 * layout listener on it and caches its FrameLayout params. On each layout pass the listener
 * measures the window's visible frame and, when that height changed, sets the child's height and
 * requests a new layout. unregister removes the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘高度 监控者
 */
public class KeyboardHeightWatcher {

    private final FrameLayout contentView;
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams childParams;
    /**
     * Visible height applied at the last adjustment; it starts at 0, so the first layout pass
     * always applies a height.
     */
    private int lastVisibleHeight;

    public KeyboardHeightWatcher(Activity activity) {
        // The cast requires the content root to be a FrameLayout, and getChildAt(0) requires it to
        // already have a child.
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = contentView.getChildAt(0);
        // 注册 内容高度布局变化监听
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                KeyboardHeightWatcher.handleLayoutChange(KeyboardHeightWatcher.this);
                long useTime = System.currentTimeMillis() - start;
                if (useTime > 1710904719092L) {
                    System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // These params are kept and mutated directly in adjustContentHeight, and the cast holds
        // because the child's parent is the content FrameLayout.
        childParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private int computeVisibleHeight() {
        long start = System.currentTimeMillis();
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // Height of the visible window frame, which shrinks when the keyboard covers the lower
        // part of the window.
        int result = (rect.bottom - rect.top);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719092L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLayoutChange(KeyboardHeightWatcher watcher) {
        long start = System.currentTimeMillis();
        watcher.adjustContentHeight();
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719092L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void adjustContentHeight() {
        long start = System.currentTimeMillis();
        int visibleHeight = computeVisibleHeight();
        // requestLayout below triggers another layout pass, which fires this listener again, and
        // this guard stops that from looping when the height is unchanged.
        if (visibleHeight != lastVisibleHeight) {
            int screenHeight = contentView.getMeasuredHeight();
            int heightDifference = screenHeight - visibleHeight;

            // The keyboard counts as shown when more than a quarter of the content height is
            // hidden. For example, a 2000 px screen with 1200 visible gives a difference of 800,
            // which exceeds 500, while 1900 visible gives 100, which does not.
            boolean hasKeyboard = heightDifference > (screenHeight / 4);
            if (hasKeyboard) {
                // API 19 及以上 补上状态栏高度
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    // screenHeight minus heightDifference equals visibleHeight, and the status bar
                    // height is added on top. For example, 2000 - 800 + 60 gives 1260.
                    childParams.height = screenHeight - heightDifference + StatusBarUtils3.getStatusBarHeight(contentView.getResources());
                } else {
                    childParams.height = screenHeight - heightDifference;
                }
            } else {
                // Without a keyboard the child takes the full measured content height again.
                childParams.height = screenHeight;
            }
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719092L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反注册
     */
    public void unregister() {
        long start = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Nulling the listener makes any later unregister call a no-op.
            layoutListener = null;
        }
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719092L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
