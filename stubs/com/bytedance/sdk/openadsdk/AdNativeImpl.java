// Stand-in helper for the CSJ (Pangle) SDK: the ad loader. A slot with a code id answers one stand-in
// ad; an empty code id answers onError(NO_AD).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

class AdNativeImpl implements TTAdNative {
    private final Context context;

    AdNativeImpl(Context context) {
        this.context = context;
    }

    private static final String NO_ID = "no code id";

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        StandIn.post(() -> { if (StandIn.hasId(slot)) l.onNativeAdLoad(Collections.singletonList(new FeedAdImpl(context))); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        StandIn.post(() -> { if (StandIn.hasId(slot)) l.onFeedAdLoad(Collections.singletonList(new FeedAdImpl(context))); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        StandIn.post(() -> { if (StandIn.hasId(slot)) l.onDrawFeedAdLoad(Collections.singletonList(new FeedAdImpl(context))); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        StandIn.post(() -> { if (StandIn.hasId(slot)) l.onNativeExpressAdLoad(Collections.singletonList(new ExpressAdImpl(context))); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        StandIn.post(() -> {
            if (!StandIn.hasId(slot)) {
                l.onError(StandIn.NO_AD, NO_ID);
                return;
            }
            VideoAdImpl ad = new VideoAdImpl(context);
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        StandIn.post(() -> {
            if (!StandIn.hasId(slot)) {
                l.onError(StandIn.NO_AD, NO_ID);
                return;
            }
            VideoAdImpl ad = new VideoAdImpl(context);
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        // The timeout argument is ignored here, whereas the real SDK fails the splash load when it
        // runs out.
        StandIn.post(() -> {
            if (!StandIn.hasId(slot)) {
                l.onSplashLoadFail(new CSJAdError(StandIn.NO_AD, NO_ID));
                return;
            }
            l.onSplashLoadSuccess();
            l.onSplashRenderSuccess(new SplashAdImpl(context));
        });
    }
}
