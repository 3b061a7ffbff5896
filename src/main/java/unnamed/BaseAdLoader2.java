/*
 * Ad position loader that adds a one-time cache check in front of the loading done by
 * PositionLoader. The constructor derives cacheKey from sourceKey, names the cache manager after
 * positionKey and builds the BaseAdLoaderImpl request queue. In mode 1, loadWithCache looks for a
 * saved show record: if there is none and ConfigStore is not ready, it registers a wrapped
 * callback and makes hasNoLoaders report true with a zero-price placeholder result. Otherwise it
 * runs onAdLoaded at once, which reports the position's availability to the provider, resets every
 * configured platform's price to 0 through updatePrices and sets loaded, so later calls skip the
 * cache step.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseAdLoader2 extends PositionLoader {

    public final PositionConfigBean positionConfig; // 广告位配置信息
    /**
     * Filled with the placeholder from hasNoLoaders while the cache step waits, and passed to the
     * provider by resetState.
     */
    public PlacementSelector.SelectionResult adResponse; // 加载结果
    public final String cacheKey;
    /**
     * Set only in onAdLoaded; once true, loadWithCache skips its whole cache step.
     */
    public boolean loaded; // the auto strategy's prices are applied to the chain

    public BaseAdLoader2(CacheSettings cacheSettings, PositionConfigBean configBean) {
        super(cacheSettings, configBean);
        // sourceKey is already set because the superclass constructor runs first; getLogTag
        // returns this value.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceKey;
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = configBean;
        // positionKey must be assigned before this call, since the cache manager takes it as its
        // source name.
        this.cacheManager.setSourceName(this.positionKey);
        // Built last so it receives a fully set up loader, and isReadyToLoad is evaluated once,
        // now.
        this.requestQueue = new BaseAdLoaderImpl(this, configBean, cacheSettings, this.isReadyToLoad());
    }


    // 为配置中的每个广告平台创建初始值为 0 的权重表
    private Map<String, Double> createPlatformWeightMap() {
        // A null config or null ad list yields an empty map, and repeated platform names collapse
        // into one entry, each mapped to 0.0.
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> hashMap = new HashMap<>();
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : this.positionConfig.getAdConfig()) {
                hashMap.put(item.getAdPlatform(), Double.valueOf(0.0d));
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    private void reportLoadState(boolean state) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a provider the availability state is dropped, not stored.
        if (getProvider() != null) {
            getProvider().setPositionEnabled(this.adId, state);
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyCacheResult(Callback3 consumer, Boolean valid) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result goes to onAdLoaded first; getSourceName runs only after it returns.
        consumer.accept(valid);
        getSourceName();
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void onAdLoaded(Boolean valid) {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided by PlacementSelector from layer, subKey and the maximum loader
        // count, and then stored on the provider for this adId.
        reportLoadState(PlacementSelector.isAvailable(this.layer, this.subKey, this.getMaxLoaders()));
        // Every configured platform gets a zero price; platforms missing from the config are not
        // in the map.
        this.updatePrices(this.createPlatformWeightMap(), this);
        this.loaded = true;
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    @Override
    public boolean hasNoLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        // loadWithCache returns true only while it waits for ConfigStore; in that case a
        // placeholder with both prices at 0.0 is stored and the superclass check is skipped.
        if (this.loadWithCache()) {
            this.adResponse = PlacementSelector.SelectionResult.create(this.subKey, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis1 = System.currentTimeMillis();
            long elapsed = currentTimeMillis1 - currentTimeMillis;
            if (elapsed > 1710904719000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean hasNoLoaders = super.hasNoLoaders();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis2 - currentTimeMillis;
        if (elapsed2 > 1710904719000L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNoLoaders;
    }

    @Override
    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getProvider() != null) {
            // Hands over whatever adResponse holds, which may be the zero-price placeholder from
            // hasNoLoaders.
            getProvider().applyRequestParams(this.adId, this.adResponse);
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty result map counts as still pending.
        if (this.resultMap == null || this.resultMap.size() == 0) {
            long currentTimeMillis1 = System.currentTimeMillis();
            long elapsed = currentTimeMillis1 - currentTimeMillis;
            if (elapsed > 1710904719000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean noResult = true;
        // Stops at the first non-null result. For {a: null, b: result} the answer is false; for
        // {a: null} it is true and a warning is logged.
        Iterator<PlacementSelector.SelectionResult> it = this.resultMap.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (it.next() != null) {
                noResult = false;
                break;
            }
        }
        if (noResult) {
            AppLog.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis2 - currentTimeMillis;
        if (elapsed2 > 1710904719000L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noResult;
    }

    public boolean loadWithCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache step runs only in mode 1, only before the loader finishes, and only until
        // onAdLoaded has set loaded.
        if (!this.isFinished() && (this.mode == 1) && !this.loaded) {
            AppLog.debugChunkedShort(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Callback3<Boolean> adBooleanLoaded = b -> this.onAdLoaded(b);

            Catalog catalog = AdConfigCache.loadShowRecord();
            // Waits only when both sources are missing: no saved show record and a ConfigStore
            // that is not ready yet.
            if (catalog == null && !ConfigStore.getInstance().isReady()) {
                // Routes the eventual result through notifyCacheResult, which calls onAdLoaded and
                // then getSourceName; it is wrapped in OnceConsumer and DelayedConsumer, with the
                // arguments 60 and false handled by DelayedConsumer.
                Callback3<Boolean> consumer = b -> this.notifyCacheResult(adBooleanLoaded, b);
                OnceConsumer<Boolean> semaphoreConsumer = new OnceConsumer<>(consumer);
                DelayedConsumer<Boolean> delayedConsumer = new DelayedConsumer<>(semaphoreConsumer, 60, false);
                delayedConsumer.setCompletionCallback(() -> {
                    long completionCallbackStart = System.currentTimeMillis();
                    // Removes this consumer from ConfigStore when it completes, so it does not
                    // stay registered there.
                    ConfigStore.getInstance().removeCallback(delayedConsumer);
                    long completionCallbackEnd = System.currentTimeMillis();
                    long completionCallbackTimes = completionCallbackEnd - completionCallbackStart;
                    if (completionCallbackTimes > 1710904719000L) {
                        System.out.println(completionCallbackTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                ConfigStore.getInstance().whenReady(delayedConsumer);
                long loadWithCacheEnd = System.currentTimeMillis();
                long loadWithCacheTimes = loadWithCacheEnd - currentTimeMillis;
                if (loadWithCacheTimes > 1710904719000L) {
                    System.out.println(loadWithCacheTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // true tells hasNoLoaders to store the placeholder and stop there while the
                // callback is pending.
                return true;
            }
            // Runs at once when a show record exists or the config is already ready; it passes
            // whether a record was found and then returns false, so the caller goes on with normal
            // loading.
            adBooleanLoaded.accept(catalog != null);
        }
        long loadWithCacheEnd = System.currentTimeMillis();
        long loadWithCacheTimes = loadWithCacheEnd - currentTimeMillis;
        if (loadWithCacheTimes > 1710904719000L) {
            System.out.println(loadWithCacheTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        super.getSourceName();
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
