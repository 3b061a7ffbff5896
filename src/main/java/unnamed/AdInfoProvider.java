package unnamed;

/** The host's provider of ad information, handed to the SDK in {@link AdConfig}. */
public interface AdInfoProvider {
    /** Checks the server gate's answer (CachedFlagChecker: a stored switch, else the answer's enabled flag). */
    void check(AdResponseInfo response, Callback2 callback);

    interface Callback2 {
        void onResult(boolean ok);
    }
}
