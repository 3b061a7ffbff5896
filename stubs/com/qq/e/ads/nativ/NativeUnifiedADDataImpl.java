// Stand-in helper for the GDT SDK: the stand-in self-rendered ad (not an app download). Binding it to
// a container answers exposed; a click on a click view answers clicked. Keeps the win / loss notices.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.StandIn;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adnId argument is dropped and only the price and reason are kept. The GDT SDK passes the
 * losing network's id on with the notice.
 */
class NativeUnifiedADDataImpl implements NativeUnifiedADData {
    private final int ecpm = StandIn.ecpm;
    private NativeADEventListener listener;
    Integer winPrice;
    int[] loss;

    @Override public String getTitle() { return ""; }
    @Override public String getDesc() { return ""; }
    @Override public String getIconUrl() { return ""; }
    @Override public String getImgUrl() { return ""; }
    @Override public List<String> getImgList() { return new ArrayList<>(); }
    @Override public int getAdPatternType() { return 1; }
    @Override public boolean isAppAd() { return false; }
    @Override public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }
    @Override public int getECPM() { return ecpm; }
    @Override public String getECPMLevel() { return String.valueOf(ecpm); }
    @Override public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    @Override public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }
    @Override public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) { }
    @Override public void resume() { }
    @Override public void destroy() { }
    @Override public void sendWinNotification(int price) { winPrice = price; }
    @Override public void sendLossNotification(int price, int reason, String adnId) { loss = new int[]{price, reason}; }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> { if (listener != null) listener.onADClicked(); });
            }
        }
        // Exposure is posted right after binding, whether or not the container is on screen. The
        // GDT SDK reports it only once the ad is actually shown.
        StandIn.post(() -> { if (listener != null) listener.onADExposed(); });
    }
}
