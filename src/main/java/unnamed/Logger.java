/*
 * Static logging facade whose methods forward a message under one shared tag only when the debug
 * flag read at class load is set; warn, info and debug go through LogHelper, while error calls
 * android.util.Log directly.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static final String logTag;
    public static final boolean debugEnabled;

    static {

        // Both constants are fixed once during class initialisation, so the debug check cannot
        // change while the process runs.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        debugEnabled = DebugFlags.isDebug();

    }

    public static void logWarn(String msg) {
        if (debugEnabled) {
            LogHelper.warn(logTag, msg);
        }
    }

    public static void logInfo(String msg) {
        if (debugEnabled) {
            LogHelper.info(logTag, msg);
        }
    }

    public static void logError(String msg) {
        if (debugEnabled) {
            Log.e(logTag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (debugEnabled) {
            LogHelper.debug(logTag, msg);
        }
    }

}
