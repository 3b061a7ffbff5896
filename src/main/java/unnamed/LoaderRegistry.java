/*
 * Adapts the AdCache superclass to the AdLoaderRegistry interface, so callers pass raw keys while
 * the cache stores them under a prefix. Most keyed methods put a string from StringDecoder.decode
 * in front of the caller's key and forward the call to a superclass method. Lookups that need
 * options build an AdConfig2 through its builder, setting cacheable, loader, muted and preload
 * values before calling takeLoader or takeTwoLoaders. Every overridden method times its own body
 * with System.currentTimeMillis and prints the elapsed value only when it exceeds a fixed
 * constant. When one method calls another, as getLoader does with getOrCreateLoader and
 * cacheLoader does with put, only the inner method adds the prefix.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderRegistry extends AdCache implements AdLoaderRegistry {
    /**
     * Appends a decoded string to the logTag inherited from AdCache, the tag that onSetEmpty later
     * logs under.
     */
    public LoaderRegistry() {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Leaves logTag setup to the AdCache constructor that takes a string.
     */
    public LoaderRegistry(String str) {
        super(str);
    }

    @Override
    public AdLoader getLoader(String key) {
        // The start time feeds the elapsed check below. The elapsed milliseconds are printed only
        // when they exceed the constant, and the check never changes the returned value.
        long time = System.currentTimeMillis();
        // Passes the raw key with no default loader and muted set to false. getOrCreateLoader adds
        // the prefix itself, so prefixing here would apply it twice.
        AdLoader takeLoader = getOrCreateLoader(key, null, false);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader defaultLoader, boolean muted) {
        long time = System.currentTimeMillis();
        // Requests a pair of loaders from takeTwoLoaders with cacheable and preload set, no
        // description or slot id, and the caller's default loader and muted flag.
        AdLoader[] takeTwoLoaders = super.takeTwoLoaders(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).withCacheable(true).withDescription(null).withSlotId(null).withLoader(defaultLoader).withMuted(muted).withPreload(true).build());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeTwoLoaders;
    }

    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable AdLoader defaultLoader, boolean muted) {
        long time = System.currentTimeMillis();
        // Unlike takeLoader(String) below, this config is marked cacheable and carries the
        // caller's default loader, which may be null, and the muted flag.
        AdLoader takeLoader = super.takeLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).withCacheable(true).withLoader(defaultLoader).withMuted(muted).build());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public void onSetEmpty(int priority) {
        long time = System.currentTimeMillis();
        // Logs under the tag built in the constructor, then asks the shared AdPoolManager instance
        // to load ads.
        AppLog.debugChunkedShort(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPoolManager.getInstance().loadAds();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long time = System.currentTimeMillis();
        // Returns the superclass's sets without any key prefixing, so the result spans all keys.
        Collection<? extends SortedSet<AdCacheEntry>> allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSetByKey(String key) {
        long time = System.currentTimeMillis();
        // Looks up by the prefixed key, the same form that put and addLoadersFrom use when they
        // file loaders.
        Set<AdCacheEntry> loaderSet = super.getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public void put(String slotId, AdLoader loader) {
        long time = System.currentTimeMillis();
        // Marks the loader as cached before storing it. cacheLoader delegates here, so its loaders
        // get the same marking.
        loader.markCached();
        super.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void register(String key, AdLoader loader) {
        long time = System.currentTimeMillis();
        // Forwards the prefixed key and loader to the superclass removeAdLoader; nothing is added
        // to the cache here.
        super.removeAdLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String key, String description, int inWaterfall) {
        long time = System.currentTimeMillis();
        // Obtains the loader from the superclass pollLoader under the prefixed key, passing the
        // description and the inWaterfall int through unchanged.
        AdLoader pollLoader = super.pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, description, inWaterfall);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    }

    @Override
    public void addLoadersFrom(String key, AdCacheQuery config) {
        long time = System.currentTimeMillis();
        // The other query is asked with the raw key and does its own lookup. The set it returns is
        // stored here under the prefixed key.
        super.storeLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, config.getLoaderSetByKey(key));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String description, AdLoader defaultLoader) {
        long time = System.currentTimeMillis();
        // Delegates to put, which marks the loader cached and applies the prefix; the description
        // serves as the slot id.
        put(description, defaultLoader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String dumpKey(String key) {
        long time = System.currentTimeMillis();
        String setKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderSets map directly. When the key has no set, the builder keeps
        // only its initial text and no entries are listed.
        ConcurrentSkipListSet<AdCacheEntry> sortedSet = this.loaderSets.get(setKey);
        if (sortedSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(setKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iteration follows the skip-list set's sort order. Each entry adds its loader's
            // describe() text followed by a decoded string.
            for (AdCacheEntry adCacheEntry : sortedSet) {
                sb.append(adCacheEntry.adLoader.describe()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    @Override
    public int getPriority(String slotId, boolean inWaterfall) {
        long time = System.currentTimeMillis();
        // The value returned as the priority is the loader count from countLoaders for the
        // prefixed slot id and waterfall flag.
        int countLoaders = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, inWaterfall);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    @Override
    public boolean isConfigEnabled() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false on every call, and the timing around it measures no work.
        return false;
    }

    @Override
    public boolean isEnabled(String key, boolean inWaterfall) {
        long time = System.currentTimeMillis();
        // Enabled means the superclass hasLoader reports a loader under the prefixed key for the
        // given waterfall flag.
        boolean enabled = super.hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, inWaterfall);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdLoader takeLoader(String description) {
        long time = System.currentTimeMillis();
        // Builds a non-cacheable config with no loader, muted or preload settings, unlike the
        // config in getOrCreateLoader.
        AdLoader takeLoader = super.takeLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + description).withCacheable(false).build());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public void remove(String description) {
        long time = System.currentTimeMillis();
        // Clears whatever the cache holds under the prefixed key through clearKey.
        super.clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String description, boolean requireFullWaterfall) {
        long time = System.currentTimeMillis();
        // Returns the superclass's set for the prefixed key, passing requireFullWaterfall through
        // as the second argument.
        Set<AdCacheEntry> loaders = super.getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + description, requireFullWaterfall);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1710904719034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }
}
