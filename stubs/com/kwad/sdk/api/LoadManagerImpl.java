// Stand-in helper for the Kuaishou (kwad) SDK: the ad loader. A scene with a position id answers one
// stand-in ad; position id 0 answers onError(NO_AD). A bid token names the request in Base64.
package com.kwad.sdk.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Every load answers on the main thread from the position id alone, with one in-memory ad or
 * onError, and ignores the scene's ad count, unlike the SDK, which requests up to that many ads
 * from its servers.
 */
class LoadManagerImpl implements KsLoadManager {
    private static final String NO_ID = "no position id";

    private static boolean hasId(KsScene scene) {
        return scene != null && scene.posId > 0;
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        StandIn.post(() -> { if (hasId(scene)) l.onFeedAdLoad(Collections.singletonList(new AdImpl())); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        StandIn.post(() -> { if (hasId(scene)) l.onDrawAdLoad(Collections.singletonList(new AdImpl())); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        StandIn.post(() -> { if (hasId(scene)) l.onNativeAdLoad(Collections.singletonList(new AdImpl())); else l.onError(StandIn.NO_AD, NO_ID); });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        StandIn.post(() -> {
            if (!hasId(scene)) {
                l.onError(StandIn.NO_AD, NO_ID);
                return;
            }
            l.onRequestResult(1);
            l.onInterstitialAdLoad(Collections.singletonList(new AdImpl()));
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        StandIn.post(() -> {
            if (!hasId(scene)) {
                l.onError(StandIn.NO_AD, NO_ID);
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new AdImpl());
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        StandIn.post(() -> {
            if (!hasId(scene)) {
                l.onError(StandIn.NO_AD, NO_ID);
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new AdImpl());
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        StandIn.post(() -> {
            if (!hasId(scene)) {
                l.onError(StandIn.NO_AD, NO_ID);
                return;
            }
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new AdImpl());
        });
    }

    @Override
    public String getBidRequestToken(KsScene scene) {
        // The token is just the position id and ad count in Base64, whereas the SDK builds its own
        // opaque bidding token.
        String request = scene.posId + "|" + scene.adNum;
        return Base64.encodeToString(request.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
