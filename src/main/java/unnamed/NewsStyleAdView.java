/*
 * Native ad view for layout style 25. It maps the button, image, banner-container and close slots
 * to views in the inflated container, and makes the whole container the click target. The title,
 * description and second image slots stay empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView extends BaseNativeAdView {

    public NewsStyleAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getButtonView() {
        // The button slot is filled by the view whose id is news_title.
        return this.container.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getImageView() {
        return this.container.findViewById(R.id.ad_tag);
    }

    @Override
    @NonNull
    public View getClickView() {
        return this.container;
    }

    @Override
    public ImageView findImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return this.container.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public void initImage() {
        // Installs a renderer on the banner container, rounded with the style-15 corner radius
        // converted to pixels.
        setListener(new BannerImageRenderer(getBannerContainer(), this.container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getCloseButton() {
        return this.container.findViewById(R.id.iv_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_25;
    }
}
