// Stand-in helper for the GDT (Tencent ads) SDK stand-ins: the price the stand-in ads carry (0 unless
// set) and callbacks answered on the main thread.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public final class StandIn {
    public static volatile int ecpm = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static boolean hasId(String posId) {
        return !TextUtils.isEmpty(posId);
    }

    public static AdError noAd() {
        return new AdError(5004, "no code id");
    }
}
