// Stand-in for the GDT SDK's SplashAD: fetchAdOnly with a position id answers loaded, an empty id
// answers onNoAD; showAd puts a plain view in the container and answers present, exposure, dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandIn;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            if (StandIn.hasId(posId)) {
                listener.onADLoaded(System.currentTimeMillis() + 1800_000L);
            } else {
                listener.onNoAD(StandIn.noAd());
            }
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(new View(context));
        StandIn.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
