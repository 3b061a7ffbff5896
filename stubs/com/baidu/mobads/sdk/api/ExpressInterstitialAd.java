// Stand-in for the Baidu mobads SDK's ExpressInterstitialAd: load with a code id answers loaded, video
// downloaded and cached, an empty id answers onNoAd; show answers exposed, then closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandIn.Bid {
    private final String codeId;
    private ExpressInterstitialListener listener;
    private String appSid;
    private RequestParameters params;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String codeId) {
        this.codeId = codeId;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }
    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }
    public void setRequestParameters(RequestParameters params) { this.params = params; }
    public boolean isReady() { return ready; }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.hasId(codeId)) {
                ready = true;
                listener.onADLoaded();
                listener.onVideoDownloadSuccess();
                listener.onAdCacheSuccess();
            } else {
                listener.onNoAd(StandIn.NO_AD, "no code id");
            }
        });
    }

    public void show(Activity activity) {
        ready = false;
        StandIn.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
