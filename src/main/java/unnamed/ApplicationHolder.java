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

    // whether the SDK's events wait (AdStatsTracker queues them until flushPending)
    boolean isDeferringEvents();

    // hands one event to the host's reporting
    void sendEvent(String eventName, org.json.JSONObject params);

    // whether the host turned the SDK's plugin off (ReportSender then reports to EventReporter2, which drops)
    boolean isDisabled();

    // the host's plugin class that reports the SDK's events (ReportSender)
    Class<? extends AdPlugin> getPluginClass();

    // the event names that are always filtered (ResponseFilter)
    java.util.List<String> getWhitelist();
}
