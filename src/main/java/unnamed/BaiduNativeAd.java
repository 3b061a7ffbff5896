/*
 * Adapts one SDK NativeResponse to the BaseAdView getters and view hooks, so shared layout code
 * can read ad text, images and icons and attach tracking. Most getters forward to a NativeResponse
 * field that differs from the getter's name: getCallToAction returns the icon URL, getSubtitle the
 * logo URL, getBodyText the brand name and getIconUrl the description. prepareView may hand a
 * one-element list to renderViews, which registers the views with the response so that exposure
 * and click callbacks reach showAd and dispatchAdClicked. The context given to the constructor is
 * needed later by getMediaView, which builds and caches one XNativeView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告的view，主要展示ad
 */
public class BaiduNativeAd extends BaseAdView<NativeResponse> {
    /**
     * Needed by getMediaView, which returns null while this is unset; it is assigned only through
     * setContext.
     */
    private Context context;
    /**
     * Created lazily by getMediaView and reused afterwards, so every caller gets the same rendered
     * view for this ad.
     */
    private XNativeView nativeView;

    /**
     * adData and adListener are kept by BaseAdView; the context is stored here so that
     * getMediaView can build the video view later.
     */
    public BaiduNativeAd(Context context, NativeResponse adData, AdListener adListener) {
        super(adData, adListener);
        setContext(context);
    }

    @Override
    public String getCallToAction() {
        // The elapsed time of the call is measured and printed only if it exceeds the fixed
        // threshold below; most methods here share this pattern, and it never changes a return
        // value.
        long currentTimeMillis = System.currentTimeMillis();
        // The call-to-action value is the SDK's icon URL.
        String iconUrl = adData.getIconUrl();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        // The headline is a decoded string and is not read from adData.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // tags, inherited from BaseAdView, caches the list on the first call, so later calls
        // return the same list object.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL takes priority, and the multi-picture list is used only when that
            // URL is null or empty. If both are absent, the cached list stays empty, and because
            // it is non-null it is never rebuilt.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tags.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                tags.addAll(adData.getMultiPicUrls());
            }
        }

        List<String> list = tags;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void bindAdView() {
        // Does nothing beyond the timing check; the views are bound in renderViews through
        // registerViewForInteraction.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void renderViews(@NonNull ViewGroup adWidget, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration is skipped when adData is null or no clickable views are given, and then no
        // exposure or click callback fires for this ad.
        if (adData != null && clickableViews != null && clickableViews.size() > 0) {
            //首先检测adWidget，可能为null
            ViewGroup viewGroup = adWidget;
            View impressionView = adWidget;
            // @NonNull is not enforced at runtime, so a null adWidget is handled here. The first
            // clickable view becomes the container if it is a ViewGroup, otherwise its parent
            // does; e.g. a Button inside a LinearLayout makes that LinearLayout the container.
            if (viewGroup == null) {
                //第一个View的父布局
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) firstView;
                    impressionView = viewGroup;
                } else if (firstView.getParent() != null) {
                    viewGroup = (ViewGroup) firstView.getParent();
                    impressionView = viewGroup;
                } else {//实在没办法
                    // With no usable container, both the registration root and the impression view
                    // are passed to the SDK as null.
                    viewGroup = null;
                    impressionView = null;
                }
            }
            //注册可响应点击事件的View
            View exposedView = impressionView;
            // The same clickableViews list is passed for both view-list arguments.
            adData.registerViewForInteraction(viewGroup, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(exposedView);
                    showAd();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1710904718632L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks go to the base class's click dispatch; onAdUnionClick below forwards
                    // nothing.
                    dispatchAdClicked();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1710904718632L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failure, status change and union click have no handling beyond the
                // timing check.
                @Override
                public void onADExposureFailed(int reason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1710904718632L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1710904718632L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1710904718632L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718628L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup adWidget, @NonNull View clickableView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts as true, so only a failed lookup turns on the fallback below.
        boolean exists = true;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Looks for a method declared on BaseAdView itself, under a decoded name, taking
            // (ViewGroup, List). getDeclaredMethod ignores inherited methods, and
            // NoSuchMethodException is the only failure caught.
            BaseAdView.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            exists = false; // 获取不到方法时标记为不存在
            e.printStackTrace();
        }
        // When the lookup fails, the single clickable view is wrapped in a one-element list and
        // passed to renderViews. When it succeeds, this method does nothing further.
        if (!exists) {//不存在2个参数的方法
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            renderViews(adWidget, clickableViews);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a bundled logo resource id, not a URL.
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_baidu_ad_logo;
    }

    @Override
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The subtitle is the SDK's logo URL.
        String baiduLogoUrl = adData.getBaiduLogoUrl();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        // isVideo chooses the label: action type 2 gets the download text and any other type the
        // detail text. The text is read through the application's resources, not the stored
        // context.
        int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppCore.getApp().getResources().getString(resId);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getBodyText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body text is the brand name.
        String brandName = adData.getBrandName();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // No XNativeView can be built without a context, so null is returned and nothing is
        // cached; a later call made after setContext builds the view.
        if (context == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1710904718628L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            // Built only once. The progress-bar styling is set before the item is attached and
            // rendered.
            nativeView = new XNativeView(context);
            // 显示进度条
            nativeView.setShowProgress(true);
            // 可调整进度条颜色
            nativeView.setProgressBarColor(Color.GRAY);
            // 可调整进度条背景颜色
            nativeView.setProgressBackgroundColor(Color.BLACK);
            // 可调整进度条高度，单位：dp
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        XNativeView xNativeView = nativeView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718628L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xNativeView;
    }

    /**
     * Static accessor that returns adData typed as Object; callers must cast it, as onADExposed
     * does.
     */
    public static Object getNativeResponse(BaiduNativeAd baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = baiduNativeAd.adData;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only action type 2 counts as video; getAdvertiser relies on this to choose its label.
        boolean z = adData.getAdActionType() == 2;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String getAppName2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The second app name is the ad's title.
        String title = adData.getTitle();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon URL value is the ad's description text.
        String desc = adData.getDesc();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1710904718628L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
