/*
 * Maps the base native-ad view contract onto layout yg_sdk_native_ad_style_7, finding each slot
 * with findViewById on container. Lookups run on every call and are not cached, so they return
 * null until container holds the inflated layout. getDescriptionView returns tv_ad_btn, the same
 * view as getClickView, while getButtonView returns tv_ad_title. initImage installs a
 * BannerImageRenderer on the fl_ad_img group, and findImageView always returns null.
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

public class NativeAdViewHolder5 extends BaseNativeAdView {

    public NativeAdViewHolder5(Context context, ViewGroup container) {
        // Context and container go straight to the base class; the getters below read the
        // inherited container field.
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout id is a fixed resource; the ids looked up by the other getters must exist in
        // this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon comes from iv_ad_icon and the title text from tv_ad_icon_name, not from
        // tv_ad_title.
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // This is the same view that getClickView returns, so text written as the description ends
        // up on the interactive button.
        TextView view = container.findViewById(R.id.tv_ad_btn); // 交互按钮
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // tv_ad_title is returned as the button view, so button text is written into the title
        // field.
        TextView view = container.findViewById(R.id.tv_ad_title); // 标题（普通文字）
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The getter is annotated NonNull, so the layout must contain tv_ad_btn or callers receive
        // null despite the annotation.
        View view = container.findViewById(R.id.tv_ad_btn); // 交互按钮
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is iv_tag rather than the banner group, which is handled separately by
        // getBannerContainer.
        ImageView view = container.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public ImageView findImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // Returns null on every call; this style wires image content through initImage and the
        // banner container instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return group;
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is evaluated right away, so the layout must already be in container
        // when initImage runs, or the renderer is built with null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        // Marked Nullable, so callers must handle a layout that has no fl_shake_group.
        ViewGroup group = container.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719165L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return group;
    }
}
