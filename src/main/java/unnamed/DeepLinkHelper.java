package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/** Puts a page's parameters into the intent that opens it (WebOpenHandler). */
public class DeepLinkHelper {
    // every field of the JSON as a string extra under its own name
    public static void putJsonExtra(Intent intent, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, json.optString(key));
        }
    }

    public static void putStringExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
