package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求核心类：负责广告加载调度、缓存管理、状态控制等
 */
public class AdRequestController {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 加载标志位
    private static final int FLAG_32 = 32;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_128 = 128;
    private static final int BATCH_SIZE = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private final AdPositionManager2 statsTracker;
    private final String positionId3;
    private final Map<String, CacheEntry2> adInfoMap = new ConcurrentHashMap<>(); // 广告槽位状态缓存
    public String positionId2;
    public volatile boolean cancelled2;
    private AdBidInfo dispatcher;
    private AdLoaderChain currentRequest;
    private AdLoader adLoader;
    private TextWrapper adConfig;
    private MultiAdListener callback;
    private AdCacheQuery adStatsReporter;
    private AdLoadCallback loadCallback;
    private boolean loadInProgress;
    private AdLoader cachedLoader = null;
    private String adSceneCode;
    private String logTag;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private long expireTime2;

    /**
     * 获取当前广告位配置（不存在则创建）
     *
     * @return 广告位配置
     */
    public AdCacheQuery getConfig() {
        long startTime = System.currentTimeMillis();
        AdCacheQuery cacheQuery = this.adStatsReporter;
        if (cacheQuery == null) {
            if (hasFlag64()) {
                this.adStatsReporter = AdCache.createRecord(positionId2);
            } else if (isInterstitial()) {
                this.adStatsReporter = AdCache.createSettings(positionId2);
            } else {
                this.adStatsReporter = AdCache.createRegistry(positionId2);
            }
        }
        AdCacheQuery adConfig2 = this.adStatsReporter;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig2;
    }

    /**
     * 获取或创建指定位置的广告状态对象
     *
     * @param positionId 广告位ID
     */
    public CacheEntry2 getOrCreateSlot(String positionId) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 adInfo;
        if (adInfoMap.containsKey(positionId)) {
            adInfo = adInfoMap.get(positionId);
        } else {
            adInfo = new CacheEntry2();
            adInfo.setClosed(AdConfigManager.getInstance().shouldShowAd(positionId3));
            adInfoMap.put(positionId, adInfo);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 保存当前配置到本地缓存
     *
     * @param positionId 广告位ID
     */
    public void saveConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        AdCacheQuery cacheQuery = getConfig();
        if (hasFlag64()) {
            AdCache.getRecordFactory().save(positionId, cacheQuery);
        } else if (isInterstitial()) {
            AdCache.getSettings().save(positionId, cacheQuery);
        } else {
            AdCache.getRegistry().save(positionId, cacheQuery);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告请求的详细信息
     *
     * @return 请求信息，无加载器时返回null
     */
    public AdRequestState getAdInfo() {
        long startTime = System.currentTimeMillis();
        final AdLoader loader = resolveLoader();
        if (loader != null) {
            AdRequestState adRequestInfo2 = loader.getRequestState();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710904719065L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestInfo2;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public Double getEcpm() {
        long startTime = System.currentTimeMillis();
        if (dispatcher == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710904719065L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double ecpm2 = dispatcher.getEcpm();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm2;
    }

    public boolean isPending() {
        long startTime = System.currentTimeMillis();
        boolean instanceOfAdPendingRequest = hasFlag(256);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instanceOfAdPendingRequest;
    }

    /**
     * 检查广告加载器是否准备就绪
     */
    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = resolveLoader() != null && resolveLoader().isReady();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public boolean isSlotValid(String positionId) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 adInfo = getOrCreateSlot(positionId);
        boolean canValidate = adInfo.isClosed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canValidate;
    }

    public void resetAndLoad() {
        long startTime = System.currentTimeMillis();
        prepareLoad();
        addFlag(FLAG_2048);
        addFlag(2);
        finishLoad();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reload() {
        long startTime = System.currentTimeMillis();
        prepareLoad();
        addFlag(2);
        finishLoad();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSlotLoaded(String positionId) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 adInfo = getOrCreateSlot(positionId);
        boolean isLoaded = adInfo.isDirty();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    public boolean isInterstitial() {
        long startTime = System.currentTimeMillis();
        boolean instanceOfAdSplashLoader = hasFlag(FLAG_1024);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instanceOfAdSplashLoader;
    }

    /**
     * 刷新广告
     */
    public void reloadAd() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        addFlag(FLAG_1);
        finishLoad();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     *
     * @param activity 调用方
     * @param type     广告请求类型
     */
    public void showAd(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
        scheduleLoad(activity, type, null);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告请求参数
     *
     * @param positionId 广告位ID
     * @param groupParam 相关分组参数
     */
    public void applyRequestParams(String positionId, PlacementSelector.SelectionResult groupParam) {
        long startTime = System.currentTimeMillis();
        if (groupParam == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1710904719065L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig cacheData = getOrCreateSlot(positionId).getHandle();
        if (cacheData != null) {
            cacheData.setAdPosId(groupParam.extra);
            cacheData.setAdPosType(groupParam.label);
            cacheData.setWeight(groupParam.value);
            cacheData.setEcpmLimit(groupParam.minValue);
            cacheData.setSubtitle4(groupParam.placement);
            cacheData.setLevel2(2);
            if (cacheData.getRank() > 0) {
                cacheData.setLevel2(cacheData.getRank());
            } else {
                cacheData.setLevel2(2);
            }
            AdStrategy.AdSlotState strategyEntity = groupParam.entry;
            if (strategyEntity != null) {
                cacheData.setAutoStrategyType(strategyEntity.getLevel());
                cacheData.buildCode(groupParam.entry.getWidth(), groupParam.entry.getDepth());
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain adLoaderChain2 = currentRequest;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain2;
    }

    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        boolean instanceOfAdRequestBidding2 = hasFlag(FLAG_128);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instanceOfAdRequestBidding2;
    }

    /**
     * 初始化广告监听器
     *
     * @param sourceListener 原始监听器
     */
    public void setupLoader(AdListener sourceListener) {
        long startTime = System.currentTimeMillis();
        this.callback = new MultiAdListener(sourceListener, listeners) {
            private void loadOnMain() {
                long startTime = System.currentTimeMillis();
                AdRequestController.getStatsTracker(AdRequestController.this)
                        .loadImmediately(AdRequestController.this, AdRequestController.this.resolveLoader());
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void dismiss() {
                long startTime = System.currentTimeMillis();
                AdDiagnostics.logMessage(AdRequestController.getPlacementKey(AdRequestController.this));
                ThreadHelper.postToMain(this::loadOnMain);
                super.dismiss();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void prepareAd(ItemInfo tracker) {
                long startTime = System.currentTimeMillis();
                AdDiagnostics.logAdInfo(AdRequestController.getPlacementKey(AdRequestController.this), tracker);
                AdRequestController.handleEvent(AdRequestController.this, tracker);
                super.prepareAd(tracker);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                AdRequestController.setReady(AdRequestController.this, true);
                super.onAdClosed();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求失败
             *
             * @param reason 错误信息
             */
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                AppLog.debugChunkedShort(AdRequestController.getAdSource(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdRequestController.this.isBusy()) {
                    AdDiagnostics.logPositionStage(AdRequestController.getPlacementKey(AdRequestController.this), reason);
                }
                AdRequestController.releaseLoaders(AdRequestController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    AdRequestController.this.cancelled2 = true;
                }
                super.onAdFailed(reason);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                final AdLoader currentLoader = AdRequestController.this.resolveLoader();
                AppLog.debugChunkedShort(AdRequestController.getAdSource(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getPriority() : -1));
                if (AdRequestController.this.isBelowEcpmLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1710904719063L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdRequestController.this.isBusy()) {
                    AdDiagnostics.logAdLoad(AdRequestController.getPlacementKey(AdRequestController.this), AdRequestController.this.resolveLoader());
                }
                AdRequestController.releaseLoaders(AdRequestController.this);
                super.onAdLoaded();
                if (AdRequestController.this.isBusy2() && currentLoader != null && !currentLoader.isShown() && !currentLoader.isDisposed() && currentLoader.getCacheDuration() != 0) {
                    if (AdRequestController.this.hasFlag64()) {
                        AdCache.getRecordFactory().putLoader(AdRequestController.this.positionId2, currentLoader);
                    } else {
                        AdCache.getRegistry().addLoader(AdRequestController.this.positionId2, currentLoader);
                    }
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
