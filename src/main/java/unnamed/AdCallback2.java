package unnamed;

/** The host's ad callback, handed to the SDK in {@link AdConfig}. */
public interface AdCallback2 {
}
