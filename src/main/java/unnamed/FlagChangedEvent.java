package unnamed;

/** Sticky EventBus event: the user flag UserConfig stores has changed. */
public class FlagChangedEvent {
    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
