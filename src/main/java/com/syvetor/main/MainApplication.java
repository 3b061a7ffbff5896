package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.AppContextHolder;
import unnamed.EventBusIndex;

/** The app: holds itself for the holders, starts the router and the event bus with its subscriber index. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().init(this);
        ARouter.init(this);
        try {
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // installed once per process; a test runner makes the Application again in the same process
        }
    }
}
