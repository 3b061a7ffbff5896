package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Answer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main_business;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityHolder;
import unnamed.ActivityProxyManager;
import unnamed.ActivityTracker;
import unnamed.AdCacheController;
import unnamed.AdConfig;
import unnamed.AdConfigManager;
import unnamed.AdStatsTracker;
import unnamed.CachedFlagChecker;
import unnamed.ClassLoadWarmer;
import unnamed.ClassMappingRegistry;
import unnamed.AppContextHolder;
import unnamed.AppCore;
import unnamed.AppStarter;
import unnamed.ContextHolder;
import unnamed.CrashHandler;
import unnamed.ImageLoaderHelper;
import unnamed.EventBusIndex;
import unnamed.ModuleRegistry;

/**
 * The app: holds itself for the holders, registers the host's settings module (AppSettings, the ApplicationHolder), starts
 * the router (with the route tables of its @Route classes), the activity trackers and the event bus with its subscriber index.
 */
public class MainApplication extends Application {
    /** The default bus lives as long as the process, which may create more than one Application (tests). */
    private static boolean busInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().init(this);
        ContextHolder.init(this);
        CrashHandler.getInstance().init(this); // records a crash, then hands it to the handler before it
        ImageLoaderHelper.initImageLoader(this);
        AppStarter.getInstance().initialize(); // MMKV, Umeng pre-init, the log adapter, the app's foreground ads
        AppCore.init(this, new AdConfig.Builder().setAppId("").setPrefetch(true)
                .setInfoProvider(new CachedFlagChecker()).build());
        // the host's modules by their interfaces (ApplicationHolder is AppSettings), before the registry starts them
        ClassMappingRegistry.registerAll();
        ClassLoadWarmer.warmAll();
        ModuleRegistry.init(this);
        // the analytics events' filter, before the first event is tracked
        AdStatsTracker.getInstance(this).syncConfig();
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main_business());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$Answer());
        registerActivityLifecycleCallbacks(ActivityProxyManager.getInstance());
        registerActivityLifecycleCallbacks(new ActivityTracker(AppCore.getConfig()));
        registerActivityLifecycleCallbacks(ActivityHolder.getInstance()); // the resumed activity, where Baidu's express ads show
        // the ad positions; the network load waits for the privacy gate (SplashScreen: scheduleLoadIfPending)
        AdConfigManager.getInstance().init();
        if (!busInstalled) {
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
            busInstalled = true;
        }
        new AdCacheController().register2(); // the high-price recycle follows each applied global config
    }
}
