/*
 * Static helpers that take an Android Context and hold no state.
 */
package unnamed;

import android.content.Context;

public class AppInfoHelper {
    public static void logEvent(Context context, String event) {
    }

    public static String getAppInfo(Context context) {
        return "";
    }
}
