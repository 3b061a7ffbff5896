/*
 * Fills the slots of a native ad view by looking up views by id in the container field inherited
 * from BaseNativeAdView. getLayoutId gives the layout that must supply those ids; where an id is
 * missing, Android's findViewById returns null and so does the getter. Slot names do not match the
 * ids they return. For example, getButtonView returns ad_subtitle, getSubtitleView returns
 * discount_tag, and getDescriptionView returns default_btn. initImage attaches a
 * BannerImageRenderer to the banner container, so it needs the container to hold the layout
 * already. Each method is wrapped in the same elapsed-time check.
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

public class NativeAdViewHolder3 extends BaseNativeAdView {

    public NativeAdViewHolder3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();


        // The click target comes from getDescriptionView, the default_btn view, so the description
        // slot and the click slot share one view.
        TextView clickView = getDescriptionView();

        long executeTime = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds only when they pass this fixed bound; every method in
        // the class repeats this check.
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();


        // Every id that the getters below look up must exist in this layout; if you swap in
        // another layout, it must carry the same ids.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();


        ImageView iconView = container
                .findViewById(R.id.ad_icon);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();


        // The subtitle slot is filled by the discount_tag view, not by ad_subtitle, which
        // getButtonView returns instead.
        TextView discountTag = container.findViewById(R.id.discount_tag);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discountTag;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();


        View closeButton = container.findViewById(R.id.close_btn);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();


        // Because getClickView delegates here, changing this id also moves the click target.
        TextView defaultButton = container.findViewById(R.id.default_btn);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();


        // initImage passes this group to the renderer, so a layout without advanced_view_container
        // hands the renderer null.
        ViewGroup cont = container.findViewById(R.id.advanced_view_container);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cont;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();


        // The image slot receives the ad_tag view rather than a content image.
        ImageView adTag = container.findViewById(R.id.ad_tag);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();


        // The button slot is filled by the ad_subtitle view.
        TextView subtitle = container.findViewById(R.id.ad_subtitle);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();


        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate image view, so this method returns null on every call and
        // callers must handle that.
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long start = System.currentTimeMillis();


        // This group is optional, as @Nullable marks it; layouts without fl_shake_group yield
        // null.
        ViewGroup vg = container.findViewById(R.id.fl_shake_group);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public void initImage() {
        long start = System.currentTimeMillis();


        // The listener is set up from getBannerContainer at call time, so container must already
        // hold the layout when initImage runs.
        setListener(new BannerImageRenderer(getBannerContainer()));

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();


        // The title id carries a different prefix from the other ids and must also be present in
        // the layout.
        TextView titleView = container.findViewById(R.id.sceneadsdk_default_ad_title);

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904719160L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }
}
