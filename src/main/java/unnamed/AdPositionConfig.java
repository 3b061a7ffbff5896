/*
 * Holds two things in one class: a position list kept in public fields (forceRefresh, adEnabled,
 * positions), and a large set of private report fields with plain accessors. Each AdPosition pairs
 * a PositionConfigBean with keywords and a type, and turns itself into an AdPositionHolder through
 * createRequest, writing its type onto the bean along the way. fromBean fills a report from a
 * bean's ids, names, type and strategy. Callers set the other report fields one at a time through
 * the setters. Only getFillTime, buildCode and the cache-mode checks derive anything, and each
 * reads only this object's own fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Every report field starts at its Java default (null, 0, 0.0 or false). That includes weight,
 * which is a null Double, and cacheMode, which starts at CACHE_DEFAULT. fromBean, the setters and
 * buildCode are the only methods here that change the private fields.
 */
public class AdPositionConfig {
    /**
     * These public fields have no accessors and are read and written directly; both flags stay
     * false until assigned.
     */
    public boolean forceRefresh;
    public boolean adEnabled;
    /**
     * Null until assigned. Each entry builds its own holder through createRequest, and an entry
     * whose config is null fails there.
     */
    public List<AdPosition> positions;

    /**
     * Static nested class, so it holds no reference to an enclosing AdPositionConfig and can be
     * built without one.
     */
    public static class AdPosition {
        /**
         * In this class, toString is the only reader of keywords.
         */
        public List<String> keywords;
        public PositionConfigBean config;
        /**
         * createRequest writes this value onto config on every call, so it replaces whatever
         * position type the bean held before.
         */
        public int positionType;

        public AdPosition() {
        }

        /**
         * Returns a new holder on each call, so two calls give two holders built from the same
         * config object. A null config is handed to setPositionConfig and then throws
         * NullPointerException at the setAdPositionType call. The ready argument is copied onto
         * the holder's public field unchanged.
         */
        public AdPositionHolder createRequest(boolean ready) {
            // t and c time the work. The elapsed milliseconds are printed with a decoded suffix
            // only when they exceed the fixed threshold s, and the holder is returned either way.
            long t = System.currentTimeMillis();
            AdPositionHolder r = new AdPositionHolder();
            r.setPositionConfig(config);
            config.setAdPositionType(positionType);
            r.ready = ready;
            long c = System.currentTimeMillis() - t;
            long s = 1710904718890L; if (c > s) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }

        @Override
        public String toString() {
            long t = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + config + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords + StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - t;
            long th = 1710904718890L; if (c > th) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return s;
        }
    }

    // ---- the stat bean: one report of a position's request / fill / show (EventReporter5) ----
    private String subtitle2;
    private String description2;
    private String subtitle4;
    private String loadTag;
    private String containerPlacementId;
    private String positionId;
    private String token2;
    private String cpAdPosId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private String adPositionTypeName;
    private String path2;
    private String region2;
    private String label2;
    private String name;
    private String heading;
    private String userAgent;
    private String moduleName;
    private String sceneCode;
    private String identifier;
    private String adPosId;
    private String adPosType;
    private String strategyName;
    private String eventKey;
    private String placementKey;
    private String flagsBinary;
    private String active2;
    private String label;
    private String flags;
    private String eventString;
    private String locale;
    private String legacyCode;
    private String token3;
    private String sessionId;
    private String campaign;
    private String sessionTag;
    private String code;
    private String adapterName;
    /**
     * adapterName and adPositionId describe the adapter this report is about, and winAdapterName
     * and winAdPositionId hold the winner's. The class never copies one pair into the other, so
     * each pair is set separately.
     */
    private String adPositionId;
    private String winAdapterName;
    private String winAdPositionId;
    private String bidRequestId;
    private String bidderName;
    private String bidResult;
    private String latitude;
    private int timeoutSeconds;
    private int adPositionType;
    private int limit;
    private int level;
    private int level2;
    private int rank;
    private int loaderHash;
    private int maxRequests;
    private int showLimit;
    private int queueLimit;
    private int priority3;
    private int eventCode;
    private int bidType;
    private int winBidType;
    private int trackerState;
    /**
     * Boxed, unlike the other numbers. getWeight returns null until a setter runs, and a caller
     * that unboxes that into a double gets a NullPointerException.
     */
    private Double weight;
    private double ecpmLimit;
    private double ecpm;
    private double winEcpm;
    private double bidPrice;
    private double rate2;
    private double opacity;
    private double sampleRate;
    /**
     * getFillTime subtracts this pair. A value of 0 means the time is not known yet, so a zero in
     * either field gives a fill time of 0.
     */
    private long startTime;
    private long finishTime;
    /**
     * These timestamps and durations are stored as given; nothing in the class derives a value
     * from them.
     */
    private long loadTimestamp;
    private long startTimestamp;
    private long winLoadDuration;
    private long loadEndTime;
    private long bidEndTime;
    private long cacheTime;
    private long readyTime;
    private boolean hidden;
    private boolean usePresetCache;
    private boolean eventEnabled;
    private boolean visible;
    private boolean flag;
    private boolean trackingEnabled;
    /**
     * A float, separate from the double ecpm and winEcpm. It keeps only about seven significant
     * digits, so setEcpmPrice(1.23456789f) reads back as roughly 1.2345679.
     */
    private float ecpmPrice;
    private JSONObject payload;

    // the report of one position answer: its ids, type and strategy
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        AdPositionConfig report = new AdPositionConfig();
        if (bean != null) {
            report.setVAdPosId(bean.getVAdPosId());
            report.setAdPosName(bean.getAdPosName());
            report.setAdPositionType(bean.getAdPositionType());
            report.setAdPositionTypeName(bean.getAdPositionTypeName());
            report.setModuleName(bean.getModuleName());
            report.setStrategyName(bean.getStgId());
        }
        return report;
    }

    // start of the request this report is about
    public long getRequestStartTime() {
        return startTime;
    }

    // time from the request's start to its fill (0 until both are known)
    public long getFillTime() {
        return finishTime > 0 && startTime > 0 ? finishTime - startTime : 0;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getSubtitle4() {
        return subtitle4;
    }

    public void setSubtitle4(String subtitle4) {
        this.subtitle4 = subtitle4;
    }

    public String getLoadTag() {
        return loadTag;
    }

    public void setLoadTag(String loadTag) {
        this.loadTag = loadTag;
    }

    public String getContainerPlacementId() {
        return containerPlacementId;
    }

    public void setContainerPlacementId(String containerPlacementId) {
        this.containerPlacementId = containerPlacementId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getToken2() {
        return token2;
    }

    public void setToken2(String token2) {
        this.token2 = token2;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    /**
     * fromBean fills this from bean.getVAdPosId. vAdPosName has no counterpart there and stays
     * null.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVAdPosName() {
        return vAdPosName;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getRegion2() {
        return region2;
    }

    public void setRegion2(String region2) {
        this.region2 = region2;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * A separate field from vAdPosId and adPositionId. fromBean fills none of them except
     * vAdPosId.
     */
    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    /**
     * A String, independent of the int adPositionType below. fromBean sets only the int one, so
     * this stays null unless set here.
     */
    public String getAdPosType() {
        return adPosType;
    }

    public void setAdPosType(String adPosType) {
        this.adPosType = adPosType;
    }

    /**
     * Holds the bean's stgId when the report comes from fromBean.
     */
    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public String getFlagsBinary() {
        return flagsBinary;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    public String getActive2() {
        return active2;
    }

    public void setActive2(String active2) {
        this.active2 = active2;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getEventString() {
        return eventString;
    }

    public void setEventString(String eventString) {
        this.eventString = eventString;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLegacyCode() {
        return legacyCode;
    }

    public void setLegacyCode(String legacyCode) {
        this.legacyCode = legacyCode;
    }

    public String getToken3() {
        return token3;
    }

    public void setToken3(String token3) {
        this.token3 = token3;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    /**
     * Set either directly by setCode or by buildCode composing it. Whichever runs last decides the
     * value.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getWinAdapterName() {
        return winAdapterName;
    }

    public void setWinAdapterName(String winAdapterName) {
        this.winAdapterName = winAdapterName;
    }

    public String getWinAdPositionId() {
        return winAdPositionId;
    }

    public void setWinAdPositionId(String winAdPositionId) {
        this.winAdPositionId = winAdPositionId;
    }

    public String getBidRequestId() {
        return bidRequestId;
    }

    public void setBidRequestId(String bidRequestId) {
        this.bidRequestId = bidRequestId;
    }

    public String getBidderName() {
        return bidderName;
    }

    public void setBidderName(String bidderName) {
        this.bidderName = bidderName;
    }

    public String getBidResult() {
        return bidResult;
    }

    public void setBidResult(String bidResult) {
        this.bidResult = bidResult;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * fromBean copies this from the bean. AdPosition.createRequest writes its own type onto the
     * bean, so a report built after that call carries the position's type.
     */
    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getLoaderHash() {
        return loaderHash;
    }

    public void setLoaderHash(int loaderHash) {
        this.loaderHash = loaderHash;
    }

    public int getMaxRequests() {
        return maxRequests;
    }

    public void setMaxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getQueueLimit() {
        return queueLimit;
    }

    public void setQueueLimit(int queueLimit) {
        this.queueLimit = queueLimit;
    }

    public int getPriority3() {
        return priority3;
    }

    public void setPriority3(int priority3) {
        this.priority3 = priority3;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getWinBidType() {
        return winBidType;
    }

    public void setWinBidType(int winBidType) {
        this.winBidType = winBidType;
    }

    public int getTrackerState() {
        return trackerState;
    }

    public void setTrackerState(int trackerState) {
        this.trackerState = trackerState;
    }

    /**
     * Returns the boxed field as is, including null when no weight was set.
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * Autoboxes into the Double field. A primitive argument, such as setWeight(2.5), resolves to
     * this overload, while setWeight(null) or a Double variable picks the next one.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Accepts null, which makes getWeight return null again.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getWinEcpm() {
        return winEcpm;
    }

    public void setWinEcpm(double winEcpm) {
        this.winEcpm = winEcpm;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getRate2() {
        return rate2;
    }

    public void setRate2(double rate2) {
        this.rate2 = rate2;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    /**
     * Setting 0 here makes getFillTime return 0 again, whatever startTime holds.
     */
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getLoadTimestamp() {
        return loadTimestamp;
    }

    public void setLoadTimestamp(long loadTimestamp) {
        this.loadTimestamp = loadTimestamp;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getWinLoadDuration() {
        return winLoadDuration;
    }

    public void setWinLoadDuration(long winLoadDuration) {
        this.winLoadDuration = winLoadDuration;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public long getBidEndTime() {
        return bidEndTime;
    }

    public void setBidEndTime(long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isEventEnabled() {
        return eventEnabled;
    }

    public void setEventEnabled(boolean eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public float getEcpmPrice() {
        return ecpmPrice;
    }

    public void setEcpmPrice(float ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }

    public JSONObject getPayload() {
        return payload;
    }

    /**
     * Keeps the caller's object itself, so later changes to that JSONObject show through
     * getPayload.
     */
    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    /**
     * Defaults to 0; only its setter changes it.
     */
    private int autoStrategyType;

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    // the code of the strategy range (width, depth) the position's request fell in
    public void buildCode(int width, int depth) {
        this.code = width + "_" + depth;
    }

    // cache mode of the position, read by AdCache when a loader joins the cache (limited/strict trim it, unlimited
    // and shared don't); the server field for it never shows in the code, so it is set nowhere and the default
    // mode (trim the cache) applies
    public static final int CACHE_DEFAULT = 0;
    public static final int CACHE_LIMITED = 1;
    public static final int CACHE_STRICT = 2;
    public static final int CACHE_UNLIMITED = 3;
    public static final int CACHE_SHARED = 4;
    /**
     * With the starting value CACHE_DEFAULT, all four checks below return false. Each check
     * compares against exactly one constant, so at most one is true for any value, and a value
     * outside 1 to 4 makes all four false.
     */
    private int cacheMode = CACHE_DEFAULT;

    public boolean isLimitedMode() {
        return cacheMode == CACHE_LIMITED;
    }

    public boolean isStrictMode() {
        return cacheMode == CACHE_STRICT;
    }

    public boolean isUnlimitedMode() {
        return cacheMode == CACHE_UNLIMITED;
    }

    public boolean isSharedMode() {
        return cacheMode == CACHE_SHARED;
    }

    // whether the position's cached ads are put first (AdCache.updatePositions); the server field for it never
    // shows in the code, so false
    private boolean topPosition;

    public boolean isTopPosition() {
        return topPosition;
    }
}
