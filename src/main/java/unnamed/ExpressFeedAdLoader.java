/*
 * Loads one Draw-style express feed ad through the bytedance open ad SDK as a BiddingAd.
 * reportFirstLoader builds an AdSlot from the container or screen size, requests the ad, keeps the
 * first result in expressAd and renders it. adListener hears of a loaded ad only from
 * onRenderSuccess; request errors, empty results and render failures all end in notifyFailed. show
 * attaches the rendered view to the slot's container, release destroys the ad, and getPosId turns
 * the same AdSlot settings into a bidding token. Static helpers give the anonymous callbacks
 * access to the inherited adListener, logTag, setFailReason and notifyFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Draw 信息流模板广告
 */
public class ExpressFeedAdLoader extends BiddingAd {

    /**
     * The single ad from the last successful load. It is set in onNativeExpressAdLoad, attached by
     * show, read by getReflectTarget, and destroyed and cleared by release, so it is null before a
     * load and after release.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes every argument to BiddingAd unchanged; nothing is requested until reportFirstLoader
     * runs.
     */
    public ExpressFeedAdLoader(Context context,
                               AbstractUrlHandler abstractUrlHandler,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener adListener, AdSlotState adSlotState, String extraInfo) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, extraInfo);
    }

    @Override
    public void reportFirstLoader() {
        final long startTime = System.currentTimeMillis();
        // The slot size is read from the container at this moment, so a container that has not
        // been laid out yet (size 0) makes the request use the screen size.
        AdSlot adSlot = this.buildAdSlot9();
        TTAdNative mTTAdNative = this.createAdNative2();

        // The outer timing check at the end measures only up to the return of this request call,
        // not the callbacks; each callback measures its own time with a startTime of its own that
        // shadows the outer one.
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                final long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message under logTag, then stores code and message
                // joined as the fail reason before notifying failure.
                AppLog.error(getExtraInfo(ExpressFeedAdLoader.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + i + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + s);
                reportLoadError(ExpressFeedAdLoader.this,i + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + s);
                notifyLoadError(ExpressFeedAdLoader.this);
                if(System.currentTimeMillis() - startTime > 1710904718362L){
                    System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                final long startTime = System.currentTimeMillis();
                // A null or empty result is treated as a failure, with no reason recorded, and
                // returns before expressAd is touched, so an earlier ad in that field is kept.
                if (list == null || list.size() == 0) {
                    callNoAdFallback(ExpressFeedAdLoader.this);
                    if(System.currentTimeMillis() - startTime > 1710904718362L){
                        System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for exactly one ad (setAdCount(1)), so only the first entry is
                // used and any extras are ignored.
                expressAd = list.get(0);
                // The ad's media extra info is passed to reportExtraMap before the listeners are
                // set and rendering starts.
                reportExtraMap(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        final long startTime = System.currentTimeMillis();
                        // getAdListener and getInteractionListener both return the same adListener
                        // field, so this null check guards the call; the same pairing holds for
                        // the show and loaded callbacks below.
                        if (getAdListener(ExpressFeedAdLoader.this) != null) {
                            getInteractionListener(ExpressFeedAdLoader.this).onAdClicked();
                        }
                        if(System.currentTimeMillis() - startTime > 1710904718366L){
                            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        final long startTime = System.currentTimeMillis();
                        // Forwards the SDK's show event to adListener as onAdShown when a listener
                        // is set.
                        if (getShowCallback(ExpressFeedAdLoader.this) != null) {
                            getAdShowListener(ExpressFeedAdLoader.this).onAdShown();
                        }
                        if(System.currentTimeMillis() - startTime > 1710904718366L){
                            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int code) {
                        final long startTime = System.currentTimeMillis();
                        // A render failure ends in notifyFailed and records the SDK code and
                        // message, joined, as the fail reason.
                        AppLog.error(getRenderErrorTag(ExpressFeedAdLoader.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + s);
                        notifyRenderFail(ExpressFeedAdLoader.this);
                        reportRenderFail(ExpressFeedAdLoader.this,code + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + s);
                        if(System.currentTimeMillis() - startTime > 1710904718366L){
                            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        final long startTime = System.currentTimeMillis();
                        // Loaded is reported only after rendering succeeds, so a fetched ad that
                        // fails to render never reaches onAdLoaded.
                        if (getLoadedListener(ExpressFeedAdLoader.this) != null) {
                            getLoadedCallback(ExpressFeedAdLoader.this).onAdLoaded();
                        }
                        if(System.currentTimeMillis() - startTime > 1710904718366L){
                            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after all listeners are set, so its success or failure
                // callback has somewhere to go.
                expressAd.render();/* 渲染*/
                if(System.currentTimeMillis() - startTime > 1710904718362L){
                    System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        });

        if(System.currentTimeMillis() - startTime > 1710904718373L){
            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        final long startTime = System.currentTimeMillis();

        try {
            // Reads a field of expressAd, then a field of that object, invokes a method on the
            // result and casts it to JSONObject; a null expressAd, any failed step or a result of
            // another type throws, and the Throwable passes to the caller.
            return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                    .field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get())
                    .field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get())
                    .method(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get();
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void release() {
        final long startTime = System.currentTimeMillis();
        // Lets the superclass release its own state first, then destroys the SDK ad.
        super.release();
        // Clearing the field after destroy makes a second release skip destroy and stops show from
        // attaching a destroyed view.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if(System.currentTimeMillis() - startTime > 1710904718373L){
            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // Runs the superclass show before the ad view is attached.
        super.show(activity, type);
        final long startTime = System.currentTimeMillis();
        // Attaches the view only if it has no parent yet, because addView on a view that already
        // has a parent throws IllegalStateException; repeated show calls therefore add it at most
        // once.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // Without a slot state or container the ad is rendered but never placed on screen.
            if (slotState != null && slotState.getContainer() != null) {
                slotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        if(System.currentTimeMillis() - startTime > 1710904718373L){
            System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous click callback the inherited adListener; getLoadedCallback,
     * getShowCallback, getLoadedListener, getAdShowListener and getAdListener below return the
     * same field.
     */
    public static AdListener getInteractionListener(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.adListener;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used by onRenderFail; notifyLoadError and callNoAdFallback below also go to notifyFailed, so
     * every failure path ends the same way.
     */
    public static void notifyRenderFail(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            viewAdMerge.notifyFailed();
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener getLoadedCallback(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.adListener;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener getShowCallback(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.adListener;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener getLoadedListener(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.adListener;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener getAdShowListener(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.adListener;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener getAdListener(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.adListener;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718372L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both this and getExtraInfo return logTag, giving load errors and render errors the same log
     * tag.
     */
    public static String getRenderErrorTag(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.logTag;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the joined code and message from a render failure; reportLoadError below does the
     * same for request errors.
     */
    public static void reportRenderFail(ExpressFeedAdLoader viewAdMerge,String template) {
        final long startTime = System.currentTimeMillis();
        try {
            viewAdMerge.setFailReason(template);
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reportLoadError(ExpressFeedAdLoader viewAdMerge,String template) {
        final long startTime = System.currentTimeMillis();
        try {
            viewAdMerge.setFailReason(template);
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718372L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void notifyLoadError(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            viewAdMerge.notifyFailed();
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718372L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getExtraInfo(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            return viewAdMerge.logTag;
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718372L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void callNoAdFallback(ExpressFeedAdLoader viewAdMerge) {
        final long startTime = System.currentTimeMillis();
        try {
            viewAdMerge.notifyFailed();
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718372L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 创建广告的配置，优先使用容器的尺寸，容器尚无尺寸时使用屏幕尺寸
     */
    public final AdSlot buildAdSlot9() {
        final long startTime = System.currentTimeMillis();
        try {
            //创建广告请求参数AdSlot
            int expressViewWidth = ScreenUtils.getAppScreenWidth();
            int expressViewHeight = ScreenUtils.getAppScreenHeight();

            // The container's size is used only when both sides are positive; for example, a 1080
            // by 0 container keeps the screen width and height for both.
            if (slotState != null) {
                ViewGroup viewGroup = slotState.getContainer();
                if (viewGroup != null) {
                    int width = viewGroup.getWidth();
                    int height = viewGroup.getHeight();
                    if (width > 0 && height > 0) {
                        expressViewWidth = width;
                        expressViewHeight = height;
                    }
                }
            }
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(getAdId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    //期望模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(TimedFloatConverter.timedToInt( expressViewWidth),
                            TimedFloatConverter.timedToInt( expressViewHeight))
                    .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                    .setOrientation(TTAdConstant.VERTICAL);

            // TextUtils.isEmpty treats null and "" alike, so the bid markup is attached only when
            // it has content; otherwise the request runs without it.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }

            // applyPrimeRit is applied after every other setting and just before build, so it sees
            // the finished builder.
            applyPrimeRit(builder);


            return builder.build();
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getPosId() {
        final long startTime = System.currentTimeMillis();
        try {
            // Builds a new AdSlot, so the token reflects the container size at the time of this
            // call; the arguments true and 9 are passed to getBiddingToken unchanged.
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 9);
        } finally {
            if(System.currentTimeMillis() - startTime > 1710904718373L){
                System.out.println((System.currentTimeMillis() - startTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }
}
