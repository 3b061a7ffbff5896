/*
 * Renders a native ad into an inflated layout. The constructor inflates the layout from
 * getLayoutId() and may install an image target as listener, applyExtras stores fallback titles,
 * and setNativeDate copies the ad's text and image fields into whichever views the overridable
 * getters return. It then notifies the listener, optionally adds a shake layer, tags the banner
 * container, registers this object with the ad and hands it the collected views. Call applyExtras,
 * setShakeEnabled and setStyle before setNativeDate, since it reads title, fallbackTitle,
 * shakeEnabled and style at render time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  原生广告
 */
public abstract class BaseNativeBanner implements NativeAdTemplate {

    public static final boolean ENABLED = true;

    public static final boolean DISABLED = false;

    /**
     * Layout style code; setNativeDate adds the measured shake overlay over the banner only when
     * this equals 0x33 and getShakeParent() returns null.
     */
    private int style;

    public boolean autoClose;


    /**
     * Read only by setNativeDate; when true a shake layer is added either inside getShakeParent()
     * or, failing that and for style 0x33, over the banner.
     */
    private boolean shakeEnabled;

    /**
     * Root view inflated from getLayoutId(), not the parent passed to the constructor, which only
     * supplies layout params; returned by getRootContainer.
     */
    public ViewGroup container;

    /**
     * Receives onResult with the ad data on each non-null setNativeDate call; initImage may preset
     * it to an ImageViewTarget, and setListener replaces whatever is there.
     */
    public AdListener2 listener;

    /**
     * Application context, so keeping it does not hold on to an Activity.
     */
    private Context appContext;
    public boolean bannerVisible;
    public boolean clickable;
    /**
     * title and fallbackTitle come from applyExtras and back the title and button text when the ad
     * lacks its own values; both stay null until applyExtras gets a non-empty map.
     */
    private String title;
    private String fallbackTitle;

    /**
     * getLayoutId() and findImageView() run here, before any subclass field initializers, so
     * overrides must not rely on subclass instance state. Inflation passes attachToRoot false, so
     * the caller must add getRootContainer() to the view tree itself.
     */
    public BaseNativeBanner(Context appContext, ViewGroup container) {
        this.appContext = appContext.getApplicationContext();
        this.container = (ViewGroup) LayoutInflater.from(appContext).inflate(getLayoutId(), container, false);
        initImage();
    }

    /**
     * Title text is the ad's app name if non-empty, else resolveDefaultTitle(); for example an
     * empty app name with an extras title set yields that extras title.
     */
    private String resolveTitle(BaseAdView<?> nativeStyle) {
        long startTime = System.currentTimeMillis();
        String result;
        String appName2 = nativeStyle.getAppName2();
        if (TextUtils.isEmpty(appName2)) result = resolveDefaultTitle(); else result = appName2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Text for the button view: the ad's icon URL value if non-empty, otherwise the same default
     * title used for the title view.
     */
    private String resolveDescription(BaseAdView<?> nativeStyle) {
        long startTime = System.currentTimeMillis();
        String result;
        String iconUrl = nativeStyle.getIconUrl();
        if (TextUtils.isEmpty(iconUrl)) result = resolveDefaultTitle(); else result = iconUrl;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Extras title first, then fallbackTitle; the result may still be null or empty when
     * applyExtras never set them.
     */
    private String resolveDefaultTitle() {
        long startTime = System.currentTimeMillis();
        String result;
        if (!TextUtils.isEmpty(title)) result = title; else result = fallbackTitle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Overlays the shake layer on the banner as a sibling in the banner's parent. The work waits
     * for the first global layout because measured size and x/y are zero before layout, and the
     * listener removes itself so each call adds the overlay once. The banner must have a ViewGroup
     * parent by then.
     */
    private void addShakeLayer() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View shadeView = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Sized to the banner's measured width and height and then moved to its x/y, so
                // the overlay sits over the banner.
                parent.addView(shadeView, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shadeView.setX(bannerContainer.getX());
                shadeView.setY(bannerContainer.getY());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710904719150L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Views handed to nativeStyle.bindViews, in the fixed order description, banner container,
     * icon, title, button, click view; any getter returning null is skipped, so the list may be
     * shorter but never holds null.
     */
    public List<View> collectViews() {
        long startTime = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        addIfNotNull(views, getDescriptionView());
        addIfNotNull(views, getBannerContainer());
        addIfNotNull(views, getIconView());
        addIfNotNull(views, getTitleView());
        addIfNotNull(views, getButtonView());
        addIfNotNull(views, getClickView());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    /**
     * Called from the constructor; when findImageView() finds an image view, an ImageViewTarget
     * over it becomes the listener and then receives onResult in setNativeDate. A later
     * setListener call drops that target.
     */
    public void initImage() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = findImageView();
        if (imageView != null) {
            setListener(new ImageViewTarget(imageView));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *
     * @param arr 添加的nullable view
     * @param view nullable view
     */
    public void addIfNotNull(List<View> arr, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            arr.add(view);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, which makes setNativeDate fall back to the style check; an override
     * returning a group gets the shake layer inflated and attached straight into it.
     */
    @Nullable
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty map leaves earlier title values untouched; otherwise both fields are
     * overwritten, so a missing key sets that field to null.
     */
    public void applyExtras(Map<String, String> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackTitle = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackTitle);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAutoClose(boolean autoClose) {
        long startTime = System.currentTimeMillis();
        this.autoClose = autoClose;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context result;
        result = appContext;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setBannerVisible(boolean bannerVisible) {
        long startTime = System.currentTimeMillis();
        this.bannerVisible = bannerVisible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        this.clickable = clickable;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unchecked cast to the caller's chosen type; choosing a type the inflated root is not throws
     * ClassCastException where the result is assigned.
     */
    @Override
    public <T extends ViewGroup> T getRootContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            return (T) result;
        }
    }


    public AdListener2 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener2 result = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStyle(int style) {
        long startTime = System.currentTimeMillis();
        this.style = style;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null by default, which skips subtitle handling in setNativeDate; an override receives the
     * ad's getTitle() value.
     */
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeStyle) {
        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nativeStyle == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710904719150L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(nativeStyle));
        }
        TextView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            // The subtitle comes from getTitle(); an empty value hides the view with GONE so it
            // takes no layout space.
            String preSubtitle = nativeStyle.getTitle();
            if (TextUtils.isEmpty(preSubtitle)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(preSubtitle);
            }
        }
        // A non-zero drawable resource wins over a URL; for example getIconRes() of 0 with a
        // non-empty getSubtitle() loads that URL instead, and with both absent the image view is
        // hidden.
        if (nativeStyle.getIconRes() != 0) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                imageView.setImageResource(nativeStyle.getIconRes());
            }
            ViewUtils.show(imageView);
        } else {
            if (!TextUtils.isEmpty(nativeStyle.getSubtitle())) {
                ImageView imageView = getImageView();
                if (imageView != null) {
                    ImageLoader.getInstance().displayImage(nativeStyle.getSubtitle(), imageView, ImageLoaderHelper.getImageLoaderConfig());
                }
                ViewUtils.show(imageView);
            } else {
                ViewUtils.hide(getImageView());
            }
        }
        TextView descView = getDescriptionView();
        if (descView != null) descView.setText(nativeStyle.getAdvertiser());
        TextView buttonView = getButtonView();
        if (buttonView != null) buttonView.setText(resolveDescription(nativeStyle));
        // Called after the text and image fields are set and before shake handling and binding.
        if (listener != null) listener.onResult(nativeStyle);
        // With shake on, the layer is inflated into the shake parent when one is given, else
        // overlaid on the banner only for style 0x33; other styles get no shake layer.
        if (shakeEnabled) {
            ViewGroup shakeParent = getShakeParent();
            if (shakeParent != null) {
                LayoutInflater.from(shakeParent.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeParent, true);
            } else {
                if (style == 0x33) {
                    addShakeLayer();
                }
            }
        }
        ImageView iconView = getIconView();
        if (iconView != null) {
            // Prefers getCallToAction(), then the first entry of getImageUrls(); the view becomes
            // INVISIBLE, keeping its space, only when getCallToAction() is null and the list is
            // null or empty.
            String iconUrl = nativeStyle.getCallToAction();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> imageUrls = nativeStyle.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    iconUrl = imageUrls.get(0);
                }
            }
            if (iconUrl != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconView, ImageLoaderHelper.getImageLoaderConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
        // Must be non-null here. The tags let code holding only the banner view look up its layout
        // id and this renderer.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> collectViews = collectViews();
        ViewGroup rootContainer = getRootContainer();
        // The ad gets this template as its listener before the banner and root are attached and
        // before the views from collectViews() are bound to the banner container.
        nativeStyle.setAdListener(this);
        nativeStyle.attachViewWithDelay(bannerContainer, rootContainer);
        nativeStyle.bindViews(bannerContainer, collectViews);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719150L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
