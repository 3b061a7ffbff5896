/*
 * Supplies the views for a native ad shown with the yg_sdk_native_ad_style_22 layout. The
 * container from the base class serves as both click target and banner container. The close button
 * and the icon are looked up by id inside that container. Title, button, image and description
 * views come back null, and initImage does nothing. Each method times its own body and prints only
 * when the elapsed time exceeds its fixed threshold, so timing never changes what is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleView extends BaseNativeAdView {


    /**
     * Passes both arguments to the base view, which supplies the container field that later
     * lookups use.
     */
    public NativeAdStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * No title view exists in this style; callers get null and must handle it.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * The whole container is the click target, so a tap anywhere in the ad counts.
     */
    @NonNull
    @Override
    public View getClickView(){
        long startTime = System.currentTimeMillis();
        ViewGroup group = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the same container as getClickView, so banner content and clicks share one view.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * No image setup is needed for this style; only the timing check runs.
     */
    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById searches the container's hierarchy and returns null when no view has the
        // close_btn id.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon is whatever iv_ad_icon view the container holds; null if the layout has none.
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Gives the base view the layout resource for this style.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
