/*
 * Binds the views of native ad style 8. The image area acts as a banner container drawn by a
 * BannerImageRenderer, and the title, icon and image-finder slots return null. A marquee is shown
 * or hidden to follow the auto-close flag.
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

/**
 * 原生广告样式8，图片区域作为横幅容器。
 */
public class BannerAdView2 extends BaseNativeAdView {

    /**
     * 控件：跑马灯提示（自动关闭时显示）
     */
    private final View marqueeView = container.findViewById(R.id.adMarqueeView);

    /**
     * constructor, 跑马灯默认隐藏。
     */
    public BannerAdView2(Context context, ViewGroup container) {
        super(context, container);
        // Field initializers run after the base constructor, so the marquee lookup has already
        // happened here. The marquee starts hidden, and the null check covers a layout that lacks
        // it.
        if (marqueeView != null) ViewUtils.hide(marqueeView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }

    @Override
    public ImageView findImageView() {
        // Returns null because this style exposes no image view of its own; initImage draws the
        // picture into the banner container instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        // This is the same view that getClickView returns, so the description text and the click
        // target coincide.
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initImage() {
        // Wraps the banner container in a BannerImageRenderer and registers it through
        // setListener.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        return container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubtitleView() {
        return container.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getButtonView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    @NonNull
    public View getClickView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getImageView() {
        return this.container.findViewById(R.id.iv_tag);
    }

    @Override
    public void setAutoClose(boolean autoClose) {
        super.setAutoClose(autoClose);
        // The marquee is visible only while auto-close is on, and it is toggled after the base
        // class has recorded the flag.
        if (autoClose) ViewUtils.show(marqueeView);
        else ViewUtils.hide(marqueeView);
    }
}
