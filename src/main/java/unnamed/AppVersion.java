/*
 * Reads the package's version name once from PackageManager and caches it, and each numeric part,
 * in static fields so later calls skip both the lookup and the parsing. The part getters split the
 * name with a decoded separator, parse one index each, and keep -1 when the name has too few
 * parts. getFullVersion joins the major and minor parts with a decoded separator and caches that
 * string as well.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
    /**
     * Stays null until a PackageManager lookup succeeds, so a failed lookup is retried on the next
     * call.
     */
    private static String versionName = null;
    /**
     * -1 means "not parsed yet"; it stays -1 when the name has too few parts, so the split is
     * repeated on every call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String cachedVersion = null;

    public static int getPatchVersion(Context context) {
        // A part that is not a number makes Integer.parseInt throw NumberFormatException, and that
        // exception reaches the caller.
        if (patchVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 3) {
                patchVersion = Integer.parseInt(split[2]);
            }
        }
        return patchVersion;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (versionName == null) {
            return "";
        }
        return versionName;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2) {
                minorVersion = Integer.parseInt(split[1]);
            }
        }
        return minorVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length != 0) {
                majorVersion = Integer.parseInt(split[0]);
            }
        }
        return majorVersion;
    }

    public static String getFullVersion(Context context) {
        String str = cachedVersion;
        // An empty cached string counts as not cached and is rebuilt.
        if (str == null || str.equals("")) {
            cachedVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return cachedVersion;
    }
}
