/*
 * Binds the views of one native ad layout for a base ad-view class. The constructor looks up a
 * marquee view in the container and styles it. Each override returns one child of that container
 * by resource id, or returns the layout id itself. Every method wraps its work in the same guard:
 * it measures elapsed milliseconds with System.currentTimeMillis and prints only when that value
 * exceeds a fixed constant. setAutoClose makes the marquee visible after the base class has
 * handled the flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdBannerHolder extends BaseNativeAdView {

    /**
     * Kept as a plain View and cast to AdMarqueeView only inside the null check below; it is null
     * when the layout has no adMarqueeView id.
     */
    private final View adMarquee;

    public AdBannerHolder(Context context, ViewGroup container) {
        super(context, container);
        // Runs after super(...), so the inherited container field is already set. findViewById
        // returns null when the id is absent from the layout.
        adMarquee = this.container.findViewById(R.id.adMarqueeView);
        // Guards the casts so a layout without the marquee does not throw. The two color arrays
        // that follow have three entries each, and every value is a negative int because its alpha
        // byte is 0xFF.
        if (adMarquee != null) {
            ((AdMarqueeView) adMarquee).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarquee).setMultiColors(
                    new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484}
            );
        }
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        
        // The title comes from tv_ad_title. The millisecond difference below covers only this
        // lookup.
        TextView __result_value =  container.findViewById(R.id.tv_ad_title);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        // Output appears only when the elapsed milliseconds exceed this fixed constant.
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public TextView getButtonView() {
        long nanoTime = System.currentTimeMillis();
        
        // The button view maps to tv_ad_desc. getClickView and getDescriptionView both map to
        // tv_ad_btn, and callers receive these ids as written.
        TextView __result_value =  container.findViewById(R.id.tv_ad_desc);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public ImageView getImageView() {
        long nanoTime = System.currentTimeMillis();
        
        ImageView __result_value =  container.findViewById(R.id.iv_tag);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @NonNull
    @Override
    public View getClickView() {
        long nanoTime = System.currentTimeMillis();
        
        View __result_value =  container.findViewById(R.id.tv_ad_btn);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public void setAutoClose(boolean autoClose) {
        long nanoTime = System.currentTimeMillis();
        
        super.setAutoClose(autoClose);
        // Runs after super.setAutoClose, so the marquee is shown whatever autoClose is. The field
        // is passed as it is, including null when the layout lacks the marquee.
        ViewUtils.show(adMarquee);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView findImageView() {
        long nanoTime = System.currentTimeMillis();
        
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so callers of findImageView get no image view from this holder.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        
        // The generic findViewById casts to ViewGroup here. A view at fl_ad_img that is not a
        // ViewGroup would throw ClassCastException on this assignment.
        ViewGroup __result_value =  container.findViewById(R.id.fl_ad_img);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public TextView getDescriptionView() {
        long nanoTime = System.currentTimeMillis();
        
        // Uses the same id as getClickView, so the description text and the click target are a
        // single view.
        TextView __result_value =  container.findViewById(R.id.tv_ad_btn);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public void initImage() {
        // initImage does nothing except run the timing guard.
        long nanoTime = System.currentTimeMillis();
        
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long nanoTime = System.currentTimeMillis();
        
        View __result_value =  container.findViewById(R.id.close_btn);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        
        ImageView __result_value =  container.findViewById(R.id.tv_ad_icon);
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        
        // The layout this holder describes. Every id looked up above has to exist in it, or the
        // matching getter returns null.
        int __result_value =  R.layout.yg_sdk_native_ad_style_28;
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719162l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

}
