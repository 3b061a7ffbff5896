/*
 * Interstitial ad view built from a fixed layout. Its bottom button pulses with a repeating scale
 * animation, shows the advertiser name and serves as the click view. An inner countdown callback
 * updates a text view and, when time runs out, swaps the countdown title for a scene title image.
 * The constructor looks up views on the base class's container, initView registers the callback,
 * and setNativeDate fills the button text after the base class handles the data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 带倒计时标题和底部按钮的插屏样式
 */
public class CountdownInteractionView extends BaseBannerRender {

    private TextView bottomBtn;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public
    CountdownInteractionView(
            Context context,
            ViewGroup container) {
        // Lookups use the container held by the base class; a missing id leaves the field null,
        // and bottomBtn is dereferenced at the end of this constructor.
        super(context, container);
        bottomBtn = this.container.findViewById(
                R.id.bottom_btn);
        countdownTitleLayout =
                this.container.findViewById(
                        R.id.ll_countdown_title);
        sceneTitleImage =
                this.container.findViewById(
                        R.id.scene_title_iv);
        // The button scales between 90% and 100% of its size around its own center, reversing
        // every 200 ms without end, which gives a steady pulse.
        ScaleAnimation scaleAnia =
                new ScaleAnimation(0.9f, 1f,
                        0.9f, 1f, Animation
                        .RELATIVE_TO_SELF,
                        .5f,
                        Animation
                                .RELATIVE_TO_SELF,
                        .5f);
        scaleAnia.setRepeatMode(Animation.REVERSE)
        ;
        scaleAnia.setRepeatCount(Animation
                .INFINITE);
        scaleAnia.setInterpolator(
                new AccelerateDecelerateInterpolator());
        scaleAnia.setDuration(200);
        bottomBtn.setAnimation(scaleAnia);
        scaleAnia.start();
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return null;
    }

    @Nullable
    @Override
    public TextView getButtonView() {
        // The view reported as the button is the sub-title; bottomBtn is reported as the
        // description and click view instead.
        return container.findViewById(
                R.id.sceneadsdk_sub_title);
    }

    @Nullable
    @Override
    public TextView getCountView() {
        return container.findViewById(
                R.id.native_interction_countdown_text);
    }

    @Nullable
    @Override
    public ImageView getImageView() {
        return container.findViewById(
                R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        return bottomBtn;
    }

    @Nullable
    @Override
    public ImageView findImageView() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(
                R.id.advanced_view_container);
    }

    @Override
    public void initView() {
        // getCountView may return null; the callback accepts that but then does nothing on
        // position changes, so the title swap never happens either.
        setRenderListener(
                new CountdownCallback
                        (getCountView
                                ()));
    }

    @Nullable
    @Override
    public TextView getDescriptionView() {
        return container.findViewById(
                R.id.bottom_btn);
    }


    @Override
    public View getCloseButton() {
        return container.findViewById(
                R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_12;
    }

    @Override
    public void setNativeDate(
            final BaseAdView<?> nativeData) {
        // The base class gets the data first; a null value skips only the button text.
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomBtn.setText(
                    nativeData.getAdvertiser
                            ());

        }
    }

    /**
     * A non-static inner class, so it reads the outer view's countdownTitleLayout and
     * sceneTitleImage directly.
     */
    public class CountdownCallback extends WeakTextViewHolder {

        public CountdownCallback(
                @Nullable TextView view) {
            super(view);
        }

        @Override
        public void onPositionChanged(
                int millisBeforeEnd) {
            TextView textView = getView();
            if (textView != null) {
                // A positive value is formatted into the countdown text; zero or less hides the
                // countdown title and shows the scene title image, and repeated calls keep that
                // state.
                if (millisBeforeEnd > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), millisBeforeEnd));
                } else {
                    countdownTitleLayout.setVisibility(
                            View.GONE);
                    sceneTitleImage.setVisibility(
                            View.VISIBLE);
                }
            }
        }
    }
}
