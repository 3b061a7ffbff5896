/*
 * Wraps a TTAdSdk full-screen video ad as a BiddingAd. reportFirstLoader sends an asynchronous
 * load request for the slot from buildAdSlot. On error, the listener signals failure and stores a
 * reason. On success, it keeps the returned ad, attaches a download listener and an interaction
 * listener, and then calls onAdLoaded on adListener. show later attaches the listeners again and
 * plays the stored ad in the given Activity, and release drops that ad. The interaction listener
 * forwards show, close, bar-click, skip and completion events to adListener and drives
 * LegacyTracker. The static getters at the bottom are how the anonymous listeners reach the
 * wrapper's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time. Each successful load overwrites fullScreenVideoAd and
 * interactionListener, so show and getReflectTarget only ever see the latest load.
 */
public class TtFullScreenVideoWrapper extends BiddingAd {

    /**
     * Assigned only in onFullScreenVideoAdLoad and set back to null in release. While it is null,
     * show does nothing beyond super.show, and getReflectTarget fails.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept so that show can attach the same listener again
     * right before playing the ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to BiddingAd unchanged and stores nothing itself. The adListener,
     * slotState and positionId fields that the getters below read are set by the superclass.
     */
    public TtFullScreenVideoWrapper(Context application, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem configItem, AdListener adCallback, AdSlotState dataBridge, String adSource) {
        super(application, urlHandler, configItem, adCallback, dataBridge, adSource);
    }

    /**
     * Only issues the load request; the outcome arrives later on one of the listener callbacks.
     * When this method returns, fullScreenVideoAd is still unchanged, so callers must wait for
     * onAdLoaded before calling show.
     */
    @Override
    public void reportFirstLoader() {
        // This start time measures only the issuing of the request, not the asynchronous load that
        // follows.
        long startTimeMillis = System.currentTimeMillis();
        // buildAdSlot is also used by getPosId, so the bidding token and the load request describe
        // the same slot.
        createAdNative2().loadFullScreenVideoAd(
                this.buildAdSlot(),
                new TTAdNative.FullScreenVideoAdListener() {

                    // Failure path from the SDK. fullScreenVideoAd is left as it was, and
                    // adListener gets no onAdLoaded.
                    @Override
                    public void onError(int code, String message) {
                        long startTimeMillis = System.currentTimeMillis();
                        // Logs under the ad id as tag. The message holds this listener's toString,
                        // positionId, the ad id, the SDK error code and the SDK message, joined by
                        // decoded separator strings.
                        AppLog.error(getAdLoadTag(TtFullScreenVideoWrapper.this), toString() + StringCodec.decode(new byte[]{}, new byte[]{})
                                + getAdRequestIdForError(TtFullScreenVideoWrapper.this) + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPositionForError(TtFullScreenVideoWrapper.this)
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + code + StringCodec.decode(new byte[]{}, new byte[]{}) + message);
                        // notifyFailed runs before setFailReason, so the reason is stored only
                        // after the failure has been signalled.
                        finishLoadAttempt(TtFullScreenVideoWrapper.this);
                        // The stored reason is the numeric code, a decoded separator string, then
                        // the SDK message. For example, code 40001 with message m becomes "40001",
                        // the separator, then "m".
                        reportLoadFailure(TtFullScreenVideoWrapper.this, code + StringCodec.decode(new byte[]{}, new byte[]{}) + message);
                        long costMillis = System.currentTimeMillis() - startTimeMillis;
                        // Prints the elapsed milliseconds only when they exceed this constant.
                        // Every other elapsed-time check in the file follows the same pattern and
                        // has no other effect on the result.
                        if (costMillis > 1710904718420L) {
                            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Success path. The steps run in this order: store the ad, report its extra
                    // info, attach listeners, then signal onAdLoaded, so everything is in place
                    // before any caller reacts.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        //广告加载成功
                        long loadStartMillis = System.currentTimeMillis();
                        AppLog.info(getAdTagForLog(TtFullScreenVideoWrapper.this), toString() + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdRequestId(TtFullScreenVideoWrapper.this) + StringCodec.decode(new byte[]{}, new byte[]{}) + getAdPosition(TtFullScreenVideoWrapper.this));
                        // The steps below read the field, not the parameter. A second successful
                        // load replaces the earlier ad here without releasing it.
                        fullScreenVideoAd = ttFullScreenVideoAd;
                        // Passes the SDK's media extra info map to the inherited reportExtraMap
                        // straight after the ad is stored.
                        reportExtraMap(fullScreenVideoAd.getMediaExtraInfo());
                        // Attached at load time; show attaches a new AppDownloadListener again
                        // before playing.
                        fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                        // A new listener is created on each successful load. It reaches the
                        // wrapper through TtFullScreenVideoWrapper.this, so each callback reads
                        // adListener as it is when the event fires, not as it was when the ad
                        // loaded.
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                            @Override
                            public void onAdClose() {
                                //全屏广告关闭
                                long startTimeMillis = System.currentTimeMillis();
                                // Logs the close event under the ad id as tag.
                                AppLog.info(getAdCodeIdForClose(TtFullScreenVideoWrapper.this), StringCodec.decode(new byte[]{}, new byte[]{}));
                                // One null check guards both notifications; every getter here
                                // reads the same adListener field. onAdDismissed is always
                                // delivered before onAdClosed.
                                if (getAdCallbackForCloseCheck(TtFullScreenVideoWrapper.this) != null) {
                                    getAdCallbackForCloseNotify(TtFullScreenVideoWrapper.this).onAdDismissed();
                                    getAdCallbackForClose(TtFullScreenVideoWrapper.this).onAdClosed();
                                }
                                long costMillis = System.currentTimeMillis() - startTimeMillis;
                                if (costMillis > 1710904718398L) {
                                    System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow() {
                                //广告展示
                                long startTimeMillis = System.currentTimeMillis();
                                // Logs the show event with positionId and the ad id.
                                AppLog.info(getAdShowTag(TtFullScreenVideoWrapper.this), StringCodec.decode(new byte[]{}, new byte[]{})
                                        + getAdRequestIdForShow(TtFullScreenVideoWrapper.this) + StringCodec.decode(new byte[]{}, new byte[]{})
                                        + getAdPositionForShow(TtFullScreenVideoWrapper.this));
                                // The check and the call go through differently named getters, but
                                // both return the same adListener field.
                                if (getAdCallbackForReward(TtFullScreenVideoWrapper.this) != null) {
                                    getAdCallbackForSkipped(TtFullScreenVideoWrapper.this).onAdShown();
                                }
                                // Tracking runs whether or not adListener is null. The tag is
                                // slotState's getSourceTag, or the empty string when slotState is
                                // null.
                                LegacyTracker.getInstance(getApplicationForReward(TtFullScreenVideoWrapper.this))
                                        .track(getDataBridgeForReward(TtFullScreenVideoWrapper.this) != null
                                                ? getDataBridge(TtFullScreenVideoWrapper.this).getSourceTag() : "");
                                long costMillis = System.currentTimeMillis() - startTimeMillis;
                                if (costMillis > 1710904718398L) {
                                    System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                //广告的下载bar点击回调
                                long startTimeMillis = System.currentTimeMillis();
                                // Logs the download-bar click under the ad id as tag.
                                AppLog.info(getAdTagForBar(TtFullScreenVideoWrapper.this), StringCodec.decode(new byte[]{}, new byte[]{}));
                                // This bar click is the only event in this listener that
                                // adListener receives as onAdClicked.
                                if (getAdCallbackForBarClick(TtFullScreenVideoWrapper.this) != null) {
                                    getAdCallbackForClicked(TtFullScreenVideoWrapper.this).onAdClicked();
                                }
                                long costMillis = System.currentTimeMillis() - startTimeMillis;
                                if (costMillis > 1710904718398L) {
                                    System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                //广告跳过
                                long startTimeMillis = System.currentTimeMillis();
                                // Logs the skip event under the ad id as tag.
                                AppLog.info(getAdSkipTag(TtFullScreenVideoWrapper.this), StringCodec.decode(new byte[]{}, new byte[]{}));
                                if (getAdCallbackForSkipVideo(TtFullScreenVideoWrapper.this) != null) {
                                    // Forwarded as onSkippedVideo. No LegacyTracker call happens
                                    // on this path, unlike show and completion.
                                    getAdCallbackForSkip(TtFullScreenVideoWrapper.this).onSkippedVideo();
                                }
                                long costMillis = System.currentTimeMillis() - startTimeMillis;
                                if (costMillis > 1710904718398L) {
                                    System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                //广告视频播放完成
                                long startTimeMillis = System.currentTimeMillis();
                                // Logs the completion event under the ad id as tag.
                                AppLog.info(getAdCodeId(TtFullScreenVideoWrapper.this), StringCodec.decode(new byte[]{}, new byte[]{}));
                                if (getAdCallback(TtFullScreenVideoWrapper.this) != null) {
                                    // onVideoFinish is delivered before the tracker flush below.
                                    getAdCallbackForComplete(TtFullScreenVideoWrapper.this).onVideoFinish();
                                }
                                // The flush runs whether or not adListener is null. It pairs with
                                // the track call in onAdShow, so a video that is skipped or closed
                                // early gets no flush from this listener.
                                LegacyTracker.getInstance(getApplicationForShow(TtFullScreenVideoWrapper.this)).flush();
                                long costMillis = System.currentTimeMillis() - startTimeMillis;
                                if (costMillis > 1710904718398L) {
                                    System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // Attached here right after construction, so that events are forwarded
                        // even before show attaches it again.
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // Signalled last, so a caller that shows the ad from inside onAdLoaded
                        // already finds fullScreenVideoAd and interactionListener set.
                        if (getAdCallbackForLoaded(TtFullScreenVideoWrapper.this) != null) {
                            getAdCallbackForLoad(TtFullScreenVideoWrapper.this).onAdLoaded();
                        }
                        long loadCostMillis = System.currentTimeMillis() - loadStartMillis;
                        if (loadCostMillis > 1710904718420L) {
                            System.out.println(loadCostMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs that the video file is cached, but records no state, so readiness is
                    // not tracked from here.
                    @Override
                    public void onFullScreenVideoCached() {
                        //广告视频文件下载完毕
                        long startTimeMillis = System.currentTimeMillis();
                        AppLog.info(getRequestCodeId(TtFullScreenVideoWrapper.this), toString() + StringCodec.decode(new byte[]{}, new byte[]{}));
                        long costMillis = System.currentTimeMillis() - startTimeMillis;
                        if (costMillis > 1710904718420L) {
                            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // This overload does nothing with the cached ad beyond the elapsed-time check.
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        //广告视频文件下载完毕
                        long startTimeMillis = System.currentTimeMillis();
                        long costMillis = System.currentTimeMillis() - startTimeMillis;
                        if (costMillis > 1710904718420L) {
                            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        // The elapsed time here covers only the synchronous part of the request.
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the INTERACTION source type no matter what has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTimeMillis = System.currentTimeMillis();
        // The value is a fixed constant; there is no branch on the ad's state.
        AdSourceType type = AdSourceType.INTERACTION;
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Calls super.release first, then clears the ad reference. interactionListener is kept, so
     * only a new successful load makes show work again.
     */
    @Override
    public void release() {
        long startTimeMillis = System.currentTimeMillis();
        super.release();
        // Skipping the assignment when the field is already null makes release harmless to call
        // twice.
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * super.show always runs first, even when there is no loaded ad or no Activity. The SDK is
     * only asked to play when both are present; otherwise the call does nothing further.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long startTimeMillis = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            // Each show installs a new AppDownloadListener and attaches the kept interaction
            // listener again before playing.
            this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Plays with the GAME_GIFT_BONUS scene constant and a null third argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK's bidding token for the slot from buildAdSlot, passing true and 8. This
     * works whether or not an ad has been loaded.
     */
    @Override
    public String getPosId() {
        long startTimeMillis = System.currentTimeMillis();
        // A new AdSlot is built on every call; nothing is cached between calls.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Always returns false, whether or not fullScreenVideoAd is set and whether or not the video
     * is cached.
     */
    @Override
    public boolean isReady() {
        long startTimeMillis = System.currentTimeMillis();
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Walks the loaded ad's internals by reflection: it reads a field, reads a field of that
     * object, then calls a method on the result and returns the JSONObject it gives back. The ad
     * must already be loaded. The ReflectUtils calls throw when an object is null or a named
     * member is absent.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long startTimeMillis = System.currentTimeMillis();
        // The member names are decoded at run time from the byte arrays passed to
        // StringCodec.decode.
        Object mAdInfo = ReflectUtils.reflect(fullScreenVideoAd).field(StringCodec.decode(new byte[]{}, new byte[]{})).get();
        mAdInfo = ReflectUtils.reflect(mAdInfo).field(StringCodec.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extraInfo = ReflectUtils.reflect(mAdInfo).method(StringCodec.decode(new byte[]{}, new byte[]{})).get();
        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;

    }


    /**
     * Returns getAdId(); the bar-click callback uses it as its log tag.
     */
    public static String getAdTagForBar(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        // Each static getter below reads exactly one value, so callers may invoke them repeatedly
        // without side effects.
        String adTagForBar = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adTagForBar;
    }

    /**
     * Returns the wrapper's slotState, which may be null. onAdShow checks it through this getter
     * before reading it through getDataBridge.
     */
    public static AdSlotState getDataBridgeForReward(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdSlotState dataBridgeForReward = ttFullScreenVideoWrapper.slotState;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return dataBridgeForReward;
    }

    /**
     * Returns adListener; used as the null check in the bar-click callback.
     */
    public static AdListener getAdCallbackForBarClick(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForBarClick = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForBarClick;
    }

    /**
     * Returns adListener; used as the null check in the skip callback.
     */
    public static AdListener getAdCallbackForSkipVideo(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForSkipVideo = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForSkipVideo;
    }

    /**
     * Returns getAdId(); the skip callback uses it as its log tag.
     */
    public static String getAdSkipTag(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adSkipTag = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adSkipTag;
    }

    /**
     * Returns adListener; used to deliver onVideoFinish.
     */
    public static AdListener getAdCallbackForComplete(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForComplete = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForComplete;
    }

    /**
     * Returns the application from AppCore.getApp; the wrapper argument is not read.
     */
    public static Application getApplicationForShow(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        // Because the wrapper is ignored, every instance gets the same Application, and the
        // completion callback flushes the shared tracker for that application.
        Application applicationForShow = AppCore.getApp();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return applicationForShow;
    }

    /**
     * Returns adListener; used to deliver onSkippedVideo.
     */
    public static AdListener getAdCallbackForSkip(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForSkip = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForSkip;
    }

    /**
     * Returns getAdId(); the load-success path uses it as its log tag.
     */
    public static String getAdTagForLog(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adTagForLog = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adTagForLog;
    }

    /**
     * Returns positionId, not the ad id; it fills the first identifier slot in the load-error
     * message.
     */
    public static String getAdRequestIdForError(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adRequestIdForError = ttFullScreenVideoWrapper.positionId;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestIdForError;
    }

    /**
     * Returns adListener; used as the null check in the completion callback.
     */
    public static AdListener getAdCallback(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallback = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns getAdId(); it fills the second identifier slot in the load-error message.
     */
    public static String getAdPositionForError(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adPositionForError = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionForError;
    }

    /**
     * Returns getAdId(); the completion callback uses it as its log tag.
     */
    public static String getAdCodeId(TtFullScreenVideoWrapper TtFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adCodeId = TtFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCodeId;
    }

    /**
     * Returns adListener; used as the null check in the show callback.
     */
    public static AdListener getAdCallbackForReward(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForReward = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForReward;
    }

    /**
     * Returns getAdId(); the cached callback uses it as its log tag.
     */
    public static String getRequestCodeId(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String requestCodeId = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return requestCodeId;
    }

    /**
     * Returns adListener; used to deliver onAdClosed after onAdDismissed.
     */
    public static AdListener getAdCallbackForClose(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForClose = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForClose;
    }

    /**
     * Returns getAdId(); it fills the last identifier slot in the show log.
     */
    public static String getAdPositionForShow(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adPositionForShow = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionForShow;
    }

    /**
     * Returns slotState; it is read only after getDataBridgeForReward has found it non-null.
     */
    public static AdSlotState getDataBridge(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdSlotState slotState = ttFullScreenVideoWrapper.slotState;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * Returns adListener; used to deliver onAdDismissed.
     */
    public static AdListener getAdCallbackForCloseNotify(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForCloseNotify = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForCloseNotify;
    }

    /**
     * Returns the application from AppCore.getApp for the show-time tracker; the wrapper argument
     * is not read.
     */
    public static Application getApplicationForReward(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        Application applicationForReward = AppCore.getApp();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return applicationForReward;
    }

    /**
     * Returns adListener; used to deliver onAdShown.
     */
    public static AdListener getAdCallbackForSkipped(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForSkipped = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForSkipped;
    }

    /**
     * Returns adListener; used to deliver onAdClicked.
     */
    public static AdListener getAdCallbackForClicked(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForClicked = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForClicked;
    }

    /**
     * Returns getAdId(); the show callback uses it as its log tag.
     */
    public static String getAdShowTag(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adShowTag = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adShowTag;
    }

    /**
     * Returns adListener; used as the null check in the close callback.
     */
    public static AdListener getAdCallbackForCloseCheck(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForCloseCheck = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForCloseCheck;
    }

    /**
     * Returns getAdId(); the close callback uses it as its log tag.
     */
    public static String getAdCodeIdForClose(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adCodeIdForClose = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCodeIdForClose;
    }

    /**
     * Returns adListener; used as the null check before onAdLoaded.
     */
    public static AdListener getAdCallbackForLoaded(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForLoaded = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForLoaded;
    }

    /**
     * Returns positionId; it fills the first identifier slot in the show log.
     */
    public static String getAdRequestIdForShow(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adRequestIdForShow = ttFullScreenVideoWrapper.positionId;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestIdForShow;
    }

    /**
     * Returns getAdId(); the load-error path uses it as its log tag.
     */
    public static String getAdLoadTag(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adLoadTag = ttFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadTag;
    }

    /**
     * Returns adListener; used to deliver onAdLoaded.
     */
    public static AdListener getAdCallbackForLoad(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        AdListener adCallbackForLoad = ttFullScreenVideoWrapper.adListener;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718392L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adCallbackForLoad;
    }

    /**
     * Returns positionId; it fills the first identifier slot in the load-success log.
     */
    public static String getAdRequestId(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adRequestId = ttFullScreenVideoWrapper.positionId;
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestId;
    }

    /**
     * Returns getAdId(); it fills the last identifier slot in the load-success log.
     */
    public static String getAdPosition(TtFullScreenVideoWrapper TtFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        String adPosition = TtFullScreenVideoWrapper.getAdId();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    /**
     * Stores the given text through the inherited setFailReason; onError calls it only after
     * finishLoadAttempt.
     */
    public static void reportLoadFailure(TtFullScreenVideoWrapper ttFullScreenVideoWrapper, String errorMessage) {
        long startTimeMillis = System.currentTimeMillis();
        ttFullScreenVideoWrapper.setFailReason(errorMessage);
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, it only calls the inherited notifyFailed. The load-error path invokes it
     * before the reason is stored.
     */
    public static void finishLoadAttempt(TtFullScreenVideoWrapper ttFullScreenVideoWrapper) {
        long startTimeMillis = System.currentTimeMillis();
        ttFullScreenVideoWrapper.notifyFailed();
        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1710904718391L) {
            System.out.println(costMillis + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
