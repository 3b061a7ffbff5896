/*
 * Wraps the Sensors Analytics SDK so the app can start it, attach shared event properties, write
 * user profile fields and send events. initAnalytics must run first: it chooses the server
 * address, starts the SDK and registers super properties. It then calls reportDeviceInfo and
 * trackInstallation2, which go through SensorsDataAPI.sharedInstance() and need the started SDK.
 * Every profile write goes through uploadProfile, which adds a timestamp field and then calls
 * either the SDK's set-once or its overwriting profile call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {

    /**
     * Returns true only when AdConfigKeys2.cfgStr42 equals one of two decoded strings. The
     * hashCode switch narrows the candidates first, and each case still calls equals so that a
     * matching hash alone cannot select it.
     */
    private static boolean isTrackingEnabled() {
        int i = -1;
        switch (AdConfigKeys2.cfgStr42.hashCode()) {
            case 1597327688:
                if (AdConfigKeys2.cfgStr42.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    i = 0;
                    break;
                }
                break;
            case 1597329609:
                if (AdConfigKeys2.cfgStr42.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    i = 1;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    /**
     * Prefers the channel from the app provider and falls back to ChannelUtil's channel when that
     * is null or empty. Both channel values are still reported, so the two can be compared. The
     * two uploads have separate try blocks, so a JSON error in the first does not stop the second.
     */
    public static void reportDeviceInfo(Context context) {
        String channelName = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
        String defaultChannel = ChannelUtil.getChannel(context);
        if (TextUtils.isEmpty(channelName)) {
            channelName = defaultChannel;
        }
        try {
            JSONObject profileProps = new JSONObject();
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigKeys2.cfgStr42);
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigKeys2.cfgStr62);
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultChannel);
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelName);
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigKeys2.cfgInt01);
            // A set-once write keeps whatever value the profile first received for these fields.
            uploadProfile(profileProps, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject profileProps = new JSONObject();
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionProbe.isReflectionAllowed());
            // An overwriting write, so the version code and reflection result follow the app
            // across upgrades.
            uploadProfile(profileProps, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initAnalytics(Application application) {
        String p = DeviceInfo2.getPrefix(DebugFlags.isDebug());
        String dp = AdConfigKeys2.cfgStr45;
        // Picks one of two decoded server addresses, depending on whether the debug-derived prefix
        // matches AdConfigKeys2.cfgStr45.
        String url = !dp.equals(p) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        SAConfigOptions configOptions = new SAConfigOptions(url)
                .setAutoTrackEventType(3).enableLog(DebugFlags.isDebug());//打印日志
        // Collection is disabled before startup unless the user's optional flag is set, because
        // the options object is consumed by startWithConfigOptions.
        if (!UserConfig.getInstance().isOptionalFlagSet())
            configOptions.disableDataCollect();
        SensorsDataAPI.startWithConfigOptions(application, configOptions);
        // Super properties are registered only after the SDK has started, since sharedInstance()
        // is used. Any failure here is swallowed, so startup continues without them.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigKeys2.cfgStr42);
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(application));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils2.getVersionCode(application, application.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigKeys2.cfgInt01);
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception e) {

        }
        reportDeviceInfo(application);
        trackInstallation2();
    }

    /**
     * The event is always sent to the SDK. Only debug builds also wrap the event name and
     * properties into one object and pass its text to JsonUtils.formatJson.
     */
    public static void trackEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
        if (DebugFlags.isDebug()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonObject.toString());
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Written set-once, so a later call with a different value does not replace the first one
     * stored.
     */
    public static void reportProfile(String imei) {
        try {
            JSONObject profileProps = new JSONObject();
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            uploadProfile(profileProps, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored. The timestamp is added to the caller's own object, so that
     * object gains the field even if the SDK call fails.
     */
    public static void uploadProfile(JSONObject profileProps, boolean isSetOnce) {
        if (profileProps == null)
            return;
        try {
            profileProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatCurrentDateTime());
            if (isSetOnce)
                SensorsDataAPI.sharedInstance().profileSetOnce(profileProps);
            else
                SensorsDataAPI.sharedInstance().profileSet(profileProps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void warmUp() {

    }

    public static void trackInstallation2() {
        SensorsDataAPI.sharedInstance()
                .trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null WebView is ignored.
     */
    public static void showWebView(WebView webView) {
        if (webView != null)
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

}
