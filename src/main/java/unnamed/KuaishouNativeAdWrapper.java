/*
 * Adapts a KsNativeAd from the ad SDK to the app's BaseAdView accessors, mapping each getter to
 * one field of the SDK ad. renderViews registers the caller's views with the SDK and forwards its
 * click and show callbacks to dispatchAdClicked and showAd on the base class; the download-dialog
 * callbacks do nothing. prepareView uses reflection to check whether BaseAdView declares a method
 * taking a ViewGroup and a List. Only when that method is missing does it wrap the single view in
 * a list and register it through renderViews. Image URLs are collected once and cached in the
 * inherited tags list.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAdWrapper extends BaseAdView<KsNativeAd> {
    public KuaishouNativeAdWrapper(KsNativeAd ad, AdListener listener) {
        super(ad, listener);
    }

    /**
     * Returns the SDK ad's app icon URL, unchanged.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = adData.getAppIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    /**
     * Builds the list on the first call only, using tags == null to mean not built yet. A null
     * image list leaves an empty list cached, so later calls do not ask the SDK again. Callers get
     * the cached list itself, so any change they make shows up in later results.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    this.tags.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> list = this.tags;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Does nothing when adData is null or the view list is null or empty. When viewGroup is null,
     * the container is the first view if it is a ViewGroup, or else its parent. A first view that
     * is neither, with no parent, leaves the container null, and null is still passed to the SDK.
     */
    @Override
    public void renderViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adData != null && list != null && list.size() > 0) {
            ViewGroup viewGroup2 = null;
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup2 = (ViewGroup) view.getParent();
                }
                viewGroup = viewGroup2;
            }
            // The anonymous listener keeps a reference to this wrapper, so the wrapper stays
            // reachable for as long as the SDK holds the listener.
            adData.registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view2, KsNativeAd ksNativeAd) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // A click on any registered view becomes the base class's click dispatch.
                    KuaishouNativeAdWrapper.this.dispatchAdClicked();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710904718771L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The SDK's show callback is passed on as showAd on the base class.
                    KuaishouNativeAdWrapper.this.showAd();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710904718771L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710904718771L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710904718771L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Returns false and never uses the given click listener.
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710904718771L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            });
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710904718771L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getDeclaredMethod only sees methods declared on BaseAdView itself, not inherited ones. When
     * the lookup succeeds, this method does nothing further; when it throws, the stack trace is
     * printed and the view is registered here.
     */
    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasBaseMethod = true;
        try {
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasBaseMethod = false;
            e.printStackTrace();
        }
        // Without the looked-up base method, register the single view directly
        if (!hasBaseMethod) {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A one-element list, so renderViews treats this single view as the only clickable
            // view.
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            renderViews(viewGroup, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad badge drawable, taken from this SDK module's own resources.
     */
    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    /**
     * Returns the SDK ad's action description; TextUtils.isEmpty covers both null and "", and
     * either one is replaced by a fixed fallback string.
     */
    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionDescription = adData.getActionDescription();
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    /**
     * Returns a fixed string that does not depend on adData.
     */
    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Returns the SDK ad's ad source string.
     */
    @Override
    public String getBodyText() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = adData.getAdSource();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Exposes the wrapped SDK object, letting callers reach fields that these accessors do not
     * map.
     */
    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ad = adData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718772L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Builds a new play config with sound off and asks the SDK for a video view on each call,
     * using the application object from AppCore; nothing is cached here.
     */
    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = new KSAdVideoPlayConfigImpl();
        kSAdVideoPlayConfigImpl.setVideoSoundEnable(false);
        View videoView = adData.getVideoView(AppCore.getApp(), kSAdVideoPlayConfigImpl);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718772L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    /**
     * Only material type 1 counts as video; every other value, including unknown ones, gives
     * false.
     */
    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (adData.getMaterialType() == 1) {
            z = true;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Does no binding work; only the shared timing check runs.
     */
    @Override
    public void bindAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK ad's app name.
     */
    @Override
    public String getAppName2() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = adData.getAppName();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns the SDK ad's description text.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = adData.getAdDescription();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }
}
