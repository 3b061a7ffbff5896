/*
 * Maps a news-style native ad layout onto the view slots that BaseNativeAdView asks for.
 * getLayoutId names the layout, and the lookups find the button, close and banner views in
 * container by id. The title, description and image slots return null. initImage wraps the banner
 * container in a BannerImageRenderer and registers it with setListener. Every method brackets its
 * work with System.currentTimeMillis and prints the elapsed time with a decoded suffix only above
 * a fixed threshold. The return value never depends on that check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 新闻资讯类型的信息流广告
 *
 */
public class NewsNativeAdView2 extends BaseNativeAdView {
    /**
     * The title slot is left empty for this style. The timing check below is the same one repeated
     * in every method.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return null;
    }

    /**
     * The button slot is filled by the view with id news_title. findViewById returns null if
     * container does not hold the inflated layout from getLayoutId.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return view;
    }

    /**
     * Both getImageView and findImageView return null. Image display goes through the banner
     * container set up in initImage instead.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return null;
    }

    /**
     * Returns null when no view with id close_btn is found in container.
     */
    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return view;
    }

    public NewsNativeAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView findImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return null;
    }

    /**
     * Looked up fresh on each call. initImage also calls it, so the renderer gets whatever
     * news_single_img view is in container at that moment.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return null;
    }

    /**
     * If the banner view is not yet in container, the renderer is built with a null container.
     */
    @Override
    public void initImage() {
        long start = System.currentTimeMillis();
        this.setListener(new BannerImageRenderer(this.getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        ViewGroup group = container;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return group;
    }

    /**
     * The layout in which all the ids looked up above must exist.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710904719161L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }

        return layoutId;
    }
}
