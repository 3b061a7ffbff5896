/*
 * Loads and shows a full-screen video ad as one bidding source, using the openadsdk TTAdNative
 * loader. reportFirstLoader builds a request with buildAdSlot8 and starts an asynchronous load. On
 * success the callback stores the ad in fullScreenAd, builds interactionListener and only then
 * reports the load to adListener; on error it records a fail reason and calls notifyFailed. show
 * later attaches that same listener and displays the ad, so it only does anything after a
 * successful load. The many static helpers each read one adapter field or call one inherited
 * method for the callbacks, and getPosId reuses the same request builder to ask the SDK for a
 * bidding token.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告。
 */
public class TtFullScreenAdapter extends BiddingAd {

    /**
     * Loaded ad, assigned only in onFullScreenVideoAdLoad. It stays null until a load succeeds,
     * and both show and getReflectTarget read it, so neither has an ad to work on before that
     * callback has run.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument unchanged to BiddingAd; the adapter sets none of its own state here,
     * so fullScreenAd and interactionListener start as null.
     */
    public TtFullScreenAdapter(Context context, AbstractUrlHandler eventListener, PositionConfigBean.PositionConfigItem
            positionInfo, AdListener listener, AdSlotState container, String sourceKey) {
        super(context, eventListener, positionInfo, listener, container, sourceKey);
    }

    /**
     * Forwards SDK playback events to adListener. A new instance is built on each successful load
     * and attached both at load time and again in show; it is null before the first load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Returns logTag for the error log in onError. Like every helper below, it wraps one read or
     * call in a timing check that prints the elapsed milliseconds plus decoded text only when the
     * elapsed time exceeds the fixed threshold.
     */
    public static String errorLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns logTag for the log line in onSkippedVideo.
     */
    public static String skipLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns adListener, on which onAdClose calls onAdClosed as the second of its two
     * notifications.
     */
    public static AdListener closedListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns adListener for the null check in onAdVideoBarClick; the notification itself goes
     * through clickListenerToNotify, which reads the field again.
     */
    public static AdListener clickListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns adListener, on which onAdVideoBarClick calls onAdClicked.
     */
    public static AdListener clickListenerToNotify(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns logTag for the log line in onVideoComplete.
     */
    public static String completeLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns adListener, on which the load callback calls onAdLoaded once the ad and its listener
     * are in place.
     */
    public static AdListener loadedListenerToNotify(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Stores the failure text through the inherited setFailReason; onError calls this before
     * callInvokeLoadStop, so the reason is set by the time the failure is reported.
     */
    public static void callNotifyError(TtFullScreenAdapter adapter, String message) {
        long start = System.currentTimeMillis();adapter.setFailReason(message);long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns positionId for the error log.
     */
    public static String errorPositionId(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String id = adapter.positionId;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return id;
    }

    /**
     * Returns the ad id from getAdId for the load-success log.
     */
    public static String loadedCodeId(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String id = adapter.getAdId();long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return id;
    }

    /**
     * Returns the application from AppCore, used to get the LegacyTracker that onVideoComplete
     * flushes.
     */
    public static Application completeApplication(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();Application app = AppCore.getApp();long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return app;
    }

    /**
     * Returns adListener for the null check in onVideoComplete.
     */
    public static AdListener completeListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns adListener for the null check in onSkippedVideo.
     */
    public static AdListener skipListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns positionId for the log line in onAdShow.
     */
    public static String showPositionId(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String id = adapter.positionId;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return id;
    }

    /**
     * Returns adListener, on which onSkippedVideo forwards the skip.
     */
    public static AdListener skipListenerToNotify(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns logTag for the log line in onAdClose.
     */
    public static String closeLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns logTag for the log line in onAdShow.
     */
    public static String showLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns adListener, on which onVideoComplete calls onVideoFinish.
     */
    public static AdListener completeListenerToNotify(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns slotState so that onAdShow can read its source tag once showSlotState has confirmed
     * it is non-null.
     */
    public static AdSlotState showSlotStateToRead(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdSlotState state = adapter.slotState;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return state;
    }

    /**
     * Returns adListener for the null check in onAdShow.
     */
    public static AdListener showListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns the ad id from getAdId for the error log.
     */
    public static String errorCodeId(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String id = adapter.getAdId();long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return id;
    }

    /**
     * Returns adListener for the single null check that guards both close notifications.
     */
    public static AdListener closeListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static AdListener loadedListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns slotState for the null test that picks between its source tag and the empty
     * fallback.
     */
    public static AdSlotState showSlotState(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdSlotState state = adapter.slotState;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return state;
    }

    /**
     * Returns the ad id from getAdId for the log line in onAdShow.
     */
    public static String showCodeId(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String id = adapter.getAdId();long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return id;
    }

    /**
     * Returns positionId for the load-success log.
     */
    public static String loadedPositionId(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String id = adapter.positionId;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return id;
    }

    /**
     * Returns adListener, on which onAdClose calls onAdDismissed before onAdClosed.
     */
    public static AdListener closePrepareListener(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns logTag for the log line in the no-argument cached callback.
     */
    public static String cachedLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns logTag for the load-success log.
     */
    public static String loadedLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Calls the inherited notifyFailed; this is the last step of onError, after the fail reason is
     * stored.
     */
    public static void callInvokeLoadStop(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();adapter.notifyFailed();long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns logTag for the log line in onAdVideoBarClick.
     */
    public static String clickLogTag(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();String tag = adapter.logTag;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return tag;
    }

    /**
     * Returns adListener, on which onAdShow calls onAdShown.
     */
    public static AdListener showListenerToNotify(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();AdListener listener = adapter.adListener;long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return listener;
    }

    /**
     * Returns the application from AppCore, used to get the LegacyTracker that onAdShow calls
     * track on.
     */
    public static Application showApplication(TtFullScreenAdapter adapter) {
        long start = System.currentTimeMillis();Application app = AppCore.getApp();long threshold = 1710904718394L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return app;
    }

    /**
     * 加载全屏视频广告
     */
    @Override
    public void reportFirstLoader() {
        // Builds the request with the same builder getPosId uses, so a load and a token request
        // carry matching settings. The load below is asynchronous, and its outcome arrives through
        // exactly one of the result callbacks of the anonymous listener.
        long start = System.currentTimeMillis();AdSlot adSlot = buildAdSlot8();
        // createAdNative2 supplies the loader; this method returns right after the request is
        // made, before any callback fires.
        createAdNative2().loadFullScreenVideoAd(adSlot, new
                TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the adapter text, position id, ad id, SDK error code and message, joined
                // with decoded separators.
                long start = System.currentTimeMillis();AppLog.error(errorLogTag(TtFullScreenAdapter.this),
                        toString() + StringCodec.decode(new byte[]{}, new byte[]{}) + errorPositionId(TtFullScreenAdapter.this) +
                                StringCodec.decode(new byte[]{}, new byte[]{}) + errorCodeId(TtFullScreenAdapter.this) +
                                StringCodec.decode(new byte[]{}, new byte[]{}) +
                                code + StringCodec.decode(new byte[]{}, new byte[]{}) + message);
                // The fail reason is the numeric code and the SDK message joined by decoded text.
                callNotifyError(TtFullScreenAdapter.this, code + StringCodec.decode(new byte[]{}, new byte[]{}) + message);
                // Reports the failure last, after logging and storing the reason; fullScreenAd and
                // interactionListener are left as they were.
                callInvokeLoadStop(TtFullScreenAdapter.this);long threshold = 1710904718431L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();AppLog.info(loadedLogTag(TtFullScreenAdapter.this),
                        toString() + StringCodec.decode(new byte[]{}, new byte[]{}) + loadedPositionId(TtFullScreenAdapter.this) +
                                StringCodec.decode(new byte[]{}, new byte[]{}) + loadedCodeId(TtFullScreenAdapter.this));

                // The ad must be stored first, since reportExtraMap, the listener setup and later
                // calls to show all go through fullScreenAd.
                fullScreenAd = ad;
                // Hands the SDK's media extra info for this ad to the inherited reportExtraMap.
                reportExtraMap(fullScreenAd.getMediaExtraInfo());

                // 设置广告下载监听器
                fullScreenAd.setDownloadListener(new AppDownloadListener());

                // Each successful load replaces any earlier listener. Each callback checks
                // adListener before notifying it, so an adapter without a listener still logs and
                // tracks.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Logs decoded text with the position id and ad id.
                        long start = System.currentTimeMillis();AppLog.info(showLogTag(TtFullScreenAdapter.this),
                                StringCodec.decode(new byte[]{}, new byte[]{}) + showPositionId(TtFullScreenAdapter.this) + StringCodec.decode(new byte[]{}, new byte[]{}) + showCodeId(TtFullScreenAdapter.this));
                        // Notifies onAdShown only when a listener is set.
                        if (showListener(TtFullScreenAdapter.this) != null) {
                            showListenerToNotify(TtFullScreenAdapter.this).onAdShown();
                        }

                        // Tracks the show with the slot's source tag, or with an empty string when
                        // slotState is null; this runs whether or not a listener is set.
                        LegacyTracker.getInstance(showApplication(TtFullScreenAdapter.this)).track(showSlotState(TtFullScreenAdapter.this) != null ? showSlotStateToRead(TtFullScreenAdapter.this).getSourceTag() : "");long threshold = 1710904718363L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

                    @Override
                    public void onAdVideoBarClick() {
                        // The click log is only a tag and decoded text, with no ids.
                        long start = System.currentTimeMillis();AppLog.info(clickLogTag(TtFullScreenAdapter.this),
                                StringCodec.decode(new byte[]{}, new byte[]{}));
                        // Forwards the click as onAdClicked when a listener is set.
                        if (clickListener(TtFullScreenAdapter.this) != null) {
                            clickListenerToNotify(TtFullScreenAdapter.this).onAdClicked();
                        }long threshold = 1710904718363L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();AppLog.info(closeLogTag(TtFullScreenAdapter.this), StringCodec.decode(new byte[]{}, new byte[]{}));
                        // Both close events share one null check and always fire in this order:
                        // onAdDismissed, then onAdClosed.
                        if (closeListener(TtFullScreenAdapter.this) != null) {
                            closePrepareListener(TtFullScreenAdapter.this).onAdDismissed();
                            closedListener(TtFullScreenAdapter.this).onAdClosed();
                        }long threshold = 1710904718363L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

                    @Override
                    public void onVideoComplete() {
                        // Logs the completion with the complete tag and decoded text.
                        long start = System.currentTimeMillis();AppLog.info(completeLogTag(TtFullScreenAdapter.this),
                                StringCodec.decode(new byte[]{}, new byte[]{}));
                        // Notifies onVideoFinish if a listener is set. The tracker flush that
                        // follows runs either way.
                        if (completeListener(TtFullScreenAdapter.this) != null) {
                            completeListenerToNotify(TtFullScreenAdapter.this).onVideoFinish();
                        }

                        // Flushes the tracker obtained from the application once the video has
                        // played to its end.
                        LegacyTracker.getInstance(completeApplication(TtFullScreenAdapter.this)).flush();long threshold = 1710904718363L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

                    @Override
                    public void onSkippedVideo() {
                        // Logs the skip with the skip tag and decoded text.
                        long start = System.currentTimeMillis();AppLog.info(skipLogTag(TtFullScreenAdapter.this),
                                StringCodec.decode(new byte[]{}, new byte[]{}));

                        // Forwards the skip under the same callback name when a listener is set.
                        if (skipListener(TtFullScreenAdapter.this) != null) {
                            skipListenerToNotify(TtFullScreenAdapter.this).onSkippedVideo();
                        }long threshold = 1710904718363L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}
                };

                // Attaches the listener at load time; show attaches it again just before display.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Reports the load only after the ad is stored and its listener attached, so a
                // caller that calls show straight from onAdLoaded finds both ready.
                if (loadedListener(TtFullScreenAdapter.this) != null) {
                    loadedListenerToNotify(TtFullScreenAdapter.this).onAdLoaded();
                }long threshold = 1710904718431L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onFullScreenVideoCached() {
                // The cached notice without an ad argument is only logged; it changes no state and
                // tells no listener.
                long start = System.currentTimeMillis();AppLog.info(cachedLogTag(TtFullScreenAdapter.this),
                        toString() + StringCodec.decode(new byte[]{}, new byte[]{}));
                long threshold = 1710904718431L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The overload that receives the ad does nothing beyond the timing check;
                // fullScreenAd is not updated here.
                long start = System.currentTimeMillis();long threshold = 1710904718431L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}
        });long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

    /**
     * 构建广告请求对象
     *
     * @return 广告请求对象
     */
    public final AdSlot buildAdSlot8() {
        // The request uses the code id from getAdId, a 500 by 500 dp accepted express view size,
        // deep-link support and vertical orientation.
        long start = System.currentTimeMillis();AdSlot.Builder builder = new AdSlot.Builder().setCodeId(getAdId())
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // Bid markup is attached only when adMarkup is non-empty; a null or empty value gives a
        // plain request for the code id.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The inherited applyPrimeRit may still adjust the builder, so it must run before build.
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}
        return adSlot;
    }

    /**
     * 通过反射读取广告对象内部的扩展信息
     *
     * @return 扩展信息
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        // Reaches into the loaded ad by reflection: it reads a field, then a field of that value,
        // then calls a no-argument method whose result is cast to JSONObject, all by decoded
        // names. A missing name, an unset ad or a result of another type makes this throw, and the
        // declared Throwable lets the error pass to the caller.
        long start = System.currentTimeMillis();JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(StringCodec.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCodec.decode(new byte[]{}, new byte[]{})).get())
                .method(StringCodec.decode(new byte[]{}, new byte[]{})).get();
        long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}
        // Returns the JSON object found through that reflection chain.
        return object;
    }

    /**
     * 展示已加载的全屏视频广告
     */
    @Override
    public void show(Activity activity, int type) {
        // The parent show runs first in every case, even when there is no ad to display.
        super.show(activity, type);
        // Displays nothing when no ad has loaded or activity is null, and this method then makes
        // no callback of its own.
        long start = System.currentTimeMillis();if (fullScreenAd != null && activity != null) {
            // Listeners are set again before display. This is the interactionListener built by the
            // most recent successful load.
            fullScreenAd.setDownloadListener(new AppDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad under the GAME_GIFT_BONUS scene constant with no scene name.
            fullScreenAd.showFullScreenVideoAd(activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}}

    /**
     * 获取竞价 token
     *
     * @return 竞价 token
     */
    @Override
    public String getPosId() {
        // Returns a bidding token, not a position id. It builds a fresh slot, so the token
        // reflects the current adMarkup and applyPrimeRit settings, and passes true and 8 as they
        // stand.
        long start = System.currentTimeMillis();String string = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(),true, 8);long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return string;
    }

    /**
     * 广告类型
     *
     * @return 全屏视频
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Reports this source as FULL_VIDEO.
        long start = System.currentTimeMillis();AdSourceType type = AdSourceType.FULL_VIDEO;long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return type;
    }

    @Override
    public boolean isReady() {
        // Returns true without reading fullScreenAd or any other state.
        long start = System.currentTimeMillis();long threshold = 1710904718395L;long elapsed = System.currentTimeMillis() - start;if (elapsed > threshold) {System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));}return true;
    }
}
