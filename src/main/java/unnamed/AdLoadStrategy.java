package unnamed;

// The load strategy an AdLoadController hands its turns to (AdLoadController2, AdWaterfallTask).
public interface AdLoadStrategy {
    // the chain restarts: load on
    void execute();

    // false: the strategy refuses a new round now
    boolean isEnabled();

    // what runs when the waterfall's time is up
    Runnable getTimeoutRunnable();

    // the chain passed its checks
    void onValidated();

    // every loader of the chain has finished
    void onQueueReady();
}
