package unnamed;

// Sticky EventBus event: the reward video ended, with or without the reward granted.
public class RewardStateEvent {
    public final boolean rewarded;

    public RewardStateEvent(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
