/*
 * Static Android helpers for app-level tasks: sharing text, opening this app's settings screen,
 * listing user-installed apps, permission dialogs and checks, APK installation, device identifiers
 * and a persisted unique id. Most methods obtain the Application through getApplication(), which
 * depends on AppContextHolder already holding its params. The permission checks all go through
 * checkRomPermission, which in debug builds may answer from a stored override before falling back
 * to a package check. Each dialog button runs its own action first and then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper2 {

    /**
     * Private so the class is used only through its static methods.
     */
    private AppHelper2() {
    }

    public static void shareText(String subject, String text) {
        final Intent intent = new Intent();

        intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), text);
        intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), subject);
        intent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A chooser with no title lets the user pick which app receives the shared text.
        final Intent chooser = Intent.createChooser(intent, null);
        // started from the application context, so it needs its own task
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Launching from the Application works only because the chooser carries
        // FLAG_ACTIVITY_NEW_TASK.
        getApplication().startActivity(chooser);
    }

    public static void openAppSettings() {
        final Context appContext = getApplication();
        final Intent mIntent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The data URI is a decoded prefix followed by this app's package name, so the settings
        // screen opens for this app.
        mIntent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + appContext.getPackageName()));
        // setFlags replaces any existing flags; NEW_TASK is required because the launch comes from
        // the application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(mIntent);
    }

    /**
     * 获取应用程序名称
     */
    public static Map<String, String> getUserAppNames(Context context) {
        // A null context yields an empty map, never null.
        final Map<String, String> strList = new HashMap<String, String>();
        if (context != null) {
            final PackageManager packageManager = context.getPackageManager();
            // 获取packagemanager
            final List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            // 获取所有已安装程序的包信息
            final int size = packageInfoList.size();
            for (int i = 0; i < size; i++) {
                final PackageInfo packageInfo = packageInfoList.get(i);
                // 循环，一个个来获取应用信息
                // 判断系统/非系统应用
                boolean isUserApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0;
                if (isUserApp) {
                    String packName = packageInfo.packageName;
                    CharSequence appLabel = packageManager
                            .getApplicationLabel(packageInfoList.get(i).applicationInfo);
                    // Apps whose label is just their package name are skipped; keys are package
                    // names, so each package appears at most once.
                    if (!appLabel.equals(packName)) {
                        strList.put(packName, String.valueOf(appLabel));
                    }
                }
            }
        }
        return strList;
    }

    /**
     * 解释权限的弹窗
     */
    public static void showRationaleDialog(Activity activity, String message,
            PermissionUtils.OnRationaleListener.ShouldRequest listener) {
        // Positive answers listener.again(true) and negative answers again(false), so the caller
        // learns whether to request the permission again.
        new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(
                new byte[] {},
                new byte[] {})).setMessage(message)
                .setPositiveButton(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                listener.again(true);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .setNegativeButton(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                listener.again(false);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .show();
    }

    public static Application getApplication() {
        // Every helper that calls this needs AppContextHolder set up before use.
        return AppContextHolder.getInstance().getParams().getApplication();
    }

    public static void showMessageDialog(Context context, String message) {
        // With finish false neither button closes the activity, though the positive button still
        // opens app settings.
        showDialogWithFinish(context, message, false);
    }

    public static boolean canDrawOverlays() {
        return checkRomPermission(getApplication(),
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    public static boolean checkOverlayPermission(Context context) {
        // The context argument is ignored; the check always runs against the Application.
        return checkRomPermission(getApplication(),
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    //uniqueId
    private static String generateRandomId() {
        // The id is the current time in milliseconds followed by five random digits 0 to 9, so a
        // 13-digit timestamp gives an 18-character id.
        final StringBuilder randomId = new StringBuilder();
        randomId.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            randomId.append(random.nextInt(10));
        }
        return randomId.toString();
    }

    public static String[] getDeviceIdAndMac(Context context) {
        final String[] id = new String[2];
        // Any exception is swallowed: a null context leaves both entries null, and a failure
        // reading the MAC leaves only the second entry null.
        try {
            if (context != null) {
                String deviceId = DeviceConfig.getDeviceId(context);
                id[0] = deviceId;
                id[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return id;
    }

    public static void installApk(String apkFilePath, Context context) {
        final Intent installIntent = new Intent(StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final File apkFile = new File(apkFilePath);
        // The APK file is attached to the intent through FileUriHelper along with a decoded type
        // string before the launch.
        FileUriHelper.setIntentFileData(context, installIntent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}), apkFile, false);
        // Launch goes through AppUtils2.startActivitySafely rather than a direct startActivity.
        AppUtils2.startActivitySafely(context, installIntent);
    }

    public static boolean hasBackgroundPermission() {
        return checkRomPermission(getApplication(),
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    /**
     * Both buttons dismiss the dialog and, when finish is true, close the Activity resolved from
     * the context; only the positive button then opens app settings.
     */
    public static void showDialogWithFinish(Context context, String message, final boolean finish) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        mBuilder.setMessage(message);
        mBuilder.setNegativeButton(StringDecoder.decode(
                new byte[] {},
                new byte[] {}),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            // The context may not be an Activity, so a null lookup result just
                            // skips finishing.
                            Activity activity = ActivityUtils.getActivityByContext(context);
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        mBuilder.setPositiveButton(StringDecoder.decode(
                new byte[] {},
                new byte[] {}),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            Activity activity = ActivityUtils.getActivityByContext(context);
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        openAppSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // Non-cancelable, so back presses and outside taps cannot dismiss it; the user must choose
        // a button.
        mBuilder.setCancelable(false);
        mBuilder.show();
    }

    public static boolean checkRomPermission(Context context, String permission) {
        // Only debug builds consult the stored overrides; release builds go straight to the
        // package check at the end.
        if (DebugFlags.isDebug()) {
            int index = -1;
            // Switching on hashCode and then confirming with equals maps four known permission
            // strings to indexes 0 to 3; any other string, including a hash collision, keeps index
            // -1.
            switch (permission.hashCode()) {
            case -973170826:
                if (permission.equals(StringDecoder.decode(new byte[] {},
                        new byte[] {}))) {
                    index = 0;
                }
                break;
            case -69877540:
                if (permission.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    index = 3;
                }
                break;
            case 1855462465:
                if (permission.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    index = 2;
                }
                break;
            case 2049668591:
                if (permission.equals(StringDecoder.decode(new byte[] {},
                        new byte[] {}))) {
                    index = 1;
                }
                break;
            default:
                break;
            }

            String permissionValue;
            switch (index) {
            case 0:
                permissionValue = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            case 1:
                permissionValue = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            case 2:
                permissionValue = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            case 3:
                permissionValue = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            default:
                // Unrecognised permissions get no stored override to compare.
                permissionValue = "";
            }

            // A stored value equal to the first decoded string forces true and one equal to the
            // second forces false; any other value falls through to the package check.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(permissionValue)) {
                return true;
            } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(permissionValue)) {
                return false;
            }
        }
        // Outside debug mode, or when no override matched, the result is whether AppUtils2 reports
        // the given string as an installed package.
        return AppUtils2.isPackageInstalled(context, permission);
    }

    public static boolean hasAutoStartPermission() {
        return checkRomPermission(getApplication(),
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    public static String getOrCreateUniqueId() {
        // The id lives in user preferences, so it survives restarts until those preferences are
        // cleared.
        final SharedPrefs appPrefs = SharedPrefs.openUserPrefs(getApplication());
        String privateId = appPrefs.getString(StringDecoder.decode(new byte[] {},
                new byte[] {}), "");
        // Both a missing entry and an empty stored string lead to a fresh id being generated.
        if (TextUtils.isEmpty(privateId)) {
            privateId = generateRandomId();
            appPrefs.putString(StringDecoder.decode(new byte[] {},
                    new byte[] {}), privateId);
            // Once saved, later calls read back the same id instead of generating another.
            appPrefs.commitAsyncEdits();
        }

        return privateId;
    }

}
