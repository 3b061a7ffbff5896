package unnamed;

/**
 * Hands each global ad config that AdConfigManager applies to the parts that read it (before the EventBus's
 * {@link AdConfigUpdatedEvent} goes out): the per-network display limits of AdLoaderUtils.
 */
public final class ConfigDispatcher {

    private ConfigDispatcher() {
    }

    public static void dispatch(AdConfig5 config) {
        AdLoaderUtils.refreshCache(config);
    }
}
