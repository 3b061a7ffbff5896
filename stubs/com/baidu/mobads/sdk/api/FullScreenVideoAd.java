// Stand-in for the Baidu mobads SDK's FullScreenVideoAd: load with a code id answers loaded, an empty id
// answers onAdFailed; show answers shown, completion, closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends StandIn.Bid {
    private final String codeId;
    private final FullScreenVideoAdListener listener;
    private String appSid;
    private RequestParameters params;

    public FullScreenVideoAd(Context context, String codeId, FullScreenVideoAdListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public FullScreenVideoAd(Context context, String codeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, codeId, listener);
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }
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
     * Unlike the Baidu SDK, no video is played here: the stub reports show, completion and close
     * at full play scale, so onAdSkip and onAdClick never fire.
     */
    public void show() {
        StandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
