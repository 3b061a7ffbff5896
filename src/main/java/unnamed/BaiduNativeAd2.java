/*
 * Adapts an ad SDK's NativeResponse to BaseAdView, so the app's ad layer can read text, images and
 * video from one native ad and report its exposure and clicks. The getters read fields straight
 * from adData, caching the image list and the video view after first use. prepareView passes a
 * single view into renderViews, which registers the views with the response. The SDK listener then
 * calls showAd on exposure and dispatchAdClicked on click. getMediaView can build a video view
 * only while the context stored at construction is non-null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseAdView<NativeResponse> {
    public XNativeView nativeView;
    private Context context;

    public BaiduNativeAd2(Context context, NativeResponse response, AdListener listener) {
        super(response, listener);
        this.setContext(context);
    }

    @Override
    public void bindAdView() {
    }

    @Override
    public String getAdvertiser() {
        String buttonText = null;
        // isVideo is true only when the action type is 2, so those ads get the download label and
        // all others get the detail label.
        if (this.isVideo()) {
            buttonText = AppCore.getApp().getResources().getString(R.string.baidu_ad_btn_ad_download);
        } else {
            buttonText = AppCore.getApp().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        }

        return buttonText;
    }

    @Override
    public String getBodyText() {
        return this.adData.getBrandName();
    }

    @Override
    public String getCallToAction() {
        return this.adData.getIconUrl();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getIconUrl() {
        return this.adData.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in tags. A non-empty single image URL is used in place
        // of the multi-picture list, and if both are empty an empty list is cached and never
        // rebuilt.
        if (this.tags == null) {
            this.tags = new ArrayList();
            if (!TextUtils.isEmpty(this.adData.getImageUrl())) {
                this.tags.add(this.adData.getImageUrl());
            } else if (((NativeResponse) this.adData).getMultiPicUrls() != null && ((NativeResponse) this.adData).getMultiPicUrls().size() > 0) {
                this.tags.addAll(((NativeResponse) this.adData).getMultiPicUrls());
            }
        }

        return this.tags;
    }

    @Override
    public View getMediaView() {
        Object mediaView = null;
        // Video needs both a non-empty URL and a duration above zero, so an ad with a URL but a
        // duration of 0 logs and returns null.
        if (!TextUtils.isEmpty(this.adData.getVideoUrl()) && this.adData.getDuration() > 0) {
            if (this.context == null) {
                AppLog.warn(null, Mofun.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                // The player view is created and rendered only on the first call, and later calls
                // return the same instance without rendering it again.
                if (this.nativeView == null) {
                    this.nativeView = new XNativeView(this.context);
                    this.nativeView.setShowProgress(true);
                    // The colours are packed ARGB ints, the form Android views take.
                    this.nativeView.setProgressBarColor(-7829368);
                    this.nativeView.setProgressBackgroundColor(-16777216);
                    this.nativeView.setProgressHeightInDp(1);
                    this.nativeView.setNativeItem((NativeResponse) this.adData);
                    this.nativeView.render();
                }

                mediaView = this.nativeView;
            }
        } else {
            AppLog.info(null, Mofun.decode(new byte[]{}, new byte[]{}));
        }

        return (View) mediaView;
    }

    @Override
    public String getAppName2() {
        return this.adData.getTitle();
    }

    @Override
    public String getHeadline() {
        return Mofun.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isVideo() {
        return this.adData.getAdActionType() == 2;
    }

    @Override
    public String getSubtitle() {
        AppLog.info(null, Mofun.decode(new byte[]{}, new byte[]{}) + this.adData.getBaiduLogoUrl());
        return this.adData.getBaiduLogoUrl();
    }

    @Override
    public void prepareView(@NonNull ViewGroup group, @NonNull View view) {
        boolean methodFound = false;
        String methodName = Mofun.decode(new byte[]{}, new byte[]{});
        // Only render the single view here when BaseAdView does not declare the looked-up method.
        try {
            // This throws when BaseAdView has no such method; the exception is only printed, which
            // leaves methodFound false.
            BaseAdView.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!methodFound) {
            AppLog.warn(null, Mofun.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> views = new ArrayList<>();
            views.add(view);
            this.renderViews(group, views);
        }
    }

    @Override
    public void renderViews(@NonNull ViewGroup group, @NonNull List<View> views) {
        // A null or empty view list registers nothing, so no exposure or click will be reported.
        if (this.adData != null && views != null && views.size() > 0) {
            View rootView = group;
            // Without a container, the first view itself is used if it is a ViewGroup, otherwise
            // its parent; a detached plain view leaves group null.
            if (group == null) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    group = (ViewGroup) firstView;
                    rootView = group;
                } else if (firstView.getParent() != null) {
                    group = (ViewGroup) firstView.getParent();
                    rootView = group;
                } else {
                    group = null;
                    rootView = group;
                }
            }

            // The root is captured as final so the listener records the impression against the
            // same container that is registered. The same list is passed as both the click views
            // and the creative views.
            final View exposedView = rootView;
            ((NativeResponse) this.adData).registerViewForInteraction(group, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    AppLog.warn(null, Mofun.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd2.getResponse(BaiduNativeAd2.this)).recordImpression(exposedView);
                    // showAd runs only after the SDK reports exposure and the impression has been
                    // recorded.
                    BaiduNativeAd2.this.showAd();
                }

                @Override
                public void onADStatusChanged() {
                    AppLog.warn(null, Mofun.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    AppLog.warn(null, Mofun.decode(new byte[]{}, new byte[]{}));
                    // Union clicks and status changes are only logged, so only this callback
                    // forwards a click.
                    BaiduNativeAd2.this.dispatchAdClicked();
                }

                @Override
                public void onAdUnionClick() {
                    AppLog.warn(null, Mofun.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int code) {
                }
            });
        }

    }

    /**
     * Lets the anonymous listener reach adData through the outer instance.
     */
    public static Object getResponse(BaiduNativeAd2 ad) {
        return ad.adData;
    }

    /**
     * getMediaView reads this field; with a null context it logs and returns null instead of
     * building a player.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
