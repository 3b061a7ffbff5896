package unnamed;

/**
 * What the app hands the ad SDK at start (AppStarter.startApp): the Activity to open after the splash, the app's
 * primary id, extra parameter and payload for the SDK's config, and the log switches.
 */
public class AdRequest2 {
    public Class<?> targetActivity;
    public String primaryId;
    public String extraParam;
    public String payload;
    public FeatureFlags logFlags;
}
