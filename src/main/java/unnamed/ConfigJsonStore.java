/*
 * Keeps one JSON object as text under a single key of a preferences file. Each read parses the
 * stored text into a new object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The event tracker's record data: one JSON object kept in the app's preferences. */
public class ConfigJsonStore {
    private static final String FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final PreferenceHelper store = new PreferenceHelper(AppCore.getApp(), FILE);

    public JSONObject readJson() {
        String text = store.getString(KEY_DATA);
        if (!TextUtils.isEmpty(text)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Missing text and unparseable text both yield an empty object, so callers never get null.
        return new JSONObject();
    }

    public void writeJson(JSONObject data) {
        // A null object is stored as empty text, which reads back as an empty object.
        store.putString(KEY_DATA, data == null ? "" : data.toString());
    }
}
