/*
 * Supplies the views of the style-1 interstitial layout to BaseBannerRender. Each getter looks up
 * one child by id in container, so container must already hold the layout named by getLayoutId()
 * before they are called. Several slots map to views whose ids differ from the slot name, and
 * getIconView and findImageView return null. initImage registers a NativeAdImageBinder as
 * listener. When ad data arrives, it shows either one large image in the banner container or up to
 * three thumbnails in the small-image row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

/**
 * 自渲染广告视图（插屏样式1布局）
 */
public class BannerAdView extends BaseBannerRender {

    /**
     * Upper bound on thumbnails added by renderLittleImages, so five URLs yield at most three
     * image views and the rest are ignored.
     */
    private static final int maxImages = 3;

    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = (TextView) container.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button slot is filled with the layout's subtitle text view, not with the click
        // button.
        TextView subTitleView = (TextView) container.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public TextView getCountView() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = (TextView) container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot receives the ad-tag image, not the main picture.
        ImageView adTagView = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate image view for this slot, so callers must handle a null
        // result.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The big-image id is cast to ViewGroup, so the view with that id must be a container or a
        // ClassCastException is thrown.
        ViewGroup bannerContainer = (ViewGroup) container.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled with the click-button view.
        TextView clickButton = (TextView) container.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickButton;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer() runs here, so the layout must already be in container when
        // initImage is called. The banner container serves the single-image path, and the
        // little-image LinearLayout serves the multi-image path.
        setListener(new NativeAdImageBinder(getBannerContainer(), (LinearLayout) container.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view exists in this layout, so callers get null.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // @NonNull only holds if the layout contains interction_title_img, because findViewById
        // returns null otherwise.
        View titleImageView = container.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleImageView;
    }

    /**
     * 原生广告图片绑定类：多图时填充小图容器，否则渲染单张大图
     */
    public static class NativeAdImageBinder extends BaseFloatValue {

        /**
         * Target for the single large image, taken from getBannerContainer().
         */
        private ViewGroup container;
        /**
         * Row for thumbnails; if it is null, renderLittleImages adds nothing.
         */
        private LinearLayout littleImageContainer;
        /**
         * Fetched once per binder and reused for every thumbnail it loads.
         */
        private DisplayImageOptions imageOptions = ImageLoaderHelper.getImageLoaderConfig();

        public NativeAdImageBinder(ViewGroup container, LinearLayout littleImageContainer) {
            this.container = container;
            this.littleImageContainer = littleImageContainer;
        }

        @Override
        public void onResult(BaseAdView<?> adDataRef) {
            long startTime = System.currentTimeMillis();
            // A null ad is ignored. A null, empty or one-element URL list goes to the single-image
            // path, for example one URL gives a large image, while two or more give thumbnails.
            if (adDataRef != null) {
                List<String> imageUrls = adDataRef.getImageUrls();
                if (imageUrls == null || imageUrls.size() <= 1) {
                    renderSingleImage(adDataRef);
                } else {
                    renderLittleImages(adDataRef);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSingleImage(BaseAdView<?> renderer) {
            long startTime = System.currentTimeMillis();
            // A new BannerImageRenderer with style 1 is created on each call and given the same ad
            // data, and then the container is made visible.
            BannerImageRenderer imageRenderer = new BannerImageRenderer(container);
            imageRenderer.setImageStyle(1);
            imageRenderer.onResult(renderer);
            ViewUtils.show(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderLittleImages(BaseAdView<?> renderer) {
            long startTime = System.currentTimeMillis();
            if (littleImageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719152L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Cleared first so that a repeated result replaces the thumbnails instead of
                // appending to them.
                littleImageContainer.removeAllViews();
                List<String> imageUrls = renderer.getImageUrls();
                // imageUrls is non-null here because onResult routes only lists longer than one.
                // count is the lesser of the size and 3, for example 2 URLs give 2.
                int count = Math.min(imageUrls.size(), maxImages);
                for (int index = 0; index < count; index++) {
                    String imageUrl = imageUrls.get(index);
                    // Null or empty entries are skipped with no placeholder, so [a, "", c] yields
                    // two views and fewer than count may appear.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageView imageView = new ImageView(littleImageContainer.getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setBackgroundColor(littleImageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                        // Added before reading its layout params so that the LinearLayout assigns
                        // LinearLayout.LayoutParams. Before addView, getLayoutParams returns null
                        // and the field writes below would fail.
                        littleImageContainer.addView(imageView);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Width 104 and side margins 2.5 and 2 pass through
                        // TimedFloatConverter.timedRoundToInt to become ints, while the height
                        // fills the row.
                        layoutParams.width = TimedFloatConverter.timedRoundToInt(104.0f);
                        layoutParams.setMargins(TimedFloatConverter.timedRoundToInt(2.5f), 0, TimedFloatConverter.timedRoundToInt(2.0f), 0);
                        imageView.setLayoutParams(layoutParams);
                        // Loads through the Universal Image Loader singleton with the binder's
                        // shared display options.
                        ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions);
                    }
                }
                // The row is shown even when every URL was empty and no view was added.
                ViewUtils.show(littleImageContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719152L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
