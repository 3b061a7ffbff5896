package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

// A native ad template: the inflated layout and the views a native ad (BaseAdView) is bound into.
public interface NativeAdTemplate {
    int getLayoutId();

    Context getContext();

    <T extends ViewGroup> T getRootContainer();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getButtonView();

    ImageView getIconView();

    ImageView getImageView();

    ImageView findImageView();

    // the view that takes the clicks, and the close button; null: the template has none
    default View getClickView() {
        return null;
    }

    default View getCloseButton() {
        return null;
    }

    void setAutoClose(boolean autoClose);

    void setBannerVisible(boolean bannerVisible);

    void setClickable(boolean clickable);

    void setNativeDate(BaseAdView<?> nativeAd);
}
