/*
 * Maps each slot of the base native view to a view of its own layout. Each getter searches the
 * container on every call, so it yields null while that layout is not in the container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

// The native template of any style the factory has no template for: the default-ad views of
// yg_sdk_native_ad_style_2 (title, subtitle, button, ad tag, icon, the ad's image, close button).
public class DefaultNativeAdView extends BaseNativeAdView {

    public DefaultNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_2;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getButtonView() {
        return container.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getImageView() {
        // The image slot is filled by the view with the ad tag id.
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView findImageView() {
        // This layout has no second image view, so callers of this slot get null.
        return null;
    }

    @Override
    public View getClickView() {
        // The button doubles as the click view, so both slots point to the same view.
        return getButtonView();
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public void initImage() {
        // Images go into the banner container through a renderer built for that container. Each
        // call sets a new renderer.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }
}
