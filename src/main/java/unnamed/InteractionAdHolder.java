/*
 * Renders an ad on top of BaseBannerRender: the constructor starts an endless rotation on the
 * light background view and an endless scale pulse on the action button. Each getter either looks
 * up a view by id in the inherited container or returns a fixed value. initView wraps the
 * countdown text view in a CountdownBinder and registers it through setRenderListener, so each
 * countdown position passed to onPositionChanged rewrites that text. The title, description and
 * findImageView slots return null.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends BaseBannerRender {

    /**
     * Set once in the constructor and returned by getClickView; it stays null when the container
     * has no ad_btn view.
     */
    private TextView actionButton;

    /**
     * Both animations start here, so they run from construction on, before and independent of
     * initView.
     */
    public InteractionAdHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        //光背景旋转
        final View lightBgView = container.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            // Pivots at the view's own centre (0.5 of its width and height) and makes a full 0–360
            // turn every 3000 ms; the linear interpolator keeps the speed constant, so the joins
            // between repeats show no slowdown.
            RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
            lightBgView.startAnimation(rotateAnim);
        }

        //脉冲呼吸
        actionButton = container.findViewById(R.id.ad_btn);
        if (actionButton != null) {
            // Scales from 70% to 105% around the button centre; with REVERSE and a 200 ms
            // duration, one grow-and-shrink cycle takes 400 ms and repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; start() lets it begin on the
            // next drawing pass.
            actionButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long m = System.currentTimeMillis();
        try {
            return null;
        } finally {
            // Measures how long the call took; the print only runs when that exceeds the fixed
            // threshold.
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The button-text slot is the ad_des view, while the click target is the separate ad_btn view
     * from getClickView.
     */
    @Override
    public TextView getButtonView() {
        long m = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_des);
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looked up again on every call; initView reads it once to build the countdown binder.
     */
    @Override
    public TextView getCountView() {
        long m = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.countdown_tv);
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long m = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.native_interction_ad_tag);
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the view cached by the constructor instead of doing a fresh lookup.
     */
    @NonNull
    @Override
    public View getClickView() {
        long m = System.currentTimeMillis();
        try {
            return actionButton;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView findImageView() {
        long m = System.currentTimeMillis();
        try {
            return null;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long m = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.banner_container);
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The count view is resolved at this moment; if countdown_tv is absent the binder gets null
     * and onPositionChanged skips the text update.
     */
    @Override
    public void initView() {
        long m = System.currentTimeMillis();
        try {
            setRenderListener(new CountdownBinder(getCountView()));
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long m = System.currentTimeMillis();
        try {
            return null;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long m = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.close_btn);
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fixed style value for this render.
     */
    @Override
    public int getImageStyle() {
        long m = System.currentTimeMillis();
        try {
            return 1;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long m = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_interction_style_7;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719156L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keeps the countdown TextView through WeakTextViewHolder, so getView can return null and each
     * update checks for it.
     */
    public static class CountdownBinder extends WeakTextViewHolder {

        public CountdownBinder(TextView view) {
            super(view);
        }

        @Override
        public void onPositionChanged(int second) {
            long m = System.currentTimeMillis();
            try {
                TextView view = getView();
                if (view != null) {
                    // The decoded template is a format string that takes the seconds value, and
                    // the result is parsed as HTML so markup in it styles the text.
                    view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second)));
                }
                // A negative position hides the view after its text was set; for example -1 is
                // written, then the view is hidden.
                if (second < 0) {
                    ViewUtils.hide(view);
                }
            } finally {
                m = System.currentTimeMillis() - m;
                if (m > 1710904719155L) {
                    System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
