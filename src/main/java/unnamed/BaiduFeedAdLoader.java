/*
 * Loads one Baidu native feed ad through BaiduNativeManager and turns the first returned response
 * into a BaiduNativeAd2 that the base loader can show. startLoad must finish successfully before
 * show, getReflectTarget or onFirstLoaderReady have a response to work with, because all three
 * read the shared nativeResponse field. Failures from an empty list, onNoAd or onNativeFail all
 * record a reason and call notifyFailed. When isSpecialType holds, the response's ECPM level sets
 * the price at load time. The bidding result is then reported to Baidu: success when the shown ad
 * is dismissed, failure when another loader is ready first.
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

public class BaiduFeedAdLoader extends BaseAdLoader3 {
    /**
     * Created once in the constructor for this loader's positionId and reused by every startLoad
     * call.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until a load returns a non-empty list, and is overwritten by each later
     * successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context ctx, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdSlotState adSlotState, String positionId) {
        super(ctx, urlHandler, configItem, listener, adSlotState, positionId);
        this.baiduNativeManager = new BaiduNativeManager(ctx, this.positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void startLoad() {
        RequestParameters build = buildRequestParameters().build();
        // The app sid is read from config on every request, so a config change takes effect on the
        // next load.
        this.baiduNativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        this.baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeLoad(List<NativeResponse> list) {
                AppLog.info(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled as a failure, the same way as onNoAd, so callers
                // always get either notifyFailed or onAdLoaded.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.this.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.this.notifyFailed();
                    return;
                }
                // Only the first response is kept and any further ones in the list are ignored.
                BaiduFeedAdLoader.this.nativeResponse = list.get(0);
                if (BaiduFeedAdLoader.this.isSpecialType()) {
                    // The price is stored before nativeAd is built and onAdLoaded fires, so
                    // listeners reacting to the load already see it.
                    double ratio = BaiduFeedAdLoader.this.parseRatio(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    BaiduFeedAdLoader.this.setPrice(ratio);
                }
                BaiduFeedAdLoader baiduFeedAdLoader = BaiduFeedAdLoader.this;
                // The wrapper is built with the loader's context. show later swaps in the Activity
                // it is displayed in.
                baiduFeedAdLoader.nativeAd = new BaiduNativeAd2(baiduFeedAdLoader.context, BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.adListener);
                if (BaiduFeedAdLoader.this.adListener != null) {
                    BaiduFeedAdLoader.this.adListener.onAdLoaded();
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNoAd(int code, String message) {
                // The reason joins the numeric code and the SDK message around a separator, so
                // code 40 with message "x" gives "40", then the separator, then "x".
                String failReason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                BaiduFeedAdLoader.this.setFailReason(failReason);
                BaiduFeedAdLoader.this.notifyFailed();
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeFail(int code, String message) {
                // Handled exactly like onNoAd, so both SDK failure paths produce the same fail
                // reason format.
                String failReason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                BaiduFeedAdLoader.this.setFailReason(failReason);
                BaiduFeedAdLoader.this.notifyFailed();
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and do not change load state or notify
                // the listener.
                AppLog.info(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadFailed() {
                AppLog.error(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onLpClosed() {
                AppLog.info(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing the landing page is passed on to the listener as an ad close.
                if (BaiduFeedAdLoader.this.adListener != null) {
                    BaiduFeedAdLoader.this.adListener.onAdClosed();
                }
            }
        });
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // Reads a field of the stored response by reflection, so it only has a target after a
        // successful load has set nativeResponse.
        return ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        BaseAdView nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // Only the Baidu wrapper can take the showing Activity. Other BaseAdView types keep
            // their own context.
            if (nativeAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAd).setContext(activity);
            }
            // The wrapping listener still forwards dismissal through super.onAdDismissed before
            // doing the bidding work.
            this.nativeAd.setAdCallback(new MultiAdListener(this.adListener, null) {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    // Report the winning price to Baidu once the ad has been shown
                    if (BaiduFeedAdLoader.this.isSpecialType() && BaiduFeedAdLoader.this.nativeResponse != null) {
                        AppLog.debugChunkedShort(BaiduFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSlotState().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader.this.nativeResponse.biddingSuccess(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // The shown flag is set and showNativeAd is called even when nativeAd is null.
        this.shown = true;
        showNativeAd();
    }

    @Override
    public void onFirstLoaderReady(AdLoader adLoader) {
        // Called when another loader is ready first. The loss is reported with this loader's ratio
        // label and the winning loader's info map, and is skipped if this loader never received a
        // response.
        super.onFirstLoaderReady(adLoader);
        if (this.nativeResponse != null) {
            String ratioLabel = getRatioLabel();
            HashMap buildLoaderInfoMap = buildLoaderInfoMap(adLoader);
            AppLog.debugChunkedShort(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotState().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildLoaderInfoMap.toString());
            this.nativeResponse.biddingFail(ratioLabel, buildLoaderInfoMap);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        // Defers entirely to the base class, so bidding support for Baidu feeds follows the shared
        // configuration.
        return super.isBiddingSupported();
    }
}
