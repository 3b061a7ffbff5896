/*
 * Loads one native feed ad through BaiduNativeManager, keeps the first response, wraps it in
 * BaiduNativeAd2 and reports the outcome to the shared AdListener. The constructor binds the
 * manager to positionId, and startLoad sets the app id and requests the ad. The feed callbacks
 * then either record a fail reason and call notifyFailed, or store the response, optionally set a
 * price, build the wrapper and call onAdLoaded. Later, show reports a bidding win when the ad is
 * dismissed, and onFirstLoaderReady reports a bidding loss to the winning loader. The static
 * accessors let the anonymous listeners read and write this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader that reuses the base class's state (positionId, logTag, adListener, nativeAd) and
 * adds the SDK response.
 */
public class BaiduFeedAd2 extends BaseAdLoader3 {

    /**
     * Null until onNativeLoad receives a non-empty list; show and onFirstLoaderReady check it for
     * null before using it for bidding.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context, AbstractUrlHandler iGetAd, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String s) {
        super(context, iGetAd, positionConfigItem, adListener, adSlotState, s);
        // The manager is created once per loader with the constructor's context and positionId, so
        // each startLoad reuses the same manager.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Each static helper below only reads or writes one field, or calls one base method, on the
     * instance it is given; the anonymous callbacks in startLoad and show go through them.
     */
    public static void reportNoAdFailure(BaiduFeedAd2 ad, String message) {
        ad.setFailReason(message);
    }

    public static String getPositionId(BaiduFeedAd2 ad) {
        return ad.positionId;
    }

    public static String getLogTag(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    public static AdListener getAdCallback(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        return ad.nativeResponse;
    }

    /**
     * Returns the same response it stores, so a caller can assign and use the value in one
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }

    public static void reportEcpm(BaiduFeedAd2 ad, Double ecpm) {
        ad.setPrice(ecpm);
    }

    public static void finishNoAd(BaiduFeedAd2 ad) {
        ad.notifyFailed();
    }

    public static String getPositionIdNoAd(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    public static String getLogTagVideo(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    public static String getLogTagLoad(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    public static AdListener getAdCallbackRef(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    public static void reportNativeFailure(BaiduFeedAd2 ad, String message) {
        ad.setFailReason(message);
    }

    public static void reportLoadEmpty(BaiduFeedAd2 ad, String message) {
        ad.setFailReason(message);
    }

    public static String getLogTagFeed(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    public static AdListener getAdCallbackNotify(BaiduFeedAd2 ad) {
        return ad.adListener;
    }

    public static void finishEmptyLoad(BaiduFeedAd2 ad) {
        ad.notifyFailed();
    }

    public static String getLogTagBid(BaiduFeedAd2 ad) {
        return ad.logTag;
    }

    public static Context getContext(BaiduFeedAd2 ad) {
        return ad.context;
    }

    public static void finishNativeFail(BaiduFeedAd2 ad) {
        ad.notifyFailed();
    }

    public static BaseAdView setAdWrapper(BaiduFeedAd2 ad, BaseAdView wrapper) {
        ad.nativeAd = wrapper;
        return wrapper;
    }


    @Override
    public void startLoad() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id from the global config is applied on every load, right before the request is
        // sent.
        nativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            //广告请求失败的回调接口，开发者可用于逻辑处理。
            @Override
            public void onNoAd(int code, String message) {
                // The numeric code and the SDK message are joined into one string, which becomes
                // both the logged text and the stored fail reason.
                String noAd = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getPositionIdNoAd(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + noAd);
                reportNoAdFailure(BaiduFeedAd2.this, noAd);
                // notifyFailed runs after setFailReason, so the reason is already recorded when
                // failure is signalled.
                finishNoAd(BaiduFeedAd2.this);
            }

            @Override
            public void onLpClosed() {

            }


            //广告信息加载成功的回调接口，返回值可能为空或一条广告素材信息
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                AppLog.info(getLogTagLoad(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load; the early return keeps get(0) from
                // throwing on an empty list.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    reportLoadEmpty(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAd2.this);
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // dropped.
                setNativeResponse(BaiduFeedAd2.this, nativeResponseList.get(0));
                // A price is set only when isSpecialType holds; parseRatio turns the SDK's ECPM
                // level string into the double passed to setPrice.
                if (isSpecialType()) {
                    double ecpmLevelRatio = parseRatio(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd2.this, ecpmLevelRatio);
                }
                // The wrapper is assigned before onAdLoaded fires, so a listener that shows the ad
                // at once finds nativeAd set.
                setAdWrapper(BaiduFeedAd2.this, new BaiduNativeAd2(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdCallbackRef(BaiduFeedAd2.this)));
                // Without a listener the load still completes quietly; only the notification is
                // skipped.
                if (getAdCallback(BaiduFeedAd2.this) != null) {
                    getAdCallbackNotify(BaiduFeedAd2.this).onAdLoaded();
                }
            }


            //广告信息未加载到的回调接口
            @Override
            public void onNativeFail(int code, String message) {
                String failMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
                reportNativeFailure(BaiduFeedAd2.this, failMsg);
                finishNativeFail(BaiduFeedAd2.this);
            }


            /**
             * 视频/落地页事件回调接口
             */

            //视频下载成功
            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(getLogTagBid(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            //视频下载失败
            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(getLogTagVideo(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
    }


    @Override
    public void show(Activity activity, int type) {
        // The base show runs first; the wrapper then gets the showing Activity in place of the
        // load-time context.
        super.show(activity, type);
        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAd).setContext(activity);
            }
            // The wrapping listener forwards every event to adListener. On dismiss, and only when
            // isSpecialType holds and a response exists, it reports a bidding win with the
            // response's own ECPM level.
            nativeAd.setAdCallback(new MultiAdListener(adListener, null) {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    if (isSpecialType() && getNativeResponse(BaiduFeedAd2.this) != null) {
                        AppLog.debugChunkedShort(getLogTagFeed(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                }
            });
        }
        // showNativeAd is reached even when nativeAd is null.
        showNativeAd();
    }

    @Override
    public void onFirstLoaderReady(AdLoader winLoader) {
        super.onFirstLoaderReady(winLoader);
        // A loss is reported only for a loaded response. The winning price comes from
        // getRatioLabel, and the info map is built from the winning loader, then both are passed
        // to biddingFail.
        if (nativeResponse != null) {
            String winEcpm = getRatioLabel();
            HashMap bidLoseInfoMap = buildLoaderInfoMap(winLoader);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoseInfoMap.toString());
            nativeResponse.biddingFail(winEcpm, bidLoseInfoMap);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return super.isBiddingSupported();
    }

    //通过反射读取广告响应的内部字段
    @Override
    public Object getReflectTarget() throws Throwable {
        // Uses ReflectUtils to read a named internal field of the stored response; any reflection
        // failure propagates through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Tags this loader as a FEED source.
        return AdSourceType.FEED;
    }
}
