// Stand-in for the GDT SDK's NativeExpressADView: a plain view. render() answers render success; on
// screen it answers exposure. Keeps the win / loss notices.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.StandIn;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final int ecpm = StandIn.ecpm;
    public Integer winPrice;
    public int[] loss;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override public int getECPM() { return ecpm; }
            @Override public String getECPMLevel() { return String.valueOf(ecpm); }
        };
    }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    /**
     * Answers success without rendering anything, unlike the SDK, which renders the ad first and
     * can answer onRenderFail.
     */
    public void render() { StandIn.post(() -> listener.onRenderSuccess(this)); }
    public void destroy() { }
    @Override public void sendWinNotification(int price) { winPrice = price; }
    @Override public void sendLossNotification(int price, int reason, String adnId) { loss = new int[]{price, reason}; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }
}
