package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Answer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main_business;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityProxyManager;
import unnamed.AdConfig;
import unnamed.AppContextHolder;
import unnamed.AppCore;
import unnamed.ContextHolder;
import unnamed.ImageLoaderHelper;
import unnamed.ApplicationHolder;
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
        ImageLoaderHelper.initImageLoader(this);
        AppCore.init(this, new AdConfig.Builder().setAppId("").build());
        ModuleRegistry.register(ApplicationHolder.class.getCanonicalName(), AppSettings.class);
        ModuleRegistry.init(this);
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main_business());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$Answer());
        registerActivityLifecycleCallbacks(ActivityProxyManager.getInstance());
        if (!busInstalled) {
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
            busInstalled = true;
        }
    }
}
