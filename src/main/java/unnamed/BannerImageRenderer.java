/*
 * Places an ad's creative into a container view and sizes the container to fit it. onResult either
 * moves a supplied media view into the container, or builds a plain or rounded image view for the
 * first image URL and loads it through Universal Image Loader. For a media view, videoMode picks
 * which global-layout listener sizes it. A failed image load is retried once through retryLoad and
 * startLoad, guarded by loadCount. A finished load is posted to the container, where applyBitmap
 * sets the container height from the bitmap's aspect ratio, or waits for a layout pass if the
 * container has no width yet. videoMode is read inside onResult and imageStyle when each sizing
 * step runs, so both setters belong before onResult.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRenderer extends BaseFloatValue {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The view that receives the media or image view and whose layout height the sizing code
     * rewrites; onResult returns early when it is null.
     */
    public ViewGroup container;
    public static final int STYLE_FIXED_RATIO = 1;

    /**
     * Corner settings read only by createImageView, which checks autoCircle first, then
     * cornerRadius above zero, then useCornerRadii.
     */
    private boolean autoCircle;
    private boolean useCornerRadii;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    /**
     * A value of -1 or 0 means no uniform radius, because createImageView only uses it when it is
     * greater than zero.
     */
    private int cornerRadius;

    /**
     * Compared against STYLE_FIXED_RATIO by fitHeightToRatio and applyBitmap to decide when a 16:9
     * frame is forced.
     */
    @ImageStyle
    private int imageStyle = STYLE_FIXED_RATIO;

    /**
     * Read in onResult: 0 selects fitHeightToRatio, 1 selects fitMediaRatio, and any other value
     * leaves the media view at its match-parent size.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * First URL from the ad, kept so that a retry through startLoad reloads the same image.
     */
    private String imageUrl;
    /**
     * Counts only the loads that go through startLoad (the retries); the first load from onResult
     * does not touch it.
     */
    private int loadCount;

    /**
     * Makes sure applyBitmap attaches at most one layout-change listener for the life of this
     * renderer.
     */
    private boolean layoutListenerAdded = false;

    /**
     * Shared with the layout-change listener in applyBitmap, where getAndIncrement returning 0
     * lets only the first callback re-run the sizing.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    public BannerImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRenderer(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageRenderer(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * The arguments arrive as top-left, bottom-left, bottom-right, top-right, but createImageView
     * passes them on as top-left, top-right, bottom-left, bottom-right, so keep both orders in
     * mind when changing either one.
     */
    public BannerImageRenderer(ViewGroup container, int cornerTopLeft, int cornerBottomLeft, int cornerBottomRight, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.useCornerRadii = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    /**
     * Retry entry point, reached from onLoadingFailed via retryLoad with the same listener, so a
     * second failure comes back here too.
     */
    private void startLoad(ImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();

        loadCount++;
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);

        // Trace: the first failure raises loadCount to 1 and reloads; a second failure raises it
        // to 2 and returns here, so there is exactly one retry and no further callbacks.
        if (loadCount > 1) {

            AppLog.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710904719148L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadImage(listener);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719148L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous load with the shared loader options; when imageUrl is null or empty
     * nothing is requested and the listener is never called.
     */
    private void loadImage(ImageLoadingListener loadCallback) {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(imageUrl)) {

            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getImageLoaderConfig(), loadCallback);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719148L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(BaseAdView<?> info) {
        long startTime = System.currentTimeMillis();

        // Both are needed below; a null container or ad leaves the layout untouched.
        if (container == null || info == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710904719147L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        View mediaView = info.getMediaView();

        // A supplied media view wins over image URLs; the image path runs only when getMediaView
        // returns null.
        if (mediaView != null) {

            // bind media view
            ViewUtils.removeFromParent(mediaView);
            // Detaching first is required because a view that still has a parent cannot be added
            // to another ViewGroup.
            this.container.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            switch (videoMode) {
                case 0:
                    fitHeightToRatio(mediaView);
                    break;
                case 1:
                    fitMediaRatio(mediaView);
                    break;
            }

        } else {

            // create image view
            List<String> list = info.getImageUrls();

            // With no URLs the method returns before any image view is added, so the container
            // stays empty.
            if (list == null || list.size() == 0) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1710904719147L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Created before the load starts so the listener below can capture it; it is added to
            // the container only after loadImage is called.
            ImageView imageView = createImageView();

            // set up image loader
            this.imageUrl = list.get(0);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // The first attempt calls loadImage directly instead of startLoad, which is why
            // loadCount still reads 0 when the first failure arrives.
            loadImage(new SimpleImageLoadingListener() {

                // Passes this same listener on, so the retry reports to these callbacks again.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    retryLoad(BannerImageRenderer.this, this);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1710904719146L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long startTime = System.currentTimeMillis();

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The sizing is posted to the container's queue so it runs on the UI thread
                    // after layout work already queued, which gives applyBitmap a better chance of
                    // seeing a non-zero container width.
                    container.post(() -> applyLoadedBitmap(loadedImage, imageView));

                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1710904719146L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void applyLoadedBitmap(Bitmap loadedImage, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    applyBitmap(loadedImage, imageView);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1710904719146L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719147L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the media content, not the container, to the container's width. It measures on each
     * global layout until the size it computes differs from the container's, then applies it and
     * stops listening.
     */
    public void fitMediaRatio(View view) {
        long startTime = System.currentTimeMillis();

        // fit the media ratio
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();

                View mediaView = view;

                // For a MediaViewLayout the inner content view is measured and resized instead of
                // the wrapper.
                if (view instanceof MediaViewLayout) {
                    mediaView = ((MediaViewLayout) view).getContentView();
                }

                int mWidth = mediaView.getWidth();
                int mHeight = mediaView.getHeight();

                // Zero sizes mean layout has not produced a measurement yet; the listener stays
                // attached and tries again on the next pass.
                if (mWidth == 0 || mHeight == 0) {
                    long executionTime = System.currentTimeMillis() - layoutStartTime;
                    if (executionTime > 1710904719147L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                double aspectFromHeight = (double) mWidth / mHeight;
                double ratio;

                // Landscape content keeps its own aspect; portrait or square content is placed in
                // a 16:9 frame.
                boolean isFitHeight = mHeight < mWidth;

                if (isFitHeight) {

                    ratio = aspectFromHeight;

                } else {

                    ratio = 16f / 9f;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // Example with a 1080-wide container: 1280x720 media gives ratio 1.78, so height
                // 1080/1.78 = 607 and width 607*1.78 = 1079; 720x1280 media gives ratio 16/9, so
                // height 607 and width 607*0.5625 = 341.
                int newHeight = (int) ((float) containerWidth / ratio);
                int newWidth = (int) ((float) newHeight * aspectFromHeight);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + mHeight);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // When the result already equals the container size, nothing is changed and the
                // listener is not removed, so it keeps running on later layout passes.
                if (newHeight != containerHeight || newWidth != containerWidth) {

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);

                    mediaView.getLayoutParams().height = newHeight;
                    // A width of 0 would collapse the view, so only a non-zero width overwrites
                    // the layout params.
                    if (newWidth != 0) {
                        mediaView.getLayoutParams().width = newWidth;
                    }

                    // Only the portrait or square case gets a background color, which fills the
                    // space beside the narrower content.
                    if (!isFitHeight) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    // The layout params were changed in place, so a new layout is requested; the
                    // listener is removed only after a change has been applied.
                    container.requestLayout();

                    // 移除
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                long executionTime = System.currentTimeMillis() - layoutStartTime;
                if (executionTime > 1710904719147L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719147L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the container height to the media's aspect ratio on the first global layout only,
     * since the listener removes itself before doing anything.
     */
    public void fitHeightToRatio(View view) {
        long startTime = System.currentTimeMillis();
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();
                // 移除
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int mWidth = view.getWidth();
                int mHeight = view.getHeight();

                // The measured aspect is kept unless one of the overrides below applies.
                double ratio = (double) mWidth / mHeight;

                // Under STYLE_FIXED_RATIO, portrait media is shown in a 16:9 frame. Under any
                // other style, landscape media gets a 9:16 frame. Landscape media under the fixed
                // style and portrait media under other styles keep their measured aspect.
                boolean forcePortrait = getImageStyle(BannerImageRenderer.this) == STYLE_FIXED_RATIO;
                boolean isFitHeight = mHeight < mWidth;

                if (isFitHeight) {
                    if (!forcePortrait) {
                        ratio = 9f / 16f;
                    }
                } else {
                    if (forcePortrait) {
                        ratio = 16f / 9f;
                    }
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // Example with a 1080-wide container: fixed style with 720x1280 media gives
                // 1080/(16/9) = 607; another style with 1920x1080 media gives 1080/(9/16) = 1920.
                int newHeight = (int) ((float) containerWidth / ratio);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + mHeight);

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // The container's layout params are updated only when the new height differs from
                // its current measured height.
                if (newHeight != containerHeight) {

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);

                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }

                long executionTime = System.currentTimeMillis() - layoutStartTime;
                if (executionTime > 1710904719147L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719147L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous listener in applyBitmap to reach the shared counter.
     */
    public static AtomicInteger getLayoutCounter(BannerImageRenderer bannerImageRenderer) {
        long startTime = System.currentTimeMillis();
        try {
            return bannerImageRenderer.layoutCounter;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710904719148L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the view for the image path, choosing the first matching case: auto-circle, then a
     * uniform radius above zero, then per-corner radii, and otherwise a plain ImageView.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();

        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(this.container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        }else if(cornerRadius > 0){
            imageView = new RoundImageView(this.container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        }else if (useCornerRadii){
            imageView = new RoundImageView(this.container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        }else {
            imageView = new ImageView(this.container.getContext());
        }

        // CENTER_CROP is the default; applyBitmap switches to FIT_XY when the container is sized
        // to the bitmap's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719147L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Static bridge that lets the load listener call the private startLoad with the listener to
     * reuse.
     */
    public static void retryLoad(BannerImageRenderer bannerImageRenderer, ImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            bannerImageRenderer.startLoad(listener);
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710904719148L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor read by the global-layout listener in fitHeightToRatio when it fires, so the
     * value it sees is the style current at that layout pass.
     */
    public static int getImageStyle(BannerImageRenderer bannerImageRenderer) {
        long startTime = System.currentTimeMillis();
        try {
            return bannerImageRenderer.imageStyle;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710904719148L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets the bitmap into the image view and sizes the container height from the bitmap's aspect.
     * When the container has no width yet, it re-runs itself once after the image view's next
     * layout.
     */
    public void applyBitmap(Bitmap loadedImage, ImageView imageView) {
        long startTime = System.currentTimeMillis();

        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int bw = loadedImage.getWidth();
        int bh = loadedImage.getHeight();

        int containerWidth = container.getWidth();

        if (containerWidth != 0) {

            // The 16:9 height for the current width, used both for portrait bitmaps and as the
            // reference for the layout request below.
            int containerHeight = (int) (containerWidth / (16f / 9f));

            double bRatio = (double) bw / bh;

            // Only STYLE_FIXED_RATIO with a bitmap at most 0.8 wide per unit of height, such as
            // 600x900 (0.67), gets the 16:9 height with CENTER_CROP cropping. Every other bitmap
            // sets the height from its own ratio.
            boolean forcePortrait = imageStyle == STYLE_FIXED_RATIO && (bRatio <= 0.8d);

            int newHeight;
            if (forcePortrait) {

                newHeight = containerHeight;

                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);

            } else {

                // Example with a 1080-wide container: a 1000x500 bitmap (ratio 2.0) gives height
                // 540, and FIT_XY stretches it to exactly that box.
                newHeight = (int) (containerWidth / bRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            }

            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bw + StringDecoder.decode(new byte[]{}, new byte[]{}) + bh + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);

            // The height is written every time, but a layout is requested only when it differs
            // from the 16:9 reference, not from the container's current height.
            container.getLayoutParams().height = newHeight;

            if (containerHeight != newHeight) {

                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);

                container.requestLayout();

            }

        } else {

            // A zero width means the container has not been laid out yet. Because of the flag,
            // only the first bitmap that arrives in that state gets a listener.
            if (!layoutListenerAdded) {

                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 只添加一次
                layoutListenerAdded = true;

                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long layoutStartTime = System.currentTimeMillis();

                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);

                        // The listener removes itself on its first callback, so it can trigger the
                        // re-run at most once.
                        imageView.removeOnLayoutChangeListener(this);

                        // The counter never resets, so across the renderer's life only the first
                        // such callback calls applyBitmap again, this time expecting a non-zero
                        // container width.
                        if (getLayoutCounter(BannerImageRenderer.this).getAndIncrement() == 0) {

                            applyBitmap(loadedImage, imageView);
                        }

                        long executionTime = System.currentTimeMillis() - layoutStartTime;
                        if (executionTime > 1710904719147L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

            }

        }

        // The bitmap is shown at once even when sizing was deferred, so the image appears before
        // the container is resized.
        imageView.setImageBitmap(loadedImage);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719148L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes effect only for onResult calls made after it, since videoMode is read there.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719147L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new value is seen by applyBitmap calls and fitHeightToRatio layout callbacks that run
     * after it.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719147L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
