/*
 * Coordinates preloading per placement id, so that one loader's load in progress can stand for
 * later requests on the same id. preload hands each request to a single-thread executor, so
 * doPreload calls run one at a time in submission order. The listener bodies registered here run
 * wherever the controller invokes them. State is shared in two structures: loadingSlots tracks ids
 * of loaders that were idle when registered, and loaderCache maps an id to a pool holding one
 * loading loader plus the loaders waiting on it. When that load succeeds or fails, the waiting
 * loaders are resumed and the pool is dropped.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {

    /**
     * Ids are added by doPreload when an idle loader is registered, and removed by that loader's
     * listener on load or failure. A loading request whose id is here gets true at once.
     */
    private final CopyOnWriteArrayList<String> loadingSlots = new CopyOnWriteArrayList<>();

    //广告位id -> 预加载中的加载器及其等待列表
    private final ConcurrentHashMap<String, ConcurrentHashMap<LoaderHolder, CopyOnWriteArrayList<LoaderHolder>>>
            loaderCache = new ConcurrentHashMap<>();

    /**
     * One worker thread means doPreload calls never overlap each other. Only those steps are
     * serialized by this class, not the listener callbacks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holder idiom: JVM class initialization creates INSTANCE once, the first time getInstance
     * touches SingletonHolder.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {
        }

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns immediately; canShow is invoked later from the executor's worker thread.
     */
    public void preload(AdController loader, ValueCallback2<Boolean> canShow) {
        executor.execute(() -> doPreload(loader, canShow));
    }

    /**
     * Returns the waiting list of the first pool key that has a list. Returns null when the id is
     * null, has no pool, or the pool is empty. doPreload adds a key only to an empty pool, so each
     * pool has a single key and the loop returns that key's list.
     */
    private List<LoaderHolder> collectLoaders(AdController targetLoader) {
        String slotId = targetLoader.getPlacementId();
        if (slotId == null) {
            return null;
        }
        if (loaderCache.containsKey(slotId)) {
            ConcurrentHashMap<LoaderHolder, CopyOnWriteArrayList<LoaderHolder>> loaderResultCache = loaderCache.get(slotId);
            if (loaderResultCache != null && !loaderResultCache.isEmpty()) {
                for (LoaderHolder key : loaderResultCache.keySet()) {
                    CopyOnWriteArrayList<LoaderHolder> loaders = loaderResultCache.get(key);
                    if (loaders != null) {
                        return loaders;
                    }
                }
            }
        }
        return null;
    }

    /**
     * An empty id gives false. A loading loader gets true if its id is in loadingSlots or its pool
     * is non-empty; otherwise it becomes the pool key and gets false. An idle loader gets true if
     * it joins an existing pool's waiting list; otherwise its id goes into loadingSlots and it
     * gets false.
     */
    private void doPreload(AdController loader, ValueCallback2<Boolean> valueCallback) {
        String targetPlacementId = loader.getPlacementId();
        if (TextUtils.isEmpty(targetPlacementId)) {
            valueCallback.onResult(false);
            return;
        }
        // The holder wraps the loader so it can be a map key or list entry; its equality follows
        // the wrapped loader.
        LoaderHolder loaderHolder = new LoaderHolder();
        LoaderHolder.setLoader(loaderHolder, loader);
        if (loader.isLoading()) {
            //如果广告位加载中，判断是否在单次加载广告列表里
            if (loadingSlots.contains(targetPlacementId)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = loader.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                valueCallback.onResult(true);
                return;
            }
            //取出该广告位的缓存，没有则新建一个并缓存进广告池
            ConcurrentHashMap<LoaderHolder, CopyOnWriteArrayList<LoaderHolder>> loaderResultCache;
            if (!loaderCache.containsKey(targetPlacementId)) {
                loaderResultCache = new ConcurrentHashMap<>();
                loaderCache.put(targetPlacementId, loaderResultCache);
            } else {
                loaderResultCache = loaderCache.get(targetPlacementId);
                if (loaderResultCache == null) {
                    loaderResultCache = new ConcurrentHashMap<>();
                }
            }
            //之前已经有相同广告位在预加载，直接不用处理
            if (!loaderResultCache.isEmpty()) {
                valueCallback.onResult(true);
                return;
            }

            //之前没有相同广告位预加载，添加广告位缓存
            loaderResultCache.put(loaderHolder, new CopyOnWriteArrayList<>());
            //加载结束（成功或失败）后，恢复等待中的加载器并移除缓存
            LoaderHolder.getLoader(loaderHolder).addListener(new PreloadListener(loader) {

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = this.loader.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<LoaderHolder> loaders = collectLoaders(this.loader);
                    if (loaders == null) {
                        return;
                    }
                    for (LoaderHolder holder : loaders) {
                        AdController dealLoader = LoaderHolder.getLoader(holder);
                        dealLoader.resume();
                    }
                    // Drops the pool, waiting list included, so later requests for this id see no
                    // loading loader.
                    loaderCache.remove(this.loader.getPlacementId());
                }

                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = this.loader.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<LoaderHolder> loaders = collectLoaders(this.loader);
                    if (loaders == null) {
                        return;
                    }
                    for (LoaderHolder holder : loaders) {
                        AdController dealLoader = LoaderHolder.getLoader(holder);
                        dealLoader.resume();
                    }
                    loaderCache.remove(this.loader.getPlacementId());
                }
            });
            // False here means no earlier work covered this id, and this loader's load is the one
            // others will wait on.
            valueCallback.onResult(false);
        } else {
            //广告位未加载
            //判断该广告位当前有没有正在预加载的实例，有则加入其等待列表
            if (loaderCache.containsKey(targetPlacementId)) {
                ConcurrentHashMap<LoaderHolder, CopyOnWriteArrayList<LoaderHolder>> loaderCachePool = loaderCache.get(targetPlacementId);
                if (loaderCachePool != null && !loaderCachePool.isEmpty()) {
                    for (LoaderHolder key : loaderCachePool.keySet()) {
                        CopyOnWriteArrayList<LoaderHolder> loaders = loaderCachePool.get(key);
                        if (loaders == null) {
                            loaders = new CopyOnWriteArrayList<>();
                            loaderCachePool.put(key, loaders);
                        }
                        loaders.add(loaderHolder);
                        valueCallback.onResult(true);
                        return;
                    }
                }
            }
            //添加一下加载中的广告位缓存
            LoaderHolder.getLoader(loaderHolder).addListener(new PreloadListener(loader) {
                @Override
                public void onAdLoaded() {
                    loadingSlots.remove(targetPlacementId);
                }

                @Override
                public void onAdFailed(String error) {
                    loadingSlots.remove(targetPlacementId);
                }
            });
            loadingSlots.add(targetPlacementId);
            valueCallback.onResult(false);
        }
    }

    /**
     * 用于预加载过程中的广告回调监听
     */
    public static class PreloadListener extends AdEventLogger {
        /**
         * Public and final so the anonymous subclasses above read the loader they were built for
         * as this.loader.
         */
        public final AdController loader;

        public PreloadListener(AdController loader) {
            this.loader = loader;
        }
    }

    /**
     * 广告加载器的包装类，用于存储预缓存加载过的广告位相关信息
     */
    public static class LoaderHolder {
        //当前广告位在加载中的实例
        private AdController loader;

        /**
         * Only AdPreloadManager creates holders, and it calls setLoader right after, since equals
         * and hashCode dereference loader.
         */
        private LoaderHolder() {
        }

        /**
         * Static setter that returns the loader it stored, so the call can be used inline.
         */
        public static AdController setLoader(LoaderHolder holder, final AdController loader) {
            holder.loader = loader;
            return loader;
        }

        public static AdController getLoader(LoaderHolder holder) {
            return holder.loader;
        }

        /**
         * Two holders are equal when their loaders are equal, so a second holder for the same
         * controller matches the first as a map key.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoaderHolder)) {
                return false;
            }

            LoaderHolder tkLoader = (LoaderHolder) other;
            return loader.equals(tkLoader.loader);
        }

        @Override
        public int hashCode() {
            return loader.hashCode();
        }
    }
}
