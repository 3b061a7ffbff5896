// Stand-in for the Kuaishou (kwad) SDK's KsAdVideoPlayConfig.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);
}
