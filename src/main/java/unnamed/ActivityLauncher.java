/*
 * Starts activities in a new task and, in its two lifecycle hooks, passes the context to
 * AppInfoReporter: the alias variant on initialize and the preferred variant on preload.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends BaseApplicationHolder implements DialogPageA {
    private void startActivity(Context context, Class<?> activityClass, Intent intent) {
        Intent launchIntent = intent != null ? intent : new Intent();
        launchIntent.setClass(context, activityClass);
        // setFlags replaces any flags the passed intent already carried; NEW_TASK lets a
        // non-Activity context start an activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.startActivitySafely(context, launchIntent);
    }

    @Override
    public void initialize(Context context) {
        AppInfoReporter.reportAppInfoWithAlias(context);
    }

    @Override
    public void preload(Context context) {
        AppInfoReporter.reportAppInfoPreferred(context);
    }
}
