/*
 * Static helpers that build or run view animations. The slide and fade-scale methods and
 * slowZoomIn return an AnimationSet for the caller to start on a view. shake, spinAndFade and
 * animateHeight start their animations at once on the view they are given. makeTransitionBundle
 * builds the options bundle for a shared-element activity transition. spinAndFade uses the shared
 * static interpolators.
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

public class ViewAnimations {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4f gives a stronger overshoot than the default OvershootInterpolator used in shake
     * and fadeScaleOut.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    public ViewAnimations() {
        // Throwing here keeps the class usable only through its static methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Slide the view in from its own height above to its place
     */
    public static AnimationSet slideInFromTop(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // Offsets are fractions of the view's own size: Y moves from -1.0 (one full height above)
        // to 0, and X stays fixed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250);

        set.addAnimation(animation);

        return set;
    }

    public static AnimationSet slideInFromBottom(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // Same as slideInFromTop, but Y starts at 1.0, one full height below the resting place.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250);
        set.addAnimation(animation);
        return set;
    }


    /**
     * Shake the view left and right
     */
    public static void shake(View view) {
        // Offsets are absolute pixels, so the view moves 5 px left. With 3 repeats in REVERSE mode
        // it plays 4 runs of 100 ms (left, back, left, back), 400 ms in all, and ends where it
        // started.
        Animation animation = new TranslateAnimation(0, -5f, 0f, 0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }


    /**
     * Spin the view, then run two overshooting animations on it together
     */
    public static void spinAndFade(TextView textView, AnimatorListenerAdapter adapter) {
        AnimatorSet set = new AnimatorSet();
        // Animates the property named by the decoded string from 0 to 360 degrees.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotation.setDuration(250);
        rotation.setInterpolator(accelerateInterpolator);

        // Both scale animators start at 0.2 and end at 1 with the strong overshoot, so the view
        // briefly grows past full size.
        ObjectAnimator textViewX = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        textViewX.setDuration(250);
        textViewX.setInterpolator(overshootInterpolator);

        ObjectAnimator textViewY = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        textViewY.setDuration(250);
        textViewY.setInterpolator(overshootInterpolator);
        // The listener is attached only to textViewY, so its end callback fires when the whole
        // sequence ends, about 500 ms after start.
        textViewY.addListener(adapter);

        // The rotation plays first for 250 ms, then textViewX and textViewY play together for the
        // next 250 ms.
        set.play(textViewX).with(textViewY).after(rotation);
        set.start();
    }

    public static AnimationSet fadeScaleIn(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Scales from 80% to 100% about the view's centre, because both pivots are 0.5 relative to
        // the view.
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The fade ends at 100 ms while the scale goes on to 150 ms, so the view is fully opaque
        // during the last 50 ms of growth.
        fadeIn.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(fadeIn);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }
    public static AnimationSet fadeScaleOut(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f,
                0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The reverse of fadeScaleIn: the view fades out in 100 ms and shrinks to 80% about its
        // centre in 150 ms.
        fadeOut.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(fadeOut);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    public static void animateHeight(View view, final int to, long duration, Animator.AnimatorListener animatorListener){
        // Read once before the animator starts, so every frame interpolates from the original
        // height, not from the height set by the previous frame.
        final int startHeight = view.getHeight();
        // Values run 1..100 and are divided by 100 into a fraction. Example: start 200, target
        // 400, value 50 gives fraction 0.5, so height 300; the first value (1) already gives 202.
        ValueAnimator valueAnimator=ValueAnimator.ofInt(1,100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) ((int) animation.getAnimatedValue())/100f;
                IntEvaluator evaluator = new IntEvaluator();
                // The height is written into the layout params directly, so requestLayout is
                // needed before the new height takes effect; the view must already have layout
                // params.
                view.getLayoutParams().height = evaluator.evaluate(fraction,startHeight,to);
                view.requestLayout();
            }
        });
        if(animatorListener!=null) valueAnimator.addListener(animatorListener);
        valueAnimator.setDuration(duration).start();
    }
    /**
     * A null imageView gives an empty pair list, which still yields a scene-transition bundle,
     * just with no shared element.
     */
    public static Bundle makeTransitionBundle(final Activity activity, View imageView, final String sharedElement){

        List<Pair<View, String>> pairs = new ArrayList<>();
        if(imageView!=null){
            pairs.add(Pair.create(imageView, sharedElement));
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }
    public static AnimationSet slowZoomIn (Context context) {

        AnimationSet set = new AnimationSet(context, null);
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Scales from 50% to 100% about the centre over 3 seconds with a bouncing finish.
        Animation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);
        // fillAfter keeps the view at full scale after the animation ends, and fillBefore false
        // leaves it unscaled before it starts.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleAnimation);
        return set;
    }
}
