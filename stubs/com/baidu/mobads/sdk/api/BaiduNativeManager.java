// Stand-in for the Baidu mobads SDK's BaiduNativeManager: a load with a code id answers one stand-in ad,
// an empty code id answers onNoAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String codeId;
    private String appSid;

    public BaiduNativeManager(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public BaiduNativeManager(Context context, String codeId, boolean isCacheVideo) {
        this(context, codeId);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * Unlike the Baidu SDK, nothing is fetched from the network: after answerDelayMs the listener
     * gets one blank ad whenever the code id is non-empty, and onNativeFail is never called.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.hasId(codeId)) {
                listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(codeId)));
            } else {
                listener.onNoAd(StandIn.NO_AD, "no code id");
            }
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.hasId(codeId)) {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponseImpl(context)));
            } else {
                listener.onNoAd(StandIn.NO_AD, "no code id");
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
