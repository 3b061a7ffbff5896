/*
 * Keeps the device's cache of high-eCPM ad positions topped up, either as one batch or one
 * position at a time. startLoading fetches the position config through fetchConfig, which reuses
 * the in-memory copy for up to 12 hours and otherwise asks AdConfigLoader. It stores the items in
 * positionItems and starts up to refillCount loadItem calls; each finished load clears its
 * in-flight mark and calls drainQueue to start the next item. When the queue and the in-flight set
 * are both empty, running is cleared and AdPreloader starts pushing. After any load,
 * processPosition compares the cached count with minCacheCount and, if it is short, posts a
 * delayed retry whose delay grows with a per-position counter through computeDelay. requestLoad,
 * requestPosition and loadPosition start single loads through loadAd without touching
 * positionItems, and successful loads are sent to the listeners as AdSnapshot events.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高ECPM广告预加载管理器。<br>
 * 负责按策略自动拉取和刷新缓存，并支持单次请求。
 */
public final class AdPreloadManager2 {
    /**
     * Tag passed to most AppLog calls in this class; several callback methods pass a separately
     * decoded tag instead.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 内部静态持有者，确保懒加载且线程安全。
     */
    public static class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized by the first get() call; the JVM's
         * class-initialization rules make concurrent first callers receive this same object.
         */
        private static final AdPreloadManager2 INSTANCE = new AdPreloadManager2();

        public static AdPreloadManager2 get() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return instance;
        }
    }

    /**
     * True while at least one position has a controller request started and not yet finished.
     * drainQueue uses this to decide whether the batch is over. The read lock pairs with the write
     * lock taken in addLoadedPool and removeLoadedPoolLocked.
     */
    private boolean hasLoadedPools() {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPoolIds.size() > 0;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
/**
     * 返回单例 AdPreloadManager2。
     *
     * @return 单例实例。
     */
    public static AdPreloadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager2 result = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Position types, as the String form of getAdPositionType, whose request has started and whose
     * onAdLoaded or onAdFailed has not yet run. loadAd and loadItem add to this set, their
     * callbacks remove from it, and only the lock guards it.
     */
    private final Set<String> loadedPoolIds = new HashSet<String>();
    /**
     * Per-position retry counter that feeds computeDelay. It is a plain HashMap that is not under
     * the lock. It is reset to 0 after a successful load or when the cache is already full, so the
     * delays start again from minDuration.
     */
    private final Map<String, Integer> positionCounts = new HashMap<String, Integer>();
    /**
     * Positions that have a delayed runScheduledLoad posted that has not run yet. While a position
     * is in this set, processPosition will not schedule a second retry and requestLoad refuses it.
     */
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Guards only loadedPoolIds; the other collections rely on their own synchronization or none.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set only when a fresh config arrives from AdConfigLoader, and held only in memory. It starts
     * at 0, so the first isConfigExpired check in a process is always true and the first
     * fetchConfig goes to the network even if AdConfigCache holds a bean.
     */
    private long cacheSavedTime;
    /**
     * Time the latest fetchConfig or fetchConfigAsync began, even on a cache hit. It is handed to
     * every controller through updateItem.
     */
    private long lastRequestTime;
    /**
     * Time the latest config result was delivered, whether fresh, a fallback or a cache hit; it is
     * also handed to updateItem.
     */
    private long lastLoadTime;
    /**
     * Receives one AdSnapshot per successful load from both loadAd and loadItem. The list is a
     * plain ArrayList with no synchronization.
     */
    private final List<Listener2<AdSnapshot>> listeners = new ArrayList<Listener2<AdSnapshot>>();
    /**
     * True from startLoading until the batch ends: refillItems finds nothing to load, drainQueue
     * finds the queue and the in-flight set empty, or the config fetch fails. While it is true,
     * requestLoad refuses single requests.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Queue of batch items that have not started yet. setPositionItems replaces the whole list,
     * and loadItem removes items from the head as it takes them.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();

    /**
     * 重置指定位置的加载次数计数。
     *
     * @param positionKey 广告位标识。
     */
    private void resetPositionCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // With the counter at 0, the next processPosition computes count 1, which gives a delay of
        // exactly minDuration seconds.
        positionCounts.put(positionKey, 0);
        AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Body of a retry that processPosition posted to run after a delay. If the cache reached
     * minCacheCount while it waited, the counter is reset and the pending mark cleared without
     * loading. Otherwise it stores the count and reloads the position.
     */
    private void runScheduledLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item,
                                  String positionType, int count) {
        long startTime = System.currentTimeMillis();
        String logTag =  LOG_TAG;
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cache checked again here, because the number can change between scheduling and running,
        // for example through a single requestLoad in between.
        if (isItemCached(item)) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetPositionCount(positionType);
            pendingPositions.remove(positionType);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // The count is stored only when the retry actually loads. For example, a retry scheduled
        // with count 3 stores 3 here, so the next processPosition uses 4.
        putPositionCount(positionType, count);
        // Cleared before loadPosition because that load's callbacks call processPosition again,
        // which would refuse to schedule while the mark is set. If loadPosition returns early
        // because AdPreloader is not loading, no callback fires and the retry chain for this
        // position stops.
        pendingPositions.remove(positionType);
        loadPosition(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 处理一次加载结果：缓存不足且未在等待时，按递增的延迟安排下一次加载。
     */
    private void processPosition(boolean reset, String positionType,
                                 HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Reset is true only after a successful load, so the delays start again from minDuration.
        // Failed loads keep the counter, so each retry waits longer.
        if (reset) {
            resetPositionCount(positionType);
        }
        // Enough ads are cached, so no retry is scheduled; the counter stays as it is unless reset
        // was true.
        if (isItemCached(item)) {
            AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // At most one scheduled retry per position; a second completion while one is waiting is
        // dropped.
        if (pendingPositions.contains(positionType)) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // Example: a counter of 0, or an absent key, gives count 1 and a delay of minDuration
        // seconds. A counter of 2 gives count 3.
        int count = getPositionCount(positionType) + 1;
        int delayMillis = computeDelay(count, item);
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + delayMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // Runs on the main thread through ThreadHelper. The lambda captures count, which reaches
        // positionCounts only when runScheduledLoad executes.
        ThreadHelper.postMainDelayed(() -> runScheduledLoad(item, positionType, count), delayMillis);
        // Marked right after posting, so any further completion for this position returns at the
        // check above until the retry runs.
        pendingPositions.add(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Builds a new list with the success pool items first and the error pool items after them,
     * skipping either list when it is null or empty. The batch therefore starts success pools
     * first. Removing items from the result does not change the bean's own lists. The bean must
     * not be null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successConfigs = bean.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) items.addAll(successConfigs);
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorConfigs = bean.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) items.addAll(errorConfigs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return items;
    }

    /**
     * True when more than 12 hours (43,200,000 ms) have passed since cacheSavedTime, or when there
     * is no bean. Because cacheSavedTime starts at 0, this is true until a fresh config has been
     * loaded in this process.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - cacheSavedTime > 12 * 60 * 60 * 1000L
                || bean == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return expired;
    }

    /**
     * Called only after controller.updateItem has been handed the item; the write lock keeps it
     * apart from concurrent readers of loadedPoolIds.
     */
    private void addLoadedPool(String positionType) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPoolIds.add(positionType);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    /** 从缓存快速查找指定广告位的配置项（不触发网络请求）。 */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPositionType(String positionType) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = AdConfigCache.loadHighEcpmConfig();
        // Only a non-expired config is searched, so before any fresh load in this process this
        // always returns null.
        if (!isConfigExpired(bean)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectConfigItems(bean);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                // The item's type is compared in its decimal String form, for example 102 against
                // "102"; the first match wins.
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * 在指定策略下请求一次该广告位，不修改 positionItems。
     *
     * @param positionType 广告位标识。
     */
    public void requestLoad(String positionType, String scene) {
        long startTime = System.currentTimeMillis();
        // Single requests are refused while a batch is running.
        if (running.get()) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // Also refused while a delayed retry is already waiting for this position.
        if (pendingPositions.contains(positionType)) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // Null when the config is expired or lacks this position. In that case the cache check is
        // skipped and the request goes ahead.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPositionType(positionType);
        if (item != null && isItemCached(item)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // requestPosition always asks the network for a fresh config; scene is used only in the
        // log line above.
        getInstance().requestPosition(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 启动预加载。
     *
     * @param refillCount 启动后按需刷新的条目数。
     */
    public void startLoading(final int refillCount) {
        long startTime = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Does not return when running is already true, so a second call still fetches and
        // replaces positionItems.
        running.compareAndSet(false, true);
        // On a cache hit fetchConfig calls back synchronously, so the batch can start before
        // startLoading returns.
        fetchConfig(new ResultCallback() {
            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                // The fetched list becomes the batch queue itself, and refillItems then prunes it
                // and starts the first loads.
                setPositionItems(items);
                refillItems(refillCount);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719001L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // A config failure ends the run without calling startPushing, unlike the
                // empty-queue paths in refillItems and drainQueue.
                running.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719001L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                // ResultCallback delivers an untyped Object, which is cast to a raw List and
                // passed on to onListLoaded.
                onListLoaded((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719001L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 按位置键加载单个广告。
     *
     * @param positionType 广告位标识。
     */
    public void loadPosition(final String positionType) {
        long startTime = System.currentTimeMillis();
        // Single loads through this path run only while AdPreloader reports that it is loading;
        // otherwise the call is logged and dropped.
        if(!AdPreloader.getInstance().isLoading()){
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // Uses the cache-aware fetchConfig, whereas requestPosition always goes through
        // fetchConfigAsync.
        fetchConfig(new ResultCallback() {
            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
                // Takes the first item whose type string equals positionType, and loads it only
                // when its cached count is below minCacheCount.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if(!isItemSufficient(item)){
                            loadAd(item);
                        }else{
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return;
                    }
                }
                // No item matched, so nothing is loaded and no retry is scheduled.
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onListLoaded((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 请求指定广告位的单次加载。
     *
     * @param positionType 广告位标识。
     */
    public void requestPosition(final String positionType) {
        long startTime = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // Always goes to the network; on failure fetchConfigAsync falls back to the bean in
        // AdConfigCache if there is one.
        fetchConfigAsync(new ResultCallback() {
            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Same matching as in loadPosition: the first item whose type string equals
                    // positionType, loaded through loadAd only when its cache is short.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if(!isItemSufficient(item)){
                            loadAd(item);
                        }else{
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return;
                    }
                }
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onListLoaded((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 检查广告位是否被允许：代码位不在该广告类型的列表中时返回 {@code true}。
     *
     * @param positionType 广告位标识。
     * @param bean         广告 Bean 数据。
     * @return 若允许返回 {@code true}。
     */
    public boolean checkPositionAllowed(String positionType, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        AdConfig5 stats = AdConfigCache.loadSourceStats();
        // If there is no bean, no stats, or an empty high-pool list, the position is allowed by
        // default.
        if (bean == null || stats == null
                || stats.highPoolConfigList == null
                || stats.highPoolConfigList.size() == 0) {
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        // Builds a one-line dump of every pool's adType and position ids, in debug builds only.
        if (AppCore.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig5.PoolConfig c : stats.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(c.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (c.positionIds != null) {
                    for (String id : c.positionIds) sb.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugChunkedShort(LOG_TAG, sb.toString());
        }
        // The first PoolConfig whose adType equals the bean's type decides the result; later
        // entries with the same type are ignored.
        int type = bean.getAdPositionType();
        for (AdConfig5.PoolConfig config : stats.highPoolConfigList) {
            if (type == config.adType) {
                // An empty or null id list blocks nothing for this type.
                if (config.positionIds == null || config.positionIds.isEmpty()) {
                    AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return true;
                } else {
                    // Blocked only when positionType is listed. Example: a list of "a" and "b"
                    // with position "a" gives false, and position "c" gives true.
                    boolean allow = !config.positionIds.contains(positionType);
                    AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return allow;
                }
            }
        }
        // No pool is configured for this type, so the position is allowed.
        AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * 拉取高 ECPM 预加载配置；缓存过期时从接口获取并写入缓存。
     *
     * @param callback 结果回调。
     */
    private void fetchConfig(final ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Stamped on every call, including cache hits, before the cache is read.
        lastRequestTime = System.currentTimeMillis();
        // Captured now so the failure path can fall back to it even when it is older than 12
        // hours.
        final HighEcpmPositionConfigBean cachedBean = AdConfigCache.loadHighEcpmConfig();
        if (isConfigExpired(cachedBean)) {
            AdConfigLoader.getInstance(AppCore.getApp()).loadHighEcpmConfig(new ResultCallback() {
                public void onBeanLoaded(HighEcpmPositionConfigBean bean) {
                    long startTime = System.currentTimeMillis();
                    // Only a fresh load renews the 12-hour window. After a fallback to the cached
                    // bean, the next call tries the network again.
                    cacheSavedTime = System.currentTimeMillis();
                    lastLoadTime = System.currentTimeMillis();
                    // AdPoolManager is told first, then the callback runs, and only after that is
                    // the bean saved. Reads of AdConfigCache from inside the callback still see
                    // the previous bean.
                    AdPoolManager.getInstance().onHighEcpmConfig(bean);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items =
                            collectConfigItems(bean);
                    callback.onSuccess(items);
                    AdConfigCache.saveHighEcpmConfig(bean);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
                @Override
                public void onFailure(String error) {
                    long startTime = System.currentTimeMillis();
                    lastLoadTime = System.currentTimeMillis();
                    // Each failure is reported as an event carrying the loader's error message.
                    ReportEvent event = new ReportEvent();
                    event.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    event.message = error;
                    EventReporter5.reportBean(event);
                    // Falls back to the cached bean whatever its age; only when there is none does
                    // the caller's onFailure run.
                    if (cachedBean != null) {
                        AdPoolManager.getInstance().onHighEcpmConfig(cachedBean);
                        callback.onSuccess(collectConfigItems(cachedBean));
                    } else {
                        callback.onFailure(error);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    onBeanLoaded((HighEcpmPositionConfigBean) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
        } else {
            // Cache hit: the result is delivered synchronously on the calling thread, with no
            // network request.
            lastLoadTime = System.currentTimeMillis();
            AdPoolManager.getInstance().onHighEcpmConfig(cachedBean);
            callback.onSuccess(collectConfigItems(cachedBean));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 从接口拉取配置并写入缓存；接口失败时回退到已缓存的配置。
     *
     * @param callback 结果回调。
     */
    public void fetchConfigAsync(final ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        lastRequestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdConfigCache.loadHighEcpmConfig();
        // No expiry check here, so every call asks AdConfigLoader. The success and fallback
        // handling matches fetchConfig, with extra logging in the fallback.
        AdConfigLoader.getInstance(AppCore.getApp()).loadHighEcpmConfig(new ResultCallback() {
            public void onBeanLoaded(HighEcpmPositionConfigBean bean) {
                long startTime = System.currentTimeMillis();
                // As in fetchConfig, only this fresh-load path moves cacheSavedTime forward.
                cacheSavedTime = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                AdPoolManager.getInstance().onHighEcpmConfig(bean);
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items =
                        collectConfigItems(bean);
                callback.onSuccess(items);
                AdConfigCache.saveHighEcpmConfig(bean);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                ReportEvent event = new ReportEvent();
                event.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                event.message = error;
                EventReporter5.reportBean(event);
                if (cachedBean != null) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPoolManager.getInstance().onHighEcpmConfig(cachedBean);
                    callback.onSuccess(collectConfigItems(cachedBean));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(error);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                onBeanLoaded((HighEcpmPositionConfigBean) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 加载指定广告项。
     *
     * @param item     广告配置项。
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The String form of the type is the key for loadedPoolIds, for positionCounts and for the
        // AdCache count lookup.
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        TextWrapper sdkPoolWrapper = new TextWrapper(poolId);
        // Skipped while this position already has a request in flight, whether that request came
        // from loadAd or from loadItem.
        if (isPoolLoading(positionType)) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // Unlike loadItem, this controller gets null as its third argument.
        final AdRequestController controller =
                new AdRequestController(AppCore.getApp(),sdkPoolWrapper,null);
        // Neither callback touches positionItems or calls drainQueue, so single loads never
        // advance the batch queue. Success restarts the retry ramp and failure keeps the counter.
        controller.setupLoader(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoadedPool(positionType);
                notifyListeners(controller.getAdInfo(), item.getAdPositionType());
                processPosition(true, positionType, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
            @Override
            public void onAdFailed(String errorMsg) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoadedPool(positionType);
                processPosition(false, positionType, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719002L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // Hands the controller the item and both config timestamps; the position is marked in
        // flight only after this call returns.
        controller.updateItem(item, lastRequestTime, lastLoadTime);
        addLoadedPool(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Linear ramp from minDuration to maxDuration seconds over stepCount steps, returned in
     * milliseconds. Example: min 10, max 60, stepCount 6 gives steps 5 and an increment of 10.
     * Count 1 gives 10 s, count 3 gives 30 s, and count 6 gives 60 s. Count 9 would give 90 s,
     * which is capped to 60, so 60000 is returned.
     */
    public static int computeDelay(int currentCount,
                                   HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A stepCount of 0 or 1 would make the divisor 0 or negative, so it is held at 1.
        int steps = Math.max(1, item.stepCount - 1);
        int delta = item.maxDuration - item.minDuration;
        // Integer division truncates. For example, a delta of 50 over 3 steps gives an increment
        // of 16, so the ramp can fall short of maxDuration before the cap takes over.
        int stepIncrement = delta / steps;
        int durationSeconds = item.minDuration + stepIncrement * (currentCount - 1);
        durationSeconds = Math.min(durationSeconds, item.maxDuration);
        AppLog.debugChunkedShort(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.maxDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.stepCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + stepIncrement
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + durationSeconds
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Seconds are converted to the milliseconds that ThreadHelper.postMainDelayed expects.
        int delayMillis = durationSeconds * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return delayMillis;
    }

    /**
     * Same test as isItemCached; loadPosition and requestPosition use it before calling loadAd.
     */
    private boolean isItemSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean result = isItemCached(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Starts one batch item and consumes it from positionItems on both paths. If its position is
     * already in flight, the item is dropped and the next one is taken at once through drainQueue,
     * which calls back into this method, so runs of skipped items recurse.
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        if (isPoolLoading(positionType)) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // List.remove uses equals and drops only the first equal element.
            positionItems.remove(item);
            drainQueue();
        } else {
            TextWrapper sdkPoolWrapper = new TextWrapper(poolId);

            final AdRequestController controller =
                    new AdRequestController(AppCore.getApp(), sdkPoolWrapper, new AdSlotState());
            controller.setupLoader(new AdEventLogger() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeLoadedPool(positionType);
                    // The next queued item starts as soon as this one finishes, so about
                    // refillCount batch loads stay in flight until the queue runs dry.
                    drainQueue();
                    notifyListeners(controller.getAdInfo(), item.getAdPositionType());
                    processPosition(true, positionType, item);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719001L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
                @Override
                public void onAdFailed(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeLoadedPool(positionType);
                    drainQueue();
                    // 仅当该广告位配置了广告源时才继续补充
                    boolean hasConfig = (item.getAdConfig() != null && !item.getAdConfig().isEmpty())
                            || (item.getBidConfigs() != null && !item.getBidConfigs().isEmpty());
                    // Without any configured ad source a retry could not help, so the failed
                    // position simply leaves the batch.
                    if (hasConfig) {
                        processPosition(false, positionType, item);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719001L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The scene tag carries the pool id, so each batch request can be told apart by its
            // pool.
            controller.setSceneTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            controller.updateItem(item, lastRequestTime, lastLoadTime);
            // Removed after updateItem. The refillItems loop depends on this removal to move past
            // the head item.
            positionItems.remove(item);
            addLoadedPool(positionType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // -----------------------------------------------------------------------
    // private helpers
    // -----------------------------------------------------------------------

    /**
     * 继续处理下一条广告位；全部处理完且无加载中的广告位时结束运行并开始推送。
     */
    private void drainQueue() {
        long startTime = System.currentTimeMillis();
        // Takes the head item; loadItem removes it from the queue whether it loads or skips it.
        if (!positionItems.isEmpty()) {
            loadItem(positionItems.get(0));
        } else if(!hasLoadedPools()){
            AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloader.getInstance().startPushing();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Called by every onAdLoaded and onAdFailed before any further work, so the position can be
     * requested again.
     */
    private void removeLoadedPool(String positionType) {
        long startTime = System.currentTimeMillis();
        removeLoadedPoolLocked(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Takes the write lock, so no read of loadedPoolIds overlaps the removal.
     */
    private void removeLoadedPoolLocked(String positionType) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPoolIds.remove(positionType);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    /**
     * Shared guard of loadAd and loadItem against starting two requests for the same position.
     */
    private boolean isPoolLoading(String positionType) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPoolIds.contains(positionType);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    /**
     * Writes the plain HashMap without locking.
     */
    private void putPositionCount(String positionType, int count) {
        long startTime = System.currentTimeMillis();
        positionCounts.put(positionType, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * ensurePositionCount runs first so the get never returns null; unboxing a null Integer into
     * int would throw NullPointerException.
     */
    private int getPositionCount(String positionType) {
        long startTime = System.currentTimeMillis();
        ensurePositionCount(positionType);
        int count = positionCounts.get(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return count;
    }

    /**
     * 初始化指定位置的加载次数计数（不存在或为空时置 0）。
     *
     * @param positionType 广告位标识。
     */
    private void ensurePositionCount(String positionType) {
        long startTime = System.currentTimeMillis();
        if (!positionCounts.containsKey(positionType)) {
            positionCounts.put(positionType, 0);
        } else {
            Integer count = positionCounts.get(positionType);
            if (count == null) {
                positionCounts.put(positionType, 0);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Sufficient when AdCache's count for this position is at least minCacheCount. A minCacheCount
     * of 0 or below is therefore always sufficient, and those items are never loaded.
     */
    private boolean isItemCached(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        int cached = AdCache.getRecordFactory().getCount(positionType, true);
        AppLog.debugChunkedShort(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.minCacheCount);
        boolean result = cached >= item.minCacheCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Keeps the list object itself, so later removals by loadItem and refillItems change that
     * list.
     */
    private void setPositionItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        positionItems = items;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 刷新若干条目。
     *
     * @param count 要刷新的条目数。
     */
    private void refillItems(int count) {
        long startTime = System.currentTimeMillis();
        // Nothing to load: the run ends and pushing starts straight away.
        if (positionItems == null || positionItems.isEmpty()) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloader.getInstance().startPushing();
        } else {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
            // Items whose cache is already full are pruned before any load starts.
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
                if (isItemCached(item)) toRemove.add(item);
            }
            positionItems.removeAll(toRemove);
            // Every item was already full; the run ends in the same way as the empty case, with
            // the two calls in the opposite order.
            if (positionItems.isEmpty()) {
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloader.getInstance().startPushing();
                running.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
            // Clamped to the queue size. Example: 5 items with count 3 start 3 loads, and
            // drainQueue starts the other 2 as loads finish.
            if (positionItems.size() < count) count = positionItems.size();
            for (int i = 0; i < count; i++) {
                // Needed because loadItem's skip path drains the queue recursively and can empty
                // it within a single iteration.
                if (positionItems.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
                // Always the head, since loadItem removes it on both paths; without that removal
                // this loop would keep taking the same item.
                loadItem(positionItems.get(0));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 通知所有监听者广告加载成功事件。
     *
     * @param state    当前广告状态。
     * @param positionType 广告位标识。
     */
    private void notifyListeners(AdRequestState state, int positionType) {
        // Thin wrapper; both loadAd and loadItem call it only from onAdLoaded.
        long startTime = System.currentTimeMillis();
        dispatchToListeners(state, positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void dispatchToListeners(AdRequestState state, int positionType) {
        long startTime = System.currentTimeMillis();
        for (Listener2<AdSnapshot> listener : listeners) {
            // Each listener gets its own AdSnapshot. A listener must not add or remove listeners
            // from onEvent, because the for-each over the ArrayList would throw
            // ConcurrentModificationException.
            listener.onEvent(new AdSnapshot(state, 2, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 添加广告事件监听器。
     *
     * @param listener 要添加的监听器。
     */
    public void addListener(Listener2<AdSnapshot> listener) {
        long startTime = System.currentTimeMillis();
        // Duplicates are kept, so a listener added twice receives every event twice.
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 移除广告事件监听器。
     *
     * @param listener 要移除的监听器。
     * @return 是否成功移除。
     */
    public boolean removeListener(Listener2<AdSnapshot> listener) {
        long startTime = System.currentTimeMillis();
        // Removes only the first equal occurrence and returns false when the listener is absent.
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719003L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return removed;
    }
}
