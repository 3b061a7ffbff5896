/*
 * Moves a cached splash ad view held by the SplashViewAnimator singleton into this activity's
 * content view while an animation is in progress. showSplash reads the singleton's animating flag,
 * the soft reference to the cached CSJSplashAd and the anchor view. It returns early when one of
 * them is missing and clears the singleton only when not animating. After a successful move it
 * turns off the activity's transition and registers a ClickEyeListener. On close, that listener
 * hides and detaches the moved container and clears the singleton.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashDisplayer {

    public final Activity activity;

    public SplashDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void showSplash() {
        long currentTimeMillis = System.currentTimeMillis();
        final SplashViewAnimator instance = SplashViewAnimator.getInstance();
        boolean animating = instance.animating;
        // With no animation running, the cached state is discarded at once so it cannot be reused
        // later.
        if (!animating) {
            instance.clear();
            // elapsed time is only printed above a fixed threshold
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718421L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SplashViewAnimator current = SplashViewAnimator.getInstance();
        ViewGroup targetViewContainer = null;
        // The ad is held through a SoftReference, so it can already have been collected; the move
        // is then skipped.
        CSJSplashAd csjSplashAd = current.cachedSplashAd != null ? current.cachedSplashAd.get() : null;
        if (csjSplashAd != null) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            SplashClickEyeListener moveListener = new SplashClickEyeListener(this, csjSplashAd, current);
            if (contentView != null) {
                View anchorView = current.anchorView;
                if (anchorView != null) {
                    // moveViewIntoContainer returns the container the anchor ended up in; null
                    // leaves targetViewContainer unset and ends the method below.
                    targetViewContainer = current.moveViewIntoContainer(anchorView, contentView, moveListener);
                }
            }
        }
        if (targetViewContainer == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718421L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //去除默认动画
        activity.overridePendingTransition(0, 0);
        CSJSplashAd splashAd = instance.cachedSplashAd != null ? instance.cachedSplashAd.get() : null;
        ClickEyeListener clickEyeListener = new ClickEyeListener(targetViewContainer, splashAd);
        // The listener is only registered when the reference still resolves to an ad.
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(clickEyeListener);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Soft, so the listener does not keep the moved container alive by itself.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd csjSplashAd) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(csjSplashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            long currentTimeMillis = System.currentTimeMillis();
            // The reference is set to null after the first close, so a repeated close skips the
            // view work but still clears the singleton.
            if (viewRef != null) {
                View view = viewRef.get();
                if (view != null) {
                    View ret = view;
                    ret.setVisibility(View.GONE);
                    // Setting GONE before detaching hides the view at once, even if
                    // removeFromParent finds no parent.
                    ViewUtils2.removeFromParent(ret);
                    viewRef = null;
                }
            }
            SplashViewAnimator.getInstance().clear();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAdRef) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718435L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
