package unnamed;

/**
 * Callback of an ad position (AdController, the loader chains): the {@link AdListener} events plus
 * the reward, info and playback events. Every event is optional.
 */
public interface AdCallback extends AdListener {
    default void onAdRewarded() {
    }

    default void onAdReward(AdRewardInfo rewardInfo) {
    }

    default void onAdReward() {
    }

    default void onAdInfo(ItemInfo itemInfo) {
    }

    default void onAdExpired(ItemInfo itemInfo) {
    }

    default void onAdOpened() {
    }

    default void onAdStarted() {
    }

    default void onAdPaused() {
    }

    default void onAdResumed() {
    }

    default void onAdContainerReady(AdRewardInfo rewardInfo) {
    }

    default void onAdSlotShown(ItemInfo itemInfo) {
    }

    default void onAdSlotHidden(ItemInfo itemInfo) {
    }

    // the ad's video played to its end (AdSlotController hands it on as onVideoFinish)
    default void onAdVideoPlayed() {
    }
}
