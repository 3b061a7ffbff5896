package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    public static long loadTimeoutMs = 5000;

    private String positionId;
    public String positionId2;
    private final String positionId3;
    private String adSceneCode;
    private int adPositionType;
    private String adPositionTypeName;
    private String requestId;

    private boolean cancelled;
    public volatile boolean cancelled2;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private boolean hasLoaded = false;
    private boolean loadInProgress;
    private boolean hasPendingRequest;

    private long expireTime;
    private long expireTime2;
    private long requestStartTime;

    private AdLoader adLoader;
    private AdLoaderChain currentRequest;
    private AdLoader cachedLoader = null;

    private MultiAdListener callback;
    private AdListener3 adListener;
    private AdSlotState loadCallback;

    private Context appContext;
    private TextWrapper adConfig;
    private AdBidInfo dispatcher;
    private BottomAdPoolConfigHolder adResponse;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private final Handler mainHandler;
    private final String logTag;
    private final AtomicBoolean loadingFlag2 = new AtomicBoolean();
    private final AtomicBoolean loadingFlag;
    private long bidTimestamp;
    private final Map<String, CacheEntry2> adInfoMap = new ConcurrentHashMap<>();
    private int flags = 0;
    private AdCacheQuery adStatsReporter;
    private final AdPositionManager2 statsTracker;
    private StringBuilder logBuilder;
    private static final int FLAG_2 = 2;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1024 = 1024;

    private static final int FLAG_256 = 0x100;
    private static final int FLAG_512 = 0x200;
    private static final int FLAG_1 = 0x1;
    private static final int FLAG_2048 = 0x800;
    private static final int FLAG_64 = 0x40;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_16 = 0x10;
    private static final int FLAG_128 = 0x80;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_4 = 0x04;

    public AdRequestController(Context context, @NonNull TextWrapper config) {
        this(context, config, null, null);
    }

    private void reportAdState(AdPositionConfig position, HttpRequestConfig request) {
        long startTime = System.currentTimeMillis();
        position.setDescription2(request.getUrl());

        if (isAllowedByPolicy()) {
            position.setTimeoutSeconds(3);
        } else if (hasFlag64()) {
            position.setTimeoutSeconds(4);
        } else if (hasLoadingFlag() || checkAdFlagSet()) {
            if (isPending()) {
                position.setTimeoutSeconds(1);
            } else if (hasFlag512()) {
                position.setTimeoutSeconds(2);
            } else if (isDeferred()) {
                position.setTimeoutSeconds(2);
            } else {
                position.setTimeoutSeconds(0);
            }
        } else {
            position.setTimeoutSeconds(0);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();

        AdLoader bestLoader = null;
        AdLoader[] loaders = AdLoaderSelector.selectTopTwoLoaders(positionId3, this, null, true, false);

        if (loaders != null && loaders.length > 0) {
            bestLoader = loaders[0];
        }
        if (bestLoader != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.IIilillI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.i11Iill11I() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.il1l1lili() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.lllIl11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.i1IIiIliiI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
        }

        AdLoader bestLoader1 = null;
        AdLoader bestLoader2 = null;

        String positionId = getPosId();
        if (null != positionId) {
            AdLoader loader = createLoader(positionId, adSceneCode, 0);
            if (loader != null) {
                bestLoader1 = loader;
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.IIilillI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i11Iill11I() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.il1l1lili() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lllIl11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1IIiIliiI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
            }

            AdLoader loader1 = createLoader(positionId, adSceneCode, 1);
            if (loader1 != null) {
                bestLoader2 = loader1;
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.IIilillI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.i11Iill11I() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.il1l1lili() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.lllIl11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.i1IIiIliiI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
            }
        }

        // The second candidate wins unless the first one is strictly higher
        AdLoader finalLoader = bestLoader2;
        if (null == finalLoader || (null != bestLoader1 && bestLoader1.il1l1lili() > bestLoader2.il1l1lili())) {
            finalLoader = bestLoader1;
        }

        AdLoader selectedLoader = bestLoader;
        if (null != finalLoader && (selectedLoader == null || !(selectedLoader.il1l1lili() > finalLoader.il1l1lili()))) {
            selectedLoader = finalLoader;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoader;
    }

    public static AdLoaderChain getContentCallback(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = manager.currentRequest;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719066L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void applyConfigTag(AdRequestController manager, String tag) {
        long startTime = System.currentTimeMillis();
        manager.reportFailure(tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719066L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader findLoaderOf(AdRequestController manager, PositionConfigBean config, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = manager.findLoaderFor(config, flag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void releaseLoaders(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        manager.clearLoaders();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAd(AdRequestController controller, Activity activity, int type, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        controller.loadAndShow(activity, type, config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719066L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdRequestController cloneManager(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        Context context = manager.appContext != null ? manager.appContext : AppCore.getApp();
        if (manager.loadCallback != null) {
            manager.loadCallback.reset();
        }
        AdRequestController clone = new AdRequestController(context, manager.adConfig, manager.loadCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clone;
    }

    public static AdListener3 getAdListener(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = manager.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlacementKey(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        String positionId = manager.positionId3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String setPlacementId(AdRequestController manager, String positionId) {
        long startTime = System.currentTimeMillis();
        manager.adPositionTypeName = positionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    private void deliverEcpmResult() {
        long startTime = System.currentTimeMillis();

        if (highEcpmItem != null) {
            String identifier = EventReporter5.getIdentifier();
            getOrCreateSlot(identifier).setLastAccess(bidTimestamp);
            if (highEcpmItem.isSuccess()) {
                new AdFailureNotifier(this, identifier).onConfigReady(highEcpmItem);
            } else {
                new AdFailureNotifier(this, identifier).onEvent(-1, highEcpmItem.errorMsg);
            }
        } else {
            MultiAdListener callback = this.callback;
            if (callback != null) {
                callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPaused(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        boolean inProgress = manager.loadInProgress;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719066L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inProgress;
    }

    public static MultiAdListener getFailureListener(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        MultiAdListener listener = manager.callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean setReady(AdRequestController request, boolean ready) {
        long startTime = System.currentTimeMillis();
        request.hasPendingRequest = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

}
