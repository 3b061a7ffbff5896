package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器
 */
public class AdRequestController {

    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_1 = 1;
    private static final int FLAG_32 = 32;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;
    @Deprecated
    public static final String DEPRECATED_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long loadTimeoutMs = 5000L;

    private Context appContext;
    private final String positionId;
    private final String positionId3;
    public String positionId2;
    private long expireTime;
    private AdStrategy loadCallback;
    private AdLoader adLoader;
    private final AtomicBoolean loadingFlag2;
    private MultiAdListener callback;
    private int adPositionType;
    private String adPositionTypeName;
    private String logTag;
    private boolean cancelled = false;
    public volatile boolean cancelled2;
    private long requestStartUptime;
    private String vAdPosId;
    private long bidTimestamp;
    private String adSceneCode;
    private AdRequestState requestState;
    private AdLoadRecord loadRecord;
    private final AdPositionManager2 statsTracker;

    /**
     * 完成加载过程
     * <p>
     * 执行广告加载的实际工作，包括缓存检查、配置获取和加载器分配
     * </p>
     */
    private void finishLoad() {
        long method_start_time = System.currentTimeMillis();

        if (!AppCore.isInitialized()) {
            if (callback != null) callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long method_end_time = System.currentTimeMillis();
            long execution_time = method_end_time - method_start_time;
            if (execution_time > 1710904719065L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isBusy2()) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(logTag, message);

            long method_end_time = System.currentTimeMillis();
            long execution_time = method_end_time - method_start_time;
            if (execution_time > 1710904719065L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        cancelled2 = false;
        cancelled = false;
        AdConfig5 config = AdConfigCache.loadSourceStats();
        List<String> blacklist = null;
        if (config != null) blacklist = config.closePositionList;
        final boolean isInBlacklist = null != blacklist && blacklist.size() > 0 && blacklist.contains(positionId3);
        if (isInBlacklist) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.warn(logTag, message);
            if (callback != null) callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long method_end_time = System.currentTimeMillis();
            long execution_time = method_end_time - method_start_time;
            if (execution_time > 1710904719065L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        statsTracker.reset();

        int bidType = 0;
        boolean isLoading = isBusy();
        if (isLoading) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunkedShort(logTag, message + positionId3);
            AsyncExecutor.getInstance().post(() -> loadAdAsync());
            long method_end_time = System.currentTimeMillis();
            long execution_time = method_end_time - method_start_time;
            if (execution_time > 1710904719065L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean isInter = isInterstitial();
        if (isInter) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunkedShort(logTag, message + positionId3);
            AsyncExecutor.getInstance().post(() -> postLoadTask());
            long method_end_time = System.currentTimeMillis();
            long execution_time = method_end_time - method_start_time;
            if (execution_time > 1710904719065L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        requestStartUptime = SystemClock.uptimeMillis();
        PositionConfigBean posConfig = AdConfigCache.getCachedPositionConfig(positionId3);
        if (null != posConfig) {
            bidType = posConfig.getBidStrategyType();
        }
        String loadMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debugChunkedShort(logTag, loadMessage + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + DataRecord.describeStrategyType(bidType));

        final String identifier = EventReporter5.getIdentifier();
        adSceneCode = identifier;

        boolean highEcpmMode = isHighEcpmMode();
        if (highEcpmMode) {
            final AdPositionConfig adPosConfig = new AdPositionConfig();
            adPosConfig.setVAdPosId(positionId3);
            adPosConfig.setIdentifier(identifier);
            EventReporter5.reportDeviceInfo(adPosConfig);

            if (null != posConfig) {
                vAdPosId = posConfig.getVAdPosId();
                adPositionType = posConfig.getAdPositionType();
                adPositionTypeName = posConfig.getAdPositionTypeName();
                statsTracker.applyPositionConfig(posConfig, identifier);
                positionId2 = getPlacementKey();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    boolean useQueue = AdLoadQueue.getInstance().requestAd(vAdPosId, this);
                    if (useQueue) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.verbose(logTag, positionId3 + " " + vAdPosId + message);
                        long method_end_time = System.currentTimeMillis();
                        long execution_time = method_end_time - method_start_time;
                        if (execution_time > 1710904719065L) {
                            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.verbose(logTag, positionId3 + " " + vAdPosId + message);
                }
            }

            boolean b_finish = loadingFlag2.compareAndSet(false, true);
            if (!b_finish) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.error(logTag, message);
                long method_end_time = System.currentTimeMillis();
                long execution_time = method_end_time - method_start_time;
                if (execution_time > 1710904719065L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            boolean allLoadersFinished = allLoadersReady();
            if (!allLoadersFinished) {
                AdLoader loader = resolveLoader();
                if (null != loader) {
                    boolean isReady = loader.isReady();
                    if (!isReady) {
                        // 检查 Loader 的结束价格是否低于当前 ECPM
                        boolean isEndPriceBelowEcpm = isBelowEcpmLimit(posConfig, loader);
                        if (!isEndPriceBelowEcpm) {
                            // 如果结束价格高于 ECPM，检查缓存
                            boolean cacheValid = AdCacheEntry.isEntryValid(loader);
                            if (!cacheValid) {
                                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                AppLog.error(logTag, message);
                                if (null != callback) callback.onAdLoaded();
                                long method_end_time = System.currentTimeMillis();
                                long execution_time = method_end_time - method_start_time;
                                if (execution_time > 1710904719065L) {
                                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                }
            }

            String strategyPlacementId = null;
            if (null != getStrategy()) {
                strategyPlacementId = getStrategy().getPlacementId();
            }
            statsTracker.onStrategyReady(strategyPlacementId);

            if (null != posConfig) {
                vAdPosId = posConfig.getVAdPosId();
                adPositionType = posConfig.getAdPositionType();
                adPositionTypeName = posConfig.getAdPositionTypeName();
                AdLoader loader = findLoaderFor(posConfig, false);
                if (null != loader) {
                    boolean isEndPriceBelowEcpm = isBelowEcpmLimit(posConfig, loader);
                    if (!isEndPriceBelowEcpm) {
                        loadAdWithCacheKey(posConfig, loader, identifier);
                        if (!DataRecord.isKindOne(bidType)) {
                            DataRecord dataRecord = DataRecord.builder().setLabel(positionId).setDescription(positionId3).setName(identifier).setWeight(getEcpm()).setCount(getLoaderStatusCode()).setState(bidType).build();
                            AdConfigLoader.getInstance(this.appContext).loadPositionConfig(dataRecord);
                        }
                        long method_end_time = System.currentTimeMillis();
                        long execution_time = method_end_time - method_start_time;
                        if (execution_time > 1710904719065L) {
                            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        boolean staticCachedMode = hasFlag8();
        if (staticCachedMode && null != posConfig) {
            vAdPosId = posConfig.getVAdPosId();
            adPositionType = posConfig.getAdPositionType();
            adPositionTypeName = posConfig.getAdPositionTypeName();
            positionId2 = getPlacementKey();
            if (null != this.adLoader) {
                loadAdWithLoader(posConfig, this.adLoader);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.verbose(logTag, positionId3 + " " + vAdPosId + message);
            }
            long method_end_time = System.currentTimeMillis();
            long execution_time = method_end_time - method_start_time;
            if (execution_time > 1710904719065L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean rtbCacheMode = isBidding();
        if (rtbCacheMode && null != posConfig) {
            vAdPosId = posConfig.getVAdPosId();
            AdLoader staticLoader = findLoaderFor(posConfig, true);
            if (null != staticLoader) {
                boolean isEndPriceBelowEcpm = isBelowEcpmLimit(posConfig, staticLoader);
                if (!isEndPriceBelowEcpm) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.debugChunkedShort(logTag, positionId3 + " " + vAdPosId + message);
                    statsTracker.applyAutoStrategy(posConfig);
                    if (null != callback) callback.onAdLoaded();
                    long method_end_time = System.currentTimeMillis();
                    long execution_time = method_end_time - method_start_time;
                    if (execution_time > 1710904719065L) {
                        System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        String fallbackMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.verbose(logTag, fallbackMessage + positionId3 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdSlotState cache_obj = getOrCreateSlot(identifier);
        cache_obj.setLastAccess(SystemClock.uptimeMillis());

        DataRecord.RecordBuilder param_builder = DataRecord.builder().setLabel(positionId).setDescription(positionId3).setName(identifier).setWeight(getEcpm()).setCount(getLoaderStatusCode()).setState(bidType).setSettings(new AdFailureNotifier(this, identifier));
        boolean tempForceLoad = null != loadCallback && loadCallback.getClosed();
        DataRecord dataRecord = param_builder.setEnabled(tempForceLoad).build();
        AdConfigLoader.getInstance(this.appContext).loadPositionConfig(dataRecord);

        long method_end_time = System.currentTimeMillis();
        long execution_time = method_end_time - method_start_time;
        if (execution_time > 1710904719065L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
