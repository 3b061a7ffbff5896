package unnamed;

/** Loads a position's auto strategy; its answer names the strategy (AdPositionManager2.updateAutoStrategyId). */
public class AutoStrategyLoader {
    public static class Result {
        public String strategyId;
    }
}
