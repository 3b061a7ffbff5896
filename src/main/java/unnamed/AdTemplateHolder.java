/*
 * Binds a native ad template to one fixed layout. getLayoutId names the layout, and the accessors
 * find the title, button, image, banner container and shake group inside the inherited container
 * by resource ID. The description, icon, logo and alternate image slots return null, and the whole
 * container is the click target. initImage builds a BannerImageRenderer on the banner container
 * and passes it to setListener, so it relies on that lookup. Each method apart from the
 * constructor wraps its body in a timing check that prints only when the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * Every returned view comes from container, which the superclass holds, so a lookup returns null
 * whenever container has no view with the given ID.
 */
public class AdTemplateHolder extends  BaseNativeAdView{

    /**
     * Passes both arguments straight to BaseNativeAdView; no lookup happens here, and each
     * accessor searches container only when it is called.
     */
    public AdTemplateHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // The finally block runs after the return value has been computed, so the check covers the
        // whole lookup; it prints only when the elapsed milliseconds exceed the constant.
        final long startTime = System.currentTimeMillis();
        try {
            // findViewById gives null for an absent ID, and the cast lets null through, but a view
            // of another type under this ID throws ClassCastException.
            return (TextView) container.findViewById(R.id.sceneadsdk_default_ad_title);
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        try {
            return (TextView)container.findViewById(R.id.ad_subtitle);
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The image slot is filled by the ad_tag view, while findImageView below always
            // returns null.
            return (ImageView) container.findViewById(R.id.ad_tag);
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public @NonNull View getClickView() {
        final long startTime = System.currentTimeMillis();
        try {
            // Returning container itself makes a tap anywhere in the template count as an ad
            // click; this is the only accessor that does no lookup.
            return container;
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView findImageView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        try {
            // initImage hands this result to BannerImageRenderer, so a layout without
            // advanced_view_container gives the renderer null.
            return (ViewGroup) container.findViewById(R.id.advanced_view_container);
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        final long startTime = System.currentTimeMillis();
        try {
            // This layout has no separate description view, so the slot is always empty;
            // getAdLogoView and getIconView below do the same for the logo and icon.
            return null;
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initImage() {
        final long startTime = System.currentTimeMillis();
        try {
            // Looks up the banner container at call time, so the renderer is bound to whatever
            // that view is when initImage runs.
            setListener(new BannerImageRenderer(getBannerContainer()));
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        final long startTime = System.currentTimeMillis();
        try {
            // Marked @Nullable because a layout without fl_shake_group yields null here.
            return (ViewGroup) container.findViewById(R.id.fl_shake_group);
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public View getAdLogoView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        try {
            // Every ID looked up above must exist in this layout with a matching view type; a
            // replacement layout has to keep those IDs and types.
            return R.layout.yg_sdk_native_ad_style_17;
        }finally {
            if(System.currentTimeMillis() - startTime > 1710904719160L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }
}
