package unnamed;

/** An SDK plugin (a service module the host names by class in {@link AdConfig}). */
public interface AdPlugin {
}
