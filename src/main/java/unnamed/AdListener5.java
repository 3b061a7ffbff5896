package unnamed;

/** The host's listener of the SDK's account result (ok, account). */
public interface AdListener5 {
    void onResult(boolean ok, String account);
}
