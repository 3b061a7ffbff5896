/*
 * Supplies the views of one native-ad layout to BaseNativeAdView: getLayoutId names the layout,
 * and each getter finds one child of the inherited container by id. Lookups run on every call with
 * no caching, so results reflect container's current children, and Android's findViewById returns
 * null for an id that is not present. Every method also times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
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

public class NativeAdViewHolder2 extends BaseNativeAdView {

    public NativeAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // The layout must contain every id looked up below for those getters to return non-null
        // views.
        int layout = R.layout.yg_sdk_native_ad_style_5;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // initImage also uses this as the target for banner images.
        ViewGroup out = container.findViewById(R.id.fl_ad_img);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long l = System.currentTimeMillis();
        // May be null, as the @Nullable annotation allows, when the layout has no such group.
        ViewGroup out = container.findViewById(R.id.fl_shake_group);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView out = container.findViewById(R.id.iv_ad_icon);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        // The title comes from tv_ad_icon_name, while getDescriptionView below reads tv_ad_title.
        TextView out = container.findViewById(R.id.tv_ad_icon_name);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public TextView getDescriptionView() {
        long l = System.currentTimeMillis();
        TextView out = container.findViewById(R.id.tv_ad_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public TextView getButtonView() {
        long l = System.currentTimeMillis();
        // This is the same id as getClickView, so the button view is both the call-to-action text
        // and the click target.
        TextView out = container.findViewById(R.id.tv_ad_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        ImageView out = container.findViewById(R.id.iv_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public ImageView findImageView() {
        long l = System.currentTimeMillis();
        // Always returns null, unlike getImageView, which returns the iv_tag view.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImage() {
        long l = System.currentTimeMillis();
        // Wraps the banner container in a BannerImageRenderer and registers it through
        // setListener; if fl_ad_img is not found, the renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        View out = container.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return out;
    }

    @NonNull
    @Override
    public View getClickView() {
        long l = System.currentTimeMillis();
        // Declared @NonNull, so the layout must contain tv_ad_btn; otherwise findViewById would
        // return null despite the annotation.
        View out = container.findViewById(R.id.tv_ad_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719164L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }
}
