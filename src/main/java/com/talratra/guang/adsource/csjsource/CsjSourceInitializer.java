/*
 * Registers one ad source description with PlatformManager when androidx App Startup runs this
 * initializer. create calls initSource, which fills in an AdSourceConfig and passes it to
 * PlatformManager.cacheConfig. The config names AdSdkInitializer as the initializer class and
 * AdLoaderFactory8 as the loader factory, with version code 30001. Each method prints its elapsed
 * time only past a fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory8;
import unnamed.AdSdkInitializer;
import unnamed.AdSourceConfig;
import unnamed.PlatformManager;
import unnamed.StringDecoder;

public class CsjSourceInitializer implements Initializer {
    /**
     * The Context is not used, because initSource takes no arguments; the returned Boolean becomes
     * this initializer's result in App Startup.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An empty list means App Startup runs no other initializer before this one.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    /**
     * Fills in every field before calling cacheConfig, so PlatformManager only ever receives a
     * fully populated config. The result is always TRUE unless an exception escapes.
     */
    @NonNull
    public Boolean initSource() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfig adSourceInfo = new AdSourceConfig();
        adSourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.initializerClass = AdSdkInitializer.class;
        adSourceInfo.loaderFactoryClass = AdLoaderFactory8.class;
        adSourceInfo.versionCode = 30001;
        adSourceInfo.versionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        PlatformManager.cacheConfig(adSourceInfo);
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
