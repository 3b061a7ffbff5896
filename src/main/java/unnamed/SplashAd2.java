/*
 * Loads, shows and tracks one splash ad from the CSJ ad SDK for a configured position, and passes
 * its lifecycle on to the shared AdListener. reportFirstLoader builds an AdSlot through
 * createAdSlot and requests the ad. On render success it stores the ad in splashAd and attaches
 * the show, click and close callbacks, and show later places that stored ad into the slot's
 * container. When the position config sets useIcon, show also registers a ClickEyeListener and
 * fills the SplashViewAnimator singleton with the ad, its view, its screen position and its target
 * size. The singleton's animating flag then decides which close path clears it. getPosId asks the
 * SDK for a bidding token for a freshly built slot, and getReflectTarget reaches into the stored
 * ad by reflection for a JSONObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Splash ad for the bidding flow. Its callbacks only report to adListener, and splashAd stays null
 * until a render succeeds, so show and getAdSource do nothing useful before that.
 */
public class SplashAd2 extends BiddingAd {
    //视图相关
    public final boolean useIcon;
    /**
     * Assigned only in onSplashRenderSuccess, and it keeps the last rendered ad if
     * reportFirstLoader runs more than once.
     */
    public CSJSplashAd splashAd;
    /**
     * Set only by show, and only on the icon path when the SDK returns a splash view.
     */
    public SplashAd2.ClickEyeListener clickEyeListener;
    /**
     * Points at the SplashViewAnimator singleton once show has taken the icon path. showCloseToast
     * depends on it being non-null.
     */
    public SplashViewAnimator clickEyeManager;

    public SplashAd2(Context context, AbstractUrlHandler urlHandler,
            PositionConfigBean.PositionConfigItem positionConfig, AdListener listener,
            AdSlotState slotState, String codeId) {
        super(context, urlHandler, positionConfig, listener, slotState, codeId);
        // Read once and kept final, so the slot size, the show path and the close cleanup all
        // follow the same mode for this object's whole life.
        useIcon = positionConfig.isUseIcon();
    }

    @Override
    public void reportFirstLoader() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        // The last argument, 5000, is the SDK's load timeout in milliseconds. The SDK answers
        // through exactly one of the four load or render callbacks below.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                long startTime = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                SplashAd2.this.splashAd = splashAd;
                reportExtraMap(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                //交互类型
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AppDownloadListener());
                }
                // The show and close callbacks are attached at render time, before onAdLoaded has
                // let anyone call show, so the first show event is not missed.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718399L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeSplash) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + closeSplash);
                        // Runs before the listener is notified, so it reads the animator's
                        // animating flag as it stood at close time.
                        showCloseToast();
                        switch (closeSplash) {
                            case 2:
                            case 4:
                                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdDismissed();
                                    adListener.onAdClosed();
                                }
                                break;
                            case 1:
                                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            case 3:
                                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            default:
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                        }
                        // In icon mode the singleton is cleared here only when no animation is
                        // running. If onSplashClickEyeReadyToShow has already set animating, the
                        // clearing is left to ClickEyeListener.onSplashClickEyeClose. Clearing
                        // here would pull away state the running animation still uses.
                        boolean animating = SplashViewAnimator.getInstance().animating;
                        if (useIcon && !animating) {
                            SplashViewAnimator.getInstance().clear();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718399L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        //展示广告
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718399L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718424L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718424L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                notifyFailed();
                // The reason reads as the SDK error code, a separator and the SDK message. Both
                // failure callbacks build it the same way.
                setFailReason(csjAdError.getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718424L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                notifyFailed();
                setFailReason(csjAdError.getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718424L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot used both to load the ad and to request a bidding token. Without useIcon it
     * returns the inherited buildAdSlot result unchanged.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = null;
        if (!useIcon) {
            //非悬浮
            adSlot = buildAdSlot();
        } else {
            //悬浮
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(getAdId());
            // Starts from 1080 by 1920, which stays in place when the slot has no container. A
            // container with a real size, say 720 by 1280, replaces it. A container with a zero
            // width or height, as before layout, falls back to the app screen size.
            adSlotBuilder.setImageAcceptedSize(1080, 1920);
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int viewW = container.getWidth();
                int viewH = container.getHeight();
                if (viewW > 0 && viewH > 0) {
                    adSlotBuilder.setImageAcceptedSize(viewW, viewH);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid markup is attached only when non-empty, so a slot built before any bid is
            // won requests without one.
            if (!TextUtils.isEmpty(adMarkup)) {
                adSlotBuilder.withBid(adMarkup);
            }
            // Runs after the size and bid are set and just before build, so anything it adds lands
            // in the final slot.
            applyPrimeRit(adSlotBuilder);
            adSlot = adSlotBuilder.build();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                (Object) ReflectUtils.reflect(splashAd)
                                        .field(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                                        .get())
                                .field(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                                .get())
                .method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public Object getAdSource() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd splashAd = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base class show runs first, whether or not an ad is present. Everything after it
        // does nothing unless splashAd and the slot's container both exist.
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            if (slotState != null && slotState.getContainer() != null) {
                // The SDK draws the ad into the container. The icon path below reads getSplashView
                // afterwards, so it sees the view as placed there.
                splashAd.showSplashView(slotState.getContainer());
                if (useIcon) {
                    AppLog.warn(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    View splashView = splashAd.getSplashView();
                    if (splashView != null) {
                        // The listener is kept in clickEyeListener as well as handed to the SDK.
                        // Its last argument, stored as its useIcon gate, is filled from
                        // slotState.getPaused().
                        splashAd.setSplashClickEyeListener(clickEyeListener = new ClickEyeListener(activity, splashAd,
                                slotState.getContainer(), splashView, slotState.getPaused()));
                        this.clickEyeManager = SplashViewAnimator.getInstance();
                        View decorView = activity.getWindow().getDecorView();
                        // Only a SoftReference is kept, so the singleton does not by itself hold
                        // the ad alive once nothing else refers to it.
                        clickEyeManager.cachedSplashAd = new SoftReference<>(splashAd);
                        clickEyeManager.anchorView = splashView;
                        // getLocationOnScreen writes the view's x and y into the singleton's
                        // location array, which therefore needs room for two ints.
                        splashView.getLocationOnScreen(clickEyeManager.location);
                        // These sizes are the Activity window's decor view as laid out at this
                        // moment, and they are zero if it has not been measured yet.
                        clickEyeManager.defaultWidth = decorView.getWidth();
                        clickEyeManager.defaultHeight = decorView.getHeight();
                        Context appContext = AppCore.getApp();
                        int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                        SoftReference<CSJSplashAd> reference = clickEyeManager.cachedSplashAd;
                        // Uses the size the SDK reports in dp, converted to pixels, when the
                        // cached ad is still reachable and the size is non-null. The first value
                        // is the width and the second the height.
                        if (reference != null && reference.get() != null
                                && clickEyeManager.cachedSplashAd.get().getSplashClickEyeSizeToDp() != null) {
                            clickEyeManager.targetWidth = DensityUtils.dpToPx(
                                    clickEyeManager.cachedSplashAd.get().getSplashClickEyeSizeToDp()[0]);
                            clickEyeManager.targetHeight = DensityUtils.dpToPx(
                                    clickEyeManager.cachedSplashAd.get().getSplashClickEyeSizeToDp()[1]);
                        } else {
                            // default icon size: 30% of the shorter screen side, 9:16 aspect
                            clickEyeManager.targetHeight = Math.round(
                                    (clickEyeManager.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                        }
                    }
                } else {
                    AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        // A new slot is built on every call, so the token reflects the current useIcon mode,
        // container size and adMarkup at call time.
        AdSlot adSlot = createAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Bridges the SDK's small-window events to the SplashViewAnimator singleton. It holds the
     * Activity only through a SoftReference.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        public boolean useIcon = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView,
                boolean useIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.useIcon = useIcon;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            AppLog.debugChunkedShort(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            SplashViewAnimator.getInstance().animating = true;//开始处理动画逻辑
            if (activityRef.get() != null
                    && this.splashAd != null && this.container != null && useIcon) {
                SplashViewAnimator.getInstance()
                        .moveViewIntoContainer(splashView, container, new SplashClickEyeCallback(this, splashAd));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718431L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            AppLog.debugChunkedShort(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718431L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            AppLog.debugChunkedShort(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            SplashViewAnimator instance = SplashViewAnimator.getInstance();
            boolean animating = instance.animating;
            instance.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718431L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs the animator's animating state at close in icon mode, but only once show has set
     * clickEyeManager. The Toast appears only in debug builds and only when no animation is
     * running. Icon mode without clickEyeManager logs nothing.
     */
    private void showCloseToast() {
        long startTime = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean animating = clickEyeManager.animating;
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + animating;
            AppLog.warn(null, message);
            if (AppCore.isDebug() && !animating) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (!useIcon) {
            AppLog.debugChunkedShort(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718422L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
