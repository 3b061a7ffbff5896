// Stand-in for the Kuaishou (kwad) SDK's KsFeedAd (a rendered feed ad).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsFeedAd {
    View getFeedView(Context context);

    Map<String, Object> getMediaExtraInfo();

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoSoundEnable(boolean enable);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
