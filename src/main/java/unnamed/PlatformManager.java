/*
 * Keeps the single registry of ad-source handlers, keyed by source code. On first creation it
 * builds a handler for each fixed code through createPlatform, which falls back to a placeholder
 * UrlRequestHandler when no loader exists. Only codes whose credentials are all non-empty and
 * whose handler is real are added to enabledKeys, stored upper-cased. loadConfigs later adds
 * sources from AdSourceConfigManager that are not yet enabled. startPlatform, loadPlatformAsync
 * and initPlatforms start handlers, locking on the code string and re-checking isStarted so a
 * second caller does not load the same handler again.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlatformManager {

    /**
     * Maps a source code to a handler class for registerByClass; loadConfigs checks it to choose
     * between that path and registerPlatform.
     */
    private static final Map<String, Class<? extends AbstractUrlHandler>> classRegistry = new HashMap<>();

    /**
     * Shared across instances and keyed by AdSourceConfig.sourceName; it is filled only through
     * cacheConfig.
     */
    private static final Map<String, AdSourceConfig> configCache = new HashMap<>();

    /**
     * Holds every handler created, placeholders included, so getPlatform can return a
     * UrlRequestHandler for a code that never became enabled.
     */
    private Map<String, AbstractUrlHandler> platforms;

    /**
     * initPlatforms visits codes in exactly this array order; a code missing from the map is
     * skipped.
     */
    private final String[] initOrder = {};

    private boolean initialized = false;

    private static PlatformManager instance;

    private AdConfig provider;

    /**
     * Holds upper-cased codes; reloadPlatforms clears the handler map but leaves this set as it
     * is.
     */
    private Set<String> enabledKeys;

    private PlatformManager(AdConfig provider) {
        this.provider = provider;
        this.enabledKeys = new HashSet<>();
        // Registration runs inside the constructor, so handlers exist before create returns the
        // instance.
        reloadPlatforms();
    }

    private void notifyCallback(AbstractUrlHandler.ResultCallback callback, boolean success, String error) {


        // A null callback is ignored, so callers may pass no listener.
        if (callback == null) return;

        callback.onResult(success, error);


    }

    public static PlatformManager requireInstance() {

        // Fails instead of creating an instance, so create must have run first with a provider.
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }

    public static PlatformManager create(AdConfig provider) {

        // Double-checked under the class lock: only the first caller's provider is used, and later
        // create calls return the existing instance unchanged.
        if (instance == null) {
            synchronized (PlatformManager.class) {
                if (instance == null) {
                    instance = new PlatformManager(provider);
                }
            }
        }

        return instance;

    }

    @Nullable
    public static AdSourceConfig getConfig(String platformName) {


        // Returns null for a name never cached, or for null, since HashMap allows a null key.
        return configCache.get(platformName);


    }

    private boolean isEnabled() {


        // True only when a core config exists and AppConfigManager reports it is not valid;
        // reloadPlatforms starts handlers only in that case.
        return AppCore.getConfig() != null && !AppConfigManager.getInstance().isValid();


    }

    private boolean registerPlatform(String code, String... params) {


        // Any empty credential skips the code, which then gets no handler at all. Calling it with
        // no credentials is allowed, because hasEmptyParam treats that as not empty.
        if (hasEmptyParam(params)) return false;

        // The handler is stored even when success is false, so a placeholder stays reachable by
        // code.
        boolean success = loadPlatform(code);

        // The code is enabled only for a real handler. In debug builds checkVersion may throw here
        // instead of returning.
        if (success && checkVersion(code)) {
            enabledKeys.add(code.toUpperCase());
        }

        return success;


    }

    public static void cacheConfig(AdSourceConfig config) {


        // Configs without a name are dropped. A second config with the same name replaces the
        // first.
        if (config == null || TextUtils.isEmpty(config.sourceName)) return;

        configCache.put(config.sourceName, config);


    }

    // In debug builds, fails fast when the registered source is older than the required one
    private boolean checkVersion(String code) {


        if (!AppCore.isDebug()) return true;

        // Compares the target code of the info already registered with one freshly created for the
        // same code. No throw occurs when nothing is registered yet.
        AdSourceRegistry.AdSourceInfo currentInfo = AdSourceRegistry.getSourceInfo(code);

        AdSourceRegistry.AdSourceInfo newInfo = AdSourceRegistry.createSourceInfo(code);

        if (currentInfo != null && currentInfo.getTargetCode() < newInfo.getTargetCode()) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + newInfo.getTargetName());
        }

        return true;


    }

    private boolean loadPlatform(String code) {


        AbstractUrlHandler platform = createPlatform(code);

        platforms.put(code, platform);

        // A false result marks the placeholder fallback from createPlatform, which keeps the code
        // out of enabledKeys.
        return !(platform instanceof UrlRequestHandler);


    }

    private boolean hasEmptyParam(String... params) {


        // No array at all, or a zero-length one, counts as nothing empty. For example, ("id", "")
        // returns true at the second element, and ("id", "key") returns false.
        if (params == null || params.length == 0) return false;

        for (String param : params) {


            if (TextUtils.isEmpty(param)) return true;


        }

        return false;


    }

    private void instantiateAndRegister(String code, Class<? extends AbstractUrlHandler> clazz) {


        AbstractUrlHandler platform = null;
        try {
            platform = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (platform != null) {
            platforms.put(platform.getTag(), platform);
            enabledKeys.add(code.toUpperCase());
        }


    }

    private void reloadPlatforms() {


        // Reuses the existing map on a reload, so references to it stay valid but lose all
        // entries.
        if (platforms == null) {
            platforms = new HashMap<>();
        } else {
            platforms.clear();
        }

        // Each call pairs a fixed source code with the credentials that source needs. Two-value
        // calls are skipped if either value is empty.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAppSecret());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getRegion());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getLanguage(), provider.getApiToken());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getCacheKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getEndpoint(), provider.getAccessKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAppIdFromConfig());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getProxyHost());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAppKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getLogTag(), provider.getLoadTimeout());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getTestConfig());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getAppToken());
        // This source gets a constant second argument instead of a provider value, so only the
        // constant's emptiness decides whether it registers.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getHashKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getTimezone());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getDeviceToken(), provider.getAppKeyAlias());

        // Startup here happens only while isEnabled holds; otherwise a caller must call
        // initPlatforms or startPlatform later.
        if (isEnabled()) {
            initPlatforms();
        }


    }

    public static void dispatchCallback(PlatformManager platformManager, AbstractUrlHandler.ResultCallback listener, boolean success, String error) {

        
        // A static bridge, so the anonymous callback in loadPlatformAsync reaches notifyCallback
        // on the owning manager.
        platformManager.notifyCallback(listener, success, error);

        
    }

    private void registerByClass(String code, String... params) {


        // Codes without a registered class are a caller error and throw, unlike registerPlatform,
        // which falls back to a placeholder.
        Class<? extends AbstractUrlHandler> clazz = classRegistry.get(code);

        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (hasEmptyParam(params)) {
            // Empty credentials only log a warning, and nothing is stored for the code.
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AbstractUrlHandler platform = null;
        try {
            // A failed reflective construction is logged, not rethrown, so the code simply stays
            // unregistered.
            platform = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (platform != null) {
            // Stored under the handler's own tag, which need not equal code, while enabledKeys
            // gets the upper-cased code.
            platforms.put(platform.getTag(), platform);
            enabledKeys.add(code.toUpperCase());
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.getClass().getSimpleName());
        }


    }

    public void setDebug(boolean debug) {


        if (platforms == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for (AbstractUrlHandler platform : platforms.values()) {
            // Passes the flag to every stored handler through sendReport, placeholders included.
            platform.sendReport(debug);
        }


    }

    public void initPlatforms() {


        // Runs at most once per instance; after the flag is set, later calls do nothing even if
        // new handlers were registered.
        if (initialized) return;

        for (String code : initOrder) {

            AbstractUrlHandler platform = getPlatform(code);

            if (platform == null) continue;

            if (platform.isStarted()) continue;

            // Locking on the code string and checking isStarted again stops two threads from both
            // loading the same handler.
            synchronized (code) {

                if (platform.isStarted()) continue;

                // Only handlers that report themselves unavailable are loaded; available but
                // unstarted ones are left alone.
                if (!platform.isAvailable()) {
                    platform.performLoad(AppCore.getApp(), AppCore.getConfig());
                }

            }

        }

        initialized = true;


    }

    public AbstractUrlHandler getPlatform(String code) {


        // Returns null for an unknown code and a UrlRequestHandler for a code that fell back.
        return platforms.get(code);


    }

    public void loadConfigs() {


        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();

        for (String code : configs.keySet()) {

            AdSourceIDConfig adSourceID = configs.get(code);

            // The lookup uses the config's key as is, while enabledKeys holds upper-cased codes,
            // so the two match only when the key is already upper case.
            if (!enabledKeys.contains(code) && adSourceID != null) {

                List<String> params = new ArrayList<>();

                // Credentials are gathered in the order appId, appKey, appSecret, and empty ones
                // are left out. For example, an appId and appSecret with an empty appKey give a
                // two-element array.
                if (!TextUtils.isEmpty(adSourceID.appId)) {
                    params.add(adSourceID.appId);
                }

                if (!TextUtils.isEmpty(adSourceID.appKey)) {
                    params.add(adSourceID.appKey);
                }

                if (!TextUtils.isEmpty(adSourceID.appSecret)) {
                    params.add(adSourceID.appSecret);
                }

                String[] paramArray = params.toArray(new String[0]);

                if (AppCore.isDebug()) {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + adSourceID.toString());
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + paramArray.length);
                }

                // The class registry is checked with the config key, but registration uses
                // adSourceID.platform as the code.
                if (classRegistry.containsKey(code)) {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    registerByClass(adSourceID.platform, paramArray);
                } else {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    registerPlatform(adSourceID.platform, paramArray);
                }

            } else {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


    }

    public void startPlatform(String code) {


        AbstractUrlHandler platform = getPlatform(code);
        // Same check, lock, re-check pattern as initPlatforms, but this loads whether or not the
        // handler reports itself available.
        if (platform != null && !platform.isStarted()) {
            synchronized (code) {
                if (!platform.isStarted()) {
                    platform.performLoad(AppCore.getApp(), AppCore.getConfig());
                }
            }
        }


    }

    public void loadPlatformAsync(String code, final AbstractUrlHandler.ResultCallback listener) {


        AbstractUrlHandler platform = getPlatform(code);

        if (platform == null) {
            // An unknown code reports failure straight away, without calling load.
            notifyCallback(listener, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (platform.isStarted()) {
            // Already started counts as success with an empty error.
            notifyCallback(listener, true, "");
            return;
        }

        synchronized (code) {

            if (platform.isStarted()) {
                notifyCallback(listener, true, "");
                return;
            }

            // The lock covers only the call to load; the listener may be called later, from
            // whatever thread load uses.
            platform.load(AppCore.getApp(), AppCore.getConfig(), new AbstractUrlHandler.ResultCallback() {
                @Override
                public void onResult(boolean success, String error) {

                    
                    dispatchCallback(PlatformManager.this, listener, success, error);

                    
                }
            });

        }


    }

    public List<AbstractUrlHandler> getPlatforms() {


        // Returns a snapshot list, so later registrations do not change it and changing it does
        // not touch the map.
        return new ArrayList<>(platforms.values());


    }

    public Set<String> getEnabledKeys() {
        // A read-only view that still reflects later additions to enabledKeys.
        return Collections.unmodifiableSet(enabledKeys);
    }

    // Falls back to a placeholder handler when no loader exists for the code
    public AbstractUrlHandler createPlatform(String code) {


        // The factory's result decides everything: null leads to an error log and a
        // UrlRequestHandler built for the same code.
        AbstractUrlHandler platform = AdLoaderFactory6.createSource(code);

        if (platform != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            platform = new UrlRequestHandler(code);
        }

        return platform;


    }
}
