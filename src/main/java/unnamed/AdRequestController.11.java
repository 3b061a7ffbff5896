package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的广告请求控制器。
 */
public class AdRequestController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_4 = 4;
    private static final int FLAG_256 = 256;
    private static final int FLAG_32 = 32;
    private static final int BATCH_SIZE = 8;
    private static final int FLAG_1 = 1;
    private static final int MAX_RETRY_COUNT = 2;
    public volatile boolean cancelled;
    private final String positionId;       // 原始广告位ID
    private final String resolvedPositionId; // 解析出的底层广告位ID
    private final Handler mainHandler;
    private final AtomicBoolean loadingFlag;
    private final AdPositionManager2 statsTracker;
    private AdLoader adLoader;         // 底层加载器
    private TextWrapper adConfig;          // 广告位配置
    private MultiAdListener callback;         // 内部回调
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();  // 外部回调监听
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem; // 高价广告位配置项
    private long bidTimestamp;
    private long expireTime;
    private AdSlotState loadCallback;          // 加载状态回调
    private Context appContext;         // 上下文引用
    private AdBidInfo dispatcher;
    private String logTag;             // 日志标签前缀
    private String vAdPosId;           // 虚拟广告位ID

    public void recordRequest(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        
        CacheEntry2 slot = getOrCreateSlot(s);
        slot.setCapacity(slot.getCapacity() + 1);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
        if (item == null) {
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719065L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double d8 = item.bidLimitEcpm;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d8;
    }

    public void attachLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        
        getConfig().put(key, loader);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdCallback getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        
        MultiAdListener adCallback = callback;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public boolean isLoadingInProgress() {
        long currentTimeMillis = System.currentTimeMillis();
        
        boolean hasFlag = hasFlag(16);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public void showAd(Activity activity, AdSlotState adErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        
        scheduleLoad(activity, -1, adErrorListener);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTagPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        
        String str = logTag;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        
        prepareLoad();

        addFlag(FLAG_256);
        addFlag(MAX_RETRY_COUNT);
        finishLoad();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long bidTime, long startBidTime) {
        long currentTimeMillis = System.currentTimeMillis();
        
        prepareLoad();
        addFlag(64);
        highEcpmItem = item;
        bidTimestamp = bidTime;
        expireTime = startBidTime;
        finishLoad();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlotWeight(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        
        int weight = getOrCreateSlot(s).getWeight();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public HttpRequestConfig getSession() {
        long currentTimeMillis = System.currentTimeMillis();
        
        HttpRequestConfig cacheState = statsTracker.getCacheState();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheState;
    }

    public AdRequestController(Context context, @NonNull TextWrapper adStrategy, AdSlotState adErrorListener) {
        this(context, adStrategy, adErrorListener, null);
    }

    /**
     * 构造广告请求控制器
     * @param context 应用上下文
     * @param adStrategy 广告策略
     * @param adErrorListener 错误回调
     * @param listener 外部回调监听
     */
    public AdRequestController(Context context, @NonNull TextWrapper adStrategy, AdSlotState adErrorListener, AdListener listener) {
        appContext = context;
        // 初始化Handler用于主线程回调
        mainHandler = new Handler(Looper.getMainLooper());

        // 解析广告位ID映射
        if (AdConfigManager.getInstance().hasPosition(adStrategy.getValue())) {
            positionId = adStrategy.getValue();
            resolvedPositionId = AdConfigManager.getInstance().getPositionId(positionId);
        } else {
            positionId = null;
            resolvedPositionId = adStrategy.getValue();
        }
        loadCallback = adErrorListener;
        setupLoader(listener);
        adConfig = adStrategy;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedPositionId;

        // 初始化线程控制
        loadingFlag = new AtomicBoolean(false);
        statsTracker = new AdPositionManager2(resolvedPositionId);
        cancelled = false;
    }

    public static final class SessionReleaser {
        private final AdRequestController outer;

        public SessionReleaser(AdRequestController outer) {
            this.outer = outer;
        }

        public void releaseAll() {
            long currentTimeMillis = System.currentTimeMillis();
            
            AdRequestController.getStatReporter(outer).markAutoStrategy();
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(PlacementSelector.SelectionResult selectionResult) {
            long currentTimeMillis = System.currentTimeMillis();
            
            AdRequestController.getStatReporter(outer).updateCacheKey(selectionResult);
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long currentTimeMillis = System.currentTimeMillis();
            
            boolean isPaused = AdRequestController.isPaused(outer);
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isPaused;
        }

        public void updateSlotEcpm(double d8, String str, String str2) {
            long currentTimeMillis = System.currentTimeMillis();
            
            AdConfig config = outer.getOrCreateSlot(str2).getHandle();
            if (config != null) {
                config.setEcpmLimit(d8);
                config.setWeight(d8);
                config.setAdPosType(str);
                config.setAdPosId(str);
            }
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushSession() {
            long currentTimeMillis = System.currentTimeMillis();
            
            AdRequestController.getStatReporter(outer).markManualStrategy();
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class AdFailureNotifier implements AdListener3 {
        private final String eventKey;
        private final AdRequestController owner;

        public AdFailureNotifier(AdRequestController adRequestController, String str) {
            eventKey = str;
            owner = adRequestController;
        }

        private void notifyFailure(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            
            owner.appendLog(str);
            if (AdRequestController.getFailureListener(owner) != null) {
                AdRequestController.getFailureListener(owner).onAdFailed(str);
            }
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719064L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failAndReport() {
            long currentTimeMillis = System.currentTimeMillis();
            
            if (owner.isAllowedByPolicy()) {
                AppLog.info(AdRequestController.getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.requestAd(eventKey);
            }
            if (AdRequestController.getFailureListener(owner) != null) {
                AdRequestController.getFailureListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719064L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithBean(PositionConfigBean positionConfigBean) {
            long currentTimeMillis = System.currentTimeMillis();
            
            owner.appendLog(positionConfigBean.getAdPosName());
            if (AdRequestController.getFailureListener(owner) != null) {
                AdRequestController.getFailureListener(owner).onAdFailed(positionConfigBean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719064L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
