// Stand-in for the Kuaishou (kwad) SDK's KsDrawAd (a full-screen feed video).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsDrawAd {
    View getDrawView(Context context);

    Map<String, Object> getMediaExtraInfo();

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
