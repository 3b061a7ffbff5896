// Stand-in for the GDT SDK's LiteAbstractAD: the base of the full-screen ads; holds the price and the
// win / loss notices.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD implements IBidding {
    protected final String posId;
    protected final int ecpm = StandIn.ecpm;
    public Integer winPrice;
    public int[] loss;
    public String lossAdnId;

    protected LiteAbstractAD(String posId) {
        this.posId = posId;
    }

    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return String.valueOf(ecpm); }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override public void sendWinNotification(int price) { winPrice = price; }
    @Override public void sendLossNotification(int price, int reason, String adnId) { loss = new int[]{price, reason}; lossAdnId = adnId; }
}
