// Stand-in for the Kuaishou (kwad) SDK's KsVideoPlayConfig.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean landscape, videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) { config.landscape = landscape; return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
