/*
 * Fills in a BaseNativeAdView for a banner style. getLayoutId names the layout resource, and the
 * getters look up the title, the tag image and the image frame inside the inherited container by
 * id. The whole container serves as the click target. Five getters (getButtonView, findImageView,
 * getDescriptionView, getCloseButton and getIconView) return null, so callers of the base class
 * must cope with a missing view. initImage hands the image frame to a BannerImageRenderer, so it
 * relies on getBannerContainer finding fl_ad_img in the container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView3 extends BaseNativeAdView{

    public BannerAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        // findViewById returns null when the container holds no tv_ad_title view, and the cast
        // passes that null through unchanged.
        TextView textView = (TextView) container.findViewById(R.id.tv_ad_title);
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        // Looks up iv_tag. A view with that id that is not an ImageView would throw
        // ClassCastException at this cast.
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_tag);
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long j = System.currentTimeMillis();
        // The click area is the whole container rather than one child, so a tap anywhere on the
        // banner counts. The @NonNull contract holds only while the inherited container field is
        // set.
        ViewGroup viewGroup = container;
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView findImageView() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // This frame is passed to the renderer by initImage, so a null lookup here reaches
        // BannerImageRenderer.
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImage() {
        long j = System.currentTimeMillis();
        // The corner radius comes from a dimension resource converted to whole pixels for the
        // current screen density, so the renderer gets a size already scaled for the device.
        setListener(new BannerImageRenderer(getBannerContainer(),getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719160L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        // Only the resource id is returned; nothing is inflated here.
        int i = R.layout.yg_sdk_native_ad_style_19;
        long i3 = System.currentTimeMillis() - j;
        if (i3 > 1710904719160L) {
            System.out.println(i3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
