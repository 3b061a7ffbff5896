package unnamed;

// Events of an ad task (AdTask) for the app: override the ones needed.
public abstract class AdCallback4 {
    public void onAdLoaded() {
    }

    public void onAdFailed(String reason) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(ValuePair error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onStimulateSuccess() {
    }

    public void onRewardFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onVideoFinish() {
    }

    public void onVideoCached() {
    }

    public void onAdComplete() {
    }
}
