/*
 * Renders a native ad as one item in a video home list. The whole container is the click target,
 * and a title and an image area come from the item layout. The close view is found by id so the
 * inherited close handling can show and wire it. The getters for the button, description, icon and
 * separate image views all return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdView extends BaseNativeAdView {
    public VideoListAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();
        // This is the only text element this layout hands to the base class.
        TextView view = container.findViewById(R.id.title);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public @NonNull
    View getClickView() {
        long begin = System.currentTimeMillis();
        // The whole item container is offered as the click target rather than a child view. It is
        // non-null as long as the superclass has set container.
        ViewGroup viewGroup = container;
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView findImageView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        // The image area also serves as the banner container, and initImage passes this same group
        // to BannerImageRenderer.
        ViewGroup viewGroup = container.findViewById(R.id.image_container);

        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImage() {
        long begin = System.currentTimeMillis();
        // Replaces the inherited image setup with a BannerImageRenderer built on the
        // image_container group. If that id is missing, getBannerContainer returns null and the
        // renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long begin = System.currentTimeMillis();
        // BaseNativeAdView.setNativeDate makes this view visible and attaches the close action to
        // it. If the layout lacks the id, null is returned and the ad gets no close action.
        View view = container.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long begin = System.currentTimeMillis();
        // The ids looked up above are expected to be in this layout, because findViewById returns
        // null for any that are missing.
        int i = R.layout.yg_sdk_video_home_list_ad_item;
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

}
