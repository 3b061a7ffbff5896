/*
 * Keeps bottom ad pools stocked by walking a queue of pool config items, starting an ad request
 * only while its position type has fewer cached ads than the configured minimum. onHighEcpmConfig
 * or updateConfig sets the pool config and the tracked position types. loadAds or fetchAds then
 * builds the queue, and loadQueue and loadFromQueue consume it, with each request callback
 * resuming the walk on the remaining items. When the queue drains, scheduleRefill rechecks every
 * tracked type and either resets the failure counter or schedules a delayed retry guarded by a
 * backoff flag, up to a capped number of retries. isAdAllowed separately decides from another
 * cached config whether a position id may show ads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 负责具体广告池的加载管理
 */
public class AdPoolManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Added to each position type's minimum cache count when onHighEcpmConfig raises targetCount;
     * a minimum of 3 gives a candidate of 5.
     */
    public static final int PRELOAD_MARGIN = 2;
    /**
     * Initial targetCount; left unchanged, the first shortfall schedules one retry and the second
     * stops retrying.
     */
    private static final int MIN_POOL_SIZE = 2;
    /**
     * Backoff delay of 30 000 ms, logged by startBackoff as 30 seconds.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /**
     * Eager singleton returned by getInstance; the private constructor prevents other instances.
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    /**
     * Null until onHighEcpmConfig or updateConfig receives a non-null argument; fetchAds does
     * nothing while it is null, and getMinCacheCount reads minimums from it.
     */
    private BottomAdPoolConfig config;
    /**
     * Set by startBackoff and cleared only by the delayed clearBackoffAndLoad; while it is true,
     * fetchAds returns without loading.
     */
    private boolean backoffActive = false;
    /**
     * Counts consecutive refill passes that left some type under its minimum; reset on a fully
     * stocked pass or on reaching targetCount.
     */
    private final AtomicInteger failCount = new AtomicInteger(0);
    /**
     * Guards adCounts: increments and decrements take the write lock, isPoolFull takes the read
     * lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Rebuilt from the success pool configs on every config update; scheduleRefill checks each
     * type after a queue drains.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Cap on failCount; only onHighEcpmConfig raises it and nothing lowers it, so it keeps the
     * largest minimum plus PRELOAD_MARGIN seen so far.
     */
    private int targetCount = MIN_POOL_SIZE;
    /**
     * Requests started but not yet answered, keyed by the position type as a decimal string, such
     * as "5" for type 5.
     */
    private final Map<String, Integer> adCounts = new HashMap<>();
    /**
     * True while a queue walk is in progress, so fetchAds will not start a second walk; loadQueue
     * clears it once the queue is empty.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    private AdPoolManager() {}

    /**
     * Returns true when AdPreloadManager2 reports the cached high-eCPM config as expired, which
     * makes loadAds refresh that config before fetching.
     */
    private boolean isRequestAllowed() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = AdConfigCache.loadHighEcpmConfig();
        boolean expired = AdPreloadManager2.getInstance().isConfigExpired(highEcpmPositionConfigBean);
        return expired;
    }

    /**
     * The flag is cleared before loading because fetchAds, reached through loadAds, returns early
     * while it is set.
     */
    private void clearBackoffAndLoad() {
        backoffActive = false;
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
    }

    private void incrementCount(String key) {
        cacheLock.writeLock().lock();
        try {
            Integer count = adCounts.get(key);
            int newCount = (count != null) ? count + 1 : 1;
            adCounts.put(key, newCount);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * A type whose minimum is 0, such as an error-only or unknown type, always counts as full,
     * because the stored count never goes below 0.
     */
    private boolean isPoolFull(String key, int adPositionType) {
        try {
            cacheLock.readLock().lock();
            Integer cached = adCounts.get(key);
            int currentCount = (cached != null) ? cached : 0;
            int min = getMinCacheCount(adPositionType);
            return currentCount >= min;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Only success configs contribute here, so types that appear only among the error configs are
     * never rechecked by scheduleRefill; clearing first drops types missing from the new config.
     */
    private void updatePositionTypes(BottomAdPoolConfig bottomAdPoolConfig) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = bottomAdPoolConfig.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean configItem : poolConfigs) {
                int adPositionType = configItem.getAdPositionType();
                positionTypes.add(adPositionType);
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
    }

    /**
     * Takes the head of the queue and either starts one request and waits for its callback, or
     * drops the head and moves on at once; loadQueue has already checked that the list is
     * non-empty.
     */
    private void loadFromQueue(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        BottomAdPoolConfig.BottomAdPoolConfigItem first = configItems.get(0);
        int adPositionType = first.getAdPositionType();
        String adPoolId = first.getAdPoolId();
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        String positionTypeStr = String.valueOf(adPositionType);
        boolean load = needsLoad(adPositionType);
        // Both conditions must hold. With a minimum of 2, one ad loaded and one request in flight,
        // needsLoad is true but isPoolFull is also true, so the item is skipped.
        if (load && !isPoolFull(positionTypeStr, adPositionType)) {
            // The count is raised before the request starts so that later queue items of the same
            // type see it in isPoolFull; either callback below releases it.
            incrementCount(positionTypeStr);
            TextWrapper adParams = new TextWrapper(adPoolId);
            // Both outcomes release the slot and continue with the same list, so a failed request
            // does not stop the rest of the queue.
            AdEventLogger holder = new AdEventLogger() {
                @Override
                public void onAdFailed(String error) {
                    super.onAdFailed(error);
                    decrementCountOf(AdPoolManager.this, positionTypeStr);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    dispatchLoad(AdPoolManager.this, configItems);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    decrementCountOf(AdPoolManager.this, positionTypeStr);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    dispatchLoad(AdPoolManager.this, configItems);
                }
            };
            AdRequestController adRequestController = new AdRequestController(AppCore.getApp(), adParams, new AdSlotState(), holder);
            adRequestController.startRequest(new BottomAdPoolConfigHolder(first));
            // Dropping the head means the callback's dispatchLoad resumes from the next item,
            // because the callbacks hold this same list object.
            configItems.remove(first);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        } else {
            String reason = !load ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            // Skipped items recurse synchronously, so a run of skipped items nests one loadQueue
            // call per item.
            configItems.remove(first);
            loadQueue(configItems);
        }
    }

    // Static entry point used by the load callbacks to continue with the remaining queue.
    public static void dispatchLoad(AdPoolManager manager, List list) {
        manager.loadQueue(list);
    }

    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    // Static entry point used by the load callbacks to release a pending load slot.
    public static void decrementCountOf(AdPoolManager manager, String key) {
        manager.decrementCount(key);
    }

    /**
     * Success items are queued ahead of error items. A fresh LinkedList on each fetch lets
     * loadFromQueue remove heads without touching the config's own lists.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig bottomAdPoolConfig) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> success = bottomAdPoolConfig.poolConfigs;
        if (success != null && !success.isEmpty()) items.addAll(success);
        List<BottomAdPoolConfig.ErrorPositionConfigItem> error = bottomAdPoolConfig.errorPoolConfigs;
        if (error != null && !error.isEmpty()) items.addAll(error);
        return items;
    }

    private int getLoadedCount(int positionType) {
        return AdCache.getSettings().getPriority(String.valueOf(positionType), false);
    }

    /**
     * The value stops at 0, so extra callbacks cannot make it negative. The key must already exist
     * from incrementCount, because unboxing a missing value throws.
     */
    private void decrementCount(String key) {
        cacheLock.writeLock().lock();
        try {
            int value = adCounts.get(key);
            int newValue = Math.max(0, value - 1);
            adCounts.put(key, newValue);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    private boolean isBackingOff() {
        return backoffActive;
    }

    /**
     * An empty or null list ends the walk, clears running and triggers the refill check; otherwise
     * the head is processed.
     */
    private void loadQueue(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        if (configItems == null || configItems.isEmpty()) {
            running.set(false);
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleRefill();
            return;
        }
        running.set(true);
        loadFromQueue(configItems);
    }

    private void startBackoff(long delayMs) {
        backoffActive = true;
        ThreadHelper.postMainDelayed(() -> clearBackoffAndLoad(), delayMs);
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true when fewer ads are loaded than the minimum: loaded 1 with minimum 2 gives true,
     * loaded 2 gives false, and a minimum of 0 gives false for any non-negative count.
     */
    private boolean needsLoad(int positionType) {
        int count = getLoadedCount(positionType);
        int min = getMinCacheCount(positionType);
        boolean load = count < min;
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + load);
        return load;
    }

    /**
     * Success configs are searched first, and the first matching item's minCacheAdCount is
     * returned; a type found only among the error configs, or not found at all, gets 0, which
     * blocks loading.
     */
    private int getMinCacheCount(int positionType) {
        if (config != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
            if (poolConfigs != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem configItem : poolConfigs) {
                    if (positionType == configItem.getAdPositionType()) {
                        int count = configItem.minCacheAdCount;
                        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                        return count;
                    }
                }
            }
        }

        if (config != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
            if (errorPoolConfigs != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem configItem : errorPoolConfigs) {
                    if (positionType == configItem.getAdPositionType()) {
                        AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return 0;
                    }
                }
            }
        }
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * The local counter counts tracked types still under their minimum, not ads loaded.
     */
    private void scheduleRefill() {
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int loadedCount = 0;
        for (Integer type : positionTypes) {
            if (needsLoad(type)) loadedCount++;
        }
        // Any short type makes the whole pass count as one failure; a pass in which every type is
        // stocked resets the run.
        if (loadedCount != 0) {
            handleFailure();
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            failCount.set(0);
        }
    }

    /**
     * With targetCount 5, failures 1 to 4 each schedule a retry after RETRY_DELAY_MS; the fifth
     * resets the counter and schedules nothing, leaving further loading to an outside call.
     */
    private void handleFailure() {
        int fail = failCount.incrementAndGet();
        if (fail >= targetCount) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            failCount.set(0);
        } else {
            startBackoff(RETRY_DELAY_MS);
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + fail + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCount);
        }
    }

    private boolean isRunning() {
        return running.get();
    }

    /**
     * Also reached from the backoff retry. An expired config is refreshed first, and fetchAds runs
     * whether or not the refresh succeeds.
     */
    public void loadAds() {
        if (isRequestAllowed()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager2.getInstance().fetchConfigAsync(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    fetchAds();
                }

                @Override
                public void onFailure(String msg) {
                    fetchAds();
                }
            });
        } else {
            fetchAds();
        }
    }

    /**
     * Returns false only when the first base pool config whose type matches the bean lists
     * positionId; a null bean, a missing or empty list, a match with no ids or no match all allow.
     */
    public boolean isAdAllowed(String positionId, PositionConfigBean positionConfigBean) {
        AdConfig5 adConfig = AdConfigCache.loadSourceStats();
        if (positionConfigBean != null && adConfig != null && adConfig.basePoolConfigList != null && adConfig.basePoolConfigList.size() != 0) {
            if (AppCore.isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (AdConfig5.PoolConfig poolConfig : adConfig.basePoolConfigList) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(poolConfig.adType);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<String> positionIds = poolConfig.positionIds;
                    if (positionIds != null) {
                        for (String excludedId : positionIds) {
                            sb.append(excludedId);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLog.debugChunkedShort(TAG, sb.toString());
            }
            int adPositionType = positionConfigBean.getAdPositionType();
            for (AdConfig5.PoolConfig poolConfig : adConfig.basePoolConfigList) {
                if (adPositionType == poolConfig.adType) {
                    if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                    boolean allow = !poolConfig.positionIds.contains(positionId);
                    AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
                    return allow;
                }
            }
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * A null bean changes nothing. Otherwise both of the bean's lists form the new config before
     * targetCount is raised.
     */
    public void onHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        if (bean == null) return;
        config = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(config);
        for (Integer t : positionTypes) {
            int count = getMinCacheCount(t);
            // Minimums of 1 and 4 give candidates 3 and 6, so targetCount becomes 6 unless it is
            // already higher.
            targetCount = Math.max(targetCount, count + PRELOAD_MARGIN);
        }
    }

    /**
     * Unlike onHighEcpmConfig, targetCount is left as it is.
     */
    public void updateConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        if (bottomAdPoolConfig == null) return;
        this.config = bottomAdPoolConfig;
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(bottomAdPoolConfig);
    }

    /**
     * A missing config, a walk already running or an active backoff each return without loading,
     * checked in that order; an empty queue is only logged.
     */
    public void fetchAds() {
        if (config == null) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isRunning()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isBackingOff()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> queue = collectConfigItems(config);
        if (!queue.isEmpty()) {
            loadQueue(queue);
        } else {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
