/*
 * Keeps one process-wide cache of prepared ad loaders, keyed by an ad unit string, along with the
 * time each was stored, so callers can take a ready loader instead of loading on demand. Loads go
 * through startLoad, which skips keys that already hold an unexpired loader or already have a load
 * in flight. It records at most MAX_PENDING in-flight keys in the requests set and queues any
 * beyond that. When a load finishes, with success or failure, its listener drops the key from
 * requests, starts one queued request if an activity is current, and may re-request stale entries
 * through preloadExpired. Readers use getLoader to peek, pollLoader to take a loader out, and
 * removeLoader to drop one only if it is still the stored instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoaderCache {
    /**
     * Cap on the size of the requests set; a request that arrives while the set holds this many
     * goes to the queue instead.
     */
    private static final int MAX_PENDING = 5;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}); // 日志TAG
    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile AdLoaderCache INSTANCE = null;

    /**
     * Ready loaders by key; filled only by the onAdLoaded listener and emptied by pollLoader and
     * removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Time in milliseconds when each key's loader was stored. pollLoader and removeLoader leave
     * the entry in place, so a time can remain after its loader is gone.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests whose load is in flight; membership reads and changes go through lock.
     */
    private volatile Set<TextWrapper> requests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests deferred while MAX_PENDING were in flight; loadNextFromQueue takes them one at a
     * time from the head.
     */
    private Queue<TextWrapper> queue = new LinkedBlockingQueue<>();

    /**
     * Serves both as the maximum age of a stored loader and as the minimum gap between sweeps in
     * preloadExpired; for example, 45 minutes gives 2,700,000 ms.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at 0, so the first sweep passes the interval check whenever the current time is past
     * expiryMillis.
     */
    private volatile long lastPreloadTime;

    private AdLoaderCache() {
    }

    /**
     * The outer null check skips the monitor once the instance exists. The inner check stops two
     * threads that both passed the outer check from each constructing one.
     */
    public static AdLoaderCache getInstance() {
        long st = System.currentTimeMillis();
        if (INSTANCE == null) {
            synchronized (AdLoaderCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdLoaderCache();
                }
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INSTANCE;
    }

    /**
     * Matches on getValue equality rather than identity, so a new TextWrapper carrying an
     * in-flight key counts as present; the read lock lets checks run together while excluding
     * addRequest and removeRequests.
     */
    private boolean hasRequest(TextWrapper request) {
        long st = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TextWrapper requestItem : requests) {
                if (requestItem.getValue().equals(request.getValue())) {
                    return true;
                }
            }

            return false;
        } finally {
            lock.readLock().unlock();
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * removeByKey, getLoadTimes, getLoaders, refreshAll and drainQueue let the anonymous listener
     * in startLoad reach private members through an explicit cache instance.
     */
    public static void removeByKey(AdLoaderCache cache, String key) {
        long st = System.currentTimeMillis();
        cache.removeRequests(key);
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map rather than a copy, so the listener's puts land directly in the cache.
     */
    public static ConcurrentMap getLoadTimes(AdLoaderCache cache) {
        long st = System.currentTimeMillis();
        ConcurrentMap<String, Long> loadTimes = cache.loadTimes;
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimes;
    }

    public static ConcurrentMap getLoaders(AdLoaderCache cache) {
        long st = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> loaders = cache.loaders;
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    public static void refreshAll(AdLoaderCache cache) {
        long st = System.currentTimeMillis();
        cache.preloadExpired();
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void drainQueue(AdLoaderCache cache) {
        long st = System.currentTimeMillis();
        cache.loadNextFromQueue();
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs under the write lock so that no hasRequest or removeRequests scan sees the set
     * mid-change.
     */
    private void addRequest(TextWrapper request) {
        long st = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            requests.add(request);
        } finally {
            lock.writeLock().unlock();
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches are collected first and removed after the loop, because removing from a HashSet
     * during its for-each iteration throws ConcurrentModificationException; every wrapper with the
     * key is cleared together.
     */
    private void removeRequests(String key) {
        long st = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextWrapper> removeItems = new ArrayList<>();
            for (TextWrapper textWrapper : requests) {
                if (textWrapper.getValue().equals(key)) {
                    removeItems.add(textWrapper);
                }
            }
            requests.removeAll(removeItems);
        } finally {
            lock.writeLock().unlock();
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The queue was built without a capacity, so add does not fail for lack of room.
     */
    private void enqueue(TextWrapper request) {
        long st = System.currentTimeMillis();
        queue.add(request);
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Without a current activity nothing is polled and the queue stays intact. A polled request
     * with an empty value is dropped rather than re-queued, and loadAd may queue a request again
     * if requests is still full.
     */
    private void loadNextFromQueue() {
        long st = System.currentTimeMillis();
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            TextWrapper request = queue.poll();

            if (request != null) {
                if (!TextUtils.isEmpty(request.getValue())) {
                    loadAd(activity, request);
                }
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A key with no recorded time counts as expired. With a 45-minute limit, a loader stored at
     * t=0 becomes expired at exactly t=2,700,000 ms, because the comparison is >=.
     */
    private boolean isExpired(String key) {
        long st = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean res = loadTime == null || (System.currentTimeMillis() - loadTime) >= expiryMillis;
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    private void preloadExpired() {
        long st = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // A sweep runs only after a full interval since the last one, and only when nothing is in
        // flight or queued. lastPreloadTime is set before the loop, so calls made from listeners
        // during the sweep cannot start a second sweep in the same interval.
        if (now - lastPreloadTime >= expiryMillis && requests.size() == 0 && queue.size() == 0) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastPreloadTime = now;

            // 重新加载缺失或过期的广告
            for (String key : loaders.keySet()) {
                // If another thread removes the key mid-sweep, get returns null and the check
                // below skips it. A reload uses the stored loader's own handle as the request.
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity activity = ActivityTracker.getCurrentActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            loadAd(activity, loader.getHandle());
                        }
                    }
                }
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告位广告数据失效时间，单位为分钟
     */
    public void setExpiryMinutes(int expiryMinutes) {
        long st = System.currentTimeMillis();
        // expiryMillis is static, so this changes the limit for the whole process. With 0 minutes,
        // now minus a stored time is always at least 0, so every loader counts as expired at once.
        this.expiryMillis = TimeUnit.MINUTES.toMillis(expiryMinutes);
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list does nothing; each key is wrapped and loaded without force.
     */
    public void preload(Activity activity, List<String> adUnitIdKeys) {
        long st = System.currentTimeMillis();
        if (adUnitIdKeys == null || adUnitIdKeys.isEmpty()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String adUnitIdKey : adUnitIdKeys) {
            loadAd(activity, new TextWrapper(adUnitIdKey));
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity, TextWrapper request) {
        long st = System.currentTimeMillis();
        startLoad(activity, request, false);
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A load starts only for a key with no loader or an expired one, that has no load in flight
     * and that finds room under MAX_PENDING; otherwise the key is skipped, logged or queued.
     */
    public void startLoad(Activity activity, TextWrapper request, boolean isForcePreload) {
        long st = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String key = request.getValue();
        if (loaders.get(key) == null || isExpired(key)) {
            // Deduplicates by key, so a second caller for an in-flight key returns without
            // queuing.
            if (hasRequest(request)) {
                AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long et = System.currentTimeMillis() - st;
                if (et > 1710904718870l) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 最大并发请求数，若超过时，则需要排队等待
            if (requests.size() >= MAX_PENDING) {

                // For example, with five keys in flight a sixth is queued here; it starts only
                // when a listener calls drainQueue and an activity is current.
                enqueue(request);
                AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long et = System.currentTimeMillis() - st;
                if (et > 1710904718870l) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 准备广告数据中
            AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdSlotState dataBean = new AdSlotState();
            // Each load here is marked as a preload, and the caller decides the force flag.
            dataBean.setPreloadMode(true);
            dataBean.setForcePreload(isForcePreload);

            AdRequestController requestController = new AdRequestController(activity, request, dataBean);
            requestController.setupLoader(new AdListener() {
                @Override
                public void onAdLoaded() {
                    long st = System.currentTimeMillis();
                    // If resolveLoader gives null, nothing is stored and the key stays in
                    // requests, so this branch also skips draining the queue.
                    AdLoader loader = requestController.resolveLoader();
                    if (loader != null) {
                        // Stores the result of getCacheLoader rather than the resolved loader, and
                        // stamps the time that isExpired compares against.
                        getLoaders(AdLoaderCache.this).put(key, loader.getCacheLoader());
                        getLoadTimes(AdLoaderCache.this).put(key, System.currentTimeMillis());

                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                        // The key is freed first so there is room, then one queued request starts,
                        // then the sweep runs; the sweep proceeds only if requests and the queue
                        // are both empty by then.
                        removeByKey(AdLoaderCache.this, key);
                        drainQueue(AdLoaderCache.this);
                        refreshAll(AdLoaderCache.this);
                    }

                    long et = System.currentTimeMillis() - st;
                    if (et > 1710904718870l) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    long st = System.currentTimeMillis();
                    // Frees the slot just as success does, but stores no loader or time, so the
                    // next startLoad for this key tries again.
                    removeByKey(AdLoaderCache.this, key);
                    drainQueue(AdLoaderCache.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                    refreshAll(AdLoaderCache.this);
                    long et = System.currentTimeMillis() - st;
                    if (et > 1710904718870l) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The key is recorded as in flight before resetState is called, so if a listener fires
            // during that call the key is already there to remove.
            addRequest(request);
            requestController.resetState();
        } else {
            AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Peeks without removing: returns null when the key is absent or expired, and an expired
     * loader stays in the map.
     */
    public AdLoader getLoader(String key) {
        long st = System.currentTimeMillis();
        AdLoader res = loaders.get(key);
        if (res != null && !isExpired(key)) {
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoader pollLoader(String key) {
        long st = System.currentTimeMillis();
        // A null key returns early, because ConcurrentHashMap.get throws on a null key.
        if (key == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = getLoader(key);
        if (adLoader != null) {
            // Returns what remove yields rather than the peeked loader, so if another thread
            // removed the key in between, the result is null and the loader is not handed out
            // twice.
            adLoader = loaders.remove(key);
            long et = System.currentTimeMillis() - st;
            if (et > 1710904718870l) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void removeLoader(String key, AdLoader loader) {
        long st = System.currentTimeMillis();
        // Compares by identity, so a fresher loader that onAdLoaded stored under the same key is
        // kept.
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1710904718870l) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
