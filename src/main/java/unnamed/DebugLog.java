/*
 * Writes debug messages to Logcat under one fixed tag; logIf writes only when its condition is
 * true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String log, boolean condition) {
        if (condition)
            log(log);
    }

    public static void log(String log) {
        Log.d(TAG, log);
    }
}
