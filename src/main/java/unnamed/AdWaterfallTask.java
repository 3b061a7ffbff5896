/*
 * Runs one waterfall ad request for a slot: it gathers the best price per ad source from the
 * slot's loader chain, reports the overall best, and asks AdConfigLoader for the slot's position
 * config with itself as listener. A 5-second timeout posted on the slot's handler races the config
 * response. A usable response hands the config to the slot's AdBaseLoaderImpl delegate and lets it
 * fetch ads. An empty response, a wrong delegate type or the timeout is reported as a failure
 * instead. Both paths end in onQueueReady, which either starts the delegate or marks the slot
 * ready and moves it on to background loading or the next check.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWaterfallTask implements AdLoadStrategy, AdListener3 {
    private final AdLoadController adSlot;
    /**
     * Guards requestAds; the first caller to flip it proceeds and any later call returns at once.
     */
    private final AtomicBoolean loading;
    /**
     * Once set, onLoaded and onFailed return early, so a config arriving after the timeout is
     * dropped.
     */
    private volatile boolean timedOut; // 是否超时
    /**
     * Set only on the success path of onLoaded, just before onQueueReady, which uses it to choose
     * between fetching ads and giving up.
     */
    private volatile boolean responded; // 是否已经响应(获取到配置数据)
    private final Runnable timeoutTask;
    private final String logTag;
    private final AdRequestController bidSession;
    private String logPrefix; // 日志前缀
    private long requestStartTime; // 广告位配置请求开始时间

    /**
     * Milliseconds before timeoutTask fires on the slot's message handler.
     */
    public static final int TIMEOUT_MS = 5000; // 超时时长

    public AdWaterfallTask(AdLoadController adSlot) {

        this.adSlot = adSlot;
        this.logTag = adSlot.tag;
        this.bidSession = adSlot.provider;
        this.loading = new AtomicBoolean(false);
        this.timedOut = false;
        // Kept in a field so the same instance can be posted and later removed with
        // removeCallbacks.
        this.timeoutTask = () -> {
            onTimeout();
        };
    }

    @Override
    public void onLoaded(PositionConfigBean bean) {
        AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 移除请求超时Handler
        adSlot.messageHandler.removeCallbacks(timeoutTask);

        // The timeout has already reported a failure and moved the slot on, so this response must
        // not start a second fetch.
        if (timedOut) {
            AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            // 广告位配置空
            AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            if (!(adSlot.delegate instanceof AdBaseLoaderImpl)) {
                AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                responded = true;
                // Elapsed time of the config request, measured from requestStartTime, which
                // startBidding sets just before the load call.
                long loadTimeout = SystemClock.uptimeMillis() - requestStartTime;
                ((AdBaseLoaderImpl) adSlot.delegate).setLoadTimeout(loadTimeout);
                ((AdBaseLoaderImpl) adSlot.delegate).setPositionConfig(bean);

                onQueueReady();
            }
        }
    }



    @Override
    public void execute() {
        // Setting paused first means a second execute on the same slot is a no-op.
        if (!adSlot.paused) {
            adSlot.paused = true;
            AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAds();
        }
    }

    public void requestAds() {
        if (!loading.compareAndSet(false, true)) {
            return;
        }

        // Prices are gathered and the best one reported before the session is flushed and the new
        // request is sent.
        Map<String, Double> priceMapByAdSource = collectPrices();
        // Flush报表上报
        new AdRequestController.SessionReleaser(adSlot.provider).flushSession();

        // 设置新加载超时
        adSlot.messageHandler.postDelayed(timeoutTask, TIMEOUT_MS);

        // 开始竞价
        startBidding(priceMapByAdSource, this);
    }

    /**
     * Walks the loader chain from head through getNext, considering only loaders that are loading
     * or cached. A loader that is neither ready nor cached counts as -1. Per source the highest
     * price wins: s1 ready at 3.0 and s1 still loading at -1 give s1=3.0. The overall best must be
     * above 0, so with s2 cached at 5.0 the report is 5.0 for s2. If no price beats 0, 0.0 is
     * reported with the initial source string.
     */
    private Map<String, Double> collectPrices() {
        Map<String, Double> priceMapByAdSource = new HashMap<>();
        double maxPrice = 0.0;
        String adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader adLoader = adSlot.head;

        while (adLoader != null) {
            if (adLoader.isLoading() || adLoader.cached) {
                String source = adLoader.getSource().getUrl();

                // 暂存该adSource 最大价格的广告
                double cipi = -1.0;
                if (adLoader.isReady() || adLoader.cached) {
                    cipi = adLoader.getEcpm();
                }

                if (!priceMapByAdSource.containsKey(source)) {
                    priceMapByAdSource.put(source, cipi);
                } else {
                    Double storedPrice = priceMapByAdSource.get(source);
                    if (cipi > (storedPrice != null ? storedPrice : -1.0)) {
                        priceMapByAdSource.put(source, cipi);
                    }
                }

                // 找到当前填充队列中，最大价格的广告进行报表
                if (cipi > maxPrice) {
                    maxPrice = cipi;
                    adSource = source;
                }
            }
            adLoader = adLoader.getNext();
        }

        reportBestPrice(maxPrice, adSource, adSlot.provider.getAdPositionTypeName());

        return priceMapByAdSource;
    }

    /**
     * Returns an empty string when the map is null or logging is off, so the map is only
     * serialized when it will be printed.
     */
    private String toJson(Map<?, ?> prices) {
        if (prices != null && AppLog.isEnabled()) {
            return JSON.toJSONString(prices);
        }

        return "";
    }

    /**
     * The listener travels inside the request record, so the config loader calls onLoaded or
     * onFailed on it.
     */
    public void startBidding(Map<String, Double> priceMapByAdSource, AdListener3 listener) {

        // 日志打印 源集合
        if(AppCore.isDebug()) {
            AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(priceMapByAdSource));
        }

        // Building a Request Object
        DataRecord dataRecord = DataRecord
                .builder()
                .setLabel(adSlot.adType)
                .setDescription(adSlot.placement)
                .setName(adSlot.provider.getAdPositionTypeName())
                .setWeight(adSlot.provider.getEcpm())
                .setState(adSlot.provider.getLoaderStatusCode())
                .setCount(1) // 固定请求一个
                .setValues(priceMapByAdSource)
                .setSettings(listener)
                .build();

        // 记录广告位配置请求开始时间
        requestStartTime = SystemClock.uptimeMillis();

        AdConfigLoader.getInstance(adSlot.context).loadPositionConfig(dataRecord);
    }

    @Override
    public void onQueueReady() {
        // Without a delegate or a successful response, ads are not fetched: the slot is marked
        // unfilled and ready, then either loads in the background or schedules its next check,
        // depending on cacheEnabled.
        if (adSlot.delegate == null || !isResponded()) {
            if (!isResponded()) {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adSlot.filled = false;
            // 标记准备完成
            markReady();
            if (adSlot.cacheEnabled) {
                adSlot.loadInBackground();
            } else {
                adSlot.scheduleNextCheck();
            }
           } else {
            AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot.delegate.fetchAds();
        }
    }

    @Override
    public void onValidated() {

        // The slot is filled only if it has a best loader; otherwise it is cleared. Background
        // loading follows either way.
        AdLoader adLoader = adSlot.findBestLoader();
        boolean isFilled = adLoader != null;
        adSlot.filled = isFilled;
        if (!isFilled) {
            adSlot.clear(true);
        }

        adSlot.loadInBackground();
    }

    @Override
    public boolean isEnabled() {
        // Refreshes logPrefix from the slot; the other methods' logs read this field.
        logPrefix = adSlot.logPrefix;
        if (adSlot.delegate == null) {
            markReady();
        }
        AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A finished slot is marked ready and passed through onQueueReady, and false tells the
        // caller not to proceed.
        if (adSlot.isFinished()) {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 标记准备完成
            markReady();
            onQueueReady();
            return false;
        }
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        // Gives the caller a runnable that retries the request through retryLoad.
        return this::retryLoad;
    }

    private void retryLoad() {
        adSlot.autoShowEnabled = true;
        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 继续发起请求
        requestAds();
    }

    /**
     * onFailed runs while timedOut is still false, so the timeout is reported and onQueueReady
     * runs. Only after that is the flag set to block late responses.
     */
    private void onTimeout() {
        onFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true; // 标记已超时，之后到达的配置响应将被忽略
    }

    private void markReady() {
        adSlot.fallbackEnabled = true;
        adSlot.initialized = true;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppLog.debugChunkedShort(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                msg);
        // 移除超时handler
        adSlot.messageHandler.removeCallbacks(timeoutTask);

        // Returns early after a timeout, without a session, or while the session reports busy, so
        // none of these cases is reported or passed to onQueueReady.
        if (timedOut || bidSession == null || bidSession.isBusy2()) {
            return;
        }

        // 记录本次失败并上报
        long nowTime = SystemClock.uptimeMillis();
        // Builds the failure report from the session and this request's start and failure times,
        // with the error code and message.
        AdPositionConfig intersectConfig = new AdPositionConfig();
        intersectConfig.setQueueLimit(bidSession.hashCode());
        intersectConfig.setAdPositionTypeName(adSlot.provider.getAdPositionTypeName());
        intersectConfig.setPositionId(bidSession.getPositionId());
        intersectConfig.setStartTime(requestStartTime);
        intersectConfig.setLoadTimestamp(nowTime);
        intersectConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intersectConfig.setShowLimit(code);
        intersectConfig.setLabel(msg);
        intersectConfig.setLocale(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intersectConfig.setFlagsBinary(bidSession.getFlagsBinary());
        intersectConfig.setLevel2(4);

        EventReporter5.reportSession(intersectConfig);

        // From onLoaded's failure branches responded is still false, so onQueueReady marks the
        // slot ready rather than fetching ads.
        onQueueReady();
    }

    private boolean isResponded() {
        return responded;
    }

    private void reportBestPrice(double bestPrice, String bestPriceSource, String adPositionKey) {
        AdRequestController.SessionReleaser session = new AdRequestController.SessionReleaser(bidSession);
        session.updateSlotEcpm(bestPrice, bestPriceSource, adPositionKey);
    }

}
