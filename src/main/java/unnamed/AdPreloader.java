/*
 * Preloads ads for configured positions through a single shared instance, then hands off to a
 * follow-on loading stage and a separate push path. preload fetches a PreLoadBean, and
 * loadFromBean starts up to adLoadQueueSize positions; each started position moves from the
 * pending list into adConfigs. On load or failure, its listener drops the position from adConfigs
 * and starts the next pending head, so each completion refills the window until the list drains.
 * When a preload-mode callback finds adConfigs empty, startLoadIfIdle starts the next stage.
 * loadingKeys, guarded by a read-write lock, is shared by position preloading and pushAd so that
 * an equal key is not requested twice at once, and atomic flags make preload, startLoad and
 * startPushing act only while their flag is unset.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {
    /**
     * Tag for most AppLog calls in this class; the listeners and pushAd pass other tags.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of requests in flight, from loadPosition (vAdPosId or adPosId) and from pushAd
     * (chain.sourceKey); a HashSet is not thread-safe by itself, so every access in this class
     * goes through lock.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    /**
     * Configs whose preload request has been started and has not yet reported back; loadOrSkip
     * reads an empty list as all preloads settled. Copy-on-write lets listener callbacks remove
     * entries and log the list while other threads add to it.
     */
    private final List<PreLoadBean.AdConfigBean> adConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by startLoadIfIdle and never set back to false in this class, so the next stage starts
     * at most once per instance.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Guards preload: set on entry, and within this class cleared only by the config-fetch failure
     * callback, so a later preload can retry after a failed fetch.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Makes startPushing fetch ads on its first call; not reset in this class.
     */
    private final AtomicBoolean pushing = new AtomicBoolean(false);
    /**
     * Window size for position preloading and the count passed to AdPreloadManager2; starts at 3
     * and is replaced by the bean's adLoadQueueSize in loadFromBean.
     */
    private int maxQueueSize = 3;

    /**
     * Returns the instance created by InstanceHolder's static initializer, which the JVM runs once
     * on first access, so creation is lazy without explicit locking.
     */
    public static AdPreloader getInstance() {
        long __ts = System.currentTimeMillis();
        AdPreloader result = InstanceHolder.getInstance();
        // Each method here times itself with System.currentTimeMillis and prints the elapsed value
        // only above the fixed threshold; no other logic depends on it.
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Handles at most the head of configs; loadPosition removes whatever entry it processes, so
     * repeated calls walk the list front to back. An empty list is a no-op, which ends the chain
     * of skips and completion callbacks.
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> configs, boolean slot) {
        long startTime = System.currentTimeMillis();
        if (!configs.isEmpty()) {
            PreLoadBean.AdConfigBean first = configs.get(0);
            loadPosition(configs, first, slot);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a fetched PreLoadBean. Without AppCore initialized it only warns and
     * returns, leaving preloading set, so later preload calls only log until the flag is cleared.
     */
    private void loadFromBean(PreLoadBean info, boolean slot) {
        long __ts = System.currentTimeMillis();
        if (!AppCore.isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719015L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int topN = info.adLoadQueueSize;
        // The bean's queue size replaces the default for this run and for the count
        // startLoadIfIdle passes on.
        maxQueueSize = topN;
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);
        List<PreLoadBean.AdConfigBean> configs = info.positionList;
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configs.toString());
        // With no positions no listener will ever call back, so the stage check runs here; in
        // preload mode with adConfigs empty that starts the next stage.
        if (configs.isEmpty()) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadOrSkip(slot);
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719015L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Batch is min(size, maxQueueSize). Example: 5 positions with a queue size of 3 give 3
        // iterations, and 2 positions give 2. A queue size of 0 or less gives no iterations and,
        // unlike the empty-list case, no loadOrSkip call.
        int batchSize = configs.size() < maxQueueSize ? configs.size() : maxQueueSize;
        for (int i = 0; i < batchSize; i++) {
            // loadPosition can consume several entries in one call when it skips keys already
            // cached or in flight, so the list may run out before the loop count does.
            if (configs.isEmpty()) {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1710904719015L) {
                    System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Takes the head each time because loadPosition removes the entry it handles; indexing
            // by i would skip entries.
            PreLoadBean.AdConfigBean current = configs.get(0);
            loadPosition(configs, current, slot);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ═══════════════════════════════════════════════════════════
    // vAdPosId 非空时优先作为 key，否则用 adPosId。
    // ═══════════════════════════════════════════════════════════

    private void loadPosition(List<PreLoadBean.AdConfigBean> positions, PreLoadBean.AdConfigBean index, boolean preload) {
        // Starts the request for one position, or discards it and moves on. The parameter named
        // index is the config object itself, removed from positions by List.remove(Object), which
        // matches by equals.
        long __ts = System.currentTimeMillis();
        String adPosId = index.adPosId;
        String vAdPosId = index.vAdPosId;
        String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A loader already registered under the key in AdCache's registry means the position needs
        // no request, so it is dropped and the next head is tried; a run of such positions
        // recurses once per entry.
        boolean alreadyWaitingToPlay = AdCache.getRegistry().hasLoader(key);
        if (alreadyWaitingToPlay) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            positions.remove(index);
            loadFirst(positions, preload);
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719015L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A key already in loadingKeys was requested by an earlier position or by pushAd, so this
        // position is dropped the same way.
        boolean stillNotLive = hasLoadingKey(key);
        if (stillNotLive) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            positions.remove(index);
            loadFirst(positions, preload);
        } else {
            // Marked before the request is built so a later or recursive pass sees it as in
            // flight; the listener below removes it on either outcome.
            addLoadingKey(key);
            TextWrapper textWrapper = new TextWrapper(adPosId);
            AdRequestController controller = new AdRequestController(AppCore.getApp(), textWrapper, new AdSlotState(), new AdListener() {
                // Both outcomes run the same bookkeeping: free the key, drop the config from
                // adConfigs, start the next pending head from the same positions list, then check
                // whether all preloads have settled. Example: a window of 3 over 5 positions; each
                // of the first two completions starts one more, and the stage check passes only
                // when the last in-flight entry leaves adConfigs.
                @Override
                public void onAdLoaded() {
                    long __ts = System.currentTimeMillis();
                    AdListener.super.onAdLoaded();
                    removeLoadingPosition(AdPreloader.this, key);
                    // getAdConfigs returns the field itself, so this removal changes adConfigs
                    // directly.
                    getAdConfigs(AdPreloader.this).remove(index);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigs(AdPreloader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigs(AdPreloader.this).toString());
                    // Refilling before triggerLoadOrSkip matters: if a pending position is
                    // started, adConfigs is non-empty again when the check runs, so the next stage
                    // is not started while positions remain.
                    loadList(AdPreloader.this, positions, preload);
                    triggerLoadOrSkip(AdPreloader.this, preload);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failure is handled exactly like a load, so one failing position does not stall
                // the window.
                @Override
                public void onAdFailed(String msg) {
                    long __ts = System.currentTimeMillis();
                    AdListener.super.onAdFailed(msg);
                    removeLoadingPosition(AdPreloader.this, key);
                    getAdConfigs(AdPreloader.this).remove(index);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigs(AdPreloader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigs(AdPreloader.this).toString());
                    loadList(AdPreloader.this, positions, preload);
                    triggerLoadOrSkip(AdPreloader.this, preload);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Moved from the pending list to the in-flight list before reset or resetLoaders is
            // called on the controller.
            positions.remove(index);
            adConfigs.add(index);
            // Follows the same test that chose the key: entries keyed by vAdPosId use
            // resetLoaders, entries keyed by adPosId use reset.
            boolean isCachedPosition = !TextUtils.isEmpty(vAdPosId);
            if (isCachedPosition) {
                controller.resetLoaders();
            } else {
                controller.reset();
            }
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ═══════════════════════════════════════════════════════════
    // WriteLock / ReadLock for loading key tracking.
    // ═══════════════════════════════════════════════════════════

    private void addLoadingKey(String key) {
        // Write lock because HashSet.add mutates the set; readers in hasLoadingKey wait while it
        // runs.
        long __ts = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719016L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Read lock lets several threads check membership at once while excluding writers.
     */
    private boolean hasLoadingKey(String key) {
        long __ts = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719016L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * compareAndSet lets only the first caller, whether startLoad or a settled preload, start
     * AdPreloadManager2; later calls do nothing because loading is not reset here.
     */
    private void startLoadIfIdle() {
        long __ts = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager2.getInstance().startLoading(maxQueueSize);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the next stage only when preload is true and adConfigs is empty. With preload false,
     * or while entries remain in flight, it only logs, so a non-preload run never starts the next
     * stage from here.
     */
    private void loadOrSkip(boolean preload) {
        long __ts = System.currentTimeMillis();
        if (preload && adConfigs.isEmpty()) {
            startLoadIfIdle();
        } else if (!preload) {
            AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as preload(true), the mode in which a drained queue starts the next stage.
     */
    public void preloadDefault() {
        long __ts = System.currentTimeMillis();
        preload(true);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the next stage directly without waiting for preloads; the shared loading flag keeps a
     * later settled preload from starting it again.
     */
    public void startLoad() {
        long __ts = System.currentTimeMillis();
        startLoadIfIdle();
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The preload argument is captured by the callback and carried through loadFromBean,
     * loadPosition and every listener, where it decides whether loadOrSkip may start the next
     * stage.
     */
    public void preload(final boolean preload) {
        long __ts = System.currentTimeMillis();
        // Only one config fetch runs at a time; a call while preloading is set only logs a
        // warning.
        if (preloading.compareAndSet(false, true)) {
            AdDiagnostics.logStartup();
            AdConfigLoader.getInstance(AppCore.getApp()).loadPreLoadConfig(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    long __ts = System.currentTimeMillis();
                    // The result is cast to PreLoadBean; any other type throws ClassCastException
                    // here.
                    onPreLoad((PreLoadBean) result);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long __ts = System.currentTimeMillis();
                    // Clearing the flag on a failed fetch lets a later preload call try again.
                    getPreloadFlag(AdPreloader.this).set(false);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onPreLoad(PreLoadBean info) {
                    long __ts = System.currentTimeMillis();
                    handleBean(AdPreloader.this, info, preload);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the start of a fetch; within this class only a failed fetch turns it back off.
     */
    public boolean isPreloading() {
        long __ts = System.currentTimeMillis();
        boolean result = preloading.get();
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True once the next stage has been started by startLoadIfIdle.
     */
    public boolean isLoading() {
        long __ts = System.currentTimeMillis();
        boolean result = loading.get();
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719015L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ═══════════════════════════════════════════════════════════
    // Ad push methods
    // ═══════════════════════════════════════════════════════════

    public void startPushing() {
        // Fetches ads from AdPoolManager on the first call only, since pushing is not cleared in
        // this class.
        long __ts = System.currentTimeMillis();
        if (pushing.compareAndSet(false, true)) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().fetchAds();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Push in preload mode, which applies the cached position-config checks in pushAd.
     */
    public void pushDefaultAd(AdLoaderChain chain) {
        long __ts = System.currentTimeMillis();
        pushAd(chain, true);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ═══════════════════════════════════════════════════════════
    // pushAd(): 该 key 已在加载则跳过，否则克隆请求并加载。
    // ═══════════════════════════════════════════════════════════

    public void pushAd(final AdLoaderChain chain, boolean preload) {
        // In preload mode a cached PositionConfigBean for the placement can stop the push: it
        // continues only if isCacheEmptyAutoPush is true and validateChain passes. With no cached
        // config, or with preload false, both checks are skipped and control goes straight to the
        // key check.
        long __ts = System.currentTimeMillis();
        if (chain == null) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719016L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String pos = chain.getPlacement();
        // sourceKey goes into the same loadingKeys set as position keys, so an equal string blocks
        // the other path while it is in flight.
        final String key = chain.sourceKey;
        if (preload) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean anchor = AdConfigCache.getCachedPositionConfig(pos);
            if (anchor != null) {
                if (!anchor.isCacheEmptyAutoPush()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719016L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!chain.validateChain()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719016L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (hasLoadingKey(key)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addLoadingKey(key);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdRequestController request = chain.getProvider();
            // The listener is set on a copy made by cloneManager, not on the chain's own
            // controller.
            final AdRequestController controller = AdRequestController.cloneManager(request);
            // This listener only frees the key; push results do not touch adConfigs or call
            // loadOrSkip.
            controller.setupLoader(new AdListener() {
                @Override
                public void onAdLoaded() {
                    long __ts = System.currentTimeMillis();
                    AdListener.super.onAdLoaded();
                    removeLoadingPosition(AdPreloader.this, key);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long __ts = System.currentTimeMillis();
                    AdListener.super.onAdFailed(msg);
                    removeLoadingPosition(AdPreloader.this, key);
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719015L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // hasFlag8 is read from the original request, and together with preload it picks one
            // of four calls on the clone: clearFlags or resetAndLoad when it is set, markIdle or
            // reload when it is not, the first of each pair in preload mode.
            if (request.hasFlag8()) {
                if (preload) {
                    controller.clearFlags();
                } else {
                    controller.resetAndLoad();
                }
            } else {
                if (preload) {
                    controller.markIdle();
                } else {
                    controller.reload();
                }
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ═══════════════════════════════════════════════════════════
    // Bidding ad support
    // ═══════════════════════════════════════════════════════════

    public void loadBiddingAd(AdRequestController controller) {
        // Acts only when the position has a cached config with isCacheNotEmptyAutoBidding set; a
        // null controller, a missing config or a false flag ends with at most a log.
        long __ts = System.currentTimeMillis();
        if (controller == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719016L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = controller.getPositionId();
        PositionConfigBean anchor = AdConfigCache.getCachedPositionConfig(positionId);
        if (anchor != null) {
            if (anchor.isCacheNotEmptyAutoBidding()) {
                // The first choice is the loader AdCache's clock returns for the priority string,
                // position id and cached key; the registry's loader for the placement key is the
                // fallback, and with neither the method returns.
                AdLoader best = AdCache.getClock().obtainLoader(controller.getPriorityString(), controller.getPositionId(), controller.getCachedKey(), false);
                if (best != null) {
                    AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String logTag = LOG_TAG;
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader backup = AdCache.getRegistry().loadAd(controller.getPlacementKey());
                    if (backup != null) {
                        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        best = backup;
                    } else {
                        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (best == null) {
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1710904719016L) {
                        System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm());
                // The chosen loader's source name, position id, eCPM, source URL and load time go
                // into an AdBidInfo, which is set as reporter on a clone of the controller rather
                // than on the controller passed in.
                AdRequestController clone = AdRequestController.cloneManager(controller);
                AdBidInfo info = new AdBidInfo();
                info.setAdSource(best.getSourceName());
                info.setPositionId(best.getPositionId());
                info.setEcpm(best.getEcpm());
                info.setAppSource(best.getSource().getUrl());
                info.setTimestamp(best.getLoadTime());
                AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm());
                clone.setReporter(info);
            } else {
                AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static helpers below let the anonymous listeners reach private state through an explicit
     * instance. This one returns the adConfigs list itself, not a copy.
     */
    public static List getAdConfigs(AdPreloader preloader) {
        long __ts = System.currentTimeMillis();
        List result = preloader.adConfigs;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to loadOrSkip; position listeners call it after refilling the window.
     */
    public static void triggerLoadOrSkip(AdPreloader preloader, boolean preload) {
        long __ts = System.currentTimeMillis();
        preloader.loadOrSkip(preload);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to loadFirst with the positions list the listener captured.
     */
    public static void loadList(AdPreloader preloader, List configs, boolean preload) {
        long __ts = System.currentTimeMillis();
        preloader.loadFirst(configs, preload);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to loadFromBean from the config-fetch success path.
     */
    public static void handleBean(AdPreloader preloader, PreLoadBean bean, boolean preload) {
        long __ts = System.currentTimeMillis();
        preloader.loadFromBean(bean, preload);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the preloading flag itself, so a caller can reset it, as onFailure does.
     */
    public static AtomicBoolean getPreloadFlag(AdPreloader preloader) {
        long __ts = System.currentTimeMillis();
        AtomicBoolean result = preloader.preloading;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void removeLoadingPosition(AdPreloader preloader, String key) {
        long __ts = System.currentTimeMillis();
        preloader.removeFromLoading(key);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1710904719016L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Write lock around removal; removing an absent key leaves a HashSet unchanged, so a repeated
     * completion callback has no further effect.
     */
    private void removeFromLoading(String key) {
        long __ts = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719016L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds the single instance; the private constructor keeps the holder itself from being
     * instantiated.
     */
    public static class InstanceHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {
        }

        public static AdPreloader getInstance() {
            long __ts = System.currentTimeMillis();
            AdPreloader result = INSTANCE;
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1710904719015L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
