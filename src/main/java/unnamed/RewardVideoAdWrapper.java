/*
 * Wraps one Baidu RewardVideoAd for a single ad slot. startLoad builds and configures the SDK
 * object and starts the request, show plays it, and an anonymous SDK listener turns each SDK event
 * into logs keyed by the ad id and into calls on the inherited adListener. The many static helpers
 * are thin accessors: every listener getter returns the same adListener field, every tag getter
 * returns getAdId(), and the invoke helpers call notifyFailed on the wrapper. Pricing uses the
 * SDK's ECPM level: it is parsed into setPrice on load for special types, sent back through
 * biddingSuccess on show, and replaced by biddingFail with a ratio label when onFirstLoaderReady
 * runs. The rewardVideoAd field stays null until startLoad runs, so show and getReflectTarget
 * depend on that call order.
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

/**
 * Loads and shows a Baidu reward video ad and forwards its callbacks to the ad listener.
 */
public class RewardVideoAdWrapper extends BaseAdLoader3 {
    /**
     * Null until startLoad assigns it. It is read by show, onFirstLoaderReady, getReflectTarget
     * and the callbacks, but only onFirstLoaderReady and onAdShow check it for null before using
     * it.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader3. No SDK object is created here, so nothing
     * is requested until startLoad is called.
     */
    public RewardVideoAdWrapper(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Reports a load failure with the SDK's reason string through notifyFailed(String). onAdFailed
     * calls it before invokeReload, so the overload that takes a reason always runs first on that
     * path.
     */
    public static void invokeLoadError(RewardVideoAdWrapper wrapper, String reason) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        wrapper.notifyFailed(reason);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener. Every static listener getter in this class returns this
     * same field, so a null check made through one getter and the call made through another both
     * reach one object.
     */
    public static AdListener getSkipListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns getAdId() as the log tag. Every tag getter here, and getCodeId too, does the same,
     * so all log lines from one wrapper share its ad id as their tag.
     */
    public static String getFailTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadedTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Gives the anonymous listener access to the private rewardVideoAd. It returns null if called
     * before startLoad has stored the SDK object.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = wrapper.rewardVideoAd;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getRewardTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getShowListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getSkipCallback(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCompleteListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDownloadTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowEcpmTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRewardVerifyTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getRewardCallback(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getRewardErrorListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same body as invokeLoadError. It is used when the video download fails, and the reason
     * passed in is a fixed decoded text rather than an SDK message.
     */
    public static void invokeDownloadError(RewardVideoAdWrapper wrapper, String reason) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        wrapper.notifyFailed(reason);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getErrorListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCompleteCallback(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClosedListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the no-argument notifyFailed. onVideoDownloadFailed runs it right after
     * invokeDownloadError, in the same order as the invokeLoadError and invokeReload pair in
     * onAdFailed.
     */
    public static void invokeRefresh(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        wrapper.notifyFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowLogTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getRewardListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getAdClickListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseCallback(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCompleteTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Identical body to invokeRefresh: it calls notifyFailed() without a reason. onAdFailed uses
     * this one.
     */
    public static void invokeReload(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        wrapper.notifyFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadedListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadCallback(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDownloadFailTag(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the value that onAdLoaded derives from the SDK's ECPM level as this loader's price,
     * via setPrice. It is only reached when isSpecialType() is true.
     */
    public static void reportEcpm(RewardVideoAdWrapper wrapper, Double ecpm) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        wrapper.setPrice(ecpm);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad id that startLoad passed to the SDK constructor. onAdShow logs it next to the
     * ECPM level.
     */
    public static String getCodeId(RewardVideoAdWrapper wrapper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String codeId = wrapper.getAdId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Creates a new RewardVideoAd for this context and ad id with the callback object below and
     * stores it. It then applies the app id, download confirm policy, user id, extra info and
     * request parameters, and calls load. Each call replaces the previous SDK object, and the
     * results arrive later through the callbacks, not as a return value.
     */
    @Override
    public void startLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The anonymous listener reaches the wrapper through the static accessors with
        // RewardVideoAdWrapper.this. Each forwarding event checks adListener for null first.
        // onAdFailed and onVideoDownloadFailed report through notifyFailed without that check, and
        // onVideoDownloadSuccess only logs.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(this.context, this.getAdId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
            public void onAdClick() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getClickTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the click only when a listener is set. The check and the call read the
                // same adListener field through two different getters.
                if (RewardVideoAdWrapper.getClickListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getAdClickListener(RewardVideoAdWrapper.this).onAdClicked();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718633L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float from the SDK is ignored. A close is reported as two events, onAdDismissed
            // and then onAdClosed, both under one null check.
            @Override
            public void onAdClose(float f) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getCloseTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.getCloseListener(RewardVideoAdWrapper.this) != null) {
                    // Both calls use the same listener, so onAdDismissed always comes before
                    // onAdClosed for one close event.
                    RewardVideoAdWrapper.getClosedListener(RewardVideoAdWrapper.this).onAdDismissed();
                    RewardVideoAdWrapper.getCloseCallback(RewardVideoAdWrapper.this).onAdClosed();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718633L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path: logs the decoded prefix plus the SDK reason, passes the reason to
            // notifyFailed(reason), then calls notifyFailed() again with no reason. The adListener
            // is not called directly here.
            @Override
            public void onAdFailed(String reason) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.error(RewardVideoAdWrapper.getFailTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                RewardVideoAdWrapper.invokeLoadError(RewardVideoAdWrapper.this, reason);
                RewardVideoAdWrapper.invokeReload(RewardVideoAdWrapper.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718633L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Runs when the SDK finishes loading. For special types the price is stored before
            // onAdLoaded is forwarded, so it is already set when the listener hears about the
            // load.
            @Override
            public void onAdLoaded() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getLoadedTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.this.isSpecialType()) {
                    // The SDK's ECPM level is converted by parseRatio into the Double that
                    // reportEcpm stores. For other types no price is set on this path.
                    RewardVideoAdWrapper.reportEcpm(RewardVideoAdWrapper.this, RewardVideoAdWrapper.this.parseRatio(RewardVideoAdWrapper.getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel()));
                }
                // The null check and the onAdLoaded call both read the same adListener field,
                // through getLoadedListener and getLoadCallback.
                if (RewardVideoAdWrapper.getLoadedListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getLoadCallback(RewardVideoAdWrapper.this).onAdLoaded();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718634L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On display the listener gets onAdShown. If the SDK object exists, its ECPM level is
            // logged with the slot listener and the code id, then passed back to the SDK through
            // biddingSuccess.
            @Override
            public void onAdShow() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getShowLogTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getErrorListener and getShowListener return the same field, so this is a plain
                // null guard before onAdShown.
                if (RewardVideoAdWrapper.getErrorListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getShowListener(RewardVideoAdWrapper.this).onAdShown();
                }
                // Guards against a null SDK object, because getRewardVideoAd returns the field as
                // it is and it is unset before startLoad.
                if (RewardVideoAdWrapper.getRewardVideoAd(RewardVideoAdWrapper.this) != null) {
                    AppLog.debugChunkedShort(RewardVideoAdWrapper.getShowEcpmTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.getAdSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getCodeId(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    // Reports the ad's own ECPM level to the SDK as the winning price. The level
                    // is read from the same object that receives the call, and this runs on every
                    // onAdShow the SDK delivers.
                    RewardVideoAdWrapper.getRewardVideoAd(RewardVideoAdWrapper.this).biddingSuccess(RewardVideoAdWrapper.getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718633L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The skip position float is ignored; the listener only learns that the video was
            // skipped.
            @Override
            public void onAdSkip(float f) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getSkipTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.getSkipCallback(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getSkipListener(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718634L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The verified flag decides the outcome. When true, a second line is logged and
            // onAdRewarded is called. When false, an ItemInfo with code -500 and a fixed decoded
            // message is sent through onAdInfo.
            @Override
            public void onRewardVerify(boolean verified) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getRewardTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                // The else branch casts adListener to AdCallback, so an unverified reward needs a
                // listener that implements AdCallback. Otherwise the cast throws
                // ClassCastException inside this SDK callback.
                if (RewardVideoAdWrapper.getRewardCallback(RewardVideoAdWrapper.this) != null) {
                    if (verified) {
                        AppLog.info(RewardVideoAdWrapper.getRewardVerifyTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoAdWrapper.getRewardListener(RewardVideoAdWrapper.this).onAdRewarded();
                    } else {
                        ((AdCallback) RewardVideoAdWrapper.getRewardErrorListener(RewardVideoAdWrapper.this)).onAdInfo(new ItemInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718634L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a load failure: a fixed decoded reason goes to notifyFailed(String),
            // then notifyFailed() runs, and no listener method is called.
            @Override
            public void onVideoDownloadFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.error(RewardVideoAdWrapper.getDownloadFailTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdWrapper.invokeDownloadError(RewardVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdWrapper.invokeRefresh(RewardVideoAdWrapper.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718633L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A successful download triggers no listener method and no price update.
            @Override
            public void onVideoDownloadSuccess() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getDownloadTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718633L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The end of playback is forwarded as onVideoFinish when a listener is set. This is
            // separate from onRewardVerify, so a finished video does not by itself call
            // onAdRewarded here.
            @Override
            public void playCompletion() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                AppLog.info(RewardVideoAdWrapper.getCompleteTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.getCompleteCallback(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getCompleteListener(RewardVideoAdWrapper.this).onVideoFinish();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1710904718634L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is assigned before configuration and load. The callbacks read this field
        // through getRewardVideoAd rather than their own ad, so after a second startLoad,
        // callbacks from the first request also see the newest object.
        this.rewardVideoAd = rewardVideoAd;
        // The app id comes from the global config and the user id from the current account. Both
        // are applied before load, which is the last call in this sequence.
        rewardVideoAd.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        // Passes download confirm policy value 3 to the SDK as given.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(AppCore.getAccount());
        // Extra info and request parameters come from inherited methods. The parameter builder is
        // completed with build() once for each startLoad call.
        this.rewardVideoAd.setExtraInfo(getMediaExtra());
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request. Its outcome is reported through the callbacks above, onAdLoaded or
        // onAdFailed.
        this.rewardVideoAd.load();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class handles the show first, then the SDK ad is played. The type argument is only
     * seen by the base class. startLoad must have run before this, because rewardVideoAd is
     * dereferenced here without a null check.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Plays the SDK object stored by the latest startLoad; the callbacks above then report
        // shown, skip, completion, reward and close.
        this.rewardVideoAd.show();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with the loader that became ready first. After the base class has handled it, this ad
     * reports biddingFail to the SDK with a ratio label and a map built from that loader.
     */
    @Override
    public void onFirstLoaderReady(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.onFirstLoaderReady(adLoader);
        // Skipped when startLoad never ran, since then there is no SDK object to notify.
        if (this.rewardVideoAd != null) {
            // The ratio label and info map are computed once and used for both the debug log and
            // biddingFail, so the log shows exactly what the SDK receives.
            String ratioLabel = getRatioLabel();
            HashMap mapBuildLoaderInfoMap = buildLoaderInfoMap(adLoader);
            AppLog.debugChunkedShort(this.getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapBuildLoaderInfoMap.toString());
            this.rewardVideoAd.biddingFail(ratioLabel, mapBuildLoaderInfoMap);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class result unchanged. The separate supportsBidding method below does not
     * feed into it.
     */
    @Override
    public boolean isBiddingSupported() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zIsEnabled = super.isBiddingSupported();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsEnabled;
    }

    /**
     * Walks two fields by reflection: first a field of the SDK ad object, then a field of the
     * object found there, and returns that inner value. Both field names are decoded at runtime.
     * If either lookup fails, the exception propagates to the caller through the declared
     * Throwable.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The inner reflect call must succeed before the outer one runs, because the outer call
        // starts from the value the first get() returns.
        Object reflectTarget = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectTarget;
    }

    /**
     * Returns the fixed REWARD_VIDEO source type, whatever the position config holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns true unconditionally. It is not an override, and isBiddingSupported above does not
     * call it.
     */
    public boolean supportsBidding() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1710904718620L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
