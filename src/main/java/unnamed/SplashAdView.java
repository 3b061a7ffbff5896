/*
 * Builds a splash-style native ad view on the layout from getLayoutId. setNativeDate looks up the
 * progress ring, close button and background image in container. It centres the close button
 * inside the ring and creates a three-second 0-to-1 ValueAnimator that fills the ring and clicks
 * the close button when it ends. It then hands the animator to the progress view and shows the
 * splash layout, and a posted task starts the animator on a later turn of the UI thread. initImage
 * installs a renderer that also blurs each banner bitmap into the background image.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseNativeAdView {
    /**
     * Set in setNativeDate; shown or hidden by startSplashAnimation and filled with the blurred
     * banner by the renderer from initImage.
     */
    private ImageView backgroundImage;
    /**
     * Ring drawn around the close button; the animator's update listener feeds it the animated
     * fraction.
     */
    private CircleProgressView2 progressView;
    /**
     * Target of the automatic click when the countdown animator ends; null until setNativeDate
     * runs.
     */
    private View closeButton;
    /**
     * Created in setNativeDate, started in startSplashAnimation and dropped by cancelAnimator,
     * after which startSplashAnimation no longer starts anything.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Static read of the private field, called from the anonymous renderer in initImage through
     * SplashAdView.this; returns null if setNativeDate has not run yet.
     */
    public static ImageView getBackground(SplashAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView backgroundImage = adView.backgroundImage;
        // elapsed time is only printed above a fixed threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backgroundImage;
    }

    /**
     * Read by the animator's update listener, so setNativeDate must assign progressView before the
     * animator can run.
     */
    public static CircleProgressView2 getProgressView(SplashAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        CircleProgressView2 progressView = adView.progressView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressView;
    }

    /**
     * Read by onAnimationEnd to click the close button; setNativeDate assigns the field before the
     * animator exists.
     */
    public static View getCloseButtonView(SplashAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        View closeButton = adView.closeButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each of these view getters looks its view up again in container on every call instead of
        // caching it.
        TextView instance = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView instance = container.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView instance = container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Creates an empty ARGB_8888 bitmap of the same size, runs the RenderScript intrinsic Gaussian
     * blur with radius 5 from the source into it, then fills the result with a colour parsed from
     * a decoded string. Any exception, such as a null bitmap or a RenderScript failure, returns
     * null, which initImage treats as the signal to hide the background. The finally block
     * destroys the RenderScript context on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            android.graphics.Bitmap outBitmap = android.graphics.Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation inputAllocation = Allocation.createFromBitmap(rs, bitmap);
            Allocation outputAllocation = Allocation.createFromBitmap(rs, outBitmap);
            // U8_4 gives four unsigned bytes per pixel, matching the ARGB_8888 layout of the
            // allocations.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setRadius(5.0f); // 模糊半径 0-25
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(outBitmap);
            // drawColor paints over the whole blurred bitmap in place, so the returned bitmap
            // carries both the blur and this colour layer.
            Canvas canvas = new Canvas(outBitmap);
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904719167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView instance = container.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView instance = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public ImageView findImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup instance = container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void initImage() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous renderer lets the base class draw the banner first and then puts a blurred
        // copy into backgroundImage; on a null blur it hides the background so no stale image
        // stays visible.
        BannerImageRenderer imageRenderer = new BannerImageRenderer(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long currentTimeMillis = System.currentTimeMillis();
                super.applyBitmap(bitmap, imageView);
                Bitmap blur = blurBitmap(imageView.getContext(), bitmap);
                if (blur != null) {
                    // CENTER_CROP fills the background view with the blur and crops the overflow,
                    // so there are no empty bars.
                    SplashAdView.getBackground(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBackground(SplashAdView.this).setImageBitmap(blur);
                } else {
                    ViewUtils.hide(SplashAdView.getBackground(SplashAdView.this));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        imageRenderer.setImageStyle(1);
        setListener(imageRenderer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the cached field instead of doing a fresh lookup, so this is null before
        // setNativeDate.
        View instance = closeButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Removes the listeners before cancel, because ValueAnimator.cancel on a running animator
     * calls onAnimationCancel and then onAnimationEnd, and the end listener would otherwise click
     * the close button. Setting the field to null makes repeat calls harmless.
     */
    public void cancelAnimator() {
        long currentTimeMillis = System.currentTimeMillis();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The other splash layout must exist in the inflated layout; otherwise setVisibility throws.
     * The animation is posted to the banner container so it runs on a later turn of the UI thread,
     * after the current setup has finished.
     */
    public void showSplashLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        final ViewGroup target = getBannerContainer();
        View other = (container.findViewById(R.id.sceneadsdk_splash_ad_layout_other));
        other.setVisibility(View.VISIBLE);
        target.post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                startSplashAnimation();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startSplashAnimation() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses measured sizes, which are only meaningful after a layout pass; this is why it is
        // reached through post in showSplashLayout.
        if (container != null) {
            float height = container.getMeasuredHeight();
            float width = container.getMeasuredWidth();
            // Shows the background only when the container is taller than 16:9. For 1080x2340,
            // 2.17 > 1.78, so it shows. For 1080x1920 the ratio equals 16/9, is not greater, and
            // the background hides. A width of 0 gives Infinity for a positive height, which shows
            // it, while 0/0 gives NaN, which hides it.
            if (height * 1.0f / width > 16f / 9f) {
                ViewUtils.show(backgroundImage);
            } else {
                ViewUtils.hide(backgroundImage);
            }
        }
        // After cancelAnimator has run, animator is null and the countdown never starts.
        if (animator != null) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same view that showSplashLayout makes visible, so the whole splash layout acts as
        // the click target.
        View splashLayoutOther = container.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashLayoutOther;
    }

    /**
     * The lookups come first, because the animator listeners read progressView and closeButton
     * through the static accessors and the layout step below needs both views.
     */
    @Override
    public void setNativeDate(BaseAdView<?> nativeAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        progressView = container.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = container.findViewById(R.id.close_btn);
        backgroundImage = container.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        // The close button's margins on every side are set to half the ring's stroke width, so the
        // button sits centred inside the stroke. For a 6 px width the margin is 3; the cast
        // truncates, so 5 px gives 2.
        int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressWidth);
        //给关闭按钮居中
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        // Margins are only adjusted when the parent gives MarginLayoutParams; otherwise the button
        // keeps its layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int margin = (int) (progressWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(params);
        }
        //初始化动画
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The animated value runs from 0 to 1 over the duration, and the ring shows it as the
        // share filled.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                float currentValue = (float) animation.getAnimatedValue();
                SplashAdView.getProgressView(SplashAdView.this).updateProcess(currentValue);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ending the countdown clicks the close button, so the splash closes by itself
                // after three seconds unless cancelAnimator removed this listener first.
                SplashAdView.getCloseButtonView(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904719166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 3 seconds converts to 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(nativeAdView);
        progressView.setAnimator(animator);
        // Makes the splash layout visible and posts the start of the animator created above.
        showSplashLayout();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
