/*
 * Binds a banner render to the views of one fixed interaction layout. Each getter looks up its id
 * in the inherited container field on every call, and findViewById returns null when that id is
 * not in the container's hierarchy. getLayoutId names the layout the ids belong to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle2View extends BaseBannerRender {

    public InteractionStyle2View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public TextView getButtonView() {
        // The button text comes from the des id, while getClickView and getDescriptionView both
        // resolve btn, so click handling and description text share one view.
        return container.findViewById(R.id.des);
    }

    @Override
    public ImageView findImageView() {
        // No view is looked up here, so callers of this getter always receive null.
        return null;
    }

    @Override
    public TextView getCountView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        return container.findViewById(R.id.btn);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_2;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container_inner);
    }

    @Override
    public ImageView getIconView() {
        // The small icon and the ad tag image are separate views, returned by getIconView and
        // getImageView respectively.
        return container.findViewById(R.id.little_icon);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.btn);
    }
}
