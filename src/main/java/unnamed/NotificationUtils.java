/*
 * Checks and opens the app's notification settings across Android versions. isChannelEnabled first
 * defers to areNotificationsEnabled2, which picks one of three strategies by API level, and only
 * then inspects the channel on O and above. openAppNotificationSettings chooses an intent by
 * device model and API level, and falls back to the app-details settings screen if starting it
 * throws. The reflective helpers use class, method and field names decoded from byte arrays.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Both names are resolved once, at class load, and are only used by the reflective branch of
     * areNotificationsEnabled2.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String opNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 查看app通知渠道是否开启
     *
     * @return 通知开关是否开启
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // Starts true so that devices below O, which have no channels, report enabled once the
        // app-level check has passed.
        boolean enabled = true;
        // 如果app本身通知开关都未开启，则不检测本渠道的开关
        if (!NotificationUtils.areNotificationsEnabled2(context)){
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getNotificationChannel(channelId);
            // An id with no registered channel counts as enabled rather than blocked.
            if (channel == null) {
                return true;
            }
            // Only IMPORTANCE_NONE counts as disabled; every other importance level leaves enabled
            // true.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                enabled = false;
            }
        }
        return enabled;
    }

    public static boolean isTargetModel() {
        // Called on the decoded string, so a null Build.MODEL yields false instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 通过反射调用系统服务上的无参方法
     */
    public static void invokeServiceMethod(Context context) {
        // Returns quietly when the service is unavailable. Any reflection failure below is printed
        // and swallowed, so callers cannot tell whether the method ran.
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (service == null){
            return;
        }
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // API 16 and below look up a different method name than later versions; both are
            // fetched as public no-argument methods.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开app通知设置页面
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start an activity from a context that is not itself an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before any version check, so a matching model always takes this
        // branch whatever its API level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // This fallback is outside the try, so an exception from it reaches the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * NewApi lint is suppressed because the AppOps calls are guarded by the runtime SDK checks
     * below.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below KITKAT there is no AppOps check, so notifications are assumed to be on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looks up a public method taking (int, int, String) and compares its result with
                // MODE_ALLOWED, passing the op value, uid and package.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opNotificationField);
                // The field is static, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when reflection fails, so on KITKAT to pre-N an error reads as
            // notifications off; from N on, NotificationManagerCompat answers directly.
            return false;
        } else return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
