// Stand-in helper for the Baidu mobads SDK: the stand-in express ad. render() answers render success
// with a plain view; attaching the view answers exposed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

class ExpressResponseImpl extends StandIn.Bid implements ExpressResponse {
    private final android.content.Context context;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponseImpl(android.content.Context context) {
        this.context = context;
    }

    @Override public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }
    @Override public View getExpressAdView() { return view; }
    @Override public int getStyleType() { return 0; }
    @Override public boolean isAdAvailable() { return true; }
    @Override public void bindInteractionActivity(Activity activity) { }

    /**
     * Unlike the Baidu SDK's rendered ad, this stub always reports success with an empty
     * FrameLayout sized 0 by 0.
     */
    @Override
    public void render() {
        StandIn.post(() -> {
            if (view == null) {
                view = new FrameLayout(context);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdExposed(); }
                    @Override public void onViewDetachedFromWindow(View v) { }
                });
                view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            }
            if (listener != null) {
                listener.onAdRenderSuccess(view, 0, 0);
            }
        });
    }
}
