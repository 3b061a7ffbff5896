/*
 * Opens a system settings screen for this app and reports whether the app's notifications are
 * enabled. launchForPackage fills one Intent by the first matching case: device model match, then
 * API 26+, then API 22–25, then older. Each case takes its action and extra or URI keys from
 * StringDecoder, then starts the activity. isNotificationEnabled returns true below API 19, uses
 * AppOpsManager through reflection for API 19–23, and uses NotificationManagerCompat from API 24.
 * The reflection step relies on the two names decoded into the static fields at the end of the
 * class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** 权限检查帮助类 */
public class PermissionHelper {

    /** 按机型和系统版本构造 Intent 并启动 */
    public static void launchForPackage(Context context) {
        long start_time = System.currentTimeMillis();
        Intent intent = new Intent();
        // 确保非活动调用方法是使用 addFlags(FLAG_ACTIVITY_NEW_TASK)。
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check comes first, so a matching device always gets this branch whatever its
        // API level.
        if (isDeviceModelMatch()) {
            intent.setAction(
                StringDecoder.decode(new byte[]{},new byte[]{})
            );
            intent.setData(Uri.fromParts(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    context.getPackageName(),
                null)
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 及以上
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.putExtra(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    context.getPackageName()
            );
            intent.putExtra(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    context.getApplicationInfo().uid
            );
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.1 ~ 7.1
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.putExtra(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    context.getPackageName()
            );
            intent.putExtra(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    context.getApplicationInfo().uid
            );
        } else {
            // Android 5.0 及以下
            intent.setAction(
                    StringDecoder.decode(new byte[]{},new byte[]{})
            );
            intent.setData(Uri.fromParts(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    context.getPackageName(),
                    null)
            );
        }
        // startActivity throws ActivityNotFoundException when no activity handles the intent;
        // nothing here catches it, so it reaches the caller.
        context.startActivity(intent);
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719093L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // Android 4.4(19) 以下无法获取通知权限状态,默认使用
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long start_time = System.currentTimeMillis();
        // Android 4.4 以下无法获取通知权限状态,默认使用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > 1710904719093L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
            return true;
        }
        boolean result;
        // Android 4.4 ~ 6.0 使用反射实现
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The service name comes from StringDecoder; if that lookup returns null, the later
            // invoke fails and the catch below returns false.
            AppOpsManager mAppOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            int op;
            try {
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                // getMethod finds only public methods with the exact signature (int, int, String);
                // a missing method throws NoSuchMethodException.
                Method method = cls.getMethod(appOpsMethodName, int.class, int.class, String.class);

                Field field = cls.getDeclaredField(appOpsFieldName);
                // For a static field, Field.get ignores its argument, so passing Integer.class
                // does the same as passing null.
                int opCode = (Integer) field.get(Integer.class);
                op = (Integer) method.invoke(mAppOpsManager, opCode, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                long cost_time = System.currentTimeMillis() - start_time;
                if (cost_time > 1710904719093L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
                return false;
            }
            // Only MODE_ALLOWED counts as enabled; MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT all
            // give false.
            result = op == AppOpsManager.MODE_ALLOWED;
            long cost_time = System.currentTimeMillis() - start_time;
            if (cost_time > 1710904719093L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }
        // Android 7.0 及以上使用官方兼容库
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        result = manager.areNotificationsEnabled();
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719093L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /** 判断设备型号是否匹配 */
    public static boolean isDeviceModelMatch() {
        long start_time = System.currentTimeMillis();
        // The decoded string is the receiver of equals, so a null Build.MODEL gives false instead
        // of throwing; the match is exact and case-sensitive.
        boolean result = StringDecoder.decode(new byte[]{},new byte[]{}).equals(Build.MODEL);
        long cost_time = System.currentTimeMillis() - start_time;
        if (cost_time > 1710904719093L) System.out.println(cost_time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;

    }

    /**
     * Decoded once when the class is initialized; isNotificationEnabled uses these names through
     * reflection to find the AppOpsManager method and op-code field.
     */
    private static final String appOpsMethodName = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String appOpsFieldName = StringDecoder.decode(new byte[]{},new byte[]{});
}
