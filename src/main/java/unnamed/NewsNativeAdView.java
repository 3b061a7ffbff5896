/*
 * Binds the views a BaseNativeAdView subclass must supply to the layout yg_sdk_native_ad_style_14.
 * The title, click area, close button and image banner container are looked up by id in the
 * inherited container, while the button, image and description views are returned as null.
 * initImage builds a BannerImageRenderer over the banner container and registers it through
 * setListener. Every method brackets its body with two currentTimeMillis readings and prints only
 * when their difference passes a fixed threshold; that bracket never changes what the method
 * returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseNativeAdView {
    public NewsNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // Looked up on every call rather than kept in a field, so the result follows whatever view
        // currently fills the container.
        TextView textView = container.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1710904719159L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1710904719159L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No button is bound for this style, so callers receive null and must handle its absence.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904719159L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image view is bound here, as with findImageView and getDescriptionView; the picture
        // is drawn through the banner container that initImage hands to BannerImageRenderer.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // The news_info area, not a dedicated button, serves as the click target for this style.
        View findViewById = container.findViewById(R.id.news_info);
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904719159L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView findImageView() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1710904719159L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // Holds the banner image; initImage passes the result of this same lookup to
        // BannerImageRenderer.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1710904719159L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i = currentTimeMillis2 - currentTimeMillis;
        if (i > 1710904719159L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImage() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // Calls getBannerContainer again, so the renderer gets whatever view news_single_img
        // resolves to at this moment; if that id is absent, findViewById yields null and the
        // renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1710904719159L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // The close control is found by close_btn on each call, like the other lookups.
        View findViewById = container.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1710904719159L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis(); // 代码执行前
        // The lookups above depend on this layout containing news_title, news_info,
        // news_single_img and close_btn; changing the layout requires keeping those ids.
        int i = R.layout.yg_sdk_native_ad_style_14;
        long currentTimeMillis2 = System.currentTimeMillis(); // 代码执行后
        long i2 = currentTimeMillis2 - currentTimeMillis;
        if (i2 > 1710904719159L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
