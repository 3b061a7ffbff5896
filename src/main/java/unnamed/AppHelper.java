/*
 * Wraps Android PackageManager and Intent calls in static helpers that look up installed packages
 * (names, labels, icons, versions, install time) and build or start intents for launching apps,
 * opening a store page, settings or a URL, and installing an APK file. Each static method runs its
 * body in a try/finally that measures elapsed milliseconds with System.currentTimeMillis and
 * prints them with a decoded suffix only when they exceed a fixed threshold; that finally block
 * never replaces the return value. Several starters go through startActivitySafely, which turns
 * failures into false instead of exceptions. getCurrentProcessName falls back through several
 * sources, the last being getReflectedProcessName. The one piece of shared state is the cached
 * first-install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppHelper {
    /**
     * Cache for getFirstInstallTime; 0 means not loaded yet, so a failed lookup leaves it 0 and
     * the next call queries the package manager again. It is a plain static field with no
     * synchronization, so concurrent first calls can each do the lookup.
     */
    private static long firstInstallTime;

    public AppHelper() {
    }

    /**
     * Loads a class by a decoded name without initializing it, using the class loader that loaded
     * Application, then invokes a decoded static no-argument method on it with a null receiver.
     * Returns the result only when it is a String; any Throwable (missing class, missing method,
     * failure inside the call) yields null.
     */
    public static String getReflectedProcessName() {
        long swe = System.currentTimeMillis();
        try {
            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
            String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> targetClass = Class.forName(className, false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(methodName);
            // Required so the call also works when the looked-up method is not public.
            method.setAccessible(true);
            Object result = method.invoke(null);
            return result instanceof String ? (String) result : null;
        } catch (Throwable e) {
            return null;
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            // The elapsed time is printed only when it is larger than this fixed constant; every
            // method below ends with the same block.
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns the external storage directory as a string only when the current storage state
     * equals a decoded value, compared ignoring case; any other state falls through to the null
     * return after the timing block.
     */
    public static String getExternalStoragePath() {
        long swe = System.currentTimeMillis();
        try {
            String state = Environment.getExternalStorageState();
            if (state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String path = Environment.getExternalStorageDirectory().toString();
                return path;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return null;
    }

    /**
     * Loads the icon for an ApplicationInfo the caller already holds; a null context or info
     * returns null. Unlike getAppIconByPackage, exceptions or OutOfMemoryError from loadIcon are
     * not caught and reach the caller.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo info) {
        long swe = System.currentTimeMillis();
        try {
            if (context != null && info != null) {
                Drawable drawable = info.loadIcon(context.getPackageManager());

                return drawable;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return null;
    }

    /**
     * Returns null in two cases: a null argument, or a package the package manager has no launch
     * entry for. Callers cannot tell these apart.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long swe = System.currentTimeMillis();
        try {
            if (packageName != null && context != null) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                return launchIntent;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return null;
    }

    /**
     * Builds an intent with a decoded action whose data is a decoded URI prefix plus this app's
     * own package name, and starts it only if some activity resolves it; otherwise it retries once
     * with a second decoded prefix. If neither resolves, nothing is started and nothing is
     * reported.
     */
    public static void openMarketForSelf(Context context) {
        long swe = System.currentTimeMillis();
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(uri);
            // Needed because the context may be an Application or Service, and starting an
            // activity from a non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The resolve check avoids ActivityNotFoundException; startActivitySafely still
            // catches other start failures, but its boolean result is ignored here.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            } else {
                // fall back to the second URI prefix when the first one has no handler
                intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivitySafely(context, intent);
                }
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Returns true only when getPackageInfo hands back an object; the NameNotFoundException thrown
     * for a missing package is swallowed, leaving info null. Null context or package name returns
     * false without a lookup.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            if (context != null && packageName != null) {
                PackageInfo info = null;
                try {
                    info = context.getPackageManager().getPackageInfo(packageName, 0);
                } catch (Exception e) {
                }

                return info != null;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return false;
    }

    /**
     * Returns the names of installed packages whose system flag is clear, in the order the package
     * manager lists them. A null context returns null rather than an empty list, so callers must
     * check both.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long swe = System.currentTimeMillis();
        try {
            if (context == null) {
                return null;
            } else {
                List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
                List<String> packageNames = new ArrayList<>();

                for (PackageInfo info : installedPackages) {
                    // flag 1 marks a system application
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        packageNames.add(info.packageName);
                    }
                }

                return packageNames;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns this app's first-install time in epoch milliseconds, fetched once and then served
     * from firstInstallTime. It also logs the install and last-update times through AppLog. The
     * context must be non-null until the cache is filled; after that it is not touched.
     */
    public static long getFirstInstallTime(Context context) {
        long swe = System.currentTimeMillis();
        try {
            if (firstInstallTime != 0L) {
                return firstInstallTime;
            }
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                long installTime = packageInfo.firstInstallTime;
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
                // Stored only after a successful lookup; if getPackageInfo throws, the trace is
                // printed and the unchanged cache (still 0) is returned.
                firstInstallTime = installTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return firstInstallTime;
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Resolves the package's ApplicationInfo and asks the package manager for its display label.
     * Any Exception, including an unknown package or a null context, prints the trace and returns
     * an empty string, not null.
     */
    public static String getAppName(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                String name = packageManager.getApplicationLabel(info).toString();
                return name;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Starts an activity for a decoded action directly, with no resolve check and no catch, so a
     * failed start throws to the caller; openDeviceSettings instead routes through
     * startActivitySafely.
     */
    public static void openSystemSettings(Context context) {
        long swe = System.currentTimeMillis();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Returns the name of the current process from the first source that gives one:
     * Application.getProcessName on API 28 and up, then the first line of a file whose path is a
     * decoded prefix, this pid and a decoded suffix, then the ActivityManager entry whose pid
     * matches, and last getReflectedProcessName.
     */
    public static String getCurrentProcessName(Context context) {
        long swe = System.currentTimeMillis();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                // An empty name is treated like null and the search moves on.
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }

            // next try reading the name from a per-process file
            try {
                String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                int myPid = android.os.Process.myPid();
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                BufferedReader reader = new BufferedReader(new FileReader(new File(prefix + myPid + suffix)));
                // If the file is empty, readLine returns null and trim throws; the catch below
                // turns that, like a missing file, into moving on to the next source.
                String name = reader.readLine().trim();
                reader.close();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int myPid = android.os.Process.myPid();
            // The context must be non-null from here on, since this step has no catch.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == myPid) {
                        return info.processName;
                    }
                }

                // A non-null list with no entry for this pid ends the search with null; the
                // reflective lookup runs only when the list itself is null.
                return null;
            }

            return getReflectedProcessName();
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Starts the intent and returns true; any Exception thrown by startActivity, such as no
     * matching activity or a null context, prints the trace and returns false instead of
     * propagating.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long swe = System.currentTimeMillis();
        try {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Whenever it returns, the intent carries a decoded action and the two flags below; data and
     * MIME type are added only when context is non-null and file is an existing regular file,
     * otherwise the intent has no data. A null file with a non-null context throws
     * NullPointerException, because file.exists is checked after the context.
     */
    public static Intent getInstallApkIntent(Context context, File file) {
        long swe = System.currentTimeMillis();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // new task plus read permission on the granted URI
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (context != null && file.exists() && file.isFile()) {
                Uri uri;
                // A FileProvider content URI is used only when the app targets API 24+ and the
                // device also runs 24+; for example an app targeting 23 on a device running 30
                // still gets a file URI. The authority is the package name plus a decoded suffix
                // and must match a provider this app declares, or getUriForFile throws
                // IllegalArgumentException.
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
                } else {
                    uri = Uri.fromFile(file);
                }

                intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return intent;
            } else {
                return intent;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo; the id belongs to that
     * package's resources, not this app's. Null arguments, unknown packages, other exceptions and
     * OutOfMemoryError all give 0.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                return context != null && packageName != null ? context.getPackageManager().getApplicationInfo(packageName, 0).icon : 0;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } catch (OutOfMemoryError e) {
                return 0;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Loads the label for an ApplicationInfo the caller holds; a null label, context or info gives
     * an empty string. Exceptions from loadLabel are not caught.
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        long swe = System.currentTimeMillis();
        try {
            if (context != null && info != null) {
                CharSequence label = info.loadLabel(context.getPackageManager());
                String result = label != null ? label.toString() : "";
                return result;
            }

            String empty = "";
            return empty;
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Starts an activity for a decoded action through startActivitySafely; the boolean it returns
     * is dropped, so a failed start is silent.
     */
    public static void openDeviceSettings(Context context) {
        long swe = System.currentTimeMillis();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Returns the package's versionName, which can itself be null when the package declares none;
     * a lookup failure, such as an unknown package or null context, gives an empty string instead.
     */
    public static String getVersionName(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                return versionName;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Reports whether any activity handles an intent built from a decoded action and a decoded
     * URI. Nothing is caught, so a null context throws.
     */
    public static boolean canResolveViewIntent(Context context) {
        long swe = System.currentTimeMillis();
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            return intent.resolveActivity(context.getPackageManager()) != null;
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * When the decoded permission is already granted, starts an activity for a decoded action
     * directly. Otherwise the request, with code 1001, is made only if the context is an Activity;
     * any other context without the permission does nothing.
     */
    public static void checkPermissionOrRequest(Context context) {
        long swe = System.currentTimeMillis();
        try {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Builds an explicit intent for the component and returns true when the package manager lists
     * at least one matching activity; null arguments or any exception give false.
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                if (context != null && componentName != null) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    return activities != null && !activities.isEmpty();
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * A null url returns false at once. Any other string is parsed and started as an intent with a
     * decoded action; a failed start, such as no handler for the scheme, is caught and reported as
     * false.
     */
    public static boolean openUrl(Context context, String url) {
        long swe = System.currentTimeMillis();
        try {
            if (url == null) {
                return false;
            } else {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        context.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return false;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Reads the int versionCode field of the package's PackageInfo; any failure, including an
     * unknown package or null context, prints the trace and returns 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                return versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Builds the install intent and starts it from the application context, which works because
     * getInstallApkIntent sets the new-task flag. The context must be non-null here, since
     * getApplicationContext is called outside any catch.
     */
    public static boolean installApk(Context context, File file) {
        long swe = System.currentTimeMillis();
        try {
            Intent intent = getInstallApkIntent(context, file);
            return startActivitySafely(context.getApplicationContext(), intent);
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Looks up the package's launch intent and starts it; any exception from the lookup or the
     * start prints the trace and returns false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Same two-prefix lookup as openMarketForSelf, but for a caller-given package. The name is
     * appended by string concatenation, so a null packageName yields a URI ending in the text
     * "null" rather than an exception.
     */
    public static void openMarketForPackage(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            } else {
                // fall back to the second URI prefix when the first one has no handler
                intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivitySafely(context, intent);
                }
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Returns the icon the package manager gives for one activity component; null arguments, a
     * component it cannot find, other exceptions and OutOfMemoryError all give null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                return context != null && componentName != null ? context.getPackageManager().getActivityIcon(componentName) : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } catch (OutOfMemoryError e) {
                return null;
            }
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Looks up the package's ApplicationInfo, then loads its icon through the same package
     * manager. A null argument skips the try and reaches the final null; an unknown package, other
     * exceptions and OutOfMemoryError also give null.
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long swe = System.currentTimeMillis();
        try {
            try {
                if (context != null && packageName != null) {
                    PackageManager packageManager = context.getPackageManager();
                    Drawable drawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
                    return drawable;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } catch (OutOfMemoryError e) {
                return null;
            }

            return null;
        } finally {
            long ewe = System.currentTimeMillis() - swe;
            if (ewe > 1710904718738L) {
                System.out.println(ewe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
