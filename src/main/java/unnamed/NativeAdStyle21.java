/*
 * Maps the style 21 native ad layout onto the base ad view with a reduced set of parts. The title,
 * image, close button, icon and findImageView all return null, leaving only a button, a
 * description, a banner container and the click view. initImage wires a BannerImageRenderer to the
 * news_single_img container. Each method is wrapped in the same elapsed-time check as the other
 * style, with its own threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle21 extends BaseNativeAdView {
    public NativeAdStyle21(Context context, ViewGroup container) {
        super(context, container);
    }
    @Override
    public TextView getTitleView() {
        long ts=System.currentTimeMillis();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This style has no title view, so callers must handle null.
        return null;
    }
    @Override
    public TextView getButtonView() {
        long ts=System.currentTimeMillis();
        // The button role is filled by the view with id sceneadsdk_default_ad_title.
        TextView buttonView = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return buttonView;
    }
    @Override
    public ImageView getImageView() {
        long ts=System.currentTimeMillis();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
    @Override
    @NonNull
    public View getClickView() {
        long ts=System.currentTimeMillis();
        // Clicks go to the default_btn view returned by getDescriptionView, so that view must be
        // present for the NonNull contract to hold.
        TextView actionView = getDescriptionView();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return actionView;
    }
    @Override
    public ImageView findImageView() {
        long ts=System.currentTimeMillis();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long ts=System.currentTimeMillis();
        // news_single_img serves as the banner container that initImage hands to the renderer.
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bannerContainer;
    }
    @Override
    public TextView getDescriptionView() {
        long ts=System.currentTimeMillis();
        TextView descView = container.findViewById(R.id.default_btn);
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return descView;
    }
    @Override
    public void initImage() {
        long ts=System.currentTimeMillis();
        // Depends on getBannerContainer, so the renderer gets null if news_single_img is absent
        // from the container.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public View getCloseButton() {
        long ts=System.currentTimeMillis();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This layout has no close button, so null is returned.
        return null;
    }
    @Override
    public ImageView getIconView() {
        long ts=System.currentTimeMillis();
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
    @Override
    public int getLayoutId() {
        long ts=System.currentTimeMillis();
        // Layout resource that the ids looked up above are expected to come from.
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719161L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return layoutId;
    }
}
