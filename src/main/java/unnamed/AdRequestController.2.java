package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller for a single ad position that picks a loader from the available sources and starts
 * its chain load.
 */
public class AdRequestController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Logger tag for the controller instance.
     */
    private String logTag;

    private MultiAdListener callback;

    private Context appContext;

    private final String positionId;

    public String positionId2;

    private final String positionId3;

    private AdSlotState loadCallback;

    private BottomAdPoolConfigHolder adResponse;

    private final AdPositionManager2 statsTracker;

    private int flags = 0;

    private AdLoader adLoader;

    /**
     * Current chain-loading task for this position.
     */
    private AdLoaderChain currentRequest;

    private String adConfig;

    private TextWrapper adConfig2;

    private long expireTime;

    private boolean hasLoaded;

    private long bidTimestamp;

    private int adPositionType;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private final AtomicBoolean loadingFlag2;

    private final Map<String, CacheEntry2> adInfoMap = new ConcurrentHashMap<>();

    private boolean cancelled = false;

    public static long loadTimeoutMs = 5000;

    private static final int CACHE_CAPACITY_SMALL = 512;

    private static final int BUFFER_SIZE_LARGE = 1024;

    private static final int MAX_RETRY_COUNT = 2;

        private void loadAdWithLoader(PositionConfigBean configBean, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        CacheSettings settings = new CacheSettings();
        settings.setOwner(this);
        settings.setName(positionId3);
        settings.setLoader(callback);
        settings.setContext(appContext);
        settings.setStore(loadCallback);
        settings.setPath(configBean.getStgId());
        settings.setPriority(configBean.getAdPositionType());
        settings.setPageCount(loader.getChainCount() == 0 ? 0 : 1);
        settings.setKey(loader.getCacheKey());

        this.currentRequest = AdChainLoader3.createAndLoad(settings, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getVersion());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChainCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadTime());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        statsTracker.applyDefaultStrategy(configBean);
            this.currentRequest.getSourceName();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719065L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
     * Same as {@link #loadAdWithLoader(PositionConfigBean, AdLoader)}, with an explicit cache key;
     * also fills in the loader's position config from the loader's own controller.
     */
        private void loadAdWithCacheKey(PositionConfigBean configBean, AdLoader loader, String cacheKey) {
        long startTime = System.currentTimeMillis();
        CacheSettings settings = new CacheSettings();
        settings.setOwner(this);
        settings.setName(positionId3);
        settings.setLoader(callback);
        settings.setContext(appContext);
        settings.setStore(loadCallback);
        settings.setPath(configBean.getStgId());
        settings.setPriority(configBean.getAdPositionType());
        settings.setKey(cacheKey);
        settings.setPageCount(loader.getChainCount() == 0 ? 0 : 1);

            AdRequestController requestController = loader.getRequestController();
            if (requestController != null) {
                requestController.hasLoaded = true;
                if (!requestController.isAllowedByPolicy() && !requestController.hasFlag64()) {
            if (configBean.isLocalCacheConfig()) {
                loader.getAdPosConfig().setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loader.getAdPosConfig().setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (requestController.hasFlag64()) {
            loader.getAdPosConfig().setUserAgent(configBean.getModuleId());
            loader.getAdPosConfig().setModuleName(configBean.getModuleName());
            loader.getAdPosConfig().setAdPosName(configBean.getAdPosName());
            loader.getAdPosConfig().setAdPositionType(configBean.getAdPositionType());
            loader.getAdPosConfig().setAdPositionTypeName(configBean.getAdPositionTypeName());
            }
            }
        this.currentRequest = AdChainLoader3.createAndLoad(settings, loader);
        hasLoaded = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getVersion());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChainCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadTime());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        statsTracker.applyAutoStrategy(configBean);
            this.currentRequest.getSourceName();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719065L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public static void loadWithTiming(AdRequestController controller, String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
            controller.requestAd(key, bean);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719066L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        private AdLoader findLoaderFor(PositionConfigBean bean, boolean hasLoaded) {
        long startTime = System.currentTimeMillis();
        String positionId = this.getPlacementKey();
        String PositionId = this.getCountString();
        String cachedKey = this.getPriorityString();

        boolean strategyReady = false;
        if (this.getStrategy() != null && this.getStrategy().getReady()) {
            strategyReady = true;
        }

        AdLoader loader5 = null;
        if (strategyReady == false && AdPreloadManager2.getInstance().checkPositionAllowed(this.positionId3, bean)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            loader5 = AdCache.getRecordFactory().fetchRecord(PositionId, false);
            if (loader5 != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader5.getSourceId());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader5.getEcpm());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 未获取到广告对象, 启动广告请求
                AdPreloadManager2.getInstance().loadPosition(PositionId);
            }
        } else {
            if (strategyReady) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader clock2 = AdCache.getClock().pickLoader(cachedKey, this.getPositionId(), this.getCachedKey(), false);

        boolean has = AdCache.getClock().hasEntry(positionId, cachedKey);

        if (clock2 != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clock2.getSourceId());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clock2.getEcpm());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader localLoader = null;
        if (bean.isEnableCache()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            localLoader = AdCache.getRegistry().lookupLoader(positionId);
               if (localLoader != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceId());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getEcpm());
               } else {
                 AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
            } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 三个来源中选出较优的广告
        AdLoader clock = this.pickBetterLoader(localLoader, this.pickBetterLoader(loader5, clock2));

        if (loader5 == null && localLoader == null && !has) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clock = null;
        }

        if (clock != null) {
            if (loader5 != null && !(clock == loader5)) {
                // 当前对象未被选中时，记录自身的 ecpm 和胜出广告的 ecpm
                loader5.getAdPosConfig().setOpacity(loader5.getEcpm());

                double bestEcpm = clock.getEcpm();
                loader5.getAdPosConfig().setSampleRate(bestEcpm);
            }

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clock.getSourceId() );
            if (!hasLoaded) {
                clock.consume();
            }
            if (clock.isPrimary()) {
                this.positionId2 = PositionId;
            }

            if (clock.isSecondary()) {
                this.positionId2 = cachedKey;
            }

            this.positionId2 = positionId;

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719065L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                 return  clock;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710904719065L){
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

        private void addFlag(int flag) {
        long startTime = System.currentTimeMillis();
            this.flags = flag | this.flags;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719065L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

}
