/*
 * News-style ad template bound to a fixed layout resource, exposing only a title view and a banner
 * container from it. The remaining view getters return null. The banner container doubles as the
 * click target and hosts the BannerImageRenderer created in initImage. Unlike
 * BaseBannerRender.initImage, this initImage applies no image style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerView extends BaseNativeAdView{


    /**
     * Views are looked up in container on each getter call, so container must already hold the
     * layout from getLayoutId before the getters are used.
     */
    public NewsBannerView(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns null if the layout has no view with the news_title id.
            return container.findViewById(R.id.news_title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        try {
            // This template has no action button.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        try {
            // Both image getters return null; image content goes through the BannerImageRenderer
            // created in initImage.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        try {
            // Declared NonNull, so the layout must contain news_single_img; the whole banner area
            // is the click target.
            return getBannerContainer();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // Same view as getClickView, so clicks and image rendering share one container.
            return container.findViewById(R.id.news_single_img);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        try {
            // There is no getImageStyle step here, so the renderer keeps its default style.
            setListener(new BannerImageRenderer(getBannerContainer()));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        try {
            // This template offers no close button.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        try {
            // This layout must define news_title and news_single_img for the getters above to
            // return views.
            return R.layout.yg_sdk_native_ad_style_13;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
