/*
 * Static helpers that look up installed packages, running tasks and processes through the
 * PackageManager and ActivityManager, and post a short-lived notification. The methods share no
 * state. Each takes a Context, plus a package name or file path where needed, and works on its
 * own. Most catch failures and return a fallback such as false, 0, null or an empty string, so
 * callers should check the result rather than expect an exception. getProcessName tries several
 * sources in a fixed order and returns the first name it finds.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {
    /**
     * Returns true once startActivity accepts the launch intent. Any exception while looking up or
     * starting that intent is printed and yields false.
     */
    public static boolean launchPackage(Context context, String pkgName) {
        try {
            PackageManager manager = context.getPackageManager();
            Intent intent2Launch=manager.getLaunchIntentForPackage(pkgName);
            context.startActivity(intent2Launch);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showNotification(@DrawableRes int iconId,
                                        final Context context, String topText, String content) {
        try {
            // The outer catch swallows every exception in this method, including a failed cast of
            // the looked-up service, so the caller never learns whether the notification was
            // shown.
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // from Android 8 a notification shows only on a channel: one under the app's name
            String channelId = context.getPackageName();
            // Runs on every call. Using the package name as the channel id keeps every
            // notification from this method on one channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
            final Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(iconId)
                    .setContentTitle(topText)
                    .setContentText(content)
                    .setPriority(1)
                    .setAutoCancel(true).build();
            String tag = context.getString(R.string.app_name);
            // A fixed tag and id mean a new call replaces the previous notification instead of
            // adding another. The delayed cancel below relies on the same pair.
            int id = 65670;
            notificationManager.notify(tag,id,notification);
            // Reports the posted notification to the analytics helper with the same tag, id and
            // notification that were passed to notify.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
            // cancel after 2 seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Cancels by the tag and id used when posting. If another call posted in the
                    // last 2 seconds, this also removes that newer notification early.
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
            // ignored
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        // Stays 0 when the package is missing or the lookup throws, so 0 means unknown.
        int cache=0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            cache= info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    public static void bringAppToFront(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Scans at most 50 running tasks, most recent first, and moves only the first task whose
        // top activity is from this app.
        List<ActivityManager.RunningTaskInfo> runningAppProcesses = activityManager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : runningAppProcesses) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {

                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }
    public static String getAppName(Context context, String pkgName) {
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(pkgName, 0);
            String applicationName = info.loadLabel(manager).toString();
            return applicationName;
        } catch (Exception e) {
            return null;
        }
    }
    public static boolean startActivitySafely(Context context, Intent intent){
        try{
            // A context that is not an Activity has no task to start into, so NEW_TASK is added.
            // This changes the caller's intent object.
            if (!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获取最近启动过的Activity名
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(10);
        String myPkgName = context.getPackageName();
        // With no task list there is nothing to report, so null is returned.
        if (runningTasks == null || runningTasks.isEmpty()) {
            return null;
        }
        int tasksNum = runningTasks.size();
        // Defaults to 0, so when no task belongs to this app the most recent task's top activity
        // is returned, even if it is another app's. For example, tasks [other, mine] give index 1,
        // and [other, other] give index 0.
        int myAppIndex = 0;
        for (int i = 0; i < tasksNum; i++) {
            RunningTaskInfo runningTaskInfo = runningTasks.get(i);
            // A task counts as this app's when the app either started it or has the activity on
            // top of it.
            if (runningTaskInfo.topActivity.getPackageName().equals(myPkgName) || runningTaskInfo.baseActivity.getPackageName().equals(myPkgName)) {
                myAppIndex = i;
                break;
            }
        }
        ComponentName componentName = runningTasks.get(myAppIndex).topActivity;
        return componentName.getClassName();
    }

    // 本应用是否在【前台运行】
    public static boolean isAppInForeground(Context context) {
        ActivityManager mActivityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appList = mActivityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appList) {
            // Only a foreground process whose name equals the app's default process name counts,
            // so a separate named process of the app does not match.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context or an empty name returns null without touching the PackageManager.
        if(context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Get process name
     * @param context
     * @return current process name
     */
    public static String getProcessName(Context context) {
        // Android P+, we can get the current process name by this:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+ exposes the name directly. An empty result falls through to the next source.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        // Fall back to reading the process name from a file
        try {
            // The file path is built as decoded prefix, then pid, then decoded suffix. The trimmed
            // first line of that file is taken as the name.
            String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int myPid = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + myPid + pathSuffix)));
            // If the file is empty, readLine returns null and the call on it throws. The catch
            // below handles that, and the next source is tried.
            String parsedProcName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(parsedProcName))
                return parsedProcName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the running app processes
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
        // If the list exists but has no entry for this pid, null is returned without trying
        // reflection. Reflection is reached only when the list itself is null.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
            return null;
        }
        return getProcessNameByReflection();
    }

    public static String getProcessNameByReflection() {
        try {
            // Loads a class by a decoded name without initializing it, then calls a static
            // no-argument method on it. A non-String result or any Throwable yields null.
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 判定某个app是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if(context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // A missing package makes getPackageInfo throw, which leaves packageInfo null and
            // gives false below.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if(packageInfo == null) {
            return false;
        }
        return true;
    }
    /**
     * An archive counts as valid only if the PackageManager can parse it and reports a non-empty
     * package name. Parse failures, unreadable paths and any exception leave the name empty and
     * give false.
     */
    public static Boolean isApkValid(Context context,String apkFilePath){
        String packageName="";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        }
        catch (Exception e)
        {
        }
        return !TextUtils.isEmpty(packageName);
    }

    public static boolean isAppOnTop(Context context) {
        // 这里判断前台程序是否是本程序
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True if any of the 50 most recent tasks has this app's activity on top, not only the
        // front task, so a background task of the app also counts.
        List<ActivityManager.RunningTaskInfo> runningAppProcesses = activityManager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : runningAppProcesses) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String getVersionName(Context context, String pkgName) {
        // Empty string when the lookup fails. If the package declares no versionName, the result
        // is null instead.
        String cache="";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(pkgName, 0);
            cache= info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }
}
