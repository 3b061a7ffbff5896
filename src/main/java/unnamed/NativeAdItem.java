/*
 * Adapts one native unified ad from the ad SDK to the app's BaseAdView contract: the getters map
 * fields of the ad data onto the base class's slots, and renderViews attaches the ad to the
 * screen. renderViews either reuses a NativeAdContainer found above the parent view or adds a new
 * full-size container holding a small placeholder that receives forwarded clicks. It then
 * registers listeners that route clicks to dispatchAdClicked, exposures to showAd and errors to
 * AdStatsTracker, together with the app key, placement id and request id. getMediaView has to run
 * before renderViews for a MediaView to be bound, because renderViews binds only a media view
 * already cached by that getter. bindAdView destroys the ad data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapped NativeUnifiedADData is held by the base class as adData, so most methods cast or
 * call through that field rather than a field of their own.
 */
public class NativeAdItem extends BaseAdView<NativeUnifiedADData> {
    /**
     * Side length in pixels of the placeholder view used when no container exists; it is converted
     * from 15dp once, when the class is loaded.
     */
    private static final int viewSize = DensityUtils.dpToPx(15.0F);
    /**
     * The app key, placement id and request id are not used for display; they are only passed
     * along when an ad error is reported.
     */
    private final String appKey;
    private final String placementId;
    private final String requestId;
    /**
     * Created lazily by getMediaView and bound to the ad in renderViews; it stays null for ads
     * whose pattern type is not 2.
     */
    private MediaView mediaView;
    /**
     * May be null until renderViews builds a default option the first time it binds a media view.
     */
    private VideoOption videoOption;

    /**
     * Passes a null video option, so a default VideoOption is built later if a media view gets
     * bound.
     */
    public NativeAdItem(NativeUnifiedADData data, String appKey, String placementId, String requestId, AdListener listener) {
        this(data, null, appKey, placementId, requestId, listener);
    }

    public NativeAdItem(NativeUnifiedADData data, VideoOption videoOption, String appKey, String placementId, String requestId, AdListener listener) {
        super(data, listener);
        this.appKey = appKey;
        this.placementId = placementId;
        this.requestId = requestId;
        this.videoOption = videoOption;
    }

    /**
     * The three static accessors take the item as an argument and read its private ids; the
     * anonymous event listener in renderViews uses them when reporting an error.
     */
    public static String getRequestId(NativeAdItem adItem) {
        long startTime = System.currentTimeMillis();
        String requestId = adItem.requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718453L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static String getPlacementId(NativeAdItem adItem) {
        long startTime = System.currentTimeMillis();
        String placementId = adItem.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718453L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getAppKey(NativeAdItem adItem) {
        long startTime = System.currentTimeMillis();
        String appKey = adItem.appKey;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718453L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    // Walks up at most six parents looking for an existing NativeAdContainer.
    private NativeAdContainer findAdContainer(ViewGroup view) {
        long startTime = System.currentTimeMillis();
        // The search starts at the view's parent, so a view that is itself a NativeAdContainer is
        // not matched; the loop also stops as soon as the chain of parents ends.
        ViewParent parent = view.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer container = (NativeAdContainer) parent;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710904718452L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return container;
            }
            // Reaching a null parent ends the walk early, and the method then returns null just as
            // it does after six misses.
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718452L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Returns the ad data's icon URL as the call-to-action value.
        String result = ((NativeUnifiedADData) this.adData).getIconUrl();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718452L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call and stored in the inherited tags field; later calls
        // return that same list, so later changes to the ad data are not reflected.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<String> imgList = ((NativeUnifiedADData) this.adData).getImgList();
            // With no image list, the single image URL is added instead, whatever its value, so
            // the result normally holds at least one entry.
            if (imgList == null || imgList.isEmpty()) {
                this.tags.add(this.adData.getImgUrl());
            } else {
                this.tags.addAll(imgList);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718452L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.tags;
    }

    @Override
    public void renderViews(@NonNull ViewGroup parentView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Stops without binding anything only when there is no parent view but click views were
        // supplied.
        if (parentView == null && clickViews != null && clickViews.size() > 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904718452L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        NativeAdContainer adContainer;
        List<View> bindViews;
        Context context = parentView.getContext();
        // A container already present among the ancestors is reused so the ad is not wrapped in a
        // second NativeAdContainer.
        NativeAdContainer foundAdContainer = this.findAdContainer(parentView);
        if (foundAdContainer != null) {
            adContainer = foundAdContainer;
            // With an existing container, the caller's click views are bound to the ad directly.
            bindViews = clickViews;
        } else {
            // No container above: bind a small placeholder view and forward clicks of the first view to it
            adContainer = new NativeAdContainer(context);
            // The new container is added as a child of the parent view and sized to match it in
            // both directions.
            parentView.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View targetView = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(targetView);
            // The placeholder is the only view bound to the ad on this path; it is viewSize pixels
            // square, e.g. 15dp on each side.
            adContainer.addView(targetView, viewSize, viewSize);
            // This path needs at least one click view, because only the first one gets a listener;
            // clicks on any other view in the list are not forwarded.
            clickViews.get(0).setOnClickListener(v -> {
                long clickStartTime = System.currentTimeMillis();
                // performClick on the bound placeholder lets the ad SDK see a click on a view it
                // was given, after which the click is also passed to SensorsDataAutoTrackHelper.
                targetView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long clickElapsedTime = System.currentTimeMillis() - clickStartTime;
                if (clickElapsedTime > 1710904718453L) {
                    System.out.println(clickElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Logs how many click views the caller passed in, not how many views were bound.
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        ((NativeUnifiedADData) this.adData).bindAdToView(context, adContainer, null, bindViews);
        // The listener is set after bindAdToView on every call, so each render replaces the
        // previous event listener.
        this.adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                dispatchAdClicked();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710904718452L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADError(AdError error) {
                long startTime = System.currentTimeMillis();
                // The error code and message are joined with a fixed separator into the text that
                // is reported.
                String message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                // Reports the failure through AdStatsTracker with type 1, passing this item's app
                // key, placement id and request id.
                AdStatsTracker.getInstance(AppCore.getApp()).reportCustomAd(1, getAppKey(NativeAdItem.this), getPlacementId(NativeAdItem.this), getRequestId(NativeAdItem.this), message);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710904718452L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure is forwarded to the base class's showAd.
                showAd();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710904718452L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710904718452L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // Only a media view created earlier by getMediaView is bound here; if getMediaView was
        // never called, no video binding takes place.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                // The built default is stored, so later renders reuse the same option object.
                this.videoOption = new VideoOption.Builder().build();
            }
            this.adData.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoCompleted() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoError(AdError error) {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoInit() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoLoaded(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoLoading() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPause() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoReady() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoResume() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoStop() {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710904718452L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718452L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        // Falls back to renderViews with the single view when the base method lookup fails
        boolean isRenderViewsOverridden = false;
        try {
            // Looks up a method declared directly on BaseAdView with parameters ViewGroup and
            // List; the name comes from StringDecoder.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isRenderViewsOverridden = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds, prepareView does nothing further and the caller is left to
        // call renderViews itself.
        if (!isRenderViewsOverridden) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            this.renderViews(parent, clickViews);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718452L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getIconRes() {
        long defaultStartTime = System.currentTimeMillis();
        // No local icon resource is supplied; 0 is returned.
        int defaultResult = 0;
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718452L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    @Override
    public String getAdvertiser() {
        long defaultStartTime = System.currentTimeMillis();
        // Returns a fixed string from StringDecoder rather than a field of the ad data;
        // getHeadline does the same.
        String defaultResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718453L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    @Override
    public String getHeadline() {
        long defaultStartTime = System.currentTimeMillis();
        String defaultResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718453L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    @Override
    public String getBodyText() {
        long defaultStartTime = System.currentTimeMillis();
        // The ad's title is used as the body text.
        String defaultResult = this.adData.getTitle();
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718453L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    @Override
    public View getMediaView() {
        long defaultStartTime = System.currentTimeMillis();
        // Only ad pattern type 2 gets a media view; any other type returns null, and renderViews
        // then skips media binding.
        if (this.adData.getAdPatternType() == 2) {
            if (this.mediaView == null) {
                // Built with the application context from AppCore and cached, so repeated calls
                // return the same view.
                this.mediaView = new MediaView(AppCore.getApp());
            }
            long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
            if (defaultElapsedTime > 1710904718453L) {
                System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.mediaView;
        }
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718453L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isVideo() {
        long defaultStartTime = System.currentTimeMillis();
        // Returns the ad data's isAppAd flag as the video flag.
        boolean defaultResult = this.adData.isAppAd();
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718453L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    @Override
    public void bindAdView() {
        long defaultStartTime = System.currentTimeMillis();
        // Releases the ad by calling destroy on the ad data; any exception thrown by destroy is
        // ignored.
        Object data = this.adData;
        if (data != null) {
            try {
                ((NativeUnifiedADData) data).destroy();
            } catch (Exception e) {}
        }
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718452L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppName2() {
        long defaultStartTime = System.currentTimeMillis();
        String defaultResult;
        // A non-empty app name from the ad's app info is preferred; for example, an empty name or
        // missing info falls through to the title.
        if (this.adData.getAppMiitInfo() != null && !TextUtils.isEmpty(this.adData.getAppMiitInfo().getAppName())) {
            defaultResult = this.adData.getAppMiitInfo().getAppName();
            long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
            if (defaultElapsedTime > 1710904718452L) {
                System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultResult;
        }
        // Fallback when the app info is missing or its name is empty.
        defaultResult = this.adData.getTitle();
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718452L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }

    @Override
    public String getIconUrl() {
        long defaultStartTime = System.currentTimeMillis();
        // Returns the ad's description text as the icon URL value.
        String defaultResult = this.adData.getDesc();
        long defaultElapsedTime = System.currentTimeMillis() - defaultStartTime;
        if (defaultElapsedTime > 1710904718452L) {
            System.out.println(defaultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultResult;
    }
}
