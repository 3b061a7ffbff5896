// Stand-in helper for the Baidu mobads SDK stand-ins: the price the stand-in ads carry (0 unless set),
// and callbacks answered on the main thread, after the time the SDK takes to answer (0 unless set).
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class StandIn {
    public static volatile int ecpm = 0;
    public static volatile long answerDelayMs = 0;
    public static final int NO_AD = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) {
        MAIN.postDelayed(r, answerDelayMs);
    }

    static boolean hasId(String codeId) {
        return !TextUtils.isEmpty(codeId);
    }

    /** What a bidding ad keeps: its price and the win / loss notices it got. */
    static class Bid {
        final String ecpmLevel = String.valueOf(ecpm);
        String winNotice;
        String lossReason;
        java.util.HashMap<String, Object> lossInfo;

        public String getECPMLevel() { return ecpmLevel; }
        public void biddingSuccess(String price) { winNotice = price; }
        public void biddingFail(String reason, java.util.HashMap<String, Object> info) { lossReason = reason; lossInfo = info; }
    }
}
