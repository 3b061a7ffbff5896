/*
 * Loads one Baidu express feed ad through BaiduNativeManager and reports each outcome to the
 * AdListener and failure hooks inherited from BaseAdLoader3. startLoad sends the request, and the
 * SDK's listener keeps the first returned ExpressResponse, may set a price from its ECPM level,
 * attaches an interaction listener and calls render(). Only a successful render reaches
 * onAdLoaded, while the no-ad, empty-list, native-fail and render-fail paths store a reason with
 * setFailReason and then call notifyFailed. The expressResponse field is the shared state: show,
 * onFirstLoaderReady and getReflectTarget act on whatever a load last stored there. The static
 * helpers at the end give the anonymous listeners the instance's logTag, adListener and response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader whose results come back asynchronously, so the public methods other than
 * startLoad assume a load has already completed.
 */
public class BaiduExpressAd extends BaseAdLoader3 {

    /**
     * One manager per loader instance, bound to the slot id from getAdId() when the object is
     * built; every startLoad call reuses it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and is replaced by each later
     * successful load. show, onFirstLoaderReady and getReflectTarget all read it.
     */
    private ExpressResponse expressResponse;
    // Style type that is shown at three quarters of the screen width
    private static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * The superclass constructor must run first because getAdId(), used to create the manager,
     * depends on the config stored by super.
     */
    public BaiduExpressAd(Context context, AbstractUrlHandler adSource, PositionConfigBean.PositionConfigItem placementConfig, AdListener adListener, AdSlotState workerParams, String extra) {
        super(context, adSource, placementConfig, adListener, workerParams, extra);
        this.nativeManager = new BaiduNativeManager(context, getAdId());
    }

    /**
     * Returns the superclass answer unchanged, so bidding support is decided entirely by
     * BaseAdLoader3.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled;
    }

    /**
     * Sends one express-ad request and returns at once; every result arrives later through the
     * listener passed to loadExpressAd.
     */
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the inherited builder, so this class adds nothing of its
        // own to the request.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is read from AppCore's config and set again on every load, before
        // loadExpressAd, so the request carries the current value.
        this.nativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                AppLog.error(BaiduExpressAd.getNoAdTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMessage);
                // The reason is stored before notifyFailed runs, so whatever handles the failure
                // can already read it through the fail reason.
                BaiduExpressAd.setNoAdError(BaiduExpressAd.this, errorMessage);
                BaiduExpressAd.handleNoAdResult(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1710904718632L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLog.info(BaiduExpressAd.getLoadTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // Both null and zero-length lists go to the same failure path with a fixed reason
                // text, and nothing is stored in expressResponse.
                if (list == null || list.size() == 0) {
                    BaiduExpressAd.setLoadError(BaiduExpressAd.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                    BaiduExpressAd.handleEmptyLoad(BaiduExpressAd.this);
                } else {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    BaiduExpressAd.setExpressResponse(BaiduExpressAd.this, list.get(0));
                    // A price is reported only for loaders where isSpecialType() is true. The ECPM
                    // level string from the SDK is turned into a double by parseRatio and stored
                    // through setPrice.
                    if (BaiduExpressAd.this.isSpecialType()) {
                        double parseRatio = BaiduExpressAd.this.parseRatio(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        BaiduExpressAd.reportEcpm(BaiduExpressAd.this, Double.valueOf(parseRatio));
                    }
                    // The interaction listener has to be attached before render() is called below,
                    // because render results come back only through this listener.
                    BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            AppLog.error(BaiduExpressAd.getClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                            // getClickListener and getClickCallback both return the same
                            // adListener field, so this is a plain null check before forwarding
                            // the click.
                            if (BaiduExpressAd.getClickListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getClickCallback(BaiduExpressAd.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed>1710904718634L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }

                        @Override
                        public void onAdExposed() {
                            long startTime = System.currentTimeMillis();
                            AppLog.error(BaiduExpressAd.getExposureTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                            // Same pattern as the click path: the adListener is null-checked, then
                            // onAdShown is forwarded.
                            if (BaiduExpressAd.getExposureListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getExposureCallback(BaiduExpressAd.this).onAdShown();
                            }
                            // On exposure the response reports a bidding win to the SDK, using its
                            // own ECPM level as the winning price. A debug line with the source
                            // name, slot id and that level is logged first.
                            if (BaiduExpressAd.getExpressResponse(BaiduExpressAd.this) != null) {
                                AppLog.debugChunkedShort(BaiduExpressAd.getBiddingTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduExpressAd.this.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduExpressAd.getAdSlotId(BaiduExpressAd.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                                BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).biddingSuccess(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed>1710904718634L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime = System.currentTimeMillis();
                            AppLog.error(BaiduExpressAd.getRenderSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + width + StringDecoder.decode(new byte[]{},new byte[]{}) + height);
                            // getLoadListener and getAdListener read the same field, so onAdLoaded
                            // is sent only when an AdListener exists.
                            if (BaiduExpressAd.getLoadListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getAdListener(BaiduExpressAd.this).onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed>1710904718634L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }

                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                            long startTime = System.currentTimeMillis();
                            String errorMessage = code + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                            AppLog.error(BaiduExpressAd.getRenderFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMessage);
                            BaiduExpressAd.setRenderError(BaiduExpressAd.this, errorMessage);
                            BaiduExpressAd.handleRenderFailure(BaiduExpressAd.this);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed>1710904718634L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }

                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            AppLog.error(BaiduExpressAd.getUnionClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed>1710904718634L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    });
                    // Starts rendering, which ends in onAdRenderSuccess or onAdRenderFail on the
                    // listener attached above.
                    BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).render();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1710904718632L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                AppLog.error(BaiduExpressAd.getFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMessage);
                BaiduExpressAd.setFailError(BaiduExpressAd.this, errorMessage);
                BaiduExpressAd.handleNativeFailure(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1710904718632L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(BaiduExpressAd.getVideoSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1710904718632L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(BaiduExpressAd.getVideoFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1710904718632L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(BaiduExpressAd.getLandingPageTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1710904718632L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        ExpressResponse response = this.expressResponse;
        // A missing response (no load yet, or an empty result) and a response the SDK reports as
        // no longer available both end in notifyListener with code -100 and a message. Nothing is
        // added to the screen.
        if (response == null || !response.isAdAvailable()) {
            notifyListener(-100, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            View expressAdView = this.expressResponse.getExpressAdView();
            // The shared container from ActivityHolder and the SDK's ad view must both be present;
            // if either is null the same -100 path is taken.
            if (ActivityHolder.getContainerView() == null || expressAdView == null) {
                notifyListener(-100, StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                // Width depends on the response's style type. For the matching style on a 1080 px
                // wide screen, 1080 × 0.75 = 810.0, cast to 810 px. Any other style fills the
                // parent's width. Height always wraps the content.
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == EXPRESS_STYLE_TYPE ? new ViewGroup.LayoutParams((int) (((double) ScreenUtils.getScreenWidth()) * 0.75d), ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The activity is bound to the response before the view is attached, so
                // interactions with the shown view have the activity to work with.
                this.expressResponse.bindInteractionActivity(activity);
                // The ad view is added to the container held by ActivityHolder and not to the
                // activity passed in, so that container must already be set up for this screen.
                ActivityHolder.getContainerView().addView(expressAdView, layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onFirstLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onFirstLoaderReady(loader);
        // Skipped when no response was ever loaded, so a loader that never filled sends no loss
        // notice.
        if (this.expressResponse != null) {
            String ratioLabel = getRatioLabel();
            HashMap buildLoaderInfoMap = buildLoaderInfoMap(loader);
            AppLog.debugChunkedShort(this.logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{},new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{},new byte[]{}) + buildLoaderInfoMap.toString());
            this.expressResponse.biddingFail(ratioLabel, buildLoaderInfoMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object target = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return adSourceType;
    }

    /**
     * Static accessor used by the anonymous listeners; returns the instance's adListener, which
     * may be null.
     */
    public static AdListener getClickCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return listener;
    }

    /**
     * Stores the no-fill message as the fail reason; handleNoAdResult is called right after it.
     */
    public static void setNoAdError(BaiduExpressAd baiduExpressAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores the request-failure message as the fail reason before handleNativeFailure runs.
     */
    public static void setFailError(BaiduExpressAd baiduExpressAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores the render-failure message as the fail reason before handleRenderFailure runs.
     */
    public static void setRenderError(BaiduExpressAd baiduExpressAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes the value from parseRatio to setPrice. It is called only when isSpecialType() is true
     * during onNativeLoad.
     */
    public static void reportEcpm(BaiduExpressAd baiduExpressAd, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the same adListener field as the other listener getters; used as the null check
     * before onAdLoaded.
     */
    public static AdListener getLoadListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return listener;
    }

    /**
     * Returns getAdId(), the same id the manager was created with; used only in the exposure debug
     * log.
     */
    public static String getAdSlotId(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String adSlotId = baiduExpressAd.getAdId();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return adSlotId;
    }

    /**
     * Sets the shared response field and returns the value it was given, so the caller could use
     * it like an assignment expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse expressResponse) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.expressResponse = expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return expressResponse;
    }

    /**
     * Returns the adListener used to send onAdLoaded after a successful render.
     */
    public static AdListener getAdListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return listener;
    }

    /**
     * Stores the fixed reason text used when the SDK returns a null or empty list.
     */
    public static void setLoadError(BaiduExpressAd baiduExpressAd, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setFailReason(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718626L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Calls notifyFailed after a render failure; the reason was already stored by setRenderError.
     */
    public static void handleRenderFailure(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Each tag getter in this class returns the same logTag field; the separate names only mark
     * which callback logs with it.
     */
    public static String getRenderFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the failed video download message.
     */
    public static String getVideoFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the exposure message.
     */
    public static String getExposureTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the union-click message.
     */
    public static String getUnionClickTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Calls notifyFailed after a no-fill result; the reason was set just before by setNoAdError.
     */
    public static void handleNoAdResult(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Log tag for the debug line written before biddingSuccess on exposure.
     */
    public static String getBiddingTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Returns the stored response, which is null until a non-empty load. The exposure callback
     * checks it for null before reporting a bidding win.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        ExpressResponse response = baiduExpressAd.expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return response;
    }

    /**
     * Returns the adListener that is null-checked before onAdShown.
     */
    public static AdListener getExposureListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return listener;
    }

    /**
     * Log tag for the no-fill error message.
     */
    public static String getNoAdTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Calls notifyFailed after onNativeFail; the reason was stored by setFailError.
     */
    public static void handleNativeFailure(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Log tag for the message written when the response list arrives.
     */
    public static String getLoadTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718626L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the render-success message, which includes the rendered width and height.
     */
    public static String getRenderSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the landing-page-closed message.
     */
    public static String getLandingPageTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the onNativeFail error message.
     */
    public static String getFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Returns the adListener that receives onAdShown; it is the same object as getExposureListener
     * returns.
     */
    public static AdListener getExposureCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return listener;
    }

    /**
     * Calls notifyFailed for a null or empty response list, after setLoadError has stored its
     * reason.
     */
    public static void handleEmptyLoad(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718626L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Log tag for the successful video download message.
     */
    public static String getVideoSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Log tag for the click message.
     */
    public static String getClickTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tag;
    }

    /**
     * Returns the adListener that is null-checked before onAdClicked; getClickCallback then
     * returns this same object.
     */
    public static AdListener getClickListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduExpressAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1710904718627L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return listener;
    }
}
