/*
 * Wraps one rewarded video from the TTAdSdk library for a bidding-based ad layer.
 * reportFirstLoader requests the ad with the slot from buildAdSlot. On success it stores the
 * TTRewardVideoAd, attaches a download listener and builds one interaction listener that forwards
 * show, skip, click, complete, error, reward and close events to the adListener inherited from
 * BiddingAd. show re-attaches that listener, registers adKey with ActivityProxyManager and plays
 * the ad, so it plays nothing until a load has succeeded. The anonymous listeners reach base-class
 * state through the static helpers, each taking the adapter instance, and rewardGranted lets
 * onVideoComplete and onRewardArrived deliver at most one onAdRewarded per adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * BiddingAd supplies the state and hooks used below: adListener, logTag, slotState, getAdId,
 * getAdType, getAdPosConfig, setFailReason, notifyShowFailed, release, reportExtraMap, buildAdSlot
 * and createAdNative2.
 */
public class RewardVideoAdapter2 extends BiddingAd {

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; show, getReflectTarget and the expiry
     * check in onVideoError all read it from here.
     */
    public TTRewardVideoAd rewardVideoAd;

    // Ensures the reward callback fires at most once
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);


    /**
     * Key for the activity rule that show registers with ActivityProxyManager; onAdShow and
     * onVideoError release it by the same value, so it must stay unchanged between show and those
     * callbacks.
     */
    public String adKey;
    /**
     * Created in onRewardVideoAdLoad and kept so show can attach the same listener again just
     * before playback; it is null until a load succeeds.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Passed with adKey to putActivityRule in show; the constructor puts one decoded entry in it
     * and nothing else in this class adds to it.
     */
    public ArrayList<String> extraKeywords;

    /**
     * All arguments go straight to BiddingAd; the adapter itself keeps only adKey and
     * extraKeywords, and loading starts only when reportFirstLoader is called.
     */
    public RewardVideoAdapter2(Context context, AbstractUrlHandler sdkWrapper, PositionConfigBean.PositionConfigItem positionConfig, AdListener provider, AdSlotState sceneListener, String adUnitId) {
        super(context, sdkWrapper, positionConfig, provider, sceneListener, adUnitId);
        // The key is a decoded prefix, then the position type, then the identity hash; for a type
        // of 3 and a hash of 12345 the prefix is followed by "312345". The hash usually keeps two
        // adapters of the same position type apart.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{})+positionConfig.getAdPositionType()+hashCode();
        this.extraKeywords = new ArrayList<>();
        // The list holds this one decoded keyword when show registers the rule.
        this.extraKeywords.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns getAdId for the given adapter; onAdShow puts it in its show log.
     */
    public static String getAdUnitId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter2.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;

    }

    /**
     * Returns the adapter's adListener, possibly null; used to deliver onAdRewarded in the branch
     * of onRewardArrived for a nonzero rewardType.
     */
    public static AdListener getCallback(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns the adapter's logTag, which onVideoComplete uses as the log tag.
     */
    public static String getSceneId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns adListener; onRewardArrived tests its type with instanceof AdCallback before sending
     * reward-failure details.
     */
    public static AdListener getCallbackForReward(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Records the load failure through setFailReason; the load error path reports only this way
     * and makes no direct call on adListener.
     */
    public static void notifyLoadFail(RewardVideoAdapter2 rewardVideoAdapter2, String reason) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.setFailReason(reason);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; after a successful load it is null-checked before onAdLoaded is sent.
     */
    public static AdListener getCallbackForLoad(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns the adapter's AdPositionConfig, on which onAdShow stores the result of
     * addUniqueValue with setFlag.
     */
    public static AdPositionConfig getStatusHolder(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter2.getAdPosConfig();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;

    }

    /**
     * Returns getAdId for the success log in onRewardVideoAdLoad.
     */
    public static String getAdUnitIdOnLoad(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter2.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;

    }

    /**
     * Returns getAdId for the onError log line.
     */
    public static String getAdUnitIdOnError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter2.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;

    }

    /**
     * Ignores the adapter argument and returns AppCore.getApp(); onAdShow needs it to get the
     * LegacyTracker instance.
     */
    public static Application getApplication(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Application application = AppCore.getApp();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;

    }

    /**
     * Returns logTag for the close log in onAdClose.
     */
    public static String getSceneIdForClose(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns adListener, on which onAdVideoBarClick calls onAdClicked after its null check
     * passes.
     */
    public static AdListener getCallbackForClick(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Turns getAdType into a String with String.valueOf for the show log.
     */
    public static String getAdTypeForShow(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adType = String.valueOf(rewardVideoAdapter2.getAdType());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;

    }

    /**
     * Returns adListener for the null check in onVideoComplete that must pass before a reward can
     * be claimed.
     */
    public static AdListener getCallbackForCompleteCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns the AdPositionConfig whose getLegacyCode is passed to addUniqueValue in onAdShow.
     */
    public static AdPositionConfig getStatusHolderForShow(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter2.getAdPosConfig();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;

    }

    /**
     * Returns adListener, which receives onAdRewarded when onVideoComplete wins the rewardGranted
     * race.
     */
    public static AdListener getCallbackForComplete(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns adListener for the null check that guards all three close notifications in
     * onAdClose.
     */
    public static AdListener getCallbackForCloseCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns slotState; onAdShow reads getSourceTag from it only after checking it for null.
     */
    public static AdSlotState getSceneListenerForShow(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSlotState adContainer = rewardVideoAdapter2.slotState;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;

    }

    /**
     * Returns adListener, which receives onAdShown in onAdShow.
     */
    public static AdListener getCallbackForVideoBar(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns adListener for the null check in onAdShow; that check and the onAdShown call read
     * the same field, so the guard holds as long as adListener is not replaced in between.
     */
    public static AdListener getCallbackForArrive(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns logTag for the warning written when onRewardArrived reports an invalid reward.
     */
    public static String getSceneIdForReward(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns the AdPositionConfig on which onAdShow sets the tracking flag from
     * releaseMatchedKey.
     */
    public static AdPositionConfig getStatusHolderForArrive(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter2.getAdPosConfig();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;

    }

    /**
     * Forwards the reason to notifyShowFailed; onVideoError calls it before failWithCode, so a
     * playback error is reported both ways.
     */
    public static void notifyShowError(RewardVideoAdapter2 rewardVideoAdapter2, String reason) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.notifyShowFailed(reason);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which receives onAdRewarded when rewardType is 0 and rewardGranted was
     * still false.
     */
    public static AdListener getCallbackForBar(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns logTag for the debug line written when rewardType is 0.
     */
    public static String getSceneIdForArrive(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns logTag for the onVideoError log.
     */
    public static String getSceneIdForVideoError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns adListener for the null check on the rewardType 0 branch.
     */
    public static AdListener getCallbackForSkipVideo(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * String form of getAdType for the load-success log.
     */
    public static String getAdTypeForArrive(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adType = String.valueOf(rewardVideoAdapter2.getAdType());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;

    }

    /**
     * Ignores the adapter and returns AppCore.getApp(); onVideoComplete uses it to flush the
     * LegacyTracker.
     */
    public static Application getApplicationForComplete(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Application application = AppCore.getApp();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;

    }

    /**
     * Returns logTag for the info line that logs every onRewardArrived call, valid or not.
     */
    public static String getSceneIdForArriveLog(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns logTag for the one debug line that onRewardVerify writes.
     */
    public static String getSceneIdForVerify(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * String form of getAdType for the onVideoError log.
     */
    public static String getAdTypeForVideoError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adType = String.valueOf(rewardVideoAdapter2.getAdType());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;

    }

    /**
     * Returns adListener, which receives onAdLoaded once the interaction listener is attached.
     */
    public static AdListener getCallbackForLoaded(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns logTag for the load error log in onError.
     */
    public static String getSceneIdForLoad(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns adListener for the null check on the branch for a nonzero rewardType.
     */
    public static AdListener getCallbackForArriveAlt(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * String form of getAdType for the load error log.
     */
    public static String getAdTypeForError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adType = String.valueOf(rewardVideoAdapter2.getAdType());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;

    }

    /**
     * Returns the AdPositionConfig whose visibility flag the click handler sets from isStationary.
     */
    public static AdPositionConfig getStatusHolderForClick(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter2.getAdPosConfig();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;

    }

    /**
     * Returns logTag for the log line written when a load succeeds.
     */
    public static String getSceneIdForLoadCached(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns getAdId for the onVideoError log.
     */
    public static String getAdUnitIdForVideoError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String adId = rewardVideoAdapter2.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;

    }

    /**
     * Calls release on the adapter; onError calls this before recording the failure reason.
     */
    public static void dismissAd(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.release();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718382L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the AdPositionConfig whose visibility flag onAdClose sets between onAdDismissed and
     * onAdClosed.
     */
    public static AdPositionConfig getStatusHolderForClose(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter2.getAdPosConfig();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;

    }

    /**
     * Reports a coded failure: a null adListener gets nothing, an AdCallback gets onAdInfo with an
     * ItemInfo holding code and message, and any other listener gets only onAdFailed with the
     * message. onVideoError passes -500, so an AdCallback sees code -500 and never onAdFailed from
     * here.
     */
    public static void failWithCode(RewardVideoAdapter2 rewardVideoAdapter2, int code, String message) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdInfo(new ItemInfo(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which receives onAdClosed last in onAdClose.
     */
    public static AdListener getCallbackForClose(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns adListener, cast to AdCallback for onAdInfo once the instanceof test on the same
     * field has passed.
     */
    public static AdListener getCallbackForRewardFail(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns adListener, which receives onAdDismissed first in onAdClose.
     */
    public static AdListener getCallbackForCloseNotify(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns slotState only so onAdShow can test it for null before reading the source tag.
     */
    public static AdSlotState getSceneListenerForComplete(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSlotState adContainer = rewardVideoAdapter2.slotState;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;

    }

    /**
     * Returns adListener, which receives onSkippedVideo.
     */
    public static AdListener getCallbackForSkippedVideo(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Ignores the adapter and returns AppCore.getApp() so onVideoError can flush the
     * LegacyTracker.
     */
    public static Application getApplicationForVideoError(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Application application = AppCore.getApp();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;

    }

    /**
     * Returns adListener for the null check in onAdVideoBarClick, which guards both the visibility
     * update and onAdClicked.
     */
    public static AdListener getCallbackForVideoComplete(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getSceneIdForVideoBar(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Returns adListener for the null check in onSkippedVideo.
     */
    public static AdListener getCallbackForSkipCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdapter2.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;

    }

    /**
     * Returns logTag for the info line written when the ad is shown.
     */
    public static String getSceneIdForShow(RewardVideoAdapter2 rewardVideoAdapter2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String logTag = rewardVideoAdapter2.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;

    }

    /**
     * Starts one asynchronous load; the listener below is the only path that sets rewardVideoAd
     * and interactionListener, and until it succeeds show plays nothing.
     */
    @Override
    public void reportFirstLoader() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // createAdNative2 and buildAdSlot come from BiddingAd; getPosId also calls buildAdSlot, so
        // the bidding token and the load describe the same slot.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.error(RewardVideoAdapter2.getSceneIdForLoad(RewardVideoAdapter2.this), RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitIdOnError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdTypeForError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Release comes before the fail reason is recorded; no reward ad is stored on this
                // path, so rewardVideoAd keeps its earlier value.
                RewardVideoAdapter2.dismissAd(RewardVideoAdapter2.this);
                RewardVideoAdapter2.notifyLoadFail(RewardVideoAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718407L) {
                    System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onRewardVideoCached() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718407L) {
                    System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718407L) {
                    System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Load success: stores the ad, passes its media extra info to reportExtraMap, attaches
            // a download listener, builds the interaction listener, then tells adListener the ad
            // is loaded.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                long j10 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdapter2.getSceneIdForLoadCached(RewardVideoAdapter2.this), RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitIdOnLoad(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdTypeForArrive(RewardVideoAdapter2.this));
                // Stored before anything else so that reportExtraMap, the expiry check and
                // getReflectTarget all see this ad.
                RewardVideoAdapter2.this.rewardVideoAd = rewardVideoAd;
                RewardVideoAdapter2.this.reportExtraMap(rewardVideoAd.getMediaExtraInfo());
                RewardVideoAdapter2.this.rewardVideoAd.setDownloadListener(new AppDownloadListener());
                RewardVideoAdapter2 rewardVideoAdapter = RewardVideoAdapter2.this;
                // Each successful load replaces the listener; every callback below reads
                // adListener and the other base-class state through the static helpers at call
                // time, not values captured at load.
                rewardVideoAdapter.interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {


                    @Override
                    public void onAdShow() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        AppLog.info(RewardVideoAdapter2.getSceneIdForShow(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdTypeForShow(RewardVideoAdapter2.this));
                        // The boolean from releaseMatchedKey becomes the config's tracking flag,
                        // so the rule must be registered by show before the ad appears.
                        boolean zA = ActivityProxyManager.getInstance().releaseMatchedKey(RewardVideoAdapter2.this.adKey);
                        RewardVideoAdapter2.getStatusHolderForArrive(RewardVideoAdapter2.this).setTrackingEnabled(zA);
                        // The result of adding the config's legacy code under a decoded key is
                        // stored with setFlag; a false result is stored the same way.
                        boolean zAddUniqueValue = ActivityProxyManager.getInstance().addUniqueValue(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter2.getStatusHolderForShow(RewardVideoAdapter2.this).getLegacyCode());
                        RewardVideoAdapter2.getStatusHolder(RewardVideoAdapter2.this).setFlag(zAddUniqueValue);
                        if (RewardVideoAdapter2.getCallbackForArrive(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getCallbackForVideoBar(RewardVideoAdapter2.this).onAdShown();
                        }
                        // Passes the slot's source tag to LegacyTracker, or an empty string when
                        // slotState is null, so a missing slot never throws here.
                        LegacyTracker.getInstance(RewardVideoAdapter2.getApplication(RewardVideoAdapter2.this)).track(RewardVideoAdapter2.getSceneListenerForComplete(RewardVideoAdapter2.this) != null ? RewardVideoAdapter2.getSceneListenerForShow(RewardVideoAdapter2.this).getSourceTag() : "");
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        if (RewardVideoAdapter2.getCallbackForSkipCheck(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getCallbackForSkippedVideo(RewardVideoAdapter2.this).onSkippedVideo();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        AppLog.info(RewardVideoAdapter2.getSceneIdForVideoBar(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter2.getCallbackForVideoComplete(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getStatusHolderForClick(RewardVideoAdapter2.this).setVisible(ActivityProxyManager.getInstance().isStationary());
                            RewardVideoAdapter2.getCallbackForClick(RewardVideoAdapter2.this).onAdClicked();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        AppLog.info(RewardVideoAdapter2.getSceneId(RewardVideoAdapter2.this), RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter2.getCallbackForCompleteCheck(RewardVideoAdapter2.this) != null && RewardVideoAdapter2.this.rewardGranted.compareAndSet(false, true)) {
                            RewardVideoAdapter2.getCallbackForComplete(RewardVideoAdapter2.this).onAdRewarded();
                        }
                        LegacyTracker.getInstance(RewardVideoAdapter2.getApplicationForComplete(RewardVideoAdapter2.this)).flush();
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        ActivityProxyManager.getInstance().releaseMatchedKey(RewardVideoAdapter2.this.adKey);
                        AppLog.info(RewardVideoAdapter2.getSceneIdForVideoError(RewardVideoAdapter2.this), RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitIdForVideoError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdTypeForVideoError(RewardVideoAdapter2.this));
                        LegacyTracker.getInstance(RewardVideoAdapter2.getApplicationForVideoError(RewardVideoAdapter2.this)).flush();
                        // True when the loaded ad has already expired
                        boolean z10 = RewardVideoAdapter2.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAdapter2.this.rewardVideoAd.getExpirationTimestamp();
                        // The decoded suffix is added only when z10 is true; for an ad that has
                        // not expired, or a null ad, the reason is the decoded prefix alone.
                        RewardVideoAdapter2.notifyShowError(RewardVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (z10 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Sends code -500 to an AdCallback, or onAdFailed to a plain listener; a
                        // null adListener makes this a no-op.
                        RewardVideoAdapter2.failWithCode(RewardVideoAdapter2.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        // Bundle.getInt and getFloat return 0 for a missing key and getString
                        // returns null, so a sparse bundle still logs without failing; bundle
                        // itself must be non-null.
                        int errorCode = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String string2 = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int i10 = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float f10 = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(RewardVideoAdapter2.getSceneIdForArriveLog(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i10 + StringDecoder.decode(new byte[]{}, new byte[]{}) + f10);
                        // An invalid reward never touches rewardGranted, so a later
                        // onVideoComplete can still grant the reward; a listener that is not an
                        // AdCallback hears nothing here.
                        if (!isRewardValid) {
                            AppLog.warn(RewardVideoAdapter2.getSceneIdForReward(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                            if (RewardVideoAdapter2.getCallbackForReward(RewardVideoAdapter2.this) instanceof AdCallback) {
                                ((AdCallback) RewardVideoAdapter2.getCallbackForRewardFail(RewardVideoAdapter2.this)).onAdInfo(new ItemInfo(errorCode, errorMsg));
                            }
                        } else if (rewardType == 0) {
                            // rewardType 0 logs the decoded fields string2 and i10 before the
                            // once-only reward.
                            AppLog.debugChunkedShort(RewardVideoAdapter2.getSceneIdForArrive(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i10);
                            if (RewardVideoAdapter2.getCallbackForSkipVideo(RewardVideoAdapter2.this) != null && RewardVideoAdapter2.this.rewardGranted.compareAndSet(false, true)) {
                                RewardVideoAdapter2.getCallbackForBar(RewardVideoAdapter2.this).onAdRewarded();
                            }
                        } else if (RewardVideoAdapter2.getCallbackForArriveAlt(RewardVideoAdapter2.this) != null && RewardVideoAdapter2.this.rewardGranted.compareAndSet(false, true)) {
                            RewardVideoAdapter2.getCallback(RewardVideoAdapter2.this).onAdRewarded();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        AppLog.info(RewardVideoAdapter2.getSceneIdForClose(RewardVideoAdapter2.this), RewardVideoAdapter2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter2.getCallbackForCloseCheck(RewardVideoAdapter2.this) != null) {
                            RewardVideoAdapter2.getCallbackForCloseNotify(RewardVideoAdapter2.this).onAdDismissed();
                            RewardVideoAdapter2.getStatusHolderForClose(RewardVideoAdapter2.this).setVisible(ActivityProxyManager.getInstance().isStationary());
                            RewardVideoAdapter2.getCallbackForClose(RewardVideoAdapter2.this).onAdClosed();
                        }
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        AppLog.debugChunkedShort(RewardVideoAdapter2.getSceneIdForVerify(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1710904718433L) {
                            System.out.println(jCurrentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded is sent, so the ad already carries it
                // if a caller shows it straight from that callback.
                rewardVideoAdapter.rewardVideoAd.setRewardAdInteractionListener(rewardVideoAdapter.interactionListener);
                // With a null adListener the load still completes and the ad stays stored; only
                // the notification is skipped.
                if (RewardVideoAdapter2.getCallbackForLoad(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getCallbackForLoaded(RewardVideoAdapter2.this).onAdLoaded();
                }
                long j11 = System.currentTimeMillis() - j10;
                if (j11 > 1710904718407L) {
                    System.out.println(j11+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;

    }

    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long jCurrentTimeMillis = System.currentTimeMillis();
        TTRewardVideoAd tTRewardVideoAd = this.rewardVideoAd;
        if (tTRewardVideoAd != null && activity != null) {
            // Re-attaches the stored listener in case the ad's listener changed since load; a null
            // listener would be passed through as it is.
            tTRewardVideoAd.setRewardAdInteractionListener(this.interactionListener);
            // The rule is registered before showRewardVideoAd so that onAdShow or onVideoError can
            // release it by adKey.
            ActivityProxyManager.getInstance().putActivityRule(this.adKey, this.extraKeywords);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;

    }

    @Override
    public boolean isReady() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718383L) {
            System.out.println(jCurrentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
