/*
 * Adapts a TTNativeAd to the BaseAdView contract by reading the icon, images, texts, media view
 * and extra info from the base class's adData field and returning them from the overridden
 * getters. renderViews connects the ad to real views: it registers the click views with the SDK
 * and routes click and show callbacks back to dispatchAdClicked and showAd. prepareView forwards
 * to renderViews only after a reflective check on BaseAdView. Each overriding method also times
 * its own work and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdWrapper extends BaseAdView<TTNativeAd> {

    /**
     * Set once by the constructor; the methods here read only adData.
     */
    public AdLoader adLoader;

    /**
     * nativeAd and adListener go to the base class, which exposes the ad as adData for every
     * getter below.
     */
    public CsjNativeAdWrapper(TTNativeAd nativeAd, AdListener adListener, AdLoader advanceAdLoader) {
        super(nativeAd, adListener);
        adLoader = advanceAdLoader;
    }

    /**
     * Returns the ad's icon image URL, or null when the ad has no icon.
     */
    @Override
    public String getCallToAction() {
        long startTs = System.currentTimeMillis();
        String url = null;
        TTImage ttImage = adData.getIcon();
        if (ttImage != null) {
            url = ttImage.getImageUrl();
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getTitle() {
        long startTs = System.currentTimeMillis();
        // Starts empty so that a null extra-info map returns "" rather than null.
        String brand = "";
        Map<String, Object> map = ((TTNativeAd) adData).getMediaExtraInfo();
        if (map != null) {
            try {
                // Reads a nested JSONObject under a fixed key, then one string field from it. A
                // missing key gives a null json and a NullPointerException, and a non-JSONObject
                // value gives a ClassCastException; both land in the catch below.
                JSONObject json = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                brand = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                // missing or malformed extra info yields an empty value
            }
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718382L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    @Override
    public List<String> getImageUrls() {
        long startTs = System.currentTimeMillis();
        // The list is built only on the first call and cached in the inherited tags field, so
        // later calls return the same list even if the ad's images change. A null image list
        // leaves it empty.
        if (tags == null) {
            tags = new ArrayList<>();
            List<TTImage> imageList = ((TTNativeAd) adData).getImageList();
            if (imageList != null) {
                for (TTImage ttImage : imageList) {
                    tags.add(ttImage.getImageUrl());
                }
            }
        }
        List<String> imageUrls = tags;
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public void renderViews(@NonNull ViewGroup adParentView, @NonNull List<View> clickView) {
        long startTs = System.currentTimeMillis();
        // With no ad or an empty click list nothing is registered and only the timing runs.
        if (null != adData && null != clickView && clickView.size() > 0) {
            // A null parent is derived from the first click view: the view itself if it is a
            // ViewGroup, otherwise its parent, otherwise null.
            if (adParentView == null) {
                View singleView = clickView.get(0);
                if (singleView instanceof ViewGroup) {
                    adParentView = (ViewGroup) singleView;
                } else if (singleView.getParent() != null) {
                    adParentView = (ViewGroup) singleView.getParent();
                } else {
                    adParentView = null;
                }
            }
            // Two separate copies of the same views are passed, so each view is registered both as
            // a normal click view and as a creative click view.
            ArrayList<View> clickViewList = new ArrayList<>(clickView);
            ArrayList<View> creativeViewList = new ArrayList<>(clickView);
            // 设置下载监听
            adData.setDownloadListener(new AppDownloadListener());
            ((TTNativeAd) adData).registerViewForInteraction(adParentView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                // Both click callbacks forward to dispatchAdClicked, so either kind of click is
                // reported the same way to the base class.
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTs = System.currentTimeMillis();
                    dispatchAdClicked();
                    long endTs = System.currentTimeMillis();
                    long costTs = endTs - startTs;
                    if (costTs > 1710904718394L) {
                        System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTs = System.currentTimeMillis();
                    dispatchAdClicked();
                    long endTs = System.currentTimeMillis();
                    long costTs = endTs - startTs;
                    if (costTs > 1710904718394L) {
                        System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Impressions reported by the SDK reach the base class through showAd.
                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTs = System.currentTimeMillis();
                    showAd();
                    long endTs = System.currentTimeMillis();
                    long costTs = endTs - startTs;
                    if (costTs > 1710904718394L) {
                        System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        long startTs = System.currentTimeMillis();
        boolean hasMethodWithError = false;
        // falls back to renderViews only when the base class lacks the named method
        try {
            // getDeclaredMethod sees only methods declared directly on BaseAdView, not inherited
            // ones. If the method is found, the flag is set and renderViews is skipped entirely.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethodWithError = true;
        } catch (NoSuchMethodException _e) {
            // A missing method prints its stack trace before the fallback below runs.
            _e.printStackTrace();
        }
        if (!hasMethodWithError) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single click view is wrapped in a one-element list to match renderViews, and
            // adContainer is passed as its parent.
            ArrayList<View> views = new ArrayList<>();
            views.add(clickView);
            renderViews(adContainer, views);
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTs = System.currentTimeMillis();
        // A fixed drawable from this ad source's resources, the same for every ad.
        int iconRes = R.drawable.ygsdk_csj_ad_tag;
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getAdvertiser() {
        long startTs = System.currentTimeMillis();
        // Returns the ad's button text, replaced by a fixed decoded string when it is null or
        // empty.
        String buttonText = adData.getButtonText();
        if (TextUtils.isEmpty(buttonText)) buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getBodyText() {
        long startTs = System.currentTimeMillis();
        // Returns the ad's source text unchanged.
        String source = adData.getSource();
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718382L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public View getMediaView() {
        long startTs = System.currentTimeMillis();
        // Returns the view supplied by the SDK as is.
        View adView = adData.getAdView();
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718382L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public boolean isVideo() {
        long startTs = System.currentTimeMillis();
        // True only when the interaction type equals 4; any other type reports a non-video ad.
        boolean video = adData.getInteractionType() == 4;
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return video;
    }

    @Override
    public void bindAdView() {
        long startTs = System.currentTimeMillis();
        // Calls destroy on the wrapped ad and binds no views.
        try {
            adData.destroy();
        } catch (Exception e) {
            // destroy failures are ignored
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppName2() {
        long startTs = System.currentTimeMillis();
        // Returns the ad's title.
        String title = adData.getTitle();
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long startTs = System.currentTimeMillis();
        // Returns the ad's description text.
        String description = adData.getDescription();
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718381L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getHeadline() {
        long startTs = System.currentTimeMillis();
        // Returns the same decoded constant for every ad, independent of adData.
        String headline = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1710904718382L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headline;
    }
}
