package unnamed;

/** Ad events in the order an ad plays them (TimingAdListener times each one). */
public interface AdListener6 {
    void onAdLoaded();

    void onAdFailed(String str);

    void onAdClicked();

    void onSkippedVideo();

    void onAdReward(Object rewardItem);

    void onAdExpanded();

    void onAdClosed();

    void onAdImpression();

    void onAdStarted();

    void onAdMuted();

    void onAdCompleted();
}
