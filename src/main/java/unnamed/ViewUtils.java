/*
 * Helpers for changing a View's visibility and detaching it from its parent. Each call does
 * nothing when the view is null or already in the requested state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * describe：View操作相关的工具类
 */
public class ViewUtils {

    /**
     * Writes the visibility only when it differs, so an already visible view is left untouched.
     */
    public static void show(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view so it can be added to another parent. The parent must be a ViewGroup for
     * the cast below to succeed.
     */
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view or one without a parent returns with no change.
        if (view == null || view.getParent() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the view also stops taking layout space; show reverses
     * it.
     */
    public static void hide(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
