/*
 * Loads one Baidu native feed ad for a slot, wraps it for display and reports bidding results back
 * to the SDK. startLoad sends a request through BaiduNativeManager, and its listener keeps the
 * first response, records a price for special-type slots, wraps the response and notifies
 * adListener. show attaches a dismiss callback that reports a bidding win; onFirstLoaderReady
 * reports a bidding loss with the winner's details. nativeResponse is shared by these paths and
 * stays null until a non-empty load, so each reader checks it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
 * 类描述：百度信息流广告加载器
 */
public class BaiduFeedAd5 extends BaseAdLoader3 {
    /**
     * Created in the constructor with getAdId(), so the ad id must already be available once the
     * super constructor returns.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Set only by onNativeLoad from a non-empty list; failed loads leave it unchanged.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd5(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adConfig, AdSlotState slotState, String adUnitId) {
        super(context, urlHandler, positionConfigItem, adConfig, slotState, adUnitId);
        nativeManager = new BaiduNativeManager(context, this.getAdId());
    }

    @Override
    public void startLoad() {
        RequestParameters.Builder build = buildRequestParameters();
        // Width is applied only once the container has been laid out; for example, a 1080 px
        // container gives setWidth(1080), while a detached or unmeasured one gives 0 and the SDK
        // default is kept.
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        int width = container != null ? container.getWidth() : 0;
        if (width > 0) {
            build.setWidth(width);
        }
        // The app sid is read from config and set again before every request.
        nativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        nativeManager.loadFeedAd(build.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNoAd(int code, String message) {
                // onNoAd and onNativeFail are handled the same way: the code and message are
                // joined into one error, stored as the fail reason, then notifyFailed is called.
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setFailReason(error);
                notifyFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responseList) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, and nativeAd is not replaced.
                if (responseList == null || responseList.size() == 0) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyFailed();
                    return;
                }
                // Only the first response is used; any others are dropped.
                nativeResponse = responseList.get(0);
                if (isSpecialType()) {
                    // Only special-type slots get a price, parsed from the response's ECPM level.
                    setPrice(parseRatio(nativeResponse.getECPMLevel()));
                }
                // Style type 37 is handled as video: it is wrapped in BaiduNativeAd and its
                // material is preloaded, which needs the response to be an XAdNativeResponse.
                if (nativeResponse.getStyleType() == 37) {
                    // 视频广告
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeAd(context, nativeResponse, adListener);
                    // 缓存广告
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeData(nativeResponse, adListener);
                }
                // adListener may be null, so the loaded callback is skipped in that case.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setFailReason(error);
                notifyFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void show(Activity context, int type) {
        // The base show runs first; showNativeAd comes last so the callback below is already
        // attached when the ad renders.
        super.show(context, type);
        if (nativeAd != null) {
            // Only the video wrapper receives the showing Activity.
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(context);
            }
            // MultiAdListener wraps adListener, so super.onAdDismissed still passes the event on.
            nativeAd.setAdCallback(new MultiAdListener(adListener, null) {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    if (BaiduFeedAd5.this.isSpecialType() && nativeResponse != null) {
                        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd5.this.getNativeAd().getTitle() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // On dismissal, a special-type slot reports a bidding win using its own
                        // ECPM level as the price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        showNativeAd();
    }

    @Override
    public void onFirstLoaderReady(AdLoader winner) {
        super.onFirstLoaderReady(winner);
        // Without a loaded response there is nothing to report a loss for.
        if (nativeResponse != null) {
            String winRatio = getRatioLabel();
            // The map is built from the winning loader and sent with this loader's ratio label to
            // biddingFail.
            HashMap winInfo = buildLoaderInfoMap(winner);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeAd().getTitle() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winRatio +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winInfo.toString());
            nativeResponse.biddingFail(winRatio, winInfo);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return super.isBiddingSupported();
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // Reads a named field of the response by reflection; this throws if no response has loaded
        // or the field is missing.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as a feed source for every instance.
        return AdSourceType.FEED;
    }

}
