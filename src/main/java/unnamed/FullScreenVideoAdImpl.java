/*
 * Loads and shows a Baidu full-screen video ad for one ad slot and passes its SDK callbacks on to
 * the shared AdListener. startLoad builds the SDK ad object, attaches an anonymous listener, sets
 * the request parameters and app id, then starts the load. The ad counts as loaded only when its
 * video has downloaded, and any price is set at that moment. Bidding results go back to the SDK in
 * two places: success with the ad's own eCPM level when it is shown, and failure with the winning
 * loader's details in onFirstLoaderReady.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoAdImpl extends BaseAdLoader3 {

    /**
     * Null until startLoad runs. After that it is shared by the SDK callbacks, show,
     * onFirstLoaderReady and getReflectTarget.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdImpl(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String configStr) {
        super(context, urlHandler, positionConfigItem, adListener, adSlotState, configStr);
    }

    @Override
    public void startLoad() {
        // Each callback below checks adListener for null before forwarding, so a loader without a
        // listener still loads and logs.
        fullScreenVideoAd = new FullScreenVideoAd(context, getAdId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The fail reason is stored before notifyFailed, the same order used in
                // onVideoDownloadFailed.
                setFailReason(s);
                notifyFailed();
            }

            @Override
            public void onAdLoaded() {
                // Only logs here, because adListener.onAdLoaded is held back until
                // onVideoDownloadSuccess.
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShow() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                // Reports a bidding win to the SDK at show time, using the ad's own eCPM level as
                // the price.
                if (fullScreenVideoAd != null) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only special-type loaders take a price, parsed from the eCPM level. It is set
                // before adListener.onAdLoaded fires.
                if (isSpecialType()) {
                    double ratio = parseRatio(fullScreenVideoAd.getECPMLevel());
                    setPrice(ratio);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        }, false);

        // Request parameters and the app id must be set before load() is called for that request
        // to use them.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        fullScreenVideoAd.load();
    }

    @Override
    public void show(Activity activity, int type) {
        // The base class is called first, then the SDK shows the ad. This relies on startLoad
        // having already created fullScreenVideoAd.
        super.show(activity, type);
        fullScreenVideoAd.show();
    }

    @Override
    public void onFirstLoaderReady(AdLoader winAdLoader) {
        super.onFirstLoaderReady(winAdLoader);
        // If no SDK ad object was ever created, no bidding-failure report is sent.
        if (fullScreenVideoAd != null) {
            String ratio = getRatioLabel();
            HashMap adInfo = buildLoaderInfoMap(winAdLoader);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());
            // Reports a bidding loss using this loader's ratio label and a map describing the
            // winning loader.
            fullScreenVideoAd.biddingFail(ratio, adInfo);
        }
    }

    /**
     * Delegates to the base class, so bidding support is the same as in BaseAdLoader3.
     */
    @Override
    public boolean isBiddingSupported() {
        return super.isBiddingSupported();
    }

    /**
     * Does a two-step field read and returns the value of the inner field. Any reflection error
     * reaches the caller as a Throwable.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        // Reads a field nested inside the SDK ad object via reflection.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as the full-screen video ad type.
        return AdSourceType.FULL_VIDEO;
    }
}
