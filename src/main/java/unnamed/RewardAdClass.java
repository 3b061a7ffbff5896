package unnamed;

/** The host's reward-ad handler, named by class in {@link AdConfig}. */
public interface RewardAdClass {
}
