// Stand-in for the Baidu mobads SDK's RewardVideoAd: load with a code id answers loaded, an empty id
// answers onAdFailed; show answers shown, completion, reward, closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends StandIn.Bid {
    private final String codeId;
    private final RewardVideoAdListener listener;
    private String appSid, userId, extraInfo;
    private int downloadAppConfirmPolicy;
    private RequestParameters params;

    public RewardVideoAd(Context context, String codeId, RewardVideoAdListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public RewardVideoAd(Context context, String codeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, codeId, listener);
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }
    public void setDownloadAppConfirmPolicy(int policy) { downloadAppConfirmPolicy = policy; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public void setRequestParameters(RequestParameters params) { this.params = params; }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.hasId(codeId)) {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            } else {
                listener.onAdFailed("no code id");
            }
        });
    }

    /**
     * Unlike the Baidu SDK, which plays a video, this stub plays nothing and always reports
     * completion and a verified reward, then closes at full play scale.
     */
    public void show() {
        StandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
