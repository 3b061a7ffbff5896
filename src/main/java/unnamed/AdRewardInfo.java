package unnamed;

/** Reward details handed to {@link AdCallback#onAdReward(AdRewardInfo)}. */
public class AdRewardInfo {
}
