/*
 * Tracks the request lifecycle of one ad position and keeps its details in a single mutable
 * HttpRequestConfig record, which is sent to EventReporter5 at three points: when a strategy
 * becomes ready, when a request starts, and when a result is committed. A load runs requestLoad,
 * then ensureLoaded, beginLoad and performLoad. The outcome arrives through loadImmediately or
 * onLoadComplete, and both go through finishLoad and commitResult. The loaded and loading flags
 * decide whether a later requestLoad starts another load, and finishLoad clears them only on its
 * commit path. The apply methods fill strategy and position fields before a load, while reset
 * clears the per-request measurements. Every method also brackets its body with wall-clock
 * readings and prints the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位管理器
 * <p>
 * 管理单个广告位的加载状态、结果码和上报数据。
 */
public class AdPositionManager2 {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SWITCH = 1;
    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Uptime of the first valid requestLoad since construction or the last reset, and null until
     * then. It uses the SystemClock.uptimeMillis base, like requestTime and strategyTime, so it
     * must not be mixed with the System.currentTimeMillis readings.
     */
    private Long loadStartTime;
    private final String positionId;
    /**
     * The record that every report carries. The manager fills it step by step, and getCacheState
     * exposes this same instance.
     */
    private final HttpRequestConfig cacheState;
    /**
     * Set by markLoadStarted once a request token exists, and cleared only by finishLoad on its
     * commit path.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by performLoad once it passes its url and ad-unit checks. ensureLoaded skips a new load
     * only while this flag and loaded are both true.
     */
    private final AtomicBoolean loading;

    public AdPositionManager2(String positionId) {
        this.positionId = positionId;
        this.cacheState = new HttpRequestConfig();
        // Seeds the record with the constructor's id; applyPositionConfig later writes the same
        // value again.
        cacheState.setPositionId(positionId);
        loaded = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
    }

    /**
     * 请求广告加载
     * <p>
     * 配置有效时确保加载流程已开始，并记录首次请求时间。
     *
     * @param controller 广告请求控制器
     */
    public void requestLoad(AdRequestController controller, String rnadom, String guid) {
        final long startTime = System.currentTimeMillis();
        AdConfig adConfig = AppCore.getConfig();
        // With an invalid config nothing happens at all: no load is attempted and no start time is
        // recorded.
        if (adConfig.isValid()) {
            // Each valid call attempts a load, and the flags inside ensureLoaded decide whether
            // one actually starts.
            ensureLoaded(controller);
            // Only the first valid call after construction or reset stores the start time. Later
            // calls log the stored value next to the current uptime, for example a stored 1000
            // beside a current 1800.
            if (loadStartTime == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rnadom
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + guid
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis);
                loadStartTime = uptimeMillis;
            } else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rnadom
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + guid
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadStartTime);
            }
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 确保已加载
     * <p>
     * 未标记为已加载或不在加载中时，开始加载。
     *
     * @param controller 广告请求控制器
     */
    private void ensureLoaded(AdRequestController controller) {
        final long startTime = System.currentTimeMillis();
        boolean isLoaded = loaded.get();
        boolean isLoading = loading.get();
        // Skips only when both flags are true, that is, a token exists and performLoad has already
        // started the request. With loaded false, a new token is made first. With loaded true but
        // loading false, the earlier token is kept and the load is retried, for example after
        // performLoad returned early for a missing url or ad unit.
        if (!isLoaded || !isLoading) {
            if (!isLoaded) {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Setting loaded here, before performLoad runs, makes performLoad's own
                // compareAndSet fail, so performLoad does not create a second token at that point.
                markLoadStarted();
            }
            else {
                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Both branches load; they differ only in whether a token is created first.
            beginLoad(controller);
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始加载
     *
     * @param controller 广告请求控制器
     */
    private void beginLoad(AdRequestController controller) {
        final long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        performLoad(controller);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 重置广告位状态
     */
    public void reset() {
        final long startTime = System.currentTimeMillis();
        // Clears the per-request measurements and the start time, so the next requestLoad records
        // a fresh start. The loaded and loading flags, the token, the position fields and the
        // strategy fields (baseUrl, index, strategy name and strategy time) are left as they are.
        cacheState.setTimestamp(0);
        loadStartTime = null;
        // Page is 2 after a reset, 0 after applyDefaultStrategy and 1 after applyAutoStrategy.
        cacheState.setPage(2);

        // Nulling valid and deadline lets performLoad seed them again on the next request, because
        // it writes them only while they are null.
        cacheState.setValid(null);
        cacheState.setDeadline(null);

        // Limit stays -1 until finishLoad writes the chain code. Scale stays -1.0 until
        // performLoad sets it from the source info.
        cacheState.setLimit(-1);
        cacheState.setWeight(0.0);
        cacheState.setTimeout(0.0);
        cacheState.setScale(-1.0);
        cacheState.setScheme("");
        cacheState.setName("");
        // Status stays 0 until a strategy mark sets 1 or 2, or until performLoad's existing-result
        // path sets 3 or 4.
        cacheState.setStatus(0);

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 应用默认策略配置
     *
     * @param bean 广告位配置Bean
     */
    public void applyDefaultStrategy(PositionConfigBean bean) {
        final long startTime = System.currentTimeMillis();
        // Page 0 is the only difference from applyAutoStrategy. Both copy the same ids and choose
        // the status the same way: 1 when the bean has at least one ad config item, and 2 when the
        // list is null or empty.
        cacheState.setPage(0);
        // baseUrl holds the auto strategy id. updateAutoStrategyId may later replace it with a
        // newer non-empty id.
        cacheState.setBaseUrl(bean.getAutoStrategyId());
        cacheState.setIndex(bean.getAutoStrategyType());
        if((bean.getAdConfig() == null || bean.getAdConfig().size() <= 0)){
            markManualStrategy();
        }else{
            markAutoStrategy();
        }

        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 应用自动策略配置
     *
     * @param bean 广告位配置
     */
    public void applyAutoStrategy(PositionConfigBean bean) {
        final long startTime = System.currentTimeMillis();
        // Makes the same writes as applyDefaultStrategy except for page 1; the inverted test picks
        // the same status for the same bean.
        cacheState.setPage(1);
        cacheState.setBaseUrl(bean.getAutoStrategyId());
        cacheState.setIndex(bean.getAutoStrategyType());
        if((bean.getAdConfig() != null && bean.getAdConfig().size() > 0)){
            markAutoStrategy();
        }else{
            markManualStrategy();
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 更新时间戳
     *
     * @param loadTime 时间戳（毫秒）
     */
    public void updateTimestamp(long loadTime) {
        final long startTime = System.currentTimeMillis();
        // Stored as given; reset writes 0 back.
        cacheState.setTimestamp(loadTime);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 应用广告位配置
     * <p>
     * 把广告位配置写入内部状态，并取最后一个广告配置项的优先级。
     *
     * @param bean     广告位配置Bean
     */
    public void applyPositionConfig(PositionConfigBean bean, String position) {
        final long startTime = System.currentTimeMillis();
        // The stored id is the constructor's positionId, not the position argument. That argument
        // goes into mimeType instead, which finishLoad uses as the slot key when the offset is
        // 500.
        cacheState.setPositionId(positionId);
        cacheState.setSessionId(bean.getAdPosName());
        cacheState.setStatusCode(bean.getAdPositionType());
        cacheState.setLabel(bean.getAdPositionTypeName());
        cacheState.setVAdPosId(bean.getVAdPosId());
        cacheState.setQuery(bean.getVadPosName());
        cacheState.setPath(bean.getStgId());
        cacheState.setDescription(bean.getStgName());
        cacheState.setBody(bean.getCrowdId());
        cacheState.setMimeType(position);
        PositionConfigBean.PositionConfigItem config = null;
        // The null and size checks keep get(size - 1) from running on a missing or empty list.
        // With three items, the item at index 2 supplies priorityS; with none, count becomes 0.
        if(bean.getAdConfig() != null && bean.getAdConfig().size() > 0){
            config = (PositionConfigBean.PositionConfigItem) bean.getAdConfig().get(bean.getAdConfig().size() - 1);
        }
        cacheState.setCount(config != null ? config.getPriorityS() : 0);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解析结果码
     * <p>
     * 沿父链查找已结束或已填充的节点，返回其模式值；找不到时返回 -1，链为空时返回 -2。
     *
     * @param result 广告链
     * @return 结果码
     */
    public int resolveResultCode(AdLoaderChain result) {
        final long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Called by commitResult to fill resultCode before the performance report. Unlike
        // computeResultCode, a finished node wins before any other test here, and walking past the
        // root without a match leaves the initial -1.
        int code = -1;
        // A null chain returns -1 before unwrapping, because unwrapChain reads the mode and needs
        // a non-null chain.
        if (result == null) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        AdLoaderChain realChain = unwrapChain(result);
        // The result can be null here only when the argument was a mode-0 AdLoadController whose
        // delegate is null.
        if (realChain == null) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -2;
        }
        // This check comes after unwrapping, so a controller that delegates to a NullAdLoaderChain
        // also yields -1.
        if (realChain instanceof NullAdLoaderChain) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        do {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + realChain.getMode());
            // Trace: a child that is neither finished nor filled and has a parent moves up one
            // level. If that parent is finished with mode 3, the result is 3.
            if (realChain.isFinished()) {
                code = realChain.getMode();
                AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }
            boolean noParent = realChain.getParent() == null;
            boolean idle = realChain.isIdle();
            // An idle root ends the walk with -1. A root that is not idle and not filled falls
            // through, its parent is null, and the loop exits with the initial -1.
            if (noParent && idle) {
                AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1710904719059L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return -1;
            }
            // Filled is tested after the idle-root test, so a root that is both idle and filled
            // returns -1 rather than its mode.
            if (realChain.isFilled()) {
                code = realChain.getMode();
                AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }
            realChain = realChain.getParent();
        } while (realChain != null);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    /**
     * 加载成功
     * <p>
     * 记录成功状态（状态码 200）并结束加载。
     *
     * @param controller 广告请求控制器
     * @param loader      广告加载器
     */
    public void loadImmediately(
            AdRequestController controller,
            AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // Without a url or a valid config, the success is only logged. No fields change and
        // finishLoad does not run, so the flags stay set.
        if (cacheState.getUrl() != null && AppCore.getConfig().isValid()) {
            if (loader != null) {
                // The loader's ratios replace whatever performLoad copied from the source info.
                cacheState.setWeight(loader.getInfo().getRatio4());
                cacheState.setTimeout(loader.getInfo().getRatio());
            }
            cacheState.setEnabled(true);
            cacheState.setPriority(0);
            // Offset 200 is written just before finishLoad, so its check for 500 does not match,
            // and the result is committed with the flags cleared.
            cacheState.setOffset(200);
            cacheState.setErrorMessage("");
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad(controller);
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 记录加载开始时间
     *
     * @param eventId 事件ID
     * @return 加载开始时间（毫秒），未记录时为当前开机时长
     */
    public long logElapsed(String eventId) {
        final long startTime = System.currentTimeMillis();
        // Falls back to the current uptime when no start was recorded, so callers get a value on
        // the same clock either way. For example, right after reset it returns the current uptime
        // rather than the old start.
        long currentTime = loadStartTime != null ? loadStartTime : SystemClock.uptimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentTime;
    }

    /**
     * 提交广告链
     *
     * @param result 广告链
     */
    public void commitChain(AdLoaderChain result) {
        final long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Adds only a log line. The chain given here is resolved by resolveResultCode, whereas
        // finishLoad commits controller.getCache().
        commitResult(result);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 提交广告结果码
     * <p>
     * 解析结果码，写入状态并上报。
     *
     * @param result 广告链
     */
    private void commitResult(AdLoaderChain result) {
        final long startTime = System.currentTimeMillis();
        // resultCode comes from resolveResultCode, while finishLoad has already stored
        // computeResultCode's value in limit before calling here. Both walk the same chain but
        // apply different rules.
        cacheState.setResultCode(resolveResultCode(result));
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The whole record is reported as it stands, so every field set earlier in the request
        // goes with it.
        EventReporter5.reportPerformance(cacheState);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportError(String errorInfo) {
        final long startTime = System.currentTimeMillis();
        // With code 0, handleResult only turns auto-show on. The strategy-ready branch needs code
        // 1, so errorInfo does not reach onStrategyReady from here.
        handleResult(0, errorInfo);
        AppLog.debugChunkedShort(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 处理结果
     * <p>
     * 配置已初始化时开启自动展示；结果码为 1 且尚无地址时，继续策略就绪流程。
     *
     * @param resultCode 结果码
     * @param errorInfo  策略信息
     */
    private void handleResult(int resultCode, String errorInfo) {
        final long startTime = System.currentTimeMillis();
        AdConfig adConfig = AppCore.getConfig();
        // Needs both a config object and an initialized core; otherwise nothing changes, including
        // the auto-show flag.
        if (adConfig != null && AppCore.isInitialized()) {
            adConfig.setAutoShow(true);
            // Only performLoad passes 1. An empty url, meaning null or "", sends the placement id
            // to onStrategyReady as the strategy name; performLoad then returns if the url is
            // null.
            if (resultCode == 1) {
                if (TextUtils.isEmpty(cacheState.getUrl())) {
                    onStrategyReady(errorInfo);
                }
            }
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String extractToken(AdSlotState strategy) {
        final long startTime = System.currentTimeMillis();
        // A null strategy gives null, which onStrategyReady treats like an empty name, so the
        // stored strategy name stays unchanged.
        String placementId = strategy != null ? strategy.getPlacementId() : null;
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return placementId;
    }

    /**
     * 处理加载结果
     * <p>
     * 结果码为 701 时忽略；否则记录错误码和错误信息并结束加载。
     *
     * @param controller 广告请求控制器
     * @param loader      广告加载器
     * @param itemInfo 加载结果
     */
    public void onLoadComplete(
            AdRequestController controller,
            AdLoader loader,
            ItemInfo itemInfo) {
        final long startTime = System.currentTimeMillis();
        // Code 701 returns before anything is touched: no error is recorded, finishLoad does not
        // run, and the flags stay as performLoad left them.
        if (itemInfo != null && itemInfo.getCode() == 701) {
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String url = cacheState.getUrl();
        // Uses the same url and config gate as loadImmediately.
        if (url != null && AppCore.getConfig().isValid()) {
            if (loader != null) {
                cacheState.setWeight(loader.getInfo().getRatio4());
                cacheState.setTimeout(loader.getInfo().getRatio());
            }
            cacheState.setEnabled(false);
            // A null itemInfo records error code 0 and a null message, while loadImmediately
            // writes an empty message. The offset is not written here, so finishLoad's 500 check
            // uses whatever value the record already holds.
            cacheState.setErrorCode(itemInfo != null ? itemInfo.getCode() : 0);
            cacheState.setErrorMessage(itemInfo != null ? itemInfo.getLabel() : null);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad(controller);
        }
        else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 模式为 0 的加载控制器改用其委托链
     */
    private AdLoaderChain unwrapChain(AdLoaderChain chain) {
        final long startTime = System.currentTimeMillis();
        // Only a mode-0 AdLoadController is replaced by its delegate, and only one level deep. Any
        // other chain, including a controller with another mode, is returned as given. The
        // argument must be non-null, which both callers check first.
        if (chain.getMode() == 0) {
            if (chain instanceof AdLoadController) {
                chain = ((AdLoadController) chain).getDelegate();
            }
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chain;
    }

    private void markLoadStarted() {
        final long startTime = System.currentTimeMillis();
        // Each call creates a new token. onStrategyReady calls this without checking loaded, so it
        // can replace a token made earlier in the same load, such as ensureLoaded's token when
        // performLoad then reaches onStrategyReady.
        cacheState.setToken(IdGenerator.generateUniqueId());
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheState.getUrl());
        loaded.set(true);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 结束加载
     * <p>
     * 状态为 500 且对应缓存项未变脏时，只启用缓存项而不提交；
     * 否则清除加载标记并提交结果。
     *
     * @param controller 广告请求控制器
     */
    private void finishLoad(AdRequestController controller) {
        final long startTime = System.currentTimeMillis();
        int offset = cacheState.getOffset();
        boolean shouldCommit = true;
        // An offset of 500, a non-empty mimeType and a slot that is not dirty lead to enabling the
        // slot instead of committing. In every other case the result is committed.
        if (offset == 500) {
            String errorTag = cacheState.getMimeType();
            if (!TextUtils.isEmpty(errorTag)) {
                CacheEntry2 cacheKey = controller.getOrCreateSlot(errorTag);
                if (!cacheKey.isDirty()) {
                    cacheKey.setEnabled(true);
                    shouldCommit = false;
                }
            }
        }
        // The limit is written on both paths, whichever way the commit decision went.
        int resultCode = computeResultCode(controller.getCache());
        cacheState.setLimit(resultCode);
        // Clearing both flags lets the next requestLoad start over with a new token. On the other
        // path both flags stay set, so while loaded and loading are both true, ensureLoaded skips
        // further loads.
        if (shouldCommit) {
            loading.set(false);
            loaded.set(false);
            commitResult(controller.getCache());
        } else {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 计算广告链结果码
     * <p>
     * 沿父链逐个检查节点，直到能确定结果码。
     *
     * @param result 广告链
     */
    private int computeResultCode(AdLoaderChain result) {
        final long startTime = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Used by performLoad for chainResult and by finishLoad for limit. fallbackCode changes
        // only when a report-enabled root is passed, so leaving the loop through a null node
        // yields -2.
        int fallbackCode = -1;
        if (result == null) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        AdLoaderChain realChain = unwrapChain(result);
        // Starts at -2, so a filled node, a root that settles nothing, and a ready invalid node
        // without a head loader all return -2.
        int code = -2;
        if (realChain == null) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -2;
        }
        while (true) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + realChain.getMode());
            boolean filled = realChain.isFilled();
            boolean reportEnabled = realChain.isReportEnabled();
            // A filled node ends the walk before any other test, and the code stays -2.
            if (filled) {
                AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + realChain.getMode());
                break;
            }
            // Report-enabled nodes are passed over toward the root. Trace: a report-enabled root
            // sets fallbackCode to -2, the walk moves to null, and the result is -2.
            if (reportEnabled) {
                if (realChain.getParent() == null) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                realChain = realChain.getParent();
            } else {
                boolean invalid = !realChain.validateChain();
                // The readiness test uses the original argument rather than the unwrapped node,
                // unless the node is an AdChainLoader3. An empty node that meets either condition
                // gives 0.
                if (realChain.isEmpty() && (result.isReady() || realChain instanceof AdChainLoader3)) {
                    code = 0;
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                if (invalid) {
                    // An invalid node that is not ready gives its own mode. One that is ready
                    // gives its head loader's result code, or -2 when head is null.
                    if (!realChain.isReady()) {
                        code = realChain.getMode();
                        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        break;
                    }
                    AdLoader loader = realChain.head;
                    if (loader != null) {
                        code = loader.getResultCode();
                    }
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    break;
                }
                // A valid root that is neither empty-and-ready nor report-enabled settles nothing
                // and returns -2.
                if (realChain.getParent() == null) {
                    AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                realChain = realChain.getParent();
            }
            // Only the report-enabled branch can reach null, so this always assigns -2.
            if (realChain == null) {
                code = fallbackCode;
                break;
            }
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    /**
     * 策略 ID 非空且与当前值不同时更新
     */
    public void updateAutoStrategyId(AutoStrategyLoader.Result strategyResult) {
        final long startTime = System.currentTimeMillis();
        String strategyId;
        if (strategyResult != null) {
            strategyId = strategyResult.strategyId;
        } else {
            strategyId = null;
        }
        // A null result or an empty id leaves baseUrl untouched.
        if (TextUtils.isEmpty(strategyId)) {
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String currentId = cacheState.getBaseUrl();
        // Writes only when the stored id is empty or differs. For example, a stored "a" with a new
        // "b" becomes "b", while a stored "b" is left as it is.
        if (TextUtils.isEmpty(currentId) || !strategyId.equals(currentId)) {
            cacheState.setBaseUrl(strategyId);
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 执行加载
     * <p>
     * 记录请求时间和广告源信息，计算链结果码并上报请求数据。
     *
     * @param controller 广告请求控制器
     */
    public void performLoad(AdRequestController controller) {
        final long startTime = System.currentTimeMillis();
        AdLoader loader = controller.resolveLoader();
        AdSlotState slotState = AdRequestController.getLoadCallback(controller);
        String adUnitId;
        if (controller.getCache() != null) {
            adUnitId = controller.getCache().getAdId();
        } else {
            adUnitId = "";
        }
        // handleResult runs before any check. Auto-show is turned on, and with an empty url the
        // strategy report is sent even when this call then returns without a request report.
        handleResult(1, extractToken(slotState));
        // A null url stops here. An empty string passes this test, even though handleResult
        // already treated it as empty, so the request continues.
        if (cacheState.getUrl() == null) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With no cache the ad unit id is empty and the load stops here. loading stays false, so
        // the next ensureLoaded retries.
        if (TextUtils.isEmpty(adUnitId)) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // loading is set only after both checks pass, which is what lets ensureLoaded skip repeats
        // while this request is outstanding.
        loading.set(true);
        long uptimeMillis = SystemClock.uptimeMillis();
        cacheState.setRequestTime(uptimeMillis);
        // Deadline keeps the first request uptime since construction or reset, while requestTime
        // is overwritten on each call.
        if (cacheState.getDeadline() == null) {
            cacheState.setDeadline(uptimeMillis);
        }
        // Example: a strategy ready at uptime 1000 and a request at 1500 give 500 in the log.
        long sinceStrategy = cacheState.getRequestTime() - cacheState.getStrategyTime();
        long elapsedTime = cacheState.getElapsedTime();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinceStrategy
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);
        AdSourceInfo sourceInfo = controller.getOrCreateSlot(adUnitId).getSourceInfo();
        // A named source copies five fields. With no name, offset 1 resets scale, name and scheme;
        // any other offset sets only scale to 0.0 and keeps the earlier name and scheme.
        if (sourceInfo != null && !TextUtils.isEmpty(sourceInfo.getName())) {
            cacheState.setWeight(sourceInfo.getRatio4());
            cacheState.setTimeout(sourceInfo.getRatio());
            cacheState.setScale(sourceInfo.getScale());
            cacheState.setName(sourceInfo.getName());
            cacheState.setScheme(sourceInfo.getScheme());
        } else if (cacheState.getOffset() == 1) {
            cacheState.setScale(-1.0);
            cacheState.setName("");
            cacheState.setScheme("");
        } else {
            cacheState.setScale(0.0);
        }
        // cached is cleared on each request and set again only when a result exists and a loader
        // was resolved.
        cacheState.setCached(false);
        // With an existing result the chain is not walked: status becomes 4 with a loader or 3
        // without, and chainResult is -2. This status overwrites the 1 or 2 set by the strategy
        // marks.
        if (new AdRequestController.ResultChecker(controller).hasResult()) {
            if (loader != null) {
                cacheState.setCached(true);
                cacheState.setStatus(4);
            } else {
                cacheState.setStatus(3);
            }
            cacheState.setChainResult(-2);
        } else {
            long computeStart = System.currentTimeMillis();
            // Timed on its own so the log shows how long the chain walk took.
            int chainResult = computeResultCode(controller.getCache());
            cacheState.setChainResult(chainResult);
            long computeCost = System.currentTimeMillis() - computeStart;
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cacheState.getChainResult() + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // valid is filled from getFallbackValid only while it is null, which reset guarantees for
        // the next request.
        if (cacheState.getValid() == null) {
            cacheState.setValid(cacheState.getFallbackValid());
        }
        // Creates a token only if loaded is still false, meaning neither ensureLoaded nor
        // onStrategyReady made one earlier.
        if (loaded.compareAndSet(false, true)) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoadStarted();
        }
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request report is sent last, after all request fields are in place.
        EventReporter5.reportRequest(cacheState);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markAutoStrategy() {
        final long startTime = System.currentTimeMillis();
        // Status 1 is what both apply methods choose when the bean has ad config items.
        cacheState.setStatus(1);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 策略就绪
     * <p>
     * 记录策略名称和时间，标记加载开始并上报。
     */
    public void onStrategyReady(String strategyName) {
        final long startTime = System.currentTimeMillis();
        // An empty name keeps any earlier strategy name.
        if (!TextUtils.isEmpty(strategyName)) {
            cacheState.setStrategyName(strategyName);
        }
        // With an invalid config the name is still stored, but no time, token or report follows.
        if (!AppCore.getConfig().isValid()) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719059L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // performLoad subtracts this strategyTime from requestTime for its log.
        cacheState.setStrategyTime(SystemClock.uptimeMillis());
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs without checking loaded, so it always gives a fresh token and sets loaded.
        markLoadStarted();
        EventReporter5.reportStrategy(cacheState);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markManualStrategy() {
        final long startTime = System.currentTimeMillis();
        // Status 2 is what both apply methods choose when the bean has no ad config items.
        cacheState.setStatus(2);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUrl() {
        final long startTime = System.currentTimeMillis();
        // No method in this class writes the url. It gates loadImmediately, onLoadComplete and
        // performLoad, and an empty url triggers onStrategyReady through handleResult.
        String url = cacheState.getUrl();
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }

    public HttpRequestConfig getCacheState() {
        final long startTime = System.currentTimeMillis();
        // Returns the live record rather than a copy, so any change a caller makes goes into later
        // reports.
        HttpRequestConfig state = this.cacheState;
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719059L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }
}
