/*
 * Defines a native-ad layout variant for BaseNativeAdView that uses the layout
 * R.layout.yg_sdk_native_ad_style_26. Of its view getters, only getClickView, which returns the
 * whole container, and getBannerContainer, which looks up R.id.news_single_img, return views. The
 * title, button, image, description, close and findImageView getters all return null. initImage
 * builds a BannerImageRenderer from the banner container and a corner-radius dimension, then hands
 * it to setListener. Every method reads the clock twice and prints only when the gap between the
 * two reads exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26View extends BaseNativeAdView {

    public NativeAdStyle26View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // The two clock reads are adjacent, so the difference is usually zero or a few
        // milliseconds; the print runs only when that difference exceeds the constant.
        long start_time = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public TextView getButtonView() {
        long start_time = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start_time = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long start_time = System.currentTimeMillis();
        // Returning the container itself makes the whole ad area the click target.
        ViewGroup group = container;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return group;
    }

    @Override
    public ImageView findImageView() {
        long start_time = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start_time = System.currentTimeMillis();
        // Needs the style's layout already inside container: findViewById returns null when the id
        // isn't found, and the cast throws ClassCastException if that view is not a ViewGroup.
        ViewGroup group = (ViewGroup) container.findViewById(R.id.news_single_img);
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start_time = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    
    @Override
    public void initImage() {
        long start_time = System.currentTimeMillis();
        // Calls getBannerContainer, so it has the same ordering rule; the renderer is built afresh
        // on each call, and getDimensionPixelSize converts the corner dimension to whole pixels.
        setListener(new BannerImageRenderer(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    @Override
    public View getCloseButton() {
        long start_time = System.currentTimeMillis();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        long start_time = System.currentTimeMillis();
        // Callers use this id to inflate the layout, which must happen before getBannerContainer
        // can find news_single_img.
        int layoutResId = R.layout.yg_sdk_native_ad_style_26;
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719162L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return layoutResId;
    }
}
