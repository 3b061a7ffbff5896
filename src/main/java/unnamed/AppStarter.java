/*
 * Sequences app startup as a lazily created singleton. initialize() sets up MMKV, pre-initializes
 * Umeng, adds a logger adapter and registers the lifecycle ad manager. startApp(payload) stores
 * the launch config, prepares the SDK provider and registers analytics super properties. The
 * heavier path, initAnalytics(), runs right away only if UserConfig reports its flag set;
 * otherwise enableDataCollection() triggers it later, once. startApp must run before initAnalytics
 * or enableDataCollection, because startMainPage and reportLaunch both write into launchConfig.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStarter {

    private final Application application;
    /**
     * Built when InstanceHolder first loads, so AppHelper2.getApplication() must already return
     * the application by the first time AppStarter is touched, since the constructor captures it.
     */
    private static final AppStarter instance = InstanceHolder.getInstance();
    /**
     * Null until startApp stores the payload; startMainPage and reportLaunch dereference it and
     * would throw if called earlier.
     */
    private AdRequest2 launchConfig;
    /**
     * Static one-shot guard: enableDataCollection returns early once it is true, and startApp sets
     * it when it runs the full init itself.
     */
    private static boolean initialized = false;

    private AppStarter() {
        this.application = AppHelper2.getApplication();
    }


    public static class InstanceHolder {
        private static final AppStarter instance = new AppStarter();

        private InstanceHolder() {
        }

        public static AppStarter getInstance(){
            return instance;
        }
    }

    public static AppStarter getInstance(){
        return instance;
    }
    /**
     * Only Umeng pre-init happens here; the full UMConfigure.init is deferred to initUmengCore,
     * which is reached only through initAnalytics.
     */
    public void initialize() {
        MMKV.initialize(application);
        initUmeng();
        initPushService();
        AppLifecycleAdManager.getInstance().registerLifecycle(application);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        // The Umeng app key comes from manifest meta-data, read under a decoded key name.
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // String.valueOf turns a null channel into the text "null" rather than passing null on.
        String channel = String.valueOf(ChannelUtil.getChannel(application));
        UMConfigure.preInit(application, umengAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Builds the version metadata (name, code and an A/B marker) for Umeng and crash reports, then
     * completes UMConfigure.init and hands the same values to FileLogger2.
     */
    private void initUmengCore() {
        String channel = String.valueOf(ChannelUtil.getChannel(AppHelper2.getApplication()));
        String appVersionCode = Integer.toString(AppUtils2.getVersionCode(AppHelper2.getApplication(),
                AppHelper2.getApplication().getPackageName()));
        String appVersionName = AppUtils2.getVersionName(AppHelper2.getApplication(),
                AppHelper2.getApplication().getPackageName());
        // Debug builds use the int saved in UserConfig; every other build uses the fixed
        // SdkConstants value, rendered as decimal text.
        String abVersion = Integer.toString(DebugFlags.isDebug() ? UserConfig.getInstance().getSavedInt() : SdkConstants.DEFAULT_SDK_VERSION_FLAG);
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 初始化组件化基础库&集成友盟原子库
        UMConfigure.init(AppHelper2.getApplication(), umengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, AdConfigKeys2.umengPushSecret);
        UMCrash.setAppVersion(appVersionName, abVersion, appVersionCode);
        // UMCrash calls this when collecting a crash and attaches the returned text, so each
        // report carries abVersion after a decoded prefix.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                StringBuilder crashExtra = new StringBuilder();
                crashExtra.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(abVersion);
                return crashExtra.toString();
            }
        });
        FileLogger2.getInstance().submitReport(channel,appVersionName,abVersion);
    }

    /**
     * Configures the Logger output with no thread info and no caller stack frames (methodCount 0);
     * the adapter reports logging enabled only in debug builds, so release builds print nothing
     * through Logger.
     */
    private void initPushService() {
        PrettyFormatStrategy pushConfig = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(pushConfig) {
            @Override
            public boolean isLoggable(int level, @Nullable String message) {
                return DebugFlags.isDebug();
            }
        });
    }

    private void warmUpNetwork() {
        ComponentManager.Companion.getInstance().getNetworkProvider().warmUp();
    }

    /**
     * In debug builds a non-empty config value from DeviceInfo2 is passed to the SDK provider
     * first, so it is in place before prepare and preInit run. Here prepare gets true, whereas
     * reportLaunch later calls it with false before the full init.
     */
    private void startMainPage() {
        if (DebugFlags.isDebug()){
            String jumpTarget = DeviceInfo2.getConfigValue();
            if (!TextUtils.isEmpty(jumpTarget)){
                ComponentManager.Companion.getInstance().getSdkProvider().setDebugConfig(jumpTarget);
            }
        }
        ComponentManager.Companion.getInstance().getSdkProvider().prepare(application, true);
        FeatureFlags sdkMonitor = new FeatureFlags();
        sdkMonitor.activateAll();
        // The SDK opens MainActivity as its target, set on the shared launchConfig just before
        // preInit reads it.
        launchConfig.targetActivity  = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkProvider().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getLaunchProvider().register(application);
    }

    /**
     * Idempotent: only the first call records the UserConfig flag and runs initAnalytics. It then
     * enables Sensors collection and sets the same distinct id that initAnalytics already set.
     */
    public void enableDataCollection() {
        if (initialized){
            return;
        }
        initialized = true;
        UserConfig.getInstance().setFlagTrue();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AdConfigKeys2.distinctIdPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + DeviceInfo2.getDeviceOaid(AppHelper2.getApplication()));
    }

    public void flushPending() {
        ComponentManager.Companion.getInstance().getLaunchProvider().flush();
    }

    /**
     * The payload is stored first because startMainPage, called later in this method, writes into
     * it.
     */
    public void startApp(AdRequest2 payload){
        this.launchConfig = payload;
        ComponentManager.Companion.getInstance().getUserProvider().openApp();
        DisplayUtils.ensureInit(application);
        SensorsAnalyticsHelper.initAnalytics(application);
        // Pref loading runs on the worker thread, while the account preload is posted back to the
        // main thread.
        ThreadHelper.execute(() -> {
                    ThreadHelper.postToMain(() -> {
                        ComponentManager.Companion.getInstance().getAccountProvider().preload();
                    });
                    SharedPrefs.openAllPrefs();
                }
        );
        startMainPage();
        int sdkVersionCode = ComponentManager.Companion.getInstance().getSdkProvider().getSDKVersionCode();
        String channelName = ComponentManager.Companion.getInstance().getSdkProvider().getChannelName();
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkVersionCode);
            props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channelName);
            // Sensors super properties attach to every later event, so the SDK version code and
            // channel name travel with each tracked event. If building the JSON fails, the
            // properties are simply not registered.
            SensorsDataAPI.sharedInstance().registerSuperProperties(props);
        } catch (JSONException ignored) {
        }

        // When the saved flag is already set, the full init runs now and initialized is raised, so
        // a later enableDataCollection does nothing.
        if(UserConfig.getInstance().isOptionalFlagSet()){
            initialized = true;
            initAnalytics();
        }
        warmUpNetwork();
    }

    /**
     * Tracks the launch event, then completes SDK and message init and flushes the launch
     * provider. Only the tracking step is wrapped in try/catch, so a tracking failure is printed
     * and the init that follows still runs.
     */
    private void reportLaunch(){
        String channel = ComponentManager.Companion.getInstance().getAccountProvider().getChannel();
        // The account provider's channel wins; when it is null or empty, the channel from
        // ChannelUtil is used.
        if (TextUtils.isEmpty(channel)){
            channel = ChannelUtil.getChannel(AppHelper2.getApplication());
        }
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getSdkProvider().prepare(application, false);
        launchConfig.targetActivity  = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkProvider().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getMessageProvider().init(AppHelper2.getApplication());
        flushPending();
    }

    /**
     * Order matters: reportLaunch finishes the SDK init and initUmengCore finishes Umeng before
     * user data is refreshed and the analytics identity is set.
     */
    private void initAnalytics() {
        reportLaunch();
        initUmengCore();
        String loginToken = ComponentManager.Companion.getInstance().getAccountProvider().getLoginToken();
        // User info is refreshed only with a non-empty login token that UserConfig does not report
        // as expired; openApp below runs either way.
        if (!TextUtils.isEmpty(loginToken)&&!UserConfig.getInstance().isExpired()){
            ComponentManager.Companion.getInstance().getUserProvider().refreshUserInfo();
        }
        ComponentManager.Companion.getInstance().getUserProvider().openApp();
        ComponentManager.Companion.getInstance().getTaskProvider().start();
        String oaid = DeviceInfo2.getDeviceOaid(AppHelper2.getApplication());
        SensorsDataAPI.sharedInstance().identify(AdConfigKeys2.distinctIdPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + oaid);
        try {
            JSONObject props = new JSONObject();
            String id = oaid;
            if (!TextUtils.isEmpty(id)) {
                // The last OAID character is lowercased before use, so an id ending in 'F' yields
                // 'f'. CodeUtils derives two more values from it and from the whole id.
                char last = Character.toLowerCase(id.charAt(id.length() - 1));
                int code = CodeUtils.charChecksum(last);
                int page = CodeUtils.pageOf(id);
                props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), last);
                props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);
                props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page);
            }
            // The manufacturer is added even when the OAID is empty, so the profile upload always
            // includes it.
            props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MANUFACTURER);
            SensorsAnalyticsHelper.uploadProfile(props, true);
        } catch (Exception ignored) {
        }
        ComponentManager.Companion.getInstance().getToolProvider().init(application);
        new OverScroller(AppHelper2.getApplication());
    }

}
