/*
 * Supplies the BaseBannerRender base class with the views of one fixed native ad layout, the one
 * named by getLayoutId. Each view getter looks up an id in the inherited container, so it finds a
 * view only once the container holds that layout's views. getCountView and findImageView return
 * null, so this layout offers no view for those two slots. initImage runs the base image setup and
 * then sets a status-bar spacer's height from StatusBarUtils3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionStyleView extends BaseBannerRender {

    public NativeInteractionStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long mStartTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.naive_interction_title_tv);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long mStartTime = System.currentTimeMillis();
        // The button slot is served by the view with the subtitle id, so any text set on the
        // button lands in that TextView.
        TextView textView = container.findViewById(R.id.naive_interction_subTitle_tv);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountView() {
        long mStartTime = System.currentTimeMillis();
        // Null on every call: this layout provides no count view.
        TextView m = null;
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    @Override
    public ImageView getImageView() {
        long mStartTime = System.currentTimeMillis();
        // The image slot is served by the view with the ad-tag id rather than by a separate
        // content image.
        ImageView imageView = container.findViewById(R.id.native_interction_ad_tag);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long mStartTime = System.currentTimeMillis();
        // Declared @NonNull, which holds only while the layout contains this id, because
        // findViewById returns null for an id it cannot find.
        View view = container.findViewById(R.id.naive_interction_ad_click_btn);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView findImageView() {
        long mStartTime = System.currentTimeMillis();
        // Null on every call, like getCountView.
        ImageView m = null;
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long mStartTime = System.currentTimeMillis();
        // Looked up as a child group inside container, so the banner content goes into that nested
        // group, not into container itself.
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long mStartTime = System.currentTimeMillis();
        // The description slot is served by the view with the action-text id.
        TextView textView = container.findViewById(R.id.tv_action_text);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImage() {
        long mStartTime = System.currentTimeMillis();
        // The base setup runs first; the spacer is adjusted only after it.
        super.initImage();
        View statusBar = container.findViewById(R.id.tv_status_bar);
        // The layout must contain this id, because statusBar is dereferenced without a null check.
        // The height is written into the view's existing LayoutParams object rather than into new
        // params.
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Sizes the spacer by the value StatusBarUtils3 returns for this context's resources, so
        // it tracks the device's status bar height.
        params.height = StatusBarUtils3.getStatusBarHeight(getContext().getResources());
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long mStartTime = System.currentTimeMillis();
        // The close slot is served by the view with the close-button id.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long mStartTime = System.currentTimeMillis();
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports the fixed style value 1 to the base class for this layout.
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long mStartTime = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.iv_ad_icon);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long mStartTime = System.currentTimeMillis();
        // Names the layout whose ids every getter in this class looks up.
        int m = R.layout.yg_sdk_interction_style_13;
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer > 1710904719154L) {
            System.out.println(mTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }
}
