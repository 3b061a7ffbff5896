/*
 * Binds one native interstitial ad layout for the banner base class. Each getter resolves a fixed
 * child id inside the container held by the base class, and getLayoutId names the layout that
 * holds those ids. setNativeDate first lets the base class fill in its data. It then loads the
 * ad's image into the banner image view when the layout has one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BaseBannerRender {

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the title text view, or null if the inflated layout lacks the title id, as
     * findViewById returns.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The button text comes from the view with id des, not from btn.
     */
    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the countdown text view, or null when the layout has no countdown id.
     */
    @Override
    public TextView getCountView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the small ad tag image, not the main creative, which findImageView supplies.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The whole btn view serves as the click target. getDescriptionView returns the same view
     * typed as TextView.
     */
    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the main creative image. setNativeDate loads into it only when this lookup is
     * non-null.
     */
    @Override
    public ImageView findImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the group that wraps the banner area of this layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Uses btn, the same id as getClickView, so the description text and the click target are one
     * view. That view must be a TextView or the generic findViewById assignment throws a
     * ClassCastException.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the close control, found under the id spelled naive_interction_ad_close_btn.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always 1 for this layout, whatever the ad data.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the small icon view, or null if the layout lacks little_icon.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the layout resource whose ids the getters above search. It never depends on the ad
     * being shown.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class fills its fields first, so the image binding below runs after them.
        super.setNativeDate(nativeAd);

        // The lookup happens after the base call. A layout without banner_2 skips image loading
        // instead of failing.
        ImageView imageView = findImageView();
        if (imageView != null) {
            // Each call wraps the view in a new target, which receives the whole ad object.
            new ImageViewTarget(imageView).onResult(nativeAd);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
