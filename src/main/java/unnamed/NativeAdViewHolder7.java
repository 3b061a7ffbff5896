/*
 * Supplies the concrete layout and child views for one native ad style on top of BaseNativeAdView.
 * Each getter looks up a view by resource id inside the inherited container and returns it, so the
 * base class and its callers can fill and wire the ad without knowing this layout. initImage ties
 * the banner container to a BannerImageRenderer through setListener. Every method also measures
 * its own wall-clock time and prints the duration only when it exceeds a fixed threshold. The
 * holder keeps no state of its own beyond what the base class holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * All lookups search this.container, so it must already hold the inflated layout before any getter
 * runs. A missing id makes findViewById return null, and a view of another type makes the cast
 * throw ClassCastException.
 */
public class NativeAdViewHolder7 extends BaseNativeAdView {
    @Override
    public TextView getTitleView() {
        // The surrounding pattern records the start time, does the lookup, and prints the elapsed
        // milliseconds only when they pass the constant. The returned value does not depend on
        // that check.
        long currentTimeMillis = System.currentTimeMillis();
        // The title comes from the ad_title view.
        TextView textView = (TextView) this.container.findViewById(R.id.ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The id used here is des_tv, so the view returned as the button is the one with id
        // des_tv.
        TextView textView = (TextView) this.container.findViewById(R.id.des_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image view handed back is the one with id ad_tag.
        ImageView imageView = (ImageView) this.container.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click target is the same view getDescriptionView returns, the btn view, so a change
        // to that lookup also moves the clickable area.
        TextView descriptionView = getDescriptionView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return descriptionView;
    }

    @Override
    public ImageView findImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // No lookup is done, and callers always receive null from this method.
        return null;
    }

    public NativeAdViewHolder7(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container is the fl_ad_img group, which initImage passes to
        // BannerImageRenderer.
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public void initImage() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer runs first, so a layout without fl_ad_img hands a null container to
        // the renderer.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a plain View, so any view type with id close_btn works as the close control.
        View findViewById = this.container.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.icon_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This style inflates the yg_sdk_native_ad_style_6 layout, and every id above must exist
        // in it for the getters to return non-null views.
        int i = R.layout.yg_sdk_native_ad_style_6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }
}
