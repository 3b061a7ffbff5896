// Stand-in for the GDT SDK's UnifiedInterstitialAD: a load with a position id answers received, cached
// and rendered, an empty id answers onNoAD; showing answers opened, exposure, closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandIn;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) { mediaListener = listener; }
    public void setVideoOption(VideoOption option) { videoOption = option; }
    public void destroy() { destroyed = true; }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.hasId(posId)) {
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            } else {
                listener.onNoAD(StandIn.noAd());
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Shows nothing: it answers opened, exposure and closed at once on the main thread, whereas
     * the SDK displays the ad and closes it only when the user does.
     */
    public void show(Activity activity) {
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
