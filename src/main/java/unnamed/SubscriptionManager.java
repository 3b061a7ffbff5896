/*
 * Singleton facade that passes item queries to ItemQuery and listener registration to
 * AdPreloadManager2, so it keeps no state of its own that these calls touch.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionManager {

    private final List<Listener2<AdSnapshot>> listeners = new ArrayList<>();

    public static SubscriptionManager getInstance() {
        return Holder.get();
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once, with class initialization providing thread safety.
     */
    private static final class Holder {
        private static final SubscriptionManager instance = new SubscriptionManager();

        private Holder() { }

        public static SubscriptionManager get() { return instance; }
    }

    public List<AdSnapshot> loadItems(@NonNull String configId, int groupIndex) {
        return ItemQuery.getSortedLoaders(configId, groupIndex);
    }

    public void addListener(Listener2<AdSnapshot> listener) {
        AdPreloadManager2.getInstance().addListener(listener);
    }

    public boolean removeListener(Listener2<AdSnapshot> listener) {
        return AdPreloadManager2.getInstance().removeListener(listener);
    }
}
