package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// The layer over a web page that holds the feed ads the page places (FeedAdManager): each ad view sits at the
// position the page gives (px, in this layer), shown or hidden as the page says; with clip the ads are cut to the layer.
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdView(int widthPx, ViewGroup adView) {
        if (adView.getParent() == this) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        int width = widthPx > 0 ? widthPx : ViewGroup.LayoutParams.MATCH_PARENT;
        addView(adView, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void updateAdView(ViewGroup adView, int x, int y, boolean visible, boolean clip) {
        if (adView.getParent() != this) {
            return;
        }
        setClipChildren(clip);
        adView.setX(x);
        adView.setY(y);
        setAdViewVisible(adView, visible);
    }

    public void setAdViewVisible(ViewGroup adView, boolean visible) {
        if (adView == null) {
            return;
        }
        adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
