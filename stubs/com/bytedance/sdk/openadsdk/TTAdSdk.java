// Stand-in for the CSJ (Pangle) SDK's TTAdSdk: init keeps the config; start answers success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new AdManagerImpl(context.getApplicationContext());
    }

    public static void start(Callback callback) {
        // Always succeeds here; the real start can report fail.
        StandIn.post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
