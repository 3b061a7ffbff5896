/*
 * Sets up the Baidu ad SDK and the MIIT identifier SDK for the app, and adjusts Baidu's permission
 * flags when an activity is bound. performLoad logs an error and stops if the config has no app
 * id. Otherwise, on Android P and later in a process other than the main one, it gives WebView a
 * per-process data directory suffix. It initializes Baidu ads and calls start() only in processes
 * whose name begins with the package name, then starts the identifier SDK, whose callback logs the
 * OAID. bindActivity applies the permission flags only while the inherited enabled flag is set,
 * and clears that flag on every call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.PrintStream;

public class AppInitializer extends AbstractUrlHandler {
    /**
     * Preference key marking that the Baidu app-list permission flag has already been set once;
     * applyPermissionSettings reads and writes it.
     */
    private static final String PERMISSION_KEY_APP_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Returned unchanged by getUrl.
     */
    private static final String processNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each Baidu permission flag is set to true when the matching checkSelfPermission result is
     * anything other than PERMISSION_GRANTED. checkSelfPermission exists only from API 23, which
     * bindActivity guards with its SDK_INT check.
     */
    @TargetApi(23)
    private void applyPermissionSettings(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag needs only one of the two checks to fail; for example, if the first
        // permission is granted and the second is not, the flag is still set.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PreferenceHelper prefsStore = new PreferenceHelper(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Once the stored boolean reads true, later calls skip setPermissionAppList, so it runs
        // only while the key is unset or false.
        if (!prefsStore.getBoolean(PERMISSION_KEY_APP_LIST, false)) {
            prefsStore.putBoolean(PERMISSION_KEY_APP_LIST, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        // Elapsed time of the method, printed only when it exceeds the fixed constant; every
        // method in this class ends with the same check.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the running-process entry whose pid matches Process.myPid() and returns its name;
     * returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904718624L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == Process.myPid()) {
                String processName = runningAppProcessInfo.processName;
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1710904718624L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710904718624L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * isSupported is ignored; the OAID is logged as a warning only when a supplier is delivered.
     */
    private static void onOaidResult(boolean isSupported, IdSupplier idSupplier) {
        long currentTimeMillis = System.currentTimeMillis();
        if (idSupplier != null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + idSupplier.getOAID());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the Baidu config from the app's name and the configured app id, and initializes it
     * with the application context rather than the context passed in. It then sets the
     * read-device-id flag to true unconditionally, whatever any permission check reports.
     */
    private void initBaiduAds(Context context, AdConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        new BDAdConfig.Builder().setAppName(com.blankj.utilcode.util.AppUtils.getAppName()).setAppsid(config.getAppIdFromConfig()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performLoad(Context context, AdConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty app id takes this branch. Both return paths skip the WebView setup, the
        // Baidu init and the identifier SDK.
        if (TextUtils.isEmpty(config.getAppIdFromConfig())) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904718624L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String currentProcessName = AppHelper.getCurrentProcessName(context);
        // WebView on Android P and later must not share one data directory across processes, so
        // each non-main process gets its own suffix. This has to happen before that process first
        // uses a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(currentProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // Matches the main process ("pkg") and its sub-processes ("pkg:remote"); a null name skips
        // the Baidu init and start().
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            initBaiduAds(context, config);
            start();
        }
        // Catches any Throwable, Errors included, so a failing identifier SDK only prints a stack
        // trace and performLoad still returns normally.
        try {
            int initResult = MdidSdkHelper.InitSdk(AppCore.getApp(), true, (isSupported, idSupplier) -> onOaidResult(isSupported, idSupplier));
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + initResult);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710904718624L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.bindActivity(activity);
        // enabled comes from AbstractUrlHandler. It is cleared after each call, so only the first
        // bind that finds it set applies the permission flags.
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyPermissionSettings(activity);
        }
        this.enabled = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = processNameKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean shouldRetry(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only codes 5 and 6 return true; for example, 5 gives true and 4 gives false.
        boolean z = i == 6 || i == 5;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean canHandle(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718624L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every code is accepted.
        return true;
    }
}
