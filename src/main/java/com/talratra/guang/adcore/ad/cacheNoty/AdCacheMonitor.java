package com.talratra.guang.adcore.ad.cacheNoty;

import unnamed.AdCacheManager2;
import unnamed.AdConfig5;
import unnamed.AdConfigCache;
import unnamed.ThreadHelper;

// Watches the caches for high-price ads that were never shown (switched on by AdCacheController when the config's
// highPriceUnshowRecycleStatus is 1): while started it has AdCacheManager2 collect them on a background thread,
// once per the configured high-price cache time, and logs what it found.
public class AdCacheMonitor {
    private volatile AdCacheManager2 cacheManager;
    private volatile boolean running;
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            AdCacheManager2 manager = cacheManager;
            if (!running || manager == null) {
                return;
            }
            manager.refreshCache();
            long period = getPeriodMillis();
            synchronized (AdCacheMonitor.this) {
                if (!running) {
                    return;
                }
                ThreadHelper.cancelBackground(this);
                ThreadHelper.postBackgroundDelayed(this, period);
            }
        }
    };

    public void init() {
        cacheManager = new AdCacheManager2(AdCacheManager2::dumpCache);
    }

    public synchronized void start() {
        if (running || cacheManager == null) {
            return;
        }
        running = true;
        ThreadHelper.postBackgroundDelayed(checkTask, getPeriodMillis());
    }

    public synchronized void stop() {
        running = false;
        ThreadHelper.cancelBackground(checkTask);
    }

    public synchronized void release() {
        stop();
        cacheManager = null;
    }

    private static long getPeriodMillis() {
        int minutes = AdCacheManager2.DEFAULT_MAX_AGE_MINUTES;
        AdConfig5 config = AdConfigCache.loadSourceStats();
        if (config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.highPriceCacheTime > 0) {
            minutes = config.adReqFreqConfig.highPriceCacheTime;
        }
        return (long) minutes * AdCacheManager2.MILLIS_PER_MINUTE;
    }
}
