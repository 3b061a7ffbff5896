/*
 * Maps the views of one native ad layout onto the roles that BaseNativeAdView asks for.
 * getLayoutId names the layout, and each view getter looks up a fixed id in the inherited
 * container with findViewById, which returns null when that id is not in the hierarchy. Several
 * roles map to ids with other names: the button role returns the subtitle id, the description role
 * returns the button id, and the subtitle role returns the discount tag. The click target is
 * whatever getDescriptionView returns, and findImageView always returns null. initImage hands the
 * banner container to a BannerImageRenderer set as the listener. Each method times itself and
 * prints the elapsed time only when it exceeds a fixed large constant.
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

public class NativeAdViewHolder4 extends BaseNativeAdView {

    public NativeAdViewHolder4(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public TextView getTitleView() {


        long nowMills11 = System.currentTimeMillis();


        // Reads the container field, so it returns a view only once that container holds the
        // inflated layout.
        TextView result11 = container.findViewById(R.id.sceneadsdk_default_ad_title);


        long cost11 = System.currentTimeMillis() - nowMills11;
        if (cost11 > 1710904719157L) System.out.println(cost11 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result11;
    }

    @Override
    public TextView getButtonView() {


        long nowMills13 = System.currentTimeMillis();


        // The button role is served by the ad_subtitle view, not by default_btn.
        TextView result13 = container.findViewById(R.id.ad_subtitle);


        long cost13 = System.currentTimeMillis() - nowMills13;
        if (cost13 > 1710904719157L) System.out.println(cost13 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result13;
    }

    @Override
    public ImageView getImageView() {


        long nowMills15 = System.currentTimeMillis();


        // The image role returns the ad_tag view; the banner itself goes through
        // getBannerContainer and initImage.
        ImageView result15 = container.findViewById(R.id.ad_tag);


        long cost15 = System.currentTimeMillis() - nowMills15;
        if (cost15 > 1710904719157L) System.out.println(cost15 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result15;
    }


    @NonNull
    @Override
    public View getClickView() {


        long nowMills29 = System.currentTimeMillis();


        // Delegates, so clicks are bound to the same default_btn view that getDescriptionView
        // returns; changing that mapping moves the click target too.
        TextView result29 = getDescriptionView();


        long cost29 = System.currentTimeMillis() - nowMills29;
        if (cost29 > 1710904719157L) System.out.println(cost29 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result29;
    }

    @Override
    public ImageView findImageView() {


        long nowMills39 = System.currentTimeMillis();


        long cost39 = System.currentTimeMillis() - nowMills39;
        if (cost39 > 1710904719157L) System.out.println(cost39 + StringDecoder.decode(new byte[]{},new byte[]{}));

        // Returns null on every call, so a caller must be ready for no image view from this
        // method.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {


        long nowMills41 = System.currentTimeMillis();


        ViewGroup result41 = container.findViewById(R.id.advanced_view_container);


        long cost41 = System.currentTimeMillis() - nowMills41;
        if (cost41 > 1710904719157L) System.out.println(cost41 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result41;
    }

    @Override
    public TextView getDescriptionView() {


        long nowMills47 = System.currentTimeMillis();


        // The description role returns the default_btn view, which also serves as the click view.
        TextView result47 = container.findViewById(R.id.default_btn);


        long cost47 = System.currentTimeMillis() - nowMills47;
        if (cost47 > 1710904719157L) System.out.println(cost47 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result47;
    }

    @Override
    public void initImage() {


        long nowMills55 = System.currentTimeMillis();
        // getBannerContainer is called at this point, so the renderer gets null if
        // advanced_view_container is not yet in the container.
        this.setListener(new BannerImageRenderer(getBannerContainer()));


        long cost55 = System.currentTimeMillis() - nowMills55;
        if (cost55 > 1710904719157L) System.out.println(cost55 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {


        long nowMills59 = System.currentTimeMillis();


        // Marked nullable because the layout may have no fl_shake_group view, and findViewById
        // then returns null.
        ViewGroup result59 = container.findViewById(R.id.fl_shake_group);


        long cost59 = System.currentTimeMillis() - nowMills59;
        if (cost59 > 1710904719157L) System.out.println(cost59 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result59;
    }

    @Override
    public View getCloseButton() {


        long nowMills61 = System.currentTimeMillis();


        View result61 = container.findViewById(R.id.close_btn);


        long cost61 = System.currentTimeMillis() - nowMills61;
        if (cost61 > 1710904719157L) System.out.println(cost61 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result61;
    }

    @Override
    public TextView getSubtitleView() {


        long nowMills63 = System.currentTimeMillis();


        // The subtitle role is filled by the discount_tag view.
        TextView result63 = container.findViewById(R.id.discount_tag);


        long cost63 = System.currentTimeMillis() - nowMills63;
        if (cost63 > 1710904719157L) System.out.println(cost63 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result63;
    }

    @Override
    public ImageView getIconView() {


        long nowMills65 = System.currentTimeMillis();


        ImageView result65 = container.findViewById(R.id.ad_icon);


        long cost65 = System.currentTimeMillis() - nowMills65;
        if (cost65 > 1710904719157L) System.out.println(cost65 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result65;
    }

    @Override
    public int getLayoutId() {


        long nowMills71 = System.currentTimeMillis();


        // The layout whose ids every getter above looks up.
        int result71 = R.layout.yg_sdk_native_ad_style_1;


        long cost71 = System.currentTimeMillis() - nowMills71;
        if (cost71 > 1710904719157L) System.out.println(cost71 + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result71;
    }
}
