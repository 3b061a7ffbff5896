/*
 * Merges ad loads that share a cached key: the first request for a key starts the load, and later
 * requests queue behind it as waiters. One process-wide instance holds a map from each key to its
 * waiter list. The first request registers a listener. On success the listener hands the resolved
 * loader to every remaining waiter; on failure it notifies each waiter's ad container. Either way
 * it then clears the key. canLoad lets callers check a request's loader state separately.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载队列（管理同一 cached key 的合并加载与广播回调）。
 */
public class AdLoadQueue {
    /**
     * Maps each key to its waiting requests; a key's list is removed once its load ends or fails.
     * Concurrent collections let listener callbacks remove entries while new requests add them.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> waitersByKey = new ConcurrentHashMap<>();

    public static AdLoadQueue getInstance() {
        return Holder.getInstance();
    }

    /**
     * Returns true only when the request joined another request's in-flight load. Returns false
     * for an empty key, for a request that is already queued, for one whose equal is already
     * loading, and when this call starts the load itself.
     */
    public boolean requestAd(String cachedKey, AdRequestController request) {
        if (TextUtils.isEmpty(cachedKey)) return false;

        CopyOnWriteArrayList<Waiter> waiters;
        if (waitersByKey.containsKey(cachedKey)) {
            waiters = waitersByKey.get(cachedKey);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
                waitersByKey.put(cachedKey, waiters);
            }
        } else {
            waiters = new CopyOnWriteArrayList<>();
            waitersByKey.put(cachedKey, waiters);
        }

        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, request);

        // A non-empty list means a load is already running for this key, so the request just waits
        // for its result.
        if (!waiters.isEmpty()) {
            // Matching uses request equality (see Waiter.equals). The same instance is ignored,
            // and an equal request that is still loading is logged and ignored.
            if (waiters.contains(waiter)) {
                Waiter existing = waiters.get(waiters.indexOf(waiter));
                if (Waiter.getRequest(existing) == request) {
                    return false;
                }
                if (Waiter.isLoading(existing)) {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            waiters.add(waiter);
            return true;
        }

        // With an empty list this request leads the load. It is flagged as loading so that equal
        // requests arriving later are rejected by the check above.
        Waiter.setLoading(waiter, true);

        request.addListener(new RequestListener(request) {
            @Override
            public void onAdFailed(String message) {
                // Drops the leader's own waiter and gets the remaining list; null means the key
                // was already cleared, for example by failRequest.
                List<Waiter> waiters = removeWaiters(request);
                if (waiters == null) return;
                for (Waiter item : waiters) {
                    Waiter.getRequest(item).getAdContainer().onAdFailed(message);
                }
                waitersByKey.remove(request.getCachedKey());
            }

            @Override
            public void onAdLoaded() {
                List<Waiter> waiters = removeWaiters(request);
                if (waiters == null) return;
                // Every waiter receives the same loader, and markUsed runs once per waiter, so
                // three waiters mean three calls.
                AdLoader currentLoader = request.resolveLoader();
                if (currentLoader != null) {
                    currentLoader.requested = true;
                    for (Waiter item : waiters) {
                        currentLoader.markUsed();
                        Waiter.getRequest(item).setCurrentLoader(currentLoader);
                    }
                    waitersByKey.remove(request.getCachedKey());
                } else {
                    // A success callback with no resolvable loader is sent down the failure path,
                    // so waiters are still answered.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The leader's waiter is added only after refreshLoaders returns, so a callback that runs
        // synchronously inside it finds an empty list and returns early.
        request.refreshLoaders();
        waiters.add(waiter);
        return false;
    }

    /**
     * Removes the waiter equal to the request and returns the live remaining list, so [A, B, C]
     * with A gives [B, C]. Returns null when the key is null or unmapped, or its list is empty.
     */
    private List<Waiter> removeWaiters(AdRequestController request) {
        String cachedKey = request.getCachedKey();
        if (cachedKey == null) {
            return null;
        }
        if (!waitersByKey.containsKey(cachedKey)) {
            return null;
        }
        CopyOnWriteArrayList<Waiter> waiters = waitersByKey.get(cachedKey);
        if (waiters == null || waiters.isEmpty()) return null;
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, request);
        waiters.remove(waiter);
        return waiters;
    }

    /**
     * Tells every other waiter on the request's key that the load failed, then drops the key even
     * when no waiters were found.
     */
    public void failRequest(AdRequestController request) {
        String cachedKey = request != null ? request.getCachedKey() : null;
        if (cachedKey == null) {
            return;
        }
        List<Waiter> waiters = removeWaiters(request);
        if (waiters != null) {
            for (Waiter item : waiters) {
                Waiter.getRequest(item).getAdContainer().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        waitersByKey.remove(cachedKey);
    }

    /**
     * True when there is no key, no loader or a cancelled loader. A loader that has not expired
     * allows loading only while idle, and an expired one never does.
     */
    public boolean canLoad(AdRequestController request) {
        String cachedKey = request != null ? request.getCachedKey() : null;
        if (cachedKey == null) {
            return true;
        }

        AdLoader loader = request.resolveLoader();
        if (loader == null || loader.cancelled) {
            return true;
        }

        if (!loader.isExpired()) {
            return !loader.isLoading();
        }
        return false;
    }

    public static class RequestListener extends AdEventLogger {
        public final AdRequestController request;

        public RequestListener(AdRequestController request) {
            this.request = request;
        }
    }

    /**
     * Equality and hash come from the wrapped request, so a waiter needs a non-null request before
     * it is compared or stored.
     */
    public static class Waiter {
        private AdRequestController request;
        private boolean loading;

        private Waiter() {
        }

        /**
         * Each static setter returns the value it stored.
         */
        public static AdRequestController setRequest(Waiter waiter, AdRequestController adRequestController) {
            waiter.request = adRequestController;
            return adRequestController;
        }

        public static boolean setLoading(Waiter waiter, boolean loading) {
            waiter.loading = loading;
            return loading;
        }

        public static boolean isLoading(Waiter waiter) {
            return waiter.loading;
        }

        public static AdRequestController getRequest(Waiter waiter) {
            return waiter.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Waiter)) {
                return false;
            }
            Waiter waiter = (Waiter) obj;
            return request.equals(waiter.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * The nested holder creates the single instance lazily and thread-safely, when getInstance is
     * first called.
     */
    public static class Holder {
        private static final AdLoadQueue INSTANCE = new AdLoadQueue();

        private Holder() {
        }

        public static AdLoadQueue getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Exposes the live map itself, so changes made through it affect the queue.
     */
    public static Map getWaitersByKey(AdLoadQueue adLoadQueue) {
        return adLoadQueue.waitersByKey;
    }

    public static List takeWaiters(AdLoadQueue adLoadQueue, AdRequestController adRequestController) {
        return adLoadQueue.removeWaiters(adRequestController);
    }
}
