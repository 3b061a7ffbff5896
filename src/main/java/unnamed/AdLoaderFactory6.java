/*
 * Looks up an ad platform's registration in PlatformManager by source name and creates the needed
 * object by reflection. loadAd takes the source name from the handler's getUrl and instantiates
 * the registered loaderFactoryClass as an AdLoaderProvider. It then passes all of its own
 * arguments to that provider to build the AdLoader. createSource instantiates the registered
 * initializerClass instead. Both paths return null when no config is registered or the class
 * cannot be instantiated.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {

    /**
     * Uses the no-arg constructor. Any exception is swallowed and yields null, including an NPE
     * from a null class or a ClassCastException from a class of the wrong type.
     */
    private static AdLoaderProvider instantiateLoader(Class clazz) {
        AdLoaderProvider loader = null;
        try {
            loader = (AdLoaderProvider) clazz.newInstance();
        } catch (Exception e) {
        }
        return loader;
    }

    private static AbstractUrlHandler instantiateSource(Class clazz) {
        AbstractUrlHandler source = null;
        try {
            source = clazz != null ? (AbstractUrlHandler) clazz.newInstance() : null;
        } catch (Exception e) {
        }

        // Logs only when instantiation succeeded.
        if (source != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        }
        return source;
    }

    public static AdLoader loadAd(Context context, AbstractUrlHandler adEventListener, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState container, String position) {
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});

        // A null handler makes the lookup use an empty name.
        String adSource = adEventListener != null ? adEventListener.getUrl() : "";

        Class sourceLoader = null;

        AdSourceConfig appRegInfo = PlatformManager.getConfig(adSource);
        if (appRegInfo != null) {
            sourceLoader = appRegInfo.loaderFactoryClass;
        }

        // This is null when the config is missing or its class cannot be instantiated. In that
        // case a warning with the source name is logged and null is returned.
        AdLoaderProvider loaderFactory = appRegInfo != null ? instantiateLoader(sourceLoader) : null;
        if (loaderFactory != null) {
            return loaderFactory.createLoader(context, adEventListener, positionConfig, adListener, container, position);
        }
        AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    public static AbstractUrlHandler createSource(String sourceName) {
        AbstractUrlHandler source = null;
        AdSourceConfig appRegInfo = PlatformManager.getConfig(sourceName);
        if (appRegInfo != null) {
            // initializerClass may be null. instantiateSource then returns null without trying to
            // instantiate it.
            source = instantiateSource(appRegInfo.initializerClass);
        }
        return source;
    }
}
