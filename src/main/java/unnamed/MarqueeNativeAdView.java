/*
 * Fills a native ad layout with a running marquee effect, finding its parts by id inside the
 * container that the base class stores. The constructor looks up the marquee view, styles it by
 * the style number and hides it. setAutoClose later shows it, after the base handling has run.
 * Most getters do one findViewById on the container and cast the result, while the title, image
 * and icon getters return null. initImage passes the banner container to a BannerImageRenderer
 * through setListener.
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

/**
 * 广告View-跑马灯动效
 */
public class MarqueeNativeAdView extends BaseNativeAdView {

    /**
     * Held as a plain View and cast to AdMarqueeView where it is used; it is null when the
     * container has no adMarqueeView, and then the constructor skips all styling.
     */
    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup container, int style) {
        super(context, container);
        // this.container is only usable after super(context, container) has run, so this lookup
        // must stay after the super call.
        marqueeView = this.container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Only styles 2 and 3 set colors; any other style number sets the style alone and
            // keeps the view's own colors.
            if (style == 2) {
                // Both stops are the same color, so the gradient draws as one flat shade.
                int[] gradientColor = {0xFFFFCC00, 0xFFFFCC00};
                ((AdMarqueeView) marqueeView).setColors(gradientColor);
            } else if (style == 3) {
                // This array and colorX below are passed together, three colors each, to
                // setMultiColors.
                int[] color = {0xFFFF639F, 0xFFF74DFF, 0xFF9471FD};
                int[] colorX = {0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F};
                ((AdMarqueeView) marqueeView).setMultiColors(color, colorX);
            }
            // The marquee starts hidden and is only shown once setAutoClose is called.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no title view, so callers always get null here.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The id looked up is tv_ad_title, even though the method returns the button view.
        TextView view = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_tag);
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
        // getDescriptionView looks up this same tv_ad_btn id, so the click view and the
        // description view are one widget.
        View view = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAutoClose(boolean isAutoClose) {
        long startTime = System.currentTimeMillis();
        super.setAutoClose(isAutoClose);
        // Runs after super.setAutoClose, so the marquee appears only once the base class has
        // applied the auto-close setting.
        ViewUtils.show(marqueeView);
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
        // Returns null always, as getImageView is the lookup that finds iv_tag.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner image is rendered into this group; initImage reads it through this getter.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        // The renderer is built with whatever getBannerContainer returns at this moment, so
        // fl_ad_img must already be in the container when initImage is called.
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
        // Declared @Nullable: the result is null when the container has no fl_shake_group.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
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
        // No icon view in this layout; callers always get null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Resource id of the layout for this marquee style, returned without any lookup in the
        // container.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
