/*
 * Fans every ad callback out, first to one replaceable delegate and then to a fixed list of
 * further listeners in list order. All events go through each, which skips a null delegate or a
 * null list. onAdInfo and onAdReward reach only those listeners that also implement AdCallback.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

// Hands each event of an ad position on to its delegate and to the further listeners of the position.
public class MultiAdListener implements AdCallback {
    /**
     * Not final, so setDelegate can swap it while the listener list stays the same.
     */
    private AdListener delegate;
    private final List<AdListener> listeners;

    public MultiAdListener(AdListener delegate, List<AdListener> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    public void setDelegate(AdListener delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate is always called first; an exception thrown by one listener stops the rest from
     * hearing the event.
     */
    private void each(Consumer<AdListener> event) {
        if (delegate != null) {
            event.accept(delegate);
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                event.accept(listener);
            }
        }
    }

    @Override
    public void onAdStart() {
        each(AdListener::onAdStart);
    }

    @Override
    public void onAdLoading() {
        each(AdListener::onAdLoading);
    }

    @Override
    public void onAdLoaded() {
        each(AdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        each(l -> l.onAdFailed(msg));
    }

    @Override
    public void onAdClicked() {
        each(AdListener::onAdClicked);
    }

    @Override
    public void onAdShown() {
        each(AdListener::onAdShown);
    }

    @Override
    public void onAdShowFailed() {
        each(AdListener::onAdShowFailed);
    }

    @Override
    public void onAdDismissed() {
        each(AdListener::onAdDismissed);
    }

    @Override
    public void onAdClosed() {
        each(AdListener::onAdClosed);
    }

    @Override
    public void onSkippedVideo() {
        each(AdListener::onSkippedVideo);
    }

    @Override
    public void onAdInfo(ItemInfo itemInfo) {
        each(l -> {
            // Plain AdListeners have no such method, so they are skipped for this event.
            if (l instanceof AdCallback) {
                ((AdCallback) l).onAdInfo(itemInfo);
            }
        });
    }

    @Override
    public void onVideoFinish() {
        each(AdListener::onVideoFinish);
    }

    @Override
    public void onAdRewarded() {
        each(AdListener::onAdRewarded);
    }

    @Override
    public void onAdReward(AdRewardInfo rewardInfo) {
        each(l -> {
            // Like onAdInfo, a reward reaches only listeners that are also AdCallbacks.
            if (l instanceof AdCallback) {
                ((AdCallback) l).onAdReward(rewardInfo);
            }
        });
    }
}
