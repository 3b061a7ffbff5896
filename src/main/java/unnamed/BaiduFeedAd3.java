/*
 * Loads a Baidu feed ad through BaiduNativeManager and wraps the first returned response in a
 * presenter that show later displays. startLoad registers a listener whose callbacks record a fail
 * reason and notify failure, or store the response, optionally price it, choose BaiduNativeAd or
 * BaiduNativeData as nativeAd, and signal onAdLoaded. show attaches a dismiss callback that
 * reports bidding success, and onFirstLoaderReady reports bidding failure against the competing
 * loader. The static accessors let the anonymous listeners read and write the inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度feed广告。
 */
public class BaiduFeedAd3 extends BaseAdLoader3 {
    
    /**
     * Created once in the constructor and reused by every startLoad call.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; show and onFirstLoaderReady check
     * it before sending bidding reports.
     */
    private NativeResponse nativeResponse;
    
    public BaiduFeedAd3(Context context,
                        AbstractUrlHandler handler,
                        PositionConfigBean.PositionConfigItem configItem,
                        AdListener listener,
                        AdSlotState slotState,
                        String placementId) {
        super(context, handler, configItem, listener, slotState, placementId);
        // The manager is bound to the placement id held by the base class.
        baiduNativeManager = new BaiduNativeManager(context, this.getAdId());
    }
    
    /**
     * The static accessors give the anonymous listeners access to inherited state; several share a
     * body, so every log-tag getter returns the same logTag and every listener getter returns the
     * same adListener.
     */
    public static AdListener getAdListener(BaiduFeedAd3 ad) {
        return ad.adListener;
    }
    
    /**
     * finishNoAdLoad, finishNativeFailLoad and finishEmptyLoad all call notifyFailed, so a no-ad
     * reply, a native failure and an empty list all end the load the same way.
     */
    public static void finishNoAdLoad(BaiduFeedAd3 ad) {
        ad.notifyFailed();
    }
    
    public static Context getContext(BaiduFeedAd3 ad) {
        return ad.context;
    }
    
    /**
     * setAdPresenter and replaceAdPresenter both write nativeAd; onNativeLoad calls exactly one of
     * them per load, and that presenter is the one show configures.
     */
    public static BaseAdView setAdPresenter(BaiduFeedAd3 ad, BaseAdView presenter) {
        ad.nativeAd = presenter;
        return presenter;
    }
    
    public static String getBiddingLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static String getPreloadLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static String getVideoSuccessLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }
    
    /**
     * setPrice receives the value parseRatio derives from the response's eCPM level.
     */
    public static void applyEcpm(BaiduFeedAd3 ad, Double ecpm) {
        ad.setPrice(ecpm);
    }
    
    public static AdListener getAdListenerForNotify(BaiduFeedAd3 ad) {
        return ad.adListener;
    }
    
    public static void setNoAdError(BaiduFeedAd3 ad, String error) {
        ad.setFailReason(error);
    }
    
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        return ad.nativeResponse;
    }
    
    public static void finishNativeFailLoad(BaiduFeedAd3 ad) {
        ad.notifyFailed();
    }
    
    public static String getNativeLoadLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static String getLpClosedLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static AdListener getAdListenerForFallback(BaiduFeedAd3 ad) {
        return ad.adListener;
    }
    
    public static void setNativeLoadError(BaiduFeedAd3 ad, String error) {
        ad.setFailReason(error);
    }
    
    public static String getNoAdLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static String getPlacementId(BaiduFeedAd3 ad) {
        return ad.getAdId();
    }
    
    public static void finishEmptyLoad(BaiduFeedAd3 ad) {
        ad.notifyFailed();
    }
    
    public static AdListener getAdListenerForPresenter(BaiduFeedAd3 ad) {
        return ad.adListener;
    }
    
    public static String getNativeFailLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static String getFallbackLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static String getVideoFailLogTag(BaiduFeedAd3 ad) {
        return ad.logTag;
    }
    
    public static void setNativeFailError(BaiduFeedAd3 ad, String error) {
        ad.setFailReason(error);
    }
    
    public static BaseAdView replaceAdPresenter(BaiduFeedAd3 ad, BaseAdView presenter) {
        ad.nativeAd = presenter;
        return presenter;
    }
    
    @Override
    public void startLoad() {
        // Request parameters come from the base builder, and the app SID is read from config and
        // applied before each load.
        RequestParameters build = buildRequestParameters().build();
        baiduNativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                AppLog.info(getLpClosedLogTag(BaiduFeedAd3.this),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onNativeFail(int code, String msg) {
                // The error text is the numeric code, a decoded separator, then the SDK message;
                // it is stored as the fail reason before notifyFailed, so the reason is already
                // set when failure is signalled.
                String error = code + StringCodec.decode(new byte[]{}, new byte[]{}) + msg;
                AppLog.error(getNativeFailLogTag(BaiduFeedAd3.this),
                        StringCodec.decode(new byte[]{}, new byte[]{}) + error);
                setNativeFailError(BaiduFeedAd3.this, error);
                finishNativeFailLoad(BaiduFeedAd3.this);
            }
            
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLog.info(getNativeLoadLogTag(BaiduFeedAd3.this),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are handled alike: a fail reason is recorded,
                // failure is notified, and no presenter is created.
                if (list == null || list.size() == 0) {
                    setNativeLoadError(BaiduFeedAd3.this,
                            StringCodec.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAd3.this);
                } else {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    setNativeResponse(BaiduFeedAd3.this, list.get(0));
                    // For the special type, the price is set from the response's eCPM level before
                    // onAdLoaded fires, so the listener already sees it.
                    if (BaiduFeedAd3.this.isSpecialType()) {
                        applyEcpm(BaiduFeedAd3.this,
                                BaiduFeedAd3.this.parseRatio(getNativeResponse(BaiduFeedAd3.this).getECPMLevel()));
                    }
                    // style type 37: video material is preloaded
                    if (getNativeResponse(BaiduFeedAd3.this).getStyleType() == 37) {
                        // Style 37 gets a BaiduNativeAd built with the loader's context, and its
                        // video material is fetched ahead of display; the cast requires the
                        // response to be an XAdNativeResponse.
                        AppLog.info(getPreloadLogTag(BaiduFeedAd3.this),
                                StringCodec.decode(new byte[]{}, new byte[]{}));
                        setAdPresenter(BaiduFeedAd3.this,
                                new BaiduNativeAd(getContext(BaiduFeedAd3.this),
                                        getNativeResponse(BaiduFeedAd3.this),
                                        getAdListenerForPresenter(BaiduFeedAd3.this)));
                        XAdNativeResponse nr = (XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this);
                        nr.preloadVideoMaterial();
                    } else {
                        // Every other style is wrapped in BaiduNativeData, which gets no context
                        // and no video preload.
                        AppLog.info(getFallbackLogTag(BaiduFeedAd3.this),
                                StringCodec.decode(new byte[]{}, new byte[]{}));
                        replaceAdPresenter(BaiduFeedAd3.this,
                                new BaiduNativeData(getNativeResponse(BaiduFeedAd3.this),
                                        getAdListenerForFallback(BaiduFeedAd3.this)));
                    }
                    // onAdLoaded is sent only when a listener is present; the presenter and price
                    // are already set at that point.
                    if (getAdListener(BaiduFeedAd3.this) != null) {
                        getAdListenerForNotify(BaiduFeedAd3.this).onAdLoaded();
                    }
                }
            }
            
            @Override
            public void onNoAd(int code, String msg) {
                String error = code + StringCodec.decode(new byte[]{}, new byte[]{}) + msg;
                AppLog.error(getNoAdLogTag(BaiduFeedAd3.this),
                        StringCodec.decode(new byte[]{}, new byte[]{}) + error);
                setNoAdError(BaiduFeedAd3.this, error);
                finishNoAdLoad(BaiduFeedAd3.this);
            }
            
            @Override
            public void onVideoDownloadFailed() {
                // The video download callbacks only log and change neither the load result nor the
                // presenter.
                AppLog.info(getVideoFailLogTag(BaiduFeedAd3.this),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(getVideoSuccessLogTag(BaiduFeedAd3.this),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        });
        
    }
    
    @Override
    public void show(Activity activity, int type) {
        // The base show runs first; nativeAd stays null after a failed load, and in that case only
        // the shown flag is set and showNativeAd is called.
        super.show(activity, type);
        if (this.nativeAd != null) {
            // A BaiduNativeAd is switched from the context it was built with to the showing
            // Activity.
            if (this.nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.nativeAd).setContext(activity);
            }
            // The wrapper forwards events to adListener; on dismissal it first runs the normal
            // dismiss path, and then, for the special type, reports a bidding win using the
            // response's own eCPM level.
            this.nativeAd.setAdCallback(new MultiAdListener(this.adListener, null) {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    if (BaiduFeedAd3.this.isSpecialType() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        AppLog.debugChunkedShort(getBiddingLogTag(BaiduFeedAd3.this),
                                StringCodec.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd3.this.getAdSlotState().getListener()
                                        + StringCodec.decode(new byte[]{}, new byte[]{})
                                        + getPlacementId(BaiduFeedAd3.this)
                                        + StringCodec.decode(new byte[]{}, new byte[]{})
                                        + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                }
            });
        }
        // shown is set before showNativeAd runs, including when there is no presenter.
        this.shown = true;
        showNativeAd();
    }
    
    @Override
    public void onFirstLoaderReady(AdLoader loser) {
        // When another loader wins, the base handling runs first; if this loader holds a response,
        // it reports a bidding loss with its ratio label and an info map built from the winning
        // loader.
        super.onFirstLoaderReady(loser);
        // Without a stored response there is nothing to report to the SDK, so no call is made.
        if (nativeResponse != null) {
            String ratioStr = getRatioLabel();
            HashMap<String, Object> info = buildLoaderInfoMap(loser);
            AppLog.debugChunkedShort(logTag,
                    StringCodec.decode(new byte[]{}, new byte[]{})
                            + getAdSlotState().getListener()
                            + StringCodec.decode(new byte[]{}, new byte[]{})
                            + getAdId()
                            + StringCodec.decode(new byte[]{}, new byte[]{})
                            + ratioStr
                            + StringCodec.decode(new byte[]{}, new byte[]{})
                            + info.toString());
            nativeResponse.biddingFail(ratioStr, info);
        }
    }
    
    @Override
    public boolean isBiddingSupported() {
        // The result always equals the base class's answer: false when the base returns false,
        // otherwise true.
        if (super.isBiddingSupported() == false) {
            return false;
        }
        return true;
    }
    
    @Override
    public Object getReflectTarget() throws Throwable {
        // Reads a field from the stored response by reflection, with the field name given by a
        // decoded string; any reflection failure propagates as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringCodec.decode(new byte[]{}, new byte[]{})).get();
    }
    
    @Override
    public AdSourceType getAdSourceType() {
        // The loader always reports itself as a FEED source.
        return AdSourceType.FEED;
    }
}
