/*
 * Renders a native ad card and supplies its views to the BaseBannerRender base through slot
 * getters that look up ids inside container. The constructor starts two endless animations: a slow
 * spin on a glow view and a fast pulse on the bottom button. The bottom button then serves as the
 * click target, the description slot and the holder of the advertiser text that setNativeDate
 * writes. initView attaches a CountdownTextUpdater to the countdown text, so position callbacks
 * update what it shows. The title and find-image slots return null.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionView extends BaseBannerRender {
    /**
     * Looked up once in the constructor and reused by getClickView, getDescriptionView and
     * setNativeDate. setNativeDate checks it for null because findViewById returns null when the
     * id is absent.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // container is read right after the super call, so it must already be set up by the base
        // constructor.
        this.bottomButton = (TextView) this.container.findViewById(R.id.bottom_btn);

        View glowView = this.container.findViewById(R.id.fo_light);
        // Turns once every 6000 ms about the view's own centre (pivot 0.5, 0.5 relative to
        // itself). The linear interpolator keeps the speed constant, and the turn repeats without
        // end.
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(6000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        glowView.startAnimation(rotateAnim);

        // Scales between 90% and 105% around the centre. With REVERSE and 200 ms per pass, it
        // grows for 200 ms and then shrinks for 200 ms, giving a 400 ms pulse.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setDuration(200);
        // setAnimation only attaches the animation to the button; the start call that follows
        // begins it the next time the button is drawn.
        this.bottomButton.setAnimation(scaleAnim);
        scaleAnim.start();
    }

    /**
     * Returning null leaves the title slot without a view.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The button slot is served by the sub_title view. The animated bottom button is handed out
     * through getClickView and getDescriptionView instead.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) this.container.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCountView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) this.container.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) this.container.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same instance as getDescriptionView, so the view showing the description is also
     * the one that receives clicks.
     */
    @Override
    public @NonNull View getClickView() {
        long start = System.currentTimeMillis();
        TextView result = this.bottomButton;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null, so no image view is offered through this slot.
     */
    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) this.container.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The updater is bound to whatever getCountView returns at this moment. If the countdown id is
     * missing, the updater holds null and each update does nothing.
     */
    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        setRenderListener(new CountdownTextUpdater(getCountView()));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView result = this.bottomButton;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View result = this.container.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the same style value, 1, for every ad this view shows.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) this.container.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_9;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAd) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        String srcText = nativeAd.getAdvertiser();
        // Requires an advertiser string of at least three characters. For example, "ab" or a null
        // advertiser leaves the button text unchanged.
        if (this.bottomButton != null && srcText != null && srcText.length() > 2) {
            // Applies a fixed pattern replacement to the advertiser text before it is shown.
            // getAdvertiser is called a second time here rather than reusing srcText.
            String cleaned = nativeAd.getAdvertiser().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops a single trailing line break.
            String trimmed = cleaned.lastIndexOf("\n") == cleaned.length() - 1 ? cleaned.substring(0, cleaned.length() - 1) : cleaned;
            // Example: "Shop\n" is shown as "Shop", while "Shop\n\n" keeps one break because only
            // the last character is checked.
            this.bottomButton.setText(trimmed);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904719156L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A countdown listener bound to one text view through WeakTextViewHolder. getView can return
     * null, so each update checks it first.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onPositionChanged(int remaining) {
            long start = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (remaining > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remaining));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904719156L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
