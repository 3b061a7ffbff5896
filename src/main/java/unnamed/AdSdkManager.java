package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    private final static AdSdkManager instance = SingletonHolder.getInstance();

    private AdConfig adConfig;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    public AdConfig getConfig(@NonNull AdRequest2 request) {
        if (adConfig == null) {
            adConfig = AdConfig.builder().primaryId(request.primaryId)
                    .deviceMode(DeviceInfo2.isFlagOn() ? 0 : DeviceInfo2.isFlagActive() ? 2 : 1)
                    .cfgStr21(AdConfigKeys2.cfgStr21).cfgStr26(AdConfigKeys2.cfgStr26)
                    .cfgStr27(AdConfigKeys2.cfgStr27)
                    .mirroredCfgStr27(AdConfigKeys2.cfgStr27)
                    .presetValue(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .cfgStr24(AdConfigKeys2.cfgStr24)
                    .channel(ChannelUtil.getChannel(ApiConfig.getApplication())).cfgStr25(AdConfigKeys2.cfgStr25).cfgStr16(AdConfigKeys2.cfgStr16).cfgStr14(AdConfigKeys2.cfgStr14).appName(ApiConfig.getApplication().getResources().getString(R.string.app_name)).runtimeValueProvider(() -> {
                        return ComponentManager.Companion.getInstance().getBasisProvider().getRuntimeValue();
                    }).cfgStr10(AdConfigKeys2.cfgStr10)
                    .cfgStr41(AdConfigKeys2.cfgStr41)
                    .cfgStr48(AdConfigKeys2.cfgStr48)
                    .cfgStr49(AdConfigKeys2.cfgStr49)
                    .cfgStr54(AdConfigKeys2.cfgStr54)
                    .cfgStr55(AdConfigKeys2.cfgStr55)
                    .cfgStr60(AdConfigKeys2.cfgStr60)
                    .cfgStr37(AdConfigKeys2.cfgStr37).metaDataValue(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{},new byte[]{}))).cfgStr61(AdConfigKeys2.cfgStr61).extraPresetValue(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .extraParam(request.extraParam)
                    .defaultParams(DefaultParams.create()).featureEnabled(true).targetClass(TargetComponent.class).allowed(PlatformChecks.isAllowed())
                    .knownDevice(PlatformChecks.isKnownDevice() ? 1 : 0)
                    .reservedMode(0).blockedList(PlatformChecks.getBlockedList()).flagChecker(new CachedFlagChecker()).payload(request.payload).brandGroup(EnvironmentChecker.getBrandGroup(ApiConfig.getApplication())).deviceCategory(EnvironmentChecker.getDeviceCategory())
                    .logConfigs(buildLogConfigs(request.logFlags)).build();
        }
        return adConfig;
    }

    private LogConfigE[] buildLogConfigs(FeatureFlags config) {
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

    public static class SingletonHolder {
        private final static AdSdkManager instance = new AdSdkManager();

        private SingletonHolder() {
        }

        public static AdSdkManager getInstance() {
            return instance;
        }
    }
}
