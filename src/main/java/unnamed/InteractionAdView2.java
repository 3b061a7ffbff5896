/*
 * Renders one interaction-ad layout by supplying the base banner renderer with the views it fills.
 * Most getters look up a view by id inside the inherited container and return it. The image slots
 * return null and image setup does nothing, so this style shows no main image. setNativeDate first
 * lets the base class bind the ad, then fills a second icon, title and subtitle that exist only in
 * this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

public class InteractionAdView2 extends BaseBannerRender {
    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long hashCode = System.currentTimeMillis();
        // The main title comes from the view with id title; setNativeDate separately fills
        // title_2.
        TextView textView = container.findViewById(R.id.title);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long hashCode = System.currentTimeMillis();
        // The button slot is served by the sub_title text view, not by a button widget.
        TextView textView = container.findViewById(R.id.sub_title);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountView() {
        long hashCode = System.currentTimeMillis();
        // The countdown text uses the count-down-close id in the container.
        TextView textView = container.findViewById(R.id.sceneAdSdk_count_down_close);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long hashCode = System.currentTimeMillis();
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so the base renderer gets no main image view from this layout.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long hashCode = System.currentTimeMillis();
        // The whole bottom_container acts as the click target rather than a single button.
        View view = container.findViewById(R.id.bottom_container);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView findImageView() {
        long hashCode = System.currentTimeMillis();
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Also null, in line with getImageView and the empty initImage.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long hashCode = System.currentTimeMillis();
        // Banner content is placed into the fl_empty_ad_container group.
        ViewGroup bannerContainer = container.findViewById(R.id.fl_empty_ad_container);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long hashCode = System.currentTimeMillis();
        // The description is shown in the tv_view text view.
        TextView textView = container.findViewById(R.id.tv_view);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImage() {
        long hashCode = System.currentTimeMillis();
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long hashCode = System.currentTimeMillis();
        // The close control is the iv_close view.
        View view = container.findViewById(R.id.iv_close);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long hashCode = System.currentTimeMillis();
        // The icon slot handled by the base class is the icon view; the smaller iv_app_icon_small
        // is filled in setNativeDate.
        ImageView imageView = container.findViewById(R.id.icon);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long hashCode = System.currentTimeMillis();
        // Names the layout resource whose ids all the getters above look up.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeAd) {
        long hashCode = System.currentTimeMillis();
        // The base class binds its fields first, and the extra views are filled afterwards. With a
        // null ad, only this call runs.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            ImageView iconView = container.findViewById(R.id.iv_app_icon_small);
            // The small icon is loaded by the universal image loader, using the string returned by
            // getCallToAction as the image address.
            ImageLoader.getInstance().displayImage(nativeAd.getCallToAction(), iconView, ImageLoaderHelper.getImageLoaderConfig());
            TextView titleView = container.findViewById(R.id.title_2);
            // title_2 shows the ad's app name.
            titleView.setText(nativeAd.getAppName2());

            TextView buttonView = container.findViewById(R.id.sub_title_2);
            // sub_title_2 is set to the value of getIconUrl, shown as text.
            buttonView.setText(nativeAd.getIconUrl());
        }
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904719157L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
