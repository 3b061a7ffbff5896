package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告创建参数请求控制器，用来创建广告加载参数并分发广告包
 */
public class AdRequestController {
    public String positionId2;
    private int adPositionType;
    private final String positionId3;
    private BottomAdPoolConfigHolder adResponse;
    private AdBidInfo dispatcher;
    private AdLoaderChain loaderChain;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AdStatsTracker statsTracker;
    private AdLoader cachedLoader = null;
    private static final int BATCH_SIZE = 8;

    private AdLoader adLoader;
    private boolean hasLoaded;

    /**
     * 请求广告
     */
    public void startRequest(BottomAdPoolConfigHolder adResponse) {
        long e2 = System.currentTimeMillis();
        prepareLoad();

        this.adResponse = adResponse;
        addFlag(1 << 10);
        finishLoad();
        long e3 = System.currentTimeMillis()-e2;
        if (e3>1710904719065l){
            System.out.println(e3+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否允许展示
     */
    public boolean isAllowedByPolicy() {
        long e2 = System.currentTimeMillis();
        boolean allowed=hasFlag(1 << 2);
        long e3 = System.currentTimeMillis()-e2;
        if (e3>1710904719065l){
            System.out.println(e3+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * 请求广告
     *
     * @param adKey2 广告位key
     */
    public synchronized void requestAd(String adKey2) {
        long e2 = System.currentTimeMillis();
        CacheEntry2 slot = getOrCreateSlot(adKey2);
        boolean fetching = slot.isDirty();
        int level = slot.getCapacity();
        int maxRequests = slot.getLimit();
        int weight = slot.getWeight();
        String strategyName = slot.getName();
        AdPositionConfig config = slot.getHandle();
        int eventCode = config.getEventCode();
        boolean enableEvent = config.isEventEnabled();
        String eventString = config.getEventString();
        config.setTrackerState(statsTracker.getTrackerState());
        boolean requestAd = false;
        // 槽位未被标记时才处理本次请求
        if (!fetching) {
            requestAd = true;
            AdLoader adRep = resolveLoader();
            long requestTime = config.getRequestStartTime();//开始请求的时间
            long requestTime2 = SystemClock.uptimeMillis();//开始请求的时间
            AdLoader tc = this.cachedLoader;
            // 缓存的加载器属于同一广告位且价格更高时优先使用
            if (tc != null && tc.getAdKey().equals(adKey2) && (adRep == null || adRep.getEcpm() < tc.getEcpm())) {
                AdLoader cc = this.cachedLoader;
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}) + cc.getAdapterName());
                adRep = cc;
            }
            if (adRep != null) {
                AdPositionConfig config1;
                // 被传播的广告且key不一致时沿用当前请求的配置
                if (adRep.isPropagated() && !adRep.getAdKey().equals(adKey2)) {
                    config1 = config;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isAllowedByPolicy()) {
                        config1.setWinAdapterName(config1.getAdapterName());
                        config1.setWinAdPositionId(config1.getAdPositionId());
                        config1.setWinEcpm(config1.getEcpm());

                        config1.setWinBidType(config1.getBidType());
                        config1.setWinLoadDuration(SystemClock.elapsedRealtime() - dispatcher.getStartTime());
                    }
                } else {
                    config1 = adRep.getPositionConfig();
                    config1.setAdapterName(adRep.getAdapterName());

                    if (isAllowedByPolicy()) {
                        config1.setWinAdapterName(adRep.getAdapterName());
                        config1.setWinAdPositionId(adRep.getAdSlot().getPositionId());
                        config1.setWinEcpm(adRep.getEcpm());

                        config1.setWinBidType(adRep.getPositionConfig().getBidType());
                        config1.setWinLoadDuration(adRep.getLoadFinishTime() - dispatcher.getStartTime());
                    }

                }

                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getEcpm());
                reportAdState(config1, getSession());
                if (isAllowedByPolicy()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    config1.setBidRequestId(dispatcher.getRequestId());
                    config1.setBidPrice(dispatcher.getBidPrice());
                    config1.setBidderName(dispatcher.getBidderName());
                    config1.setBidResult(dispatcher.getBidResult());
                } else if (hasFlag64()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPending()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDeferred()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adRep.getAdInstance() != null) {
                    config1.setLoaderHash(adRep.getAdInstance().hashCode());
                }
                config1.setSessionTag(config.getSessionTag());
                config1.setLevel(level);
                config1.setMaxRequests(maxRequests);
                config1.setWeight(weight);
                config1.setStrategyName(strategyName);
                config1.setEventCode(eventCode);
                config1.setEventEnabled(enableEvent);
                config1.setEventString(eventString);
                long requestTime1 = slot.getVersion();
                long fillTime = requestTime2 - requestTime1;
                if (fillTime <= 0) {
                    fillTime = SystemClock.uptimeMillis() - requestTime1;
                }
                statsTracker.recordFillTime(fillTime);
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillTime);
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter5.reportFill(config1, requestTime1, requestTime2, fillTime);
                slot.setConsumed(true);
                if (slot.isPendingRefresh()) {
                    slot.setPendingRefresh(false);
                    statsTracker.refresh(this.loaderChain);
                }
                AdPositionConfig showConfig = adRep.getPositionConfig();
                String showId = showConfig.getShowId();
                String ecpmLevel = adRep.getEcpmLevel();
                String code = showConfig.getCode();
                String adapterName = adRep.getAdapterName();
                String mediationType = adRep.getMediationType();
                float ecpmPrice = showConfig.getEcpmPrice();
                boolean isBidAd = false;
                long currentTimestamp = System.currentTimeMillis();
                BidRecordStore.getInstance().recordBid(true, showId, ecpmLevel, code, adapterName,
                        mediationType, ecpmPrice, showConfig.getAdPositionId(), isBidAd, currentTimestamp);
            } else {
                reportAdState(config, getSession());
                if (isAllowedByPolicy()) {
                    config.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag64()) {
                    config.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    config.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPending()) {
                    config.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    config.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDeferred()) {
                    config.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                config.setLoaderHash(this.hashCode());
                config.setLevel(level);
                config.setMaxRequests(maxRequests);
                config.setWeight(weight);

                config.setStrategyName(strategyName);
                config.setFinishTime(SystemClock.uptimeMillis());

                EventReporter5.reportFill(config, requestTime, requestTime2, config.getFillTime());
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getFillTime());

                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                statsTracker.recordFillTime(config.getFillTime());
                slot.setConsumed(true);
                if (slot.isPendingRefresh()) {
                    slot.setPendingRefresh(false);
                    statsTracker.refresh(this.loaderChain);
                }
            }
        } else {
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        saveConfig(this.positionId2);
        if (requestAd) {
            dispatchLoad(null);
        }
        long e3 = System.currentTimeMillis()-e2;
        if (e3>1710904719065l){
            System.out.println(e3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCountString() {
        long e2 = System.currentTimeMillis();
        String countString=String.valueOf(adPositionType);
        long e3 = System.currentTimeMillis()-e2;
        if (e3>1710904719065l){
            System.out.println(e3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countString;
    }
}
