/*
 * Supplies the views for a native news ad laid out with yg_sdk_native_ad_style_12, looking each
 * one up by id in the inherited container. The title goes to news_info, the button to news_title
 * and the description to tv_btn, and the click target is that same tv_btn view. The image,
 * found-image and close-button slots return null, so callers must cope without them. initImage
 * attaches a BannerImageRenderer to the news_single_img group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdViewHolder extends BaseNativeAdView {

    public NewsNativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long entryTime = System.currentTimeMillis();

        // The title slot maps to the news_info view, not news_title; news_title serves as the
        // button view below.
        TextView result = container.findViewById(R.id.news_info);

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public TextView getButtonView() {
        long entryTime = System.currentTimeMillis();

        TextView result = container.findViewById(R.id.news_title);

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ImageView getImageView() {
        long entryTime = System.currentTimeMillis();

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        // This layout supplies no image view; picture content is drawn through the banner
        // container set up in initImage.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long entryTime = System.currentTimeMillis();

        // Reuses getDescriptionView, so clicks are bound to tv_btn alone, and any change to that
        // id moves the click target too.
        View ctaView = getDescriptionView();

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return ctaView;
    }

    @Override
    public ImageView findImageView() {
        long entryTime = System.currentTimeMillis();

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long entryTime = System.currentTimeMillis();

        // The local variable shadows the inherited container field, so this.container is required
        // here; a bare container would name the local that is still being declared.
        ViewGroup container = this.container.findViewById(R.id.news_single_img);

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return container;
    }

    @Override
    public TextView getDescriptionView() {
        long entryTime = System.currentTimeMillis();

        TextView result = container.findViewById(R.id.tv_btn);

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public void initImage() {
        long entryTime = System.currentTimeMillis();

        // Wraps the news_single_img group from getBannerContainer in a new BannerImageRenderer and
        // registers it through setListener on every call.
        setListener(new BannerImageRenderer(getBannerContainer(), true));

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long entryTime = System.currentTimeMillis();

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        // This layout has no close button, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        long entryTime = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_native_ad_style_12;

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719158L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return layoutId;
    }
}
