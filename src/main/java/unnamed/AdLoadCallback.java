package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// A hook run after an ad was shown (AdLoaderGroup): it may answer a value for its event type.
public interface AdLoadCallback {
    // the event type its answers are dispatched under
    int getEventType();

    // start: the hook may answer at once (e.g. a stored value)
    void setCallback(Callback2 callback);

    // an ad of this loader was shown
    void loadAd(AdLoader loader, Callback2 callback);

    interface Callback2 {
        void onResult(String value);
    }
}
