/*
 * Renders a native banner ad by binding the slots of a base native ad view to views looked up by
 * id in a container that the base class supplies. Most getters do a fresh findViewById on each
 * call and keep no cached view. The call button text gets a rounded diagonal gradient built from
 * gradientColors and tinted with textColor; both can be set beforehand through setters, and they
 * take effect the next time getDescriptionView runs. initImage wires a BannerImageRenderer over
 * the banner container and registers it through the base class's setListener. The close button and
 * findImageView slots return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdRender extends BaseNativeAdView {
    /**
     * Default gradient of two ARGB colors, given as signed ints. The setter keeps this array at
     * two or more entries, because GradientDrawable needs at least two stops.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Parsed once per instance from a decoded color string. setTextColor can replace it, and a
     * value of 0 turns tinting off in getDescriptionView.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public BannerAdRender(Context context, ViewGroup container) {
        super(context, container);
    }


    /**
     * The fixed style value is handed to BannerImageRenderer in initImage; changing it changes how
     * the banner image is laid out there.
     */
    @ImageStyle
    public int getImageStyle() {
        long m = System.currentTimeMillis();


        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long m = System.currentTimeMillis();


        // Returns null if the inflated layout has no view with this id.
        TextView result = container.findViewById(R.id.ad_title);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long m = System.currentTimeMillis();


        // The button slot is bound to the view with id ad_des, while getDescriptionView below is
        // bound to ad_btn and styles that view as the button.
        TextView result = container.findViewById(R.id.ad_des);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long m = System.currentTimeMillis();


        ImageView result = container.findViewById(R.id.ad_tag);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getClickView() {
        long m = System.currentTimeMillis();


        View result = container.findViewById(R.id.click_view);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView findImageView() {
        long m = System.currentTimeMillis();


        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This render offers no separate image view; images go through the renderer set up in
        // initImage.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long m = System.currentTimeMillis();


        ViewGroup result = (ViewGroup) container.findViewById(R.id.ad_view_container);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or empty array leaves the current colors unchanged. An array of two or more is stored
     * by reference, so later edits by the caller show up on the next styling. A single color is
     * doubled into a flat two-stop gradient.
     */
    public void setGradientColors(int[] gradientColors) {
        long m = System.currentTimeMillis();


        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // a single color is repeated so the gradient still has two stops
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long m = System.currentTimeMillis();


        TextView textView = container.findViewById(R.id.ad_btn);

        // Given the setter's rule this guard always holds; a new drawable is built on every call,
        // so repeated calls restyle the view again.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The radius is given as 22 dp and converted to pixels, so the rounded ends scale with
            // screen density.
            drawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(drawable);
        }
        // 0 is fully transparent in Android color ints, so it is treated as "keep the layout's own
        // text color".
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImage() {
        long m = System.currentTimeMillis();


        // getBannerContainer is looked up first, so the layout must already be inflated into
        // container before this runs; the style must be set before the renderer is registered as
        // the listener.
        BannerImageRenderer imageRenderer = new BannerImageRenderer(getBannerContainer());
        imageRenderer.setImageStyle(getImageStyle());
        setListener(imageRenderer);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long m = System.currentTimeMillis();


        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close button here, so the base class gets null for this slot.
        return null;
    }

    /**
     * Takes effect only when getDescriptionView is next called. Passing 0 disables tinting.
     */
    public void setTextColor(int textColor) {
        long m = System.currentTimeMillis();


        this.textColor = textColor;

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long m = System.currentTimeMillis();


        ImageView result = container.findViewById(R.id.ad_icon);

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long m = System.currentTimeMillis();


        // The layout resource whose view ids (ad_title, ad_des, ad_btn, ad_tag, ad_icon,
        // click_view, ad_view_container) the getters above look up.
        int result = R.layout.yg_sdk_video_draw_style_layout;

        long n = System.currentTimeMillis() - m;
        if (n > 1710904719167L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
