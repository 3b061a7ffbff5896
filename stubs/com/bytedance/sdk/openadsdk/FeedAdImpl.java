// Stand-in helper for the CSJ (Pangle) SDK: the stand-in feed / draw ad. Registering views answers
// shown; a click on a click view answers clicked, on a creative view creative-clicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class FeedAdImpl extends StandIn.Ad implements TTDrawFeedAd {
    FeedAdImpl(Context context) {
        super(context);
    }

    /**
     * Material getters return empty values here, unlike the real ad.
     */
    @Override public List<TTImage> getImageList() { return new ArrayList<>(); }
    @Override public String getTitle() { return ""; }
    @Override public String getDescription() { return ""; }
    @Override public String getButtonText() { return ""; }
    @Override public String getSource() { return ""; }
    @Override public TTImage getIcon() { return new TTImage(""); }
    @Override public int getInteractionType() { return 2; }
    @Override public View getAdView() { return view(); }
    @Override public void setActivityForDownloadApp(Activity activity) { }
    @Override public void setCanInterruptVideoPlay(boolean can) { }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        // Shown fires on registration here, not on real on-screen exposure.
        StandIn.post(() -> listener.onAdShow(this));
    }
}
