package unnamed;

import android.app.Application;

/** The registered module that holds the Application (looked up through {@link ModuleRegistry}). */
public interface ApplicationHolder extends ApplicationProvider {
    Application getApplication();

    // the host app's settings that the requests carry (server environment, ids, channel, versions, device)
    int getServerMode();

    String getAppId();

    String getDeviceSecret();

    boolean useFixedDeviceId();

    String getCustomDeviceId();

    String getProductId();

    String getChannel();

    String getSubChannel();

    int getAppVersionCode();

    int getSDKVersionCode();

    int getDeviceType();

    String getAdvertisingId();

    String getDeviceFingerprintId();

    String getDeviceName();

    String getExtraTag();

    String getLaunchSource();

    // reports a failure to the host (CryptoHelper); by default it goes to the log
    default void report(org.json.JSONObject jsonObject) {
        AppLog.error(null, String.valueOf(jsonObject));
    }

    // whether the host turned the stats upload off (StatHandler); by default it is on
    default boolean isUploadDisabled() {
        return false;
    }
}
