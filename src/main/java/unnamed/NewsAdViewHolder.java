/*
 * Gives a banner render the views of one news-style ad layout: getLayoutId names the layout, and
 * each getter looks its view up by id inside the container passed to the constructor. The count,
 * subtitle and findImageView slots return null because this layout has no view for them. The click
 * target is the same view as the description, and initImage builds an image renderer over the
 * banner container and registers it with setListener. Every getter repeats findViewById on each
 * call, so the layout must already be inflated into container or the lookups return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends BaseBannerRender {
    public NewsAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot maps to the news_title view.
        TextView textView = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button slot is filled by the view with id news_info, not a button-named id.
        TextView textView = container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The main image slot maps to the ad_tag view.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks bind to whatever getDescriptionView returns, the default_btn view; the NonNull
        // promise holds only if that id exists in the inflated layout.
        long startTime = System.currentTimeMillis();
        TextView descriptionView = getDescriptionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // initImage passes this group to the renderer, so the layout must contain news_single_img
        // for the image to have a parent.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot uses the default_btn id.
        TextView textView = container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        Resources res = container.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels, e.g. 7.6px becomes 8, and
        // the same value is passed as both of the renderer's first two size arguments.
        int fixedHeight = res.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageRenderer render = new BannerImageRenderer(getBannerContainer(), fixedHeight, fixedHeight, 0, 0);
        render.setImageStyle(1);
        // A new renderer is created on every initImage call and handed to the base render through
        // setListener.
        setListener(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up as a plain View, so any view type with id close_btn
        // works.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
