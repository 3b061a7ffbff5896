/*
 * Sends Sensors events. Two events go out with empty properties, and three each carry one boolean
 * property added by trackFlag. Every event reaches the SensorsDataAPI shared instance through
 * track.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Sensors events of the permission screen: shown, referrer, storage/phone grant results, closed. */
public class AnalyticsReporter {

    public static void sendUpdateReport() {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
    }

    public static void referrer() {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
    }

    public static void reportToggleD(boolean granted) {
        trackFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    public static void reportToggleB(boolean granted) {
        trackFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    public static void reportFlag(boolean value) {
        trackFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private static void trackFlag(String event, boolean value) {
        JSONObject props = new JSONObject();
        try {
            // If put throws, the stack trace is printed and the event is still tracked without the
            // flag.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(event, props);
    }

    /**
     * Each public method ends here, so changing where events go means changing only this method.
     */
    private static void track(String event, JSONObject props) {
        SensorsDataAPI.sharedInstance().track(event, props);
    }
}
