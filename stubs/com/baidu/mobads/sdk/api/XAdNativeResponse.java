// Stand-in for the Baidu mobads SDK's XAdNativeResponse: the stand-in feed ad. Registering views shows
// it (exposed); a click on a click view answers onAdClick.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse extends StandIn.Bid implements NativeResponse {
    final String codeId;

    XAdNativeResponse(String codeId) {
        this.codeId = codeId;
    }

    public void preloadVideoMaterial() {
    }

    /**
     * Every material getter here returns an empty or zero value, unlike the Baidu SDK, whose ad
     * carries the title, images and links of the served ad.
     */
    @Override public String getTitle() { return ""; }
    @Override public String getDesc() { return ""; }
    @Override public String getImageUrl() { return ""; }
    @Override public String getIconUrl() { return ""; }
    @Override public String getBrandName() { return ""; }
    @Override public String getBaiduLogoUrl() { return ""; }
    @Override public String getVideoUrl() { return ""; }
    @Override public int getDuration() { return 0; }
    @Override public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    @Override public int getAdActionType() { return 1; }
    @Override public String getAppVersion() { return ""; }
    @Override public String getPublisher() { return ""; }
    @Override public String getAppPermissionLink() { return ""; }
    @Override public String getAppPrivacyLink() { return ""; }
    @Override public int getStyleType() { return 0; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClick());
            }
        }
        StandIn.post(listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
    }
}
