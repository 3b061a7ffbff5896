package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_2 = 2;
    private final AdPositionManager2 statsTracker;
    private final String positionId3;
    private final Handler handler;
    private String logTag;
    private AdLoaderChain currentRequest;
    private boolean loadInProgress;
    private BottomAdPoolConfigHolder adResponse;
    private int adPositionType;
    private String adSceneCode;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private boolean hasLoaded;
    private int flags = 0;
    private AdListener3 adListener;
    private AdBidInfo dispatcher;
    private AdLoader adLoader;
    private boolean cancelled = false;
    private AdLoader cachedLoader = null;
    private String adPositionTypeName;

    /**
     * 预拉取广告（不指定位置与容器）
     *
     * @param activity 当前页面的 Activity
     */
    public void prefetchAd(Activity activity) {
        long t = System.currentTimeMillis();
        scheduleLoad(activity, -1, null);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long t = System.currentTimeMillis();
        prepareLoad();
        addFlag(FLAG_2);
        addFlag(128);
        finishLoad();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceName() {
        long t = System.currentTimeMillis();
        String r = adSceneCode;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void startLoadTask() {
        long t = System.currentTimeMillis();
        ThreadHelper.runOnMain(this::destroy, false);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionId() {
        long t = System.currentTimeMillis();
        String r = positionId3;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean canShowAd() {
        long t = System.currentTimeMillis();
        if (currentRequest == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1710904719065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!currentRequest.canLoad()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1710904719065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoader loader = resolveLoader();
        boolean result = !isBelowEcpmLimit(null, loader);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 缓存条目权重 +1
     *
     * @param adCode 广告类型字符串
     */
    public void incrementCount(String adCode) {
        long t = System.currentTimeMillis();
        CacheEntry2 entry = getOrCreateSlot(adCode);
        entry.setWeight(entry.getWeight() + 1);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadingFlag() {
        long t = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_2);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isBusy2() {
        long t = System.currentTimeMillis();
        boolean r = loadingFlag.get();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public AdLoader getCachedLoader() {
        long t = System.currentTimeMillis();
        AdLoader r = cachedLoader;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * @return 当前加载器的信息，无加载器时返回 null
     */
    public AbstractUrlHandler getAdInfo2() {
        long t = System.currentTimeMillis();
        AdLoader loader = resolveLoader();
        AbstractUrlHandler r = loader != null ? loader.getUrlHandler() : null;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isReady2() {
        long t = System.currentTimeMillis();
        boolean r = hasLoaded;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void clearFlags() {
        long t = System.currentTimeMillis();
        prepareLoad();
        addFlag(512);
        addFlag(FLAG_32);
        finishLoad();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从加载器复制配置属性到缓存条目
     *
     * @param adCode 广告类型字符串
     * @param loader 来源加载器
     */
    public void copyConfigTo(String adCode, AdLoader loader) {
        long t = System.currentTimeMillis();
        CacheEntry2 entry = getOrCreateSlot(adCode);
        AdPositionConfig src = loader.getPositionConfig();
        AdPositionConfig dst = entry.getPositionConfig();
        if (dst != null) {
            dst.setLegacyCode(src.getLegacyCode());
            dst.setToken3(src.getToken3());
            dst.setSessionId(src.getSessionId());
            dst.setCampaign(src.getCampaign());
            dst.setRate2(src.getRate2());
            dst.setLatitude(src.getLatitude());
            dst.setVisible(src.isVisible());
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统计请求链长度
     *
     * @return 链长度，无链返回 0
     */
    public int countChain() {
        long t = System.currentTimeMillis();
        int count = 0;
        AdLoaderChain controller = currentRequest;
        if (controller instanceof AdLoadController) {
            controller = ((AdLoadController) controller).getDelegate();
        }
        while (controller != null) {
            controller = controller.getParent();
            count++;
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void bindLoader() {
        long t = System.currentTimeMillis();
        scheduleTimeoutCheck(resolveLoader());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPriorityString() {
        long t = System.currentTimeMillis();
        String r = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean hasFlag512() {
        long t = System.currentTimeMillis();
        boolean r = hasFlag(512);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 有位置配置时直接加载展示，无配置时注册回调，配置到达后再展示
     *
     * @param activity 当前页面的 Activity
     */
    public void requestAd(Activity activity, int position) {
        long t = System.currentTimeMillis();
        if (isBusy2() || flags == 0) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1710904719065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        PositionConfigBean config = AdConfigCache.getCachedPositionConfig(positionId3);
        if (config == null) {
            adListener = new AdListener3() {
                @Override
                public void onConfigLoaded(PositionConfigBean data) {
                    long t = System.currentTimeMillis();
                    AdRequestController.showAd(AdRequestController.this, activity, position, data);
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1710904719063L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int code, String message) {
                    long t = System.currentTimeMillis();
                    if (AdRequestController.getFailureListener(AdRequestController.this) != null) {
                        ItemInfo result = new ItemInfo();
                        result.setCode(code);
                        result.setLabel(message);
                        AdRequestController.getFailureListener(AdRequestController.this).onError(result);
                    }
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1710904719063L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (loadInProgress) {
                AppLog.debugChunkedShort(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3);
                adListener.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunkedShort(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3);
            }
            long cost = System.currentTimeMillis() - t;
            if (cost > 1710904719065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.debugChunkedShort(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3);
        loadAndShow(activity, position, config);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 ECPM 上报器
     *
     * @param dispatcher ECPM 上报器
     */
    public void setReporter(AdBidInfo dispatcher) {
        long t = System.currentTimeMillis();
        prepareLoad();
        addFlag(FLAG_4);
        this.dispatcher = dispatcher;
        finishLoad();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markIdle() {
        long t = System.currentTimeMillis();
        prepareLoad();
        addFlag(512);
        addFlag(FLAG_2);
        finishLoad();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFlagsBinary() {
        long t = System.currentTimeMillis();
        String r = Integer.toBinaryString(flags);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean hasFlag64() {
        long t = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_64);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * @param sub 候选加载器
     * @return 无请求链时返回 false
     */
    public boolean chainAccepts(AdLoader sub) {
        long t = System.currentTimeMillis();
        if (currentRequest == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1710904719065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean r = currentRequest.accepts(sub);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public AdLoader createLoader(String positionId, String sceneCode, int slot) {
        long t = System.currentTimeMillis();
        AdLoader r = getConfig().createLoader(positionId, sceneCode, slot);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public long getCacheTime(String adCode) {
        long t = System.currentTimeMillis();
        long r = statsTracker.getCacheTime(adCode);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean hasFlag8() {
        long t = System.currentTimeMillis();
        boolean r = hasFlag(8);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
