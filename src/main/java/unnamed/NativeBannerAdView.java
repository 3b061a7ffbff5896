/*
 * Binds a native ad into a banner layout made of an image container, a title, a tag image and a
 * close button. The description, button and findImageView lookups return null, so the base class
 * gets no views for them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

// Native template of type 38 (yg_sdk_native_ad_style_16): the ad's image as a banner, its title, the ad tag and a close button;
// the whole banner takes the clicks.
public class NativeBannerAdView extends BaseNativeAdView {

    public NativeBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getButtonView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        // The image view given to the base class is the layout's tag image, not the banner
        // picture.
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView findImageView() {
        return null;
    }

    @Override
    public View getClickView() {
        // The banner container doubles as the click view, so the whole banner image takes clicks.
        return getBannerContainer();
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public void initImage() {
        // The banner container is handed to a BannerImageRenderer through setListener to draw the
        // ad's image.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }
}
