/*
 * Supplies BaseNativeAdView with the layout and view lookups for one native ad style. Only the
 * banner container, icon, close button and click target resolve to views inside the container. The
 * title, description, image, button and findImageView getters all return null for this style.
 * initImage installs a BannerImageRenderer with rounded corners on the banner container, and the
 * whole container serves as the click area.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView20 extends BaseNativeAdView {

    public NativeAdView20(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource for this style; the ids looked up below in container (news_single_img,
        // iv_ad_icon, close_btn) are searched within the inflated view.
        int result = R.layout.yg_sdk_native_ad_style_20;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // This style exposes no title view, so null is returned.
        TextView result = null;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // This style exposes no description view, so null is returned.
        TextView result = null;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner slot is the ViewGroup with id news_single_img, and findViewById yields null
        // if the container lacks that id.
        ViewGroup result = container.findViewById(R.id.news_single_img);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // No standalone image view here; the creative image goes through the banner renderer set
        // in initImage instead.
        ImageView result = null;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initImage() {
        long start = System.currentTimeMillis();
        // The renderer gets the banner container and a corner radius in pixels, read from the
        // style-15 dimension resource. getBannerContainer performs a fresh lookup on each call.
        setListener(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // This style has no separate call-to-action button view.
        TextView result = null;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon is looked up by id in the container and is null if absent.
        ImageView result = container.findViewById(R.id.iv_ad_icon);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();
        ImageView result = null;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // The close button is looked up by id in the container and is null if absent.
        View result = container.findViewById(R.id.close_btn);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Returns container itself rather than a lookup, so the click target cannot be missing
        // from the layout the way an id lookup can.
        ViewGroup result = container;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719161L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
