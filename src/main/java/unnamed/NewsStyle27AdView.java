/*
 * Supplies one native ad layout's views to its base class. getLayoutId names the layout resource
 * for this style, and the other getters look up child views by id inside the container field held
 * by the base class. The title, description, close button and findImageView slots return null
 * because this style does not fill them. initImage wraps the result of getBannerContainer in a
 * BannerImageRenderer and registers it as the listener, so that lookup must resolve before images
 * are drawn.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle27AdView extends BaseNativeAdView {
    public NewsStyle27AdView(Context context, ViewGroup container) {

        // Passes the context and container straight to the base class; every lookup below searches
        // that container.
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so callers of getTitleView must accept null.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // The button slot reuses the view with the news_title id; no separate button view is
        // looked up in this layout.
        TextView buttonView = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image slot returns the ad_tag view, while the banner image is handled through
        // getBannerContainer and initImage.
        ImageView adTagView = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Returns the container itself rather than a child lookup, so the whole ad area is the
        // click target.
        ViewGroup clickView = container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the container has no news_single_img view, and initImage
        // would then hand null to the renderer.
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImage() {
        long start = System.currentTimeMillis();
        // Builds a new renderer on every call, bound to whatever getBannerContainer returns at
        // that moment.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
