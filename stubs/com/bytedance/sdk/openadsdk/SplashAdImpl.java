// Stand-in helper for the CSJ (Pangle) SDK: the stand-in splash. showSplashView puts a plain view in the
// container and answers shown, then closed (count-down over).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class SplashAdImpl extends StandIn.Ad implements CSJSplashAd {
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    SplashAdImpl(Context context) {
        super(context);
    }

    @Override public int getInteractionType() { return 2; }
    @Override public View getSplashView() { return view(); }
    // no click-eye size of its own: the caller's default size applies
    @Override public int[] getSplashClickEyeSizeToDp() { return null; }
    @Override public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
    @Override public void setSplashClickEyeListener(SplashClickEyeListener listener) { clickEyeListener = listener; }

    @Override
    public void showSplashView(ViewGroup container) {
        container.addView(view());
        StandIn.post(() -> {
            listener.onSplashAdShow(this);
            listener.onSplashAdClose(this, 2);
        });
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
        View v = view();
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
    }
}
