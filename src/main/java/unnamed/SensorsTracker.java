/*
 * Reports a tab click to Sensors analytics. trackTabClick turns tab index 0, 1 or 2 into a decoded
 * menu name and puts it under one decoded property key. trackEvent then sends it under one decoded
 * event name through the shared SensorsDataAPI instance.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {
    public static void trackTabClick(int index) {
        String menuName = "";
        switch (index) {
            case 0:
                menuName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                menuName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                menuName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // Any other index leaves menuName empty, so nothing is tracked; the same happens if the
        // decoded name itself is empty.
        if (TextUtils.isEmpty(menuName)) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), menuName);
            // A JSONException from put is swallowed, so the event is dropped and nothing is thrown
            // to the caller.
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            String event = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
