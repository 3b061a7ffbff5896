// Stand-in for the Kuaishou (kwad) SDK's KsAdSDK.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new LoadManagerImpl();
    private static SdkConfig config;

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** Starts the SDK with the app's id; true once it has one. */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig != null && sdkConfig.appId != null && !sdkConfig.appId.isEmpty();
    }
}
