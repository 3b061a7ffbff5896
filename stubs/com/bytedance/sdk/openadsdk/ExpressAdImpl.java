// Stand-in helper for the CSJ (Pangle) SDK: the stand-in express ad. render() answers render success
// with a plain view; the view on screen answers shown; showInteractionExpressAd answers shown, then dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class ExpressAdImpl extends StandIn.Ad implements TTNativeExpressAd {
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    ExpressAdImpl(Context context) {
        super(context);
    }

    @Override public View getExpressAdView() { return view(); }
    @Override public void setCanInterruptVideoPlay(boolean can) { }
    @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislike = callback; }
    @Override public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    @Override
    public void render() {
        View v = view();
        v.setOnClickListener(view -> { if (listener != null) listener.onAdClicked(view, 1); });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) { if (listener != null) listener.onAdShow(view, 1); }
            @Override public void onViewDetachedFromWindow(View view) { }
        });
        // The real SDK reports the rendered size in dp; this stub always reports 0 by 0.
        StandIn.post(() -> { if (listener != null) listener.onRenderSuccess(v, 0, 0); });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        // No dialog is shown here, unlike the real interstitial.
        StandIn.post(() -> {
            listener.onAdShow(view(), 1);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }
}
