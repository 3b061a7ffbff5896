// Stand-in for the GDT SDK's UnifiedBannerView: a plain view. loadAD with a position id answers received,
// an empty id answers onNoAD; on screen it answers exposure. Keeps the win / loss notices.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.StandIn;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final int ecpm = StandIn.ecpm;
    private int refresh;
    public Integer winPrice;
    public int[] loss;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * params and token are ignored here, unlike the SDK, which uses the token for bidding.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * Only stores the interval; no ad is ever refreshed, unlike the SDK banner.
     */
    public void setRefresh(int seconds) { refresh = seconds; }
    public void destroy() { }
    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return String.valueOf(ecpm); }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    @Override public void sendWinNotification(int price) { winPrice = price; }
    @Override public void sendLossNotification(int price, int reason, String adnId) { loss = new int[]{price, reason}; }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.hasId(posId)) {
                listener.onADReceive();
            } else {
                listener.onNoAD(StandIn.noAd());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }
}
