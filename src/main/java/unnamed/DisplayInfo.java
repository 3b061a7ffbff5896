/*
 * Reports the screen's pixel width, pixel height, density and density dpi as one JSON object read
 * from the given resources. All callers share one eagerly created instance.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The screen's size and density, as the device info reports them. */
public class DisplayInfo {
    private static final DisplayInfo instance = new DisplayInfo();

    public static DisplayInfo getInstance() {
        return instance;
    }

    public JSONObject getDisplayInfo(Resources resources) {
        JSONObject info = new JSONObject();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // A JSONException stops the filling, so the object may hold only the entries put before
        // it. It is still returned.
        try {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), metrics.widthPixels);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), metrics.heightPixels);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), metrics.density);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), metrics.densityDpi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
