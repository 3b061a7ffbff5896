/*
 * Holds one process-wide ad configuration and answers lookups from it: price multipliers, bid
 * type, per-ad-type position configs, a sampling percentage, A/B test ids and a product-id to
 * position-id mapping. The mapping starts from a persisted map or, failing that, from a bundled
 * asset read on a background thread; a network fetch then fills remotePositionMap under the write
 * lock, and every lookup prefers the remote map once it has entries. The main config arrives
 * through loadConfigFromCache, which applies a cached copy younger than 30 minutes or else calls
 * loadConfigFromNetwork, and applyConfig copies its fields and posts an AdConfigUpdatedEvent. A
 * separate strategy load goes through requestLoad, which the loadingInProgress flag keeps to one
 * at a time, and shouldShowAd starts fresh loads once the elapsed-time stamps are older than
 * twelve hours.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * A singleton with a private constructor. Only the two position maps are guarded, by cacheLock,
 * and the two AtomicBoolean flags are thread-safe; every other field is a plain field that
 * applyConfig writes from whatever thread the network callbacks run on.
 */
public class AdConfigManager {
    /**
     * Copied from adReqFreqConfig.abTestIds in applyConfig. It stays null until a config with a
     * frequency section is applied, and isInAbTest treats null or empty as no A/B test at all.
     */
    private List<String> abTestAdIds;
    /**
     * A boxed Integer, so null means no bid type has been read yet. getBidType uses that to decide
     * whether to run loadBidType again.
     */
    private Integer bidType;
    /**
     * Parsed from the config's faPrice string. getRatio lazily replaces null with 1, so callers
     * never get null.
     */
    private BigDecimal ratio;
    /**
     * Parsed from wiPrice. It has the same lazy default of 1 as ratio, applied in getSecondPrice.
     */
    private BigDecimal secondPrice;
    /**
     * Taken from adReqFreqConfig.autoLoad. A config without a frequency section leaves the
     * previous value in place.
     */
    private boolean autoLoad;
    /**
     * Only forceLoad sets this, and nothing in this class clears it. Once it is set,
     * shouldForceLoad returns true for the rest of the process without looking at the cached
     * config.
     */
    private boolean forceEnabled;
    /**
     * Guards both position maps. The network callback and the asset loader write them under the
     * write lock, and hasPosition and getPositionId read them under the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * The mapping from the network. Entries are only ever added, so ids from an earlier response
     * survive a later one that omits them, and once the map has any entry, lookups stop using
     * localPositionMap.
     */
    private final Map<String, String> remotePositionMap = new HashMap<>();
    /**
     * The fallback mapping, filled from the persisted map or the bundled asset. It is cleared as
     * soon as the network mapping arrives.
     */
    private final Map<String, String> localPositionMap = new HashMap<>();
    /**
     * Keyed by PositionConfig.adType. A later config with the same adType replaces the entry, but
     * an adType missing from a later config keeps its old entry.
     */
    private final Map<Integer, AdConfig5.PositionConfig> adSourceById = new HashMap<>();

    /**
     * Ids that shouldShowAd accepts at once, with no random sampling. applyConfig sets it to an
     * empty list when given a null config, which makes every id go through sampling.
     */
    public List<String> allowedAdIds;
    /**
     * Holds SystemClock.elapsedRealtime of the last applied network config. -1 means never, and
     * shouldShowAd then skips its age check. After a network failure it is 0, so the age equals
     * device uptime: on a device up 13 hours the 12-hour check fires on every call, while on one
     * up 2 hours it does not.
     */
    private long lastRefreshElapsed = -1;
    /**
     * Stamps the strategy load for refreshIfStale. -1 means nothing has run yet, and no refresh
     * happens. 0 means the last load failed, and the next check retries at once. A positive value
     * means a success or a deliberate skip, and the next refresh waits 12 hours from that stamp.
     */
    private long lastFetchElapsed = -1;

    /**
     * Set from config.configVersion on each non-null apply. It stays null until then, and a null
     * config leaves it unchanged.
     */
    private String configVersion;


    /**
     * Returns 3 when the configured count is below 1, such as 0 or a negative value from
     * config.retryCount. Otherwise it returns maxRetries as given, so 5 yields 5.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        if (maxRetries < 1) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x02}, new byte[]{(byte)0x57}));
            return 3;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return maxRetries;
    }

    /**
     * Compared with Random.nextInt(100), which yields 0 to 99, in shouldShowAd. 100 or more lets
     * every call pass, 0 or less lets none pass, and 30 lets about three calls in ten pass.
     */
    public int samplePercent = 100;
    /**
     * applyConfig overwrites this with config.retryCount on every non-null config, even a value of
     * 0. getRetryCount maps such values back to 3.
     */
    public int maxRetries = 3;


    /**
     * Replaces a missing ratio with 1 and stores it. A failed faPrice parse in applyConfig
     * therefore leaves either the earlier ratio or this default.
     */
    public BigDecimal getRatio() {
        long startTime = System.currentTimeMillis();
        if (ratio == null) {
            ratio =  BigDecimal.valueOf(1);
        }
        BigDecimal res = ratio;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return res;
    }


    /**
     * Works like getRatio, defaulting to 1 when wiPrice was never parsed.
     */
    public BigDecimal getSecondPrice() {
        long startTime = System.currentTimeMillis();
        if (secondPrice == null) {
            secondPrice = BigDecimal.valueOf(1);
        }
        BigDecimal value = secondPrice;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return value;
    }


    /**
     * Calls loadBidType again on every call while bidType is still null. With no source config
     * available, each call repeats the lookup and returns 1.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        int adType = bidType == null ? 1 : bidType;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return adType;
    }

    /**
     * Reads bidType from the source config that AdSourceConfigManager holds under a fixed key.
     * When no config is found, bidType is left as it was, not set to null.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig idConfig = AdSourceConfigManager.getInstance().getConfig(AdCacheEntry.decode(new byte[]{(byte)0x07, (byte)0x06, (byte)0x72, (byte)0x07, (byte)0x53, (byte)0x6D, (byte)0x6C, (byte)0x33, (byte)0x1B, (byte)0x39, (byte)0x7C, (byte)0x06, (byte)0x10, (byte)0x0E, (byte)0x3D}, new byte[]{(byte)0x2F, (byte)0x73, (byte)0x56, (byte)0x67, (byte)0x20}));
        if (idConfig != null) {
            bidType = idConfig.bidType;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Reads the cached AdConfig5 from AdConfigCache on every call, with no copy kept here. It
     * returns null when nothing is cached or the cached config has no riskShowEcpm.
     */
    public AdConfig5.RiskShowConfig getDefaultConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        AdConfig5.RiskShowConfig value = null;
        if (adConfig5 != null) {
            value = adConfig5.riskShowEcpm;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return value;
    }

    /**
     * Returns the config applyConfig stored for this adType. For an adType it never saw, it builds
     * a default config on each call, so callers always get a config object instead of a lookup
     * miss.
     */
    public AdConfig5.PositionConfig getAdSourceConfig(int id) {
        long startTime = System.currentTimeMillis();
        if (adSourceById.containsKey(id)) {
            AdConfig5.PositionConfig value = adSourceById.get(id);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return value;
        }
        // no entry for this id: fall back to the default position config
        AdConfig5.PositionConfig fallback = ((AdConfig5.PositionConfig) null).createDefault();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return fallback;
    }


    private AdConfigManager() {}

    /**
     * The holder idiom: the JVM creates INSTANCE once, when getInstance first touches
     * InstanceHolder, and class initialization makes that creation thread-safe without explicit
     * locking.
     */
    public static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() {}

        public static AdConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719039L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return result;
        }
    }

    /**
     * Delegates to the holder, so every caller in the process shares the same manager.
     */
    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    private static final long retryDelayMillis = 5 * 60 * 1000L;

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms. It is the age limit for both lastRefreshElapsed in
     * shouldShowAd and lastFetchElapsed in refreshIfStale.
     */
    private static final long refreshIntervalMillis = 12 * 60 * 60 * 1000L;

    /**
     * Static, so it is shared process-wide. It records products that loadForProduct has already
     * started a load for. Nothing removes an id, so each product triggers at most one load per
     * process through that method, even if the load fails.
     */
    private static final Set<String> loadedAdProdIds = new HashSet<>();

    /**
     * Starts an asynchronous fetch of the product-to-position mapping and returns at once. The
     * outcome is applied and reported only in the callbacks below, on whatever thread
     * AdConfigLoader uses for them.
     */
    private void loadProdPositionsFromNetwork() {
        long methodStartTime = System.currentTimeMillis();
        // Both callbacks capture this event. Its start and load times use
        // SystemClock.uptimeMillis, and showLimit is 0 on success and -1 on failure, so one report
        // goes out per outcome except when the list comes back empty.
        AdPositionConfig evt = new AdPositionConfig();
        evt.setStartTime(SystemClock.uptimeMillis());
        AdConfigLoader.getInstance(AppCore.getApp()).loadAdProdIdMappings(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                long innerMethodStart_onData = System.currentTimeMillis();
                // An unchecked cast: a success result that is not a list of AdProdID2PosAdIDBean
                // would fail here inside the callback.
                onDataLoaded((List<AdProdID2PosAdIDBean>) result);
                long innerMethodEnd_onData = System.currentTimeMillis();
                if ((innerMethodEnd_onData - innerMethodStart_onData) > 1710904719039L)
                    System.out.println((innerMethodEnd_onData - innerMethodStart_onData) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            }
            @Override
            public void onFailure(String msg) {
                long innerMethodStart_onErr = System.currentTimeMillis();
                // On failure both maps are left alone, so any persisted or asset mapping already
                // loaded stays in effect.
                evt.setShowLimit(-1);
                evt.setLoadTimestamp(SystemClock.uptimeMillis());
                EventReporter5.reportBean(evt);
                long innerMethodEnd_onErr = System.currentTimeMillis();
                if ((innerMethodEnd_onErr - innerMethodStart_onErr) > 1710904719039L)
                    System.out.println((innerMethodEnd_onErr - innerMethodStart_onErr) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x47, (byte)0x22, (byte)0x57, (byte)0x70}));
            }
            private void onDataLoaded(List<AdProdID2PosAdIDBean> positionBeans) {
                long innerMethodStart_innerOnData = System.currentTimeMillis();
                // An empty response returns before anything is reported or changed. No event is
                // sent for it, and lookups keep using whatever map they used before.
                if (positionBeans.isEmpty()) {
                    long innerMethodEnd_innerOnData = System.currentTimeMillis();
                    if ((innerMethodEnd_innerOnData - innerMethodStart_innerOnData) > 1710904719039L)
                        System.out.println((innerMethodEnd_innerOnData - innerMethodStart_innerOnData) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
                    return;
                }
                evt.setLoadTimestamp(SystemClock.uptimeMillis());
                evt.setShowLimit(0);
                EventReporter5.reportBean(evt);
                try {
                    // The write lock is held across every put and the clear below. A reader in
                    // getPositionId therefore sees either the old state or the complete new one,
                    // never a half-filled remote map.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < positionBeans.size(); i++) {
                        AdProdID2PosAdIDBean bean = positionBeans.get(i);
                        // When two beans share a productID, the later one in the list wins.
                        remotePositionMap.put(bean.productID, bean.positionId);
                    }
                    // The list was non-empty, so at least one entry was just put and this branch
                    // runs. localPositionMap is cleared because lookups now prefer the remote map,
                    // and the remote map itself is passed to AdConfigCache.saveSourceIds.
                    if (!remotePositionMap.isEmpty()) {
                        localPositionMap.clear();
                        Map<String, String> cacheMap = remotePositionMap;
                        AdConfigCache.saveSourceIds(cacheMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long innerMethodEnd_innerOnData = System.currentTimeMillis();
                    if ((innerMethodEnd_innerOnData - innerMethodStart_innerOnData) > 1710904719039L)
                        System.out.println((innerMethodEnd_innerOnData - innerMethodStart_innerOnData) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
                }
            }
        });
        long methodEndTime = System.currentTimeMillis();
        if ((methodEndTime - methodStartTime) > 1710904719040L)
            System.out.println((methodEndTime - methodStartTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * A static entry point to the private network load. scheduleLoadIfPending uses it from its
     * anonymous Runnable.
     */
    public static void startNetworkLoad(final AdConfigManager self) {
        long startTime = System.currentTimeMillis();
        self.loadProdPositionsFromNetwork();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Returns the live remote map itself, not a copy. Readers should hold the read lock from
     * getCacheLock, as hasPosition does, since the network callback writes it under the write
     * lock.
     */
    public static Map getRemotePositionMap(final AdConfigManager self) {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = self.remotePositionMap;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Returns the live local map. The same locking rule as for getRemotePositionMap applies.
     */
    public static Map getLocalPositionMap(final AdConfigManager self) {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = self.localPositionMap;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Exposes the lock that guards both maps, for callers that use the two map accessors above.
     */
    public static ReadWriteLock getCacheLock(final AdConfigManager self) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock result = self.cacheLock;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Set by requestLoad's compareAndSet and cleared by onLoadSuccess or onConfigLoadError. While
     * it is true, loadForProduct returns early and further requestLoad calls do nothing.
     */
    private final AtomicBoolean loadingInProgress = new AtomicBoolean(false);

    /**
     * Lets the anonymous network callback reach the private applyConfig.
     */
    public static void applyConfigTo(final AdConfigManager self, final AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        self.applyConfig(config);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Sets lastRefreshElapsed and returns the same value. The network callbacks pass 0 on failure
     * and the current elapsedRealtime on success.
     */
    public static long setLastRefreshTime(final AdConfigManager self, long val) {
        long startTime = System.currentTimeMillis();
        self.lastRefreshElapsed = val;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return val;
    }

    /**
     * Copies a fetched or cached config into the fields, then tells listeners. With a null config,
     * only allowedAdIds, set to an empty list, and samplePercent, set to 100, are reset. Ratio,
     * prices, bid type, position configs, A/B ids, version and maxRetries keep their previous
     * values, and the event is still posted.
     */
    private void applyConfig(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        int defaultPercent = 100;
        if (config != null) {
            allowedAdIds = config.uploadMissPosition;
            Integer percent = config.uploadRate;
            // A missing uploadRate means sample everything (100), not nothing.
            samplePercent = percent != null ? percent.intValue() : defaultPercent;
            AdConfig5.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
            // Without a frequency section, abTestAdIds and autoLoad keep their earlier values
            // instead of being cleared.
            if (freqConfig != null) {
                abTestAdIds = freqConfig.abTestIds;
                autoLoad = freqConfig.autoLoad;
            }
            // The two parses share one try. If faPrice parses but wiPrice does not, ratio is
            // updated and secondPrice keeps its old value. A null or non-numeric faPrice leaves
            // both unchanged, and the exception is dropped.
            try {
                ratio = new BigDecimal(config.faPrice);
                secondPrice = new BigDecimal(config.wiPrice);
            } catch (Exception e) {}
            String adSourceConfig = config.appSourceConfig;
            configVersion = config.configVersion;
            // An empty source-config string skips the whole block, so the saved source configs and
            // AdSourceConfigManager stay as they were.
            if (!TextUtils.isEmpty(adSourceConfig)) {
                AdConfigCache.saveAdSourceConfigs(adSourceConfig);
                AdSourceConfigManager.reset();
                // loadBidType runs only after loadConfigs returns, so bidType is reread once the
                // platform configs have reloaded. An exception from either call is swallowed; if
                // loadConfigs throws, bidType keeps its old value.
                try {
                    PlatformManager.create(AppCore.getConfig()).loadConfigs();
                    loadBidType();
                } catch (Exception e) {}
            }
            List<AdConfig5.PositionConfig> positions = config.positionAdTypeConfigs;
            if (positions != null && !positions.isEmpty()) {
                // Iterates the same list checked above. Position configs that share an adType
                // overwrite each other, and the last one wins.
                for (AdConfig5.PositionConfig position : config.positionAdTypeConfigs) {
                    adSourceById.put(position.adType, position);
                }
            }
            // maxRetries is assigned only after dispatch returns, so anything reading
            // getRetryCount during dispatch still sees the previous value.
            ConfigDispatcher.dispatch(config);
            maxRetries = config.retryCount;
        } else {
            allowedAdIds = new ArrayList<>();
            samplePercent = 100;
        }
        // Posted for null configs as well. Subscribers must handle an event that carries no
        // config.
        EventBus.getDefault().post(new AdConfigUpdatedEvent(config));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Order matters here. The source-config reset and the local position map come first, so
     * lookups have a fallback before any network mapping exists. The network fetch is scheduled
     * only when prefetching is enabled.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigManager.reset();
        loadPositionMap();
        if (AppCore.getConfig().isPrefetch()) {
            // With privacy agreed and no cache-only mode, the fetch is posted to the main thread
            // 3000 ms later. Otherwise pendingStart defers it until scheduleLoadIfPending is
            // called; with prefetch off, neither happens.
            if (AppCore.isPrivacyAgreed() && !AppCore.getConfig().isCacheOnly()) {
                final AdConfigManager self = this;
                ThreadHelper.postMainDelayed(() -> {
                    self.loadProdPositionsFromNetwork();
                }, 3000L);
            } else {
                pendingStart = true;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * A non-empty persisted map is copied in synchronously. Otherwise the asset is parsed on
     * AsyncExecutor, so for a short time after init the local map can be empty, and getPositionId
     * then returns each key unchanged.
     */
    private void loadPositionMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> savedMap = AdConfigCache.loadStringMap();
        if (savedMap != null && !savedMap.isEmpty()) {
            localPositionMap.putAll(savedMap);
        } else {
            AsyncExecutor.execute(() -> {
                loadPositionsFromAssets();
            });
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x47, (byte)0x22, (byte)0x57, (byte)0x70}));
    }

    /**
     * Starts the strategy load in two cases: lastFetchElapsed is 0 after an error, or the last
     * stamp is more than 12 hours old. For example, stamped at elapsed 1,000,000 ms and checked at
     * 44,300,000 ms, the gap of 43,300,000 ms exceeds 43,200,000, so a load starts. With the
     * initial -1, nothing happens.
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        if (lastFetchElapsed == 0 || (lastFetchElapsed > 0 && (SystemClock.elapsedRealtime() - lastFetchElapsed) > refreshIntervalMillis)) {
            AppLog.info(AdCacheEntry.decode(new byte[]{(byte)0x3E, (byte)0x31, (byte)0x22, (byte)0x20, (byte)0x1E, (byte)0x45, (byte)0x34, (byte)0x06, (byte)0x08, (byte)0x63, (byte)0x27, (byte)0x32, (byte)0x2F, (byte)0x25, (byte)0x3A, (byte)0x0F, (byte)0x2D, (byte)0x31, (byte)0x1A, (byte)0x13, (byte)0x22, (byte)0x3D, (byte)0x39, (byte)0x1B}, new byte[]{(byte)0x5A, (byte)0x43, (byte)0x5B, (byte)0x75}), AdCacheEntry.decode(new byte[]{(byte)0x48, (byte)0x31, (byte)0x26, (byte)0x33, (byte)0x13, (byte)0x33, (byte)0x7D, (byte)0x0E, (byte)0x78, (byte)0x3D, (byte)0x3E, (byte)0x31, (byte)0x0F, (byte)0x4C, (byte)0x16, (byte)0x35, (byte)0x1D, (byte)0x70, (byte)0x24, (byte)0x3A, (byte)0x3B, (byte)0x14, (byte)0x09, (byte)0x42, (byte)0x29, (byte)0x2A, (byte)0x12, (byte)0x0F, (byte)0x5A, (byte)0x75, (byte)0x2E, (byte)0x22, (byte)0x27}, new byte[]{(byte)0x77, (byte)0x51, (byte)0x72, (byte)0x15, (byte)0x14, (byte)0x6F, (byte)0x5B, (byte)0x48}));
            // Does nothing when a load is already in flight, because requestLoad's compareAndSet
            // fails.
            requestLoad();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Reads the bundled asset as JSON into localPositionMap. A missing asset, with null text, or a
     * parse failure leaves the map unchanged; the parse exception is only printed.
     */
    private void loadPositionsFromAssets() {
        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(AdCacheEntry.decode(new byte[]{(byte)0x59, (byte)0x79, (byte)0x6F, (byte)0x35, (byte)0x5D, (byte)0x76, (byte)0x4E, (byte)0x04, (byte)0x17, (byte)0x53, (byte)0x70, (byte)0x6C, (byte)0x30, (byte)0x5F, (byte)0x76, (byte)0x2F, (byte)0x05, (byte)0x1C, (byte)0x2F, (byte)0x06, (byte)0x2A, (byte)0x2E, (byte)0x0A, (byte)0x17, (byte)0x5F, (byte)0x3B, (byte)0x26, (byte)0x57, (byte)0x4C, (byte)0x64, (byte)0x06, (byte)0x06, (byte)0x02, (byte)0x69, (byte)0x0A, (byte)0x49, (byte)0x71, (byte)0x11, (byte)0x08, (byte)0x3A, (byte)0x59, (byte)0x35, (byte)0x6A, (byte)0x6A, (byte)0x43, (byte)0x6C, (byte)0x64, (byte)0x0F, (byte)0x08, (byte)0x35, (byte)0x4B}, new byte[]{(byte)0x34, (byte)0x1A, (byte)0x00, (byte)0x40, (byte)0x2F, (byte)0x13, (byte)0x74, (byte)0x7C}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                beans = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beans != null) {
                try {
                    // Takes the write lock, because this runs on a background thread while
                    // hasPosition and getPositionId may be reading. A product id listed twice
                    // keeps its last position id.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        localPositionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Handles a successful strategy load. The catalog is serialized for the debug log only when
     * logging is enabled, which avoids that cost otherwise.
     */
    private void onLoadSuccess(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.debugChunkedShort(AdCacheEntry.decode(new byte[]{(byte)0x20, (byte)0x31, (byte)0x2E, (byte)0x5F, (byte)0x71, (byte)0x36, (byte)0x39, (byte)0x15, (byte)0x17, (byte)0x77, (byte)0x79, (byte)0x68, (byte)0x0E, (byte)0x2F, (byte)0x5B, (byte)0x03, (byte)0x51, (byte)0x58, (byte)0x5E, (byte)0x16, (byte)0x20, (byte)0x6E, (byte)0x26, (byte)0x2E, (byte)0x2B, (byte)0x75, (byte)0x0D, (byte)0x5D, (byte)0x59}, new byte[]{(byte)0x51, (byte)0x1C, (byte)0x4A, (byte)0x41, (byte)0x3C, (byte)0x5A, (byte)0x63, (byte)0x28}), AdCacheEntry.decode(new byte[]{(byte)0x78, (byte)0x30, (byte)0x2A, (byte)0x39, (byte)0x5B, (byte)0x18, (byte)0x5C, (byte)0x7F, (byte)0x2A, (byte)0x74, (byte)0x3B, (byte)0x6F, (byte)0x19, (byte)0x45}, new byte[]{(byte)0x13, (byte)0x54, (byte)0x4E, (byte)0x09, (byte)0x2F, (byte)0x2F, (byte)0x32, (byte)0x57}) + AutoStrategyMapper.serialize(catalog));
        }
        // The flag is cleared before the record is saved. A requestLoad racing with this may start
        // a new load while the save is still running.
        loadingInProgress.set(false);
        AdConfigCache.saveRecord(catalog);
        // The 12-hour interval in refreshIfStale counts from this stamp.
        lastFetchElapsed = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Setting lastFetchElapsed to 0 marks the failure, so the next refreshIfStale call, made from
     * shouldShowAd, retries at once instead of waiting 12 hours. A null error message is
     * concatenated as the text "null".
     */
    private void onConfigLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.warn(AdCacheEntry.decode(new byte[]{(byte)0x48, (byte)0x33, (byte)0x2B, (byte)0x3E, (byte)0x5E, (byte)0x77, (byte)0x04, (byte)0x5C, (byte)0x6B, (byte)0x7C, (byte)0x1B, (byte)0x76, (byte)0x22, (byte)0x16, (byte)0x7A, (byte)0x12, (byte)0x4B, (byte)0x77, (byte)0x39, (byte)0x0C, (byte)0x12, (byte)0x4A, (byte)0x1C, (byte)0x7B, (byte)0x53, (byte)0x28}, new byte[]{(byte)0x1C, (byte)0x50, (byte)0x15, (byte)0x65, (byte)0x4E, (byte)0x29, (byte)0x72, (byte)0x62}), AdCacheEntry.decode(new byte[]{(byte)0x5E, (byte)0x30, (byte)0x0F, (byte)0x76, (byte)0x5C, (byte)0x50, (byte)0x61, (byte)0x43, (byte)0x46, (byte)0x5F, (byte)0x3A, (byte)0x0A, (byte)0x0A, (byte)0x02, (byte)0x2A, (byte)0x4A, (byte)0x31, (byte)0x45, (byte)0x24, (byte)0x2B, (byte)0x74}, new byte[]{(byte)0x2E, (byte)0x40, (byte)0x66, (byte)0x12, (byte)0x2D, (byte)0x23, (byte)0x06, (byte)0x61}) + error.getMessage());
        loadingInProgress.set(false);
        lastFetchElapsed = 0;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Synchronized, so the checks below and the add to loadedAdProdIds happen together for
     * concurrent callers. The first check ignores a product id equal to a fixed constant.
     */
    public synchronized void loadForProduct(String productId) {
        long startTime = System.currentTimeMillis();
        if (AdCacheEntry.decode(new byte[]{(byte)0x60, (byte)0x01, (byte)0x6A, (byte)0x7A, (byte)0x6D, (byte)0x26}, new byte[]{(byte)0x17, (byte)0x6A, (byte)0x14, (byte)0x36, (byte)0x0A, (byte)0x64}).equals(productId)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return;
        }
        // A product already recorded never triggers a second load, even if its earlier load
        // failed.
        if (loadedAdProdIds.contains(productId)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return;
        }
        // Returning here does not record the product, so a later call can still start a load for
        // it.
        if (loadingInProgress.get()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return;
        }
        // Without a network connection the product is not recorded either, and a later call
        // retries once the device is online.
        if (!DeviceInfoUtils.isNetworkConnected(AppCore.getApp())) {
            AppLog.debugChunkedShort(AdCacheEntry.decode(new byte[]{(byte)0x6E, (byte)0x34, (byte)0x0B, (byte)0x22, (byte)0x48, (byte)0x16, (byte)0x3F, (byte)0x4F, (byte)0x33, (byte)0x18, (byte)0x20, (byte)0x75, (byte)0x59, (byte)0x59, (byte)0x26, (byte)0x4C}, new byte[]{(byte)0x0E, (byte)0x45, (byte)0x6B, (byte)0x47, (byte)0x69, (byte)0x78, (byte)0x4B, (byte)0x3D}), AdCacheEntry.decode(new byte[]{(byte)0x6C, (byte)0x1C, (byte)0x18, (byte)0x13, (byte)0x5B, (byte)0x21, (byte)0x1A, (byte)0x10, (byte)0x18, (byte)0x7C, (byte)0x3C, (byte)0x40, (byte)0x11, (byte)0x7D, (byte)0x6F, (byte)0x3B, (byte)0x07, (byte)0x39, (byte)0x21, (byte)0x01, (byte)0x0E, (byte)0x15}, new byte[]{(byte)0x28, (byte)0x75, (byte)0x7B, (byte)0x66, (byte)0x0E, (byte)0x4A, (byte)0x7E, (byte)0x7C}) + productId + AdCacheEntry.decode(new byte[]{(byte)0x6D, (byte)0x22, (byte)0x41, (byte)0x2C, (byte)0x02, (byte)0x04, (byte)0x1C, (byte)0x18, (byte)0x19, (byte)0x0F}, new byte[]{(byte)0x29, (byte)0x45, (byte)0x6B, (byte)0x6B, (byte)0x3F, (byte)0x78, (byte)0x2C, (byte)0x52}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return;
        }
        AppLog.warn(AdCacheEntry.decode(new byte[]{(byte)0x15, (byte)0x18, (byte)0x0A, (byte)0x2E, (byte)0x1D, (byte)0x05, (byte)0x2E, (byte)0x13, (byte)0x0A, (byte)0x1E, (byte)0x31, (byte)0x0F, (byte)0x48, (byte)0x7D, (byte)0x2D, (byte)0x49, (byte)0x5A, (byte)0x78, (byte)0x59, (byte)0x59, (byte)0x22, (byte)0x78, (byte)0x3F, (byte)0x18}, new byte[]{(byte)0x49, (byte)0x6C, (byte)0x65, (byte)0x4A, (byte)0x7E, (byte)0x73, (byte)0x4E, (byte)0x72}), AdCacheEntry.decode(new byte[]{(byte)0x3A, (byte)0x53, (byte)0x72, (byte)0x4A, (byte)0x68, (byte)0x48}, new byte[]{(byte)0x5B, (byte)0x23, (byte)0x13, (byte)0x21, (byte)0x11, (byte)0x03}) + productId + AdCacheEntry.decode(new byte[]{(byte)0x42, (byte)0x08, (byte)0x48, (byte)0x62, (byte)0x47, (byte)0x0A, (byte)0x27}, new byte[]{(byte)0x63, (byte)0x22, (byte)0x70, (byte)0x66, (byte)0x75, (byte)0x3E, (byte)0x1C, (byte)0x5B}));
        // Recorded before requestLoad, which can still do nothing if another load started in the
        // meantime. The product then counts as loaded without a load of its own.
        loadedAdProdIds.add(productId);
        requestLoad();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Returns false for a null or empty id, and for any id when no A/B list has been applied.
     * Otherwise it checks membership in abTestAdIds and logs the result.
     */
    public boolean isInAbTest(String id) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(id)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return false;
        }
        boolean result = false;
        if (abTestAdIds != null && abTestAdIds.size() > 0) {
            result = abTestAdIds.contains(id);
            AppLog.debugChunkedShort(AdCacheEntry.decode(new byte[]{(byte)0x47, (byte)0x33, (byte)0x20, (byte)0x63, (byte)0x1B, (byte)0x00, (byte)0x58, (byte)0x4A, (byte)0x2A, (byte)0x16, (byte)0x60, (byte)0x6E, (byte)0x50, (byte)0x14, (byte)0x3D, (byte)0x02, (byte)0x16, (byte)0x4C, (byte)0x69, (byte)0x42}, new byte[]{(byte)0x47, (byte)0x41, (byte)0x7B, (byte)0x63, (byte)0x76, (byte)0x39}), AdCacheEntry.decode(new byte[]{(byte)0x7F, (byte)0x32, (byte)0x3F, (byte)0x21, (byte)0x4E, (byte)0x43, (byte)0x7C, (byte)0x00, (byte)0x7E, (byte)0x77, (byte)0x44}, new byte[]{(byte)0x2D, (byte)0x43, (byte)0x4F, (byte)0x47, (byte)0x25, (byte)0x0E, (byte)0x1E}) + id + AdCacheEntry.decode(new byte[]{(byte)0x5C, (byte)0x33, (byte)0x08, (byte)0x35, (byte)0x4F, (byte)0x43, (byte)0x04, (byte)0x79, (byte)0x3E, (byte)0x1E, (byte)0x2A, (byte)0x75, (byte)0x18, (byte)0x5D, (byte)0x35, (byte)0x35}, new byte[]{(byte)0x49, (byte)0x5C, (byte)0x34, (byte)0x10, (byte)0x2E, (byte)0x71, (byte)0x6E, (byte)0x0A}) + result);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return result;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Checks the same map that getPositionId would use: the remote map as soon as it has any
     * entry, otherwise the local one. A product known only locally is therefore reported missing
     * once remote data arrives.
     */
    public boolean hasPosition(String id) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> source = localPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                source = remotePositionMap;
            }
            if (source == null) return false;
            return source.containsKey(id);
        } finally {
            cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        }
    }

    /**
     * Maps a product id to its position id and falls back to returning the key itself. For
     * example, with the remote map {"p1": "pos9"}, "p1" gives "pos9" and "p2" gives "p2". With
     * {"p1": ""}, the empty value also gives back "p1".
     */
    public String getPositionId(String key) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> source = localPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                source = remotePositionMap;
            }
            if (source != null && source.containsKey(key)) {
                String value = source.get(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return key;
        } finally {
            cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        }
    }

    /**
     * Set by init when the prefetch was wanted but privacy was not agreed or cache-only mode was
     * on. scheduleLoadIfPending consumes it.
     */
    private boolean pendingStart = false;

    /**
     * Clears the flag before posting, so a second call does not queue a second fetch. The fetch is
     * posted to the main thread with no delay, and privacy or cache-only mode are not checked
     * again here.
     */
    public void scheduleLoadIfPending() {
        long startTime = System.currentTimeMillis();
        if (pendingStart) {
            pendingStart = false;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long innerStart = System.currentTimeMillis();
                    startNetworkLoad(AdConfigManager.this);
                    long innerEnd = System.currentTimeMillis();
                    if ((innerEnd - innerStart) > 1710904719039L)
                        System.out.println((innerEnd - innerStart) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Returns the autoLoad value from the last applied frequency section. It is false until a
     * config sets it.
     */
    public boolean isAutoLoad() {
        long startTime = System.currentTimeMillis();
        boolean result = autoLoad;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Returns true at once after forceLoad. Otherwise it returns bidCacheStatus from the cached
     * config, which is false when nothing is cached or the config has no frequency section.
     */
    public boolean shouldForceLoad() {
        long startTime = System.currentTimeMillis();
        if (forceEnabled) {
            AppLog.info(EventReporter5.baseValue, AdCacheEntry.decode(new byte[]{(byte)0x36, (byte)0x36, (byte)0x02, (byte)0x71, (byte)0x18, (byte)0x5E, (byte)0x09, (byte)0x3E, (byte)0x0A, (byte)0x70, (byte)0x38, (byte)0x28, (byte)0x36, (byte)0x53, (byte)0x28, (byte)0x1D, (byte)0x1A, (byte)0x05, (byte)0x1F, (byte)0x49, (byte)0x2E, (byte)0x4B}, new byte[]{(byte)0x56, (byte)0x57, (byte)0x67, (byte)0x18, (byte)0x5B, (byte)0x28}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return true;
        }
        AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        boolean result = false;
        if (adConfig5 != null && adConfig5.adReqFreqConfig != null) {
            result = adConfig5.adReqFreqConfig.bidCacheStatus;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Returns ksMediaId from the cached config, the same field getMediaId reads. It gives "" only
     * when nothing is cached; a cached config whose ksMediaId is null returns null.
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        String res = "";
        if (adConfig5 != null) {
            res = adConfig5.ksMediaId;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return res;
    }

    /** The server address of the global config, which position configs without their own take. */
    public String getConfigUrl() {
        AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        return adConfig5 != null ? adConfig5.ip : null;
    }

    /**
     * The same lookup as getSourceName, written as a conditional expression.
     */
    public String getMediaId() {
        long startTime = System.currentTimeMillis();
        AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        String res = adConfig5 != null ? adConfig5.ksMediaId : "";
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return res;
    }

    /**
     * Sets a flag that shouldForceLoad keeps honouring, since nothing here resets it.
     */
    public void forceLoad() {
        long startTime = System.currentTimeMillis();
        forceEnabled = true;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }

    /**
     * Returns the version from the last non-null applied config, or null before any.
     */
    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();
        String result = configVersion;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    /**
     * Static, because it reads only the cached config. It returns null, not 0, when there is no
     * cache, no frequency section, or no shareEcpm value.
     */
    public static Double getEcpmRatio() {
        long startTime = System.currentTimeMillis();
            AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        Double res = null;
        if (adConfig5 != null && adConfig5.adReqFreqConfig != null) {
            res = adConfig5.adReqFreqConfig.shareEcpm;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return res;
    }

    /**
     * Returns shareStatus from the cached frequency section, and false when there is none.
     */
    public static boolean isConfigFlagOn() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdConfig5 adConfig5 = AdConfigCache.loadSourceStats();
        if (adConfig5 != null && adConfig5.adReqFreqConfig != null) {
            result = adConfig5.adReqFreqConfig.shareStatus;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return result;
    }

    public void logTimingOnly() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    }
/**
 * Skips the network when the cached config is younger than 30 minutes. A copy saved 10 minutes ago
 * (600,000 ms) is applied, while one saved 45 minutes ago, a stored time of 0, or a debug build
 * goes to loadConfigFromNetwork instead. The cache path applies the stored config as is and does
 * not save it again.
 */
public void loadConfigFromCache() {
    long startTime = System.currentTimeMillis();
        cacheRequested.set(true);
    AdConfig5 config = AdConfigCache.loadSourceStats();
    if (config != null && !AppCore.isDebug()) {
        long lastTime = AdConfigCache.loadLastUpdateTime();
        // a cached config younger than 30 minutes is used as is
        if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < 30 * 60 * 1000L) {
            cacheRequested.set(false);
            applyConfig(config);
            // Counts the cached config as a fresh refresh, so shouldShowAd waits a full 12 hours
            // before fetching again.
            lastRefreshElapsed = SystemClock.elapsedRealtime();
            AppLog.debugChunkedShort(null, AdCacheEntry.decode(new byte[]{(byte)0x5F, (byte)0x07, (byte)0x7D, (byte)0x0A, (byte)0x7F, (byte)0x1F, (byte)0x11, (byte)0x22, (byte)0x60, (byte)0x03, (byte)0x3C, (byte)0x38, (byte)0x01, (byte)0x0A, (byte)0x74, (byte)0x04, (byte)0x32, (byte)0x1C, (byte)0x58, (byte)0x7D, (byte)0x09, (byte)0x03, (byte)0x1C, (byte)0x5F, (byte)0x2E, (byte)0x11, (byte)0x68, (byte)0x45, (byte)0x07, (byte)0x15, (byte)0x5B, (byte)0x25, (byte)0x1A, (byte)0x07, (byte)0x24, (byte)0x0C, (byte)0x34, (byte)0x06, (byte)0x37, (byte)0x47, (byte)0x75, (byte)0x4B, (byte)0x36, (byte)0x2C, (byte)0x1B, (byte)0x19, (byte)0x51, (byte)0x0A, (byte)0x61, (byte)0x1A, (byte)0x12, (byte)0x73, (byte)0x1A}, new byte[]{(byte)0x71, (byte)0x64, (byte)0x14, (byte)0x68, (byte)0x0D, (byte)0x4C, (byte)0x65, (byte)0x42}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719040L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
            return;
        }
    }
    cacheRequested.set(false);
    loadConfigFromNetwork();
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1710904719040L)
        System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
}

/**
 * Fetches the config asynchronously and returns at once. Success applies and caches it, and
 * failure falls back to whatever config is cached.
 */
public void loadConfigFromNetwork() {
    long methodStart = System.currentTimeMillis();
    NetworkClient.getInstance(AppCore.getApp()).requestRaw(new ResultCallback() {
        @Override
        public void onSuccess(Object config) {
            long startTime = System.currentTimeMillis();
            onConfigLoaded((AdConfig5) config);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719039L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        }
        @Override
        public void onFailure(String msg) {
            long startTime = System.currentTimeMillis();
            // The cached config may be null here, which makes applyConfig reset only allowedAdIds
            // and samplePercent and still post its event.
            AdConfig5 config = AdConfigCache.loadSourceStats();
            applyConfigTo(AdConfigManager.this, config);
            // A refresh stamp of 0, not -1, keeps shouldShowAd's age check active. On a device up
            // longer than 12 hours, every shouldShowAd call then fetches again.
            setLastRefreshTime(AdConfigManager.this, 0);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1710904719039L)
                System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        }
        // Applies the config before saving it and stamping the time, so listeners of
        // AdConfigUpdatedEvent see the new fields before the cache is rewritten. The timer
        // receives the frequency values only when the section is present.
        private void onConfigLoaded(AdConfig5 config) {
            long innerStart = System.currentTimeMillis();
            applyConfigTo(AdConfigManager.this, config);
            AdConfigCache.saveSourceStats(config);
            setLastRefreshTime(AdConfigManager.this, SystemClock.elapsedRealtime());
            AdConfig5.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
            if (freqConfig != null) {
                AdBridgeTimer.timedReport(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
            }
            long innerEnd = System.currentTimeMillis();
            if ((innerEnd - innerStart) > 1710904719039L)
                System.out.println((innerEnd - innerStart) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        }
    });
    long methodEnd = System.currentTimeMillis();
    if ((methodEnd - methodStart) > 1710904719040L)
        System.out.println((methodEnd - methodStart) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
}

private final AtomicBoolean cacheRequested = new AtomicBoolean(false);

/**
 * compareAndSet lets only the caller that moves the flag from false to true start the strategy
 * load. Concurrent or repeated calls do nothing until onLoadSuccess or onConfigLoadError clears
 * it.
 */
public void requestLoad() {
    long startTime = System.currentTimeMillis();
    if (loadingInProgress.compareAndSet(false, true)) {
        AppLog.debugChunkedShort(AdCacheEntry.decode(new byte[]{(byte)0x61, (byte)0x5C, (byte)0x56, (byte)0x21, (byte)0x4D, (byte)0x2D, (byte)0x3A, (byte)0x23, (byte)0x12, (byte)0x30, (byte)0x5C, (byte)0x2A, (byte)0x29, (byte)0x02, (byte)0x5C, (byte)0x6E, (byte)0x6E, (byte)0x68, (byte)0x76, (byte)0x04, (byte)0x0F}, new byte[]{(byte)0x03, (byte)0x2F, (byte)0x39, (byte)0x3C, (byte)0x39, (byte)0x49, (byte)0x17, (byte)0x6F}), AdCacheEntry.decode(new byte[]{(byte)0x6A, (byte)0x13, (byte)0x57, (byte)0x5E, (byte)0x1B, (byte)0x12, (byte)0x54, (byte)0x63, (byte)0x47, (byte)0x3F, (byte)0x3F, (byte)0x42, (byte)0x28, (byte)0x36, (byte)0x06, (byte)0x1F, (byte)0x7F, (byte)0x14, (byte)0x6E, (byte)0x44, (byte)0x7F, (byte)0x64, (byte)0x44, (byte)0x08, (byte)0x34, (byte)0x70, (byte)0x39, (byte)0x02, (byte)0x6B, (byte)0x33, (byte)0x60, (byte)0x5B, (byte)0x64, (byte)0x34, (byte)0x78, (byte)0x2A, (byte)0x04}, new byte[]{(byte)0x39, (byte)0x53, (byte)0x31, (byte)0x3E, (byte)0x4C, (byte)0x42, (byte)0x0C, (byte)0x16}));
        ConfigStore.getInstance().loadStrategyFile(result -> onLoadSuccess(result), err -> onConfigLoadError(err));
    }
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1710904719040L)
        System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
}

/**
 * Decides whether to start the strategy load now. It loads at once when no valid cache exists or
 * in debug builds; otherwise it may skip for the reasons below.
 */
public void checkScheduledLoad() {
    long startTime = System.currentTimeMillis();
    if (!AdConfigCache.hasValidCache() || AppCore.isDebug()) {
        requestLoad();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return;
    }
    Calendar cal = Calendar.getInstance();
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    // skip loading during the first minutes after midnight on matching devices
    if (DeviceRomDetector.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
        AppLog.debugChunkedShort(null, AdCacheEntry.decode(new byte[]{(byte)0x0D, (byte)0x0F, (byte)0x73, (byte)0x0D, (byte)0x1C, (byte)0x27, (byte)0x75, (byte)0x40, (byte)0x31, (byte)0x57, (byte)0x1D, (byte)0x6A, (byte)0x52, (byte)0x48, (byte)0x63, (byte)0x29, (byte)0x1F, (byte)0x61, (byte)0x77, (byte)0x00, (byte)0x19, (byte)0x52, (byte)0x48, (byte)0x4E, (byte)0x37, (byte)0x69, (byte)0x5F, (byte)0x39, (byte)0x73, (byte)0x36, (byte)0x6C, (byte)0x02, (byte)0x72, (byte)0x03, (byte)0x4A, (byte)0x66, (byte)0x22, (byte)0x1D}, new byte[]{(byte)0x66, (byte)0x66, (byte)0x46, (byte)0x71, (byte)0x45, (byte)0x31, (byte)0x07, (byte)0x25}));
        // Stamping the skip as a fetch means refreshIfStale waits a full 12 hours before loading
        // on its own.
        lastFetchElapsed = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return;
    }
    // The stored value is compared against System.currentTimeMillis, so it is a wall-clock time. A
    // missing key decodes to 0 and fails the lastFetchTime > 0 test below.
    long lastFetchTime = MmkvProvider.getMmkv(AdCacheEntry.decode(new byte[]{(byte)0x32, (byte)0x2E, (byte)0x6E, (byte)0x71, (byte)0x16, (byte)0x6A, (byte)0x3E, (byte)0x16, (byte)0x1C, (byte)0x11}, new byte[]{(byte)0x56, (byte)0x40, (byte)0x00, (byte)0x02, (byte)0x78, (byte)0x1B, (byte)0x51, (byte)0x5B})).decodeLong(AdCacheEntry.decode(new byte[]{(byte)0x7B, (byte)0x32, (byte)0x04, (byte)0x0E, (byte)0x2D, (byte)0x61, (byte)0x38, (byte)0x30, (byte)0x42, (byte)0x0F, (byte)0x1F, (byte)0x02, (byte)0x42}, new byte[]{(byte)0x4A, (byte)0x44, (byte)0x6C, (byte)0x7D, (byte)0x5D, (byte)0x00, (byte)0x5A, (byte)0x4F}));
    // Skips when the stored fetch is less than 2 hours old. For example, 90 minutes ago is
    // 5,400,000 ms, below 7,200,000, so no load starts and lastFetchElapsed is stamped as if one
    // had run.
    if (lastFetchTime > 0 && (System.currentTimeMillis() - lastFetchTime < 2 * 60 * 60 * 1000L)) {
        AppLog.debugChunkedShort(null, AdCacheEntry.decode(new byte[]{(byte)0x3F, (byte)0x13, (byte)0x59, (byte)0x0D, (byte)0x65, (byte)0x3C, (byte)0x2D, (byte)0x03, (byte)0x04, (byte)0x08, (byte)0x59, (byte)0x32, (byte)0x0D, (byte)0x3B, (byte)0x00, (byte)0x76, (byte)0x49, (byte)0x56, (byte)0x3B, (byte)0x4F, (byte)0x0D, (byte)0x74, (byte)0x35, (byte)0x68, (byte)0x35, (byte)0x57, (byte)0x32, (byte)0x5A, (byte)0x51, (byte)0x3B, (byte)0x55, (byte)0x56, (byte)0x35}, new byte[]{(byte)0x59, (byte)0x52, (byte)0x6A, (byte)0x68, (byte)0x10, (byte)0x67, (byte)0x58, (byte)0x5E}));
        lastFetchElapsed = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return;
    }
    requestLoad();
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1710904719040L)
        System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
}

/**
 * Returns mergeStatus from the cached frequency section, and false when there is no cache or no
 * section.
 */
public boolean isSplashEnabled() {
    long startTime = System.currentTimeMillis();
    AdConfig5 config = AdConfigCache.loadSourceStats();
    boolean result = false;
    if (config != null && config.adReqFreqConfig != null) {
        result = config.adReqFreqConfig.mergeStatus;
    }
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1710904719040L)
        System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
    return result;
}

/**
 * Decides per call whether this id passes. It may first start config or strategy refreshes, which
 * run asynchronously, so this call still uses the values already in place. Ids in allowedAdIds
 * always pass; other ids pass by random sampling against samplePercent.
 */
public boolean shouldShowAd(String id) {
    long startTime = System.currentTimeMillis();
    // With the initial -1 the check is skipped. See lastRefreshElapsed for how the value 0, set
    // after a failed fetch, behaves.
    if (lastRefreshElapsed >= 0 && (SystemClock.elapsedRealtime() - lastRefreshElapsed) > refreshIntervalMillis) {
        loadConfigFromNetwork();
    }
    refreshIfStale();
    // Returns true before sampling, so listed ids never depend on samplePercent. A null list,
    // which only happens before any config is applied, sends every id to sampling.
    if (allowedAdIds != null && allowedAdIds.contains(id)) {
        AppLog.debugChunkedShort(EventReporter5.baseValue, id + AdCacheEntry.decode(new byte[]{(byte)0x21, (byte)0x54, (byte)0x67, (byte)0x0B, (byte)0x00, (byte)0x4E}, new byte[]{(byte)0x58, (byte)0x66, (byte)0x22, (byte)0x4B, (byte)0x79, (byte)0x27}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return true;
    }
    // random sampling against the configured percentage
    int dice = new Random().nextInt(100);
    System.out.println(dice);
    AppLog.debugChunkedShort(EventReporter5.baseValue, id + AdCacheEntry.decode(new byte[]{(byte)0x6B, (byte)0x4A}, new byte[]{(byte)0x4A, (byte)0x09}) + samplePercent);
    // The dice value lies in 0 to 99. With samplePercent 30, values 0 through 29 (30 of the 100)
    // return true and 30 through 99 return false.
    if (dice < samplePercent) {
        AppLog.debugChunkedShort(EventReporter5.baseValue, id + AdCacheEntry.decode(new byte[]{(byte)0x4F, (byte)0x5F, (byte)0x32, (byte)0x06, (byte)0x0C, (byte)0x38}, new byte[]{(byte)0x78, (byte)0x4D, (byte)0x47, (byte)0x53, (byte)0x3F, (byte)0x0E}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return true;
    } else {
        AppLog.debugChunkedShort(EventReporter5.baseValue, id + AdCacheEntry.decode(new byte[]{(byte)0x3A, (byte)0x27, (byte)0x0F, (byte)0x31, (byte)0x16, (byte)0x0E, (byte)0x33, (byte)0x50, (byte)0x51, (byte)0x17, (byte)0x1F, (byte)0x2C, (byte)0x19, (byte)0x16, (byte)0x79, (byte)0x0E, (byte)0x13, (byte)0x1A, (byte)0x29, (byte)0x4C, (byte)0x22, (byte)0x20, (byte)0x19}, new byte[]{(byte)0x53, (byte)0x0F, (byte)0x59, (byte)0x03, (byte)0x0D, (byte)0x66, (byte)0x5B, (byte)0x7F}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1710904719040L)
            System.out.println((endTime - startTime) + AdCacheEntry.decode(new byte[]{(byte)0x05, (byte)0x38, (byte)0x32, (byte)0x61, (byte)0x17}, new byte[]{(byte)0x5E, (byte)0x4F, (byte)0x45, (byte)0x00, (byte)0x5B}));
        return false;
    }
}

}
