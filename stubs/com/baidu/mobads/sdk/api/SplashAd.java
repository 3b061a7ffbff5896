// Stand-in for the Baidu mobads SDK's SplashAd: load with a code id answers loaded, an empty id answers
// onAdFailed; show puts a plain view in the container and answers present, then dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandIn.Bid {
    private final Context context;
    private final String codeId;
    private final SplashInteractionListener listener;
    private String appSid;

    public SplashAd(Context context, String codeId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.hasId(codeId)) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            } else {
                listener.onAdFailed("no code id");
            }
        });
    }

    public void show(ViewGroup container) {
        container.addView(new View(context));
        StandIn.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() { }
}
