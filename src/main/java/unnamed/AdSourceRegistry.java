/*
 * Maps ad source keys to a version code and name, in two ways. createSourceInfo copies them from
 * the AdVersion constant registered for the key. getSourceInfo reads them from PlatformManager's
 * configuration and keeps each result in sourceInfoCache. preloadAll runs getSourceInfo over every
 * registered key to fill that cache ahead of use. Both lookups accept only keys present in
 * adVersionMap, which the static initializer fills when the class loads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdSourceRegistry {

    public static final String primaryKey = StringDecoder.cacheBinaries(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecoder.cacheBinaries(new byte[]{}, new byte[]{});

    /**
     * Plain holder for a version code and name. createSourceInfo and getSourceInfo write the
     * public fields directly, so the getters only hand back what was stored.
     */
    public static final class AdSourceInfo {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long timestamp = System.currentTimeMillis();

            String result = targetName;

            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904719016L) {
                System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getTargetCode() {
            long timestamp = System.currentTimeMillis();

            int result = targetCode;

            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904719016L) {
                System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Registry of recognized ad sources, filled once in the static block. Its key set decides
     * which sources both lookups accept and which ones preloadAll visits.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();
    // Filled lazily by getSourceInfo from the platform configuration
    public static final Map<String, AdSourceInfo> sourceInfoCache = new HashMap<>();

    static {
        // Fifteen puts; if two decoded keys were equal, the later put would replace the earlier
        // mapping and the map would hold fewer keys.
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersionMap.put(StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Never returns null. For an unregistered or null source, HashMap.get yields null and the
     * caller receives an empty info with targetCode 0 and targetName null.
     */
    @NonNull
    public static AdSourceInfo createSourceInfo(String adSource) {
        long timestamp = System.currentTimeMillis();

        AdSourceInfo info = new AdSourceInfo();
        AdVersion adVersion = adVersionMap.get(adSource);

        if (adVersion == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904719016L) {
                System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        // These values come from the AdVersion constant, not from the platform configuration that
        // getSourceInfo reads.
        info.targetCode = adVersion.getTargetCode();
        info.targetName = adVersion.getTargetName();

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710904719016L) {
            System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns null when the source is not registered or has no configuration; otherwise returns
     * the cached info, creating and storing it on first success.
     */
    public static AdSourceInfo getSourceInfo(String adSource) {
        long timestamp = System.currentTimeMillis();

        AdVersion adVersion = adVersionMap.get(adSource);

        if (adVersion == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904719016L) {
                System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Only non-null infos are ever stored, so a hit always yields an object. A cached entry is
        // never refreshed, so configuration changes after the first successful lookup are not
        // picked up.
        if (sourceInfoCache.containsKey(adSource)) {
            AdSourceInfo info = sourceInfoCache.get(adSource);

            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904719016L) {
                System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        AdSourceConfig config = PlatformManager.getConfig(adSource);
        // A missing configuration is not cached, so every later call for this source asks
        // PlatformManager again.
        if (config == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904719016L) {
                System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdSourceInfo info = new AdSourceInfo();
        // Example: a config with versionCode 3 and versionName "x" yields an info holding 3 and
        // "x", stored under adSource for later calls.
        info.targetCode = config.versionCode;
        info.targetName = config.versionName;

        sourceInfoCache.put(adSource, info);

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710904719016L) {
            System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * The return values are discarded; the only effect is filling sourceInfoCache. Sources without
     * a configuration stay uncached after the loop.
     */
    public static void preloadAll() {
        long timestamp = System.currentTimeMillis();

        // Iterating the key set directly works because getSourceInfo writes only to
        // sourceInfoCache and never changes adVersionMap during the loop.
        Set<String> keys = adVersionMap.keySet();
        for (String key : keys) {
            getSourceInfo(key);
        }

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710904719016L) {
            System.out.println(duration + StringDecoder.cacheBinaries(new byte[]{}, new byte[]{}));
        }
    }
}
