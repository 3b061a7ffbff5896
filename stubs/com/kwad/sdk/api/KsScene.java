// Stand-in for the Kuaishou (kwad) SDK's KsScene: what an ad request asks for.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    int adNum = 1, width;
    Map<String, String> rewardCallbackExtraData;
    String bidResponse;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) { scene = new KsScene(posId); }
        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public Builder width(int width) { scene.width = width; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { scene.rewardCallbackExtraData = data; return this; }
        public Builder setBidResponse(String bidResponse) { scene.bidResponse = bidResponse; return this; }
        public KsScene build() { return scene; }
    }
}
