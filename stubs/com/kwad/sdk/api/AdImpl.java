// Stand-in helper for the Kuaishou (kwad) SDK: the stand-in ad of every kind. Its views are plain
// views that answer shown when on screen; showing a full-screen kind answers shown, (reward,) closed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

class AdImpl extends StandIn.Ad implements KsNativeAd, KsFeedAd, KsDrawAd, KsInterstitialAd, KsRewardVideoAd, KsFullScreenVideoAd, KsSplashScreenAd {
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private boolean soundEnable = true;

    // KsNativeAd
    @Override public String getAppIconUrl() { return ""; }
    /**
     * Text and image getters return empty values here, where the real ad returns its material.
     */
    @Override public String getAppName() { return ""; }
    @Override public String getAdDescription() { return ""; }
    @Override public String getActionDescription() { return ""; }
    @Override public String getAdSource() { return ""; }
    @Override public int getInteractionType() { return 2; }
    @Override public int getMaterialType() { return 2; }
    @Override public List<KsImage> getImageList() { return new ArrayList<>(); }
    /**
     * The play config is ignored and the view is empty, unlike the real video view.
     */
    @Override public View getVideoView(Context context, KsAdVideoPlayConfig config) { return new FrameLayout(context); }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, KsNativeAd.AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        // Shown fires on registration here, not on real on-screen exposure.
        StandIn.post(() -> listener.onAdShow(this));
    }

    // KsFeedAd
    @Override public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) { feedListener = listener; }
    @Override public void setVideoSoundEnable(boolean enable) { soundEnable = enable; }
    @Override public View getFeedView(Context context) { return StandIn.view(context, () -> feedListener.onAdShow()); }

    // KsDrawAd
    @Override public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) { drawListener = listener; }

    @Override
    public View getDrawView(Context context) {
        return StandIn.view(context, () -> {
            drawListener.onAdShow();
            drawListener.onVideoPlayStart();
        });
    }

    // KsInterstitialAd
    @Override public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) { interstitialListener = listener; }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        StandIn.post(() -> {
            interstitialListener.onAdShow();
            interstitialListener.onVideoPlayStart();
            interstitialListener.onVideoPlayEnd();
            interstitialListener.onAdClosed();
            interstitialListener.onPageDismiss();
        });
    }

    // KsRewardVideoAd
    @Override public boolean isAdEnable() { return true; }
    @Override public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardListener = listener; }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        // No video plays here and the reward is always verified, unlike the real SDK.
        StandIn.post(() -> {
            rewardListener.onVideoPlayStart();
            rewardListener.onVideoPlayEnd();
            rewardListener.onRewardVerify();
            rewardListener.onPageDismiss();
        });
    }

    // KsFullScreenVideoAd
    @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { fullScreenListener = listener; }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandIn.post(() -> {
            fullScreenListener.onVideoPlayStart();
            fullScreenListener.onVideoPlayEnd();
            fullScreenListener.onPageDismiss();
        });
    }

    // KsSplashScreenAd
    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return StandIn.view(context, () -> {
            listener.onAdShowStart();
            // The show ends straight after it starts here, not after the real count-down.
            StandIn.post(listener::onAdShowEnd);
        });
    }
}
