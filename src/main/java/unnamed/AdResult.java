package unnamed;

// A cached ad found for an ad position (AdCacheManager2.loadAd): the position type, its price and how long it stays usable.
public class AdResult {
    public final int positionType;
    public final double ecpm;
    public final long remainingMillis;

    public AdResult(int positionType, double ecpm, long remainingMillis) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingMillis = remainingMillis;
    }
}
