package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityProxyManager;

/**
 * The layout an ad Activity's content is moved into (see ActivityProxyManager): it reports the
 * position of each touch, so that two touches at the same point mark the touch as stationary.
 */
public class ProxyAdFrameLayout extends FrameLayout {
    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ActivityProxyManager.getInstance().updatePosition(event.getRawX(), event.getRawY());
        return super.dispatchTouchEvent(event);
    }
}
