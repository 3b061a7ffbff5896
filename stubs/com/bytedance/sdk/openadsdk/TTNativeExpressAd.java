// Stand-in for the CSJ (Pangle) SDK's TTNativeExpressAd (a rendered ad).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {
    void render();

    View getExpressAdView();

    Map<String, Object> getMediaExtraInfo();

    void setCanInterruptVideoPlay(boolean can);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDownloadListener(TTAppDownloadListener listener);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void showInteractionExpressAd(Activity activity);

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
