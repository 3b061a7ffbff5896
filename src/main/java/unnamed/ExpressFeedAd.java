/*
 * Loads and shows an interaction-style express ad from the ad SDK for one configured position, as
 * a bidding ad. reportFirstLoader builds a slot from the position config and requests a single ad.
 * Its callback stores the first ad and attaches download and interaction listeners, then starts
 * rendering. The owning listener hears "loaded" only once rendering succeeds, while failures go to
 * notifyFailed. The loaded ad and its listener are shared state that show, getReflectTarget and
 * release read later, so a successful load must come before them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressFeedAd extends BiddingAd {

    /**
     * Stays null until a load callback delivers an ad, and release sets it back to null, so show
     * checks it before use.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept in a field so show can attach the same callbacks to the ad again right before
     * displaying it.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Read once from the config item in the constructor, and it decides the express view height in
     * buildAdSlot3.
     */
    public int adStyle;

    public ExpressFeedAd(Context context, AbstractUrlHandler adEventListener, PositionConfigBean.PositionConfigItem configItem,
                         AdListener listener, AdSlotState adContainer, String bizId) {
        super(context, adEventListener, configItem, listener, adContainer, bizId);
        this.adStyle = configItem.getAdStyle();
    }

    /**
     * These static helpers give the anonymous SDK callbacks below the inherited listener and log
     * tag, or route them to notifyFailed, through ExpressFeedAd.this.
     */
    public static AdListener getAdListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static void reportLoadError(ExpressFeedAd ad, String message) {
        ad.notifyFailed(message);
    }

    public static String getRenderFailLogTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    public static void releaseOnRenderFail(ExpressFeedAd ad) {
        ad.notifyFailed();
    }

    public static AdListener getAdListenerOrNull(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static String getErrorLogTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    public static AdListener getLoadListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static AdListener getLoadListenerOrNull(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static AdListener getCloseListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static void releaseOnNoAd(ExpressFeedAd ad) {
        ad.notifyFailed();
    }

    public static AdListener getCloseListenerOrNull(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static void releaseOnError(ExpressFeedAd ad) {
        ad.notifyFailed();
    }

    public static String getShowLogTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    public static AdListener getClickListenerOrNull(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static AdListener getClickListener(ExpressFeedAd ad) {
        return ad.adListener;
    }

    public static String getDismissLogTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    public static String getClickLogTag(ExpressFeedAd ad) {
        return ad.logTag;
    }

    @Override
    public void reportFirstLoader() {
        // The same builder also serves getPosId, so the loaded ad and the bidding token are built
        // from the same slot settings.
        AdSlot adSlot = buildAdSlot3();
        TTAdNative ad = createAdNative2();
        ad.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(getErrorLogTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // This passes code and message to notifyFailed, and the next line then calls
                // notifyFailed again without arguments.
                reportLoadError(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseOnError(ExpressFeedAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as no fill and goes to the else branch.
                if (null != list && list.size() != 0) {
                    // The slot asks for one ad through setAdCount(1), so only the first entry is
                    // used.
                    expressAd = list.get(0);
                    reportExtraMap(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AppDownloadListener());
                    interactionListener = new TTNativeExpressAd.AdInteractionListener() {

                        @Override
                        public void onAdDismiss() {
                            //广告关闭
                            AppLog.info(getDismissLogTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (null != getCloseListenerOrNull(ExpressFeedAd.this)) {
                                getCloseListener(ExpressFeedAd.this).onAdClosed();
                            }
                        }

                        @Override
                        public void onAdClicked(View view, int type) {
                            //广告被点击
                            AppLog.info(getClickLogTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (null != getClickListenerOrNull(ExpressFeedAd.this)) {
                                getClickListener(ExpressFeedAd.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            //广告展示
                            AppLog.info(getShowLogTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (null != getAdListenerOrNull(ExpressFeedAd.this)) {
                                getAdListener(ExpressFeedAd.this).onAdShown();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            //广告渲染失败
                            AppLog.error(getRenderFailLogTag(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            // A render failure is reported only as a failure, and the owning
                            // listener never receives onAdLoaded for this ad.
                            releaseOnRenderFail(ExpressFeedAd.this);
                        }

                        @Override
                        public void onRenderSuccess(View arg0, float arg1, float arg2) {
                            //广告渲染成功
                            if (null != getLoadListenerOrNull(ExpressFeedAd.this)) {
                                // Success is reported here, after render, and not in
                                // onNativeExpressAdLoad, so callers hear "loaded" only for an ad
                                // that has rendered.
                                getLoadListener(ExpressFeedAd.this).onAdLoaded();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    // Rendering runs asynchronously, and its outcome arrives in onRenderSuccess or
                    // onRenderFail above.
                    expressAd.render();
                } else {
                    // This covers the no-fill case.
                    releaseOnNoAd(ExpressFeedAd.this);
                }
            }
        });
    }

    /**
     * The express view width is fixed at 350, and the height follows adStyle. For example, style
     * 52 gives 350x350, 53 gives 350x525 and 54 gives 350x232, while any other style passes a
     * height of 0.
     */
    public final AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                        350,
                        adStyle == 52 ? 350 :
                                adStyle == 53 ? 525 :
                                        adStyle == 54 ? 232 :
                                                0)
                .setImageAcceptedSize(640, 320);
        // The bid markup is attached only when one is present, and otherwise the slot is requested
        // without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // This is inherited, and it can still change the builder before build.
        applyPrimeRit(builder);
        return builder.build();
    }

    @Override
    public void show(Activity activity, int type) {
        // The base class always runs first. The ad is displayed only if a load has stored
        // expressAd and an activity was supplied, and otherwise nothing more happens.
        super.show(activity, type);
        if (null != expressAd && activity != null) {
            // Both listeners are set again before display, so the callbacks stay bound to this
            // instance at show time.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // expressAd is dereferenced here without a check, so this needs a completed load.
        // Otherwise it throws, as it also does when the field or method lookup fails.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object o = field.get(expressAd);
        Class oClass = o.getClass();
        Class[] parameterTypes = new Class[0];
        // This calls a no-argument method on the value read from that field and casts the result
        // to JSONObject.
        return (JSONObject) oClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), parameterTypes).invoke(o);
    }

    @Override
    public String getPosId() {
        // This builds a fresh slot with the current adStyle and adMarkup and asks the SDK's ad
        // manager for a bidding token from it.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
    }

    @Override
    public void release() {
        super.release();
        // The ad is destroyed and then cleared, so a later show or release call skips it instead
        // of using a destroyed ad.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
