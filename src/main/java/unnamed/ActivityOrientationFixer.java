/*
 * On Android 8.0 (API 26) only, this clears the requested screen orientation of an activity whose
 * theme is translucent, by writing through reflection into the activity's ActivityInfo.
 * fixOrientation checks the SDK level first, then asks checkTranslucent, and calls
 * resetScreenOrientation only when both pass. Each reflective helper catches and prints any
 * exception, so a failed lookup leaves the activity untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {
    /**
     * Reads an int[] attribute set from a static field of a class found by name, resolves it
     * against the activity's theme, and passes the TypedArray to a static boolean method of
     * ActivityInfo found by name; an exception before that invoke returns yields false.
     */
    private static boolean checkTranslucent(Activity activity) {
        boolean translucent = false;
        try {
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            translucent = ((Boolean) method.invoke(null, obtainStyledAttributes)).booleanValue();
            method.setAccessible(false);
            // OR-ing with false leaves the value unchanged, so this returns exactly what the
            // invoked method reported.
            return false | translucent;
        } catch (Exception e) {
            e.printStackTrace();
            return translucent;
        }
    }

    public static void fixOrientation(Activity activity) {
        // Any SDK level other than API 26 returns at once without any reflection, and a
        // non-translucent activity keeps its declared orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !checkTranslucent(activity)) {
            return;
        }
        resetScreenOrientation(activity);
    }

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED (-1) into the activity's own ActivityInfo object,
     * returning true on success and false if the field can't be found, read or cast;
     * fixOrientation ignores this result.
     */
    private static boolean resetScreenOrientation(Activity activity) {
        try {
            Field activityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            ((ActivityInfo) activityInfoField.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
