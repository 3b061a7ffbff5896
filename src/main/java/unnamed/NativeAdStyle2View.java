/*
 * Binds a native ad to a layout with a title, an ad tag, a default_btn view, a close button and a
 * separate banner container. Each getter looks its view up in the container by resource id on
 * every call instead of caching it. The click view is obtained through getDescriptionView, so both
 * resolve to the same default_btn view. initImage wraps the banner container in a
 * BannerImageRenderer and installs it with setListener, so that container must be present in the
 * layout when initImage runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2View extends BaseNativeAdView {


    public NativeAdStyle2View(Context context, ViewGroup container) {
        super(context, container);
        throw new IllegalStateException(StringDecoder.decode( new byte[] {  }, new byte[] {  } ));
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Found in the container on each call; findViewById gives null if the layout lacks this
        // id.
        final TextView titleView = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return titleView;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because no separate button view is handed out; default_btn is returned by
        // getDescriptionView and getClickView instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot returns the ad tag view; image rendering goes through the banner
        // container in initImage instead.
        final ImageView adTagView = container.findViewById(R.id.ad_tag);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return adTagView;
    }

    @Override
    public @NonNull View getClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates rather than repeating the lookup, so the click target is always the same view
        // as the description, default_btn; changing that id changes both.
        final TextView descriptionView = getDescriptionView();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return descriptionView;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because this template supplies no view through findImageView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This container, not the whole layout, is what initImage hands to the renderer, so only
        // this region is given to BannerImageRenderer.
        final ViewGroup bannerContainer = container.findViewById(R.id.advanced_view_container);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot resolves to default_btn, so whatever the base class writes to the
        // description view lands on that button view.
        final TextView buttonView = container.findViewById(R.id.default_btn);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return buttonView;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called here, so if advanced_view_container is missing from the
        // layout, the renderer is built with null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up by id on every call; null if the layout has no close_btn.
        final View closeButton=container.findViewById(R.id.close_btn);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because this template has no icon view, unlike the icon-only template.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this template; every id looked up above has to exist in it for the
        // getters to return views.
        final int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719151L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return layoutId;
    }
}
