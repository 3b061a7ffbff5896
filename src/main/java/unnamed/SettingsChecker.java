package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class SettingsChecker {

    // Whether the activity's window reports a display cutout
    public static boolean hasDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
