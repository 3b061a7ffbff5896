/*
 * Describes an ad configuration that fastjson fills from JSON: each field with a JSONField
 * annotation reads the key named there, and unannotated public fields use their own names. Nested
 * static classes model sub-objects such as pool lists, impression limits, request frequency rules
 * and parallel ranges. PositionTypeLimit alone holds logic, lazily turning two JSON strings into a
 * map and a limit object and keeping the results. Primitive fields fall back to 0 or false when a
 * key is absent, while boxed and object fields stay null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AdConfig5 {
    /**
     * Status values for int switches; isLimitEnabled compares against STATUS_OFF only, so any
     * value other than 0 counts as on.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    /**
     * Boxed Integer, so an absent key leaves null rather than 0; callers unboxing it must check
     * first.
     */
    @JSONField(
            name = "uploadRate"
    )
    public Integer uploadRate;
    @JSONField(
            name = "uploadMissPosition"
    )
    public List<String> uploadMissPosition;
    /**
     * 快手的 media id
     */
    @JSONField(
            name = "ksMediaId"
    )
    public String ksMediaId;
    /**
     * Plain int: a missing key reads as 0, the same value as STATUS_OFF.
     */
    @JSONField(
            name = "uploadMarkStatus"
    )
    public int uploadMarkStatus;
    @JSONField(
            name = "faPrice"
    )
    public String faPrice;
    @JSONField(
            name = "wiPrice"
    )
    public String wiPrice;
    @JSONField(
            name = "ip"
    )
    public String ip;
    @JSONField(
            name = "positionAdTypeConfigs"
    )
    public List<PositionConfig> positionAdTypeConfigs;
    @JSONField(
            name = "closePositionList"
    )
    public List<String> closePositionList;
    @JSONField(
            name = "projectId"
    )
    public String projectId;
    @JSONField(
            name = "basePoolConfigList"
    )
    public List<PoolConfig> basePoolConfigList;
    @JSONField(
            name = "highPoolConfigList"
    )
    public List<PoolConfig> highPoolConfigList;
    @JSONField(
            name = "filterEventList"
    )
    public List<String> filterEventList;
    @JSONField(
            name = "appSourceConfig"
    )
    public String appSourceConfig;
    @JSONField(
            name = "bidCacheTime"
    )
    public int bidCacheTime;
    @JSONField(
            name = "bidCacheLimit"
    )
    public int bidCacheLimit;
    @JSONField(
            name = "impressionLimits"
    )
    public List<ImpressionLimit> impressionLimits;
    /**
     * The JSON key carries an is prefix that the Java field drops; the annotation keeps the two
     * bound.
     */
    @JSONField(
            name = "isUserMustang"
    )
    public boolean userMustang;
    /**
     * This and the following fields have no annotation, so their JSON keys must match the field
     * names exactly; ints default to 0 and objects to null.
     */
    public int maxBidCount;

    public int retryCount;

    public RangeConfig priceRange;
    public String configVersion;
    public int waterfallDropNum;
    public RangeConfig waterfallParallelConfig;
    public long presetStrategyTimeout;

    public static class RiskShowConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Bound to the key riskShowEcpm, though the object it holds keeps its number under riskEcpm.
     */
    @JSONField(name = "riskShowEcpm")
    public RiskShowConfig riskShowEcpm;


    /**
     * Pairs a position type with an ecpm; ecpm is boxed, so a missing value stays null.
     */
    public static class EcpmLevel {
        @JSONField(name = "positionType")
        public int positionType;
        @JSONField(name = "ecpm")
        public Double ecpm;

    }


    /**
     * Per-request frequency rules read from the key adReqFreqConfigDto; its switches mix booleans
     * with int status fields, and the last two fields have no annotation and bind by name.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public java.util.List<EcpmLevel> highPriceUnShowRecycleFields;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "shareEcpm")
        public java.lang.Double shareEcpm;


        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "unusedSharePoolPositionList")
        public java.util.List<String> unusedSharePoolPositionList;
        public List<String> abTestIds;
        public boolean autoLoad;

    }

    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    /**
     * All-int range and parallelism settings bound by field name; every bound, step, count and
     * per-platform number defaults to 0 when omitted.
     */
    public static class RangeConfig {
        public int lowerBound;
        public int upperBound;
        public int step;
        public int count;
        public int offset;
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }

    /**
     * Holds two JSON-encoded strings and parses each on first request; both getters return null
     * while their source string is null.
     */
    @Deprecated
    public static class PositionTypeLimit {

        public static class LimitConfig {
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }

        /*
         * 是否开启了该限制功能
         */
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        /**
         * 该字段表示个广告位类型的限制情况
         */
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        /**
         * 该字段表示平台的限制情况
         */
        @JSONField(name = "platformLimit")
        public String platformLimit;


        // 解析结果的缓存，首次读取时才解析
        private java.util.Map<java.lang.Integer, java.lang.Integer> parsedPositionLimits;
        /**
         * Parse caches, private and not annotated; filled by the getters on first use and never
         * cleared, so reassigning positionTypeLimit or platformLimit after a read leaves the old
         * result in place.
         */
        private LimitConfig parsedPlatformLimit;

        /**
         * 检查限制功能是否开启
         */
        public boolean isLimitEnabled() {
            long startTime = System.currentTimeMillis();
            boolean enabled = positionTypeLimitStatus != AdConfig5.STATUS_OFF;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        /**
         * 获取广告位类型的限制值
         */
        public java.util.Map<java.lang.Integer, java.lang.Integer> getPositionLimits() {
            long startTime = System.currentTimeMillis();
            // A null source string returns null without touching the cache.
            if (positionTypeLimit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            if (parsedPositionLimits == null) {
                // The TypeReference keeps the generic type so fastjson builds Integer keys and
                // values: a string like {"1":3,"2":5} gives a map from 1 to 3 and from 2 to 5.
                parsedPositionLimits = com.alibaba.fastjson.JSON.parseObject(positionTypeLimit,
                        new com.alibaba.fastjson.TypeReference<java.util.Map<java.lang.Integer, java.lang.Integer>>() {
                        }.getType());
            }
            java.util.Map<java.lang.Integer, java.lang.Integer> limits = parsedPositionLimits;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limits;
        }

        /**
         * 获取平台限制配置
         */
        public LimitConfig getPlatformLimitConfig() {
            long startTime = System.currentTimeMillis();
            if (platformLimit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719041L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            if (parsedPlatformLimit == null) {
                // Maps the JSON keys bdLimit, csjLimit, gdtLimit, ksLimit and totalLimit onto
                // LimitConfig; absent keys leave 0.
                parsedPlatformLimit = com.alibaba.fastjson.JSON.parseObject(platformLimit, LimitConfig.class);
            }
            LimitConfig config = parsedPlatformLimit;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719041L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }


    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        /**
         * Java field positionIds reads the singular JSON key positionId as a list of strings.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "poolId")
        public String poolId;


    }

    /**
     * Nested under ImpressionLimit.platformLimits; each entry names a platform as a string with
     * its own time limit and bidding flag.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    public static class PositionConfig {
        /**
         * The field is named positionId but reads the JSON key id.
         */
        @Deprecated
        @JSONField(name = "id")
        public int positionId;
        /**
         * 过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;
        /**
         * 超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;
        // cache level of the position type (AdRequestController reports it)
        public int weight;
        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * Builds a fallback with expireTime 30 and overTime 5000; positionId, weight and adType
         * stay 0, since nothing else is set.
         */
        public static PositionConfig createDefault() {
            long startTime = System.currentTimeMillis();
            PositionConfig config = new PositionConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }


}
