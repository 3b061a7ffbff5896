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
        try {
            info.put("width", metrics.widthPixels);
            info.put("height", metrics.heightPixels);
            info.put("density", metrics.density);
            info.put("densityDpi", metrics.densityDpi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
