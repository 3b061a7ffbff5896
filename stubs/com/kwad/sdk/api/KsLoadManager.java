// Stand-in for the Kuaishou (kwad) SDK's KsLoadManager (the ad loader).
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    String getBidRequestToken(KsScene scene);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
