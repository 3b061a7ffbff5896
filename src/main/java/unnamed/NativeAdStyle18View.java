/*
 * Supplies the layout and child views for one native ad style to BaseNativeAdView, finding views
 * by id inside the inflated container. Each overriding method times its own body with
 * System.currentTimeMillis() and prints the elapsed milliseconds only when they exceed a fixed
 * constant. The description reuses the button view, the whole container is the click target, and
 * the icon, image-finder and close views are null. initImage hands the banner container to a
 * BannerImageRenderer and sets it as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends BaseNativeAdView {

    public NativeAdStyle18View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the elapsed milliseconds exceed this constant, so a zero or
        // short elapsed time prints nothing.
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from the view with id tv_ad_icon_name, and findViewById yields null if
        // the layout lacks that id.
        TextView view = container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This container, with id fl_ad_img, is the one initImage passes to the banner renderer.
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // The button is the view with id tv_ad_title, and getDescriptionView returns this same
        // TextView, so text set on one shows on the other.
        TextView view = container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Delegates to getButtonView, so the time measured here includes that call's own timing
        // and any print it makes.
        TextView view = getButtonView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image view is the one with id iv_tag.
        ImageView view = container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so callers receive null and must handle its absence.
        return null;
    }

    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style provides no image view through this method, so callers receive null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close button exists in this style, so callers receive null rather than a view to
        // attach a close listener to.
        return null;
    }



    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Returns the whole container, so a tap anywhere on the ad counts as a click.
        View root = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public void initImage() {
        long start = System.currentTimeMillis();
        // The renderer receives whatever getBannerContainer finds; if the layout is not inflated
        // into container or lacks fl_ad_img, it gets null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
