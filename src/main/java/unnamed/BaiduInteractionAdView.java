/*
 * Renders an interaction-style banner ad from the yg_sdk_interction_style_5 layout, mapping the
 * base renderer's view slots onto views looked up in the inherited container. The constructor
 * starts two endless animations, a rotating light background and a pulsing ad button, and keeps
 * that button in adButton. The button then serves as both the click view and the description view.
 * initView attaches a CountdownTextHolder to the countdown text view so each countdown position
 * rewrites it, and setNativeDate copies the ad's advertiser text onto the button.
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

public class BaiduInteractionAdView extends BaseBannerRender {

    /**
     * Pulsing button found in the constructor; it is null when the layout has no ad_btn view, so
     * the constructor and setNativeDate check it before touching it.
     */
    private TextView adButton;

    @Override
    public TextView getTitleView() {
        long apmNodeIdStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title slot, so callers always get null here.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long apmNodeIdStart = System.currentTimeMillis();
        // The button slot maps to the ad_des view, not to adButton; the pulsing button is exposed
        // through getClickView and getDescriptionView instead.
        TextView buttonView = (TextView) container.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public TextView getCountView() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Countdown slot; initView reads it once to build the countdown holder.
        TextView countdownView = (TextView) container.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ImageView getImageView() {
        long apmNodeIdStart = System.currentTimeMillis();
        ImageView imageView = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Same adButton instance that getDescriptionView returns, so the pulsing button is both
        // the click target and the description slot.
        TextView buttonView = adButton;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView findImageView() {
        long apmNodeIdStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image lookup is offered; callers always get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long apmNodeIdStart = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) container.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void initView() {
        long apmNodeIdStart = System.currentTimeMillis();
        // The count view is looked up once here and handed to the holder, so each
        // onPositionChanged call rewrites that same view; a view swapped in later would not be
        // updated.
        this.setRenderListener(new CountdownTextHolder(getCountView()));
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long apmNodeIdStart = System.currentTimeMillis();
        TextView descriptionView = adButton;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public View getCloseButton() {
        long apmNodeIdStart = System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public int getImageStyle() {
        long apmNodeIdStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value handed to the base renderer whatever the ad data is.
        return 1;
    }

    public BaiduInteractionAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
        View lightView = container.findViewById(R.id.light_bg);
        if (lightView != null) {
            // Full turn around the view's own center (pivot 0.5, 0.5 relative to self), 3000 ms
            // per turn at constant speed, repeating forever; skipped when the layout has no
            // light_bg view.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(rotateAnimation);
        }

        adButton = (TextView) container.findViewById(R.id.ad_btn);

        if (adButton != null) {
            // Scales from 70% to 105% around the center; with REVERSE repeat each 200 ms leg grows
            // and the next shrinks back, so one full pulse takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            // -1 is the value of Animation.INFINITE, so the pulse never stops on its own.
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view without starting it, which is
            // why start() is called right after.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }

    }

    @Override
    public int getLayoutId() {
        long apmNodeIdStart = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }


    @Override
    public void setNativeDate(BaseAdView<?> nativeDate) {
        long apmNodeIdStart = System.currentTimeMillis();
        // Base handling runs before the button text is replaced.
        super.setNativeDate(nativeDate);
        String advertiser = nativeDate.getAdvertiser();
        // Needs more than two characters; null or shorter advertiser text leaves the button with
        // whatever text the layout gave it.
        if (adButton != null && advertiser != null && advertiser.length() > 2) {
            // Reads getAdvertiser again rather than reusing the checked value, then applies the
            // replaceAll substitution to that fresh copy.
            advertiser = nativeDate.getAdvertiser().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline: for "Open\n" lastIndexOf gives 4, which equals length 5
            // minus 1, so the text becomes "Open"; a second trailing newline would remain.
            if (advertiser.lastIndexOf("\n") == advertiser.length() - 1) {
                advertiser = advertiser.substring(0, advertiser.length() - 1);
            }
            adButton.setText(advertiser);
        }

        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Countdown listener that writes the remaining time into the view it was built with and hides
     * that view once the time goes negative.
     */
    public static class CountdownTextHolder extends WeakTextViewHolder {
        public CountdownTextHolder(TextView view) {
            super(view);
        }

        @Override
        public void onPositionChanged(int time) {
            long apmNodeIdStart = System.currentTimeMillis();
            TextView v = getView();
            if (v != null) {
                // The decoded pattern is formatted with the time value and parsed as HTML, so any
                // markup in the pattern is rendered as styled text rather than shown literally.
                v.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), time)));
            }

            // Negative time hides the view after its text has been set; zero still leaves it
            // visible.
            if (time < 0) {
                ViewUtils.hide(v);
            }
            long elapsed = System.currentTimeMillis() - apmNodeIdStart;
            if (elapsed > 1710904719155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
