/*
 * Binds a lock-screen native ad layout to the base ad view: each override looks up one child of
 * the inherited container by resource id, and initImage attaches a BannerImageRenderer to the
 * banner container. Every method times its own body with two clock reads and prints the difference
 * only past a fixed threshold. Some roles cross names and ids: the button view is the des view and
 * the description view is the btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerStyle2NativeAd extends BaseNativeAdView{

    public LockerStyle2NativeAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long ts=System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.title);
        long te=System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when the interval exceeds the
        // constant, and the same guard repeats in every method here.
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return titleView;
    }

    @Override
    public TextView getButtonView() {
        long ts=System.currentTimeMillis();
        // Returns the view with id des, while getDescriptionView returns the view with id btn.
        TextView buttonView = container.findViewById(R.id.des);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return buttonView;
    }

    @Override
    public ImageView getImageView() {
        long ts=System.currentTimeMillis();
        ImageView adTagView = container.findViewById(R.id.ad_tag);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adTagView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long ts=System.currentTimeMillis();
        // The click target is whatever getDescriptionView returns, which is the btn view, so
        // clicks register on that view.
        TextView descView = getDescriptionView();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return descView;
    }

    @Override
    public ImageView findImageView() {
        long ts=System.currentTimeMillis();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This layout has no separate image view for findImageView, so callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ts=System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.banner_container);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long ts=System.currentTimeMillis();
        TextView descriptionView = container.findViewById(R.id.btn);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return descriptionView;
    }

    @Override
    public void initImage() {
        long ts=System.currentTimeMillis();
        // The renderer is built from getBannerContainer, so the banner_container view must exist
        // in the container; if the lookup finds nothing, the renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public View getCloseButton() {
        long ts=System.currentTimeMillis();
        // Returns null when the container has no close_btn child, as findViewById does for ids it
        // cannot find.
        View closeButton = container.findViewById(R.id.close_btn);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long ts=System.currentTimeMillis();
        ImageView iconView = container.findViewById(R.id.icon);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long ts=System.currentTimeMillis();
        // Layout resource that the ids looked up above are expected to come from.
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719165L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return layoutId;
    }

}
