package unnamed;

/** The host's provider of ad information, handed to the SDK in {@link AdConfig}. */
public interface AdInfoProvider {
}
