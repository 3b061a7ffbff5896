package unnamed;

/** An EventBus event for the main page (posted by the host; carries nothing). */
public class MainConfigEvent {
}
