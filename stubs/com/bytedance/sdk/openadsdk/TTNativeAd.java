// Stand-in for the CSJ (Pangle) SDK's TTNativeAd (a self-rendered ad).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    String getButtonText();

    String getSource();

    TTImage getIcon();

    int getInteractionType();

    View getAdView();

    void setDownloadListener(TTAppDownloadListener listener);

    List<TTImage> getImageList();

    Map<String, Object> getMediaExtraInfo();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
