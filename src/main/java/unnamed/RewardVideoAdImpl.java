/*
 * Wraps a reward-video ad from the imported KsAdSDK library so it can be loaded, shown and
 * reported through the program's shared ad listener. reportFirstLoader waits for the SDK through
 * runWhenSdkReady and then starts an asynchronous load. The load callback stores the first
 * returned ad in rewardVideoAd, and show() later reads it, attaches an interaction listener and
 * plays it. Every SDK event is relayed through static helpers, and each helper reads adListener,
 * getAdId() or getAdPosConfig() from the instance. positionKey ties the rule that show() registers
 * with ActivityProxyManager to its release when playback starts or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Bid-capable reward ad built on KsRewardBidAd. It reports itself as cacheable and valid without
 * checking whether an ad has actually loaded, so callers must not take those answers as proof that
 * show() will play anything.
 */
public class RewardVideoAdImpl extends KsRewardBidAd {
    /**
     * The single ad this instance plays. It stays null until onRewardVideoAdLoad receives a
     * non-empty list whose first element is non-null. show() does nothing past super.show while it
     * is null, and getReflectTarget dereferences it directly, so that method needs a completed
     * load first.
     */
    private KsRewardVideoAd rewardVideoAd;

    /**
     * Key that show() registers with ActivityProxyManager and that the start and error callbacks
     * release. It ends with this object's hashCode, so two instances for the same position type
     * normally get different keys.
     */
    private String positionKey;

    /**
     * One-element list passed together with positionKey to putActivityRule in show(). It is built
     * once in the constructor and not changed afterwards in this class.
     */
    private ArrayList<String> tagList;

    /**
     * All arguments go unchanged to the base class, which owns the listener, the position config
     * and the mute mode. Only the key and the tag list are set up here. Example: with position
     * type 3 and hashCode 12345, the key is the decoded prefix followed by "312345".
     */
    public RewardVideoAdImpl(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState state, String adPositionConfig) {
        super(context, urlHandler, positionConfigItem, adListener, state, adPositionConfig);
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.tagList = arrayList;
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the request from the base class's buildScene() and hands it to the SDK load manager.
     * Results arrive later on the anonymous listener, so this method returns before anything is
     * stored. It should run only once the SDK is ready, which is why reportFirstLoader is its only
     * caller here.
     */
    private void requestRewardVideoAd() {
        long kwadId = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                long kwadId = System.currentTimeMillis();
                AppLog.error(RewardVideoAdImpl.getAdSlotId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                RewardVideoAdImpl.endAdSession(RewardVideoAdImpl.this);
                RewardVideoAdImpl.forwardFailure(RewardVideoAdImpl.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long kwadId2 = System.currentTimeMillis();
                if (kwadId2 - kwadId > 1710904718774L) {
                    System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long kwadId = System.currentTimeMillis();
                AppLog.error(RewardVideoAdImpl.getCodeName(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The size check comes before get(0), so an empty list never reaches the index
                // lookup.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // Failure here signals notifyFailed and then stores a fixed decoded reason,
                    // unlike onError, which includes the SDK's code and message.
                    RewardVideoAdImpl.closeAdSession(RewardVideoAdImpl.this);
                    RewardVideoAdImpl.forwardMessage(RewardVideoAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    RewardVideoAdImpl rewardVideoAdImpl = RewardVideoAdImpl.this;
                    // Stores the ad before applyExtraInfo and onAdLoaded run, so anything reacting
                    // to the loaded event can already read it through getRewardVideoAd.
                    RewardVideoAdImpl.setRewardVideoAd(rewardVideoAdImpl, list.get(0));
                    rewardVideoAdImpl.applyExtraInfo(RewardVideoAdImpl.getRewardVideoAd(rewardVideoAdImpl).getMediaExtraInfo());
                    // getVideoListener and getSkipListener both return the same adListener field,
                    // so this null check does guard the onAdLoaded call.
                    if (RewardVideoAdImpl.getVideoListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getSkipListener(RewardVideoAdImpl.this).onAdLoaded();
                    }
                }
                long kwadId2 = System.currentTimeMillis();
                if (kwadId2 - kwadId > 1710904718774L) {
                    System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long kwadId = System.currentTimeMillis();
                long kwadId2 = System.currentTimeMillis();
                if (kwadId2 - kwadId > 1710904718774L) {
                    System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long kwadId = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = this.rewardVideoAd;
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so events from the
            // very start of playback reach these handlers.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getPlacementId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getResultListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getPlayerView(RewardVideoAdImpl.this).setVisible(ActivityProxyManager.getInstance().isStationary());
                        RewardVideoAdImpl.getEndListener(RewardVideoAdImpl.this).onAdClicked();
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718774L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getSlotKey(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    if (extraRewardType == 1) {
                        // getStateListener, getReadyListener and getAdListener all return
                        // adListener. The instanceof test therefore makes the cast on the next
                        // line succeed.
                        if (RewardVideoAdImpl.getStateListener(RewardVideoAdImpl.this) != null && RewardVideoAdImpl.getReadyListener(RewardVideoAdImpl.this) instanceof AdCallback) {
                            ((AdCallback) RewardVideoAdImpl.getAdListener(RewardVideoAdImpl.this)).onAdReward(new AdRewardInfo());
                        }
                    } else {
                        AppLog.warn(RewardVideoAdImpl.getTagName(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718775L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getSceneId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getCloseListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getVideoHost(RewardVideoAdImpl.this).setVisible(ActivityProxyManager.getInstance().isStationary());
                        RewardVideoAdImpl.getPlayListener(RewardVideoAdImpl.this).onAdDismissed();
                        RewardVideoAdImpl.getShowListener(RewardVideoAdImpl.this).onAdClosed();
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718774L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int stepType, int stepStatus) {
                    long kwadId = System.currentTimeMillis();
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718775L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getScenario(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getLoadListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getFailListener(RewardVideoAdImpl.this).onAdRewarded();
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718775L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getAdUnitId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getVerifyListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getRewardListener(RewardVideoAdImpl.this).onVideoFinish();
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718774L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    long kwadId = System.currentTimeMillis();
                    ActivityProxyManager.getInstance().releaseMatchedKey(RewardVideoAdImpl.getPositionKeyValue(RewardVideoAdImpl.this));
                    AppLog.info(RewardVideoAdImpl.getSourceId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    RewardVideoAdImpl.forwardError(RewardVideoAdImpl.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    RewardVideoAdImpl.this.notifyErrorListener(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718774L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getTrackingId(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The release happens on start as well as on error, so each successful show
                    // ends with the key removed from ActivityProxyManager.
                    boolean releaseMatchedKey = ActivityProxyManager.getInstance().releaseMatchedKey(RewardVideoAdImpl.getPositionKeyValue(RewardVideoAdImpl.this));
                    RewardVideoAdImpl.getPlayerController(RewardVideoAdImpl.this).setTrackingEnabled(releaseMatchedKey);
                    ActivityProxyManager activityProxyManager = ActivityProxyManager.getInstance();
                    boolean addUniqueValue = activityProxyManager.addUniqueValue(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdImpl.getVideoPlayer(RewardVideoAdImpl.this).getLegacyCode());
                    RewardVideoAdImpl.getPlayerState(RewardVideoAdImpl.this).setFlag(addUniqueValue);
                    if (RewardVideoAdImpl.getErrorListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getClickListener(RewardVideoAdImpl.this).onAdShown();
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718775L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long kwadId = System.currentTimeMillis();
                    AppLog.info(RewardVideoAdImpl.getPageKey(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdImpl.getDismissListener(RewardVideoAdImpl.this) != null) {
                        RewardVideoAdImpl.getStartListener(RewardVideoAdImpl.this).onSkippedVideo();
                    }
                    long kwadId2 = System.currentTimeMillis();
                    if (kwadId2 - kwadId > 1710904718774L) {
                        System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The play config fixes portrait orientation. Sound is changed only when the inherited
            // mute mode is non-zero.
            KsVideoPlayConfig.Builder showLandscape = new KsVideoPlayConfig.Builder().showLandscape(false);
            KsVideoPlayConfig build = showLandscape.build();
            int muteMode = this.muteMode;
            // A mute mode of 0 leaves the SDK's default sound setting untouched.
            if (muteMode != 0) {
                // mode 1 mutes the video, any other non-zero mode enables sound
                build.setVideoSoundEnable(muteMode != 1);
            }
            // The rule is registered immediately before the ad is shown, under the same
            // positionKey that onVideoPlayStart and onVideoPlayError later release.
            ActivityProxyManager.getInstance().putActivityRule(this.positionKey, this.tagList);
            this.rewardVideoAd.showRewardVideoAd(activity, build);
        }
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFirstLoader() {
        long kwadId = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            @Override
            public void run() {
                RewardVideoAdImpl.this.requestRewardVideoAd();
            }
        });
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long kwadId = System.currentTimeMillis();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        long kwadId = System.currentTimeMillis();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long kwadId = System.currentTimeMillis();
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because getDeclaredField returns non-public fields, which cannot
        // be read without it.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardVideoAd);
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns the base position config. getPlayerController, getPlayerState, getVideoPlayer and
     * getVideoHost return the same object, so flags set through any of them land on one config.
     */
    public static AdPositionConfig getPlayerView(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.getAdPosConfig();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns getAdId() for use as a log tag. Every other String helper in this class returns the
     * same value.
     */
    public static String getSceneId(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the stored ad as it is, which is null before a successful load.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = rewardVideoAdImpl.rewardVideoAd;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns adListener itself. The reward path uses it after checking that the same field is an
     * AdCallback.
     */
    public static AdListener getAdListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getAdId(); onError uses it as the log tag.
     */
    public static String getAdSlotId(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Assigns the field and returns the same ad it was given, so the return value can be ignored
     * or chained.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdImpl rewardVideoAdImpl, KsRewardVideoAd ksRewardVideoAd) {
        long kwadId = System.currentTimeMillis();
        rewardVideoAdImpl.rewardVideoAd = ksRewardVideoAd;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns getAdId(); onAdClicked uses it as the log tag.
     */
    public static String getPlacementId(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Signals failure through the base notifyFailed; closeAdSession does exactly the same.
     */
    public static void endAdSession(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        rewardVideoAdImpl.notifyFailed();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the position config; onVideoPlayStart sets its tracking flag through this helper.
     */
    public static AdPositionConfig getPlayerController(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.getAdPosConfig();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns the per-instance key built in the constructor, for ActivityProxyManager release
     * calls made from inside the listener.
     */
    public static String getPositionKeyValue(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String positionKey = rewardVideoAdImpl.positionKey;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Returns the position config whose flag onVideoPlayStart sets from the addUniqueValue result.
     */
    public static AdPositionConfig getPlayerState(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.getAdPosConfig();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Stores the reason through setFailReason; onVideoPlayError passes code, separator and extra.
     */
    public static void forwardError(RewardVideoAdImpl rewardVideoAdImpl, String reason) {
        long kwadId = System.currentTimeMillis();
        rewardVideoAdImpl.setFailReason(reason);
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the position config; onVideoPlayStart reads its legacy code for the unique-value
     * check.
     */
    public static AdPositionConfig getVideoPlayer(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.getAdPosConfig();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns adListener; onVideoPlayEnd calls onVideoFinish on it after getVerifyListener's null
     * check.
     */
    public static AdListener getRewardListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; used as the null guard before onAdLoaded.
     */
    public static AdListener getVideoListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdDismissed in onPageDismiss.
     */
    public static AdListener getPlayListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getAdId(); onVideoSkipToEnd uses it as the log tag.
     */
    public static String getPageKey(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns adListener; used as the null guard in onPageDismiss.
     */
    public static AdListener getCloseListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdShown in onVideoPlayStart.
     */
    public static AdListener getClickListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the position config whose visibility onPageDismiss updates.
     */
    public static AdPositionConfig getVideoHost(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.getAdPosConfig();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns adListener; used as the null guard before onAdShown.
     */
    public static AdListener getErrorListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdLoaded after a successful load.
     */
    public static AdListener getSkipListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; used as the null half of the reward guard in onExtraRewardVerify.
     */
    public static AdListener getStateListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; used as the null guard in onRewardVerify.
     */
    public static AdListener getLoadListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getAdId(); used as the warning tag for unhandled extra reward types.
     */
    public static String getTagName(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Stores the reason; onError passes code, separator and message.
     */
    public static void forwardFailure(RewardVideoAdImpl rewardVideoAdImpl, String reason) {
        long kwadId = System.currentTimeMillis();
        rewardVideoAdImpl.setFailReason(reason);
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; receives onAdClosed right after onAdDismissed.
     */
    public static AdListener getShowListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; used as the null guard in onVideoPlayEnd.
     */
    public static AdListener getVerifyListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getAdId(); onVideoPlayEnd uses it as the log tag.
     */
    public static String getAdUnitId(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns getAdId(); onRewardVerify uses it as the log tag.
     */
    public static String getScenario(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns getAdId(); onVideoPlayStart uses it as the log tag.
     */
    public static String getTrackingId(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns getAdId(); onExtraRewardVerify uses it as the log tag.
     */
    public static String getSlotKey(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns getAdId(); onVideoPlayError uses it as the log tag.
     */
    public static String getSourceId(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Stores the reason; the load callback passes its fixed reason for an empty result.
     */
    public static void forwardMessage(RewardVideoAdImpl rewardVideoAdImpl, String reason) {
        long kwadId = System.currentTimeMillis();
        rewardVideoAdImpl.setFailReason(reason);
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signals failure through notifyFailed, just as endAdSession does. It is used when a load
     * returns no usable ad.
     */
    public static void closeAdSession(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        rewardVideoAdImpl.notifyFailed();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; receives onSkippedVideo.
     */
    public static AdListener getStartListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; used as the null guard in onAdClicked.
     */
    public static AdListener getResultListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports a playback error to the listener. An AdCallback gets onAdInfo with an ItemInfo that
     * holds both the code and the message. A plain AdListener gets onAdFailed with the message
     * only, so the code is lost. With no listener, nothing is sent.
     */
    public void notifyErrorListener(int code, String message) {
        long kwadId = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof AdCallback) {
                ((AdCallback) this.adListener).onAdInfo(new ItemInfo(code, message));
            } else {
                this.adListener.onAdFailed(message);
            }
        }
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; used as the null guard in onVideoSkipToEnd.
     */
    public static AdListener getDismissListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdClicked.
     */
    public static AdListener getEndListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; receives onAdRewarded.
     */
    public static AdListener getFailListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; its instanceof AdCallback test decides whether onAdReward can be sent.
     */
    public static AdListener getReadyListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.adListener;
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getAdId(); the successful-load callback uses it as the log tag.
     */
    public static String getCodeName(RewardVideoAdImpl rewardVideoAdImpl) {
        long kwadId = System.currentTimeMillis();
        String adId = rewardVideoAdImpl.getAdId();
        long kwadId2 = System.currentTimeMillis();
        if (kwadId2 - kwadId > 1710904718775L) {
            System.out.println((kwadId2 - kwadId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }
}
