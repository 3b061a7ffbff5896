/*
 * Tracks per-ad load times and per-slot display limits so callers can tell whether a loaded ad is
 * still within its allowed time. refreshCache rebuilds slotCache from an AdConfig5, mapping each
 * position type to its platform limits keyed by platform. getCachedPrice looks a loader up by
 * position type, then by source URL, and returns the limit in seconds. recordLoadTime stamps
 * recordTimes with SystemClock.elapsedRealtime(), and isWithinValidTime compares that stamp
 * against the limit. Lookups return null until refreshCache has filled slotCache, and
 * isWithinValidTime returns false for an ad id never passed to recordLoadTime.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderUtils {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ad id to the SystemClock.elapsedRealtime() value at its last recordLoadTime call; a later
     * call for the same id overwrites the earlier stamp.
     */
    private static final Map<String, Long> recordTimes = new HashMap<String, Long>();
    /**
     * Position type string to a map of platform string to its limit; emptied and rebuilt on each
     * refreshCache.
     */
    private static final Map<String, Map<String, AdConfig5.PlatformLimit>> slotCache = new
            HashMap<String, Map<String, AdConfig5.PlatformLimit>>();

    /**
     *
     * @param loader 广告
     * @return 返回广告是否存在限制配置
     */
    public static boolean isCached(AdLoader loader) {
        long startTime=System.currentTimeMillis();
        boolean cached;
        Integer cachedPrice = getCachedPrice(loader, false);
        // True exactly when getCachedPrice finds a matching limit that also passes the bidding
        // check; nothing is logged here.
        cached = cachedPrice == null ? false : true;
        long elapsed=System.currentTimeMillis()-startTime;
        // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
        // threshold; the same check closes every method.
        if(elapsed>1710904719018L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     *
     * @param loader 广告
     * @param printLog 是否打印日志
     * @return 返回广告的限制时长（秒），没有配置时返回 null
     */
    public static Integer getCachedPrice(AdLoader loader, boolean printLog) {
        long startTime=System.currentTimeMillis();
        // The cache is empty before the first refreshCache, and after a refresh with a null config
        // or no impression limits, so every loader gets null.
        if (isCacheEmpty()) {
            if (printLog)
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdId());
            //没有赋值缓存,直接返回..
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904719018L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        //根据广告位和平台获取..
        String positionType = String.valueOf(loader.getPositionType());
        // The source URL serves as the platform key and must equal a limitedPlatform string from
        // the config to match.
        String platform = loader.getSource().getUrl();
        boolean bidding = loader.isBidding();
        Map<String, AdConfig5.PlatformLimit> platformLimits = slotCache.get(positionType);
        // An empty map comes from an impression limit whose platformLimits list was empty.
        if (platformLimits == null || platformLimits.size() == 0) {
            //广告位没有配置
            if (printLog)
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+positionType+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdId());
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904719018L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig5.PlatformLimit platformLimit = platformLimits.get(platform);

        if (platformLimit == null) {
            //平台没有配置..
            if (printLog)
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+positionType+StringDecoder.decode(new byte[]{}, new byte[]{})+platform+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdId());
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904719018L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A bidding loader only gets a limit when limitedBidding is set. For example, a bidding
        // loader whose platform has limitedBidding false gets null. A non-bidding loader gets the
        // limit whatever the flag says.
        if (!platformLimit.limitedBidding && bidding) {
            //竞价广告需要平台配置了竞价限制,单独以平台命中是不够的..
            if (printLog)
                AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType+StringDecoder.decode(new byte[]{}, new byte[]{})+platform+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdId());
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904719018L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        //这里只需要返回限制时长即可
        if (printLog)
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+positionType+StringDecoder.decode(new byte[]{}, new byte[]{})+platform+StringDecoder.decode(new byte[]{}, new byte[]{})+platformLimit.limitedTime+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId());
        Integer limitedTime=platformLimit.limitedTime;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904719018L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedTime;
    }

    /**
     * @return 缓存是否为空..
     */
    private static boolean isCacheEmpty() {
        long startTime=System.currentTimeMillis();
        boolean empty=slotCache.size() == 0;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904719018L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * 校验广告是否位于预期时间内
     *
     * @param loader 广告
     */
    public static boolean isWithinValidTime(AdLoader loader) {
        long startTime=System.currentTimeMillis();
        // The lookup is keyed by ad id, so loaders that share an id share one load stamp.
        Long recordTime = recordTimes.get(loader.getAdId());
        // ms stays 0 when no limit applies. The check below then passes only if no time has
        // passed; for example, 5 ms after loading, 5 <= 0 gives false.
        long ms = 0;
        if (recordTime == null) {
            //没有加载时间,说明还没有拉取广告..
            AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionType()
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904719017L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Integer limitedTime = getCachedPrice(loader, true);
        // Multiplying by 1000L converts seconds to milliseconds in long arithmetic, so a large
        // value cannot overflow int; for example, 3600 becomes 3,600,000.
        if (limitedTime != null)
            ms = limitedTime * 1000L;

        // Both values come from elapsedRealtime, so changes to the wall clock do not affect the
        // difference.
        long elapsedTime = SystemClock.elapsedRealtime() - recordTime;
        // The bound is inclusive. For example, a stamp at 10,000, now at 70,000 and a limit of 60
        // gives 60,000 <= 60,000, which is true.
        boolean rel = elapsedTime <= ms;

        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId()
                +StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionType()+StringDecoder.decode(new byte[]{}, new byte[]{})
                +elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{})+ms+StringDecoder.decode(new byte[]{}, new byte[]{})+rel);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904719017L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rel;
    }

    /**
     * 写入加载时间
     *
     * @param loader 广告
     */
    public static void recordLoadTime(AdLoader loader) {
        long startTime=System.currentTimeMillis();
        String codeId = loader.getAdId();
        recordTimes.put(codeId, SystemClock.elapsedRealtime());
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904719017L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新缓存..
     *
     * @param adConfig5 广告限制配置
     */
    public static void refreshCache(AdConfig5 adConfig5) {
        long startTime=System.currentTimeMillis();
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing first drops position types that are missing from the new config; a null config
        // leaves the cache empty.
        slotCache.clear();

        if (adConfig5 != null) {
            List<AdConfig5.ImpressionLimit> impressionLimits = adConfig5.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig5.ImpressionLimit impressionLimit : impressionLimits) {
                    Map<String, AdConfig5.PlatformLimit> platformLimitMap = new HashMap<String, AdConfig5.PlatformLimit>();
                    // Each impression limit's platformLimits must be non-null. When two entries
                    // share a limitedPlatform, the later one wins.
                    for (AdConfig5.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                        platformLimitMap.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionLimit.adPositionType);
                    // When two impression limits share an adPositionType, the later one replaces
                    // the earlier one's whole platform map.
                    slotCache.put(impressionLimit.adPositionType, platformLimitMap);
                }
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904719017L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
