/*
 * Wraps one private SharedPreferences file, opened once through a lazily built singleton, for
 * reading and writing string values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's small shared key-value store (strings). */
public class MediaStorePrefs {
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile MediaStorePrefs instance;
    private final SharedPreferences prefs;

    private MediaStorePrefs() {
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static MediaStorePrefs getInstance() {
        if (instance == null) {
            synchronized (MediaStorePrefs.class) {
                if (instance == null) {
                    instance = new MediaStorePrefs();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a getString right after already sees the new
        // value in memory.
        prefs.edit().putString(key, value).apply();
    }
}
