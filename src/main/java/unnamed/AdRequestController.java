/*
 * Drives loading and showing of ads for one ad position. Each public load entry point (reload,
 * resetState, markIdle and the like) clears the bits in flags, sets the bits for one mode and runs
 * finishLoad. finishLoad then reuses a cached loader, posts a bid or pool result already fetched,
 * or asks AdConfigLoader for the position config with an AdFailureNotifier as the reply handler.
 * AdFailureNotifier.onLoaded builds the loader chain held in currentRequest and arms a delayed
 * resetState on the main handler; the MultiAdListener built in setupLoader hears the chain's
 * results, checks the bid floor and clears that timer. Showing goes through loadAndShow or
 * scheduleLoad, which pick the best priced loader among the chain and several caches. Per-key slot
 * state lives in adInfoMap, loadingFlag marks a destroyed controller, and loadingFlag2 stops
 * overlapping loads; nearly every method also times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.os.SystemClock;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

public class AdRequestController implements AdPositionInfo {
    public static long loadTimeoutMs = 5000;
    /**
     * positionId holds the raw strategy value only when AdConfigManager knows it and is null
     * otherwise. positionId3 is the id resolved from that value and is fixed at construction.
     * positionId2 is the cache key chosen during a load (the placement key, or the position type
     * as text), and onAdLoaded and requestAd(String) store loaders under it.
     */
    private String positionId;    public String positionId2;    private final String positionId3;    private String adSceneCode;    private int adPositionType;    private String adPositionTypeName;    private String requestId;
    /**
     * cancelled is set once loadAndShow passes on a loader for showing; it makes resolveLoader
     * fall back to selectBestLoader when the chain yields nothing unshown, and finishLoad clears
     * it together with cancelled2. loadInProgress is set true by clearLoaders when a result
     * arrives and false once AdFailureNotifier has built a chain. hasPendingRequest turns true on
     * close and is cleared when requestAd replaces the chain.
     */
    private boolean cancelled;    public volatile boolean cancelled2;    private List<AdListener> listeners = new CopyOnWriteArrayList<>();    private boolean hasLoaded = false;    private boolean loadInProgress;    private boolean hasPendingRequest;
    private long expireTime;    private long expireTime2;    private long requestStartTime;
    /**
     * adLoader is the loader handed in by setCurrentLoader for the bit-8 path. currentRequest is
     * the loader chain for the latest request, read by every show and selection method.
     * cachedLoader is the loader most recently passed on for showing, which requestAd(String)
     * prefers when it has the same key and a higher bid.
     */
    private AdLoader adLoader;    private AdLoaderChain currentRequest;    private AdLoader cachedLoader = null;
    /**
     * callback is the MultiAdListener from setupLoader that hands results to the listeners.
     * adListener is installed by requestAd(Activity, int) so the ad is shown once the position
     * config arrives. loadCallback is the slot state; scheduleLoad replaces it when given a
     * non-null one, and destroy clears it.
     */
    private MultiAdListener callback;    private AdListener3 adListener;    private AdSlotState loadCallback;
    /**
     * dispatcher, set by setReporter, supplies the eCPM and the bid fields. adResponse, set by
     * startRequest, and highEcpmItem, set by updateItem, are results fetched in advance;
     * handleResponse and deliverEcpmResult pass them to an AdFailureNotifier instead of requesting
     * a config.
     */
    private Context appContext;    private TextWrapper adConfig;    private AdBidInfo dispatcher;    private BottomAdPoolConfigHolder adResponse;    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * loadingFlag becomes true in destroy and nothing here clears it, so isBusy2 marks a destroyed
     * controller. finishLoad's bit-1 path claims loadingFlag2 with compareAndSet, and clearLoaders
     * and onLoadFinished release it, so a second load on that path is refused while one holds it.
     * adInfoMap keeps one CacheEntry2 per key, created on demand by getOrCreateSlot, and flags is
     * the mode bit set that each entry method rebuilds from zero.
     */
    private final Handler mainHandler;    private String logTag;    private final AtomicBoolean loadingFlag2 = new AtomicBoolean();    private final AtomicBoolean loadingFlag;    private long bidTimestamp;    private final Map<String, CacheEntry2> adInfoMap = new ConcurrentHashMap<>();    private int flags = 0;    private AdCacheQuery adStatsReporter;    private final AdPositionManager2 statsTracker;    private StringBuilder logBuilder;    private static final int FLAG_2 = 2;    private static final int FLAG_8 = 8;    private static final int FLAG_1024 = 1024;
    /**
     * Bits read by the predicates: 1 isBusy, 2 hasLoadingFlag, 4 isReady and isAllowedByPolicy, 8
     * hasFlag8, 16 isLoadingInProgress, 32 checkAdFlagSet, 64 hasFlag64, 128 isBidding, 256
     * isPending, 512 hasFlag512, 1024 isInterstitial, and 2048 isDeferred, which is FLAG_256
     * shifted left by three.
     */
    private static final int FLAG_256 = 0x100;    private static final int FLAG_512 = 0x200;    private static final int FLAG_1 = 0x1;    private static final int FLAG_2048 = 0x800;    private static final int FLAG_64 = 0x40;    private static final int FLAG_32 = 0x20;    private static final int FLAG_16 = 0x10;    private static final int FLAG_128 = 0x80;    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});    private static final int FLAG_4 = 0x04;
    /**
     * Delegates to the four-argument constructor with no slot state and no outside listener.
     */
    public AdRequestController(Context context, @NonNull TextWrapper config) {
        this(context, config, null, null);
    }
    /**
     * Stamps the request URL onto the report and picks a timeout in seconds from the mode bits,
     * where the first match wins. Bit 4 gives 3 and bit 64 gives 4. With bit 2 or 32 set, bit 256
     * gives 1, bit 512 or 2048 gives 2, and otherwise the result is 0; any other mode also gives
     * 0. For example, markIdle leaves flags 512|2: bit 2 enters the inner branch, bit 256 is
     * clear, and bit 512 yields 2.
     */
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
        // The print runs only when the measured span exceeds the fixed constant; it neither
        // returns early nor changes state, and the same tail closes almost every method below.
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Chooses the loader to show from three sources: the first loader of
     * ItemQuery.selectTopTwoLoaders for positionId3, and the loaders the cache query builds for
     * slots 0 and 1. The slot loaders are tried only when getPosId is non-null. The slot pair is
     * reduced to one loader, which then replaces the ItemQuery pick unless the pick bids strictly
     * more. Trace: a pick at 5 with both slots at 3 selects slot 1 from the pair, and 5 > 3 keeps
     * the pick. The result is null only when all three are null.
     */
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();

        AdLoader bestLoader = null;
        // Only index 0 is used; a null or empty array leaves the pick null.
        AdLoader[] loaders = ItemQuery.selectTopTwoLoaders(positionId3, this, null, true, false);

        if (loaders != null && loaders.length > 0) {
            bestLoader = loaders[0];
        }
        if (bestLoader != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isHighPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
        }

        AdLoader bestLoader1 = null;
        AdLoader bestLoader2 = null;

        String positionId = getPosId();
        if (null != positionId) {
            // createLoader goes through getConfig, so this first call may create the cache query,
            // keyed by whatever positionId2 holds at that moment.
            AdLoader loader = createLoader(positionId, adSceneCode, 0);
            if (loader != null) {
                bestLoader1 = loader;
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isHighPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
            }

            AdLoader loader1 = createLoader(positionId, adSceneCode, 1);
            if (loader1 != null) {
                bestLoader2 = loader1;
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.isHighPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
            }
        }

        // The second candidate wins unless the first one is strictly higher
        AdLoader finalLoader = bestLoader2;
        if (null == finalLoader || (null != bestLoader1 && bestLoader1.getEcpm() > bestLoader2.getEcpm())) {
            finalLoader = bestLoader1;
        }

        // A tie between the ItemQuery pick and the slot winner goes to the slot winner, because
        // the pick is kept only when strictly higher; for example, 3 against 3 selects the slot
        // loader.
        AdLoader selectedLoader = bestLoader;
        if (null != finalLoader && (selectedLoader == null || !(selectedLoader.getEcpm() > finalLoader.getEcpm()))) {
            selectedLoader = finalLoader;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoader;
    }
    /**
     * This static helper and the others up to setReady read or write a private member of the given
     * controller for AdFailureNotifier, SessionReleaser and the listener from setupLoader. Apart
     * from the timing trace they add no logic, except cloneManager.
     */
    public static AdLoaderChain getContentCallback(AdRequestController manager) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = manager.currentRequest;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719066L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Names the slot for the tag by the shape of the current chain, as reportFailure works it out.
     */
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
    /**
     * Used by the result callbacks; clearing the handler here also cancels the delayed resetState
     * armed by AdFailureNotifier.onLoaded.
     */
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
    /**
     * Builds a fresh controller for the same strategy and slot state. The context falls back to
     * the application when destroy has already cleared appContext, and the slot state is reset
     * first. The clone starts with zero flags and no outside listener, so it shows nothing until
     * one of its entry methods runs.
     */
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
    /**
     * Stores the value into adPositionTypeName and returns it; AdFailureNotifier passes the
     * config's position type name here.
     */
    public static String setPlacementId(AdRequestController manager, String positionId) {
        long startTime = System.currentTimeMillis();
        manager.adPositionTypeName = positionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }
    /**
     * Runs on the main thread after an updateItem load. With a high-eCPM item, the slot for a
     * fresh identifier gets bidTimestamp as its last access. The item then goes to an
     * AdFailureNotifier as a loaded config, or is reported as failure -1 with its error text. With
     * no item, callback hears a failure directly.
     */
    private void deliverEcpmResult() {
        long startTime = System.currentTimeMillis();

        if (highEcpmItem != null) {
            String identifier = EventReporter5.getIdentifier();
            getOrCreateSlot(identifier).setLastAccess(bidTimestamp);
            if (highEcpmItem.isSuccess()) {
                new AdFailureNotifier(this, identifier).onLoaded(highEcpmItem);
            } else {
                new AdFailureNotifier(this, identifier).onFailed(-1, highEcpmItem.errorMsg);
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
    /**
     * Returns loadInProgress; SessionReleaser.isReady reports this value.
     */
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
    /**
     * Called from onAdClosed with true; requestAd reads the flag before replacing the chain.
     */
    public static boolean setReady(AdRequestController request, boolean ready) {
        long startTime = System.currentTimeMillis();
        request.hasPendingRequest = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904719065L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
    private TextWrapper adConfig2;
    private static final int CACHE_CAPACITY_SMALL = 512;
    private static final int BUFFER_SIZE_LARGE = 1024;
    /**
     * reset() ORs this constant into flags, where its value 2 is the bit hasLoadingFlag tests.
     */
    private static final int MAX_RETRY_COUNT = 2;
        /**
         * Starts a load from a loader already held, which is the bit-8 path. CacheSettings carries
         * this controller, the resolved id, callback, the context, the slot state, and the
         * config's strategy id and type. AdChainLoader3.createAndLoad returns the chain that
         * replaces currentRequest. The key is the loader's own config key, whereas
         * loadAdWithCacheKey takes one from its caller. The page count is 0 for a loader with no
         * chain steps and 1 otherwise, so a chain count of 3 still gives 1.
         */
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
        settings.setKey(loader.getConfigKey());

        // Assigned before the strategy is applied, so later readers see the new chain; the
        // getSourceName call below reads it and throws if createAndLoad returned null.
        this.currentRequest = AdChainLoader3.createAndLoad(settings, loader);
        // appendLog keeps these lines only in a debug build.
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChainCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadTime());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        // This path applies the default strategy, while loadAdWithCacheKey applies the auto
        // strategy.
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
        // Beyond the shared setup, this marks the loader's provider as loaded. If that provider
        // has neither bit 4 nor bit 64, the loader's config gets one of two subtitles depending on
        // whether the bean is a local-cache config. With bit 64 set, module and position names are
        // copied from the bean instead. Bit 4 alone leaves the loader's config untouched.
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

            // The provider can be a different controller from this one; its flags choose the
            // branch, not this controller's.
            AdRequestController requestController = loader.getProvider();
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
        // Unlike loadAdWithLoader, this path also marks this controller as loaded, which isReady2
        // reports.
        hasLoaded = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChainCount());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadTime());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        statsTracker.applyAutoStrategy(configBean);
            this.currentRequest.getSourceName();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719065L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
        /**
         * Entry used by AdFailureNotifier to build the chain through the private requestAd(String,
         * PositionConfigBean).
         */
        public static void loadWithTiming(AdRequestController controller, String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
            controller.requestAd(key, bean);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719066L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
        /**
         * Looks for a ready loader in three caches and returns the one with the highest eCPM, or
         * null. The record factory is asked only when the slot state's strategy isn't ready and
         * AdPreloadManager2 allows the position, and a miss there starts a preload. The clock
         * cache is always asked, and the registry only when the bean enables caching. The boolean
         * parameter shadows the hasLoaded field: false marks the winner used, true leaves it as
         * is.
         */
        private AdLoader findLoaderFor(PositionConfigBean bean, boolean hasLoaded) {
        long startTime = System.currentTimeMillis();
        String positionId = this.getPlacementKey();
        // getCountString and getPriorityString both return adPositionType as text, so PositionId
        // and cachedKey are equal; with type 3 both are "3".
        String PositionId = this.getCountString();
        String cachedKey = this.getPriorityString();

        boolean strategyReady = false;
        if (this.getStrategy() != null && this.getStrategy().getReady()) {
            strategyReady = true;
        }

        AdLoader loader5 = null;
        if (strategyReady == false && AdPreloadManager2.getInstance().checkPositionAllowed(this.positionId3, bean)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            loader5 = AdCache.getRecordFactory().getCachedLoader(PositionId, false);
            if (loader5 != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader5.getSourceName());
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

        AdLoader clock2 = AdCache.getClock().obtainLoader(cachedKey, this.getPositionId(), this.getCachedKey(), false);

        boolean has = AdCache.getClock().isAdAvailable(positionId, cachedKey);

        if (clock2 != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clock2.getSourceName());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clock2.getEcpm());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader localLoader = null;
        if (bean.isEnableCache()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            localLoader = AdCache.getRegistry().loadAd(positionId);
               if (localLoader != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceName());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getEcpm());
               } else {
                 AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
            } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 三个来源中选出较优的广告
        AdLoader clock = this.pickBetterLoader(localLoader, this.pickBetterLoader(loader5, clock2));

        // Even a clock loader that was found is dropped when the other two sources are empty and
        // isAdAvailable says no. For example, loader5 and localLoader null with clock2 present but
        // unavailable gives null.
        if (loader5 == null && localLoader == null && !has) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clock = null;
        }

        // pickBetterLoader keeps its first argument on ties, so at equal eCPM the registry loader
        // beats the other two and loader5 beats clock2.
        if (clock != null) {
            if (loader5 != null && !(clock == loader5)) {
                // 当前对象未被选中时，记录自身的 ecpm 和胜出广告的 ecpm
                loader5.getAdPosConfig().setOpacity(loader5.getEcpm());

                double bestEcpm = clock.getEcpm();
                loader5.getAdPosConfig().setSampleRate(bestEcpm);
            }

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + clock.getSourceName() );
            if (!hasLoaded) {
                clock.markUsed();
            }
            // positionId2 follows the cache the winner came from, and onAdLoaded and saveConfig
            // store loaders under it later. A primary loader gets the type text used by the record
            // factory, a secondary one gets the clock key (the same text), and any other gets the
            // placement key.
            if (clock.isPrimary()) {
                this.positionId2 = PositionId;
            }

            else if (clock.isSecondary()) {
                this.positionId2 = cachedKey;
            }

            else this.positionId2 = positionId;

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
        /**
         * ORs bits into flags without clearing any; entry methods call prepareLoad first so each
         * load starts from an empty set. For example, flags 2 plus addFlag(128) gives 130.
         */
        private void addFlag(int flag) {
        long startTime = System.currentTimeMillis();
            this.flags = flag | this.flags;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710904719065L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }    private String vAdPosId;
    /**
     * Releases the overlap guard and, if loadInProgress is still false, tells AdLoadQueue that
     * this request failed; it is reached through notifyLoadFinished.
     */
    private void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        loadingFlag2.compareAndSet(true, false);
        if (!loadInProgress) {
            AdLoadQueue.getInstance().failRequest(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static String getLogTag(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Moves handleResponse onto the main thread; finishLoad calls it from an AsyncExecutor task on
     * the bit-1024 path.
     */
    private void postLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> handleResponse());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void callLoadAdWithLoader(AdRequestController controller, PositionConfigBean adData, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAdWithLoader(adData, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void callHandleEvent(AdRequestController controller, ItemInfo event) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.handleEvent(event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Asks the stats tracker to run its load step, then, while the overlap guard is still held,
     * records an event with code 500 through handleEvent.
     */
    private void scheduleTimeoutCheck(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        statsTracker.performLoad(this);
        if (loadingFlag2.get()) {
            handleEvent(new ItemInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds the report sent with code 701 and the current session when a show found nothing to
     * use. Slot-state fields are filled only when a slot state exists. A null config falls back to
     * the cached config for positionId3, and if that is also null only the slot-state fields go
     * out. The show type passed as adsrc is stored as text, so -1 becomes "-1".
     */
    private void reportAdRequest(PositionConfigBean adData, int adsrc) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adRequest = new AdPositionConfig();
        if (loadCallback != null) {
            adRequest.setContainerPlacementId(loadCallback.getPlacementId());
            adRequest.setPositionId(positionId3);
            adRequest.setToken2(loadCallback.getPlacementId());
            adRequest.setPayload(loadCallback.getExtras());
        }

        if (adData == null) {
            adData = AdConfigCache.getCachedPositionConfig(positionId3);
        }

        if (adData != null) {
            adRequest.setCpAdPosId(adData.getCpAdPosId());
            adRequest.setVAdPosId(adData.getVAdPosId());
            adRequest.setVAdPosName(adData.getVadPosName());
            adRequest.setAdPosName(adData.getAdPosName());
            adRequest.setAdPositionType(adData.getAdPositionType());
            adRequest.setAdPositionTypeName(adData.getAdPositionTypeName());
            adRequest.setPath2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequest.setRegion2(String.valueOf(adsrc));
            adRequest.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequest.setLabel2(adData.getStgId());
            adRequest.setName(adData.getStgName());
            adRequest.setHeading(adData.getCrowdId());
            adRequest.setUserAgent(adData.getModuleId());
            adRequest.setModuleName(adData.getModuleName());
            adRequest.setLimit(adData.getEcpmLimit());
            adRequest.setSceneCode(adSceneCode);
        }

        EventReporter5.reportResponse(adRequest,getSession(),701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Classifies the chain and stores the result as the name of the slot for msg, which
     * getLoaderInfo later returns. It walks currentRequest and its parents, noting whether any
     * step has fewer than two loaders and whether any has two or more, and stops once both are
     * seen. The four outcomes split on whether a multi-loader step exists and whether the head is
     * an AdLoadController. Steps with 1, 3 and 1 loaders stop at the second step with multiLoader
     * true; a null chain counts as single-loader.
     */
    private void reportFailure(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean adRequest = (currentRequest instanceof AdLoadController);
        boolean multiLoader = false;
        boolean singleLoader = false;
        for (AdLoaderChain req = currentRequest; req != null; req = req.getParent()) {
            int loaderCount = req.countLoaders();
            if (loaderCount < 2) {
                singleLoader = true;
            } else {
                multiLoader = true;
            }
            if (singleLoader && multiLoader) {
                break;
            }
        }
        String msgType;
        if (multiLoader) {
            if (adRequest) {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (adRequest) {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        getOrCreateSlot(msg).setName(msgType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int BATCH_SIZE = 8;
    public static String getVAdPosId(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPosId = controller.vAdPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }
    public static AdSlotState getLoadCallback(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState loadCallback = controller.loadCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }
    public static int setAdPositionType(AdRequestController controller, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.adPositionType = adPositionType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }
    /**
     * Main-thread half of scheduleLoad. It is skipped after destroy or when there is no chain.
     * Otherwise it records the show with the stats tracker and the reporter, and asks the chain to
     * show with the int given to scheduleLoad, which is -1 from prefetchAd and from
     * showAd(Activity, AdSlotState).
     */
    private void showAd2(Activity activity, int containerId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBusy2()) {
            if (currentRequest != null) {
                statsTracker.requestLoad(this, positionId3, currentRequest.getAdId());
                EventReporter5.reportPair(positionId3, currentRequest.getAdId());
                currentRequest.showAd(activity, containerId);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void clearStateFlags(int flags1) {
        long currentTimeMillis = System.currentTimeMillis();
        flags &= ~flags1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static AdLoader getAdLoader(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = controller.adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }    @Deprecated
    public static final String DEPRECATED_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});    private long requestStartUptime;    private AdRequestState requestState;    private AdLoadRecord loadRecord;
    /**
     * 完成加载过程
     * <p>
     * 执行广告加载的实际工作，包括缓存检查、配置获取和加载器分配
     * </p>
     */
    private void finishLoad() {
        // The checks run in a fixed order and the first match returns: not initialized, destroyed,
        // position on the closed list, bit 64, bit 1024, the bit-1 path, bit 8, bit 128, and
        // finally the remote config request. Earlier modes take precedence over later ones. For
        // example, resetState's 2|128 skips everything down to the bidding step, and with no
        // cached loader passing there it falls through to the config request.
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

        // Both cancel flags are cleared for every load that gets this far, so resolveLoader stops
        // falling back to selectBestLoader until the next show.
        cancelled2 = false;
        cancelled = false;
        AdConfig5 config = AdConfigCache.loadSourceStats();
        List<String> blacklist = null;
        if (config != null) blacklist = config.closePositionList;
        // A missing stats config or an empty list leaves the position open.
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

        // The stats tracker is reset before any branch below, so each load's reports start fresh;
        // the exits above leave the previous stats in place.
        statsTracker.reset();

        int bidType = 0;
        // Bit 64 (updateItem) and bit 1024 (startRequest) already carry a fetched result, so these
        // paths only hand it to an AdFailureNotifier on the main thread. They return before
        // requestStartUptime is taken, so the chain built later counts its request time from an
        // earlier load, or from zero if none ran.
        boolean isLoading = hasFlag64();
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

        // Read by requestAd when the chain is built, which uses it to compute the time since this
        // load began.
        requestStartUptime = SystemClock.uptimeMillis();
        PositionConfigBean posConfig = AdConfigCache.getCachedPositionConfig(positionId3);
        if (null != posConfig) {
            bidType = posConfig.getBidStrategyType();
        }
        String loadMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debugChunkedShort(logTag, loadMessage + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType);

        // The identifier keys this load's slot in adInfoMap and is also kept as adSceneCode, which
        // selectBestLoader logs and loadAndShow reports.
        final String identifier = EventReporter5.getIdentifier();
        adSceneCode = identifier;

        // The bit-1 path (reloadAd) tries, in order, the load queue, a loader still held by the
        // chain, and a cached loader. It falls through to the later branches only when none of
        // these returns.
        boolean highEcpmMode = isBusy();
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
                    // A true answer means the queue took the request, so nothing more is done
                    // here; loadingFlag2 is not claimed on this route.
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

            // Claims the overlap guard; if a load already holds it, this call gives up.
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

            // If some chain step hasn't finished, the chain's current loader is checked. A loader
            // that isn't ready, clears the eCPM floor and has no valid cache entry makes this call
            // report onAdLoaded and stop. The callback's onAdLoaded then releases the guard
            // through clearLoaders.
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
            // The strategy's placement id, or null without a slot state, goes to the stats tracker
            // before the cache lookup.
            statsTracker.onStrategyReady(strategyPlacementId);

            if (null != posConfig) {
                vAdPosId = posConfig.getVAdPosId();
                adPositionType = posConfig.getAdPositionType();
                adPositionTypeName = posConfig.getAdPositionTypeName();
                // A cached loader that clears the floor is loaded straight into a new chain under
                // this load's identifier. A config request with no reply handler is also sent
                // unless DataRecord.isKindOne accepts the bid type.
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

        // With bit 8 (setCurrentLoader) and a cached config, this step always returns, even with
        // no loader held, so the config request is never reached; without a cached config it falls
        // through.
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

        // Bit 128 (resetState, which the chain timeout also runs) reports success only when a
        // cached loader clears the floor. It builds no chain, and otherwise falls through to the
        // config request.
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

        // The slot's last access is set to now. AdFailureNotifier.onFailed measures elapsed time
        // from it, and onLoaded uses it as the start time of its start report.
        CacheEntry2 cache_obj = getOrCreateSlot(identifier);
        cache_obj.setLastAccess(SystemClock.uptimeMillis());

        // The AdFailureNotifier for this identifier receives the reply through onLoaded or
        // onFailed. The enabled flag is true only when a slot state exists and reports itself
        // closed.
        DataRecord.RecordBuilder param_builder = DataRecord.builder().setLabel(positionId).setDescription(positionId3).setName(identifier).setWeight(getEcpm()).setCount(getLoaderStatusCode()).setState(bidType).setSettings(new AdFailureNotifier(this, identifier));
        boolean tempForceLoad = null != loadCallback && loadCallback.getClosed();
        DataRecord dataRecord = param_builder.setEnabled(tempForceLoad).build();
        AdConfigLoader.getInstance(this.appContext).loadPositionConfig(dataRecord);

        long method_end_time = System.currentTimeMillis();
        long execution_time = method_end_time - method_start_time;
        if (execution_time > 1710904719065L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }    private AdRequestCallback requestCallback;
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
        adLoader.release();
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
        // Afterwards isBusy2 is true, and finishLoad, loadAndShow, showAd2, requestAd(Activity,
        // int) and both AdFailureNotifier callbacks stop early. The callback's delegate is
        // detached first. A chain loader is reset and released only when AdLoadQueue allows it and
        // the loader has been shown; an unshown one is left alone. The context and slot state are
        // dropped last, which is why cloneManager falls back to the application context.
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
        // Reached through releaseLoaders when a result arrives. handler and mainHandler are the
        // same object, so removing everything here also drops the delayed resetState armed by
        // AdFailureNotifier.onLoaded. Setting loadInProgress to true lets loadAndShow show the
        // chain's loader directly.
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
        // A tie keeps the first argument, so 2.0 against 2.0 returns adLoader; both null gives
        // null.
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
        // Passes the event to the stats tracker together with the chain's current loader, which
        // may be null.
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
        // Zero flags mean no entry method has set a bit yet, so nothing is shown. When
        // loadInProgress is true and the chain has a loader, that loader is remembered in
        // cachedLoader and shown through the posted showAd2 path. Otherwise the best priced loader
        // from the caches is chosen. If it is missing, already shown or under the floor, a 701
        // report and an onAdInfo with code 701 replace the show.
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
        // cancelled is set so that later resolveLoader calls fall back to selectBestLoader once
        // the chain yields nothing unshown.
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
                callback.onAdInfo(itemInfo);
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdStyle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isReusable()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneCode);
            // A reusable loader is rebuilt for this activity and scene, and tied to the chain when
            // one exists. The copy can be null, which leads to the failure report below.
            if (bestLoader.isReusable()) {
                bestLoader = bestLoader.reuse(activity, this, loadCallback, adSceneCode, callback);
                if (bestLoader != null && currentRequest != null) {
                    bestLoader.setChain(currentRequest);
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
                bestLoader.show(activity, i);
                // The slot looked up here is keyed by the chain's ad id, or by the scene code when
                // there is no chain. A dirty slot triggers dispatchLoad, which re-links
                // cachedLoader to the chain and copies its position id.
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
                    callback.onAdInfo(itemInfo2);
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
     * @param adPosId             广告位置ID
     * @return 广告位置ID
     */
    public static String setVAdPosId(AdRequestController adRequestController, String adPosId) {
        long start = System.currentTimeMillis();
        adRequestController.vAdPosId = adPosId;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId;
    }
    /**
     * 将flags重置为0
     */
    private void prepareLoad() {
        long start = System.currentTimeMillis();
        // Every load entry method calls this before adding its bits, so modes don't carry over
        // between calls; the bit 16 added by markNewRequest lasts only until the next entry
        // method.
        flags = 0;
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1710904719065L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Ties cachedLoader to the current chain and copies the position id from its config into its
     * positionId field. If either cachedLoader or the chain is missing, it only logs.
     */
    private void dispatchLoad(PositionConfigBean bean) {
        long methodStart = System.currentTimeMillis();
        if (cachedLoader != null && currentRequest != null) {
            cachedLoader.setChain(currentRequest);
            if (cachedLoader.getPositionConfig() != null) {
                cachedLoader.positionId = cachedLoader.getPositionConfig().getAdPositionID();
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
    /**
     * Builds a new loader chain, but only when the bean has an ad config or a bid strategy;
     * otherwise currentRequest is left as it was. An existing chain is released first, and in a
     * debug build a toast warns when its loader never loaded and no close was seen. The chain is
     * marked bidding when any of bits 2, 4, 32, 64 or 1024 is set. Its request time is uptime
     * since requestStartUptime, so a start at 10000 ms and now at 10450 ms gives 450.
     */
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
                // hasPendingRequest belongs to the chain being released, so it is cleared along
                // with that chain.
                hasPendingRequest = false;
                currentRequest.release();
            }
            long timeSinceStart = SystemClock.uptimeMillis() - requestStartUptime;
            boolean shouldUseDeferred = hasLoadingFlag() || isAllowedByPolicy() || checkAdFlagSet() || hasFlag64() || isInterstitial();

            AdChainBuilder.LoadParams loadParams = new AdChainBuilder.LoadParams();
            loadParams.positionKey = scenePos;
            loadParams.adScene = positionId;
            // adScene gets the raw positionId, which is null when AdConfigManager didn't know the
            // strategy value.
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
    /**
     * Runs on an AsyncExecutor thread from finishLoad's bit-64 path and moves delivery onto the
     * main thread.
     */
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
    /**
     * Main-thread delivery for startRequest. The slot for a fresh identifier gets the current
     * uptime as its start. A success item from the bottom pool goes to an AdFailureNotifier as a
     * loaded config, and any other item is read as an error item and reported as failure -1 with
     * its message. A missing response or item reports a failure to callback.
     */
    private void handleResponse() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.adResponse != null && this.adResponse.getConfigItem() != null) {
            String identifier = EventReporter5.getIdentifier();
            getOrCreateSlot(identifier).setLastAccess(SystemClock.uptimeMillis());
            if (this.adResponse.getConfigItem() instanceof BottomAdPoolConfig.SuccessPositionConfigItem) {
                new AdFailureNotifier(this, identifier).onLoaded(this.adResponse.getConfigItem());
            } else {
                new AdFailureNotifier(this, identifier).onFailed(-1, ((BottomAdPoolConfig.ErrorPositionConfigItem) this.adResponse.getConfigItem()).errorMsg);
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
        // For example, flags 130 tested against mask 128 gives true, and against mask 136 gives
        // false.
        boolean result = (flags & flag) == flag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Tests bit 4, which setReporter sets; isAllowedByPolicy reads the same bit.
     */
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
    /**
     * The position type as text. getCountString and getPriorityString return the same value, and
     * each serves as a cache key elsewhere.
     */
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
    /**
     * Returns the chain classification that reportFailure stored for this key; an unknown key gets
     * a new slot first.
     */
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
    /**
     * Returns the slot state itself; findLoaderFor and finishLoad read its ready flag and
     * placement id.
     */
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
    /**
     * FLAG_256 << 3 is 2048, the bit resetAndLoad sets.
     */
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
    /**
     * Outside debug builds nothing is kept and a fixed text is returned. In a debug build each
     * call adds one line and returns the whole log so far, which getLogText also returns.
     */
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
    /**
     * Bit 1, set by reloadAd. It selects the queue-and-cache path in finishLoad and
     * AdFailureNotifier.onLoaded, and turns on diagnostics in the callback.
     */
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
    /**
     * 获取当前广告位配置（不存在则创建）
     *
     * @return 广告位配置
     */
    public AdCacheQuery getConfig() {
        // Created on the first call and kept afterwards. The kind (record for bit 64, settings for
        // bit 1024, registry otherwise) and the key positionId2 are fixed by the mode and key at
        // that moment, so a later change of mode or key does not replace it.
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
        // A new slot takes its closed state from AdConfigManager for this controller's resolved
        // position, whatever the key. Keys are load identifiers, ad ids or event keys, so one
        // controller gathers many slots, and none is removed here. A null key makes the
        // ConcurrentHashMap throw.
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
        // Hands the cache query to the cache that matches the current mode, using the same bit
        // tests as getConfig; requestAd(String) calls this with positionId2 after every request.
        long startTime = System.currentTimeMillis();
        AdCacheQuery cacheQuery = getConfig();
        if (hasFlag64()) {
            AdCache.getRecordFactory().cacheQueryResults(positionId, cacheQuery);
        } else if (isInterstitial()) {
            AdCache.getSettings().addLoadersFrom(positionId, cacheQuery);
        } else {
            AdCache.getRegistry().pruneLoaders(positionId, cacheQuery);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1710904719065L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The same list instance is passed to the MultiAdListener in setupLoader; being copy-on-write,
     * it can be changed from any thread without disturbing an iteration in progress.
     */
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
    /**
     * Null until setReporter supplies a dispatcher; the value becomes the weight of config
     * requests and reports.
     */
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
    /**
     * Bit 256, set by reset and resetLoaders.
     */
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
    /**
     * Returns the slot's closed state, which a new slot takes from AdConfigManager.shouldShowAd.
     */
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
    /**
     * Mode 2048|2 skips finishLoad's bit-1, bit-8 and bit-128 steps and goes to the config
     * request. The chain is built as bidding, reportAdState gives a 2-second timeout, and
     * getLoaderStatusCode gives 7.
     */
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
    /**
     * Mode 2 alone goes straight to the config request with a bidding chain; reportAdState gives
     * timeout 0, and getLoaderStatusCode gives -1.
     */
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
    /**
     * Reads the slot's dirty mark; requestAd(String) skips a slot so marked, and loadAndShow
     * re-links the cached loader on it.
     */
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
    /**
     * Bit 1024, set by startRequest.
     */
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
        // Mode 1 selects finishLoad's queue-and-cache path. A chain built later is not bidding,
        // since none of bits 2, 4, 32, 64 or 1024 is set.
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
        // Posts the show to the main thread and leaves the slot state unchanged.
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
        // Copies a placement selection into the slot's report config, and leaves a slot without
        // one as it is. The level ends as the config's rank when that is positive and 2 otherwise,
        // so rank 0 gives 2 and rank 5 gives 5. The strategy level and code are set only when the
        // selection carries an entry.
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
            Catalog.Section strategyEntity = groupParam.entry;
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
    /**
     * Bit 128, set by resetState.
     */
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
        // Replaces callback with a MultiAdListener that does this controller's bookkeeping before
        // passing each event on. The constructor calls this before statsTracker and loadingFlag
        // are assigned, so its methods must not fire during construction.
        this.callback = new MultiAdListener(sourceListener, listeners) {
            // Runs on the main thread after a dismissal and asks the stats tracker to load at once
            // with the chain's current loader.
            private void loadOnMain() {
                long startTime = System.currentTimeMillis();
                AdRequestController.getStatReporter(AdRequestController.this)
                        .loadImmediately(AdRequestController.this, AdRequestController.this.resolveLoader());
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                // Logs the dismissal for diagnostics, queues loadOnMain, then passes the event on.
                long startTime = System.currentTimeMillis();
                AdDiagnostics.logMessage(AdRequestController.getPlacementKey(AdRequestController.this));
                ThreadHelper.postToMain(this::loadOnMain);
                super.onAdDismissed();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdInfo(ItemInfo tracker) {
                // Every info event is reported to the stats tracker through handleEvent before the
                // listeners receive it.
                long startTime = System.currentTimeMillis();
                AdDiagnostics.logAdInfo(AdRequestController.getPlacementKey(AdRequestController.this), tracker);
                AdRequestController.callHandleEvent(AdRequestController.this, tracker);
                super.onAdInfo(tracker);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1710904719063L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                // A close sets hasPendingRequest, which silences the debug warning when requestAd
                // next replaces the chain.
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
                // Any failure clears pending timers and the overlap guard through releaseLoaders,
                // so the resetState timeout armed for the chain never runs. One particular reason
                // also sets cancelled2.
                long startTime = System.currentTimeMillis();
                AppLog.debugChunkedShort(AdRequestController.getLogTag(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                // A bidding loader under the floor turns this into a failure, so listeners hear
                // onAdFailed instead. Otherwise the timers and the guard are cleared and the
                // listeners are told. If the controller was destroyed meanwhile and the loader is
                // unshown, unreleased and has a non-zero expiry, it is stored under positionId2,
                // in the record factory for bit 64 and in the registry otherwise.
                final AdLoader currentLoader = AdRequestController.this.resolveLoader();
                AppLog.debugChunkedShort(AdRequestController.getLogTag(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getPriority() : -1));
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
                if (AdRequestController.this.isBusy2() && currentLoader != null && !currentLoader.isShown() && !currentLoader.released && currentLoader.expireSeconds != 0) {
                    if (AdRequestController.this.hasFlag64()) {
                        AdCache.getRecordFactory().put(AdRequestController.this.positionId2, currentLoader);
                    } else {
                        AdCache.getRegistry().putLoader(AdRequestController.this.positionId2, currentLoader);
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
    }    private final Handler handler;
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
    /**
     * Mode 2|128, also run by the delayed timeout from AdFailureNotifier.onLoaded. finishLoad
     * tries cached loaders in the bidding step and otherwise requests the config again.
     */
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
    /**
     * Returns adSceneCode, the identifier of the latest load that reached finishLoad's scene step.
     */
    public String getSourceName() {
        long t = System.currentTimeMillis();
        String r = adSceneCode;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * Runs destroy on the main thread through ThreadHelper.
     */
    public void startLoadTask() {
        long t = System.currentTimeMillis();
        ThreadHelper.runOnMain(this::destroy, false);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The resolved position id, fixed at construction.
     */
    public String getPositionId() {
        long t = System.currentTimeMillis();
        String r = positionId3;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * True only when a chain exists, the chain can load, and its current loader isn't a bidding
     * loader under the floor. A null loader passes, since isBelowEcpmLimit returns false for it.
     */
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
        // Raises the slot's weight by one; getSlotWeight reads it back and requestAd(String)
        // reports it.
        long t = System.currentTimeMillis();
        CacheEntry2 entry = getOrCreateSlot(adCode);
        entry.setWeight(entry.getWeight() + 1);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Bit 2, set by resetAndLoad, reload, resetState, markIdle and reset.
     */
    public boolean hasLoadingFlag() {
        long t = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_2);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * True after destroy; the load and show paths check it and stop.
     */
    public boolean isBusy2() {
        long t = System.currentTimeMillis();
        boolean r = loadingFlag.get();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * The loader last passed on for showing; ResultChecker treats a non-null value as an answer
     * already in hand.
     */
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
        AbstractUrlHandler r = loader != null ? loader.getSource() : null;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * hasLoaded is set by loadAdWithCacheKey, both on this controller and on the loader's
     * provider.
     */
    public boolean isReady2() {
        long t = System.currentTimeMillis();
        boolean r = hasLoaded;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * Mode 512|32 builds a bidding chain (bit 32); getLoaderStatusCode gives 5, and reportAdState
     * gives a 2-second timeout.
     */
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
        // Copies seven fields from the loader's config into the slot's config; a slot without a
        // config is left unchanged.
        CacheEntry2 entry = getOrCreateSlot(adCode);
        AdPositionConfig src = loader.getAdPosConfig();
        AdPositionConfig dst = entry.getHandle();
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
        // For example, a head whose parents are B and then C counts 3, and no chain counts 0;
        // AdFailureNotifier multiplies the chain timeout by this count.
        int count = 0;
        AdLoaderChain controller = currentRequest;
        // a bid controller counts its waterfall; with none (bid items only) it is the one step itself
        if (controller instanceof AdLoadController && ((AdLoadController) controller).getDelegate() != null) {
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
    /**
     * Runs the timeout check with the chain's current loader.
     */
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
    /**
     * Bit 512, set by clearFlags and markIdle.
     */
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
        // With a cached config the ad is shown at once through loadAndShow. Without one,
        // adListener is installed: AdFailureNotifier.onLoaded shows the ad when the config
        // arrives, and onFailed forwards the code and message as an info event. If loadInProgress
        // is already true, the listener fails at once with 701.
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
                public void onLoaded(PositionConfigBean data) {
                    long t = System.currentTimeMillis();
                    AdRequestController.showAd(AdRequestController.this, activity, position, data);
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1710904719063L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    long t = System.currentTimeMillis();
                    if (AdRequestController.getFailureListener(AdRequestController.this) != null) {
                        ItemInfo result = new ItemInfo();
                        result.setCode(code);
                        result.setLabel(message);
                        AdRequestController.getFailureListener(AdRequestController.this).onAdInfo(result);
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
                adListener.onFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        // Mode 4, with the dispatcher stored before finishLoad runs so this load has the bid
        // fields and eCPM; reportAdState gives 3 seconds and getLoaderStatusCode gives 2.
        prepareLoad();
        addFlag(FLAG_4);
        this.dispatcher = dispatcher;
        finishLoad();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Mode 512|2 builds a bidding chain; reportAdState gives a 2-second timeout and
     * getLoaderStatusCode gives 5.
     */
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
    /**
     * For example, flags 130 gives "10000010"; the reports carry this text.
     */
    public String getFlagsBinary() {
        long t = System.currentTimeMillis();
        String r = Integer.toBinaryString(flags);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * Bit 64, set by updateItem.
     */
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
        // Asks the chain to take the candidate loader; the answer is false when no chain exists.
        if (currentRequest == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1710904719065L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean r = currentRequest.tryFill(sub);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * Goes through getConfig, so the first call fixes the cache-query kind and key.
     */
    public AdLoader createLoader(String positionId, String sceneCode, int slot) {
        long t = System.currentTimeMillis();
        AdLoader r = getConfig().createLoader(positionId, sceneCode, slot);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * Returns whatever the stats tracker's logElapsed gives for the key.
     */
    public long getCacheTime(String adCode) {
        long t = System.currentTimeMillis();
        long r = statsTracker.logElapsed(adCode);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    /**
     * Bit 8, set by setCurrentLoader.
     */
    public boolean hasFlag8() {
        long t = System.currentTimeMillis();
        boolean r = hasFlag(8);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1710904719065L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }    private AdLoaderChain loaderChain;
    /**
     * 请求广告
     */
    public void startRequest(BottomAdPoolConfigHolder adResponse) {
        long e2 = System.currentTimeMillis();
        // Mode 1024, with the pool response stored first so that the postLoadTask started by
        // finishLoad finds it. The chain built later is bidding, and reports use the 1024 tags.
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
        // 1 << 2 is 4, the bit setReporter sets. It selects the bid-winner fields in
        // requestAd(String) and the 3-second timeout in reportAdState.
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
     * @param adKey 广告位key
     */
    public synchronized void requestAd(String adKey) {
        long e2 = System.currentTimeMillis();
        // Records a fill for the slot of adKey and is synchronized on this controller. A slot
        // already marked dirty is only logged. Otherwise the fill is reported for the winning
        // loader, or, when there is none, for the slot's own config. Both branches mark the slot
        // consumed and commit loaderChain if a refresh was pending; afterwards the cache query is
        // saved under positionId2. The slot must carry a config, because its fields are read
        // before any check.
        CacheEntry2 slot = getOrCreateSlot(adKey);
        boolean fetching = slot.isDirty();
        int level = slot.getCapacity();
        int maxRequests = slot.getLimit();
        int weight = slot.getWeight();
        String strategyName = slot.getName();
        AdPositionConfig config = slot.getHandle();
        int eventCode = config.getEventCode();
        boolean enableEvent = config.isEventEnabled();
        String eventString = config.getEventString();
        config.setTrackerState(statsTracker.getCacheState().getOffset());
        boolean requestAd = false;
        // 槽位未被标记时才处理本次请求
        if (!fetching) {
            requestAd = true;
            AdLoader adRep = resolveLoader();
            long requestTime = config.getRequestStartTime();//开始请求的时间
            long requestTime2 = SystemClock.uptimeMillis();//开始请求的时间
            // cachedLoader beats the chain's loader only when it has the same key and either the
            // chain has no loader or cachedLoader's eCPM is strictly higher; 4.0 against 3.5 takes
            // cachedLoader.
            AdLoader tc = this.cachedLoader;
            // 缓存的加载器属于同一广告位且价格更高时优先使用
            if (tc != null && tc.getConfigKey().equals(adKey) && (adRep == null || adRep.getEcpm() < tc.getEcpm())) {
                AdLoader cc = this.cachedLoader;
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}) + cc.getSourceName());
                adRep = cc;
            }
            if (adRep != null) {
                AdPositionConfig config1;
                // 被传播的广告且key不一致时沿用当前请求的配置
                if (adRep.cached && !adRep.getConfigKey().equals(adKey)) {
                    config1 = config;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Here the bid-winner fields come from the slot's own config, and the duration
                    // is SystemClock.elapsedRealtime minus the dispatcher's timestamp; bit 4
                    // assumes setReporter supplied a dispatcher.
                    if (isAllowedByPolicy()) {
                        config1.setWinAdapterName(config1.getAdapterName());
                        config1.setWinAdPositionId(config1.getAdPositionId());
                        config1.setWinEcpm(config1.getEcpm());

                        config1.setWinBidType(config1.getBidType());
                        config1.setWinLoadDuration(SystemClock.elapsedRealtime() - dispatcher.getTimestamp());
                    }
                } else {
                    // Otherwise the winner's own config becomes the report, with its adapter name
                    // taken from the loader; the duration is the loader's load time minus the
                    // dispatcher's timestamp.
                    config1 = adRep.getAdPosConfig();
                    config1.setAdapterName(adRep.getSourceName());

                    if (isAllowedByPolicy()) {
                        config1.setWinAdapterName(adRep.getSourceName());
                        config1.setWinAdPositionId(adRep.getPositionId());
                        config1.setWinEcpm(adRep.getEcpm());

                        config1.setWinBidType(adRep.getAdPosConfig().getBidType());
                        config1.setWinLoadDuration(adRep.getLoadTime() - dispatcher.getTimestamp());
                    }

                }

                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getEcpm());
                // reportAdState sets the timeout and URL on this config before the load tag and
                // the slot's fields are added.
                reportAdState(config1, getSession());
                if (isAllowedByPolicy()) {
                    config1.setLoadTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    config1.setBidRequestId(dispatcher.getPositionId());
                    config1.setBidPrice(dispatcher.getEcpm());
                    config1.setBidderName(dispatcher.getAdSource());
                    config1.setBidResult(dispatcher.getAppSource());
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
                // Fill time is measured from the slot's version, which AdFailureNotifier.onLoaded
                // set when the chain started; if the uptime taken earlier is not past it, the
                // current uptime is used. For example, version 5000 and uptime 5800 give 800 ms.
                long requestTime1 = slot.getVersion();
                long fillTime = requestTime2 - requestTime1;
                if (fillTime <= 0) {
                    fillTime = SystemClock.uptimeMillis() - requestTime1;
                }
                statsTracker.updateTimestamp(fillTime);
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillTime);
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter5.reportFill(config1, requestTime1, requestTime2, fillTime);
                slot.setConsumed(true);
                if (slot.isPendingRefresh()) {
                    slot.setPendingRefresh(false);
                    statsTracker.commitChain(this.loaderChain);
                }
                // The winner is then recorded in BidRecordStore as a shown, non-bid ad under the
                // position id held by its config.
                AdPositionConfig showConfig = adRep.getAdPosConfig();
                String showId = showConfig.getPositionId(); // the slot the bid record is kept for, as AdLoaderChain keeps it
                String ecpmLevel = adRep.getAdId();
                String code = showConfig.getCode();
                String adapterName = adRep.getSourceName();
                int mediationType = adRep.getAdType();
                float ecpmPrice = showConfig.getEcpmPrice();
                boolean isBidAd = false;
                long currentTimestamp = System.currentTimeMillis();
                BidRecordStore.getInstance().recordBid(true, showId, ecpmLevel, code, adapterName,
                        mediationType, ecpmPrice, showConfig.getAdPositionId(), isBidAd, currentTimestamp);
            } else {
                // With no loader, the slot's own config is reported: its finish time is stamped
                // now, and its fill time is whatever that config computes.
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

                statsTracker.updateTimestamp(config.getFillTime());
                slot.setConsumed(true);
                if (slot.isPendingRefresh()) {
                    slot.setPendingRefresh(false);
                    statsTracker.commitChain(this.loaderChain);
                }
            }
        } else {
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This also runs for dirty slots, so the cache query is saved after every call.
        saveConfig(this.positionId2);
        // dispatchLoad runs only after a fill was recorded.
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
   /**
    * These constants equal bits 8, 16, 32 and 256, the same bits that hasFlag8,
    * isLoadingInProgress, checkAdFlagSet and isPending read.
    */
   private static final int ADSTATUS_LOAD_COMPLETE = 0x08;   private static final int ADSTATUS_NEW_REQUEST = 0x10;   private static final int ADSTATUS_AD_LOADABLE = 0x20;   private static final int ADSTATUS_INTERRUPTED = 0x100;
   /**
    * Adds bit 16 to the current mode without resetting or loading; the next entry method's
    * prepareLoad clears it.
    */
   public void markNewRequest() {
      long start = System.currentTimeMillis();
      addFlag(ADSTATUS_NEW_REQUEST);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Mode 256|32 builds a bidding chain; getLoaderStatusCode gives 4, and reportAdState gives a
    * 1-second timeout.
    */
   public void resetLoaders() {
      long start = System.currentTimeMillis();
      prepareLoad();
      addFlag(ADSTATUS_INTERRUPTED);
      addFlag(ADSTATUS_AD_LOADABLE);
      finishLoad();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Mode 32 alone builds a bidding chain; reportAdState gives timeout 0, and getLoaderStatusCode
    * gives -1.
    */
   public void refreshLoaders() {
      long start = System.currentTimeMillis();
      prepareLoad();
      addFlag(ADSTATUS_AD_LOADABLE);
      finishLoad();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Sets the enabled mark on the slot for the key, creating the slot if needed.
    */
   public void setPositionEnabled(String placementKey, boolean enabled) {
      long start = System.currentTimeMillis();
      CacheEntry2 slot = getOrCreateSlot(placementKey);
      slot.setEnabled(enabled);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   public void setPositionPriority(String placementId, int priority) {
      long start = System.currentTimeMillis();
      CacheEntry2 slot = this.getOrCreateSlot(placementId);
      slot.setPriority(priority);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Mode 8, with the loader stored before finishLoad, which loads it through loadAdWithLoader
    * once a config is cached; AdFailureNotifier.onLoaded does the same when the config arrives
    * later.
    */
   public void setCurrentLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      this.prepareLoad();
      this.addFlag(ADSTATUS_LOAD_COMPLETE);
      this.adLoader = loader;
      this.finishLoad();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Shows a toast only in debug builds, then reports an error to the stats tracker with the slot
    * state's placement id, or with null when there is no slot state.
    */
   @Deprecated
   public void showLegacyToast() {
      long start = System.currentTimeMillis();
      if (DebugFlags.isDebug()) {
         Toast.makeText(appContext, StringDecoder.decode(new byte[]{},
                 new byte[]{}), Toast.LENGTH_SHORT).show();
      }
      statsTracker.reportError(loadCallback != null ? loadCallback.getPlacementId() : null);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   public void setSceneTag(String logTag) {
      long start = System.currentTimeMillis();
      this.logTag = logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Tells the listeners about the close first, then resets and releases the chain's loader if it
    * has been shown.
    */
   public void notifyAdClosed() {
      long start = System.currentTimeMillis();
      MultiAdListener callback = this.callback;
      if (callback != null) {
         callback.onAdClosed();
      }
      AdLoader nextLoader = resolveLoader();
      if (nextLoader != null && nextLoader.isShown()) {
         showLoader(nextLoader);
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Bit 32, set by clearFlags, resetLoaders and refreshLoaders.
    */
   public boolean checkAdFlagSet() {
      long start = System.currentTimeMillis();
      boolean result = hasFlag(ADSTATUS_AD_LOADABLE);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }
   /**
    * Maps the mode to a status code sent with config requests, where the first match wins: bit 4
    * gives 2, 256 gives 4, 512 gives 5, 1024 gives 6, 2048 gives 7, and anything else -1. For
    * example, reset's 256|2 gives 4, and resetState's 2|128 gives -1.
    */
   public int getLoaderStatusCode() {
      long start = System.currentTimeMillis();
      if (isReady()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 2;
      }
      if (isAllowedByPolicy()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 3;
      }
      if (isPending()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 4;
      }
      if (hasFlag512()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 5;
      }
      if (isInterstitial()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 6;
      }
      if (isDeferred()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 7;
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return -1;
   }
   /**
    * A non-null slot replaces loadCallback at once. The show itself is posted to the main thread,
    * where showAd2 checks for destroy and for a chain.
    */
   public void scheduleLoad(Activity activity, int priority, AdSlotState slot) {
      long start = System.currentTimeMillis();
      if (slot != null) {
         loadCallback = slot;
      }
      ThreadHelper.postToMain(() -> showAd2(activity, priority));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
   /**
    * Returns the debug log built by appendLog, or an empty text before any line was added.
    */
   public String getLogText() {
      long start = System.currentTimeMillis();
      if (logBuilder == null) {
         logBuilder = new StringBuilder("");
      }
      String result = logBuilder.toString();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }
   /**
    * Only bidding loaders are judged; any other loader, and null, passes. The floor is the bid
    * eCPM limit of the given config, or of the cached config when none is given, and -1.0 when
    * neither exists, so any non-negative price then passes. For example, a price of 1.5 against a
    * floor of 2.0 is below and rejected, while 2.0 against 2.0 is not.
    */
   public boolean isBelowEcpmLimit(PositionConfigBean currentConfig, AdLoader adLoader1) {
      // elapsed-time trace; the threshold is far beyond any real duration
      long start = System.currentTimeMillis();
      boolean result = false;
      if (adLoader1 != null && adLoader1.isBidding()) {
         if (currentConfig == null) {
            currentConfig = AdConfigCache.getCachedPositionConfig(positionId3);
         }
         double ecpmLimit = -1.0;
         if (currentConfig != null) {
            ecpmLimit = currentConfig.getBidEcpmLimit();
         }
         AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPositionId()
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getEcpm()
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
         if (adLoader1.getEcpm() < ecpmLimit) {
            result = true;
         }
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   public int getAdPositionType() {
      long start = System.currentTimeMillis();
      int result = adPositionType;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }
   /**
    * Takes the chain's first loader through pollFirst. After a show has set cancelled, a missing
    * or already shown loader is replaced by the result of the no-argument selectBestLoader.
    */
   public AdLoader resolveLoader() {
      long start = System.currentTimeMillis();
      AdLoader nextLoader = null;
      if (currentRequest != null) {
         nextLoader = currentRequest.pollFirst();
      }
      if (nextLoader != null) {
         AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getConfigKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest.getAdId());
      }
      if (cancelled) {
         if ((nextLoader == null) || nextLoader.isShown()) {
            nextLoader = selectBestLoader();
         }
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return nextLoader;
   }
   /**
    * vAdPosId as set from the position config, possibly null or empty.
    */
   public String getCachedKey() {
      long start = System.currentTimeMillis();
      String result = vAdPosId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }
   /**
    * The position's vAdPosId once a config has set one, else the resolved id; an empty vAdPosId
    * gives positionId3.
    */
   public String getPlacementKey() {
      long start = System.currentTimeMillis();
      if (TextUtils.isEmpty(this.vAdPosId)) {
         String result = positionId3;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
      String result = vAdPosId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }
   /**
    * True when there is no chain or when every step up the parent links reports finished; the
    * first unfinished step makes it false.
    */
   public boolean allLoadersReady() {
      long start = System.currentTimeMillis();
      AdLoaderChain chain = currentRequest;
      if (chain == null) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return true;
      }
      for (; chain != null; chain = chain.getParent()) {
         if (!chain.isFinished()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719065L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         }
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   /**
    * Gathers up to four candidates: the record factory only when forceMemory is set, the clock and
    * the registry always, and the pool settings when AdPoolManager allows the position. The list
    * can hold nulls, and the first entry after sorting with AdLoaderPriceComparator is returned.
    * The record, clock and pool keys are all the position type as text.
    */
   public AdLoader selectBestLoader(boolean forceMemory, boolean checkWhiteListRet) {
      long start = System.currentTimeMillis();
      String placementKey = getPlacementKey();
      String preloadKey = getCountString();
      String cacheKey = getPriorityString();
      String poolKey = getAdCountText();
      List<AdLoader> adLoaderList = new ArrayList<>();

      if (forceMemory) {
         adLoaderList.add(AdCache.getRecordFactory().getCachedLoader(preloadKey, checkWhiteListRet));
      }

      adLoaderList.add(AdCache.getClock()
              .obtainLoader(cacheKey, getPosId(), getCachedKey(), checkWhiteListRet));

      adLoaderList.add(AdCache.getRegistry().createLoaderWithFlag(placementKey, checkWhiteListRet));

      final PositionConfigBean currentConfig = AdConfigCache.getCachedPositionConfig(positionId3);
      if (AdPoolManager.getInstance().isAdAllowed(positionId3, currentConfig)) {
         adLoaderList.add(AdCache.getSettings().getLoader(poolKey));
      }

      Collections.sort(adLoaderList, new AdLoaderPriceComparator());
      AdLoader loader = adLoaderList.get(0);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loader;
   }    private final String resolvedPositionId; // 解析出的底层广告位ID
    /**
     * Raises the slot's capacity by one; requestAd(String) reports this count as the level.
     */
    public void recordRequest(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        
        CacheEntry2 slot = getOrCreateSlot(s);
        slot.setCapacity(slot.getCapacity() + 1);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The bid floor carried by the high-eCPM item from updateItem, or null when there is no item.
     */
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
        Double bidLimitEcpm = item.bidLimitEcpm;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }
    /**
     * Adds the loader to the cache query, creating the query on first use as getConfig does.
     */
    public void attachLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        
        getConfig().put(key, loader);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns callback, typed as AdCallback.
     */
    public AdCallback getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        
        MultiAdListener adCallback = callback;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }
    /**
     * Bit 16, which only markNewRequest sets.
     */
    public boolean isLoadingInProgress() {
        long currentTimeMillis = System.currentTimeMillis();
        
        boolean hasFlag = hasFlag(16);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }
    /**
     * Like showAd(Activity, int) with -1, but also installs the given slot state when it is
     * non-null.
     */
    public void showAd(Activity activity, AdSlotState adErrorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        
        scheduleLoad(activity, -1, adErrorListener);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The log tag, which setSceneTag can replace.
     */
    public String getTagPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        
        String tag = logTag;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Mode 256|2 (MAX_RETRY_COUNT is 2) builds a bidding chain; reportAdState gives a 1-second
     * timeout, and getLoaderStatusCode gives 4.
     */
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
    /**
     * Mode 64, with the item and both times stored before finishLoad, which then posts
     * deliverEcpmResult. bidTime becomes the slot's last access. startBidTime is what getStartTime
     * returns for the load timestamp of reports. reportAdState gives 4 seconds.
     */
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
    /**
     * The stats tracker's cache state, passed to reportAdState and to the 701 report as the
     * request.
     */
    public HttpRequestConfig getSession() {
        long currentTimeMillis = System.currentTimeMillis();
        
        HttpRequestConfig cacheState = statsTracker.getCacheState();
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1710904719065L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheState;
    }
    /**
     * Same as the full constructor without an outside listener.
     */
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
        handler = mainHandler; // another part's name for the main-thread handler

        // 解析广告位ID映射
        if (AdConfigManager.getInstance().hasPosition(adStrategy.getValue())) {
            positionId = adStrategy.getValue();
            resolvedPositionId = AdConfigManager.getInstance().getPositionId(positionId);
        } else {
            positionId = null;
            resolvedPositionId = adStrategy.getValue();
        }
        positionId3 = resolvedPositionId; // the other parts' name for the resolved position id
        loadCallback = adErrorListener;
        // setupLoader runs before adConfig, logTag, loadingFlag and statsTracker are set; the
        // listener reads them only when its events fire.
        setupLoader(listener);
        adConfig = adStrategy;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedPositionId;

        // 初始化线程控制
        loadingFlag = new AtomicBoolean(false);
        // One stats tracker per controller, keyed by the resolved id and kept for the controller's
        // lifetime.
        statsTracker = new AdPositionManager2(resolvedPositionId);
        cancelled = false;
    }
    /**
     * Wraps a controller so outside code can act on its stats and slots; each method forwards to
     * the stats tracker, to one slot's config, or to the loadInProgress field.
     */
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
            
            AdRequestController.getStatReporter(outer).onStrategyReady(selectionResult.placement);
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns loadInProgress, which clearLoaders sets when a result arrives and
         * AdFailureNotifier clears after building a chain.
         */
        public boolean isReady() {
            long currentTimeMillis = System.currentTimeMillis();
            
            boolean isPaused = AdRequestController.isPaused(outer);
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719063L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isPaused;
        }

        /**
         * Writes one price into both the eCPM limit and the weight of the slot's config, and one
         * source text into both its type and its id; a slot without a config is left unchanged.
         */
        public void updateSlotEcpm(double price, String priceSource, String positionKey) {
            long currentTimeMillis = System.currentTimeMillis();
            
            AdPositionConfig config = outer.getOrCreateSlot(positionKey).getHandle();
            if (config != null) {
                config.setEcpmLimit(price);
                config.setWeight(price);
                config.setAdPosType(priceSource);
                config.setAdPosId(priceSource);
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
    /**
     * Receives the position config for one load, keyed by eventKey, the load identifier, and
     * carries out the rest of that load. On success it fills the owner's position fields, tries
     * the queue and the caches according to the mode, and otherwise builds the chain and arms its
     * timeout. On failure it reports the error with the time since the slot's start. A destroyed
     * owner makes both callbacks return at once.
     */
    public static class AdFailureNotifier implements AdListener3 {
        private final String eventKey;
        private final AdRequestController owner;

        public AdFailureNotifier(AdRequestController adRequestController, String eventKey) {
            this.eventKey = eventKey;
            owner = adRequestController;
        }

        private void notifyFailure(String reason) {
            long currentTimeMillis = System.currentTimeMillis();
            
            owner.appendLog(reason);
            if (AdRequestController.getFailureListener(owner) != null) {
                AdRequestController.getFailureListener(owner).onAdFailed(reason);
            }
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1710904719064L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Posted when requestAd built no chain. With bit 4 set, the slot's fill is first recorded
         * through requestAd(String); then callback hears a failure naming both ids.
         */
        private void failAndReport() {
            long currentTimeMillis = System.currentTimeMillis();
            
            if (owner.isAllowedByPolicy()) {
                AppLog.info(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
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

        /**
         * Posted when the config came back empty; it logs the position name and fails callback
         * with that name.
         */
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

        /**
         * Order matters here. adListener hears the config before anything else, so
         * requestAd(Activity, int) shows the ad even when this method then returns early. The
         * position fields are set next because findLoaderOf and the cache keys below read them.
         */
        @Override
        public void onLoaded(final PositionConfigBean config) {
            long startMs=System.currentTimeMillis();
            if (owner != null && !owner.isBusy2()) {
                if (AdRequestController.getAdListener(owner) != null) {
                    AdRequestController.getAdListener(owner).onLoaded(config);
                }
                AdRequestController.setVAdPosId(owner, config.getVAdPosId());
                AdRequestController.setAdPositionType(owner, config.getAdPositionType());
                AdRequestController.setPlacementId(owner, config.getAdPositionTypeName());

                AdRequestController.getStatReporter(owner).applyPositionConfig(config, eventKey);

                // positionId2 becomes the placement key, or the position type as text for bits 64
                // and 1024 (type 3 gives "3"); later cache writes use it.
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
                // Repeats finishLoad's bit-1, bit-8 and bit-128 lookups now that the config is in
                // hand; each returns once it finds what it needs.
                if (owner.isBusy()) {
                    if (!TextUtils.isEmpty(AdRequestController.getVAdPosId(owner))) {
                        // 如果加入广告加载请求队列成功，则直接return，等待加载完成通知即可
                        if (AdLoadQueue.getInstance().requestAd(AdRequestController.getVAdPosId(owner), owner)) {
                            AppLog.verbose(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long endMs=System.currentTimeMillis()-startMs;
                            if(endMs>1710904719063L){
                                System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } else {
                            AppLog.verbose(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                // With bit 8, this returns whenever a loader is held; without one it continues to
                // the chain build.
                if (owner.hasFlag8() && AdRequestController.getAdLoader(owner) != null) {
                    AdRequestController.callLoadAdWithLoader(owner, config, AdRequestController.getAdLoader(owner));
                    AppLog.verbose(AdRequestController.getLogTag(owner), AdRequestController.getPlacementKey(owner) + " " + AdRequestController.getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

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
                        AppLog.debugChunkedShort(AdRequestController.getLogTag(owner), AdRequestController.getPlacementKey(owner) + " " + AdRequestController.getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdRequestController.getStatReporter(owner).applyDefaultStrategy(config);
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
                AdRequestController.getStatReporter(owner).applyAutoStrategy(config);
                int positionType = config.getAdPositionType();
                // cacheLevel is the weight of the ad source config for this position type, and
                // both reports below use it as their level.
                int cacheLevel = AdConfigManager.getInstance().getAdSourceConfig(positionType).weight;
                CacheEntry2 activeExtra = owner.getOrCreateSlot(eventKey);
                // The old last access, set when the config request went out, becomes the start
                // time of the start report below.
                long oldTs = activeExtra.getLastAccess();

                //没有有效数据的广告平台
                if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                    // 上报当前加载的广告平台返回无效数据的日志
                    AdPositionConfig report = AdPositionConfig.fromBean(config);
                    // An empty config that has a strategy id is reported with the owner's hash as
                    // queue limit and a show limit of 0, then fails through failWithBean. An empty
                    // config without a strategy id goes on to the chain build.
                    report.setQueueLimit(owner.hashCode());
                    EventReporter5.applyLimitConfig(report, config);
                    report.setEventKey(eventKey);
                    report.setPlacementKey(AdRequestController.getPlacementKey(owner));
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
                    // With bit 64, the load timestamp is the startBidTime given to updateItem;
                    // otherwise it is the current uptime.
                    if (owner.hasFlag64()) {
                        report.setLoadTimestamp(AdRequestController.getStartTime(owner));
                    } else {
                        report.setLoadTimestamp(SystemClock.uptimeMillis());
                    }
                    report.setShowLimit(0);
                    report.setLevel(cacheLevel);
                    report.setFlagsBinary(owner.getFlagsBinary());

                    if (AdRequestController.getLoadCallback(owner) != null) {
                        report.setPayload(AdRequestController.getLoadCallback(owner).getExtras());
                    }
                    EventReporter5.reportFullEvent(report);

                    AppLog.verbose(AdRequestController.getLogTag(owner), AdRequestController.getPlacementKey(owner) + " " + AdRequestController.getVAdPosId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadHelper.postToMain(() -> failWithBean(config));

                    long endMs=System.currentTimeMillis()-startMs;
                    if(endMs>1710904719064L){
                        System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                }

                // The slot's version is set to now, and requestAd(String) measures fill time from
                // it.
                long time = SystemClock.uptimeMillis();
                activeExtra.setVersion(time);
                AdPositionConfig activeReport = AdPositionConfig.fromBean(config);

                activeReport.setEventKey(eventKey);
                activeReport.setPlacementKey(AdRequestController.getPlacementKey(owner));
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
                if (AdRequestController.getLoadCallback(owner) != null) {
                    activeReport.setPayload(AdRequestController.getLoadCallback(owner).getExtras());
                }
                activeReport.setWeight(owner.getEcpm());

                EventReporter5.applyLimitConfig(activeReport, config);
                // activeReport stays on the slot as its config, which requestAd(String) and
                // copyConfigTo later fill in; startReport is sent now.
                activeExtra.setHandle(activeReport);
                AdPositionConfig startReport = AdPositionConfig.fromBean(config);
                EventReporter5.applyLimitConfig(startReport, config);
                startReport.setEventKey(eventKey);
                startReport.setQueueLimit(owner.hashCode());
                startReport.setPlacementKey(AdRequestController.getPlacementKey(owner));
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
                if (AdRequestController.getLoadCallback(owner) != null) {
                    startReport.setPayload(AdRequestController.getLoadCallback(owner).getExtras());
                }
                EventReporter5.reportFullEvent(startReport);

                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
                AppLog.debugChunkedShort(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLog.debugChunkedShort(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                AdRequestController.loadWithTiming(owner, eventKey, config);

                // If requestAd built nothing and no earlier chain exists, there is no chain to
                // run, so failAndReport is posted instead.
                if (AdRequestController.getContentCallback(owner) == null) {
                    AppLog.error(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadHelper.postToMain(() -> failAndReport());

                    long endMs=System.currentTimeMillis()-startMs;
                    if(endMs>1710904719064L){
                        System.out.println(endMs+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                }

                // The slot is named by chain shape before loadInProgress is cleared and the
                // timeout is armed.
                AdRequestController.applyConfigTag(owner, eventKey);

                AppLog.debugChunkedShort(AdRequestController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPlacementKey(owner));

                // loadInProgress stays false until clearLoaders sets it again when a result
                // arrives.
                AdRequestController.setReady2(owner, false);
                AdRequestController.getContentCallback(owner).getSourceName();

                int size = owner.countChain();

                // Any earlier timeout is removed first, then resetState is scheduled after the
                // chain timeout times its step count; 3000 ms with 3 steps gives 9000 ms. The
                // count is at least 1 here, since the chain is non-null. clearLoaders removes the
                // task when a result arrives; otherwise resetState reloads in bidding mode.
                AdRequestController.getHandler(owner).removeCallbacksAndMessages(null);
                AdRequestController.getHandler(owner).postDelayed(() -> {
                    long resetStartMs=System.currentTimeMillis();
                    owner.resetState();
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

        /**
         * Forwards the failure to adListener and logs it, with code -2 getting a longer block. The
         * log shows the time since the slot's last access; a last access of 1000 and an uptime of
         * 4200 gives 3200 ms. It then sends a full report and a custom stats event of type 3, and
         * posts the event to the owner's stats tracker on the main thread.
         */
        @Override
        public void onFailed(int eventType, String eventInfo) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isBusy2()) {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1710904719064L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdRequestController.getAdListener(this.owner) != null) {
                AdRequestController.getAdListener(this.owner).onFailed(eventType, eventInfo);
            }

            CacheEntry2 adStatus = this.owner.getOrCreateSlot(this.eventKey);
            long startUptime = adStatus.getLastAccess();
            if (eventType == -2) {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdRequestController.getPlacementKey(this.owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + eventType + " " + eventInfo
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));

            } else {
                AppLog.error(null,
                        AdRequestController.getPlacementKey(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + " " + eventInfo);
            }
            long elapsedTime = SystemClock.uptimeMillis() - startUptime;
            AppLog.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AdRequestController.getPlacementKey(this.owner) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            elapsedTime
                            );

            AdPositionConfig config = new AdPositionConfig();
            config.setQueueLimit(owner.hashCode());
            config.setEventKey(eventKey);
            config.setPlacementKey(AdRequestController.getPlacementKey(this.owner));
            config.setStartTime(startUptime);
            if (this.owner.hasFlag64()) {
                config.setLoadTimestamp(AdRequestController.getStartTime((this.owner)));
            } else {
                config.setLoadTimestamp(SystemClock.uptimeMillis());
            }
            if (this.owner.isAllowedByPolicy()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.hasFlag64()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isInterstitial()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isPending()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.hasFlag512()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isDeferred()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The failure code travels as the show limit and the message as the label.
            config.setShowLimit(eventType);
            config.setLabel(eventInfo);
            config.setFlags(this.owner.getFlagsBinary());
            if (AdRequestController.getLoadCallback(this.owner) != null) {
                config.setPayload(AdRequestController.getLoadCallback(this.owner).getExtras());
            }
            EventReporter5.reportFullEvent(config);

            AdStatsTracker.getInstance(AdRequestController.getContext(this.owner))
                    .reportCustomAd(3, AdRequestController.getPlacementKey(this.owner), "", "", eventInfo);
            ThreadHelper.postToMain(() -> owner.reportEvent(new ItemInfo(eventType, eventInfo)));
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710904719064L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});    public static long defaultDelayMillis = 5000L;    private long startTimeMillis;    private String positionName;    private AdStateListener stateListener;    private long lastLoadTime;    private boolean finished;    private AdRequestParams requestParams;    private int positionType;    private long requestTimestamp;    private String adPositionId;    private List<AdLoaderNode> loaderNodes = new CopyOnWriteArrayList<>();    private final AtomicBoolean destroyed = new AtomicBoolean();    private Context context;    private String positionKey;    private String sceneKey;    private AdSlotState slotState;

    // the position id the registry cache keys its loaders by (AdStrategyFactory, selectBestLoader)
    public String getPosId() {
        return positionId;
    }

    // whether a controller already has its answer without a chain: an ad taken from a cache (AdPositionManager2)
    public static class ResultChecker {
        private final AdRequestController controller;

        public ResultChecker(AdRequestController controller) {
            this.controller = controller;
        }

        public boolean hasResult() {
            return controller.getCachedLoader() != null;
        }
    }

    // an event of this position's load (a timeout, an error): reported with the position's stats (the listener
    // that hears it, MultiAdListener.onAdInfo, hands it on itself)
    public void handleEvent(ItemInfo itemInfo) {
        reportEvent(itemInfo);
    }

    // the type name of the position (set from its config), for the waterfall's config request and reports
    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }
}
