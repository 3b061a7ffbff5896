package unnamed;

/** Posted on the EventBus when AdConfigManager applies a new global ad config (null when there is none). */
public class AdConfigUpdatedEvent {
    private final AdConfig5 config;

    public AdConfigUpdatedEvent(AdConfig5 config) {
        this.config = config;
    }

    public AdConfig5 getHolder() {
        return config;
    }
}
