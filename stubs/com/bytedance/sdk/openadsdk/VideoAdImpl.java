// Stand-in helper for the CSJ (Pangle) SDK: the stand-in full-screen / reward video. Showing answers
// shown, completed, (reward,) closed. A reward video lasts an hour from load.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

class VideoAdImpl extends StandIn.Ad implements TTFullScreenVideoAd, TTRewardVideoAd {
    private final long expiration = System.currentTimeMillis() + 3600_000L;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;

    VideoAdImpl(Context context) {
        super(context);
    }

    @Override public long getExpirationTimestamp() { return expiration; }
    @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { fullScreenListener = listener; }
    @Override public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardListener = listener; }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        // No video plays here; the callbacks fire at once on the main thread, unlike the real SDK.
        StandIn.post(() -> {
            fullScreenListener.onAdShow();
            fullScreenListener.onVideoComplete();
            fullScreenListener.onAdClose();
        });
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        showFullScreenVideoAd(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        StandIn.post(() -> {
            rewardListener.onAdShow();
            rewardListener.onVideoComplete();
            // The reward is always verified here.
            rewardListener.onRewardVerify(true, 1, "", 0, "");
            rewardListener.onRewardArrived(true, 0, new Bundle());
            rewardListener.onAdClose();
        });
    }
}
