// Stand-in for the CSJ (Pangle) SDK's AdSlot: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, userId, mediaExtra, bidAdm, primeRit;
    int adCount = 1, orientation, nativeAdType, imgWidth, imgHeight, adloadSeq;
    float expressWidth, expressHeight;
    boolean deepLink, renderControl;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { slot.deepLink = support; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.imgWidth = width; slot.imgHeight = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public Builder setMediaExtra(String mediaExtra) { slot.mediaExtra = mediaExtra; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setNativeAdType(int type) { slot.nativeAdType = type; return this; }
        public Builder supportRenderControl() { slot.renderControl = true; return this; }
        public Builder withBid(String adm) { slot.bidAdm = adm; return this; }
        public Builder setPrimeRit(String primeRit) { slot.primeRit = primeRit; return this; }
        public Builder setAdloadSeq(int adloadSeq) { slot.adloadSeq = adloadSeq; return this; }
        public AdSlot build() { return slot; }
    }
}
