/*
 * Moves a splash ad view into a container by animating it from full size down to a small box near
 * a bottom corner, then reparents it into a FrameLayout wrapper of that box size. The shared
 * instance holds the sizing state: targetWidth and targetHeight give the box, defaultWidth and
 * defaultHeight stand in for an unmeasured container, and alignment picks the left or right
 * corner. The constructor sets margins and duration. cachedSplashAd and anchorView are held as
 * fields and dropped by clear.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告视图移动动画控制器，负责处理广告视图的缩放和移动动画
 */
public class SplashViewAnimator {

    /**
     * onStart gets the duration in milliseconds; onComplete runs only after the view sits in its
     * wrapper.
     */
    public interface AnimationCallback {
        void onStart(int durationMs);
        void onComplete();
    }

    public static volatile SplashViewAnimator instance;

    /**
     * A SoftReference may be cleared under memory pressure, so get() can return null.
     */
    public SoftReference<CSJSplashAd> cachedSplashAd; // 保存的广告对象

    public int defaultWidth;
    public int defaultHeight;
    public int targetWidth;
    public int targetHeight;

    public int[] location = new int[2];
    public View anchorView;

    // 平移属性
    public int alignment; // 0左，1右

    // 一些间距参数
    public int horizontalMargin;
    /**
     * The gap between the box's bottom and the container's bottom, while horizontalMargin is the
     * gap from the chosen side.
     */
    public int verticalMargin;
    //动画执行时间
    public int animationDuration;
    // 动画播放中
    public boolean animating = false;

    /**
     * The margins are converted from dp with the application context, so their pixel values depend
     * on screen density; alignment 1 means the right corner and the duration is 300 ms.
     */
    public SplashViewAnimator() {
        Application ctx = AppCore.getApp();
        horizontalMargin = ViewUtils2.dpToPx(ctx, 16.0F);
        verticalMargin = ViewUtils2.dpToPx(ctx, 100.0F);
        alignment = 1;
        animationDuration = 300;
    }

    /**
     * Double-checked locking depends on instance being volatile, so no thread sees a half-built
     * object.
     */
    public static SplashViewAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashViewAnimator.class) {
                if (instance == null) {
                    instance = new SplashViewAnimator();
                }
            }
        }
        return instance;
    }

    /**
     * Drops only the two references; sizes, margins and animating keep their values.
     */
    public void clear() {
        this.cachedSplashAd = null;
        this.anchorView = null;
    }

    /**
     * 将广告view移入容器
     *
     * @param adView 要移动的广告view
     */
    public ViewGroup moveViewIntoContainer(View adView, ViewGroup viewContainer, AnimationCallback callback) {
        // Returns null without moving or animating anything when either view is missing.
        if (adView == null || viewContainer == null) {
            return null;
        }

        // The ad's screen position is read before it leaves its parent; onAnimationEnd uses it to
        // offset the wrapper.
        int[] pos = new int[2];
        adView.getLocationOnScreen(pos);

        Context context = viewContainer.getContext();

        int adWidth = adView.getWidth();
        int adHeight = adView.getHeight();

        int containerWidth = viewContainer.getWidth();
        int containerHeight = viewContainer.getHeight();

        // A width or height of 0 usually means the container is not laid out yet, so the preset
        // defaults are used.
        int realContainerWidth = containerWidth == 0 ? defaultWidth : containerWidth;
        int realContainerHeight = containerHeight == 0 ? defaultHeight : containerHeight;

        // Example: an ad 1080 px wide with targetWidth 270 gives scaleX 0.25.
        float scaleX = (float) targetWidth / adWidth;
        float scaleY = (float) targetHeight / adHeight;

        // Example, right alignment: container 1080 wide, margin 48, target 270 gives x = 762;
        // height 1920, margin 300, target 480 gives y = 1140.
        final float translateX = alignment == 0 ? horizontalMargin : realContainerWidth - horizontalMargin - targetWidth;
        final float translateY = realContainerHeight - verticalMargin - targetHeight;

        ViewUtils2.removeFromParent(adView);

        // The view is re-added at its own full size so the animation starts from full size in
        // container coordinates.
        viewContainer.addView(adView, new FrameLayout.LayoutParams(adWidth, adHeight));

        FrameLayout wrapperView = new FrameLayout(context);

        adView.setPivotX(0);
        adView.setPivotY(0);
        // With the pivot at the top-left, scaling shrinks toward x and y, so the box's corner
        // lands exactly on translateX/translateY; overshoot tension 0 means no bounce past the
        // end.
        adView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(translateX)
                .y(translateY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onStart(animationDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The transforms are reset so the view fills the wrapper at scale 1,
                        // instead of stacking a scale on the wrapper's size.
                        ViewUtils2.removeFromParent(adView);
                        adView.setScaleX(1f);
                        adView.setScaleY(1f);
                        adView.setX(0);
                        adView.setY(0);

                        int[] containerLocation = new int[2];
                        viewContainer.getLocationOnScreen(containerLocation);

                        // The offset corrects for the container's screen origin versus the ad's
                        // first screen position; with both at 0, tx equals translateX, 762 in the
                        // example above.
                        float tx = translateX - containerLocation[0] + pos[0];
                        float ty = translateY - containerLocation[1] + pos[1];

                        wrapperView.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        // The wrapper is added at the container's top-left at box size, then
                        // shifted into place by translation.
                        viewContainer.addView(wrapperView, params);

                        wrapperView.setTranslationX(tx);
                        wrapperView.setTranslationY(ty);

                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        // The wrapper is returned at once and stays empty until the animation ends; each call
        // creates a new one.
        return wrapperView;
    }

}
