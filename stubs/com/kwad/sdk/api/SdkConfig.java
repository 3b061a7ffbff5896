// Stand-in for the Kuaishou (kwad) SDK's SdkConfig: the app id and debug flag the SDK starts with.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final boolean debug;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.debug = builder.debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
