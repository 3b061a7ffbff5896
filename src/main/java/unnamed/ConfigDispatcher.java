package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each global ad config that AdConfigManager applies to the parts that registered for it, in the
 * order they registered (before the EventBus's {@link AdConfigUpdatedEvent} goes out).
 */
public final class ConfigDispatcher {
    private static final List<Callback3<AdConfig5>> listeners = new CopyOnWriteArrayList<>();

    private ConfigDispatcher() {
    }

    public static void register(Callback3<AdConfig5> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(Callback3<AdConfig5> listener) {
        listeners.remove(listener);
    }

    public static void dispatch(AdConfig5 config) {
        for (Callback3<AdConfig5> listener : listeners) {
            listener.accept(config);
        }
    }
}
