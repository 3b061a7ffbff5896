/*
 * Detects the device's ROM variant and a few device traits from Build fields, two system
 * properties and app-op state. A static initializer reads both properties once. Below API 26 it
 * first loads a properties file under the system root directory, and for each key it falls back to
 * a reflected getter. The lowercased results are kept in romProperty and romVersion, which the
 * public checks compare, along with brand, model, manufacturer and board, against decoded strings.
 * isVersionAtLeast and isOldVersionRom also require isBoardOrVersionMatch, and the screen-size
 * check caches its first answer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备 ROM 检测工具
 *
 * 利用系统属性、权限操作等方式来检测设备特定情况。
 */
@SuppressLint("PrivateApi")
public class DeviceRomDetector {
    /**
     * Lowercased once at class load, so every brand check below does a case-insensitive substring
     * test against lowercase tags.
     */
    private static final String deviceBrand = Build.BRAND.toLowerCase();
    private static final String deviceModelTag = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String unusedStringA = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String unusedStringB = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String unusedStringC = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String brandTag = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String romVersionTag = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String[] boardNames = new String[]{};

    /**
     * Lowercased value of the first property key, or null when neither source produced one; null
     * makes every isRomType check and hasRomProperty false.
     */
    private static String romProperty;
    /**
     * Lowercased value of the second property key, or null; the version checks parse it and
     * hasVersionTag searches it.
     */
    private static String romVersion;
    /**
     * Set only by the first isLargeScreenCached call. Together with screenLayoutLarge it memoizes
     * that answer for the life of the process, so later configuration changes are not reflected.
     */
    private static boolean screenLayoutChecked = false;
    private static boolean screenLayoutLarge = false;

    static {
        Properties buildProps = new Properties();
        // From API 26 on, buildProps stays empty and every lookup goes through the reflected
        // getter.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream inputStream = null;

            try {
                inputStream = new FileInputStream(
                        new File(Environment.getRootDirectory(),
                                StringDecoder.decode(new byte[]{},new byte[]{})));
                // If opening or loading fails, the exception is logged and the lookups fall back
                // to reflection for any key the file did not supply.
                buildProps.load(inputStream);
            } catch (Exception e) {
                AppLog.debug(
                        StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}), e);
            } finally {
                // Closes the stream whether or not loading succeeded.
                TextUtils2.closeQuietly(inputStream);
            }
        }

        // If the class or method cannot be found, both fields stay null. hasRomProperty and the
        // isRomType checks then report false, and isVersionAtLeast depends only on the board list.
        try {
            Class configClass = Class.forName(StringDecoder.decode(
                    new byte[]{86, (byte) 86, 80, 70, (byte) 86, (byte) 88, 92,
                            25, 94, 68, 22, 103, 77, 74, 69, 93, 90, 97, 69,
                            87, 68, 81, 75, 69, 81, 82, 66},
                    new byte[]{}));
            // The method is resolved with a single String parameter and invoked statically, with a
            // null receiver, in readSystemProperty.
            Method getMethod = configClass.getDeclaredMethod(StringDecoder.decode(
                    new byte[]{},new byte[]{}),
                    new Class[]{String.class});

            romProperty = readSystemProperty(buildProps, getMethod,
                    StringDecoder.decode(new byte[]{69, 87, 26, 89, 80, 68, 81,
                            25, 68, 94, 22, 66, 81, 75, 66, 81, 88, 95, 25, 86,
                            85, 89, 92}, new byte[]{}));
            romVersion = readSystemProperty(buildProps, getMethod,
                    StringDecoder.decode(new byte[]{69, 87, 26, 86, 76, 88,
                            84, 83, 31, 83, 81, 71, 68, 85, 80, 65, 25, 88, 83},
                            new byte[]{}));
        } catch (Exception e) {
            AppLog.debug(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}), e);
        }
    }

    @Nullable
    private static String readSystemProperty(Properties buildProps, Method getMethod, String propKey) {
        // A value from the file wins, and the reflected getter is tried only when the key is
        // absent. Any exception from invoke is swallowed and leaves the value null.
        String value = buildProps.getProperty(propKey);
        if (value == null) {
            try {
                value = (String) getMethod.invoke(null, propKey);
            } catch (Exception ignored) {
            }
        }

        // Lowercasing here lets callers use plain equals and contains against lowercase tags; null
        // passes through unchanged.
        return value != null ? value.toLowerCase() : value;
    }

    public static boolean isBrandContains() {
        return deviceBrand.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isModelKeywordA() {
        String model = Build.MODEL;
        // The model is lowercased before the substring test, and a null model gives false.
        return model != null && model.toLowerCase().contains(deviceModelTag);
    }

    public static boolean isModelKeywordB() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeyword);
    }

    public static boolean hasRomProperty() {
        // True for any non-empty value, whichever variant it names.
        return !TextUtils.isEmpty(romProperty);
    }

    public static boolean isRomTypeE() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);
    }

    /**
     * Starts at true, so a missing version, no regex match, or a match that does not split into
     * exactly three parts leaves the test passing. Only a parsed version below 5.2.4 fails it. For
     * example, 5.2.3 fails, 5.3.0 passes and 4.9.9 fails. A non-numeric part throws
     * NumberFormatException out of the method.
     */
    public static boolean isVersionAtLeast() {
        boolean yes = true;
        if (romVersion != null && !romVersion.equals("")) {
            Pattern pattern = Pattern.compile(
                    StringDecoder.decode(new byte[]{},new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String verMatch = matcher.group();
                if (verMatch != null && !verMatch.equals("")) {
                    String[] parts = verMatch.split(
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (parts.length == 3) {
                        int major = Integer.parseInt(parts[0]);
                        if (major < 5) {
                            yes = false;
                        } else if (major == 5) {
                            // Minor and patch are parsed only when the major part is exactly 5; a
                            // major of 6 or more passes without reading them.
                            int minor = Integer.parseInt(parts[1]);
                            if (minor < 2 || (minor == 2 && Integer.parseInt(parts[2]) < 4)) {
                                yes = false;
                            }
                        }
                    }
                }
            }
        }

        // Even a passing version test is overridden when the board/version-tag condition fails.
        if (!isBoardOrVersionMatch()) {
            yes = false;
        }

        return yes;
    }

    /**
     * Unlike isVersionAtLeast, every path without a parsable version yields false. Only a first
     * part below 8 yields true, so "7.x" gives true and "8.x" gives false.
     */
    public static boolean isOldVersionRom() {
        boolean yes = true;
        if (romVersion != null && !romVersion.equals("")) {
            Pattern pattern = Pattern.compile(
                    StringDecoder.decode(new byte[]{},new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                String verMatch = matcher.group();
                if (verMatch != null && !verMatch.equals("")) {
                    String[] parts = verMatch.split(
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (parts.length >= 1 && Integer.parseInt(parts[0]) < 8) {
                        yes = true;
                    } else {
                        yes = false;
                    }
                } else {
                    yes = false;
                }
            } else {
                yes = false;
            }
        } else {
            yes = false;
        }

        // Both the version test and the board/version-tag condition must hold.
        return isBoardOrVersionMatch() && yes;
    }

    /**
     * The context is read only on the first call; later calls return the cached result even for a
     * different context.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (screenLayoutChecked) {
            return screenLayoutLarge;
        } else {
            boolean isLarge = isLargeScreen(context);
            screenLayoutLarge = isLarge;
            screenLayoutChecked = true;
            return isLarge;
        }
    }

    private static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits. Size constants rise from small through xlarge, so the
        // comparison accepts both large and xlarge layouts.
        int layoutSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * From API 19 on, the result is whether app op 24 is MODE_ALLOWED for this package. Below
     * that, the code tests bit 0x8000000 of ApplicationInfo.flags.
     */
    public static boolean isDebuggable(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(context, 24);
        }
        try {
            return (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
        } catch (Exception e) {
            // Any failure while reading the flags is printed and reported as false.
            e.printStackTrace();
            return false;
        }
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            try {
                // 通过反射调用 AppOpsManager 的方法查询该操作对本应用的模式
                Class<?> aClass = mAppOps.getClass();
                // The method is looked up with an (int, int, String) signature and invoked with
                // the op, the caller uid and this package name. Outside an incoming binder
                // transaction, Binder.getCallingUid returns this process's own uid.
                Method method = aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int.class, int.class, String.class);
                int mode = (int) method.invoke(mAppOps, op, Binder.getCallingUid(), context.getPackageName());
                // Only MODE_ALLOWED counts, so ignored, errored or default modes all give false.
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when reflection fails; the exception has already been printed and the op is
            // treated as not allowed.
            return false;
        }
        return false;
    }

    /**
     * True when the exact board name is listed in boardNames or the ROM version string contains
     * romVersionTag.
     */
    public static boolean isBoardOrVersionMatch() {
        return isBoardInList(boardNames) || hasVersionTag();
    }

    private static boolean isBoardInList(String[] boardArray) {
        // The board comparison is exact and case-sensitive, unlike the lowercased brand checks; a
        // null board gives false.
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }

        for (String allowedBoard : boardArray) {
            if (board.equals(allowedBoard)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasVersionTag() {
        // A null or empty version returns false before contains is reached.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(romVersionTag);
    }

    public static boolean isBrandKeywordMatch() {
        // True if either of two decoded tags occurs anywhere in the lowercased brand.
        return deviceBrand.contains(StringDecoder.decode(new byte[]{},new byte[]{}))
                || deviceBrand.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isBrandKeywordMatchAlt() {
        return deviceBrand.contains(StringDecoder.decode(new byte[]{},new byte[]{}))
                || deviceBrand.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isBrandTagMatch() {
        return deviceBrand.contains(brandTag);
    }

    public static boolean isManufacturerMatch() {
        // The lowercased manufacturer must equal the tag exactly, whereas the brand checks only
        // test for a substring.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isRomTypeA() {
        // equals is called on the decoded constant, so a null romProperty gives false instead of
        // throwing.
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);
    }

    public static boolean isRomTypeB() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);
    }

    public static boolean isRomTypeC() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);
    }

    public static boolean isRomTypeD() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(romProperty);
    }
}
