/*
 * Holds the settings for one ad setup. Callers fill a nested Builder through chained setters, and
 * build() swaps each flagged value that was never set for a static default before passing
 * everything in order to the constructor and copying the privacy-policy fields onto the result.
 * Most getters return the stored field as is. Many string getters treat the stored value only as a
 * fallback: on every call they ask resolveConfigValue, which looks in the ad-source ID configs
 * held by AdSourceConfigManager and returns a non-empty entry in its place. toBuilder() runs the
 * other way and feeds each builder-known field back through the setters, so a changed copy can be
 * built. A few values (session token, WeChat id, auto-show, ad callback, listener and some flags)
 * can still be changed on the built object, with no locking.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置类（Builder模式）
 *
 * <p>使用Builder模式构建广告配置，支持链式调用。</p>
 */
public class AdConfig {
    /**
     * Plain int codes with no enum behind them, so any int is accepted where one of these is
     * expected. TYPE_NONE is 0, the same value an int field holds when nothing was assigned to it.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_REWARD = 2;
    public static final int TYPE_INTERSTITIAL = 1;
    /**
     * Scene number. When the Builder never had setSceneId called, build() puts in
     * defaultSceneId(), which is 1. An explicit setSceneId(0) raises the flag and keeps 0, so 0
     * and "unset" differ.
     */
    private int sceneId;
    private boolean testMode;
    private String adUnitId;
    /**
     * Only the fallback for getAppId(). That getter first asks resolveConfigValue and returns a
     * non-empty value from the ad-source ID config in place of this one, and it repeats the lookup
     * on every call.
     */
    private String appId;
    /**
     * Only the fallback for getAppKey(). A non-empty entry found by resolveConfigValue wins over
     * whatever the builder set here, so the getter's result can change while this field stays the
     * same.
     */
    private String appKey;
    /**
     * Only the fallback for getAppSecret(), which asks resolveConfigValue on each read. This field
     * therefore isn't always what callers get back.
     */
    private String appSecret;
    /**
     * No getter returns this field directly. getAppIdFromConfig() uses it as its fallback, and
     * toBuilder() passes it on to a new builder.
     */
    private String platform;
    private String packageName;
    private String appVersion;
    private String channelCode;
    private String sdkVersion;
    private String userAgent;
    private String deviceId;
    private String deviceModel;
    private String osVersion;
    /**
     * Has no default logic and no unset flag. A builder that never set it passes 0, and the same
     * holds for maxVersion.
     */
    private int minVersion;
    private int maxVersion;
    private String extraTag;
    private String channel;
    /**
     * Held by reference and returned unchanged by getUserCallback(). toBuilder() hands the same
     * instance to the new builder, so a config and its copy share one callback object.
     */
    private AppCore.Callback2 userCallback;
    /**
     * Fallback for getRegion(); resolveConfigValue is asked first on every read.
     */
    private String region;
    /**
     * Fallback for getTimezone(), which looks in the source config before returning this value.
     */
    private String timezone;
    /**
     * Fallback for getLanguage(); a non-empty value from the source config replaces it.
     */
    private String language;
    /**
     * Fallback for getCacheKey(), resolved through the ad-source ID config on every read.
     */
    private String cacheKey;
    /**
     * Fallback for getApiToken(), which asks resolveConfigValue with type 1 before using this
     * value.
     */
    private String apiToken;
    private String tag;
    /**
     * Fallback for getEndpoint(); the source config lookup runs first on every call.
     */
    private String endpoint;
    /**
     * Fallback for getAccessKey(), resolved with type 1, the same kind of lookup getAppKeyAlias()
     * uses.
     */
    private String accessKey;
    /**
     * Fallback for getProxyHost(); an entry from the source config replaces it when that entry is
     * non-empty.
     */
    private String proxyHost;
    /**
     * Kept as text, not a number: nothing here parses it. getLoadTimeout() may replace it with a
     * value from the source config.
     */
    private String loadTimeout;
    /**
     * build() defaults this to true, not false, when setOffline was never called. Only an explicit
     * setOffline(false) produces false.
     */
    private boolean offline;
    /**
     * When setSecretKey was never called, build() fills this from defaultSecretKey().
     * setSecretKey(null) counts as set and leaves null. getSecretKey() returns the field without
     * any source-config lookup.
     */
    private String secretKey;
    /**
     * Filled by build() from defaultSecondaryKey() unless setSecondaryKey was called. An explicit
     * null is kept as null, and getSecondaryKey() returns the field directly.
     */
    private String secondaryKey;
    /**
     * Held by reference. getSupportGroupPackages() joins its elements with commas on each call, so
     * changes a caller makes to the list later show up in that string.
     */
    private List<String> adSourceList;
    private boolean preloadEnabled;
    private boolean verbose;
    private String hostName;
    private String sceneName;
    /**
     * Fallback for getDeviceToken(), which consults the ad-source ID config first.
     */
    private String deviceToken;
    /**
     * Fallback for getLogTag(); resolveConfigValue can replace it on every read.
     */
    private String logTag;
    private String cacheTag;
    /**
     * Fallback for getTestConfig(), resolved through the source config like the other string
     * fallbacks.
     */
    private String testConfig;
    /**
     * Fallback for getAppToken(); a non-empty source-config value wins.
     */
    private String appToken;
    private boolean compressEnabled;
    private boolean strictMode;
    /**
     * Deprecated, but still filled by build() (false when never set) and still carried by
     * toBuilder() and the builder's toString().
     */
    @Deprecated
    private boolean legacyMode;
    /**
     * Raw value. getFallbackName() substitutes a decoded constant when this is null or empty, and
     * returns anything else unchanged.
     */
    private String fallbackName;
    private String userTag;
    private String splashTag;
    /**
     * Fallback for getHashKey(), which asks resolveConfigValue before using it.
     */
    private String hashKey;
    /**
     * Fallback for getAppKeyAlias(), resolved with type 1. The sibling appSecretAlias has no such
     * lookup.
     */
    private String appKeyAlias;
    private boolean cacheOnly;
    private boolean signEnabled;
    /**
     * -1 when setAdLevel was never called, so 0 is a real choice distinct from "unset".
     */
    private int adLevel;
    private boolean debugEnabled;
    private boolean encrypted;
    private String extraData;
    private boolean cacheEnabled;
    /**
     * A Class reference only. This class stores it and returns it but never creates an instance of
     * it.
     */
    private Class<? extends AdPlugin> adSourceClass;
    private Class<? extends RewardAdClass> rewardAdClass;
    private AdCallback2 adCallback;
    private AdListener5 adListener;
    private Class<? extends Activity> activityType;
    private AdInfoProvider infoProvider;
    private String appSecretAlias;
    private String contentTag;
    private boolean logEnabled;
    /**
     * Array held by reference. It is null when setLogConfigs was never called, because
     * defaultLogConfigs() returns null.
     */
    private LogConfigE[] logConfigs;
    private boolean autoRefresh;
    /**
     * 0 when unset. The builder still tracks a flag for it, so build() takes the value from
     * defaultCacheSize().
     */
    private int cacheSize;
    private List<String> blockedKeys;
    /**
     * 0 when unset, taken from defaultPriority() by build().
     */
    private int priority;
    private ParamSigner paramSigner;
    /**
     * Defaults to true in build() when setPrefetch was never called, unlike most of the other
     * flags, which default to false.
     */
    private boolean prefetch;
    /**
     * False by default. Unlike most fields, it can be changed on the built config through
     * setSplashEnabled.
     */
    private boolean splashEnabled;
    private boolean retryEnabled;
    /**
     * Each build() without setExtraParams gets its own new empty HashMap, so configs built that
     * way never share a map. setExtraParams(null) leaves null here, and getExtraParam() then
     * throws.
     */
    private Map<String, List<String>> extraParams;

    /**
     * Copies every argument straight into its field, with no defaults and no checks; defaults are
     * applied only in Builder.build(). Calling this directly with sceneId 0 therefore keeps 0
     * rather than 1. The arguments are positional and many neighbours share a type, so two swapped
     * String arguments still compile: keep this list and the call in build() in the same order.
     * The privacy-policy fields are not parameters; build() assigns them afterwards.
     */
    public AdConfig(int sceneId, boolean testMode, String adUnitId, String appId, String appKey, String appSecret,
            String platform, String packageName, String appVersion, String channelCode, String sdkVersion,
            String userAgent, String deviceId, String deviceModel, String osVersion, int minVersion, int maxVersion,
            String extraTag, String channel, AppCore.Callback2 userCallback, String region, String timezone,
            String language, String cacheKey, String apiToken, String tag, String endpoint, String accessKey,
            String proxyHost, String loadTimeout, boolean offline, String secretKey, String secondaryKey,
            List<String> adSourceList, boolean preloadEnabled, boolean verbose, String hostName, String sceneName,
            String deviceToken, String logTag, String cacheTag, String testConfig, String appToken,
            boolean compressEnabled, boolean strictMode, boolean legacyMode, String fallbackName, String userTag,
            String splashTag, String hashKey, String appKeyAlias, boolean cacheOnly, boolean signEnabled, int adLevel,
            boolean debugEnabled, boolean encrypted, String extraData, boolean cacheEnabled,
            Class<? extends AdPlugin> adSourceClass, Class<? extends RewardAdClass> rewardAdClass,
            AdCallback2 adCallback, AdListener5 adListener, Class<? extends Activity> activityType,
            AdInfoProvider infoProvider, String appSecretAlias, String contentTag, boolean logEnabled,
            LogConfigE[] logConfigs, boolean autoRefresh, int cacheSize, List<String> blockedKeys, int priority,
            ParamSigner paramSigner, boolean prefetch, boolean splashEnabled, boolean retryEnabled,
            Map<String, List<String>> extraParams) {
        this.sceneId = sceneId;
        this.testMode = testMode;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.platform = platform;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.channelCode = channelCode;
        this.sdkVersion = sdkVersion;
        this.userAgent = userAgent;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.extraTag = extraTag;
        this.channel = channel;
        this.userCallback = userCallback;
        this.region = region;
        this.timezone = timezone;
        this.language = language;
        this.cacheKey = cacheKey;
        this.apiToken = apiToken;
        this.tag = tag;
        this.endpoint = endpoint;
        this.accessKey = accessKey;
        this.proxyHost = proxyHost;
        this.loadTimeout = loadTimeout;
        this.offline = offline;
        this.secretKey = secretKey;
        this.secondaryKey = secondaryKey;
        this.adSourceList = adSourceList;
        this.preloadEnabled = preloadEnabled;
        this.verbose = verbose;
        this.hostName = hostName;
        this.sceneName = sceneName;
        this.deviceToken = deviceToken;
        this.logTag = logTag;
        this.cacheTag = cacheTag;
        this.testConfig = testConfig;
        this.appToken = appToken;
        this.compressEnabled = compressEnabled;
        this.strictMode = strictMode;
        this.legacyMode = legacyMode;
        this.fallbackName = fallbackName;
        this.userTag = userTag;
        this.splashTag = splashTag;
        this.hashKey = hashKey;
        this.appKeyAlias = appKeyAlias;
        this.cacheOnly = cacheOnly;
        this.signEnabled = signEnabled;
        this.adLevel = adLevel;
        this.debugEnabled = debugEnabled;
        this.encrypted = encrypted;
        this.extraData = extraData;
        this.cacheEnabled = cacheEnabled;
        this.adSourceClass = adSourceClass;
        this.rewardAdClass = rewardAdClass;
        this.adCallback = adCallback;
        this.adListener = adListener;
        this.activityType = activityType;
        this.infoProvider = infoProvider;
        this.appSecretAlias = appSecretAlias;
        this.contentTag = contentTag;
        this.logEnabled = logEnabled;
        this.logConfigs = logConfigs;
        this.autoRefresh = autoRefresh;
        this.cacheSize = cacheSize;
        this.blockedKeys = blockedKeys;
        this.priority = priority;
        this.paramSigner = paramSigner;
        this.prefetch = prefetch;
        this.splashEnabled = splashEnabled;
        this.retryEnabled = retryEnabled;
        this.extraParams = extraParams;
    }

    /**
     * Called by build() when setSecondaryKey was never used. It returns whatever
     * secondaryKeyDefaultValue() produces from its decoded constant.
     */
    public static String defaultSecondaryKey() {
        long start = System.currentTimeMillis();
        String value = secondaryKeyDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0. build() reaches it through defaultPriority() when setPriority was never called.
     */
    private static int priorityDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false. It is the source behind defaultRetryEnabled().
     */
    private static boolean retryEnabledDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Called by build() when setSignEnabled was never used. The value comes from
     * signEnabledDefaultValue(), which is false.
     */
    public static boolean defaultSignEnabled() {
        long start = System.currentTimeMillis();
        boolean value = signEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false. defaultSplashEnabled() forwards it to build().
     */
    private static boolean splashEnabledDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns 0. Used through defaultCacheSize() when the builder's cacheSize flag is down.
     */
    private static int cacheSizeDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Public wrapper over retryEnabledDefaultValue(). build() calls it when setRetryEnabled was
     * never called, giving false.
     */
    public static boolean defaultRetryEnabled() {
        long start = System.currentTimeMillis();
        boolean value = retryEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * build() calls this when setSceneId was never used. The value, 1, comes from
     * sceneIdDefaultValue().
     */
    public static int defaultSceneId() {
        long start = System.currentTimeMillis();
        int value = sceneIdDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default for the log config array. It forwards logConfigsDefaultValue(), so an unset builder
     * yields a null array, not an empty one.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] configs = logConfigsDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Returns false. It backs defaultCacheEnabled().
     */
    private static boolean cacheEnabledDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public wrapper giving false for splashEnabled when the builder's flag is down.
     */
    public static boolean defaultSplashEnabled() {
        long start = System.currentTimeMillis();
        boolean value = splashEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false. It backs defaultLogEnabled().
     */
    private static boolean logEnabledDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null rather than an empty array, so readers of getLogConfigs() on a default config
     * must handle null.
     */
    private static LogConfigE[] logConfigsDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Default for offline. It forwards offlineDefaultValue(), which is true, so an untouched
     * builder builds an offline config.
     */
    public static boolean defaultOffline() {
        long start = System.currentTimeMillis();
        boolean value = offlineDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 1. This is the scene number a config gets when setSceneId was never called.
     */
    private static int sceneIdDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Default secretKey for build(). It forwards secretKeyDefaultValue(), which returns a decoded
     * constant.
     */
    public static String defaultSecretKey() {
        long start = System.currentTimeMillis();
        String value = secretKeyDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default strictMode for build(), forwarding strictModeDefaultValue(), which is false.
     */
    public static boolean defaultStrictMode() {
        long start = System.currentTimeMillis();
        boolean value = strictModeDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default prefetch for build(), forwarding prefetchDefaultValue(), which is true.
     */
    public static boolean defaultPrefetch() {
        long start = System.currentTimeMillis();
        boolean value = prefetchDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false. It backs defaultSignEnabled().
     */
    private static boolean signEnabledDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true, one of the two flag defaults here that are not false (the other is offline).
     */
    private static boolean prefetchDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false. It backs defaultStrictMode().
     */
    private static boolean strictModeDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default cacheEnabled for build(), forwarding cacheEnabledDefaultValue(), which is false.
     */
    public static boolean defaultCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean value = cacheEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns -1, which keeps "never set" apart from an explicit 0 for adLevel.
     */
    private static int adLevelDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Default cacheSize for build(), forwarding cacheSizeDefaultValue(), which is 0.
     */
    public static int defaultCacheSize() {
        long start = System.currentTimeMillis();
        int value = cacheSizeDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false. It backs defaultLegacyMode().
     */
    private static boolean legacyModeDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default logEnabled for build(), forwarding logEnabledDefaultValue(), which is false.
     */
    public static boolean defaultLogEnabled() {
        long start = System.currentTimeMillis();
        boolean value = logEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false. It backs defaultDebugEnabled().
     */
    private static boolean debugEnabledDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 按广告源名称从广告源ID配置中取值（type：0=appId，1=appKey，2=appSecret；-1=直接返回默认值），
     * 取不到时返回默认值
     */
    private String resolveConfigValue(String defaultValue, String sourceName, int type) {
        long start = System.currentTimeMillis();
        // Type -1 skips the manager lookup entirely and returns defaultValue unchanged, with no
        // log line.
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        // Fetched anew on each call and not cached here, so a change in the manager's map shows up
        // on the next getter call.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        // toUpperCase uses the default locale and throws NullPointerException on a null name. The
        // map must be keyed in upper case: a name "abc" is looked up as "ABC".
        String sourceKey = sourceName.toUpperCase();
        // The containsKey test plus the null check below treat a key mapped to null exactly like a
        // missing key: both fall through to the default.
        if (configs.containsKey(sourceKey)) {
            AdSourceIDConfig config = configs.get(sourceKey);
            if (config != null) {
                String value = null;
                // The branches pick appId for 0, appKey for 1 and appSecret for 2. Any other type
                // leaves value null, which TextUtils.isEmpty counts as empty, so the default is
                // returned.
                if (type == 0) {
                    value = config.appId;
                } else if (type == 1) {
                    value = config.appKey;
                } else if (type == 2) {
                    value = config.appSecret;
                }
                // An empty string in the source config does not override. Only a non-empty value
                // replaces defaultValue; for example, appKey "" with type 1 falls through to the
                // default.
                if (!TextUtils.isEmpty(value)) {
                    // Logs the source name and the chosen value through AppLog on every successful
                    // lookup, so each resolved getter call produces a log line.
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710904719072L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }
        // Reached when the key is missing, maps to null, or holds an empty field. It logs the name
        // and defaultValue, which may itself be null or empty, and returns it.
        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Creates a new HashMap on each call, so two configs built with defaults get separate,
     * modifiable maps.
     */
    private static Map<String, List<String>> extraParamsDefaultValue() {
        long start = System.currentTimeMillis();
        HashMap<String, List<String>> params = new HashMap<>();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Default for the deprecated legacyMode flag, forwarding legacyModeDefaultValue(), which is
     * false.
     */
    public static boolean defaultLegacyMode() {
        long start = System.currentTimeMillis();
        boolean value = legacyModeDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a decoded constant for secretKey. build() uses it through defaultSecretKey().
     */
    private static String secretKeyDefaultValue() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default priority for build(), forwarding priorityDefaultValue(), which is 0.
     */
    public static int defaultPriority() {
        long start = System.currentTimeMillis();
        int value = priorityDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default adLevel for build(), forwarding adLevelDefaultValue(), which is -1.
     */
    public static int defaultAdLevel() {
        long start = System.currentTimeMillis();
        int value = adLevelDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 创建Builder
     *
     * @return Builder实例
     */
    public static Builder newBuilder() {
        // A new builder has every "...Set" flag down, so build() with no setters yields all
        // defaults: sceneId 1, offline and prefetch true, adLevel -1, cacheSize and priority 0,
        // null logConfigs and an empty extraParams map.
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Declared with the raw Map type, so build() assigns it to a raw Map and passes it to the
     * constructor without a generic check. The map itself is the new HashMap from
     * extraParamsDefaultValue().
     */
    public static Map defaultExtraParams() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> params = extraParamsDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Default encrypted for build(), forwarding encryptedDefaultValue(), which is false.
     */
    public static boolean defaultEncrypted() {
        long start = System.currentTimeMillis();
        boolean value = encryptedDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default debugEnabled for build(), forwarding debugEnabledDefaultValue(), which is false.
     */
    public static boolean defaultDebugEnabled() {
        long start = System.currentTimeMillis();
        boolean value = debugEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a decoded constant for secondaryKey. build() uses it through defaultSecondaryKey().
     */
    private static String secondaryKeyDefaultValue() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true. An untouched builder therefore produces offline configs.
     */
    private static boolean offlineDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false. It backs defaultEncrypted().
     */
    private static boolean encryptedDefaultValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getContentTag() {
        long start = System.currentTimeMillis();
        String contentTag = this.contentTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentTag;
    }

    public String getSplashTag() {
        long start = System.currentTimeMillis();
        String splashTag = this.splashTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashTag;
    }

    public String getSceneName() {
        long start = System.currentTimeMillis();
        String sceneName = this.sceneName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneName;
    }

    /**
     * Resolves an appId through the ad-source ID config but falls back to the platform field, not
     * appId. When the source config has nothing non-empty, this returns platform, while getAppId()
     * returns appId.
     */
    public String getAppIdFromConfig() {
        long start = System.currentTimeMillis();
        String configId = resolveConfigValue(platform, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configId;
    }

    /**
     * Returns the map itself, not a copy, so changes a caller makes are visible to every holder of
     * this config and to getExtraParam().
     */
    public Map<String, List<String>> getExtraParams() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> extraParams = this.extraParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraParams;
    }

    /**
     * Resolved with type 1, the same kind of lookup as getAccessKey(). The stored appKeyAlias is
     * returned only when the source config has no non-empty entry.
     */
    public String getAppKeyAlias() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appKeyAlias, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Asks resolveConfigValue with type 1 first; the stored accessKey is only the fallback.
     */
    public String getAccessKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(accessKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getMaxVersion() {
        long start = System.currentTimeMillis();
        int maxVersion = this.maxVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxVersion;
    }

    /**
     * The source config's non-empty value wins over the stored appId. The lookup and its log line
     * happen on every call, and isValid() calls this too.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getMinVersion() {
        long start = System.currentTimeMillis();
        int minVersion = this.minVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return minVersion;
    }

    public String getExtraData() {
        long start = System.currentTimeMillis();
        String extraData = this.extraData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraData;
    }

    /**
     * Resolved through the source config first, with the stored logTag as fallback.
     */
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isEncrypted() {
        long start = System.currentTimeMillis();
        boolean encrypted = this.encrypted;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    /**
     * Returns the stored channel; no source-config lookup.
     */
    public String getChannel() {
        long start = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public String getCacheTag() {
        long start = System.currentTimeMillis();
        String cacheTag = this.cacheTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTag;
    }

    /**
     * Changes the built config in place, so every holder of this instance sees the new flag. A
     * builder made earlier by toBuilder() keeps the old value.
     */
    public void setSplashEnabled(boolean splashEnabled) {
        long start = System.currentTimeMillis();
        this.splashEnabled = splashEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes the built config in place. The new value is not written back to any builder.
     */
    public void setUserAgent(String userAgent) {
        long start = System.currentTimeMillis();
        this.userAgent = userAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String appVersion = this.appVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    /**
     * 0 when the builder never set it.
     */
    public int getCacheSize() {
        long start = System.currentTimeMillis();
        int cacheSize = this.cacheSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheSize;
    }

    /**
     * True when the builder never called setPrefetch.
     */
    public boolean isPrefetch() {
        long start = System.currentTimeMillis();
        boolean prefetch = this.prefetch;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefetch;
    }

    /**
     * Resolved through the source config first, with the stored appToken as fallback.
     */
    public String getAppToken() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appToken, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isVerbose() {
        long start = System.currentTimeMillis();
        boolean verbose = this.verbose;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verbose;
    }

    public Class<? extends RewardAdClass> getRewardAdClass() {
        long start = System.currentTimeMillis();
        Class<? extends RewardAdClass> rewardAdClass = this.rewardAdClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAdClass;
    }

    /**
     * Resolved through the source config first, with the stored proxyHost as fallback.
     */
    public String getProxyHost() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(proxyHost, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 转换为Builder
     *
     * @return Builder实例
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        // Each field the Builder knows goes through its setter, which also raises the matching
        // "...Set" flag. build() on the result therefore keeps these values, including nulls,
        // rather than putting defaults back. Lists, maps, arrays, callbacks and listeners are
        // passed by reference, so the two configs share them.
        Builder builder = new Builder().setSceneId(sceneId).setTestMode(testMode).setAdUnitId(adUnitId)
                .setAppId(appId).setAppKey(appKey).setAppSecret(appSecret).setPlatform(platform)
                .setPackageName(packageName).setAppVersion(appVersion).setChannelCode(channelCode)
                .setSdkVersion(sdkVersion).setUserAgent(userAgent).setDeviceId(deviceId).setDeviceModel(deviceModel)
                .setOsVersion(osVersion).setMinVersion(minVersion).setMaxVersion(maxVersion).setExtraTag(extraTag)
                .setChannel(channel).setUserCallback(userCallback).setRegion(region).setTimezone(timezone)
                .setLanguage(language).setCacheKey(cacheKey).setApiToken(apiToken).setTag(tag)
                .setEndpoint(endpoint).setAccessKey(accessKey).setProxyHost(proxyHost).setLoadTimeout(loadTimeout)
                .setOffline(offline).setSecretKey(secretKey).setSecondaryKey(secondaryKey)
                .setAdSourceList(adSourceList).setPreloadEnabled(preloadEnabled).setVerbose(verbose)
                .setHostName(hostName).setSceneName(sceneName).setDeviceToken(deviceToken).setLogTag(logTag)
                .setCacheTag(cacheTag).setTestConfig(testConfig).setAppToken(appToken)
                .setCompressEnabled(compressEnabled).setStrictMode(strictMode).setLegacyMode(legacyMode)
                .setFallbackName(fallbackName).setUserTag(userTag).setSplashTag(splashTag).setHashKey(hashKey)
                .setAppKeyAlias(appKeyAlias).setCacheOnly(cacheOnly).setSignEnabled(signEnabled)
                .setAdLevel(adLevel).setDebugEnabled(debugEnabled).setEncrypted(encrypted).setExtraData(extraData)
                .setCacheEnabled(cacheEnabled).setAdSourceClass(adSourceClass).setRewardAdClass(rewardAdClass)
                .setAdCallback(adCallback).setAdListener(adListener).setActivityType(activityType)
                .setInfoProvider(infoProvider).setAppSecretAlias(appSecretAlias).setContentTag(contentTag)
                .setLogEnabled(logEnabled).setLogConfigs(logConfigs).setAutoRefresh(autoRefresh)
                .setCacheSize(cacheSize).setBlockedKeys(blockedKeys).setPriority(priority)
                .setParamSigner(paramSigner).setPrefetch(prefetch).setSplashEnabled(splashEnabled)
                .setRetryEnabled(retryEnabled).setExtraParams(extraParams).setPolicyMode(policyMode)
                .setAlwaysShowPolicy(alwaysShowPolicy).setRevokeListener(revokeListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // sessionToken, autoShow, locationAllowed and wxAppId are not passed on, so a config built
        // from this builder starts with them unset.
        return builder;
    }

    /**
     * True when the builder never called setOffline, because the default is true.
     */
    public boolean isOffline() {
        long start = System.currentTimeMillis();
        boolean offline = this.offline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offline;
    }

    /**
     * Replaces the callback on the built config itself. Builders made earlier by toBuilder() still
     * hold the previous one.
     */
    public void setAdCallback(AdCallback2 callback) {
        long start = System.currentTimeMillis();
        this.adCallback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolved through the source config first, with the stored region as fallback.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(region, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getChannelCode() {
        long start = System.currentTimeMillis();
        String channelCode = this.channelCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelCode;
    }

    public Class<? extends Activity> getActivityType() {
        long start = System.currentTimeMillis();
        Class<? extends Activity> activityType = this.activityType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityType;
    }

    /**
     * Resolved with type 1. The result is a String, and no parsing happens here.
     */
    public String getLoadTimeout() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(loadTimeout, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored field directly, with no source-config lookup, so an unset builder gives
     * the decoded default.
     */
    public String getSecondaryKey() {
        long start = System.currentTimeMillis();
        String secondaryKey = this.secondaryKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secondaryKey;
    }

    public Class<? extends AdPlugin> getAdSourceClass() {
        long start = System.currentTimeMillis();
        Class<? extends AdPlugin> adSourceClass = this.adSourceClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceClass;
    }

    /**
     * 0 when the builder never set it.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Resolved with type 1 through the source config, with the stored timezone as fallback.
     */
    public String getTimezone() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(timezone, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored field with no source-config lookup, unlike getAppKeyAlias().
     */
    public String getAppSecretAlias() {
        long start = System.currentTimeMillis();
        String appSecretAlias = this.appSecretAlias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecretAlias;
    }

    /**
     * Returns the list itself, the one passed to the builder, and null if none was given.
     */
    public List<String> getAdSourceList() {
        long start = System.currentTimeMillis();
        List<String> adSourceList = this.adSourceList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceList;
    }

    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        boolean testMode = this.testMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    public boolean isCacheOnly() {
        long start = System.currentTimeMillis();
        boolean cacheOnly = this.cacheOnly;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheOnly;
    }

    /**
     * Resolved through the source config first, with the stored testConfig as fallback.
     */
    public String getTestConfig() {
        long start = System.currentTimeMillis();
        String testConfig = resolveConfigValue(this.testConfig, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testConfig;
    }

    public String getOsVersion() {
        long start = System.currentTimeMillis();
        String osVersion = this.osVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return osVersion;
    }

    /**
     * Resolved through the source config first, with the stored hashKey as fallback.
     */
    public String getHashKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(hashKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public boolean isRetryEnabled() {
        long start = System.currentTimeMillis();
        boolean retryEnabled = this.retryEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryEnabled;
    }

    public boolean isSignEnabled() {
        long start = System.currentTimeMillis();
        boolean signEnabled = this.signEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signEnabled;
    }

    /**
     * Changes sdkVersion on the built config in place.
     */
    public void setSdkVersion(String sdkVersion) {
        long start = System.currentTimeMillis();
        this.sdkVersion = sdkVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolved through the source config first, with the stored cacheKey as fallback.
     */
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as missing, and the decoded constant takes their
     * place. Any other value, including whitespace, is returned as stored.
     */
    public String getFallbackName() {
        long start = System.currentTimeMillis();
        String name = TextUtils.isEmpty(fallbackName)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : fallbackName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public String getExtraTag() {
        long start = System.currentTimeMillis();
        String extraTag = this.extraTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraTag;
    }

    /**
     * The stored appSecret is only the fallback: resolveConfigValue is asked first on every call.
     */
    public String getAppSecret() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public ParamSigner getParamSigner() {
        long start = System.currentTimeMillis();
        ParamSigner paramSigner = this.paramSigner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paramSigner;
    }

    public String getPackageName() {
        long start = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        boolean preloadEnabled = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    public AdListener5 getAdListener() {
        long start = System.currentTimeMillis();
        AdListener5 listener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isSplashEnabled() {
        long start = System.currentTimeMillis();
        boolean splashEnabled = this.splashEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashEnabled;
    }

    public boolean isStrictMode() {
        long start = System.currentTimeMillis();
        boolean strictMode = this.strictMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strictMode;
    }

    public String getDeviceId() {
        long start = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Returns the stored field directly, with no source-config lookup. It holds the decoded
     * default when the builder never set it, or null if set to null.
     */
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        String secretKey = this.secretKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Plain map lookup: an absent key gives null. If extraParams itself is null
     * (setExtraParams(null) or a direct constructor call), this throws NullPointerException.
     */
    public List<String> getExtraParam(String param) {
        long start = System.currentTimeMillis();
        List<String> values = extraParams.get(param);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * 1 when the builder never called setSceneId.
     */
    public int getSceneId() {
        long start = System.currentTimeMillis();
        int sceneId = this.sceneId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneId;
    }

    /**
     * Returns the list the builder received, by reference, and null when none was given; there is
     * no default.
     */
    public List<String> getBlockedKeys() {
        long start = System.currentTimeMillis();
        List<String> blockedKeys = this.blockedKeys;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blockedKeys;
    }

    public boolean isCompressEnabled() {
        long start = System.currentTimeMillis();
        boolean compressEnabled = this.compressEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compressEnabled;
    }

    /**
     * Reads the process-wide value from AppCore and none of this config's fields, so every config
     * returns the same result.
     */
    public String getGlobalAppId() {
        long start = System.currentTimeMillis();
        String value = AppCore.getGlobalAppId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String userAgent = this.userAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Resolved through the source config first, with the stored language as fallback.
     */
    public String getLanguage() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(language, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        boolean debugEnabled = this.debugEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugEnabled;
    }

    /**
     * Resolved with type 1 through the source config, with the stored apiToken as fallback.
     */
    public String getApiToken() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(apiToken, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdInfoProvider getInfoProvider() {
        long start = System.currentTimeMillis();
        AdInfoProvider infoProvider = this.infoProvider;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoProvider;
    }

    /**
     * Returns the deprecated flag: false unless the builder set it.
     */
    @Deprecated
    public boolean isLegacyMode() {
        long start = System.currentTimeMillis();
        boolean legacyMode = this.legacyMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyMode;
    }

    /**
     * Returns the array itself, and null for a config built without setLogConfigs.
     */
    public LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public AppCore.Callback2 getUserCallback() {
        long start = System.currentTimeMillis();
        AppCore.Callback2 callback = userCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public AdCallback2 getAdCallback() {
        long start = System.currentTimeMillis();
        AdCallback2 adCallback = this.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * -1 when the builder never called setAdLevel.
     */
    public int getAdLevel() {
        long start = System.currentTimeMillis();
        int adLevel = this.adLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLevel;
    }

    public String getUserTag() {
        long start = System.currentTimeMillis();
        String userTag = this.userTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userTag;
    }

    public String getDeviceModel() {
        long start = System.currentTimeMillis();
        String deviceModel = this.deviceModel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceModel;
    }

    /**
     * Resolved through the source config first, with the stored endpoint as fallback.
     */
    public String getEndpoint() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(endpoint, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A non-empty value from the source config wins over the stored appKey. isValid() depends on
     * this result.
     */
    public String getAppKey() {
        long start = System.currentTimeMillis();
        String configKey = resolveConfigValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configKey;
    }

    /**
     * Replaces the listener on the built config in place; builders made earlier keep the old one.
     */
    public void setAdListener(AdListener5 listener) {
        long start = System.currentTimeMillis();
        this.adListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoRefresh() {
        long start = System.currentTimeMillis();
        boolean autoRefresh = this.autoRefresh;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoRefresh;
    }

    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        boolean logEnabled = this.logEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    public String getHostName() {
        long start = System.currentTimeMillis();
        String hostName = this.hostName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostName;
    }

    /**
     * Resolved through the source config first, with the stored deviceToken as fallback.
     */
    public String getDeviceToken() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(deviceToken, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSdkVersion() {
        long start = System.currentTimeMillis();
        String sdkVersion = this.sdkVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkVersion;
    }

    /** The server gate's session token (AppConfigManager), set once the gate answered. */
    private String sessionToken;

    /**
     * Plain assignment with no locking, so another thread is not guaranteed to see the new token
     * without outside synchronization. toBuilder() does not carry it.
     */
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Null until setSessionToken runs.
     */
    public String getSessionToken() {
        return sessionToken;
    }

    /** The ad-source group packages this app supports (the configured source list, comma-joined), sent with the global config request. */
    public String getSupportGroupPackages() {
        // A null list gives "", and so does an empty list. ["a", "b"] gives "a,b", and each
        // element is turned into text as TextUtils.join does.
        return adSourceList == null ? "" : TextUtils.join(",", adSourceList);
    }

    /**
     * Collects values for AdConfig. Fields without a matching "...Set" flag reach build() as
     * Java's zero values (null, false, 0). Fields with a flag get AdConfig's default when the
     * setter was never called. Every setter returns this for chaining.
     */
    public static class Builder {
        private int sceneId;
        /**
         * Raised by setSceneId, so build() tells an explicit 0 from "never set" and uses 1 only
         * for the latter. Each other "...Set" flag below does the same for its field.
         */
        private boolean sceneIdSet;
        private boolean testMode;
        private String adUnitId;
        private String appId;
        private String appKey;
        private String appSecret;
        private String platform;
        private String packageName;
        private String appVersion;
        private String channelCode;
        private String sdkVersion;
        private String userAgent;
        private String deviceId;
        private String deviceModel;
        private String osVersion;
        private int minVersion;
        private int maxVersion;
        private String extraTag;
        private String channel;
        private AppCore.Callback2 userCallback;
        private String region;
        private String timezone;
        private String language;
        private String cacheKey;
        private String apiToken;
        private String tag;
        private String endpoint;
        private String accessKey;
        private String proxyHost;
        private String loadTimeout;
        private boolean offline;
        private boolean offlineSet;
        private String secretKey;
        private boolean secretKeySet;
        private String secondaryKey;
        private boolean secondaryKeySet;
        private List<String> adSourceList;
        private boolean preloadEnabled;
        private boolean verbose;
        private String hostName;
        private String sceneName;
        private String deviceToken;
        private String logTag;
        private String cacheTag;
        private String testConfig;
        private String appToken;
        private boolean compressEnabled;
        private boolean strictMode;
        private boolean strictModeSet;
        private boolean legacyMode;
        private boolean legacyModeSet;
        private String fallbackName;
        private String userTag;
        private String splashTag;
        private String hashKey;
        private String appKeyAlias;
        private boolean cacheOnly;
        private boolean signEnabled;
        private boolean signEnabledSet;
        private int adLevel;
        private boolean adLevelSet;
        private boolean debugEnabled;
        private boolean debugEnabledSet;
        private boolean encrypted;
        private boolean encryptedSet;
        private String extraData;
        private boolean cacheEnabled;
        private boolean cacheEnabledSet;
        private Class<? extends AdPlugin> adSourceClass;
        private Class<? extends RewardAdClass> rewardAdClass;
        private AdCallback2 adCallback;
        private AdListener5 adListener;
        private Class<? extends Activity> activityType;
        private AdInfoProvider infoProvider;
        private String appSecretAlias;
        private String contentTag;
        private boolean logEnabled;
        private boolean logEnabledSet;
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private boolean autoRefresh;
        private int cacheSize;
        private boolean cacheSizeSet;
        private List<String> blockedKeys;
        private int priority;
        private boolean prioritySet;
        private ParamSigner paramSigner;
        private boolean prefetch;
        private boolean prefetchSet;
        private boolean splashEnabled;
        private boolean splashEnabledSet;
        private boolean retryEnabled;
        private boolean retryEnabledSet;
        private Map<String, List<String>> extraParams;
        private boolean extraParamsSet;

        /**
         * Raises the flag, so build() keeps this size, 0 included.
         */
        public Builder setCacheSize(int size) {
            long start = System.currentTimeMillis();
            this.cacheSize = size;
            cacheSizeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtraTag(String extraTag) {
            long start = System.currentTimeMillis();
            this.extraTag = extraTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept by reference and handed to the config unchanged.
         */
        public Builder setUserCallback(AppCore.Callback2 callback) {
            long start = System.currentTimeMillis();
            userCallback = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises sceneIdSet. setSceneId(0) therefore builds with 0, while skipping the call builds
         * with 1.
         */
        public Builder setSceneId(int sceneId) {
            long start = System.currentTimeMillis();
            this.sceneId = sceneId;
            sceneIdSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLanguage(String language) {
            long start = System.currentTimeMillis();
            this.language = language;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag. An explicit false is kept, which matches the default anyway.
         */
        public Builder setSignEnabled(boolean signEnabled) {
            long start = System.currentTimeMillis();
            this.signEnabled = signEnabled;
            signEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored only as the fallback that getAppKeyAlias() uses when the source config has
         * nothing non-empty.
         */
        public Builder setAppKeyAlias(String appKeyAlias) {
            long start = System.currentTimeMillis();
            this.appKeyAlias = appKeyAlias;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setApiToken(String apiToken) {
            long start = System.currentTimeMillis();
            this.apiToken = apiToken;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSceneName(String sceneName) {
            long start = System.currentTimeMillis();
            this.sceneName = sceneName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null or "" here make getFallbackName() return its decoded constant.
         */
        public Builder setFallbackName(String fallbackName) {
            long start = System.currentTimeMillis();
            this.fallbackName = fallbackName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannelCode(String channelCode) {
            long start = System.currentTimeMillis();
            this.channelCode = channelCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 构建AdConfig，未设置的项取默认值
         *
         * @return AdConfig实例
         */
        public AdConfig build() {
            long start = System.currentTimeMillis();
            // Each line picks the default only when the setter was never called. setOffline(false)
            // gives false, while no call gives true, and setSecretKey(null) gives null rather than
            // the default key.
            int sceneIdValue = !sceneIdSet ? AdConfig.defaultSceneId() : sceneId;
            boolean offlineValue = !offlineSet ? AdConfig.defaultOffline() : offline;
            String secretKeyValue = !secretKeySet ? AdConfig.defaultSecretKey() : secretKey;
            String secondaryKeyValue = !secondaryKeySet ? AdConfig.defaultSecondaryKey() : secondaryKey;
            boolean strictModeValue = !strictModeSet ? AdConfig.defaultStrictMode() : strictMode;
            boolean legacyModeValue = !legacyModeSet ? AdConfig.defaultLegacyMode() : legacyMode;
            boolean signEnabledValue = !signEnabledSet ? AdConfig.defaultSignEnabled() : signEnabled;
            int adLevelValue = !adLevelSet ? AdConfig.defaultAdLevel() : adLevel;
            boolean debugEnabledValue = !debugEnabledSet ? AdConfig.defaultDebugEnabled() : debugEnabled;
            boolean encryptedValue = !encryptedSet ? AdConfig.defaultEncrypted() : encrypted;
            boolean cacheEnabledValue = !cacheEnabledSet ? AdConfig.defaultCacheEnabled() : cacheEnabled;
            boolean logEnabledValue = !logEnabledSet ? AdConfig.defaultLogEnabled() : logEnabled;
            // Stays null when unset, since the default itself is null.
            LogConfigE[] logConfigsValue = !logConfigsSet ? AdConfig.defaultLogConfigs() : logConfigs;
            int cacheSizeValue = !cacheSizeSet ? AdConfig.defaultCacheSize() : cacheSize;
            int priorityValue = !prioritySet ? AdConfig.defaultPriority() : priority;
            boolean prefetchValue = !prefetchSet ? AdConfig.defaultPrefetch() : prefetch;
            boolean splashEnabledValue = !splashEnabledSet ? AdConfig.defaultSplashEnabled() : splashEnabled;
            boolean retryEnabledValue = !retryEnabledSet ? AdConfig.defaultRetryEnabled() : retryEnabled;
            // A raw Map, so generic types aren't checked on this path. Without setExtraParams,
            // each build gets a new empty HashMap.
            Map extraParamsValue = !extraParamsSet ? AdConfig.defaultExtraParams() : extraParams;
            // Arguments are positional and must match the constructor's order exactly. Fields with
            // no flag, such as testMode or appId, go in as they stand.
            AdConfig config = new AdConfig(sceneIdValue, testMode, adUnitId, appId, appKey, appSecret, platform,
                    packageName, appVersion, channelCode, sdkVersion, userAgent, deviceId, deviceModel, osVersion,
                    minVersion, maxVersion, extraTag, channel, userCallback, region, timezone, language, cacheKey,
                    apiToken, tag, endpoint, accessKey, proxyHost, loadTimeout, offlineValue, secretKeyValue,
                    secondaryKeyValue, adSourceList, preloadEnabled, verbose, hostName, sceneName, deviceToken,
                    logTag, cacheTag, testConfig, appToken, compressEnabled, strictModeValue, legacyModeValue,
                    fallbackName, userTag, splashTag, hashKey, appKeyAlias, cacheOnly, signEnabledValue,
                    adLevelValue, debugEnabledValue, encryptedValue, extraData, cacheEnabledValue, adSourceClass,
                    rewardAdClass, adCallback, adListener, activityType, infoProvider, appSecretAlias, contentTag,
                    logEnabledValue, logConfigsValue, autoRefresh, cacheSizeValue, blockedKeys, priorityValue,
                    paramSigner, prefetchValue, splashEnabledValue, retryEnabledValue, extraParamsValue);
            // The constructor has no parameters for the policy fields, so they are written onto
            // the new config here. Without these assignments they would stay 0, false and null.
            config.policyMode = policyMode;
            config.alwaysShowPolicy = alwaysShowPolicy;
            config.revokeListener = revokeListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Kept by reference; the built config returns the same signer.
         */
        public Builder setParamSigner(ParamSigner signer) {
            long start = System.currentTimeMillis();
            paramSigner = signer;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No flag: an unset builder passes false.
         */
        public Builder setPreloadEnabled(boolean preloadEnabled) {
            long start = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so an explicit value survives build().
         */
        public Builder setDebugEnabled(boolean enable) {
            long start = System.currentTimeMillis();
            debugEnabled = enable;
            debugEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored only as the fallback for AdConfig.getAppSecret().
         */
        public Builder setAppSecret(String appSecret) {
            long start = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            long start = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag. Passing null then builds with null instead of the decoded default key.
         */
        public Builder setSecondaryKey(String secondaryKey) {
            long start = System.currentTimeMillis();
            this.secondaryKey = secondaryKey;
            secondaryKeySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            long start = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag. setPrefetch(false) is the only way to get false, since the default is
         * true.
         */
        public Builder setPrefetch(boolean prefetch) {
            long start = System.currentTimeMillis();
            this.prefetch = prefetch;
            prefetchSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceToken(String deviceToken) {
            long start = System.currentTimeMillis();
            this.deviceToken = deviceToken;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            long start = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            long start = System.currentTimeMillis();
            this.osVersion = osVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept by reference and returned unchanged by getInfoProvider().
         */
        public Builder setInfoProvider(AdInfoProvider infoProvider) {
            long start = System.currentTimeMillis();
            this.infoProvider = infoProvider;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Text only; nothing here checks that it parses as a number.
         */
        public Builder setLoadTimeout(String loadTimeout) {
            long start = System.currentTimeMillis();
            this.loadTimeout = loadTimeout;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String region) {
            long start = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the Class object; neither the builder nor the config creates instances from it.
         */
        public Builder setAdSourceClass(Class<? extends AdPlugin> adSourceClass) {
            long start = System.currentTimeMillis();
            this.adSourceClass = adSourceClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTestConfig(String testConfig) {
            long start = System.currentTimeMillis();
            this.testConfig = testConfig;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the stored fallback of getAppId(), which prefers a non-empty value from the
         * source config.
         */
        public Builder setAppId(String appId) {
            long start = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            long start = System.currentTimeMillis();
            this.testMode = testMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheOnly(boolean cacheOnly) {
            long start = System.currentTimeMillis();
            this.cacheOnly = cacheOnly;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setContentTag(String contentTag) {
            long start = System.currentTimeMillis();
            this.contentTag = contentTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given value instead of defaultEncrypted().
         */
        public Builder setEncrypted(boolean encrypted) {
            long start = System.currentTimeMillis();
            this.encrypted = encrypted;
            encryptedSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            long start = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheTag(String cacheTag) {
            long start = System.currentTimeMillis();
            this.cacheTag = cacheTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag. Needed to turn offline off, because build() otherwise uses true.
         */
        public Builder setOffline(boolean offline) {
            long start = System.currentTimeMillis();
            this.offline = offline;
            offlineSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            long start = System.currentTimeMillis();
            this.deviceModel = deviceModel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No flag: an unset builder passes 0.
         */
        public Builder setMaxVersion(int maxVersion) {
            long start = System.currentTimeMillis();
            this.maxVersion = maxVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            long start = System.currentTimeMillis();
            this.autoRefresh = autoRefresh;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Becomes the fallback getAppIdFromConfig() returns when the source config has no
         * non-empty appId.
         */
        public Builder setPlatform(String platform) {
            long start = System.currentTimeMillis();
            this.platform = platform;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            long start = System.currentTimeMillis();
            this.accessKey = accessKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCompressEnabled(boolean compressEnabled) {
            long start = System.currentTimeMillis();
            this.compressEnabled = compressEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdListener(AdListener5 listener) {
            long start = System.currentTimeMillis();
            adListener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given value.
         */
        public Builder setLogEnabled(boolean logEnabled) {
            long start = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            logEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag. null is kept as null rather than replaced by defaultSecretKey().
         */
        public Builder setSecretKey(String secretKey) {
            long start = System.currentTimeMillis();
            this.secretKey = secretKey;
            secretKeySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimezone(String timezone) {
            long start = System.currentTimeMillis();
            this.timezone = timezone;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            long start = System.currentTimeMillis();
            this.endpoint = endpoint;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the fallback of AdConfig.getAppKey(), and through it of isValid().
         */
        public Builder setAppKey(String appKey) {
            long start = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given value.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long start = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            cacheEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long start = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppToken(String appToken) {
            long start = System.currentTimeMillis();
            this.appToken = appToken;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppSecretAlias(String appSecretAlias) {
            long start = System.currentTimeMillis();
            this.appSecretAlias = appSecretAlias;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Deprecated, but it still raises legacyModeSet, so the given value survives build().
         */
        @Deprecated
        public Builder setLegacyMode(boolean legacyMode) {
            long start = System.currentTimeMillis();
            this.legacyMode = legacyMode;
            legacyModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given level instead of -1.
         */
        public Builder setAdLevel(int adLevel) {
            long start = System.currentTimeMillis();
            this.adLevel = adLevel;
            adLevelSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long start = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given value instead of false.
         */
        public Builder setRetryEnabled(boolean retryEnabled) {
            long start = System.currentTimeMillis();
            this.retryEnabled = retryEnabled;
            retryEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setActivityType(Class<? extends Activity> activityType) {
            long start = System.currentTimeMillis();
            this.activityType = activityType;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No flag: an unset builder passes 0.
         */
        public Builder setMinVersion(int minVersion) {
            long start = System.currentTimeMillis();
            this.minVersion = minVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long start = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHashKey(String hashKey) {
            long start = System.currentTimeMillis();
            this.hashKey = hashKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashTag(String splashTag) {
            long start = System.currentTimeMillis();
            this.splashTag = splashTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept by reference; the built config's setAdCallback can later replace it on that config
         * only.
         */
        public Builder setAdCallback(AdCallback2 callback) {
            long start = System.currentTimeMillis();
            adCallback = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given value.
         */
        public Builder setSplashEnabled(boolean splashEnabled) {
            long start = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            splashEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String tag) {
            long start = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag, so the map given here, or null, replaces the fresh default map. The
         * reference is kept, not copied.
         */
        public Builder setExtraParams(Map<String, List<String>> params) {
            long start = System.currentTimeMillis();
            extraParams = params;
            extraParamsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setProxyHost(String proxyHost) {
            long start = System.currentTimeMillis();
            this.proxyHost = proxyHost;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given value.
         */
        public Builder setStrictMode(boolean strictMode) {
            long start = System.currentTimeMillis();
            this.strictMode = strictMode;
            strictModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag. The array is kept by reference, and null stays null.
         */
        public Builder setLogConfigs(LogConfigE[] configs) {
            long start = System.currentTimeMillis();
            logConfigs = configs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises the flag so build() keeps the given priority, 0 included.
         */
        public Builder setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            prioritySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtraData(String extraData) {
            long start = System.currentTimeMillis();
            this.extraData = extraData;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHostName(String hostName) {
            long start = System.currentTimeMillis();
            this.hostName = hostName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserTag(String userTag) {
            long start = System.currentTimeMillis();
            this.userTag = userTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRewardAdClass(Class<? extends RewardAdClass> rewardAdClass) {
            long start = System.currentTimeMillis();
            this.rewardAdClass = rewardAdClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            long start = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept by reference. The built config returns this same list, and
         * getSupportGroupPackages() joins it.
         */
        public Builder setAdSourceList(List<String> adSourceList) {
            long start = System.currentTimeMillis();
            this.adSourceList = adSourceList;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogTag(String logTag) {
            long start = System.currentTimeMillis();
            this.logTag = logTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            long start = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept by reference; getBlockedKeys() returns this same list.
         */
        public Builder setBlockedKeys(List<String> blockedKeys) {
            long start = System.currentTimeMillis();
            this.blockedKeys = blockedKeys;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Describes the builder's own raw fields, before build() fills defaults. An untouched
         * builder prints sceneId 0 and offline false, though its built config would hold 1 and
         * true. logConfigs goes through Arrays.deepToString, which prints "null" for a null array,
         * and the policy fields are left out.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + osVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timezone
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + language
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + offline
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secretKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + verbose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + compressEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strictMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKeyAlias
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOnly
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + signEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + encrypted
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraData
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAdClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoProvider
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecretAlias
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRefresh
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blockedKeys
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramSigner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefetch
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    
        // the privacy-policy gate's settings (PrivacyPolicyManager)
        private int policyMode;
        /**
         * Like policyMode, these have no flag or default. An unset builder hands false and null to
         * build().
         */
        private boolean alwaysShowPolicy;
        private RevokeListener revokeListener;

        /**
         * No flag or default: build() copies this onto the config after construction, so an
         * untouched builder gives 0.
         */
        public Builder setPolicyMode(int policyMode) {
            this.policyMode = policyMode;
            return this;
        }

        /**
         * Copied onto the config by build(); false when never set.
         */
        public Builder setAlwaysShowPolicy(boolean alwaysShowPolicy) {
            this.alwaysShowPolicy = alwaysShowPolicy;
            return this;
        }

        /**
         * Copied by reference onto the config by build(); null when never set.
         */
        public Builder setRevokeListener(RevokeListener revokeListener) {
            this.revokeListener = revokeListener;
            return this;
        }
    }

    /** Told when the user withdraws the privacy-policy consent (before the app signs out). */
    public interface RevokeListener {
        /**
         * Takes no arguments and returns nothing, so any state the listener needs must be captured
         * when it is created.
         */
        void onRevoked();
    }

    // the privacy-policy gate's settings: 0 shows the policy; always show it; who is told of a withdrawal
    private int policyMode;
    private boolean alwaysShowPolicy;
    private RevokeListener revokeListener;

    /**
     * Written by Builder.build() and read back by toBuilder(), so it stays at the value the
     * builder held.
     */
    public int getPolicyMode() {
        return policyMode;
    }

    public boolean isAlwaysShowPolicy() {
        return alwaysShowPolicy;
    }

    /**
     * Null unless the builder set a listener. Callers must check before calling onRevoked().
     */
    public RevokeListener getRevokeListener() {
        return revokeListener;
    }

    // ---- called by AdPositionManager2 ----
    private boolean autoShow;

    // a started config carries the app's id and key (the ad requests are signed with them)
    public boolean isValid() {
        // Both getters go through resolveConfigValue, so a config whose stored appId or appKey is
        // empty still passes when the source config supplies non-empty values. && skips the key
        // lookup once the appId comes out empty. Otherwise each call queries the manager twice and
        // logs both lookups.
        return !TextUtils.isEmpty(getAppId()) && !TextUtils.isEmpty(getAppKey());
    }

    // the ads of a position answered ready may show on their own
    public void setAutoShow(boolean autoShow) {
        // Changes the built config in place. The value is not part of the Builder, toBuilder() or
        // toString().
        this.autoShow = autoShow;
    }

    // ---- called by StatsReporter ----
    // the host lets the device's location go into the device report; no caller sets it (its value never shows)
    private boolean locationAllowed;

    public boolean isLocationAllowed() {
        return locationAllowed;
    }

    // ---- called by WxPayAuthHandler ----
    // the WeChat open-platform app id the WeChat sign-in is sent with (its value never shows: unset unless the host sets it)
    private String wxAppId;

    /**
     * Null until setWxAppId runs. toBuilder() does not carry it.
     */
    public String getWxAppId() {
        return wxAppId;
    }

    /**
     * Plain assignment on the built config, outside the Builder.
     */
    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
