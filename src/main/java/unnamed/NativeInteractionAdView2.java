/*
 * Renders an interstitial-style native ad from the yg_sdk_interction_style_11 layout. The bottom
 * button has a pulsing animation. The constructor finds bottom_btn in the base class's container
 * and starts the animation. That one button is both the click target and the description view, and
 * setNativeDate writes the advertiser name into it. The other getters look up their views by id in
 * the same container or return null where this style has no such view. Each method times its body
 * and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView2 extends BaseBannerRender {

    /**
     * Looked up once in the constructor and reused by getClickView and setNativeDate.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView2(Context context, ViewGroup container) {
        super(context, container);

        // Needs the container, once the base constructor has run, to contain a bottom_btn view; if
        // it is null, the animation setup below throws NullPointerException.
        bottomButton = this.container.findViewById(R.id.bottom_btn);

        // Scales from 90% to 100% in both axes around the view's centre, which keeps the button
        // centred while it grows.
        ScaleAnimation anim = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE each 200 ms pass alternates direction, giving a
        // grow-then-shrink pulse of 400 ms that never stops.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);
        bottomButton.setAnimation(anim);
        anim.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The button view is the sceneadsdk_sub_title text, not bottom_btn, which serves as the click
     * target.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Only the pulsing bottom button accepts clicks, not the whole container.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Looks up bottom_btn again, so the description view is the same view as bottomButton and the
     * click target.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always reports image style 1 for this layout.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The base class handles the ad data first; the advertiser name is then written to the button
     * last. A null adView skips that write and leaves the button text unchanged.
     */
    @Override
    public void setNativeDate(BaseAdView<?> adView){
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adView);
        if (adView != null){
            bottomButton.setText(adView.getAdvertiser());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
