/*
 * Wraps the Bugly CrashReport library. initBugly fills a UserStrategy from caller values, reads
 * the app id from a manifest meta-data entry and starts reporting. It uses readProcessName so that
 * only the process whose name equals the package uploads. The remaining static helpers fire test
 * crashes, post caught exceptions and read the version name. CrashCallback lets the caller return
 * extra key-value data whenever the library starts handling a crash.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {

    /**
     * initialize crash report
     *
     * @param appChannel   channel
     * @param deviceId     device id
     * @param deviceModel  device model
     */
    public static void initBugly(Context context, String appChannel, String deviceId, String deviceModel, String appVersion, String buildVersion, boolean debug, final CrashCallback callback) {
        // Any failure during setup is printed and skips initCrashReport, so reporting stays off.
        // Examples are a missing package, a null metaData bundle, or a missing callback target.
        try {
            String packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Upload is enabled when the process name is unreadable or equals the package name. A
            // secondary process such as "pkg:remote" does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(appChannel);
            // The version string combines appVersion and buildVersion through a decoded format
            // pattern.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion, buildVersion));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage, String errorStack) {
                    // Synchronized on this anonymous handler, so simultaneous crash callbacks run
                    // one at a time. The returned map goes back to the library unchanged.
                    return callback.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
                }
            });
            String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The debug flag is passed straight into the library's init call.
            CrashReport.initCrashReport(context, appId, debug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed first line of a file whose path is built around the pid. It returns null
     * when the file cannot be read or is empty. The reader is closed in every case, and close
     * errors are only printed.
     */
    public static String readProcessName(int pId) {
        String processName = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pId + StringDecoder.decode(new byte[]{}, new byte[]{})));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * native crash
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Returns "" when the package is not found, otherwise the package's versionName.
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.versionName;
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * Java crash
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * Sends an exception the app already caught to the crash service without terminating the
     * process.
     */
    public static void reportException(Throwable exception) {
        CrashReport.postCatchedException(exception);
    }

    public interface CrashCallback {
        public Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack);
    }
}
