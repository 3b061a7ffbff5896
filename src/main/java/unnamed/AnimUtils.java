/*
 * Static helpers for view animations, all without per-call state. slideInFromTop,
 * slideInFromBottom, fadeScaleIn, fadeScaleOut and zoomIn build view AnimationSet objects and
 * return them unstarted, so the caller attaches them to a view. shake, animateText and
 * animateHeight start their animations on the given view at once; animateText and animateHeight
 * use property animators rather than view animations. makeTransitionBundle builds an
 * activity-options Bundle for a shared-element scene transition. animateText reuses the accelerate
 * and overshoot interpolators kept in static fields on every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画设置
 */
public class AnimUtils {

    /**
     * 工具类，禁止实例化
     *
     */
    public AnimUtils(){
        // Throwing here keeps the class static-only: any attempt to construct it fails at once,
        // even though the constructor is public.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();

    /**
     * Used by the lead stage of animateText; the interpolator keeps no per-run state, so one
     * shared instance serves all calls.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the curve overshoot past the end value before settling, further than the
     * default tension of 2. Both second-stage animators in animateText share it.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * The single translation starts the view one full height above its place (Y offset -1.0 of its
     * own height) and slides it to 0 over 250 ms; for a 120 px tall view that is -120 px to 0.
     */
    public static AnimationSet slideInFromTop(Context context) {
        long MethodStart = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translate.setDuration(250);
        set.addAnimation(translate);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return set;
    }
    /**
     * Mirror of slideInFromTop: the Y offset starts at +1.0 of the view's own height, so the view
     * rises from one height below into place over 250 ms.
     */
    public static AnimationSet slideInFromBottom(Context context) {
        long MethodStart = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translate.setDuration(250);
        set.addAnimation(translate);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return set;
    }
    public static void shake(View target) {
        long MethodStart = System.currentTimeMillis();
        // These deltas are absolute pixels, not fractions of the view, so X moves from 0 to -5 px
        // whatever the view's size.
        TranslateAnimation trans = new TranslateAnimation(0, -5, 0, 0);
        trans.setInterpolator(new OvershootInterpolator());
        trans.setDuration(100);
        // With 3 repeats in REVERSE mode the view makes four 100 ms passes (out, back, out, back),
        // about 400 ms in all, and ends at its starting offset of 0.
        trans.setRepeatCount(3);
        trans.setRepeatMode(Animation.REVERSE);
        target.startAnimation(trans);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static void animateText(final TextView target, AnimatorListenerAdapter animatorListenerAdapter) {
        long MethodStart = System.currentTimeMillis();
        AnimatorSet animationSet = new AnimatorSet();
        // The property names come from StringDecoder, so the target must expose float setters
        // under those names or ObjectAnimator has nothing to drive.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{},new byte[]{}), 0f, 360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator overshootAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{},new byte[]{}), 0.2f, 1f);
        overshootAnimator.setDuration(250);
        overshootAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator overshootAnimator2 = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{},new byte[]{}), 0.2f, 1f);
        overshootAnimator2.setDuration(250);
        overshootAnimator2.setInterpolator(overshootInterpolator);
        // Only overshootAnimator2 carries the caller's listener, so its start and end callbacks
        // follow the second stage rather than the whole set: onAnimationStart fires after the 250
        // ms lead stage.
        overshootAnimator2.addListener(animatorListenerAdapter);
        //组合
        animationSet.play(overshootAnimator).with(overshootAnimator2).after(leadAnimator);
        // The two overshoot animators wait for leadAnimator (0 to 360, accelerating) to finish and
        // then run together from 0.2 to 1, so the sequence lasts about 500 ms.
        animationSet.start();
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AnimationSet fadeScaleIn(Context context){
        long MethodStart = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation fade = new AlphaAnimation(0f, 1.0f);
        // Pivots of 0.5 RELATIVE_TO_SELF scale the view about its centre, from 0.8 to full size.
        Animation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fade.setDuration(100);
        // The fade ends at 100 ms and the scale at 150 ms, so the last 50 ms is scaling only.
        scale.setDuration(150);
        animationSet.addAnimation(fade);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new BounceInterpolator());
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return animationSet;
    }

    public static AnimationSet fadeScaleOut(Context context){
        long MethodStart = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation fade = new AlphaAnimation(1.0f, 0f);
        // Reverse of fadeScaleIn: alpha goes 1 to 0 in 100 ms while the view shrinks to 0.8 about
        // its centre in 150 ms. It is fully transparent before the shrink ends.
        Animation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fade.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(fade);
        animationSet.addAnimation(scale);
        /**
         * 弹动interpolator,弹簧形状
         */

        animationSet.setInterpolator(new OvershootInterpolator());
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return animationSet;
    }

    /**更改View高度
     * @param view           变换的View
     * @param targetHeight     目标高度
     * @param duration        时长
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        // Grows or shrinks the view's layout height from its current height to targetHeight over
        // duration milliseconds, writing a new height into its layout params on every frame.
        long MethodStart = System.currentTimeMillis();
        // The height is read once, before the animator starts, so every frame interpolates from
        // this fixed start; a view not yet laid out reports 0 here.
        final int initialHeight = view.getHeight();
        // The animator counts from 1 to 100 and each frame turns the count into a fraction. The
        // first frame is therefore already 1% of the way, and the last lands exactly on
        // targetHeight.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        /*
         * 更新动画
         */
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                long MethodStartec = System.currentTimeMillis();
                // Dividing by 100f keeps the fraction fractional. With initialHeight 200,
                // targetHeight 400 and a value of 50, the fraction is 0.5 and IntEvaluator gives
                // 200 + 0.5 × 200 = 300; results are truncated to int.
                float fraction = (Integer) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, initialHeight, targetHeight);
                // Changing the layout params alone does not resize the view; requestLayout makes
                // the new height apply on the next layout pass.
                view.requestLayout();
                long MethodEndec = System.currentTimeMillis();
                if((MethodEndec - MethodStartec) > 1710904718694L){
                    System.out.println((MethodEndec - MethodStartec) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });

        // A null listener is skipped. A non-null one receives this animator's start, end and
        // cancel events.
        if (listener != null) {
            va.addListener(listener);
        }
        // duration covers the whole 1-to-100 run, and the animator starts right away on this call.
        va.setDuration(duration).start();
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 用于创建跳转动画 Bundle
     *
     */
    public static Bundle makeTransitionBundle(Activity activity, View view, String transitionName) {
        long MethodStart = System.currentTimeMillis();
        List<Pair<View, String>> list = new ArrayList<>();
        // With a null view the pair array stays empty, giving a scene transition with no shared
        // element. Otherwise the next activity matches the view by transitionName.
        if (view != null) {
            list.add(Pair.create(view, transitionName));
        }
        //创建开启动画选项
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, list.toArray(new Pair[list.size()]));
        // The Bundle is meant to go in as the options argument when the next activity is started.
        Bundle bundle = options.toBundle();
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bundle;
    }
    public static AnimationSet zoomIn(Context context) {
        long MethodStart = System.currentTimeMillis();
        // The returned set holds the scale animation: the view grows from half size to full about
        // its centre over 3000 ms on a bouncing curve.
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        Animation animation = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);  //当前View为中心点
        animation.setDuration(3000);
        animation.setFillAfter(true); //保持动画结束后的状态
        animation.setFillBefore(false);

        //animation为物体的变化效果，duration为持续时间，BounceInterpolator为弹跳的曲线
        animation.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(animation);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718694L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return animationSet;
    }
}
