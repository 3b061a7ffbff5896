/*
 * Loads one feed ad through the Baidu native SDK and adapts it to the app's loader lifecycle.
 * startLoad requests a 16:9 ad sized to the screen width, and the SDK listener either stores the
 * first returned response and wraps it in a BaiduNativeAd or records a fail reason and calls
 * notifyFailed. The stored response (feedResponse) and the display (nativeAd) are the state shared
 * between loading, showing and bidding. show must run after a successful load to have something to
 * display. onFirstLoaderReady reports a bidding loss and the dismiss callback reports a bidding
 * win. The static helpers give the anonymous listeners access to instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader whose ad content comes from a single NativeResponse picked in onNativeLoad;
 * everything else in the flow is delegated to BaseAdLoader3.
 */
public class BaiduFeedAd4 extends BaseAdLoader3 {

    /**
     * Built once in the constructor for this loader's ad id; every startLoad call reuses the same
     * manager.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until a load returns at least one response; written only through setNativeResponse and
     * read for the ECPM level, the bidding reports and reflection.
     */
    private NativeResponse feedResponse;

    /**
     * All arguments go straight to the base class; the SDK manager is created afterwards because
     * it needs getAdId(), which the base class supplies.
     */
    public BaiduFeedAd4(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionItem, AdListener listener, AdSlotState slot, String placementId) {
        super(context, urlHandler, positionItem, listener, slot, placementId);
        // The third argument is a flag passed unchanged to the SDK constructor.
        nativeManager = new BaiduNativeManager(context, this.getAdId(), true);
    }

    /**
     * Starts an asynchronous request and returns at once; the outcome arrives later on exactly one
     * of the listener's load, fail or no-ad callbacks.
     */
    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Width is taken from the app's screen width, so the requested size follows the current
        // window.
        int width = ScreenUtils.getAppScreenWidth();
        // Height is width divided by 16/9, truncated by the int cast, e.g. a width of 1080 gives
        // 1080 / 1.7777778 ≈ 607.5, sent as 607.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width / 1.7777778f))
                .build();
        // The app id from the global config is set on the manager before each request, so a
        // changed config is picked up on the next load.
        nativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            // On success only the first response is used; any further entries in the list are
            // ignored.
            @Override
            public void onNativeLoad(List<NativeResponse> infos) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLogTagForLoad(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the fail reason is stored first and
                // then the failure is notified, and the method returns before any state is
                // touched.
                if (infos == null || infos.size() == 0) {
                    recordEmptyLoad(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAd4.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710904718623L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // This local shadows the field of the same name; the field itself is assigned by
                // the next call.
                NativeResponse feedResponse = infos.get(0);
                setNativeResponse(BaiduFeedAd4.this, feedResponse);
                // Only for the special type is the price taken from the response, by parsing its
                // ECPM level string with parseRatio; other types keep whatever price the base
                // class holds.
                if (isSpecialType()) {
                    double feedEcpmValue = parseRatio(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    setEcpm(BaiduFeedAd4.this, feedEcpmValue);
                }

                // The display is built from the stored response and the current adListener, and
                // the video material is then preloaded. The cast to XAdNativeResponse means a
                // response of any other type would throw here before onAdLoaded is called.
                setAdDisplay(BaiduFeedAd4.this, new BaiduNativeAd(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getAdConfigForClick(BaiduFeedAd4.this)));
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                // The listener is read twice through separate helpers, so the null check and the
                // onAdLoaded call only match while adListener is not reassigned in between.
                if (getAdConfigForNullCheck(BaiduFeedAd4.this) != null) {
                    getAdConfigForLoaded(BaiduFeedAd4.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK error code is joined with the message to form the fail reason; nothing is
            // stored on the loader except that reason.
            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTagForFail(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Reason before notification, the same order as the empty-list case, so the reason
                // is already set when notifyFailed runs.
                recordNativeFail(BaiduFeedAd4.this, errorMessage);
                finishNativeFail(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like onNativeFail, with the reason code in place of the error code; the two
            // paths differ only in their log tag helper.
            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTagForNoAd(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                recordNoAd(BaiduFeedAd4.this, errorMessage);
                finishNoAd(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged; they do not change readiness or the loaded
            // state.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLogTagForVideoOk(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLogTagForVideoFail(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLogTagForSuccess(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Displays the loaded ad inside the slot's container; the base show runs first, then the
     * container is checked.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        // Without a slot or a container there is nowhere to render, so the show attempt is turned
        // into a failure and nothing else happens.
        if (slotState == null || slotState.getContainer() == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailed();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When no ad was loaded the callback step is skipped, but showNativeAd below is still
        // called.
        if (nativeAd != null) {
            // The BaiduNativeAd's context is replaced with the showing Activity, so rendering uses
            // the activity rather than the context given at construction.
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(activity);
            }
            // The wrapper forwards events to adListener; only onAdDismissed is extended here.
            nativeAd.setAdCallback(new MultiAdListener(adListener, null) {

                @Override
                public void onAdDismissed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The normal dismiss handling runs first; the bidding win is reported after
                    // it.
                    super.onAdDismissed();
                    // The win is reported only for the special type and only when a response
                    // exists, using the response's own ECPM level as the winning price.
                    if (BaiduFeedAd4.this.isSpecialType()) {
                        if (getNativeResponse(BaiduFeedAd4.this) != null) {
                            AppLog.debugChunkedShort(getLogTagForClick(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getPositionConfig().getAdPositionID() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceIdForClick(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                            getNativeResponse(BaiduFeedAd4.this).biddingSuccess(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710904718629L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is left to the base class's showNativeAd, which is expected to use nativeAd
        // and the slot container.
        showNativeAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready, whether or not a load has finished or succeeded.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Classifies this loader as FEED for the ad core.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns a field from inside the stored SDK response, so it can only yield something useful
     * after a successful load; any reflection error propagates as Throwable.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the SDK response by reflection
        Object target = ReflectUtils.reflect(feedResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public boolean isBiddingSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        // No change from the base class: the result of super.isBiddingSupported() is returned as
        // is.
        boolean enabled = super.isBiddingSupported();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Called when another loader has won; after the base handling, the loss is reported to the SDK
     * if this loader holds a response.
     */
    @Override
    public void onFirstLoaderReady(AdLoader higherLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onFirstLoaderReady(higherLoader);
        // Without a response nothing was bid, so no loss report is sent.
        if (feedResponse != null) {
            String formatEcpm = getRatioLabel();
            // The map is built from the winning loader and is passed to the SDK together with the
            // price label from getRatioLabel.
            HashMap data = buildLoaderInfoMap(higherLoader);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getAdPositionID() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            // The same formatted price is logged and sent, so the log line matches what the SDK
            // received.
            feedResponse.biddingFail(formatEcpm, data);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-ad message as the fail reason; it does not notify, so finishNoAd must follow.
     */
    public static void recordNoAd(BaiduFeedAd4 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The log tag helpers all return the same logTag field and differ only in the callback that
     * uses them.
     */
    public static String getLogTagForClick(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagForFail(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * The three listener helpers all return the same adListener field, read at call time rather
     * than captured.
     */
    public static AdListener getAdConfigForClick(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlaceIdForClick(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = ad.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Assigns the field and returns the same response, so a caller can store and use it in one
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 ad, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.feedResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Takes a boxed Double, so the primitive from parseRatio is autoboxed at the call site before
     * setPrice.
     */
    public static void setEcpm(BaiduFeedAd4 ad, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The finish helpers all end a failed load by calling notifyFailed; each is paired with a
     * record helper that sets the reason first.
     */
    public static void finishNoAd(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForNoAd(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getAdConfigForLoaded(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagForVideoFail(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTagForLoad(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static Context getContext(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void recordNativeFail(BaiduFeedAd4 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordEmptyLoad(BaiduFeedAd4 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForSuccess(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getAdConfigForNullCheck(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void finishEmptyLoad(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForVideoOk(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns null until a non-empty load has happened, which is why the dismiss handler checks
     * the result before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = ad.feedResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void finishNativeFail(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the display that show() later configures; it returns its argument so assignment and use
     * can be chained.
     */
    public static BaseAdView setAdDisplay(BaiduFeedAd4 ad, BaseAdView display) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAd = display;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return display;
    }
}
