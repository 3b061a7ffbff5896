/*
 * Gives a native ad view its layout, yg_sdk_native_ad_style_no_banner, for the BaseNativeAdView
 * base class. Each getter looks up one view role by resource id inside the base class's container
 * field. Some roles share views: the click target is the same view as the description. Image
 * loading does nothing here, and findImageView returns null. So the base class gets an icon, title
 * and tag but no large image from this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends BaseNativeAdView {

    /**
     * Both arguments go straight to the base class, which provides the container field that every
     * lookup below searches.
     */
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long _e_f = System.currentTimeMillis();
        try {
            // Every id looked up below must exist in this layout. Otherwise findViewById returns
            // null for that role.
            return R.layout.yg_sdk_native_ad_style_no_banner;
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long _e_f = System.currentTimeMillis();
        try {
            // This adds nothing to the base class's data binding. The override only passes the
            // call on.
            super.setNativeDate(baseAdView);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initImage() {
        long _e_f = System.currentTimeMillis();
        // This is left empty, so this layout loads no image while it is being set up.
        try {
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long _e_f = System.currentTimeMillis();
        try {
            // The close control is the view with id close_btn. It is null if the layout does not
            // include that id.
            return container.findViewById(R.id.close_btn);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _e_f = System.currentTimeMillis();
        try {
            // The whole container is returned as the banner area, not a child view inside it.
            return container;
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long _e_f = System.currentTimeMillis();
        try {
            // The title text comes from the view with id title.
            return container.findViewById(R.id.title);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long _e_f = System.currentTimeMillis();
        try {
            // The ad icon is the view with id icon.
            return container.findViewById(R.id.icon);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long _e_f = System.currentTimeMillis();
        try {
            // The description role points to the view with id btn. getClickView returns this same
            // view.
            return container.findViewById(R.id.btn);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        long _e_f = System.currentTimeMillis();
        try {
            // The button role points to the view with id sub_title, not btn.
            return container.findViewById(R.id.sub_title);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long _e_f = System.currentTimeMillis();
        try {
            // The image role points to the view with id ad_tag.
            return container.findViewById(R.id.ad_tag);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long _e_f = System.currentTimeMillis();
        try {
            // Clicks are tied to the btn view through getDescriptionView. The NonNull promise
            // holds only if the layout contains btn.
            return getDescriptionView();
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView findImageView() {
        long _e_f = System.currentTimeMillis();
        try {
            // This always returns null, so callers of findImageView must handle the case where
            // there is no image view.
            return null;
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904719166L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
