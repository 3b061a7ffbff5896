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

    // the SDK's name the analytics events carry (its text never shows)
    default String getSdkName() {
        return "";
    }

    // whether the SDK's events wait (AdStatsTracker queues them until flushPending); by default they don't
    default boolean isDeferringEvents() {
        return false;
    }

    // hands one event to the host's reporting (the host's plugin, see ReportSender)
    default void sendEvent(String eventName, org.json.JSONObject params) {
        ReportSender.getInstance().report(getApplication(), eventName, params);
    }

    // whether the host turned the SDK's plugin off (ReportSender then reports to EventReporter2, which drops)
    default boolean isDisabled() {
        return false;
    }

    // the host's plugin class that reports the SDK's events (ReportSender); none by default
    default Class<? extends AdPlugin> getPluginClass() {
        return null;
    }

    // the event names that are always filtered (ResponseFilter); none by default
    default java.util.List<String> getWhitelist() {
        return null;
    }
    // reports a failure to the host (CryptoHelper); by default it goes to the log
    default void report(org.json.JSONObject jsonObject) {
        AppLog.error(null, String.valueOf(jsonObject));
    }

    // whether the host turned the stats upload off (StatHandler); by default it is on
    default boolean isUploadDisabled() {
        return false;
    }
}
