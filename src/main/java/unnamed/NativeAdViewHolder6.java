/*
 * Binds one native-ad layout to the view getters that BaseNativeAdView declares, resolving each
 * getter with findViewById on the inherited container. The constructor finds the marquee view,
 * styles it from the style number and hides it, and setAutoClose shows it later. getTitleView,
 * findImageView and getIconView return null, so callers get no view for those slots. initImage
 * wraps the banner container in a BannerImageRenderer and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdViewHolder6 extends BaseNativeAdView {
    /**
     * Found once in the constructor and used again by setAutoClose; it is null when the layout has
     * no view with that id.
     */
    private final View adMarqueeView;

    public NativeAdViewHolder6(Context context, ViewGroup adContainer, int style) {
        super(context, adContainer);
        // Relies on the base constructor having set container. The cast below throws
        // ClassCastException if the found view is not an AdMarqueeView.
        adMarqueeView = container.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Styles other than 2 and 3 keep the marquee's own colours. Style 2 gets one two-entry
            // colour array and style 3 gets two three-entry arrays.
            switch (style) {
                case 2:
                    ((AdMarqueeView) adMarqueeView).setColors(new int[]{-25423, -25423});
                    break;
                case 3:
                    ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743},
                            new int[]{-42663, -786638, -11796484});
                    break;
            }
            // Hidden at construction; within this class only setAutoClose shows it again.
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate title view. The tv_ad_title view is returned by
        // getButtonView instead.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // Resolves tv_ad_title, not a button-specific id.
        TextView view = container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // getDescriptionView returns this same tv_ad_btn view, so description text and click
        // handling share one view.
        View view = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAutoClose(boolean autoClose) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first. The marquee is then made visible whatever the autoClose value
        // is.
        super.setAutoClose(autoClose);
        ViewUtils.show(adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null. The image-related views this class supplies are the iv_tag view from
        // getImageView and the fl_ad_img group from getBannerContainer.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is resolved at call time, so a layout without fl_ad_img hands null to
        // the renderer.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        // Marked nullable because findViewById yields null when the layout lacks fl_shake_group.
        ViewGroup viewGroup = container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no icon view here, so callers must handle the null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Gives the same resource id on every call and reads no instance fields, so its value does
        // not depend on how far construction has got.
        final int yg_sdk_native_ad_style_10 = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_10;
    }
}
