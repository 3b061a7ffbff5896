package unnamed;

/** The web page's answer channel for an ad task (ActivityAdManager, FeedAdManager): the state as JSON text. */
public interface AdStateCallback {
    void callback(String json);
}
