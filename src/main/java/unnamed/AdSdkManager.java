/*
 * Builds and caches the single ad SDK configuration for the app, and maps a request's feature
 * flags to log categories. Callers reach the one shared manager through getInstance. The first
 * getConfig call assembles an AdConfig from that request, fixed keys, device and platform checks,
 * and the application's channel and name. That config is then stored in the manager and returned
 * for the rest of the process.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    /**
     * Reading SingletonHolder's field here means this field and the holder's field refer to the
     * same object.
     */
    private final static AdSdkManager instance = SingletonHolder.getInstance();

    private AdConfig adConfig;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the config; every later call returns the stored object and
     * ignores its request argument, so primaryId, extraParam, payload and logFlags come from the
     * first request only.
     */
    public AdConfig getConfig(@NonNull AdRequest2 request) {
        if (adConfig == null) {
            // Ad level is 0 when isFlagOn is true, otherwise 2 when isFlagActive is true,
            // otherwise 1.
            adConfig = AdConfig.newBuilder().setAppId(request.primaryId)
                    .setAdLevel(DeviceInfo2.isFlagOn() ? 0 : DeviceInfo2.isFlagActive() ? 2 : 1)
                    .setAppSecret(AdConfigKeys2.cfgStr21).setRegion(AdConfigKeys2.cfgStr26)
                    .setLanguage(AdConfigKeys2.cfgStr27)
                    .setApiToken(AdConfigKeys2.cfgStr27)
                    .setCacheKey(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .setEndpoint(AdConfigKeys2.cfgStr24)
                    .setChannel(ChannelUtil.getChannel(AppHelper2.getApplication())).setAccessKey(AdConfigKeys2.cfgStr25).setPlatform(AdConfigKeys2.cfgStr16).setProxyHost(AdConfigKeys2.cfgStr14).setFallbackName(AppHelper2.getApplication().getResources().getString(R.string.app_name)).setUserCallback(() -> {
                        // The lambda does not hold a value; each call asks the component manager's
                        // basis provider for the current runtime value.
                        return ComponentManager.Companion.getInstance().getBasisProvider().getRuntimeValue();
                    }).setAppKey(AdConfigKeys2.cfgStr10)
                    .setLogTag(AdConfigKeys2.cfgStr41)
                    .setLoadTimeout(AdConfigKeys2.cfgStr48)
                    .setTestConfig(AdConfigKeys2.cfgStr49)
                    .setAppToken(AdConfigKeys2.cfgStr54)
                    .setHashKey(AdConfigKeys2.cfgStr55)
                    .setTimezone(AdConfigKeys2.cfgStr60)
                    .setDeviceToken(AdConfigKeys2.cfgStr37).setAppKeyAlias(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},new byte[]{}))).setExtraTag(AdConfigKeys2.cfgStr61).setContentTag(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .setExtraData(request.extraParam)
                    .setDebugEnabled(DebugFlags.isDebug()).setPrefetch(true).setActivityType(MainActivity.class).setCacheEnabled(PlatformChecks.isAllowed())
                    .setSceneId(PlatformChecks.isKnownDevice() ? 1 : 0)
                    .setPolicyMode(0).setBlockedKeys(PlatformChecks.getBlockedList()).setInfoProvider(new CachedFlagChecker()).setTag(request.payload).setUserTag(EnvironmentChecker.getBrandGroup(AppHelper2.getApplication())).setDeviceModel(EnvironmentChecker.getDeviceCategory())
                    .setLogConfigs(buildLogConfigs(request.logFlags)).build();
        }
        return adConfig;
    }

    /**
     * Turns each true flag into one log category, in a fixed order. For example, a config with
     * only active and starred set gives [USER_TAG, AD_SOURCE]. A non-null config with no flags set
     * gives an empty array.
     */
    private LogConfigE[] buildLogConfigs(FeatureFlags config) {
        // A missing flag object does not mean no logging: it falls back to ad-load and ad-source
        // logging.
        if (config == null) return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};

        List<LogConfigE> list = new ArrayList<>();
        if (config.getActive()) {
            list.add(LogConfigE.USER_TAG);
        }
        if (config.getHighlighted()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (config.getLocked()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }
        if (config.getExpanded()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (config.getSelected()) {
            list.add(LogConfigE.AD_LOAD);
        }
        if (config.getChecked()) {
            list.add(LogConfigE.HIGH_ECPM);
        }
        if (config.getMuted()) {
            list.add(LogConfigE.NET_REQUEST);
        }
        if (config.getPinned()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (config.getHidden()) {
            list.add(LogConfigE.WIND_CONTROL);
        }
        if (config.getArchived()) {
            list.add(LogConfigE.BEHAVIOR);
        }
        if (config.getStarred()) {
            list.add(LogConfigE.AD_SOURCE);
        }
        if (config.getVisible()) {
            list.add(LogConfigE.PUSH);
        }
        if (config.getDirty()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return list.toArray(new LogConfigE[0]);
    }

    /**
     * Holds the one manager instance, created when this holder class is initialised; the private
     * constructor keeps it from being instantiated.
     */
    public static class SingletonHolder {
        private final static AdSdkManager instance = new AdSdkManager();

        private SingletonHolder() {
        }

        public static AdSdkManager getInstance() {
            return instance;
        }
    }
}
