// Stand-in for the Baidu mobads SDK's ExpressResponse (a rendered feed ad).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

public interface ExpressResponse {
    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason, HashMap<String, Object> info);

    void setInteractionListener(ExpressInteractionListener listener);

    void render();

    View getExpressAdView();

    int getStyleType();

    boolean isAdAvailable();

    void bindInteractionActivity(Activity activity);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
