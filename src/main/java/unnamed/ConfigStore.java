/*
 * Provides one shared ad-strategy store that loads strategy configuration over the network, passes
 * the parsed Catalog to callers, and queues readiness listeners until an auto-strategy load ends.
 * loadAutoStrategy moves state out of idle through handleResponse or handleError, and each then
 * calls flushPending to post the queued listeners to the main thread. loadStrategyJson and
 * loadStrategyFile parse their primary volumes at once and pass the secondary data through the
 * strategy cache before notifying their listener. Downloads and prefetches go through a
 * ResourceDownloader built on the same cache. Most methods time themselves and print the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略配置存储管理类
 * <p>
 * 负责广告策略的获取、缓存和下载管理。
 * 共享实例通过{@link #getInstance()}获取。
 */
public class ConfigStore {
    /**
     * The state field holds one of these three values; only the auto-strategy path in
     * handleResponse and handleError changes it, and the JSON and file loads leave it untouched.
     */
    public static final int STATE_LOADED = 1;
    public static final int STATE_IDLE = 0;
    public static final boolean DEBUG = false;
    public static final int STATE_FAILED = 2;
    private static final String STRING_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final AdStrategyFetcher fetcher;
    /**
     * Listeners from whenReady that arrived while state was idle; every read or write synchronizes
     * on this list itself.
     */
    private final List<Callback3<Boolean>> pendingCallbacks;
    private final AdStrategyCache cache;
    private final ResourceDownloader downloader;
    /**
     * Read by whenReady and isReady without taking the pendingCallbacks lock; written only by
     * handleResponse and handleError.
     */
    private int state;

    public ConfigStore() {
        // 初始化获取器、回调列表、状态和缓存管理器，注册监听后再创建下载器
        this.fetcher = new AdStrategyFetcher(AppCore.getApp());
        this.pendingCallbacks = new ArrayList<>();
        this.state = 0;
        this.cache = AdStrategyCache.getInstance();
        // The shared cache gets this store as its listener before the downloader is built on that
        // same cache instance.
        this.cache.setListener(this);
        this.downloader = new ResourceDownloader(cache);
    }

    /**
     * Primary volumes are saved to the cache one by one and copied into volumes first, so the
     * secondary list finally handed to the listener starts with them; e.g. 2 primary plus 3
     * prepared secondary strategies give a secondary list of 5, primary first.
     */
    private void handleFileResponse(Response.Listener successCallback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long a = System.currentTimeMillis();
        // 解析主要和次要策略
        Catalog catalog = AutoStrategyMapper.parseResponse(response);
        ArrayList<Catalog.Volume> volumes = new ArrayList();
        ArrayList<Catalog.Volume> primary = catalog.getPrimary();
        volumes.addAll(primary);
        for (Catalog.Volume vol : primary) {
            cache.saveStrategy(vol);
        }
        // Runs whenever prepareStrategies delivers its result, which is when the catalog's
        // secondary list is replaced and the listener notified; a null listener skips only the
        // notification.
        cache.prepareStrategies(catalog.getSecondary(), (strategies) -> {
            long a1 = System.currentTimeMillis();
            volumes.addAll(strategies);
            catalog.setSecondary(volumes);
            if (successCallback != null) {
                successCallback.onResponse(catalog);
            }
            long cost1 = System.currentTimeMillis() - a1;
            if (cost1 > 1710904718882L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts each queued listener to the main thread with v and then empties the list, so every
     * listener runs at most once and runs outside this lock, after this method returns.
     */
    private void flushPending(boolean v) {
        long a = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // 检查是否有等待执行的回调
            if (pendingCallbacks.size() > 0) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 遍历并执行所有等待的回调
            for (final Callback3<Boolean> callback : pendingCallbacks) {
                ThreadHelper.postToMain(() -> {
                    long a2 = System.currentTimeMillis();
                    callback.accept(v);
                    long cost2 = System.currentTimeMillis() - a2;
                    if (cost2 > 1710904718882L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            // 清空待处理回调列表
            pendingCallbacks.clear();
        }
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh Catalog whose secondary list receives both the array parsed by fastjson into
     * Volume objects and, later, the strategies from cache.parseStrategiesJson; the listener is
     * called only from that parse callback.
     */
    private void handleJsonResponse(Response.Listener consumer, JSONObject response) {
        long a = System.currentTimeMillis();
        // 处理JSON格式的策略响应
        final Catalog rs = new Catalog();
        final ArrayList<Catalog.Volume> rst = new ArrayList();
        rs.setSecondary(rst);
        List<Catalog.Volume> primaryList = JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Volume.class);
        rst.addAll(primaryList);
        JSONArray stArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // rst is already attached to rs, so appending stList here changes what the listener sees
        // without another setSecondary call.
        cache.parseStrategiesJson(stArr, (stList) -> {
            long a2 = System.currentTimeMillis();
            rst.addAll(stList);
            if (consumer != null) {
                consumer.onResponse(rs);
            }
            long cost2 = System.currentTimeMillis() - a2;
            if (cost2 > 1710904718882L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callback in fetchStrategy uses to reach this store's
     * cache.
     */
    public static AdStrategyCache getCache(ConfigStore configStore) {
        long a = System.currentTimeMillis();
        AdStrategyCache strategyCache = configStore.cache;
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyCache;
    }

    /**
     * Sets LOADED unconditionally, even after an earlier failure, and does so before onSuccess and
     * flushPending, so isReady already returns true inside both.
     */
    private void handleResponse(ResultCallback fetchCallback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long a = System.currentTimeMillis();
        state = STATE_LOADED;
        // 解析响应并回调结果
        fetchCallback.onSuccess(AutoStrategyMapper.parseResponse(response));
        // 执行所有等待的回调
        flushPending(true);
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取共享实例
     *
     * @return ConfigStore 共享实例
     */
    public static ConfigStore getInstance() {
        // Delegates to Holder, whose class initialization runs the constructor once, on the first
        // call; the JVM guarantees that initialization happens only once even across threads.
        long a = System.currentTimeMillis();
        ConfigStore holder = Holder.getInstance();
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * The failure message comes from VolleyError.getMessage; state becomes FAILED only from idle,
     * so a store that already loaded once stays LOADED, and queued listeners still receive false.
     */
    private void handleError(ResultCallback callback, VolleyError error) {
        long a = System.currentTimeMillis();
        // 回调错误信息
        callback.onFailure(error.getMessage());
        // 更新状态为失败
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        // 执行所有等待的回调
        flushPending(false);
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定版本的广告策略
     * 通过下载器下载，下载成功后交给缓存管理器处理。
     *
     * @param strategyKey     广告策略的唯一标识符
     * @param strategyVersion 策略的版本号
     * @see #downloadStrategy
     */
    public void fetchStrategy(final String strategyKey, final String strategyVersion) {
        // Starts a download for the key and version; on success the downloaded string is not
        // stored here, and the cache is instead asked to fetch and cache the same key and version,
        // while failures are dropped.
        long a = System.currentTimeMillis();
        downloader.download(strategyKey, strategyVersion, new ResultCallback() {
            /**
             * 缓存下载获取到的策略结果
             * @param result 策略内容字符串
             */
            public void cacheResult(String result) {
                // The result argument is unused; only strategyKey and strategyVersion, captured
                // from the enclosing call, reach fetchAndCache.
                long a3 = System.currentTimeMillis();
                getCache(ConfigStore.this).fetchAndCache(strategyKey, strategyVersion);
                long cost3 = System.currentTimeMillis() - a3;
                if (cost3 > 1710904718881L) {
                    System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long a2 = System.currentTimeMillis();
                // 空实现，不处理错误
                long cost2 = System.currentTimeMillis() - a2;
                if (cost2 > 1710904718881L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long a2 = System.currentTimeMillis();
                // 处理下载成功的结果
                cacheResult((String) result);
                long cost2 = System.currentTimeMillis() - a2;
                if (cost2 > 1710904718881L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当配置准备就绪时执行回调
     * <p>
     * 如果当前配置已结束加载，则立即执行回调；否则将回调加入待处理列表，待配置加载结束后执行。
     *
     * @param callback 配置就绪后的回调
     */
    public void whenReady(Callback3<Boolean> callback) {
        // While idle, the listener is queued and later runs on the main thread; once a load has
        // ended, it runs at once on the calling thread with true only for LOADED, so after a
        // failure it receives false immediately.
        long a = System.currentTimeMillis();
        if (this.state == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(callback);
            }
        } else {
            callback.accept(this.state == STATE_LOADED);
        }
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载自动策略配置
     * <p>
     * 通过广告策略获取器请求自动策略配置，成功时调用handleResponse，失败时调用handleError
     *
     * @param callback 结果回调，用于接收策略加载结果
     */
    public void loadAutoStrategy(ResultCallback<Catalog> callback) {
        // Each call sends a new request; the caller's callback sees the outcome before any queued
        // listeners are posted.
        long a = System.currentTimeMillis();
        fetcher.requestAutoStrategy((response) -> handleResponse(callback, response),
                (error) -> handleError(callback, error));
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors go straight to consumer2, so neither state nor the queued listeners change on this
     * path.
     */
    public void loadStrategyJson(Response.Listener<Catalog> consumer, Response.ErrorListener consumer2) {
        long a = System.currentTimeMillis();
        fetcher.requestStrategyJson((response) -> handleJsonResponse(consumer, response), consumer2);
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like loadStrategyJson, this path leaves state and the queued listeners unchanged, and errors
     * reach errorListener directly.
     */
    public void loadStrategyFile(Response.Listener<Catalog> primaryCallback, Response.ErrorListener errorListener) {
        long a = System.currentTimeMillis();
        // 处理策略文件响应，回调catalog对象
        fetcher.requestAutoStrategyFile((fileResponse) -> handleFileResponse(primaryCallback, fileResponse), errorListener);
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载指定广告策略
     *
     * @param strategyId      策略唯一标识
     * @param strategyVersion 策略版本号
     * @see ResourceDownloader#prefetch
     */
    public void prefetch(String strategyId, String strategyVersion) {
        // Delegates to the downloader; no result or failure is reported back to the caller.
        long a = System.currentTimeMillis();
        downloader.prefetch(strategyId, strategyVersion);
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查配置加载是否已结束
     *
     * @return boolean 如果配置已加载成功或已失败返回true，仍处于空闲状态返回false
     */
    public boolean isReady() {
        // True for both LOADED and FAILED, so a true result does not mean strategies are
        // available.
        long a = System.currentTimeMillis();
        boolean ready;
        // 检查当前状态是否不等于空闲状态
        if (this.state != STATE_IDLE) {
            ready = true;
        } else {
            ready = false;
        }
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 移除指定的回调函数
     *
     * @param callback 需要移除的回调函数
     */
    public void removeCallback(Callback3<Boolean> callback) {
        // Only stops a listener still in the queue; once flushPending has posted it, removing it
        // here no longer prevents it from running.
        long a = System.currentTimeMillis();
        // 同步锁保证线程安全
        synchronized (this.pendingCallbacks) {
            // 移除指定的回调函数
            this.pendingCallbacks.remove(callback);
        }
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载指定版本的广告策略，结果通过回调返回
     *
     * @param key      广告策略的键
     * @param version  策略版本
     * @param callback 结果回调接口
     */
    public void downloadStrategy(String key, String version, ResultCallback<String> callback) {
        // Unlike fetchStrategy, the downloaded content goes to the caller's callback, and this
        // class does not pass it to the cache.
        long a = System.currentTimeMillis();
        downloader.download(key, version, callback);
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718882L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 共享实例持有者类
     */
    public static final class Holder {
        /**
         * Built during Holder's class initialization, so the constructor, and its AppCore.getApp()
         * call, runs at the first getInstance call.
         */
        private static final ConfigStore INSTANCE = new ConfigStore();

        /**
         * 私有构造函数，防止外部实例化
         */
        private Holder() {
        }

        public static ConfigStore getInstance() {
            long a = System.currentTimeMillis();
            ConfigStore instance = INSTANCE;
            long cost = System.currentTimeMillis() - a;
            if (cost > 1710904718882L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
