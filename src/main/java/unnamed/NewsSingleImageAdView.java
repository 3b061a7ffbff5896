/*
 * Maps the ids of one news ad layout, made of a title, an info label, a description and a single
 * banner image, onto the view getters of BaseNativeAdView. Each lookup searches the inherited
 * container with findViewById, so it yields null until that container holds the layout named by
 * getLayoutId. initImage builds its renderer from getBannerContainer, so the same ordering applies
 * there. Slots that this style lacks return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

// Every member times itself and only prints when the elapsed time exceeds an unreachable threshold.
public class NewsSingleImageAdView extends BaseNativeAdView {

    /**
     * Keeps no state of its own; every getter reads the container that the superclass holds.
     */
    public NewsSingleImageAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textview = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textview;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // The button slot is bound to the news_info label and not to the tv_btn view, which
        // getDescriptionView returns instead.
        TextView textview = container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textview;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image slot, so callers must handle null here and in
        // findImageView.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Delegates to getDescriptionView, so clicks are taken on the tv_btn view, and that same
        // instance backs both slots.
        TextView textview = getDescriptionView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textview;
    }

    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner container is the only image target; initImage relies on this lookup.
        ViewGroup viewgroup = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewgroup;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // If tv_btn is missing, this returns null, and so does getClickView, despite its @NonNull
        // mark.
        TextView textview = container.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textview;
    }

    @Override
    public void initImage() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels, for example 4dp at
        // density 2.0 gives 8. The renderer then receives the banner container and that radius.
        setListener(new BannerImageRenderer(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without a close button view, dismissal has to come from outside this view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every id looked up above must exist in this layout, or the matching getter returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719159L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
