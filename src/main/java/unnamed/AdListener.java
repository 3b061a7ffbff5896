package unnamed;

/** Listener of one ad position's load and show events; every event is optional. */
public interface AdListener {
    default void onAdStart() {
    }

    default void onAdLoading() {
    }

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdClicked() {
    }

    default void onAdShown() {
    }

    default void onAdShowFailed() {
    }

    default void onAdDismissed() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoFinish() {
    }

    default void onAdRewarded() {
    }
}
