package unnamed;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * The ad SDK's static core: the Application and the {@link AdConfig} it was started with.
 * The app's start calls {@link #init(Application, AdConfig)} once.
 */
public final class AppCore {
    private static Application app;
    private static AdConfig config;
    private static volatile boolean initialized;
    /** Set by the privacy-policy gate once the user agrees; false until then. */
    private static volatile boolean privacyAgreed;

    private AppCore() {
    }

    /** Callback the host hands the SDK through {@link AdConfig.Builder#setUserCallback}. */
    public interface Callback2 {
        // the host's runtime value (AdSdkManager: the basis provider's)
        String getValue();
    }

    public static synchronized void init(Application application, AdConfig adConfig) {
        if (initialized) {
            return;
        }
        app = application;
        config = adConfig;
        MMKV.initialize(application);
        AdSourceConfigManager.init(application);
        initialized = true;
    }

    public static Application getApp() {
        return app;
    }

    public static AdConfig getConfig() {
        return config;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return config != null && config.isDebugEnabled();
    }

    /** The SDK's app id, from the config it was started with. */
    public static String getGlobalAppId() {
        return config == null ? null : config.getAppId();
    }

    /** The SDK's app key, from the config it was started with. */
    public static String getAppKey() {
        return config == null ? null : config.getAppKey();
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    /** The device's account id (the OAID ConfigReporter fetched), null until known. */
    private static volatile String account;

    public static void setAccount(String deviceAccount) {
        account = deviceAccount;
    }

    public static String getAccount() {
        return account;
    }
}
