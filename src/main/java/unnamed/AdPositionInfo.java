package unnamed;

/**
 * The keys a position's caches are looked up by (AdRequestController implements it): the registry's position id,
 * the record pool's, the clock's and the settings cache's keys (AdStrategyFactory).
 */
public interface AdPositionInfo {
    String getPosId();

    String getCountString();

    String getPriorityString();

    String getAdCountText();
}
