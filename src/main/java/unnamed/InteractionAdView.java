/*
 * Renders an interaction-style ad from one fixed layout. Each getter hands the base renderer a
 * view found by id in container, or null where this layout has no such element. The bottom text
 * view is the click target. It pulses with an endless scale animation started in the constructor,
 * and it shows the advertiser name once ad data is bound.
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

public class InteractionAdView extends BaseBannerRender {

    /**
     * Field initializers run only after super(context, parent) returns, so container must already
     * be set by the superclass constructor or this lookup throws. The constructor body below
     * relies on this field being filled.
     */
    private final TextView bottomButton = container.findViewById(R.id.bottom_btn);

    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);

        // Scales from 90% to 105% in both axes around the view's centre (pivot 0.5 relative to
        // itself), taking 200 ms per pass. With REVERSE and INFINITE it grows and then shrinks
        // without end, one full pulse every 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f,
                0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long begin = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.ad_subtitle);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountView() {
        long begin = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull
    View getClickView() {
        long begin = System.currentTimeMillis();
        // The field is non-null once construction finishes, because a failed lookup would already
        // have thrown at setAnimation in the constructor. That is what lets this method meet the
        // @NonNull contract.
        TextView textView = bottomButton;
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView findImageView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long begin = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long begin = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_icon);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long begin = System.currentTimeMillis();
        // The ids looked up by the getters above are expected to be in this layout, because
        // findViewById returns null for any that are missing.
        int i = R.layout.yg_sdk_interction_style_10;
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long begin = System.currentTimeMillis();
        // The superclass binds the data first. The bottom button text is then set to the
        // advertiser name, so it overrides whatever super put on that view. With null data only
        // super runs.
        super.setNativeDate(data);
        if (data != null) {
            bottomButton.setText(data.getAdvertiser());
        }
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719153L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
