package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器
 * 负责广告请求的准备与加载逻辑，并在多个AdLoader之间选择所需的AdLoader
 *
 * @see AdLoader 广告加载管理器
 */
public class AdRequestController {

    private final static int FLAG_64 = 1 << 6;
    @Deprecated
    public final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String positionId3;
    public String positionId2;
    private Context appContext;
    private int adPositionType;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private MultiAdListener callback;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final AtomicBoolean loadingFlag2;
    private long requestStartUptime;
    private String logTag;
    private final Handler mainHandler;
    private AdCacheQuery adStatsReporter;
    private AdRequestCallback requestCallback;
    private AdSlotState loadCallback;
    private boolean hasLoaded;
    private boolean loadInProgress;
    private boolean cancelled = false;
    private AdLoader cachedLoader = null;
    private AdLoaderChain currentRequest;
    private String adSceneCode;
    private long expireTime;
    private final AdPositionManager2 statsTracker;
    private String vAdPosId; // 广告位ID
    private int flags = 0;

    private String adPositionTypeName;

    /**
     * 对传入的广告加载管理器依次调用 reset 与 destroy，为空时直接返回
     *
     * @param adLoader 广告加载管理器
     */
    private void showLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (adLoader == null) {
            long elapse = System.currentTimeMillis() - start;
            if (elapse > 1710904719065L) {
                System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.reset();
        adLoader.destroy();
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清理广告资源
     */
    private void destroy() {
        long start = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        MultiAdListener multiAdListener = callback;
        if (multiAdListener != null) {
            multiAdListener.setDelegate(null);
        }
        AdLoader adLoader = resolveLoader();
        if (adLoader != null) {
            if (!AdLoadQueue.getInstance().canLoad(AdRequestController.this)) {
                AppLog.debugChunkedShort(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adLoader.isShown()) {
                AppLog.debugChunkedShort(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader);
                showLoader(adLoader);
            }
        }
        appContext = null;
        loadCallback = null;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告请求控制器的Handler
     *
     * @param adRequestController 广告请求控制器
     * @return Handler
     */
    public static Handler getHandler(AdRequestController adRequestController) {
        long start = System.currentTimeMillis();
        Handler handler = adRequestController.mainHandler;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719066L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 获取广告请求控制器的统计对象
     *
     * @param adRequestController 广告请求控制器
     * @return 统计对象
     */
    public static AdPositionManager2 getStatReporter(AdRequestController adRequestController) {
        long start = System.currentTimeMillis();
        AdPositionManager2 adPositionManager2 = adRequestController.statsTracker;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionManager2;
    }

    /**
     * 移除Handler中的回调与消息，并复位加载标记
     */
    private void clearLoaders() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag2.compareAndSet(true, false);
        loadInProgress = true;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否正在加载
     *
     * @param adRequestController 广告请求控制器
     * @param loadInProgress     是否正在加载
     * @return 设置的值
     */
    public static boolean setReady2(AdRequestController adRequestController, boolean loadInProgress) {
        long start = System.currentTimeMillis();
        adRequestController.loadInProgress = loadInProgress;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719066L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadInProgress;
    }

    /**
     * 选出ecpm较高的广告加载管理器，任一为空时返回另一个
     *
     * @param adLoader  广告加载管理器
     * @param adLoader2 广告加载管理器
     * @return 广告加载管理器
     */
    private AdLoader pickBetterLoader(AdLoader adLoader, AdLoader adLoader2) {
        long start = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader != null) {
                if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
                    long elapse = System.currentTimeMillis() - start;
                    if (elapse > 1710904719065L) {
                        System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
                long elapse = System.currentTimeMillis() - start;
                if (elapse > 1710904719065L) {
                    System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader2;
            }
            long elapse = System.currentTimeMillis() - start;
            if (elapse > 1710904719065L) {
                System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 报告广告加载事件
     *
     * @param itemInfo 项目信息
     */
    private void reportEvent(ItemInfo itemInfo) {
        long start = System.currentTimeMillis();
        statsTracker.onLoadComplete(AdRequestController.this, resolveLoader(), itemInfo);
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告请求控制器的expireTime
     *
     * @param adRequestController 广告请求控制器
     * @return expireTime
     */
    public static long getStartTime(AdRequestController adRequestController) {
        long start = System.currentTimeMillis();
        long time = adRequestController.expireTime;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * 加载并展示广告
     */
    private void loadAndShow(Activity activity, int i, PositionConfigBean adPositionInfo) {
        long start = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId3).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentRequest != null).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loadInProgress).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this).toString());
        if (isBusy2() || flags == 0 || adPositionInfo == null) {
            long elapse = System.currentTimeMillis() - start;
            if (elapse > 1710904719065L) {
                System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdLoader adLoader = resolveLoader();
        if (loadInProgress && adLoader != null) {
            cancelled = true;
            cachedLoader = adLoader;
            showAd(activity, i);
            long elapse = System.currentTimeMillis() - start;
            if (elapse > 1710904719065L) {
                System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        vAdPosId = adPositionInfo.getVAdPosId();
        adPositionType = adPositionInfo.getAdPositionType();
        adPositionTypeName = adPositionInfo.getAdPositionTypeName();
        AdLoader bestLoader = selectBestLoader();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader);
        if (bestLoader == null || bestLoader.isShown() || isBelowEcpmLimit(adPositionInfo, bestLoader)) {
            reportAdRequest(adPositionInfo, i);
            if (callback != null) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setCode(701);
                itemInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.prepareAd(itemInfo);
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdStyle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isReusable()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
            if (bestLoader.isReusable()) {
                bestLoader = bestLoader.reuse(activity, this, loadCallback, adSceneCode, callback);
                if (bestLoader != null && currentRequest != null) {
                    bestLoader.setLoaderChain(currentRequest);
                }
            }
            if (bestLoader != null) {
                statsTracker.requestLoad(this, positionId3, adSceneCode);
                cancelled = true;
                cachedLoader = bestLoader;
                String adId = null;
                if (currentRequest != null) {
                    adId = currentRequest.getAdId();
                } else {
                    adId = getSourceName();
                }
                EventReporter5.reportPair(positionId3, adId);
                bestLoader.show(activity, i, true);
                CacheEntry2 slotState = getOrCreateSlot(adId);
                if (slotState != null && slotState.isDirty()) {
                    dispatchLoad(adPositionInfo);
                }
            } else {
                reportAdRequest(adPositionInfo, i);
                if (callback != null) {
                    ItemInfo itemInfo2 = new ItemInfo();
                    itemInfo2.setCode(701);
                    itemInfo2.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.prepareAd(itemInfo2);
                }
            }
        }
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调用广告请求控制器的onLoadFinished
     *
     * @param controller 广告请求控制器
     */
    public static void notifyLoadFinished(AdRequestController controller) {
        long start = System.currentTimeMillis();
        controller.onLoadFinished();
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719066L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告位置ID
     *
     * @param adRequestController 广告请求控制器
     * @param str                 广告位置ID
     * @return 广告位置ID
     */
    public static String setVAdPosId(AdRequestController adRequestController, String str) {
        long start = System.currentTimeMillis();
        adRequestController.vAdPosId = str;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 将flags重置为0
     */
    private void prepareLoad() {
        long start = System.currentTimeMillis();
        flags = 0;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
