package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the app's facts to Sensors at start (ActivityLauncher) and when the daily flags are reset
 * (DailyFlagCache): the app's alias and channel, the channel preferred (the one set at start, else the
 * package's), the device's info with its id. The profile's keys and the event's name never show in the
 * code, so they stay empty like the other hidden strings.
 */
public class AppInfoReporter {
    private static final String EVENT_DEVICE = "";
    private static final String KEY_ALIAS = "";
    private static final String KEY_CHANNEL = "";
    private static final String KEY_DEVICE_ID = "";

    public static void reportAppInfoWithAlias(Context context) {
        JSONObject props = new JSONObject();
        try {
            props.put(KEY_ALIAS, AdConfigKeys2.cfgStr42);
            props.put(KEY_CHANNEL, ChannelUtil.getChannel(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().profileSet(props);
    }

    public static void reportAppInfoPreferred(Context context) {
        String channel = DeviceInfoUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtil.getChannel(context);
        }
        JSONObject props = new JSONObject();
        try {
            props.put(KEY_CHANNEL, channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().profileSet(props);
    }

    public static void reportWithDeviceId(Context context) {
        JSONObject props = AppInfoUtils.buildDeviceInfo(context);
        try {
            props.put(KEY_DEVICE_ID, AppInfoUtils.getDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(EVENT_DEVICE, props);
    }
}
