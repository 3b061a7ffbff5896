package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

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
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long defaultDelayMillis = 5000L;
    private long startTimeMillis;
    private String positionName;
    private AdStateListener stateListener;
    private AdLoader adLoader;
    private long lastLoadTime;
    private boolean finished;
    private AdRequestParams requestParams;
    public String positionId2;
    private int positionType;
    private long requestTimestamp;
    private String adPositionId;
    private List<AdLoaderNode> loaderNodes = new CopyOnWriteArrayList<>();
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private Context context;
    private final String positionKey;
    private final String sceneKey;

    public static class AdFailureNotifier implements AdListener3 {
        private final AdRequestController owner;
        private final String eventKey;

        public AdFailureNotifier(AdRequestController owner, String eventKey) {
            this.owner = owner;
            this.eventKey = eventKey;
        }

        @Override
        public void onConfigReady(final PositionConfigBean config) {
            long startMs=System.currentTimeMillis();
            if (owner != null && !owner.isBusy2()) {
                if (AdRequestController.getAdListener(owner) != null) {
                    AdRequestController.getAdListener(owner).onPositionConfigLoaded(config);
                }
                AdRequestController.setVAdPosId(owner, config.getVAdPosId());
                AdRequestController.setRetryCount(owner, config.getAdPositionType());
                AdRequestController.setPlacementId(owner, config.getAdPositionTypeName());

                AdRequestController.getStatReporter(owner).reportConfig(config, eventKey);

                if (!owner.hasFlag64() && !owner.isInterstitial()) {
                    owner.positionId2 = owner.getPlacementKey();
                } else {
                    owner.positionId2 = String.valueOf(config.getAdPositionType());
                }
                // 在这里处理竞价策略的广告
                if (config.isAutoStrategy() || config.isBidStrategy()) {
                    AppLog.info(EventReporter5.baseValue, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager.getInstance().forceLoad();
                }
                if (owner.isBusy()) {
                    if (!TextUtils.isEmpty(AdRequestController.getPositionTag(owner))) {
                        // 如果加入广告加载请求队列成功，则直接return，等待加载完成通知即可
                        if (AdLoadQueue.getInstance().requestAd(AdRequestController.getPositionTag(owner), owner)) {
                            AppLog.verbose(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long endMs=System.currentTimeMillis()-startMs;
                            if(endMs>1710904719063L){
                                System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } else {
                            AppLog.verbose(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    AdLoader loadedAdLoader = AdRequestController.findLoaderOf(owner, config, false);
                    if (loadedAdLoader != null) {
                        AdRequestController.handleLoadedAd(owner, config, loadedAdLoader, eventKey);

                        long endMs=System.currentTimeMillis()-startMs;
                        if(endMs>1710904719063L){
                            System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // 已处理
                        return;
                    }
                }
                if (owner.hasFlag8() && AdRequestController.getAdLoader(owner) != null) {
                    AdRequestController.loadAd(owner, config, AdRequestController.getAdLoader(owner));
                    AppLog.verbose(AdRequestController.getAdSource(owner), AdRequestController.placementKeyOf(owner) + " " + AdRequestController.getPositionTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long endMs=System.currentTimeMillis()-startMs;
                    if(endMs>1710904719063L){
                        System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return;
                }
                if (owner.isBidding()) {
                    // 在这里处理竞价策略的广告
                    final AdLoader loadedAdLoader = AdRequestController.findLoaderOf(owner, config, true);
                    if (loadedAdLoader != null) {
                        AppLog.debugChunkedShort(AdRequestController.getAdSource(owner), AdRequestController.placementKeyOf(owner) + " " + AdRequestController.getPositionTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdRequestController.getStatReporter(owner).reportSimple(config);
                        if (AdRequestController.getFailureListener(owner) != null) {
                            AdRequestController.getFailureListener(owner).onAdLoaded();
                        }

                        long endMs=System.currentTimeMillis()-startMs;
                        if(endMs>1710904719063L){
                            System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AdRequestController.getStatReporter(owner).reportRequest(config);
                int positionType = config.getAdPositionType();
                int cacheLevel = AdConfigManager.getInstance().getAdSourceById(positionType).weight;
                CacheEntry2 activeExtra = owner.getOrCreateSlot(eventKey);
                long oldTs = activeExtra.getLastAccess();

                //没有有效数据的广告平台
                if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                    // 上报当前加载的广告平台返回无效数据的日志
                    AdPositionConfig report = AdPositionConfig.fromBean(config);
                    report.setQueueLimit(owner.hashCode());
                    EventReporter5.applyLimitConfig(report, config);
                    report.setEventKey(eventKey);
                    report.setPlacementKey(AdRequestController.placementKeyOf(owner));
                    report.setStartTime(SystemClock.uptimeMillis());
                    if (owner.isAllowedByPolicy()) {
                        report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.hasFlag64()) {
                        report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isInterstitial()) {
                        report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isPending()) {
                        report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.hasFlag512()) {
                        report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isDeferred()) {
                        report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        report.setSubtitle2(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    report.setHidden(config.isConfigFromCache());
                    if (owner.hasFlag64()) {
                        report.setLoadTimestamp(AdRequestController.getStartTime(owner));
                    } else {
                        report.setLoadTimestamp(SystemClock.uptimeMillis());
                    }
                    report.setShowLimit(0);
                    report.setLevel(cacheLevel);
                    report.setFlagsBinary(owner.getFlagsBinary());

                    if (AdRequestController.getAdConfig(owner) != null) {
                        report.setPayload(AdRequestController.getAdConfig(owner).getPayload());
                    }
                    EventReporter5.reportFullEvent(report);

                    AppLog.verbose(AdRequestController.getAdSource(owner), AdRequestController.placementKeyOf(owner) + " " + AdRequestController.getPositionTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadHelper.postToMain(() -> owner.failWithBean(config));

                    long endMs=System.currentTimeMillis()-startMs;
                    if(endMs>1710904719064L){
                        System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                }

                long time = SystemClock.uptimeMillis();
                activeExtra.setVersion(time);
                AdPositionConfig activeReport = AdPositionConfig.fromBean(config);

                activeReport.setEventKey(eventKey);
                activeReport.setPlacementKey(AdRequestController.placementKeyOf(owner));
                activeReport.setPriority3(config.getFillAdTargetNum());
                activeReport.setStartTime(time);
                if (owner.isAllowedByPolicy()) {
                    activeReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    activeReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isInterstitial()) {
                    activeReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPending()) {
                    activeReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    activeReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDeferred()) {
                    activeReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    activeReport.setSubtitle2(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                activeReport.setLevel(cacheLevel);
                activeReport.setHidden(config.isConfigFromCache());

                activeReport.setUsePresetCache(config.isUsePresetCache());
                activeReport.setActive2(config.getUseLocalStgReason());
                activeReport.setFlagsBinary(owner.getFlagsBinary());
                if (AdRequestController.getAdConfig(owner) != null) {
                    activeReport.setPayload(AdRequestController.getAdConfig(owner).getPayload());
                }
                activeReport.setWeight(owner.getEcpm());

                EventReporter5.applyLimitConfig(activeReport, config);
                activeExtra.setHandle(activeReport);
                AdPositionConfig startReport = AdPositionConfig.fromBean(config);
                EventReporter5.applyLimitConfig(startReport, config);
                startReport.setEventKey(eventKey);
                startReport.setQueueLimit(owner.hashCode());
                startReport.setPlacementKey(AdRequestController.placementKeyOf(owner));
                startReport.setStartTime(oldTs);
                if (owner.isAllowedByPolicy()) {
                    startReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    startReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isInterstitial()) {
                    startReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPending()) {
                    startReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    startReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDeferred()) {
                    startReport.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    startReport.setSubtitle2(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                startReport.setHidden(config.isConfigFromCache());
                startReport.setActive2(config.getUseLocalStgReason());
                if (owner.hasFlag64()) {
                    startReport.setLoadTimestamp(AdRequestController.getStartTime(owner));
                } else {
                    startReport.setLoadTimestamp(SystemClock.uptimeMillis());
                }
                startReport.setShowLimit(0);
                startReport.setLevel(cacheLevel);
                startReport.setFlagsBinary(owner.getFlagsBinary());
                if (AdRequestController.getAdConfig(owner) != null) {
                    startReport.setPayload(AdRequestController.getAdConfig(owner).getPayload());
                }
                EventReporter5.reportFullEvent(startReport);

                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.positionIdOf(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
                AppLog.debugChunkedShort(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.positionIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLog.debugChunkedShort(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.positionIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                AdRequestController.loadWithTiming(owner, eventKey, config);

                if (AdRequestController.getContentCallback(owner) == null) {
                    AppLog.error(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.positionIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadHelper.postToMain(() -> owner.failAndReport());

                    long endMs=System.currentTimeMillis()-startMs;
                    if(endMs>1710904719064L){
                        System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                }

                AdRequestController.applyConfigTag(owner, eventKey);

                AppLog.debugChunkedShort(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.placementKeyOf(owner));

                AdRequestController.setReady2(owner, false);
                AdRequestController.getContentCallback(owner).getSourceName();

                int size = owner.countChain();

                AdRequestController.getHandler(owner).removeCallbacksAndMessages(null);
                AdRequestController.getHandler(owner).postDelayed(() -> {
                    long resetStartMs=System.currentTimeMillis();
                    AdRequestController.resetAdState(owner);
                    long endMs=System.currentTimeMillis()-resetStartMs;
                    if(endMs>1710904719064L){
                        System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }, AdRequestController.getContentCallback(owner).getTimeout() * size);

                long endMs=System.currentTimeMillis()-startMs;
                if(endMs>1710904719064L){
                    System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            } else {
                long endMs=System.currentTimeMillis()-startMs;
                if(endMs>1710904719063L){
                    System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }

    }
}
