// Stand-in for the Kuaishou (kwad) SDK's KsAdSDK.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new LoadManagerImpl();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
