/*
 * Base banner template that forwards page changes to an optional render listener and builds the
 * banner's image renderer. The constructor runs initView once. initView asks the subclass for a
 * countdown TextView through getCountView and, when one exists, installs a TextCountCallback as
 * the render listener. After that, onPageChanged passes each new position to that listener.
 * initImage attaches a BannerImageRenderer over getBannerContainer, styled by getImageStyle.
 * Subclasses change this behavior by overriding getCountView and getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBannerRender extends BaseNativeBanner implements AdDataCallback {

    /**
     * initView runs here, after the superclass constructor returns but before any subclass
     * constructor body. Overrides of getCountView therefore must not rely on subclass fields,
     * which are still unassigned at that point.
     */
    public BaseBannerRender(Context context, ViewGroup container) {
        super(context, container);
        initView();
    }

    /**
     * Stays null when the template has no countdown view; onPageChanged checks for that.
     */
    private RenderListener renderListener;

    public void setRenderListener(RenderListener renderListener) {
        // Each method here wraps its body in a try/finally that measures wall-clock time and
        // prints only past a fixed threshold; the finally block has no return, so it never changes
        // a method's result.
        long startTime = System.currentTimeMillis();
        try {
            this.renderListener = renderListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化View
     */
    public void initView() {
        long startTime = System.currentTimeMillis();
        try {
            TextView textView = getCountView();
            // With the default getCountView returning null this branch is skipped and no render
            // listener is set.
            if (null != textView) {
                setRenderListener(new TextCountCallback(textView));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 空实现
     */
    @Override
    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onPageChanged(int position) {
        long startTime = System.currentTimeMillis();
        try {
            // Null when getCountView gave no view, in which case page positions are not forwarded
            // anywhere.
            if (renderListener != null) {
                renderListener.onPositionChanged(position);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initImage() {
        long startTime = System.currentTimeMillis();
        try {
            BannerImageRenderer banner = new BannerImageRenderer(getBannerContainer());
            // Zero means no style override: with the default getImageStyle returning 0,
            // setImageStyle is never called and the renderer keeps its own setting.
            @ImageStyle final int imageStyle = getImageStyle();
            if (imageStyle != 0) {
                banner.setImageStyle(imageStyle);
            }
            setListener(banner);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Subclasses override this to return an ImageStyle value; returning 0 makes initImage skip
     * setImageStyle.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        try {
            return 0;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        try {
            // Adds nothing beyond the base implementation apart from the timing wrapper.
            super.setNativeDate(nativeDate);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // the countdown text of the template; null: none
    public TextView getCountView() {
        // The default template has no countdown, so initView installs no render listener;
        // overrides of this method are called from the constructor.
        return null;
    }
}
