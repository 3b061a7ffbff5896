package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Context appContext;

    private int flags = 0;
    private static final int FLAG_4   = 4;          private String logTag;

    private static final int FLAG_256 = 256;

    private final Map<String, CacheEntry2> adInfoMap = new ConcurrentHashMap<>();

    private StringBuilder logBuilder;

    private long expireTime; private static final int MAX_RETRY_COUNT = 2;

    private TextWrapper adConfig;

    private final String positionId;

    private AdSlotState loadCallback;

    private String vAdPosId;

    private BottomAdPoolConfigHolder adResponse;

    private boolean hasLoaded = false;

    private MultiAdListener callback;

    private AdLoader cachedLoader = null;

    private int adPositionType;

    private boolean hasPendingRequest;

    private long requestStartUptime; private AdBidInfo dispatcher;

    private AdLoaderChain currentRequest;

    private void dispatchLoad(PositionConfigBean bean) {
        long methodStart = System.currentTimeMillis();
        if (cachedLoader != null && currentRequest != null) {
            cachedLoader.setChain(currentRequest);
            if (cachedLoader.getBean() != null) {
                cachedLoader.setPosId(cachedLoader.getBean().getPosId());
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest
            );
        }
        long methodEnd = System.currentTimeMillis();
        long elapsed = methodEnd - methodStart;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runOnWorker(final ItemInfo item) {
        long methodStart = System.currentTimeMillis();
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                reportEvent(item);
            }
        });
        long methodEnd = System.currentTimeMillis();
        long elapsed = methodEnd - methodStart;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(String scenePos, PositionConfigBean bean) {
        long methodStart = System.currentTimeMillis();
        if (bean.getAdConfig() != null || bean.isBidStrategy()) {
            if (currentRequest != null) {
                if (AppCore.isDebug()) {
                    AdLoader loader = resolveLoader();
                    if (loader != null && !loader.isLoaded() && !hasPendingRequest) {
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.error(logTag, errorMsg);
                        AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                hasPendingRequest = false;
                currentRequest.release();
            }
            long timeSinceStart = SystemClock.uptimeMillis() - requestStartUptime;
            boolean shouldUseDeferred = hasLoadingFlag() || isAllowedByPolicy() || checkAdFlagSet() || hasFlag64() || isInterstitial();

            AdChainBuilder.LoadParams loadParams = new AdChainBuilder.LoadParams();
            loadParams.positionKey = scenePos;
            loadParams.adScene = positionId;
            loadParams.bidding = shouldUseDeferred;
            loadParams.context = appContext;
            loadParams.session = this;
            loadParams.config = bean;
            loadParams.listener = adConfig;
            loadParams.requestTime = timeSinceStart;
            currentRequest = AdChainBuilder.buildAdChain(loadParams);
        }
        long methodEnd = System.currentTimeMillis();
        long elapsed = methodEnd - methodStart;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAdAsync() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                deliverEcpmResult();
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdRequestController instance) {
        long startTime = System.currentTimeMillis();
        Context result = instance.appContext;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719066L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(AdRequestController instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLoadedAd(AdRequestController instance, PositionConfigBean config, AdLoader loader, String sourceType) {
        long startTime = System.currentTimeMillis();
        instance.loadAdWithCacheKey(config, loader, sourceType);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.adResponse != null && this.adResponse.getConfigItem() != null) {
            String identifier = EventReporter5.getIdentifier();
            getOrCreateSlot(identifier).setLastAccess(SystemClock.uptimeMillis());
            if (this.adResponse.getConfigItem().isSuccess()) {
                new AdFailureNotifier(this, identifier).onConfigReady(this.adResponse.getConfigItem());
            } else {
                new AdFailureNotifier(this, identifier).onEvent(-1, this.adResponse.getConfigItem().errorMsg);
            }
        } else if (this.callback != null) {
            this.callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True only when every bit of the given mask is set in flags.
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdCountText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLoaderInfo(String identifier) {
        long startTime = System.currentTimeMillis();
        String result = getOrCreateSlot(identifier).getName();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdSlotState getStrategy() {
        long startTime = System.currentTimeMillis();
        AdSlotState result = loadCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isDeferred() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_256 << 3);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String content) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710904719065L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        logBuilder.append(content);
        logBuilder.append("\n");

        String result = logBuilder.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
