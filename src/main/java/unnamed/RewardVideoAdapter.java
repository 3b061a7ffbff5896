/*
 * Wraps the ad SDK's RewardVideoAd so it fits the BaseAdLoader3 loader flow. startLoad creates and
 * configures the SDK object and starts a request, and an anonymous listener turns SDK events into
 * calls on the shared adListener and into fail-reason and price updates on the base class. The ad
 * is reported as loaded only once the video download succeeds, which is when a price may be set
 * and onAdLoaded fires. show, the bidding report and getReflectTarget all act on the rewardVideoAd
 * field, so startLoad must run before them. The static helpers at the end give the listener access
 * to fields and base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdapter extends BaseAdLoader3 {

    /**
     * Null until startLoad runs; each startLoad call replaces it with a new SDK object, and every
     * other method and callback reads this field rather than a captured copy.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Keeps no state of its own beyond what BaseAdLoader3 stores from these arguments.
     */
    public RewardVideoAdapter(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState adSlotState, String codeId) {
        super(context, urlHandler, positionConfig, adListener, adSlotState, codeId);
    }

    @Override
    public void startLoad() {
        // The SDK reports events back through this listener, and the trailing false is passed to
        // the SDK constructor as given.
        rewardVideoAd = new RewardVideoAd(this.context, this.getAdId(), new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                // The null check and the call below use differently named helpers, but both return
                // the same adListener field, so the check guards the call.
                AppLog.info(RewardVideoAdapter.getAdShowLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getShowListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getAdShowListener(RewardVideoAdapter.this).onAdShown();
                }
                // On show, the ad reports a bidding win to the SDK using its own ECPM level as the
                // price, after logging the position id, code id and that level.
                if (RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this) != null) {
                    AppLog.debugChunkedShort(RewardVideoAdapter.getShowLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.getPositionConfig().getAdPositionID() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getCodeId(RewardVideoAdapter.this) + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).biddingSuccess(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                AppLog.info(RewardVideoAdapter.getClickLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getAdClickListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(RewardVideoAdapter.getDownloadSuccessLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                // Only for the special type is a price worked out: the ECPM level string from the
                // SDK goes through parseRatio, and the resulting double is boxed to Double for
                // applyEcpm, which hands it to setPrice.
                if (RewardVideoAdapter.this.isSpecialType()) {
                    String ecpmLevel = RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel();
                    double ratio = RewardVideoAdapter.this.parseRatio(ecpmLevel);
                    RewardVideoAdapter.applyEcpm(RewardVideoAdapter.this, ratio);
                }
                // Loaded is signalled here, after the video download, not in onAdLoaded, so
                // listeners hear about the ad only once its video can play.
                if (RewardVideoAdapter.getLoadedListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getAdLoadedListener(RewardVideoAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AppLog.error(RewardVideoAdapter.getFailLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + s);
                // The SDK's error text is stored as the fail reason before notifyFailed runs, so
                // the base class has the reason when it handles the failure.
                RewardVideoAdapter.recordLoadError(RewardVideoAdapter.this, s);
                RewardVideoAdapter.reloadAd(RewardVideoAdapter.this);
            }

            @Override
            public void playCompletion() {
                AppLog.info(RewardVideoAdapter.getCompletionLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getCompleteListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getAdCompleteListener(RewardVideoAdapter.this).onVideoFinish();
                }
            }

            @Override
            public void onAdLoaded() {
                // Only logs; the loaded notification is deferred to onVideoDownloadSuccess.
                AppLog.info(RewardVideoAdapter.getLoadedLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClose(float v) {
                AppLog.info(RewardVideoAdapter.getCloseLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getCloseListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getAdCloseListener(RewardVideoAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onAdSkip(float v) {
                AppLog.info(RewardVideoAdapter.getSkipLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getAdSkipListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getSkipListener(RewardVideoAdapter.this).onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(RewardVideoAdapter.getDownloadFailLogTag(RewardVideoAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                // A download failure takes the same path as onAdFailed: it sets a fixed fail
                // reason, then calls notifyFailed.
                RewardVideoAdapter.recordDownloadError(RewardVideoAdapter.this, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                RewardVideoAdapter.retryLoad(RewardVideoAdapter.this);
            }
        }, false);
        // The SDK object is configured with the app id, download confirm policy, user id, extra
        // info and request parameters before load, so the request carries them all.
        this.rewardVideoAd.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(AppCore.getAccount());
        this.rewardVideoAd.setExtraInfo(this.getMediaExtra());
        this.rewardVideoAd.setRequestParameters(this.buildRequestParameters().build());
        this.rewardVideoAd.load();
    }

    @Override
    public void show(Activity activity, int type) {
        // Relies on startLoad having assigned rewardVideoAd; the base show runs first, then the
        // SDK plays the video.
        super.show(activity, type);
        this.rewardVideoAd.show();
    }

    @Override
    public void onFirstLoaderReady(AdLoader adLoader) {
        super.onFirstLoaderReady(adLoader);
        // Skipped when startLoad never ran. Otherwise this tells the SDK this ad lost the bid,
        // passing the ratio label as the reason and a map built from the given adLoader.
        if (this.rewardVideoAd != null) {
            String reason = getRatioLabel();
            HashMap map = this.buildLoaderInfoMap(adLoader);
            AppLog.debugChunkedShort(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + this.getPositionConfig().getAdPositionID() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getAdId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + reason + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + map.toString());
            this.rewardVideoAd.biddingFail(reason, map);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return super.isBiddingSupported();
    }

    // Reads the SDK's inner ad object through two nested private fields.
    @Override
    public Object getReflectTarget() throws Throwable {
        // The inner get result is cast to Object so the outer reflect call takes the instance
        // overload; if either field is absent, ReflectUtils throws and the declared Throwable goes
        // to the caller.
        Object o = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get()).field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get();
        return o;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Every static get…LogTag helper below returns the same logTag field; the different names only
     * match the callback that uses them.
     */
    public static String getSkipLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    /**
     * Every static listener getter below returns the one adListener field, which may be null;
     * callbacks check it before use.
     */
    public static AdListener getClickListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter rewardVideoAdapter) {
        RewardVideoAd rewardVideoAd;
        rewardVideoAd = rewardVideoAdapter.rewardVideoAd;
        return rewardVideoAd;
    }

    public static AdListener getCompleteListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static String getAdShowLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static String getShowLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static AdListener getShowListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static AdListener getLoadedListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static String getDownloadSuccessLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static AdListener getSkipListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static String getDownloadFailLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    /**
     * recordLoadError and recordDownloadError both only set the fail reason, and neither notifies
     * anyone.
     */
    public static void recordLoadError(RewardVideoAdapter rewardVideoAdapter, String s) {
        rewardVideoAdapter.setFailReason(s);
    }

    public static String getLoadedLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static AdListener getCloseListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static void recordDownloadError(RewardVideoAdapter rewardVideoAdapter, String s) {
        rewardVideoAdapter.setFailReason(s);
    }

    /**
     * retryLoad and reloadAd both only call notifyFailed; neither starts a new request on its own.
     */
    public static void retryLoad(RewardVideoAdapter rewardVideoAdapter) {
        rewardVideoAdapter.notifyFailed();
    }

    public static String getCompletionLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static void reloadAd(RewardVideoAdapter rewardVideoAdapter) {
        rewardVideoAdapter.notifyFailed();
    }

    /**
     * Reads the id through getAdId rather than a field, so the logged code id is the same value
     * passed to the SDK constructor.
     */
    public static String getCodeId(RewardVideoAdapter rewardVideoAdapter) {
        String codeId;
        codeId = rewardVideoAdapter.getAdId();
        return codeId;
    }

    public static AdListener getAdLoadedListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static String getClickLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static AdListener getAdCompleteListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static String getFailLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    /**
     * Takes a boxed Double, so the double from parseRatio is autoboxed at the call site before
     * setPrice receives it.
     */
    public static void applyEcpm(RewardVideoAdapter rewardVideoAdapter, Double d) {
        rewardVideoAdapter.setPrice(d);
    }

    public static AdListener getAdClickListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static AdListener getAdSkipListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static AdListener getAdCloseListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }

    public static String getCloseLogTag(RewardVideoAdapter rewardVideoAdapter) {
        String logTag;
        logTag = rewardVideoAdapter.logTag;
        return logTag;
    }

    public static AdListener getAdShowListener(RewardVideoAdapter rewardVideoAdapter) {
        AdListener adListener;
        adListener = rewardVideoAdapter.adListener;
        return adListener;
    }
}
