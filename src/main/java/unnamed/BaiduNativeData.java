/*
 * Adapts a Baidu NativeResponse to the generic BaseAdView contract: each getter forwards one field
 * of the response, a bundled resource or a fixed value to the slot the base class asks for.
 * getImageUrls builds and caches the image list in the inherited tags field on first use.
 * prepareView checks by reflection whether BaseAdView declares a given method and, when it does
 * not, hands the click view to renderViews. renderViews registers the views with the SDK and turns
 * its click and exposure callbacks into dispatchAdClicked and showAd.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeData extends BaseAdView<NativeResponse> {

    public BaiduNativeData(NativeResponse adData, AdListener dispatcher) {
        super(adData, dispatcher);
    }


    @Override
    public int getIconRes() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Bundled logo drawable, independent of the response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getSubtitle() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Subtitle slot carries the response's Baidu logo URL.
        String logoUrl = adData.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getCallToAction() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Call-to-action slot carries the response's icon URL, not a label.
        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getAdvertiser() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Chooses the download label when isVideo is true and the detail label otherwise; the text
        // is read from the app-wide resources through AppCore, so it follows the app's locale.
        int textRes = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String advertiser = AppCore.getApp().getResources().getString(textRes);
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public List<String> getImageUrls() {
        long apmNodeIdStart = System.currentTimeMillis();
        // tags is filled only while it is null, so the list is built once and the same instance is
        // returned afterwards, even when it stayed empty.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when that URL is empty,
            // so an ad with one image URL and three multi-pics yields one entry.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tags.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                tags.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getBodyText() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Body text slot carries the brand name.
        String brandName = adData.getBrandName();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public boolean isVideo() {
        long apmNodeIdStart = System.currentTimeMillis();
        // True only when the action type equals 2; getAdvertiser picks its button label from this
        // result.
        boolean download = adData.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return download;
    }


    @Override
    public String getAppName2() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Second app-name slot carries the ad title.
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }


    @Override
    public String getIconUrl() {
        long apmNodeIdStart = System.currentTimeMillis();
        // Icon URL slot carries the description text from the response.
        String desc = adData.getDesc();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getHeadline() {
        long apmNodeIdStart = System.currentTimeMillis();
        String headline = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headline;
    }

    @Override
    public View getMediaView() {
        long apmNodeIdStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No media view is supplied; callers always get null.
        return null;
    }


    @Override
    public void bindAdView() {
        long apmNodeIdStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void renderViews(@NonNull final ViewGroup adContainer, @NonNull final List<View> clickViews) {
        long apmNodeIdStart = System.currentTimeMillis();
        // Nothing is registered when adData is null or the click view list is null or empty.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            final ViewGroup clickView;
            // Without a container the first click view stands in: itself if it is a ViewGroup,
            // else its parent; a view with no parent leaves clickView null.
            if (adContainer == null) {
                View v = clickViews.get(0);
                if (v instanceof ViewGroup) {
                    clickView = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    clickView = (ViewGroup) v.getParent();
                } else {
                    clickView = null;
                }
            } else {
                clickView = adContainer;
            }

            // The same list is passed for both view-list arguments, so every click view is
            // registered in both roles; clickView is final so the anonymous callbacks below can
            // read it.
            adData.registerViewForInteraction(clickView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onAdUnionClick() {
                    long apmNodeIdStart = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - apmNodeIdStart;
                    if (elapsed > 1710904718626L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Forwards each SDK click to the base class through dispatchAdClicked, after
                // logging.
                @Override
                public void onAdClick() {
                    long apmNodeIdStart = System.currentTimeMillis();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatchAdClicked();
                    long elapsed = System.currentTimeMillis() - apmNodeIdStart;
                    if (elapsed > 1710904718626L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // On exposure, records the impression against the container chosen above, then
                // marks the ad as shown through showAd.
                @Override
                public void onADExposed() {
                    long apmNodeIdStart = System.currentTimeMillis();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeData.this)).recordImpression(clickView);
                    showAd();
                    long elapsed = System.currentTimeMillis() - apmNodeIdStart;
                    if (elapsed > 1710904718626L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long apmNodeIdStart = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - apmNodeIdStart;
                    if (elapsed > 1710904718626L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long apmNodeIdStart = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - apmNodeIdStart;
                    if (elapsed > 1710904718626L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that returns adData untyped; onADExposed casts the result back to
     * NativeResponse.
     */
    public static Object getNativeResponse(BaiduNativeData baiduNativeData) {
        long apmNodeIdStart = System.currentTimeMillis();
        Object response = baiduNativeData.adData;
        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void prepareView(@NonNull ViewGroup parentView, @NonNull View clickView) {
        long apmNodeIdStart = System.currentTimeMillis();
        boolean methodDeclared = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 检查基类是否声明了该方法
        try {
            // getDeclaredMethod finds only methods declared directly on BaseAdView with a
            // (ViewGroup, List) signature, not inherited ones; when none matches it throws
            // NoSuchMethodException and methodDeclared stays false.
            BaseAdView.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);

            methodDeclared = true;
        } catch (NoSuchMethodException e) {
            // The trace is printed and control continues to the fallback below.
            e.printStackTrace();
        }

        // Fallback path: the single click view is wrapped in a one-element list and passed to
        // renderViews with parentView as the container; when the method is declared, this call
        // registers nothing.
        if (!methodDeclared) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            renderViews(parentView, clickViews);
        }

        long elapsed = System.currentTimeMillis() - apmNodeIdStart;
        if (elapsed > 1710904718632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
