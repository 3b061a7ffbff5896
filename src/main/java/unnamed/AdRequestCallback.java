package unnamed;

// Answer of AdCacheManager2.loadAd on the main thread: the cached ad found, or null.
public interface AdRequestCallback {
    void onResult(AdResult result);
}
