/*
 * Keeps ad loaders grouped by string key, each group a ConcurrentSkipListSet of AdCacheEntry
 * wrappers ordered by AdCacheEntry's own comparison, since no comparator is given. Loaders enter
 * through addLoader, replaceLoaders or storeLoaders, which may trim an over-full set by priority.
 * They leave through takeLoader, takeTwoLoaders, removeAdLoader or clearKey, while pollLoader only
 * looks. Several read paths first call pruneExpired, which drops expired or invalid entries,
 * reports each drop through reportLoaderEvent and hands expired ones to reportAndClose. The
 * loaderSets map is state shared by every instance method, and removeFromSet may swap a key's set
 * for a new one, so a set reference held across calls can stop being the mapped one.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

// 按广告 Key 缓存广告加载器
public abstract class AdCache {

    // 广告加载器缓存 Key -> 有序集合
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Holds one instance of each of four collaborators, created with their no-argument
     * constructors when Singletons is first initialised and never reassigned. The getters only
     * hand these fields out, and the outer static getters of AdCache delegate to them. Keyed,
     * separately configured instances come instead from the create* factories of the outer class.
     */
    public static class Singletons {
        /**
         * The declared types are interfaces or base types. The concrete classes chosen here decide
         * the behaviour callers get from the shared accessors.
         */
        private static final AdCacheApi recordFactory = new AdCacheManager();
        private static final AdLoaderRegistry2 registry = new AdLoaderManager();
        private static final AdLoaderService clock = new AdLoaderCache2();
        private static final AdLoaderRegistry settings = new LoaderRegistry();

        /**
         * Private so that the holder cannot be instantiated and serves only as a static container.
         */
        private Singletons() {
        }

        /**
         * Returns the shared AdLoaderService held in the clock field. Repeated calls give the same
         * object for the life of the class.
         */
        public static AdLoaderService getClock() {
            // Most methods in this class wrap their body in this pattern: read
            // System.currentTimeMillis() before and after, and print the difference only when it
            // exceeds the fixed threshold. The pattern does not change any method's result or its
            // other side effects, so a maintainer can read past it.
            long ___startTime = System.currentTimeMillis();
            AdLoaderService ____result = clock;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719031L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ____result;
        }

        /**
         * Returns the shared AdCacheApi. This is a different object from the ones built by
         * createRecord, which get a keyed name.
         */
        public static AdCacheApi getRecordFactory() {
            long ___startTime = System.currentTimeMillis();
            AdCacheApi ____result = recordFactory;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719031L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ____result;
        }

        /**
         * Returns the shared AdLoaderRegistry2. By contrast, createRegistry builds a new
         * AdLoaderManager bound to a key.
         */
        public static AdLoaderRegistry2 getRegistry() {
            long ___startTime = System.currentTimeMillis();
            AdLoaderRegistry2 ____result = registry;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719031L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ____result;
        }

        /**
         * Returns the shared AdLoaderRegistry. Here it is a LoaderRegistry built without a name,
         * unlike the ones from createSettings.
         */
        public static AdLoaderRegistry getSettings() {
            long ___startTime = System.currentTimeMillis();
            AdLoaderRegistry ____result = settings;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719031L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ____result;
        }
    }

    /**
     * The base log tag. The named constructor appends a decoded separator and the name, so each
     * instance built with AdCache(String) logs under its own tag, while the no-argument
     * constructor keeps this one.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}); // 日志标签

    // 从集合副本中去掉与 target 持有同一加载器的条目，再整体替换
    private void removeFromSet(String key, ConcurrentSkipListSet<AdCacheEntry> set, AdCacheEntry target) {
        // Fallback used by removeAdLoader when set.remove could not find the entry through the
        // skip-list comparison. This scan matches by loader identity instead, and a null target
        // returns at once without touching the map.
        long ___startTime = System.currentTimeMillis();
        if (target == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The target must wrap a non-null loader, because its ad id is read for this log before
        // any search begins.
        AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.adLoader.getAdId());

        // Copying into an ArrayList lets the scan use reference equality rather than the set's
        // ordering, which is what set.remove relies on.
        List<AdCacheEntry> newList = new ArrayList<>(set);
        AdCacheEntry toRemove = null;
        for (AdCacheEntry entry : newList) {
            // Only the first entry whose loader is the very same object is taken. Any later entry
            // wrapping that loader stays in the copy.
            if (entry.adLoader == target.adLoader) {
                toRemove = entry;
                break;
            }
        }

        // When no identical loader is found, the copy still holds every original entry. It is
        // stored anyway, so the map ends up with an equal but new set.
        if (toRemove != null) {
            newList.remove(toRemove);
        }
        // A fresh set always replaces the mapped one. Callers that still hold the old set, such as
        // removeAdLoader's local variable, stop seeing what the map holds.
        loaderSets.put(key, new ConcurrentSkipListSet<>(newList));
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按集合顺序依次设置加载器位置，从 index 开始
    private void updatePositions(ConcurrentSkipListSet<AdCacheEntry> set, int index) {
        // Gives each loader a consecutive index in the set's iteration order, starting from the
        // given index. For example, a three-entry set with index 1 yields indices 1, 2 and 3, and
        // with index 0 yields 0, 1 and 2. A null set is ignored.
        long ___startTime = System.currentTimeMillis();
        if (set == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The iteration order is the set's sorted order, so the indices follow AdCacheEntry's
        // comparison and not the order in which entries were added.
        Iterator<AdCacheEntry> iterator = set.iterator();
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader adLoader = entry.adLoader;
            adLoader.setIndex(index != 0 ? index : 0);
            index++;
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdCacheManager named by a decoded prefix followed by key. Each call creates a
     * separate instance and nothing is cached, so callers that need one per key must keep it
     * themselves.
     */
    public static AdCacheApi createRecord(String key) {
        long ___startTime = System.currentTimeMillis();
        AdCacheApi adCacheManager = new AdCacheManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheManager;
    }

    /**
     * Static shortcut to the shared registry held in Singletons. It returns the same object on
     * every call.
     */
    public static AdLoaderRegistry getSettings() {
        long ___startTime = System.currentTimeMillis();
        AdLoaderRegistry result = Singletons.getSettings();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static shortcut to the shared AdLoaderRegistry2. Use createRegistry when a key-bound
     * instance is needed instead.
     */
    public static AdLoaderRegistry2 getRegistry() {
        long ___startTime = System.currentTimeMillis();
        AdLoaderRegistry2 result = Singletons.getRegistry();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static shortcut to the shared AdCacheApi instance.
     */
    public static AdCacheApi getRecordFactory() {
        long ___startTime = System.currentTimeMillis();
        AdCacheApi result = Singletons.getRecordFactory();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static shortcut to the shared AdLoaderService instance.
     */
    public static AdLoaderService getClock() {
        long ___startTime = System.currentTimeMillis();
        AdLoaderService result = Singletons.getClock();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new AdLoaderManager from the key as given, unprefixed, and the flag true. This
     * differs from the shared instance, which uses the no-argument constructor.
     */
    public static AdLoaderRegistry2 createRegistry(String key) {
        long ___startTime = System.currentTimeMillis();
        AdLoaderRegistry2 adLoaderManager = new AdLoaderManager(key, true);
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderManager;
    }

    /**
     * Builds a new LoaderRegistry named by a decoded prefix followed by key. Like createRecord, it
     * returns a fresh object on every call.
     */
    public static AdLoaderRegistry createSettings(String key) {
        long ___startTime = System.currentTimeMillis();
        AdLoaderRegistry adLoaderManager = new LoaderRegistry(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderManager;
    }

    /**
     * Leaves logTag at its base value.
     */
    public AdCache() {
    }

    /**
     * Runs after the field initialisers, so logTag already holds its base value when the separator
     * and name are appended here.
     */
    public AdCache(String name) {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    /**
     * Within this class it is read only by trimToLimit. Setting it does not block additions, so a
     * set can then grow past the retry-count limit.
     */
    public boolean disabled = false; // 为 true 时跳过裁剪

    /**
     * Splits loaders by their cached flag. When method is 1, a loader qualifies only if cached is
     * true. For any other value, it qualifies only if cached is false. For example, pollLoader
     * with usage 1 returns only cached loaders, while usage 0 or 2 returns only uncached ones.
     */
    private boolean isUsableFor(AdLoader adLoader, int method) {
        long ___startTime = System.currentTimeMillis();
        boolean ___result = false;
        if (method == 1) {
            if (adLoader.cached) {
                ___result = true;
                long ___endTime = System.currentTimeMillis();
                long ___costTime = ___endTime - ___startTime;
                if (___costTime > 1710904719032L) {
                    System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ___result;
            }
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        } else if (adLoader.cached) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        } else {
            ___result = true;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        }
    }

    /**
     * Answers whether the key's set holds a loader that counts as available, pruning the set
     * first. A null candidate or a key absent from the map gives false without further work. The
     * filter used depends on the prefix and A/B test condition, and on fast.
     */
    public boolean hasAvailable(String candidate, String placementId, String tag, boolean fast) {
        long ___startTime = System.currentTimeMillis();
        boolean ___result = false;
        if (candidate == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        } else if (loaderSets.containsKey(candidate)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(candidate);
            if (set != null && !set.isEmpty()) {
                // Pruning removes and reports expired or invalid entries. This query therefore
                // changes the cache, and the check below can see an empty set that was non-empty
                // on entry.
                pruneExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                // 命中时只看广告位或场景相符的加载器
                boolean handler = candidate.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInAbTest(placementId);
                if (handler) {
                    Iterator<AdCacheEntry> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        AdCacheEntry entry = iterator.next();
                        AdLoader adLoader = entry.adLoader;
                        // An entry is skipped when it is idle and fast is false, or when neither
                        // its position id equals placementId nor its config key equals tag. The
                        // first entry that survives gives true. For example, with fast false, a
                        // loader shown twice whose position id equals placementId returns true.
                        if (!fast && isIdle(adLoader) || !(!TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(placementId) || !TextUtils.isEmpty(adLoader.getConfigKey()) && adLoader.getConfigKey().equals(tag))) {
                            continue;
                        }
                        ___result = true;
                        long ___endTime = System.currentTimeMillis();
                        long ___costTime = ___endTime - ___startTime;
                        if (___costTime > 1710904719032L) {
                            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ___result;
                    }
                } else {
                    // Unfiltered branch. With fast true, any set still non-empty after pruning
                    // answers true at once. With fast false, at least one loader with a positive
                    // exposure count is needed.
                    if (fast) {
                        ___result = true;
                        long ___endTime = System.currentTimeMillis();
                        long ___costTime = ___endTime - ___startTime;
                        if (___costTime > 1710904719032L) {
                            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ___result;
                    }
                    Iterator<AdCacheEntry> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        AdCacheEntry entry = iterator.next();
                        AdLoader adLoader = entry.adLoader;
                        // Set order decides nothing here. Any entry with exposures makes the
                        // answer true, and a set of only idle loaders gives false.
                        if (adLoader.getExposureCount() > 0) {
                            ___result = true;
                            long ___endTime = System.currentTimeMillis();
                            long ___costTime = ___endTime - ___startTime;
                            if (___costTime > 1710904719032L) {
                                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return ___result;
                        }
                    }
                }
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Looks without taking. It returns the first entry, in set order, whose loader is valid, has
     * position id equal to placementId and passes isUsableFor(usage). Entries whose
     * updateReadiness() is true are passed over. Nothing is pruned, removed or marked used. A null
     * placementId, a missing key or a vanished set gives null.
     */
    public AdLoader pollLoader(String candidate, String placementId, int usage) {
        long ___startTime = System.currentTimeMillis();
        if (placementId == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!loaderSets.containsKey(candidate)) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(candidate);
            if (set == null) {
                long ___endTime = System.currentTimeMillis();
                long ___costTime = ___endTime - ___startTime;
                if (___costTime > 1710904719032L) {
                    System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                Iterator<AdCacheEntry> iterator = set.iterator();
                while (iterator.hasNext()) {
                    AdCacheEntry entry = iterator.next();
                    // Entries for which updateReadiness() is true are dropped elsewhere by
                    // pruneExpired and takeLoader, so they are skipped here rather than returned.
                    if (!entry.updateReadiness()) {
                        AdLoader adLoader = entry.adLoader;
                        // Calling equals on placementId, which is known to be non-null, keeps a
                        // loader without a position id from throwing. Such a loader simply does
                        // not match.
                        if (adLoader != null && adLoader.isValid() && placementId.equals(adLoader.getPositionId()) && isUsableFor(adLoader, usage)) {
                            long ___endTime = System.currentTimeMillis();
                            long ___costTime = ___endTime - ___startTime;
                            if (___costTime > 1710904719032L) {
                                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adLoader;
                        }
                    }
                }
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a one-line snapshot: a decoded header, then, if the key has a set, the key and each
     * loader's ad id in set order, each followed by a decoded separator. reportLoaderEvent
     * attaches this text to the loader's statistics.
     */
    public String dumpKey(String key) {
        long ___startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An unknown key yields only the header text, not null.
        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<AdCacheEntry> iterator = set.iterator();
            while (iterator.hasNext()) {
                AdCacheEntry entry = iterator.next();
                // Every entry in the set is expected to wrap a non-null loader, because its ad id
                // is read directly.
                builder.append(entry.adLoader.getAdId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts only a non-null loader that reports both isLoaded() and isValid(). Rejected loaders
     * are logged in debug builds and then ignored. An accepted loader has its cache mode applied
     * from its position config, is stored under the key through getCacheLoader(), may trigger
     * trimming, and then the whole set is renumbered.
     */
    public void addLoader(String singleton, AdLoader globalState) {
        long ___startTime = System.currentTimeMillis();
        // A null loader returns silently, with no log even in debug builds.
        if (globalState == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!globalState.isLoaded()) {
            if (AppCore.isDebug()) {
                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(singleton).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(globalState.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(globalState.getPositionConfig() == null ? "" : globalState.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!globalState.isValid()) {
            if (AppCore.isDebug()) {
                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(singleton).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(globalState.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(globalState.getPositionConfig() == null ? "" : globalState.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The position config chooses both the cache mode applied to the loader and whether
            // the set is trimmed after the addition.
            AdPositionConfig realtimeEntry = globalState.getAdPosConfig();
            boolean discountCacheEnabled = false;
            // 根据广告位配置决定加入后是否裁剪缓存
            if (realtimeEntry != null) {
                // Limited or strict mode: the set is trimmed and applyLimitedCache is called.
                if (realtimeEntry.isLimitedMode() || realtimeEntry.isStrictMode()) {
                    discountCacheEnabled = true;
                    globalState.applyLimitedCache();
                } else if (realtimeEntry.isUnlimitedMode()) {
                    discountCacheEnabled = false;
                    globalState.applyUnlimitedCache();
                } else if (!realtimeEntry.isSharedMode()) {
                    discountCacheEnabled = true;
                } else {
                    discountCacheEnabled = false;
                    globalState.applySharedCache();
                }
            } else {
                // With no position config at all, trimming is on by default.
                discountCacheEnabled = true;
            }

            // The stored loader is whatever getCacheLoader() returns, which may be a different
            // object from globalState. The trim below still passes globalState as the reference
            // loader for its protection checks.
            AdLoader adLoader = globalState.getCacheLoader();

            ConcurrentSkipListSet<AdCacheEntry> set = null;
            // An existing key reuses its set, so the new entry joins loaders already cached there.
            // A set replaced by removeFromSet in the meantime is not seen.
            if (loaderSets.containsKey(singleton)) {
                set = loaderSets.get(singleton);
                // Reached only if the key was removed between containsKey and get. The new set is
                // stored in the map by the put that follows the trim.
                if (set == null) {
                    set = new ConcurrentSkipListSet<>();
                }
            } else {
                // A new key gets its set stored at once, before the entry is added, so concurrent
                // readers can see the key while it is still empty.
                set = new ConcurrentSkipListSet<>();
                loaderSets.put(singleton, set);
            }

            // If the set already holds an entry that compares equal to this new one, add leaves
            // the set unchanged, because skip-list sets reject duplicates by comparison.
            AdCacheEntry adCacheEntry = AdCacheEntry.createNow(adLoader);
            set.add(adCacheEntry);

            if (AppCore.isDebug()) {
                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(singleton).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }

            // Trimming runs after the add, so the new entry takes part in the priority ranking and
            // may itself be removed if it ranks past the limit.
            if (discountCacheEnabled) {
                trimToLimit(set, globalState);
            }
            // Renumbering starts at 1 only when the config marks a top position and globalState
            // has a next loader, and otherwise at 0. For example, three entries under such a
            // config get indices 1, 2 and 3.
            updatePositions(set, realtimeEntry != null && realtimeEntry.isTopPosition() && globalState.getNext() != null ? 1 : 0);
            // Storing the set again makes the key point at it even if another call replaced or
            // removed the mapping during the addition.
            loaderSets.put(singleton, set);

            if (AppCore.isDebug()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + singleton + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set for placementId, not a copy, so callers that change it change the
     * cache. A null id or unknown key gives null.
     */
    public Set<AdCacheEntry> getLoaders(String placementId, boolean deep) {
        long ___startTime = System.currentTimeMillis();
        if (placementId == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!loaderSets.containsKey(placementId)) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(placementId);
            // Pruning happens only when deep is true. getLoaderSet passes false, so its caller may
            // receive entries that are already expired.
            if (deep && set != null && set.size() > 0) {
                pruneExpired(set);
            }
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // When the key was removed after containsKey, this returns null.
            return set;
        }
    }

    /**
     * Merges loaders with no warning list. Invalid loaders are therefore not filtered out, and the
     * caller's set is emptied by replaceLoaders.
     */
    public void storeLoaders(String adKey, Set<AdCacheEntry> loaders) {
        long ___startTime = System.currentTimeMillis();
        // A null warningList makes replaceLoaders skip the validity pass and add every entry.
        replaceLoaders(adKey, loaders, null);
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 将 adCacheEntries 并入 s 对应的集合，无效的加载器记入 warningList 并跳过，最后清空 adCacheEntries
    public void replaceLoaders(String s, Set<AdCacheEntry> adCacheEntries, Set<AdCacheEntry> warningList) {
        long ___startTime = System.currentTimeMillis();
        // The key is logged before the input is checked, so an empty call still leaves a trace in
        // the log.
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adCacheEntries != null && !adCacheEntries.isEmpty()) {
            // Invalid loaders are collected only when the caller passes a warningList. A null
            // element in the input is skipped by this check but later reaches addAll or add.
            for (AdCacheEntry entry : adCacheEntries) {
                // Every non-null entry must wrap a non-null loader, because isValid is called on
                // it.
                if (entry != null && warningList != null && !entry.adLoader.isValid()) {
                    warningList.add(entry);
                }
            }

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntries.toString());
            // A key with no set gets a new one stored before any entry is added.
            ConcurrentSkipListSet<AdCacheEntry> newSet = loaderSets.get(s);
            if (newSet == null) {
                newSet = new ConcurrentSkipListSet<>();
                loaderSets.put(s, newSet);
            }
            // With warnings present, entries go in one by one. Any entry already in warningList
            // before the call is skipped too, not only the ones found invalid above.
            if (warningList != null && warningList.size() != 0) {
                for (AdCacheEntry entry : adCacheEntries) {
                    // The warningList's own contains rules decide membership, so its type affects
                    // which entries are dropped.
                    if (!warningList.contains(entry)) {
                        newSet.add(entry);
                    } else {
                        AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // Without warnings the whole input is added in one step. Entries that compare
                // equal to ones already present are not duplicated.
                newSet.addAll(adCacheEntries);
            }

            // The first entry in the input's own iteration order supplies the reference loader for
            // trimming, even when that entry was skipped as invalid.
            AdCacheEntry firstEntry = adCacheEntries.iterator().next();
            trimToLimit(newSet, firstEntry.adLoader);
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + newSet.toString());
            // The caller's set is emptied after merging, so it must be modifiable. Its former
            // contents are then reachable only through the cache.
            adCacheEntries.clear();
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntries.toString());
        } else {
            // Null or empty input changes nothing and is only logged.
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes one loader from the key's set. First it tries removal by comparison with a probe
     * entry. If that finds nothing, it falls back to removeFromSet, which matches by loader
     * identity and stores a rebuilt set. Removed loaders are not reported or closed here.
     */
    public void removeAdLoader(String placementId, AdLoader adLoader) {
        long ___startTime = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        if (placementId == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // An unknown key leaves the map untouched, so the key is never created by a removal
            // attempt.
            if (loaderSets.containsKey(placementId)) {
                ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(placementId);
                if (AppCore.isDebug()) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
                // An empty set skips both removal attempts.
                if (!set.isEmpty()) {
                    // The probe is a new entry. Removal by comparison succeeds only when
                    // AdCacheEntry's ordering reports the probe equal to a stored entry.
                    AdCacheEntry probe = AdCacheEntry.createNow(adLoader);
                    // The result of the removal decides whether the identity-based fallback is
                    // needed.
                    boolean result = set.remove(probe);
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    if (result) {
                        AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        if (AppCore.isDebug()) {
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                    } else {
                        // The fallback stores a new set under placementId, so set is no longer the
                        // mapped one. That is why the debug log below reads the map again.
                        removeFromSet(placementId, set, probe);
                        if (AppCore.isDebug()) {
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSets.get(placementId).toString());
                        }
                    }
                }
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by takeLoader and pruneExpired right after one of their own removals leaves a set
     * empty. It receives the ad type of the last entry examined. In this class it does nothing
     * beyond the timing pattern, so a subclass can override it to react.
     */
    public void onSetEmpty(int type) {
        long ___startTime = System.currentTimeMillis();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for a non-null loader with zero exposures that also reports not shown. A null
     * loader counts as not idle.
     */
    public boolean isIdle(AdLoader adLoader) {
        long ___startTime = System.currentTimeMillis();
        boolean ___result = false;
        // Both conditions must hold. A loader that was shown but still has an exposure count of
        // zero is not idle.
        if (adLoader != null && adLoader.getExposureCount() == 0 && !adLoader.isShown()) {
            ___result = true;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        } else {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        }
    }

    // 在与 entry 同 eCPM 的加载器中，优先取广告位相符、其次场景相符、再按创建时间最早的一个
    private AdCacheEntry selectBest(AdConfig2 adCacheRequest, AdCacheEntry entry, ConcurrentSkipListSet<AdCacheEntry> entries) {
        // Starts from entry and returns it unchanged unless a same-eCPM alternative ranks higher.
        // Neither entries nor any loader is modified.
        long ___startTime = System.currentTimeMillis();
        // The result defaults to entry. It therefore comes back as is when neither description nor
        // slot id is set, or when no other entry qualifies.
        AdCacheEntry ___result = entry;
        String aid = adCacheRequest.getPlacementId();
        String placementId = adCacheRequest.getDescription();
        String scId = adCacheRequest.getSlotId();
        boolean active = adCacheRequest.isPreload();
        boolean revive = adCacheRequest.isMuted();

        // Without a description or slot id there is nothing to rank by, so the whole scan is
        // skipped.
        if (!TextUtils.isEmpty(placementId) || !TextUtils.isEmpty(scId)) {
            ArrayList<AdCacheEntry> entryList = new ArrayList<>();
            // Candidates must match this eCPM exactly, by double equality.
            double cpm = entry.adLoader.getEcpm();
            Iterator<AdCacheEntry> iterator = entries.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                AdCacheEntry entryTmp = iterator.next();
                AdLoader adLoader = entryTmp.adLoader;
                // Skipped: null loaders, entries whose updateReadiness() is true, invalid loaders,
                // and the starting entry itself, compared by reference.
                if (adLoader == null || entryTmp.updateReadiness() || !adLoader.isValid() || entryTmp == entry) {
                    continue;
                }
                // An idle loader is excluded only when the request is not preload, forced loading
                // is on and the loader is idle. In that case it is just logged.
                if (active || !isConfigEnabled() || !isIdle(adLoader)) {
                    // Muted requests pass over loaders that AdLoaderUtils still reports as within
                    // their valid time.
                    if (revive && AdLoaderUtils.isWithinValidTime(adLoader)) {
                        continue;
                    }
                    // Example: if entry has eCPM 5.0 and the other entries have 5.0 and 4.0, the
                    // list ends up holding entry and the 5.0 one.
                    if (cpm == adLoader.getEcpm()) {
                        // Entry goes in first, so the sort below can still choose it over the
                        // alternatives.
                        if (entryList.size() == 0) {  //列表为空时先放入当前广告
                            entryList.add(entry);
                        }
                        entryList.add(entryTmp);
                    }
                } else {
                    AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            }

            // An empty list means no alternative shares the eCPM, and entry is returned.
            if (entryList.size() > 0) {
                // Ranking: loaders whose position id equals the description come first, then those
                // whose config key equals the slot id. Within each tier the earlier creation time
                // comes first, and equal times place o1 after o2.
                Collections.sort(entryList, (o1, o2) -> {
                    long ___startTime1 = System.currentTimeMillis();
                    int ___result1 = 0;
                    // Every listed loader must have a non-null position id, because equals is
                    // called on it directly. The config key, by contrast, is null-checked below.
                    boolean placementFlag1 = o1.adLoader.getPositionId().equals(placementId);
                    boolean placementFlag2 = o2.adLoader.getPositionId().equals(placementId);
                    // A null slot id matches no config key, because equals with null returns
                    // false.
                    boolean scFlag1 = (o1.adLoader.getConfigKey() != null) && (o1.adLoader.getConfigKey().equals(scId));
                    boolean scFlag2 = (o2.adLoader.getConfigKey() != null) && (o2.adLoader.getConfigKey().equals(scId));
                    if (placementFlag1 && placementFlag2) {
                        // Example: two loaders at the matching position created at 100 and 250
                        // sort as the 100 one first.
                        ___result1 = (o1.getCreatedRealtime() < o2.getCreatedRealtime()) ? -1 : 1;
                        long ___endTime1 = System.currentTimeMillis();
                        long ___costTime1 = ___endTime1 - ___startTime1;
                        if (___costTime1 > 1710904719032L) {
                            System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ___result1;
                    } else {
                        if (placementFlag1) {
                            ___result1 = -1;
                            long ___endTime1 = System.currentTimeMillis();
                            long ___costTime1 = ___endTime1 - ___startTime1;
                            if (___costTime1 > 1710904719032L) {
                                System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return ___result1;
                        } else {
                            if (placementFlag2) {
                                ___result1 = 1;
                                long ___endTime1 = System.currentTimeMillis();
                                long ___costTime1 = ___endTime1 - ___startTime1;
                                if (___costTime1 > 1710904719032L) {
                                    System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return ___result1;
                            } else {
                                if (scFlag1 && scFlag2) {
                                    ___result1 = (o1.getCreatedRealtime() < o2.getCreatedRealtime()) ? -1 : 1;
                                    long ___endTime1 = System.currentTimeMillis();
                                    long ___costTime1 = ___endTime1 - ___startTime1;
                                    if (___costTime1 > 1710904719032L) {
                                        System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return ___result1;
                                } else {
                                    if (scFlag1) {
                                        ___result1 = -1;
                                        long ___endTime1 = System.currentTimeMillis();
                                        long ___costTime1 = ___endTime1 - ___startTime1;
                                        if (___costTime1 > 1710904719032L) {
                                            System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return ___result1;
                                    } else {
                                        if (scFlag2) {
                                            ___result1 = 1;
                                            long ___endTime1 = System.currentTimeMillis();
                                            long ___costTime1 = ___endTime1 - ___startTime1;
                                            if (___costTime1 > 1710904719032L) {
                                                System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return ___result1;
                                        } else {
                                            ___result1 = (o1.getCreatedRealtime() < o2.getCreatedRealtime()) ? -1 : 1;
                                            long ___endTime1 = System.currentTimeMillis();
                                            long ___costTime1 = ___endTime1 - ___startTime1;
                                            if (___costTime1 > 1710904719032L) {
                                                System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return ___result1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // The sorted order is logged before the first element is chosen.
                logSortedLoaders(entryList, aid, placementId, scId);
                // After sorting, the first element is the best candidate, and it can be entry
                // itself.
                AdCacheEntry averageFirst = entryList.get(0);
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + averageFirst.adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + averageFirst.adLoader.getAdId());
                ___result = averageFirst;
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.getAdId());
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Writes one log line with aid, description and slot id, then, for each entry in the given
     * order, its position id, config key, ad id, source URL, priority and creation time.
     */
    private void logSortedLoaders(List<AdCacheEntry> entryList, String aid, String placementId, String scId) {
        long ___startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // The list's order is preserved, so calling this after sorting shows the final ranking.
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(aid);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(placementId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(scId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Each loader must have a non-null source, because getUrl is called on it.
        for (AdCacheEntry entry : entryList) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.adLoader.getPositionId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.adLoader.getConfigKey());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.adLoader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.adLoader.getSource().getUrl());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.adLoader.getPriority());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getCreatedRealtime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(logTag, builder.toString());
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a two-slot array filled from the front, in set order, with up to two usable loaders.
     * A missing key, an empty set or a set emptied by pruning leaves both slots null. Expired and
     * invalid entries met along the way are removed. Muted requests pass over loaders still within
     * valid time, and the picks can then be re-ranked with selectBest.
     */
    public AdLoader[] takeTwoLoaders(AdConfig2 adCacheRequest) {
        long ___startTime = System.currentTimeMillis();
        String aid = adCacheRequest.getPlacementId();
        // When the request reports cacheable, the picks are not marked used at the end. In debug
        // builds this flag also selects which of two log messages is written.
        boolean useRandom = adCacheRequest.isCacheable();
        String placementId = adCacheRequest.getDescription();
        String scId = adCacheRequest.getSlotId();
        // The request's own loader. When it is met on the muted path, no report is sent for it.
        AdLoader usedLoader = adCacheRequest.getLoader();
        boolean revive = adCacheRequest.isMuted();
        // The array always has length two. Callers must check each slot for null.
        AdLoader[] adLoaders = new AdLoader[2];

        // An unknown aid returns the empty array before any pruning.
        if (!loaderSets.containsKey(aid)) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }
        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(aid);
        AdCacheEntry entry;
        int count;
        // A set that vanished or was empty on entry goes to the else branch, leaving count at 0.
        if (set != null && !set.isEmpty()) {
            // After pruning, the loop below mostly finds live entries. It still checks readiness
            // and validity itself, because entries can change meanwhile.
            pruneExpired(set);
            if (set.isEmpty()) {
                long ___endTime = System.currentTimeMillis();
                long ___costTime = ___endTime - ___startTime;
                if (___costTime > 1710904719032L) {
                    System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaders;
            }
            Iterator<AdCacheEntry> iterator = set.iterator();
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same prefix and A/B test gate as in hasAvailable. Here the matches are checked
            // against the description and the slot id.
            boolean handler = aid.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInAbTest(placementId);
            int index = 0;
            count = 0;
            entry = null;
            // index counts picks, not entries visited, so the loop stops after two picks or at the
            // end of the set.
            while (iterator.hasNext() && index < 2) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
                AdCacheEntry availableEntry = iterator.next();
                AdLoader adLoader = availableEntry.adLoader;
                // With the gate off, every entry is considered. With it on, only loaders whose
                // position id equals the description or whose config key equals the slot id are
                // considered.
                if (!handler || (!TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(placementId)
                        || !TextUtils.isEmpty(adLoader.getConfigKey()) && adLoader.getConfigKey().equals(scId))) {
                    // Unlike pruneExpired, this path removes an expired entry without
                    // reportLoaderEvent and passes no alternative loader to reportAndClose.
                    if (availableEntry.updateReadiness()) {
                        if (AppCore.isDebug()) {
                            if (useRandom) {
                                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // Removal through the iterator is allowed on skip-list sets, whose
                        // iterators are weakly consistent.
                        iterator.remove();
                        reportAndClose(adLoader, null);
                    } else if (!adLoader.isValid()) {
                        if (AppCore.isDebug()) {
                            if (useRandom) {
                                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                    } else if (revive && AdLoaderUtils.isWithinValidTime(adLoader)) {
                        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The request's own loader is only logged.
                        if (usedLoader != null && adLoader == usedLoader) {
                            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // Any other loader passed over this way is reported with code 1.
                            EventReporter5.reportWithCode2(adLoader.getStatBean(), 1);
                        }
                    } else {
                        if (AppCore.isDebug()) {
                            if (useRandom) {
                                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() == null ? "" : adLoader.getConfigKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (AppCore.isDebug()) {
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                        // Each pick has its statistics bid price set to -1.0 before it is
                        // returned.
                        adLoader.getStatBean().setBidPrice(-1.0);
                        // count becomes the number of picks so far, and entry remembers the last
                        // picked entry for selectBest.
                        count = index + 1;
                        adLoaders[index] = adLoader;
                        index = count;
                        entry = availableEntry;
                    }
                }
            }
        } else {
            count = 0;
            entry = null;
        }
        // Re-ranking runs only when something was picked and the request has a description or slot
        // id. selectBest starts from the last pick, which is the second one when two were taken.
        if (count > 0 && (!TextUtils.isEmpty(placementId) || !TextUtils.isEmpty(scId))) {
            AdLoader bestLoader = selectBest(adCacheRequest, entry, set).adLoader;
            // With two picks, the best loader from selectBest may replace or reorder them.
            if (count == 2) {
                AdLoader loaderTmp = adLoaders[0];
                AdLoader loaderTmp2 = adLoaders[1];
                // When best is neither pick: equal eCPMs put best in slot 0 and move the old first
                // pick to slot 1, dropping the old second. Unequal eCPMs put best in slot 1. For
                // example, picks A at 3.0 and B at 3.0 with best C give C then A.
                if (bestLoader != loaderTmp && bestLoader != loaderTmp2) {
                    // The comparison is exact double equality of the two picks' eCPMs.
                    if (loaderTmp.getEcpm() == loaderTmp2.getEcpm()) { //eCPM 相同时最佳广告放到 0 位置
                        adLoaders[0] = bestLoader;
                        adLoaders[1] = loaderTmp;
                    } else {
                        adLoaders[1] = bestLoader;
                    }
                } else if (loaderTmp.getEcpm() == loaderTmp2.getEcpm() && loaderTmp2 == bestLoader) {  //eCPM 相同且最佳广告在 1 位置时交换
                    AdLoader temp = adLoaders[0];
                    adLoaders[0] = adLoaders[1];
                    adLoaders[1] = temp;
                }
            } else {
                // With one pick, slot 0 is replaced by best, which may be the same loader.
                adLoaders[0] = bestLoader;
            }
        }

        // Non-cacheable requests mark every returned loader used. Loaders replaced during
        // re-ranking stay unmarked.
        if (!useRandom) {
            for (int i = 0; i < 2; i++) {
                AdLoader adLoader2 = adLoaders[i];
                if (adLoader2 != null) {
                    adLoader2.markUsed();
                }
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    /**
     * Returns one loader for the request, or null. It walks the pruned set in order. Matching
     * entries that are expired or invalid are reported and removed, and idle loaders under forced
     * loading are skipped for non-preload requests. The first remaining valid entry is routed
     * through selectBest, and the chosen loader, which stays in the set, is returned.
     */
    public AdLoader takeLoader(AdConfig2 adCacheRequest) {
        long ___startTime = System.currentTimeMillis();
        String aid = adCacheRequest.getPlacementId();
        boolean useRandom = adCacheRequest.isCacheable();
        String placementId = adCacheRequest.getDescription();
        String scId = adCacheRequest.getSlotId();
        AdLoader usedLoader = adCacheRequest.getLoader();
        // When true, a chosen loader still within its valid time is passed over, and the walk
        // continues with the next entry.
        boolean reuse = adCacheRequest.isMuted();
        // A preload request also takes idle loaders that forced loading would otherwise skip.
        boolean isActive = adCacheRequest.isPreload();

        // An unknown aid returns null before any pruning.
        if (!loaderSets.containsKey(aid)) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(aid);
        if (set != null && !set.isEmpty()) {
            pruneExpired(set);
            if (set.isEmpty()) {
                long ___endTime = System.currentTimeMillis();
                long ___costTime = ___endTime - ___startTime;
                if (___costTime > 1710904719032L) {
                    System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Despite its name, discountCacheEnabled holds the same prefix and A/B test condition
            // as the gate in hasAvailable. It limits matches to the description or the slot id.
            boolean discountCacheEnabled = aid.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInAbTest(placementId);
            Iterator<AdCacheEntry> iterator = set.iterator();
            int usage = -1;
            boolean removed = false;
            boolean entryHit = false;
            // The walk ends either with a returned loader or after every entry has been seen.
            while (iterator.hasNext()) {
                AdCacheEntry entry = iterator.next();
                AdLoader adLoader2 = entry.adLoader;
                // usage keeps the ad type of the last entry visited, and onSetEmpty receives it.
                usage = adLoader2.getAdType();
                // Entries that fail the gate are left alone: not removed, not counted.
                if (!discountCacheEnabled
                        || (!TextUtils.isEmpty(adLoader2.getPositionId()) && adLoader2.getPositionId().equals(placementId)
                        || !TextUtils.isEmpty(adLoader2.getConfigKey()) && adLoader2.getConfigKey().equals(scId))) {
                    String cacheKey = "";
                    // An expired entry is logged in debug builds, reported with code 1, removed,
                    // and passed to reportAndClose with no alternative loader.
                    if (entry.updateReadiness()) {
                        if (AppCore.isDebug()) {
                            if (useRandom) {
                                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getPositionConfig() != null) {
                                    cacheKey = adLoader2.getConfigKey();
                                }
                                AppLog.info(logTag, builder.append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getPositionConfig() != null) {
                                    cacheKey = adLoader2.getConfigKey();
                                }
                                AppLog.info(logTag, builder.append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // The report is sent before removal, so the cache snapshot attached by
                        // reportLoaderEvent still lists this loader.
                        reportLoaderEvent(adLoader2, 1);
                        iterator.remove();
                        reportAndClose(adLoader2, null);
                    } else {
                        // Valid entries either continue the walk or return from inside this block.
                        if (adLoader2.isValid()) {
                            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + scId);
                            // Under forced loading, a non-preload request skips idle loaders but
                            // keeps them cached.
                            if (!isActive && isConfigEnabled() && isIdle(adLoader2)) {
                                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getPositionConfig() != null) {
                                    cacheKey = adLoader2.getConfigKey();
                                }
                                AppLog.info(logTag, builder.append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                continue;
                            }
                            // selectBest can return a different entry with the same eCPM, so the
                            // loader returned may not be the one this iteration reached.
                            AdLoader adLoader = selectBest(adCacheRequest, entry, set).adLoader;
                            // Muted requests pass over a chosen loader that is still within valid
                            // time and keep walking.
                            if (reuse && AdLoaderUtils.isWithinValidTime(adLoader)) {
                                AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // When the passed-over loader is the request's own, entryHit
                                // records it instead of reporting it.
                                if (usedLoader != null && adLoader == usedLoader) {
                                    entryHit = true;
                                    continue;
                                }
                                EventReporter5.reportWithCode2(adLoader.getStatBean(), 1);
                                continue;
                            }
                            // usedLoader is non-null here, because entryHit is set only when it
                            // equalled a chosen loader. If a different loader is finally chosen,
                            // the request's own loader is reported with code 1.
                            if (entryHit && adLoader != usedLoader) {
                                EventReporter5.reportWithCode2(usedLoader.getStatBean(), 1);
                            }
                            if (AppCore.isDebug()) {
                                if (useRandom) {
                                    AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() != null ? adLoader.getConfigKey() : cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    AppLog.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionConfig() != null ? adLoader.getConfigKey() : cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (AppCore.isDebug()) {
                                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                            }
                            // Non-cacheable requests mark the chosen loader used. Either way it
                            // stays in the set.
                            if (!useRandom) {
                                adLoader.markUsed();
                            }
                            // The chosen loader's bid price is set to -1.0 before it is returned.
                            adLoader.getStatBean().setBidPrice(-1.0);
                            long ___endTime = System.currentTimeMillis();
                            long ___costTime = ___endTime - ___startTime;
                            if (___costTime > 1710904719032L) {
                                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adLoader;
                        }
                        // Reached only for invalid loaders, because every path through the valid
                        // branch continues or returns. They are reported with code 2 and removed.
                        if (AppCore.isDebug()) {
                            if (useRandom) {
                                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getPositionConfig() != null) {
                                    cacheKey = adLoader2.getConfigKey();
                                }
                                AppLog.info(logTag, builder.append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getPositionConfig() != null) {
                                    cacheKey = adLoader2.getConfigKey();
                                }
                                AppLog.info(logTag, builder.append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // Code 2 is used for invalid loaders and code 1 for expired ones, as in
                        // pruneExpired.
                        reportLoaderEvent(adLoader2, 2);
                        iterator.remove();
                    }
                    // Only the expired and invalid branches reach this line, so removed means this
                    // walk itself dropped something.
                    removed = true;
                }
            }
            // onSetEmpty runs only when this walk's own removals emptied the set. A set emptied
            // earlier by pruning already returned null above.
            if (removed && set.size() == 0) {
                onSetEmpty(usage);
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when no entry matched, every match was removed, or every valid match was passed
        // over.
        return null;
    }

    /**
     * With forced loading off, it only logs. With it on, an unexposed loader that has a position
     * config is handed to AdShowHelper.showAd, together with temp, which is the alternative or
     * reference loader supplied by the caller. A loader with exposures is only logged.
     */
    private void reportAndClose(AdLoader adLoader, AdLoader temp) {
        long ___startTime = System.currentTimeMillis();
        // Callers must pass a non-null loader, because this branch dereferences it for its logs.
        if (!AdConfigManager.getInstance().shouldForceLoad()) {
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + " " + adLoader.getAdId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + " " + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The forced-load path continues from here.
        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a loader that was never exposed is passed on. Any positive exposure count falls
        // through to the final log.
        if (adLoader != null && adLoader.getExposureCount() == 0) {  //曝光次数为0
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + " " + adLoader.getAdId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without a position config, the loader is not passed on and only a warning is logged.
            if (adLoader.getPositionConfig() != null) {
                AdShowHelper.showAd(adLoader, temp);
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + " " + adLoader.getAdId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Exposed loaders under forced loading end here, only logged.
        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + " " + adLoader.getAdId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the key's set, after pruning, holds at least one loader with a positive exposure
     * count. A null or unknown key gives false.
     */
    private boolean hasReadyLoader(String key) {
        long ___startTime = System.currentTimeMillis();
        if (key == null) {
            boolean ___result = false;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        }

        // A null key is already handled above, because containsKey on a ConcurrentHashMap rejects
        // null.
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            ArrayList<AdLoader> list = new ArrayList<>();
            if (set != null) {
                for (AdCacheEntry entry : set) {
                    AdLoader adLoader = entry.adLoader;
                    // Idle loaders do not count, so a set of only unexposed loaders gives false.
                    if (adLoader != null && adLoader.getExposureCount() > 0) {
                        list.add(adLoader);
                    }
                }
            }
            // The list serves only for this emptiness test. Its size is not used.
            boolean ___result = !list.isEmpty();
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 返回优先级较高的加载器，任一为空时返回另一个
    private AdLoader pickHigherPriority(AdLoader adLoader, AdLoader other) {
        // For example, a null first argument returns the second unchanged, even when the second is
        // null too.
        long ___startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
        if (other == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // A tie keeps the first argument. Priorities 3 and 3 return adLoader, while 2 and 5 return
        // other.
        if (!(adLoader.getPriority() >= other.getPriority())) {
            adLoader = other;
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Lists every key that starts with the decoded prefix, each with its set's toString and a
     * blank line after it. dumpAll lists the remaining keys.
     */
    public String dumpPrefixed() {
        long ___startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<String> iterator = loaderSets.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Iteration over the ConcurrentHashMap key set is weakly consistent, so keys added
            // during the dump may or may not appear.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
                if (set != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String ___result = sb.toString();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Reports AdConfigManager's shouldForceLoad value. takeLoader and selectBest use it to skip
     * idle loaders, and the hasLoader* shortcuts use it to pick the fast flag.
     */
    public boolean isConfigEnabled() {
        long ___startTime = System.currentTimeMillis();
        // The value is read fresh on each call, so a configuration change takes effect at the next
        // query.
        boolean ___result = AdConfigManager.getInstance().shouldForceLoad();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * The complement of dumpPrefixed. Together they cover every key whose set is non-null.
     */
    public String dumpAll() {
        long ___startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<String> iterator = loaderSets.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Only keys without the decoded prefix are included here.
            if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
                if (set != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String ___result = sb.toString();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    // 移除已过期和无效的加载器并上报
    public void pruneExpired(ConcurrentSkipListSet<AdCacheEntry> set) {
        // A null set returns at once. Otherwise every entry is examined once.
        long ___startTime = System.currentTimeMillis();
        if (set == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Iterator<AdCacheEntry> iterator = set.iterator();
        boolean mayEmpty = false;
        // Stays at -1 only when the set is empty. In that case mayEmpty stays false and the value
        // is never passed on.
        int type = -1;
        // set.remove during iteration is allowed, because skip-list set iterators are weakly
        // consistent and never throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader adLoader = entry.adLoader;
            // Every entry must wrap a non-null loader, because its ad type is read before any
            // check.
            type = adLoader.getAdType();
            // Expired entries are reported with code 1, removed, and handed to reportAndClose
            // together with the best loader found under related keys.
            if (entry.updateReadiness()) {
                mayEmpty = true;
                reportLoaderEvent(adLoader, 1);
                // The alternative is looked up before this entry is removed.
                AdCacheEntry alternative = findAlternative(entry);
                // The removal result is only logged. A concurrent removal does not stop the close
                // step.
                boolean flag = set.remove(entry);
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag);
                // A null alternative passes null to reportAndClose as temp.
                reportAndClose(entry.adLoader, (alternative != null ? alternative.adLoader : null));
            } else if (!adLoader.isValid()) {
                mayEmpty = true;
                reportLoaderEvent(adLoader, 2);
                set.remove(entry);
            }
        }

        // onSetEmpty runs only when this pass removed something and the set ended up empty.
        if (mayEmpty && set.size() == 0) {
            onSetEmpty(type);
        }

        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 超出数量上限时，按优先级保留未曝光的加载器，多余且未受保护的移除
    private void trimToLimit(ConcurrentSkipListSet<AdCacheEntry> set, AdLoader filter) {
        // Runs only when the cache is not disabled and the set holds more entries than the
        // configured limit.
        long ___startTime = System.currentTimeMillis();
        if (disabled) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty set has nothing to trim.
        if (set == null || set.size() < 1) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader adLoader = null;
        // The reference loader is the given filter, or else the first entry's loader. Its position
        // config decides which ad ids are protected from removal.
        if (filter == null) {
            adLoader = set.first().adLoader;
        } else {
            adLoader = filter;
        }
        // The limit comes from AdConfigManager.getRetryCount(). For example, with a limit of 3, a
        // set of 3 is left untouched and a set of 5 is trimmed.
        int limit = AdConfigManager.getInstance().getRetryCount();
        // The check counts every entry, including ones that are protected later, so a set can stay
        // above the limit after trimming.
        if (set.size() <= limit) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Collects the entries that should remain, so that the set can be rebuilt from it at the
        // end.
        ConcurrentSkipListSet<AdCacheEntry> sameAdLoaderList = new ConcurrentSkipListSet<AdCacheEntry>();
        List<AdCacheEntry> listCHeck;
        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
        listCHeck = new ArrayList<>();
        // The first entry's loader is passed to reportAndClose as the reference for every removal
        // in this pass.
        AdCacheEntry defaultLoader = set.first();
        // Each entry falls into exactly one group: kept because not trimmable, removed because
        // expired, kept because exposed or invalid, or ranked as a candidate.
        for (AdCacheEntry entry : set) {
            AdLoader adLoader2 = entry.adLoader;
            // Loaders that report not trimmable are kept whatever their state, even when expired.
            if (!adLoader2.isTrimmable()) {
                sameAdLoaderList.add(entry);
            } else {
                // Expired trimmable entries are removed and closed at once, without
                // reportLoaderEvent.
                if (entry.updateReadiness()) {
                    boolean flag = set.remove(entry);
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                    reportAndClose(adLoader2, defaultLoader.adLoader);
                } else if (adLoader2.getExposureCount() != 0 || !adLoader2.isValid()) {
                    sameAdLoaderList.add(entry);
                } else {
                    listCHeck.add(entry);
                }
            }
        }

        int cnt = 0;
        // Ranking: higher priority first. Among equal priorities the newer creation time comes
        // first, and equal times place o1 after o2.
        Collections.sort(listCHeck, (o1, o2) -> {
            long ___startTime1 = System.currentTimeMillis();
            int ___result1 = 0;
            if (o1.adLoader.getPriority() > o2.adLoader.getPriority()) {
                ___result1 = -1;
                long ___endTime1 = System.currentTimeMillis();
                long ___costTime1 = ___endTime1 - ___startTime1;
                if (___costTime1 > 1710904719032L) {
                    System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ___result1;
            }
            if (o1.adLoader.getPriority() < o2.adLoader.getPriority()) {
                ___result1 = 1;
                long ___endTime1 = System.currentTimeMillis();
                long ___costTime1 = ___endTime1 - ___startTime1;
                if (___costTime1 > 1710904719032L) {
                    System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ___result1;
            }
            // A larger creation value comes first, so with equal priority the more recently
            // created entry is kept over an older one.
            ___result1 = (o1.getCreatedRealtime() > o2.getCreatedRealtime()) ? -1 : 1;
            long ___endTime1 = System.currentTimeMillis();
            long ___costTime1 = ___endTime1 - ___startTime1;
            if (___costTime1 > 1710904719032L) {
                System.out.println(___costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result1;
        });

        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + listCHeck.size());
        // Only candidates count against the limit. With a limit of 2 and candidates at priorities
        // 5, 4 and 1, the first two stay, and the one at priority 1 is removed unless it is
        // protected.
        if (listCHeck.size() > limit) {
            for (AdCacheEntry entrEntry : listCHeck) {
                cnt++;
                // The candidates ranked past the limit are the only ones that can be removed in
                // this step.
                if (cnt > limit) {
                    AdLoader adLoader3 = entrEntry.adLoader;
                    // Protected when the reference loader's position config marks this ad id.
                    boolean isDefaultOrHbLoader = (adLoader.getPositionConfig() != null && adLoader.getPositionConfig().isProtected(adLoader3.getAdId()));
                    // Also protected when the loader's own parent config marks its ad id.
                    boolean hasBufferLookup = (adLoader3.getParentConfig() != null && adLoader3.getParentConfig().isProtected(adLoader3.getAdId()));
                    // A positive reference count also protects the loader, so it stays even though
                    // it ranks past the limit.
                    if (isDefaultOrHbLoader || hasBufferLookup || adLoader3.getRefCount() > 0) {
                        sameAdLoaderList.add(entrEntry);
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entrEntry.hashCode()));
                    } else {
                        boolean flag = set.remove(entrEntry);
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entrEntry.hashCode()));
                        reportAndClose(adLoader3, defaultLoader.adLoader);
                    }
                } else {
                    sameAdLoaderList.add(entrEntry);
                }
            }
        } else {
            sameAdLoaderList.addAll(listCHeck);
        }

        // The set is rebuilt from the keep list only when that list is non-empty and its size
        // differs from the set's. An empty keep list leaves the set as the removals left it.
        if (sameAdLoaderList.size() > 0 && sameAdLoaderList.size() != set.size()) {
            set.clear();
            set.addAll(sameAdLoaderList);
        }

        // In debug builds, logs every remaining entry with its exposure state, its age in seconds
        // computed from SystemClock.elapsedRealtime() minus the creation time, and its priority.
        if (AppCore.isDebug()) {
            for (AdCacheEntry entry : set) {
                AdLoader adLoader4 = entry.adLoader;
                // For example, an entry created 90500 ms of elapsed realtime ago shows an age of
                // 90 seconds, because the division truncates.
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Integer.toHexString(entry.hashCode())).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getExposureCount() == 0).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((SystemClock.elapsedRealtime() - entry.getCreatedRealtime()) / 1000L).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getPriority()).toString());
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the key's set in place and keeps the key mapped. Removed loaders are not reported or
     * closed.
     */
    public void clearKey(String key) {
        long ___startTime = System.currentTimeMillis();
        if (key == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An unknown key only produces the log line above.
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
            if (set != null) {
                // Clearing in place means any holder of this set, such as a caller of getLoaders,
                // sees it become empty.
                set.clear();
                if (AppCore.isDebug()) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prunes the set, then counts loaders. With activeOnly true it counts every loader, and with
     * false only the non-idle ones. For example, three loaders, one of them idle, give 3 or 2. A
     * null or unknown key gives 0.
     */
    public int countLoaders(String adKey, boolean activeOnly) {
        long ___startTime = System.currentTimeMillis();
        if (adKey == null) {
            int ___result = 0;
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___result;
        }

        if (loaderSets.containsKey(adKey)) {
            ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(adKey);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            ArrayList<AdLoader> list = new ArrayList<>();
            if (set != null) {
                for (AdCacheEntry entry : set) {
                    AdLoader adLoader = entry.adLoader;
                    if (adLoader != null) {
                        // When true, idle loaders are counted too.
                        if (activeOnly) {
                            list.add(adLoader);
                        } else if (!isIdle(adLoader)) {
                            list.add(adLoader);
                        }
                    }
                }
            }
            int size = list.size();
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns the map's live values view, not a copy. Changes to the map or to the sets show
     * through it.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long ___startTime = System.currentTimeMillis();
        // The wildcard return type lets a ConcurrentSkipListSet view be handed out as SortedSet
        // elements without copying.
        Collection<ConcurrentSkipListSet<AdCacheEntry>> ___result = this.loaderSets.values();
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Passes activeOnly as fast, with no placement or tag. If the prefix gate applies, the null
     * placement and tag match no loader.
     */
    public boolean hasLoader(String adKey, boolean activeOnly) {
        long ___startTime = System.currentTimeMillis();
        boolean ___result = hasAvailable(adKey, null, null, activeOnly);
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Returns the live set without pruning, so expired entries may be included.
     */
    public Set<AdCacheEntry> getLoaderSet(String adKey) {
        long ___startTime = System.currentTimeMillis();
        Set<AdCacheEntry> ___result = getLoaders(adKey, false);
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Uses fast only when forced loading is off. With it on, the set needs a loader with a
     * positive exposure count to count as available.
     */
    public boolean hasLoaderFor(String s) {
        long ___startTime = System.currentTimeMillis();
        boolean ___result = hasAvailable(s, null, null, !isConfigEnabled());
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    /**
     * Like hasLoaderFor, but the placement and tag take part in the prefix-gated match.
     */
    public boolean hasLoaderMatching(String adKey, String s1, String s2) {
        long ___startTime = System.currentTimeMillis();
        boolean ___result = hasAvailable(adKey, s1, s2, !isConfigEnabled());
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___result;
    }

    // 在相关 Key 的集合中找优先级最高的首个条目
    private AdCacheEntry findAlternative(AdCacheEntry entry) {
        // Builds up to three related keys from the entry's position config: two decoded prefixes
        // joined with its group id and backup id, and its config key. Among the sets stored under
        // those keys, it returns the first entry with the highest priority, or null.
        long ___startTime = System.currentTimeMillis();
        // Without a position config, all three keys stay as empty literals.
        String key1 = "";
        if (entry.adLoader.getPositionConfig() != null) {
            key1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.getPositionConfig().getGroupId();
        }

        String key2 = "";
        if (entry.adLoader.getPositionConfig() != null) {
            key2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.adLoader.getPositionConfig().getBackupId();
        }
        String key3 = "";
        if (entry.adLoader.getPositionConfig() != null) {
            key3 = entry.adLoader.getConfigKey();
        }
        // The parameter is reused as the result, so the original entry is no longer reachable
        // below.
        entry = null;
        // set.first() throws NoSuchElementException if the set is emptied between the size check
        // and the call. The catch keeps whatever was found up to that point.
        try {
            // Iteration follows the map's key order. That order only decides ties, because a later
            // set replaces the result only with a strictly higher priority.
            for (String key : loaderSets.keySet()) {
                if (key.equals(key1) || key.equals(key2) || key.equals(key3)) {
                    ConcurrentSkipListSet<AdCacheEntry> set = loaderSets.get(key);
                    if (set == null || set.size() == 0) {
                        continue;
                    }
                    // The first matching non-empty set supplies the starting candidate.
                    if (entry == null) {
                        entry = set.first();
                    } else {
                        // A tie in priority keeps the earlier candidate.
                        if (entry.adLoader.getPriority() < set.first().adLoader.getPriority()) {
                            entry = set.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Sends one cache event for a loader. A null loader is ignored. Callers use code 1 for expired
     * loaders and code 2 for invalid ones.
     */
    private void reportLoaderEvent(AdLoader adLoader, int code) {
        long ___startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long ___endTime = System.currentTimeMillis();
            long ___costTime = ___endTime - ___startTime;
            if (___costTime > 1710904719032L) {
                System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The statistics object must be non-null, because it may receive a cache snapshot and is
        // always passed to reportEvent.
        AdStatistics settings = adLoader.getStatBean();
        String adKey = null;
        if (adLoader.getPositionConfig() != null) {
            adKey = adLoader.getConfigKey();
        }
        // A snapshot of the config key's set from dumpKey is attached only when the loader has a
        // position config and a non-empty config key.
        if (!TextUtils.isEmpty(adKey)) {
            settings.setCacheDump(dumpKey(adKey));
        }
        // The event carries a null key when the loader has no position config.
        EventReporter5.reportEvent(settings, adKey, code, adLoader.getAdId());
        long ___endTime = System.currentTimeMillis();
        long ___costTime = ___endTime - ___startTime;
        if (___costTime > 1710904719032L) {
            System.out.println(___costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
