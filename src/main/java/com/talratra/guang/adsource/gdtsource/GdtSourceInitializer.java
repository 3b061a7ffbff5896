/*
 * Registers one ad source description with PlatformManager when androidx App Startup runs this
 * initializer. create hands off to initSource, which builds an AdSourceConfig through
 * newAdSourceInfo and passes it to PlatformManager.cacheConfig. The config names GdtSdkPlugin as
 * the initializer class and AltAdLoaderFactory as the loader factory, with version code 30002.
 * Each method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceConfig;
import unnamed.AltAdLoaderFactory;
import unnamed.GdtSdkPlugin;
import unnamed.PlatformManager;
import unnamed.StringDecoder;

public class GdtSourceInitializer implements Initializer {
    /**
     * The only return value is TRUE, and it is reached after cacheConfig returns; an exception
     * from newAdSourceInfo or cacheConfig propagates instead.
     */
    @NonNull
    public Boolean initSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        PlatformManager.cacheConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * App Startup calls this and keeps the returned Boolean as this initializer's result; the
     * Context is passed on, but initSource never reads it.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initSource(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718457L) {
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
        if (elapsed > 1710904718457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    /**
     * Builds a new config object on every call, so PlatformManager is given a separate instance
     * each time initialization runs.
     */
    private AdSourceConfig newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfig adSourceInfo = new AdSourceConfig();
        adSourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.initializerClass = GdtSdkPlugin.class;
        adSourceInfo.loaderFactoryClass = AltAdLoaderFactory.class;
        adSourceInfo.versionCode = 30002;
        adSourceInfo.versionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
