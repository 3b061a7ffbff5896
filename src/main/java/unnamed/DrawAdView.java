/*
 * A banner render variant that maps view ids from its layout onto the slots BaseBannerRender asks
 * for. It also keeps the bottom button pulsing. The bottom button serves as the description view
 * and as the click target. findImageView returns null, getImageStyle reports style 1, and the
 * ad_tag view fills the getImageView slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class DrawAdView extends BaseBannerRender {

    private final TextView bottomButton;

    public DrawAdView(Context context, ViewGroup container) {
        super(context, container);
        // The lookup must come after super, because that call sets up this.container.
        bottomButton = this.container.findViewById(R.id.bottom_btn);

        // 底部按钮循环缩放
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The button scales from 90% to 105% around its center, then reverses each repeat,
        // forever. Each leg lasts 200 ms, so one grow-and-shrink cycle takes 400 ms.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200L);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getDescriptionView() {
        // The description slot returns the animated bottom button, not a text block. getClickView
        // depends on this.
        return bottomButton;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public TextView getButtonView() {
        // The button slot maps to the sub_title view, not to the bottom button.
        return container.findViewById(R.id.sub_title);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.icon);
    }

    @Override
    public ImageView findImageView() {
        return null;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public TextView getCountView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are registered on the pulsing bottom button.
        return getDescriptionView();
    }
}
