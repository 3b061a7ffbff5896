/*
 * Loads one template banner ad, renders it, and attaches its view to the slot's container when
 * shown. reportFirstLoader requests the banner with the slot from buildAdSlot6, keeps the first ad
 * in expressAd and starts rendering. Only a successful render reports loaded to adListener, while
 * a load or render error calls notifyFailed. show must follow a finished load and returns early if
 * there is no ad, no container, or the view already has a parent. release destroys the ad and
 * clears expressAd, so a later show does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 通用模板 Banner 广告加载器
 */
public class NativeExpressAdLoader2 extends BiddingAd {

    /**
     * Kept so show can reattach the same callbacks installed at load time; null until an ad
     * arrives.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    public TTNativeExpressAd expressAd;
    /**
     * Starts at 0 and is passed unchanged as the accepted height in buildAdSlot6.
     */
    public int expressHeight = 0;

    public NativeExpressAdLoader2(
            Context context,
            AbstractUrlHandler eventListener,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            AdSlotState container,
            String codeId) {
        super(context, eventListener, positionConfigItem, adListener, container, codeId);
    }

    @Override
    public void reportFirstLoader() {

        // The slot width is read from the container as measured at this moment, so an unmeasured
        // container gets the default width.
        AdSlot adSlot = buildAdSlot6();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without calling notifyFailed or adListener, so
                // nothing is reported for this request.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is kept, matching the count of one set on the slot.
                expressAd = ads.get(0);

                reportExtraMap(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener());

                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        started = false;
                        shown = false;
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        notifyFailed();
                        AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // Loaded is reported here, after rendering, rather than when the ad data
                    // arrives.
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The render outcome comes back through onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // Reads a field of the ad, then a field of that object, then calls a method returning a
        // JSONObject. Any failing step, including a null expressAd, throws to the caller as
        // declared.
        Object methodReflect =
                ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object componentReflect =
                ReflectUtils.reflect(methodReflect).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extraJson =
                ReflectUtils.reflect(componentReflect).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraJson;
    }

    @Override
    public void show(Activity activity, int type) {
        // The parent show runs first even when the checks below return early.
        super.show(activity, type);
        if (expressAd == null) {
            return;
        }
        // A view that already has a parent counts as shown, so a repeated call does not add it
        // again; addView would throw for a child that still has a parent.
        if (expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (slotState == null || slotState.getContainer() == null) {
            return;
        }
        // Listeners are set again before the view is attached.
        expressAd.setDownloadListener(new AppDownloadListener());
        expressAd.setExpressInteractionListener(expressInteractionListener);
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                // Dismissing only detaches the view and reports closed; the ad is not destroyed,
                // so a later show can attach it again.
                if (expressAd != null) {
                    ViewUtils.removeFromParent(expressAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
        slotState.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void release() {
        super.release();
        if (expressAd != null) {
            expressAd.destroy();
            // Cleared after destroy so show returns early instead of using a destroyed ad.
            expressAd = null;
        }
    }

    @Override
    public String getPosId() {
        // The token is built from the same slot settings used for loading.
        return TTAdSdk
                .getAdManager()
                .getBiddingToken(buildAdSlot6(), true, 1);
    }

    public final AdSlot buildAdSlot6() {
        // 320 is the fallback when there is no container or its content width is not positive.
        int width = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup containerView = slotState.getContainer();
            // Content width is the width minus start and end padding, e.g. 1080 - 24 - 24 = 1032,
            // which is then passed through timedToInt.
            width = containerView.getWidth()
                    - containerView.getPaddingStart() - containerView.getPaddingEnd();
            if (width > 0) {
                width = TimedFloatConverter.timedToInt(width);
            } else {
                width = 320;
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Bid markup is attached only when present, so a plain request carries none.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // Applied last, after all other builder settings, just before the slot is built.
        applyPrimeRit(adSlotBuilder);
        return adSlotBuilder.build();
    }
}
