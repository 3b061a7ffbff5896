// Stand-in for the Baidu mobads SDK's NativeResponse (a feed ad).
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getImageUrl();

    String getIconUrl();

    String getBrandName();

    String getBaiduLogoUrl();

    String getVideoUrl();

    int getDuration();

    List<String> getMultiPicUrls();

    int getAdActionType();

    String getAppVersion();

    String getPublisher();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason, HashMap<String, Object> info);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void recordImpression(View view);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
