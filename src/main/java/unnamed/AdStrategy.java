package unnamed;

// The strategy part of a position's answer (AdResponseInfo.strategy), as ConfigParser reads it.
public class AdStrategy {
    public boolean preload;
    public long intervalMillis;
}
