package unnamed;

// A listener of one kind of value (AdPreloadManager2, SubscriptionManager: the ad snapshots they publish).
public interface Listener2<T> {
    void onEvent(T value);
}
