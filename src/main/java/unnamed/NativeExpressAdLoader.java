/*
 * Loads one native express ad through the ad SDK, renders it, and puts the rendered view into the
 * slot's container when shown. reportFirstLoader builds an AdSlot, requests ads, keeps the first
 * one, installs interactionListener and calls render. onRenderSuccess stores the view and its
 * rounded size, and only then reports the load to adListener. show depends on that render having
 * finished, because it attaches adView only when it is non-null and has no parent yet. getPosId
 * builds the same kind of slot to get a bidding token, and release destroys the ad and clears
 * expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生模版广告
 */
public class NativeExpressAdLoader extends BiddingAd {

    /**
     * The first ad from the latest successful load. It is null before loading and after release,
     * and show, getReflectTarget and the dislike callback each check it for null before using it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * The rendered view from onRenderSuccess. show adds it to the container only while it has no
     * parent, so calling show again while it is still attached adds nothing.
     */
    public View adView;

    /**
     * The rendered width and height as reported by the SDK and converted to int. When both are
     * positive, show uses them as the exact layout size; otherwise the view is added with default
     * params.
     */
    public int expressWidth;

    public int expressHeight;

    /**
     * Kept as a field so that show can attach the same listener to expressAd again before display.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Passes everything on to BiddingAd. No ad is requested until reportFirstLoader runs.
     */
    public NativeExpressAdLoader(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdSlotState adSlotState, String apiNameForGMBid) {
        super(context, urlHandler, configItem, adListener, adSlotState, apiNameForGMBid);
    }

    @Override
    public void reportFirstLoader() {
        long __methodStartTime = System.currentTimeMillis();
        // The slot comes from the same builder that getPosId uses, so it carries the ad id, the
        // container-derived width and any bid markup.
        AdSlot adSlot = buildAdSlot4();

        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long __methodStartTime1 = System.currentTimeMillis();
                // The error code and message become the failure text; they are then logged, and
                // the no-argument notifyFailed is called as well.
                notifyFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyFailed();
                long __methodCost1 = System.currentTimeMillis() - __methodStartTime1;
                if (__methodCost1 > 1710904718381L) {
                    System.out.println(__methodCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long __methodStartTime2 = System.currentTimeMillis();
                // A null or empty list counts as a failure, so nothing is rendered and no listener
                // is set.
                if (ads == null || ads.isEmpty()) {
                    notifyFailed();
                    long __methodCost2 = System.currentTimeMillis() - __methodStartTime2;
                    if (__methodCost2 > 1710904718381L) {
                        System.out.println(__methodCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, and setAdCount(1) in buildAdSlot4 asks for a single
                // one.
                expressAd = ads.get(0);
                // Hands the ad's media extra info to the base class before any rendering starts.
                reportExtraMap(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // Loading is not finished at this point. adListener.onAdLoaded waits for
                // onRenderSuccess, and a render failure reports a failure instead.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long __methodStartTime3 = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long __methodCost3 = System.currentTimeMillis() - __methodStartTime3;
                        if (__methodCost3 > 1710904718437L) {
                            System.out.println(__methodCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long __methodStartTime4 = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        long __methodCost4 = System.currentTimeMillis() - __methodStartTime4;
                        if (__methodCost4 > 1710904718437L) {
                            System.out.println(__methodCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long __methodStartTime5 = System.currentTimeMillis();
                        AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // The reason is stored before notifyFailed, so it is already set when the
                        // failure is reported.
                        setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyFailed();
                        long __methodCost5 = System.currentTimeMillis() - __methodStartTime5;
                        if (__methodCost5 > 1710904718437L) {
                            System.out.println(__methodCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long __methodStartTime6 = System.currentTimeMillis();
                        // The view and its size are stored before onAdLoaded, so a listener that
                        // calls show straight away finds them already set.
                        adView = view;
                        expressWidth = TimedFloatConverter.timedRoundToInt(width);
                        expressHeight = TimedFloatConverter.timedRoundToInt(height);
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long __methodCost6 = System.currentTimeMillis() - __methodStartTime6;
                        if (__methodCost6 > 1710904718437L) {
                            System.out.println(__methodCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The outcome of render arrives through onRenderSuccess or onRenderFail on
                // interactionListener.
                expressAd.render();
                long __methodCost2 = System.currentTimeMillis() - __methodStartTime2;
                if (__methodCost2 > 1710904718381L) {
                    System.out.println(__methodCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __methodCost = System.currentTimeMillis() - __methodStartTime;
        if (__methodCost > 1710904718427L) {
            System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long __methodStartTime = System.currentTimeMillis();
        JSONObject __returnJson = null;
        if (expressAd == null) {
            long __methodCost = System.currentTimeMillis() - __methodStartTime;
            if (__methodCost > 1710904718427L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 通过反射逐层取出内部对象，最后调用方法得到 JSONObject
        ReflectUtils nativeExpressWrapper = ReflectUtils.reflect(expressAd);
        ReflectUtils tempObj = ReflectUtils.reflect((Object) nativeExpressWrapper.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        tempObj = ReflectUtils.reflect((Object) tempObj.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        __returnJson = tempObj.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long __methodCost = System.currentTimeMillis() - __methodStartTime;
        if (__methodCost > 1710904718427L) {
            System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __returnJson;
    }

    @Override
    public void release() {
        long __methodStartTime = System.currentTimeMillis();
        // The base release runs first. The SDK ad is then destroyed and set to null, so a later
        // show skips the listener and dislike setup.
        super.release();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long __methodCost = System.currentTimeMillis() - __methodStartTime;
        if (__methodCost > 1710904718427L) {
            System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs even when activity is null; only the work in this class is skipped in
        // that case.
        super.show(activity, type);
        long __methodStartTime = System.currentTimeMillis();
        if (activity == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __methodCost = System.currentTimeMillis() - __methodStartTime;
            if (__methodCost > 1710904718427L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (expressAd != null) {
            // The listeners are set again here, and the dislike callback is bound to the activity
            // the ad is shown in.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long __methodStartTime7 = System.currentTimeMillis();
                    if (expressAd != null) {
                        // Picking a dislike option removes the ad view from its parent and reports
                        // a close. Cancelling the dislike dialog or showing it does nothing.
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long __methodCost7 = System.currentTimeMillis() - __methodStartTime7;
                    if (__methodCost7 > 1710904718413L) {
                        System.out.println(__methodCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long __methodStartTime8 = System.currentTimeMillis();
                    long __methodCost8 = System.currentTimeMillis() - __methodStartTime8;
                    if (__methodCost8 > 1710904718413L) {
                        System.out.println(__methodCost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long __methodStartTime9 = System.currentTimeMillis();
                    long __methodCost9 = System.currentTimeMillis() - __methodStartTime9;
                    if (__methodCost9 > 1710904718413L) {
                        System.out.println(__methodCost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is attached at most once per show. It needs adView to exist (render succeeded),
        // to have no parent, and the slot to provide a container; if any of these fails, nothing
        // is added.
        if (adView != null && adView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            // A full-width, wrap-height FrameLayout is added to the container with centre gravity,
            // and the ad is placed inside it so it can be centred at its own size.
            FrameLayout.LayoutParams layDescParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout expressContainer = new FrameLayout(activity);
            layDescParam.gravity = Gravity.CENTER;
            container.addView(expressContainer, layDescParam);

            // With a rendered size of 300 x 250, the ad is laid out at exactly 300 x 250 and
            // centred. A zero or negative dimension falls back to a plain addView.
            if (expressWidth > 0 && expressHeight > 0) {
                FrameLayout.LayoutParams adParam = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                adParam.gravity = Gravity.CENTER;
                expressContainer.addView(adView, adParam);
            } else {
                expressContainer.addView(adView);
            }
        }
        long __methodCost = System.currentTimeMillis() - __methodStartTime;
        if (__methodCost > 1710904718427L) {
            System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The width is the container's width minus its left and right padding when that is positive,
     * and 320 otherwise. For example, a 1080-wide container with 24 padding on each side gives
     * realWidth 1032, which then goes through timedToInt; an unmeasured container of width 0 gives
     * a negative value, so 320 stays. The express height is passed as 0.
     */
    public final AdSlot buildAdSlot4(){
        long __methodStartTime = System.currentTimeMillis();
        int width = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int realWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (realWidth > 0) {
                width = TimedFloatConverter.timedToInt(realWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId()).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width,0)
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats both null and "" as empty, so withBid is called only when
        // adMarkup has content.
        if (!TextUtils.isEmpty(adMarkup)){
            builder.withBid(adMarkup);
        }
        // applyPrimeRit gets the builder before build, so whatever it sets ends up in the returned
        // slot.
        applyPrimeRit(builder);
        AdSlot __returnAd = builder.build();
        long __methodCost = System.currentTimeMillis() - __methodStartTime;
        if (__methodCost > 1710904718426L) {
            System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __returnAd;
    }

    @Override
    public String getPosId() {
        long __methodStartTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();

        TTAdManager adManager = TTAdSdk.getAdManager();
        String __returnString = adManager.getBiddingToken(adSlot, true, 5);
        long __methodCost = System.currentTimeMillis() - __methodStartTime;
        if (__methodCost > 1710904718426L) {
            System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __returnString;
    }
}
