/*
 * Binds a native ad to a template layout whose only looked-up element is an icon. getLayoutId
 * names the layout, and getIconView finds the icon inside the container; the click view and the
 * banner container are both the whole container. The title, button, image, description and close
 * getters return null, and initImage does nothing, so this template gives the base class none of
 * those views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle24View extends BaseNativeAdView{
    /**
     * The container is kept by the base class, and getIconView searches it, so it must already
     * hold the getLayoutId layout before the icon is looked up.
     */
    public NativeAdStyle24View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because this template supplies no title view.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // No separate action button; clicks are taken by the whole container, see getClickView.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because this template shows no main image view, only the icon.
        return null;
    }

    @Override
    public @NonNull View getClickView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // The whole container is the click target, so a tap anywhere on the ad counts, not only on
        // one child view.
        return container;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null for the same reason as getImageView: there is no image slot to find.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return container; // no image in this template: the ad is bound to the whole layout (BaseNativeBanner tags and binds the banner container)
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because no description text view exists in this template.
        return null;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        // Left empty because there is no image to render; the other template in this package
        // installs a BannerImageRenderer at this point instead.
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        // Null because the layout offers no close button view to hand back.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The lookup runs on every call instead of being stored, and findViewById returns null if
        // the inflated layout has no iv_ad_icon.
        ImageView iconView=(ImageView)container.findViewById(R.id.iv_ad_icon);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this template; the iv_ad_icon id used by getIconView has to exist in
        // it.
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904719162L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return layoutId;
    }
}
